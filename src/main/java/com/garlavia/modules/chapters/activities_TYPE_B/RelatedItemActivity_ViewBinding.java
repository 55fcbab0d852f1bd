/*
 * Butter Knife binding for the related items activity. It assigns eight required views to the
 * activity's fields: recycler list, image pager and circle indicator, overview and read-more
 * texts, toolbar, toolbar title and app bar. There are no click bindings, so unbind() only nulls
 * the fields, and it accepts one call.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds the related item list, image pager with its indicator, overview text, toolbar and app bar.
 */
public class RelatedItemActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second call sees this and throws.
   */
  private RelatedItemActivity target;

  @UiThread
  public RelatedItemActivity_ViewBinding(RelatedItemActivity target) {
    // The decor view is the window root, so the toolbar and app bar are found together with the
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedItemActivity_ViewBinding(RelatedItemActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class differs, so the layout must have
    // all eight ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.overview_regular, "field 'overviewText'", TextView.class);
    // readMore is bound only as a TextView; no click is wired here.
    target.readMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedItemActivity target = this.target;
    // The target is cleared first so unbinding happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding the view tree after teardown.
    target.mRecyclerView = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.overviewText = null;
    target.readMore = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.appBarLayout = null;
  }
}
