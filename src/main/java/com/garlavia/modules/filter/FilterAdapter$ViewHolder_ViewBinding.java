/*
 * Links a FilterAdapter.ViewHolder's optionName label and checkBox to views inside a row, and
 * clears both fields again on unbind. After the constructor runs, both fields hold views, and
 * unbind may be called only once.
 */
package com.garlavia.modules.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ViewHolder target;

  @UiThread
  public FilterAdapter$ViewHolder_ViewBinding(FilterAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the row has no view with this id or the view has another
    // type, so the row layout must contain both views.
    target.optionName = Utils.findRequiredViewAsType(source, R.id.filter_option_name, "field 'optionName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.filter_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.ViewHolder target = this.target;
    // Setting target to null first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionName = null;
    target.checkBox = null;
  }
}
