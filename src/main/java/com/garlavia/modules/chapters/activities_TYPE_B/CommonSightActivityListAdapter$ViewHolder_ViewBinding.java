/*
 * Looks up the four views of one list cell by id, stores them in the holder's fields, and clears
 * those fields again in unbind. The constructor throws if a view is missing or has the wrong type.
 * unbind may run once only: it nulls target first, so a second call hits the guard and throws.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class CommonSightActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonSightActivityListAdapter.ViewHolder target;

  @UiThread
  public CommonSightActivityListAdapter$ViewHolder_ViewBinding(
      CommonSightActivityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string is used only in the exception message when the id is absent from
    // source or the view has another class.
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_type_name, "field 'activityName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_simple_draw, "field 'imageView'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent'", CardView.class);
    target.arrowButton = Utils.findRequiredViewAsType(source, R.id.arrow_button, "field 'arrowButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSightActivityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityName = null;
    target.imageView = null;
    target.parent = null;
    target.arrowButton = null;
  }
}
