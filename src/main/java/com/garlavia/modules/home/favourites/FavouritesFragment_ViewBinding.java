/*
 * Connects FavouritesFragment's annotated fields to views looked up by ID in its layout, and
 * routes clicks on the filter container to onFilterContainerClick. unbind undoes both so the
 * fragment stops holding views after its view is destroyed.
 */
package com.garlavia.modules.home.favourites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.customtextview.UbuntuMedium;

public class FavouritesFragment_ViewBinding implements Unbinder {
  private FavouritesFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View filterContainerView;

  @UiThread
  public FavouritesFragment_ViewBinding(FavouritesFragment target, View source) {
    this.target = target;

      // Each lookup is required, so a missing ID or a view of the wrong type fails here at bind
      // time rather than later.
      target.mRecyclerView =  Utils.findRequiredViewAsType(source, R.id.favourites, "field 'mRecyclerView'", RecyclerView.class);
      target.sortContainer =  Utils.findRequiredViewAsType(source, R.id.sort_container, "field 'sortContainer'", LinearLayout.class);
      target.filterImageView =  Utils.findRequiredViewAsType(source, R.id.filter_image, "field 'filterImageView'", ImageView.class);
      target.noContentAvailableImageView =  Utils.findRequiredViewAsType(source, R.id.no_content_available_image_view, "field 'noContentAvailableImageView'", ImageView.class);
      target.favRelativeLayout =  Utils.findRequiredViewAsType(source, R.id.fav_relative_layout, "field 'favRelativeLayout'", RelativeLayout.class);
      target.filter_text =  Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filter_text'", UbuntuMedium.class);

    View view;
    view = Utils.findRequiredView(source, R.id.filter_container, "method 'onFilterContainerClick'");
    filterContainerView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start the filter
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterContainerClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesFragment target = this.target;
    // The target is cleared first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
      target.mRecyclerView =  null;
      target.sortContainer =  null;
      target.filterImageView =  null;
      target.noContentAvailableImageView =  null;
      target.favRelativeLayout =  null;
      target.filter_text =  null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    filterContainerView.setOnClickListener(null);
    filterContainerView = null;
  }
}
