/*
 * Copies an FAQFragment's progress bar and WizardWebView from its root view into its fields, and
 * clears them again in unbind().
 */
package com.garlavia.modules.home.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.WizardWebView;

/**
 * Binds the FAQ web view and its progress bar.
 */
public class FAQFragment_ViewBinding implements Unbinder {
  private FAQFragment target;

  @UiThread
  public FAQFragment_ViewBinding(FAQFragment target, View source) {
    this.target = target;

    // A layout that lacks either id, or holds a different view type under it, throws during
    // binding with the field named in the message.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.surf_report_web_view, "field 'webView'", WizardWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQFragment target = this.target;
    // Only the first unbind() succeeds, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_bar = null;
    target.webView = null;
  }
}
