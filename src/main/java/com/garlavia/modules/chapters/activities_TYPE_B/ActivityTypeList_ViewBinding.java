/*
 * Looks up the views of an ActivityTypeList screen by id, stores them in its fields, and attaches
 * a click handler that calls onReadMoreClicked on the read-more text. Each lookup uses
 * ButterKnife's Utils, which fails with the quoted field description when a required id is missing
 * or has the wrong type. unbind reverses this: it nulls every field, detaches the click listener
 * and refuses a second call.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.R;
import com.garlavia.utility.WizardWebView;
import com.garlavia.utility.customtextview.UbuntuMedium;

public class ActivityTypeList_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; while it is null, a further unbind call throws.
   */
  private ActivityTypeList target;

  /**
   * Holds the read-more view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131296851;

  @UiThread
  public ActivityTypeList_ViewBinding(ActivityTypeList target) {
    // Uses the activity window's decor view as the root, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTypeList_ViewBinding(final ActivityTypeList target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'mRecyclerView'", RecyclerView.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'noContentView'", LinearLayout.class);
    target.content_msg = Utils.findRequiredViewAsType(source, R.id.content_msg, "field 'content_msg'", ImageView.class);
    target.filter_content_msg = Utils.findRequiredViewAsType(source, R.id.filter_content_msg, "field 'filter_content_msg'", ImageView.class);
    target.sortImage = Utils.findRequiredViewAsType(source, R.id.sort_image, "field 'sortImage'", ImageView.class);
    target.filterImage = Utils.findRequiredViewAsType(source, R.id.filter_image, "field 'filterImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_view_linear, "field 'webLayout'", CardView.class);
    target.webViewOverView = Utils.findRequiredViewAsType(source, R.id.web_view_overview, "field 'webViewOverView'", WizardWebView.class);
    // Looked up once as a plain View because it serves as both a field and a click source, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.read_more, "field 'readMore' and method 'onReadMoreClicked'");
    target.readMore = Utils.castView(view, R.id.read_more, "field 'readMore'", TextView.class);
    view2131296851 = view;
    // The debouncing listener filters rapid repeated taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind clears it.
        target.onReadMoreClicked();
      }
    });
    target.sort_text = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sort_text'", UbuntuMedium.class);
    target.filter_text = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filter_text'", UbuntuMedium.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_banner_activity, "field 'relativeLayout'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.nav_drop_down, "field 'spinner'", Spinner.class);
    target.sort_container = Utils.findRequiredViewAsType(source, R.id.sort_container, "field 'sort_container'", LinearLayout.class);
  }

  /**
   * Must run at most once; subclasses overriding it have to call it because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityTypeList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above and throw.
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.mRecyclerView = null;
    target.noContentView = null;
    target.content_msg = null;
    target.filter_content_msg = null;
    target.sortImage = null;
    target.filterImage = null;
    target.toolbar = null;
    target.webLayout = null;
    target.webViewOverView = null;
    target.readMore = null;
    target.sort_text = null;
    target.filter_text = null;
    target.relativeLayout = null;
    target.appBarLayout = null;
    target.spinner = null;
    target.sort_container = null;

    // Detaching the listener drops the view's path back to the activity through the captured
    // target.
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
  }
}
