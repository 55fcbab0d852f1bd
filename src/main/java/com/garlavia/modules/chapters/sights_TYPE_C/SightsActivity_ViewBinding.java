/*
 * Binds the sights activity's recycler view field to the view with its id, found under the
 * activity window's decor view or under a given source view. unbind clears that field, forgets the
 * activity and throws if called a second time.
 */
package com.garlavia.modules.chapters.sights_TYPE_C;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class SightsActivity_ViewBinding implements Unbinder {
  private SightsActivity target;

  @UiThread
  public SightsActivity_ViewBinding(SightsActivity target) {
    // The window's content must already be set, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightsActivity_ViewBinding(SightsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SightsActivity target = this.target;
    // A second call finds target null and throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
