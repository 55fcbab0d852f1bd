/*
 * Connects a HomeScreenFragment to its layout. It fetches thirteen views by id into the fragment's
 * fields and attaches debounced click listeners to three of them: the restore-gift text, the
 * island-amount text and the title bar. The island-amount text and the title bar both call
 * onIslandSubscribeClicked. The three clickable views are also kept in this object's own fields,
 * so unbind can still remove their listeners after the fragment's fields are nulled. unbind works
 * once; a second call throws.
 */
package com.garlavia.modules.home.homeScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.R;

public class HomeScreenFragment_ViewBinding implements Unbinder {
  private HomeScreenFragment target;

  /**
   * These references are needed because unbind nulls the fragment's fields before detaching the
   * listeners, and without them the clickable views could no longer be reached.
   */
  private View restoreGiftClickable;
  private View islandBuyClickable;
  private View titleBarClickable;

  @UiThread
  public HomeScreenFragment_ViewBinding(final HomeScreenFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    View view;
    // The raw View is fetched first because the listener is set on it. castView then checks the
    // type for the field, and the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.restore_gift, "field 'restoreGiftView' and method 'onRestoreGiftClicked'");
    target.restoreGiftView = Utils.castView(view, R.id.restore_gift, "field 'restoreGiftView'", TextView.class);
    restoreGiftClickable = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards them to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestoreGiftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.island_amount, "field 'islandBuyView' and method 'onIslandSubscribeClicked'");
    target.islandBuyView = Utils.castView(view, R.id.island_amount, "field 'islandBuyView'", TextView.class);
    islandBuyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIslandSubscribeClicked();
      }
    });
    target.purchaseFullProduct = Utils.findRequiredViewAsType(source, R.id.purchase_full_product, "field 'purchaseFullProduct'", TextView.class);
    target.chaptersRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapters_recycler_view, "field 'chaptersRecyclerView'", RecyclerView.class);
    target.homeBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_banner_recycler_view, "field 'homeBannerRecyclerView'", RecyclerView.class);
    target.homeBannerNestedScrollView = Utils.findRequiredViewAsType(source, R.id.home_banner_nested_scroll_view, "field 'homeBannerNestedScrollView'", NestedScrollView.class);
    // noChapterView is typed as a NestedScrollView, so the no_chapter_view id must be one in the
    // layout or this lookup fails.
    target.noChapterView = Utils.findRequiredViewAsType(source, R.id.no_chapter_view, "field 'noChapterView'", NestedScrollView.class);
    target.islandName = Utils.findRequiredViewAsType(source, R.id.island_name, "field 'islandName'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // The title bar is the second view wired to onIslandSubscribeClicked, so tapping it acts the
    // same as tapping the island amount.
    view = Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar' and method 'onIslandSubscribeClicked'");
    target.title_bar = Utils.castView(view, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
    titleBarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIslandSubscribeClicked();
      }
    });
    target.recyclerScroll = Utils.findRequiredViewAsType(source, R.id.recycler_scroll, "field 'recyclerScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind call fail at the check above.
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.restoreGiftView = null;
    target.islandBuyView = null;
    target.purchaseFullProduct = null;
    target.chaptersRecyclerView = null;
    target.homeBannerRecyclerView = null;
    target.homeBannerNestedScrollView = null;
    target.noChapterView = null;
    target.islandName = null;
    target.appBarLayout = null;
    target.title_bar = null;
    target.recyclerScroll = null;

    // Removing the listeners stops the views from calling into the fragment through the captured
    // target after its view fields have been set to null.
    restoreGiftClickable.setOnClickListener(null);
    restoreGiftClickable = null;
    islandBuyClickable.setOnClickListener(null);
    islandBuyClickable = null;
    titleBarClickable.setOnClickListener(null);
    titleBarClickable = null;
  }
}
