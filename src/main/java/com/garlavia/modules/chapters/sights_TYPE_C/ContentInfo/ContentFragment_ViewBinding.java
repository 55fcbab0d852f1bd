/*
 * Butter Knife binding for the paper-fold content page fragment. It assigns twelve required views
 * to the fragment: titles and descriptions, the banner pager with its indicator, the web view, the
 * sliding paper-fold layout, its container, the read_more text and the nested scroll view.
 * read_more is the one view bound both as a field and as a click target. Its debouncing listener
 * passes the view to onViewCreated's counterpart onViewClicked. unbind() nulls every field,
 * removes that listener and can run only once.
 */
package com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.WizardWebView;
import com.garlavia.utility.customtextview.UbuntuMedium;
import com.garlavia.utility.paperfold.SlidingLayout;
import com.garlavia.utility.paperfold.WizNestedScrollView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds the paper-fold content page (banner pager, titles, descriptions, web view)
 * and sends the read_more click to onViewClicked.
 */
public class ContentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); used to reject a second call.
   */
  private ContentFragment target;

  /**
   * Holds the read_more view only so its listener can be removed in unbind().
   */
  private View viewReadMore;

  @UiThread
  public ContentFragment_ViewBinding(final ContentFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view's class differs, so all
    // fields are set once construction returns.
    target.titlebottom = Utils.findRequiredViewAsType(source, R.id.titlebottom, "field 'titlebottom'", UbuntuMedium.class);
    target.uppertitle = Utils.findRequiredViewAsType(source, R.id.uppertitle, "field 'uppertitle'", UbuntuMedium.class);
    target.bottomdescription = Utils.findRequiredViewAsType(source, R.id.bottomdescription, "field 'bottomdescription'", UbuntuMedium.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", UbuntuMedium.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'imageViewPager'", ViewPager.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_banner, "field 'bannerLayout'", RelativeLayout.class);
    target.sightTitle = Utils.findRequiredViewAsType(source, R.id.content_title_textview, "field 'sightTitle'", UbuntuMedium.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WizardWebView.class);
    target.paperfold = Utils.findRequiredViewAsType(source, R.id.paperfold, "field 'paperfold'", SlidingLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // read_more is fetched once as a plain View and then used both as a field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.read_more, "field 'read_more' and method 'onViewClicked'");
    // castView checks that the view is an UbuntuMedium and names the field in the error if it is
    // not.
    target.read_more = Utils.castView(view, R.id.read_more, "field 'read_more'", UbuntuMedium.class);
    // Storing the view lets unbind() remove the listener even after target.read_more is nulled.
    viewReadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked can check which view was hit.
        target.onViewClicked(p0);
      }
    });
    // The scroll view is bound after the click wiring; the lookup order does not matter because
    // each lookup is independent.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", WizNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentFragment target = this.target;
    // Clearing target first makes a repeated unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are nulled so the fragment keeps no view references after its view is destroyed.
    target.titlebottom = null;
    target.uppertitle = null;
    target.bottomdescription = null;
    target.description = null;
    target.pagerIndicator = null;
    target.imageViewPager = null;
    target.bannerLayout = null;
    target.sightTitle = null;
    target.webView = null;
    target.paperfold = null;
    target.container = null;
    target.read_more = null;
    target.scrollView = null;

    // The listener is removed through viewReadMore, because target.read_more has just been nulled.
    viewReadMore.setOnClickListener(null);
    viewReadMore = null;
  }
}
