/*
 * Connects a NotificationAdapter.ViewHolder's view fields to the views inside one inflated
 * notification row, and later clears them. The constructor looks up each view by id under the
 * source view and stores it on the target. unbind drops the target and nulls the same seven
 * fields, so it can succeed only once per binding.
 */
package com.garlavia.modules.home.notificationScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.customtextview.UbuntuMedium;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view is of a
    // different class. The quoted field name goes into that error message.
    target.notificationTime = Utils.findRequiredViewAsType(source, R.id.time_of_notification, "field 'notificationTime'", UbuntuMedium.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_child_title, "field 'notificationTitle'", UbuntuMedium.class);
    target.notificationDetails = Utils.findRequiredViewAsType(source, R.id.notification_details_child, "field 'notificationDetails'", UbuntuMedium.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'icon'", ImageView.class);
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.child_cell_layout, "field 'childLayout'", LinearLayout.class);
    target.dateContainer = Utils.findRequiredViewAsType(source, R.id.dateContainer, "field 'dateContainer'", LinearLayout.class);
    target.label_date = Utils.findRequiredViewAsType(source, R.id.label_date, "field 'label_date'", UbuntuMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws, so each binding must be paired with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the holder once unbind
    // returns.
    this.target = null;

    target.notificationTime = null;
    target.notificationTitle = null;
    target.notificationDetails = null;
    target.icon = null;
    target.childLayout = null;
    target.dateContainer = null;
    target.label_date = null;
  }
}
