/*
 * Butter Knife binding that fills four view fields of the terms activity from its layout and nulls
 * them again on unbind(). There are no click listeners, so unbinding only clears fields, and only
 * once.
 */
package com.garlavia.modules.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.WizardWebView;

/**
 * Binds the terms web view, its progress bar and the toolbar title and back arrow.
 */
public class TermsAndConditionsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); this is the guard against a second call.
   */
  private TermsAndConditionsActivity target;

  @UiThread
  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target) {
    // Binding from the decor view covers the toolbar as well as the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given class, so a
    // layout change shows up at bind time rather than later.
    target.webView = Utils.findRequiredViewAsType(source, R.id.terms_condition_report_web_view, "field 'webView'", WizardWebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.backArrowButton = Utils.findRequiredViewAsType(source, R.id.back_arrow_button, "field 'backArrowButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionsActivity target = this.target;
    // A repeated unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after teardown.
    target.webView = null;
    target.progress_bar = null;
    target.toolbarTitle = null;
    target.backArrowButton = null;
  }
}
