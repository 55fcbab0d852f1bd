/*
 * Binds a NotificationDetailWebView. Its toolbar, title, progress bar and WizardWebView are found
 * under the window or a given root, stored in the activity's fields, and set back to null by
 * unbind(). No listener is attached, so unbinding only clears fields, and a second call throws.
 */
package com.garlavia.modules.home.notificationScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.WizardWebView;

/**
 * Binds the toolbar, its title, the progress bar and the web view of a notification link.
 */
public class NotificationDetailWebView_ViewBinding implements Unbinder {
  private NotificationDetailWebView target;

  @UiThread
  public NotificationDetailWebView_ViewBinding(NotificationDetailWebView target) {
    // Uses the window's decor view as the root, so all four ids must be present in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationDetailWebView_ViewBinding(NotificationDetailWebView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // Unlike the fragment web views, which use surf_report_web_view, this one is looked up under
    // notification_web_view, so the layout must use that id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.notification_web_view, "field 'webView'", WizardWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailWebView target = this.target;
    // target was nulled by the first call, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.progress_bar = null;
    target.webView = null;
  }
}
