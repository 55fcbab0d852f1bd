/*
 * Fills a NearestLocationAdapter.ViewHolder's name, distance and image views by looking up their
 * ids in the row view, and sets all three back to null on unbind. Each lookup fails at once if its
 * view is missing or of another type, and calling unbind twice throws IllegalStateException since
 * the target is cleared on the first call.
 */
package com.garlavia.modules.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class NearestLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearestLocationAdapter.ViewHolder target;

  @UiThread
  public NearestLocationAdapter$ViewHolder_ViewBinding(NearestLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.contentName = Utils.findRequiredViewAsType(source, R.id.nearest_content_name, "field 'contentName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.nearest_distance, "field 'distance'", TextView.class);
    target.contentImage = Utils.findRequiredViewAsType(source, R.id.nearest_content_image, "field 'contentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearestLocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentName = null;
    target.distance = null;
    target.contentImage = null;
  }
}
