/*
 * Binds the nine view fields of a RestaurantListAdapter.ViewHolder to views found by id in an
 * inflated row, and releases them again. The constructor fills every field in one pass and fails
 * if a required view is missing or has the wrong type. unbind nulls the same fields and is valid
 * only once per binding.
 */
package com.garlavia.modules.chapters.dining_TYPE_A;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class RestaurantListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private RestaurantListAdapter.ViewHolder target;

  @UiThread
  public RestaurantListAdapter$ViewHolder_ViewBinding(RestaurantListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it to the given class. The
    // quoted field name appears in the exception raised when the view is absent.
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurant_name, "field 'restaurantName'", TextView.class);
    target.restaurantLocationName = Utils.findRequiredViewAsType(source, R.id.restaurant_location_name, "field 'restaurantLocationName'", TextView.class);
    target.foodType = Utils.findRequiredViewAsType(source, R.id.food_type, "field 'foodType'", TextView.class);
    target.restaurantTimeStatus = Utils.findRequiredViewAsType(source, R.id.restaurant_time_status, "field 'restaurantTimeStatus'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent'", LinearLayout.class);
    target.restaurantRating = Utils.findRequiredViewAsType(source, R.id.restaurant_rating, "field 'restaurantRating'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.ono_text_view, "field 'iconView'", ImageView.class);
    target.restaurantImage = Utils.findRequiredViewAsType(source, R.id.restaurant_image_view, "field 'restaurantImage'", ImageView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.lock_icon, "field 'lockImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantListAdapter.ViewHolder target = this.target;
    // A second unbind reaches this throw because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.restaurantName = null;
    target.restaurantLocationName = null;
    target.foodType = null;
    target.restaurantTimeStatus = null;
    target.parent = null;
    target.restaurantRating = null;
    target.iconView = null;
    target.restaurantImage = null;
    target.lockImage = null;
  }
}
