/*
 * Connects the three view fields of CommonRelatedItemAdapter.ViewHolder to views inside a row
 * layout, and clears them again. The constructor looks up each id under source and casts it to the
 * expected widget class; ButterKnife's findRequiredViewAsType throws if an id is absent or has the
 * wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class CommonRelatedItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, which marks the binding as cleared.
   */
  private CommonRelatedItemAdapter.ViewHolder target;

  @UiThread
  public CommonRelatedItemAdapter$ViewHolder_ViewBinding(CommonRelatedItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the lookup fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_type_name, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_simple_draw, "field 'imageView'", ImageView.class);
    target.arrowButton = Utils.findRequiredViewAsType(source, R.id.arrow_button, "field 'arrowButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonRelatedItemAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;
    target.arrowButton = null;
  }
}
