/*
 * Fills the seven view fields of a route cell's holder from its layout and nulls them again on
 * unbind. Each lookup requires a view with that id and type in source, and throws with the field's
 * name when one is missing. No listeners are set here; the holder attaches its own click listener
 * to startText after binding.
 */
package com.garlavia.modules.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class RouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RouteAdapter.ViewHolder target;

  @UiThread
  public RouteAdapter$ViewHolder_ViewBinding(RouteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.startText = Utils.findRequiredViewAsType(source, R.id.start_text, "field 'startText'", TextView.class);
    target.calculatedTime = Utils.findRequiredViewAsType(source, R.id.calculated_time, "field 'calculatedTime'", TextView.class);
    target.calculatedDistance = Utils.findRequiredViewAsType(source, R.id.calculated_distance, "field 'calculatedDistance'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTime'", TextView.class);
    target.roteIcon = Utils.findRequiredViewAsType(source, R.id.route_icon, "field 'roteIcon'", ImageView.class);
    target.routeType = Utils.findRequiredViewAsType(source, R.id.route_type, "field 'routeType'", TextView.class);
    target.fasterRouteLayout = Utils.findRequiredViewAsType(source, R.id.fastest_route_linear_layout, "field 'fasterRouteLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteAdapter.ViewHolder target = this.target;
    // unbind clears target before nulling the fields, so a second call finds null and throws
    // instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startText = null;
    target.calculatedTime = null;
    target.calculatedDistance = null;
    target.arrivalTime = null;
    target.roteIcon = null;
    target.routeType = null;
    target.fasterRouteLayout = null;
  }
}
