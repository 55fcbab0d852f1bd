/*
 * Links a TripPlannerAdapter.ViewHolder to its row layout. The constructor looks up each view by
 * id in source and assigns it to the matching holder field, and unbind sets the same fields back
 * to null.
 */
package com.garlavia.modules.home.tripplanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class TripPlannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TripPlannerAdapter.ViewHolder target;

  @UiThread
  public TripPlannerAdapter$ViewHolder_ViewBinding(TripPlannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view is not of the requested class.
    target.parent_view = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent_view'", RelativeLayout.class);
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'itemImageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text_view, "field 'locationText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeText'", TextView.class);
    target.dateContainer = Utils.findRequiredViewAsType(source, R.id.dateContainer, "field 'dateContainer'", LinearLayout.class);
    target.label_date = Utils.findRequiredViewAsType(source, R.id.label_date, "field 'label_date'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.trash = Utils.findRequiredViewAsType(source, R.id.trash, "field 'trash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripPlannerAdapter.ViewHolder target = this.target;
    // unbind may succeed only once; because target is cleared on the first call, a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_view = null;
    target.itemImageView = null;
    target.titleText = null;
    target.locationText = null;
    target.timeText = null;
    target.dateContainer = null;
    target.label_date = null;
    target.swipeLayout = null;
    target.trash = null;
  }
}
