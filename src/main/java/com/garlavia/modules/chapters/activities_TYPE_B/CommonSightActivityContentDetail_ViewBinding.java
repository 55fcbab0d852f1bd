/*
 * Butter Knife binding for the content detail activity. It looks up seven required views (banner
 * layout, two titles, toolbar, image pager, circle indicator and web view) and assigns them to the
 * activity's fields. No listeners are attached, so unbind() only nulls those fields, after
 * clearing target so that a second call throws.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.WizardWebView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds the content detail banner, image pager with its indicator, titles, toolbar and web view.
 */
public class CommonSightActivityContentDetail_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which marks the bindings as cleared.
   */
  private CommonSightActivityContentDetail target;

  @UiThread
  public CommonSightActivityContentDetail_ViewBinding(CommonSightActivityContentDetail target) {
    // Looking up from the decor view lets the toolbar and the content share one search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSightActivityContentDetail_ViewBinding(CommonSightActivityContentDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is not the stated class, so
    // every field is non-null after construction.
    target.bannerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.banner_relative_layout, "field 'bannerRelativeLayout'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.contentTitleTextView = Utils.findRequiredViewAsType(source, R.id.content_title_textview, "field 'contentTitleTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'imageViewPager'", ViewPager.class);
    // The indicator comes from the viewpagerindicator library; the activity links it to the pager,
    // which is bound just above.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WizardWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSightActivityContentDetail target = this.target;
    // Clearing target before the fields makes a repeated unbind() fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity keeps no views after unbinding.
    target.bannerRelativeLayout = null;
    target.toolbarTitle = null;
    target.contentTitleTextView = null;
    target.toolbar = null;
    target.imageViewPager = null;
    target.pagerIndicator = null;
    target.webView = null;
  }
}
