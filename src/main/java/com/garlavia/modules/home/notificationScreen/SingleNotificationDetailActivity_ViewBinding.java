/*
 * Connects SingleNotificationDetailActivity's title and details fields to views, by default under
 * the activity window's decor view. Each lookup fails if the view is missing or of the wrong type.
 * unbind nulls both fields and throws if it is called again.
 */
package com.garlavia.modules.home.notificationScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.customtextview.UbuntuRegular;

public class SingleNotificationDetailActivity_ViewBinding implements Unbinder {
  private SingleNotificationDetailActivity target;

  @UiThread
  public SingleNotificationDetailActivity_ViewBinding(SingleNotificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleNotificationDetailActivity_ViewBinding(SingleNotificationDetailActivity target,
      View source) {
    this.target = target;

    // Both fields use the same UbuntuRegular text type, checked by type at lookup.
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", UbuntuRegular.class);
    target.notificationDetails = Utils.findRequiredViewAsType(source, R.id.notification_details, "field 'notificationDetails'", UbuntuRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleNotificationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTitle = null;
    target.notificationDetails = null;
  }
}
