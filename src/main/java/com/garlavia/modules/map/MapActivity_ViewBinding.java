/*
 * Connects MapActivity's view fields to the views in its layout and wires three clickable views to
 * its methods. The constructor looks up each view by id and assigns it to the matching field. For
 * each clickable view, it also keeps the view in a private field next to its listener. unbind
 * nulls the target's fields and removes those three listeners, so it may run only once per
 * binding.
 */
package com.garlavia.modules.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.garlavia.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Views that get click listeners are held here so unbind can detach the listeners set in the
   * constructor.
   */
  private View view2131296762;

  private View view2131296503;

  private View view2131296498;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // With only the activity given, the window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.nav_drop_down, "field 'spinner'", Spinner.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_bar_map, "field 'searchView'", SearchView.class);
    target.searchSuggestion = Utils.findRequiredViewAsType(source, R.id.searchSuggestion, "field 'searchSuggestion'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.contentNotAvailable = Utils.findRequiredViewAsType(source, R.id.content_msg, "field 'contentNotAvailable'", LinearLayout.class);
    target.contentNotAvailableImage = Utils.findRequiredViewAsType(source, R.id.content_not_available_msg, "field 'contentNotAvailableImage'", ImageView.class);
    target.overlayMap = Utils.findRequiredViewAsType(source, R.id.overlay_map, "field 'overlayMap'", RelativeLayout.class);
    // Lookup and cast are done in two steps because this view both fills a field and gets a click
    // method; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.my_location_navigation_button, "field 'myLocationNavigation' and method 'setMyLocation'");
    target.myLocationNavigation = Utils.castView(view, R.id.my_location_navigation_button, "field 'myLocationNavigation'", ImageView.class);
    view2131296762 = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, then calls setMyLocation on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMyLocation();
      }
    });
    target.mapWebViewObj = Utils.findRequiredViewAsType(source, R.id.map_web_view, "field 'mapWebViewObj'", WebView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_done_button, "field 'filterDoneButton' and method 'chapterFilterDoneButtonTapped'");
    target.filterDoneButton = Utils.castView(view, R.id.filter_done_button, "field 'filterDoneButton'", Button.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chapterFilterDoneButtonTapped();
      }
    });
    target.headingOfBottomSheetTextViewObj = Utils.findRequiredViewAsType(source, R.id.headingOfBottomSheetTextView, "field 'headingOfBottomSheetTextViewObj'", TextView.class);
    target.nearestLocationRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearestLocation_recycler_view, "field 'nearestLocationRecyclerView'", RecyclerView.class);
    // The cancel button has no field, only a click handler, so it is found as a plain View and
    // kept just for unbind.
    view = Utils.findRequiredView(source, R.id.filter_cancel_button, "method 'chapterFilterCancelButtonTapped'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chapterFilterCancelButtonTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.spinner = null;
    target.searchView = null;
    target.searchSuggestion = null;
    target.loader = null;
    target.contentNotAvailable = null;
    target.contentNotAvailableImage = null;
    target.overlayMap = null;
    target.myLocationNavigation = null;
    target.mapWebViewObj = null;
    target.layoutBottomSheet = null;
    target.filterDoneButton = null;
    target.headingOfBottomSheetTextViewObj = null;
    target.nearestLocationRecyclerView = null;

    // The listeners are removed so these views no longer hold references into the activity after
    // unbinding.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
