/*
 * Butter Knife binding for InfoFragment: it looks up the web view and loader in the fragment's
 * view and unbind() clears them.
 */
package com.garlavia.modules.chapters.contentDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.WizardWebView;

/**
 * Binds InfoFragment's web view and loader; unbind() clears them once.
 */
public class InfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); used to reject a second call.
   */
  private InfoFragment target;

  /**
   * Only the view-taking constructor exists, because a fragment binds to its inflated view.
   */
  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.surf_report_web_view, "field 'webView'", WizardWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // A repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps no view references after this.
    target.webView = null;
    target.progressBar = null;
  }
}
