/*
 * Fills the trip planner note fragment's date, time and note edit-text fields from its layout, and
 * nulls them in unbind. Binding and unbinding happen once each; a second unbind throws.
 */
package com.garlavia.modules.home.tripplanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

/**
 * Binds the date, time and note fields of a trip planner note.
 */
public class AddTripPlannerFragment_ViewBinding implements Unbinder {
  private AddTripPlannerFragment target;

  @UiThread
  public AddTripPlannerFragment_ViewBinding(AddTripPlannerFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not an EditText raises an error naming the field, so the
    // layout must contain all three.
    target.dateEditText = Utils.findRequiredViewAsType(source, R.id.add_date_edit_text, "field 'dateEditText'", EditText.class);
    target.timeEditText = Utils.findRequiredViewAsType(source, R.id.add_time_edit_text, "field 'timeEditText'", EditText.class);
    target.noteEditText = Utils.findRequiredViewAsType(source, R.id.note_edit_text, "field 'noteEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTripPlannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateEditText = null;
    target.timeEditText = null;
    target.noteEditText = null;
  }
}
