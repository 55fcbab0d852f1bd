/*
 * Connects DirectionActivity's view fields to the views in its layout by resource id, and routes
 * taps on the location icon to its myLocationButtonClicked method. The constructor fills each
 * field and attaches the click listener. unbind sets those same fields back to null and removes
 * the listener, and it may run only once per binding.
 */
package com.garlavia.modules.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.garlavia.R;
import com.garlavia.utility.CustomTabViewMapRoute;

public class DirectionActivity_ViewBinding implements Unbinder {
  private DirectionActivity target;

  /**
   * The location icon view is kept here so that unbind can detach the click listener from that
   * same view.
   */
  private View gpsIconView;

  @UiThread
  public DirectionActivity_ViewBinding(DirectionActivity target) {
    // Uses the window's decor view as the search root, so every id lookup covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectionActivity_ViewBinding(final DirectionActivity target, View source) {
    this.target = target;

    View view;
    target.tabViewMapRoute = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabViewMapRoute'", CustomTabViewMapRoute.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.routeViaInfo = Utils.findRequiredViewAsType(source, R.id.route_via_info, "field 'routeViaInfo'", TextView.class);
    target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_relative_layout, "field 'loaderLayout'", RelativeLayout.class);
    // The view is looked up once as a plain View so the same instance is both cast into the field
    // and given the listener. The description string names both uses for the error thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.location_icon, "field 'gpsIcon' and method 'myLocationButtonClicked'");
    target.gpsIcon = Utils.castView(view, R.id.location_icon, "field 'gpsIcon'", Button.class);
    gpsIconView = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myLocationButtonClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectionActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call is caught here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabViewMapRoute = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.routeViaInfo = null;
    target.loaderLayout = null;
    target.gpsIcon = null;
    target.mRecyclerView = null;
    target.loader = null;
    target.errorMessage = null;

    // Detaching the listener drops the anonymous listener's reference to the activity it captured.
    gpsIconView.setOnClickListener(null);
    gpsIconView = null;
  }
}
