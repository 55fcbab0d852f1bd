/*
 * Connects a ViewParser's fieldTitle and fieldValue to the matching views inside a template and
 * clears them again on unbind.
 */
package com.garlavia.managers.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.htmlTextView.HtmlTextView;

public class ViewParser_ViewBinding implements Unbinder {
  private ViewParser target;

  @UiThread
  public ViewParser_ViewBinding(ViewParser target, View source) {
    this.target = target;

    target.fieldTitle = Utils.findRequiredViewAsType(source, R.id.field_title, "field 'fieldTitle'", TextView.class);
    target.fieldValue = Utils.findRequiredViewAsType(source, R.id.field_value, "field 'fieldValue'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewParser target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldTitle = null;
    target.fieldValue = null;
  }
}
