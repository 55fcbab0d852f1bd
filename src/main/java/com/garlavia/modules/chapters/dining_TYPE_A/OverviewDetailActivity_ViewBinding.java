/*
 * Butter Knife binding for the overview detail activity. It assigns the web view field and
 * attaches a debouncing listener to the back view that calls target.onClicked(). unbind() nulls
 * the field and removes the listener, and it can run once.
 */
package com.garlavia.modules.chapters.dining_TYPE_A;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.WizardWebView;

/**
 * Binds the overview web view and sends the back button click to onClicked.
 */
public class OverviewDetailActivity_ViewBinding implements Unbinder {
  private OverviewDetailActivity target;

  /**
   * Kept so unbind() can remove the back view's listener.
   */
  private View viewBack;

  @UiThread
  public OverviewDetailActivity_ViewBinding(OverviewDetailActivity target) {
    // The decor view is the root of the whole window, so the ids are searched across the full
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverviewDetailActivity_ViewBinding(final OverviewDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WizardWebView.class);
    // findRequiredView throws if the layout has no back id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClicked takes no argument, because only one view is bound to it.
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewDetailActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    // Removing the listener stops the back view from referencing the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
