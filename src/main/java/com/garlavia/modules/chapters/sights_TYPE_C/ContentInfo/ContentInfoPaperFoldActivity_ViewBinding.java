/*
 * Binds the views of a ContentInfoPaperFoldActivity layout to the activity's fields, and sends
 * clicks on the close button to the activity's closeBtn method. The constructor looks up each
 * required view by id inside a source view, which defaults to the window's decor view, and casts
 * it to the field's type. unbind nulls those fields and removes the click listener, and it may run
 * only once per binding.
 */
package com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.paperfold.VerticalViewPager;

/**
 * Holds the activity until unbind. A null target means the bindings have already been cleared.
 */
public class ContentInfoPaperFoldActivity_ViewBinding implements Unbinder {
  private ContentInfoPaperFoldActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View crossBtnView;

  @UiThread
  public ContentInfoPaperFoldActivity_ViewBinding(ContentInfoPaperFoldActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentInfoPaperFoldActivity_ViewBinding(final ContentInfoPaperFoldActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", VerticalViewPager.class);
    target.origamiOverlay = Utils.findRequiredViewAsType(source, R.id.origami_overlay, "field 'origamiOverlay'", RelativeLayout.class);
    // The view is fetched once without a type so that it can serve both as the crossBtn field and
    // as the target of the click listener.
    view = Utils.findRequiredView(source, R.id.crossBtn, "field 'crossBtn' and method 'closeBtn'");
    target.crossBtn = Utils.castView(view, R.id.crossBtn, "field 'crossBtn'", ImageButton.class);
    crossBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtn();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentInfoPaperFoldActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.viewPager = null;
    target.origamiOverlay = null;
    target.crossBtn = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    crossBtnView.setOnClickListener(null);
    crossBtnView = null;
  }
}
