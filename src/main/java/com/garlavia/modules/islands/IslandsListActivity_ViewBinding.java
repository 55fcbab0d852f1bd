/*
 * Links IslandsListActivity.islandContainer to the island_container view, and clears the field
 * again on unbind.
 */
package com.garlavia.modules.islands;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class IslandsListActivity_ViewBinding implements Unbinder {
  private IslandsListActivity target;

  @UiThread
  public IslandsListActivity_ViewBinding(IslandsListActivity target) {
    // Uses the window's decor view as the root to search for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IslandsListActivity_ViewBinding(IslandsListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a LinearLayout.
    target.islandContainer = Utils.findRequiredViewAsType(source, R.id.island_container, "field 'islandContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IslandsListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.islandContainer = null;
  }
}
