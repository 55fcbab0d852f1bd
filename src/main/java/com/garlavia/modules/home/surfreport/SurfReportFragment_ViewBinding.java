/*
 * Fills the surf report fragment's web view and progress bar fields from its layout, and nulls
 * them on unbind, which may be called only once per binding.
 */
package com.garlavia.modules.home.surfreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.WizardWebView;

/**
 * Binds the surf report web view and its progress bar.
 */
public class SurfReportFragment_ViewBinding implements Unbinder {
  private SurfReportFragment target;

  @UiThread
  public SurfReportFragment_ViewBinding(SurfReportFragment target, View source) {
    this.target = target;

    // The found view is cast to WizardWebView, so the id must belong to a view of that class in
    // the layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.surf_report_web_view, "field 'webView'", WizardWebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurfReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progress_bar = null;
  }
}
