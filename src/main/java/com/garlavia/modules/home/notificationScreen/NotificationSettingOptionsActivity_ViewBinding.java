/*
 * Connects NotificationSettingOptionsActivity's two view fields to views in a layout and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument one looks up each id under the given root and fails if a view is missing or of the
 * wrong type.
 */
package com.garlavia.modules.home.notificationScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.customtextview.UbuntuMedium;

public class NotificationSettingOptionsActivity_ViewBinding implements Unbinder {
  private NotificationSettingOptionsActivity target;

  @UiThread
  public NotificationSettingOptionsActivity_ViewBinding(NotificationSettingOptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingOptionsActivity_ViewBinding(NotificationSettingOptionsActivity target,
      View source) {
    this.target = target;

    target.optionsTitle = Utils.findRequiredViewAsType(source, R.id.option_list_title, "field 'optionsTitle'", UbuntuMedium.class);
    target.timeIntervalRadioGroup = Utils.findRequiredViewAsType(source, R.id.time_interval, "field 'timeIntervalRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingOptionsActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsTitle = null;
    target.timeIntervalRadioGroup = null;
  }
}
