/*
 * Fills a banner cell holder's WebView and parent layout fields by id lookup and cast. unbind()
 * nulls both fields and throws if called again.
 */
package com.garlavia.modules.home.homeScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class HomeBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeBannerAdapter.ViewHolder target;

  @UiThread
  public HomeBannerAdapter$ViewHolder_ViewBinding(HomeBannerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.homeBannerWebView = Utils.findRequiredViewAsType(source, R.id.home_banner_web_view, "field 'homeBannerWebView'", WebView.class);
    // bannerLayout comes from the parent_view id inside the banner cell's own view.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'bannerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerAdapter.ViewHolder target = this.target;
    // The target is cleared first, so this check rejects a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBannerWebView = null;
    target.bannerLayout = null;
  }
}
