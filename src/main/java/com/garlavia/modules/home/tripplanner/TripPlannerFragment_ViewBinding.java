/*
 * Fills the trip planner fragment's trip list and create-now views, and sends clicks on both
 * create views to the fragment's onClick. The create-now card is bound both as a field and as a
 * click source; the second create view only gets a listener. The binding keeps its own reference
 * to each clickable view so it can remove the listeners in unbind.
 */
package com.garlavia.modules.home.tripplanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;

/**
 * Binds the trip list and the create-now views; both create buttons go to onClick.
 */
public class TripPlannerFragment_ViewBinding implements Unbinder {
  private TripPlannerFragment target;

  private View viewCreateNowButtonLinearLayout;

  private View viewCreatetrip;

  @UiThread
  public TripPlannerFragment_ViewBinding(final TripPlannerFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.trip_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Found once and then cast to CardView, so the same view serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.create_now_button_linear_layout, "field 'createNow' and method 'onClick'");
    target.createNow = Utils.castView(view, R.id.create_now_button_linear_layout, "field 'createNow'", CardView.class);
    viewCreateNowButtonLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createNowLayout = Utils.findRequiredViewAsType(source, R.id.create_now_layout, "field 'createNowLayout'", LinearLayout.class);
    // onClick receives the tapped view and must tell the two create views apart by id.
    view = Utils.findRequiredView(source, R.id.createtrip, "method 'onClick'");
    viewCreatetrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripPlannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.createNow = null;
    target.createNowLayout = null;

    // Detaching the listeners stops taps from reaching the fragment after its views are released.
    viewCreateNowButtonLinearLayout.setOnClickListener(null);
    viewCreateNowButtonLinearLayout = null;
    viewCreatetrip.setOnClickListener(null);
    viewCreatetrip = null;
  }
}
