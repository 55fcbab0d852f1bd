/*
 * Fills the settings activity's toolbar, interval text and three tick-mark fields from its layout,
 * and clears them on unbind. The one-argument constructor uses the activity's window decor view as
 * the root view, so it only finds the views after the content view has been set. The two-argument
 * form searches any given root.
 */
package com.garlavia.modules.home.notificationScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.customtextview.UbuntuMedium;
import com.garlavia.utility.customtextview.UbuntuRegular;

/**
 * Binds the toolbar, the tracking interval text and the three tick marks of the notification settings.
 */
public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    // The decor view holds the whole window, so ids in the activity's content view are found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", UbuntuMedium.class);
    target.trackLocationTime = Utils.findRequiredViewAsType(source, R.id.track_location_time, "field 'trackLocationTime'", UbuntuRegular.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.alwaysTick = Utils.findRequiredViewAsType(source, R.id.always_tick, "field 'alwaysTick'", ImageView.class);
    target.inHawaiiTick = Utils.findRequiredViewAsType(source, R.id.in_hawaii_tick, "field 'inHawaiiTick'", ImageView.class);
    target.neverTick = Utils.findRequiredViewAsType(source, R.id.never_tick, "field 'neverTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    // The first unbind drops the target, so the bindings can be cleared only once; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.trackLocationTime = null;
    target.mToolbar = null;
    target.alwaysTick = null;
    target.inHawaiiTick = null;
    target.neverTick = null;
  }
}
