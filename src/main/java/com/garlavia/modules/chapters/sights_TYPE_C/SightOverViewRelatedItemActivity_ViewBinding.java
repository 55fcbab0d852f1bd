/*
 * Binds the activity's view fields to views found by id under a source view, and connects the
 * read-more text to the activity's onReadMoreClick handler. The one-argument constructor uses the
 * activity window's decor view as the source, and the two-argument constructor does the lookups
 * and sets up the listener. Each field is filled in turn on the activity, which must declare them
 * all as non-private fields of the matching types. A later unbind call nulls every field it set,
 * removes the click listener and marks the binding as cleared, so a second call throws.
 */
package com.garlavia.modules.chapters.sights_TYPE_C;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.R;
import com.garlavia.utility.WizardWebView;
import com.garlavia.utility.paperfold.VerticalViewPager;

public class SightOverViewRelatedItemActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, and null means the bindings have already
   * been cleared.
   */
  private SightOverViewRelatedItemActivity target;

  /**
   * Kept only so that unbind can detach the click listener it put on the read-more view.
   */
  private View view2131296851;

  @UiThread
  public SightOverViewRelatedItemActivity_ViewBinding(SightOverViewRelatedItemActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightOverViewRelatedItemActivity_ViewBinding(final SightOverViewRelatedItemActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error message.
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'imageViewPager'", ViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'noContentView'", LinearLayout.class);
    target.webViewOverView = Utils.findRequiredViewAsType(source, R.id.web_view_overview, "field 'webViewOverView'", WizardWebView.class);
    target.bannerrelativeLayout = Utils.findRequiredViewAsType(source, R.id.banner_relative_layout, "field 'bannerrelativeLayout'", RelativeLayout.class);
    target.relatedItemLayout = Utils.findRequiredViewAsType(source, R.id.related_item_Linear_layout, "field 'relatedItemLayout'", LinearLayout.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_linear_layout, "field 'webLayout'", LinearLayout.class);
    target.toolbarPager = Utils.findRequiredViewAsType(source, R.id.toolbar_pager, "field 'toolbarPager'", LinearLayout.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", LinearLayout.class);
    target.nestedScrollContainer = Utils.findRequiredViewAsType(source, R.id.nestedScrollContainer, "field 'nestedScrollContainer'", NestedScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", VerticalViewPager.class);
    // The view is fetched untyped first because the same instance is needed for both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.read_more, "field 'readMore' and method 'onReadMoreClick'");
    target.readMore = Utils.castView(view, R.id.read_more, "field 'readMore'", TextView.class);
    view2131296851 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls onReadMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadMoreClick();
      }
    });
    target.filterImage = Utils.findRequiredViewAsType(source, R.id.filter_image, "field 'filterImage'", ImageView.class);
    target.noContentImage = Utils.findRequiredViewAsType(source, R.id.no_content_image, "field 'noContentImage'", ImageView.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
    target.filter_content_msg = Utils.findRequiredViewAsType(source, R.id.filter_content_msg, "field 'filter_content_msg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SightOverViewRelatedItemActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPager = null;
    target.pagerIndicator = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.noContentView = null;
    target.webViewOverView = null;
    target.bannerrelativeLayout = null;
    target.relatedItemLayout = null;
    target.webLayout = null;
    target.toolbarPager = null;
    target.bottomContainer = null;
    target.nestedScrollContainer = null;
    target.viewPager = null;
    target.readMore = null;
    target.filterImage = null;
    target.noContentImage = null;
    target.filterText = null;
    target.filter_content_msg = null;

    // Removing the listener matters because the anonymous listener captures the activity, and the
    // view would otherwise keep it reachable.
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
  }
}
