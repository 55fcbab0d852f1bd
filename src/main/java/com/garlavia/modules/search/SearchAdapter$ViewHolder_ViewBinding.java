/*
 * Links a SearchAdapter.ViewHolder's contentName title and imageView to views inside a result row,
 * and clears both fields again on unbind. After the constructor runs, both fields hold views, and
 * unbind may be called only once.
 */
package com.garlavia.modules.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the row has no view with this id or the view has another
    // type, so the row layout must contain both views.
    target.contentName = Utils.findRequiredViewAsType(source, R.id.contentTitle, "field 'contentName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.contentImage, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // Setting target to null first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentName = null;
    target.imageView = null;
  }
}
