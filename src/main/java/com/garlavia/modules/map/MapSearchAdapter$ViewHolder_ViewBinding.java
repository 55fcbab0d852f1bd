/*
 * Fills a MapSearchAdapter.ViewHolder's title text and image view by looking up their ids in the
 * row view, and clears both on unbind; a second unbind throws IllegalStateException because the
 * target is already null.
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

public class MapSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapSearchAdapter.ViewHolder target;

  @UiThread
  public MapSearchAdapter$ViewHolder_ViewBinding(MapSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, fails here at once rather than later at bind time.
    target.contentName = Utils.findRequiredViewAsType(source, R.id.contentTitle, "field 'contentName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.contentImage, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentName = null;
    target.imageView = null;
  }
}
