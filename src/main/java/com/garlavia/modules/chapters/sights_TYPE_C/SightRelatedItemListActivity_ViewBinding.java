/*
 * Looks up the activity's toolbar, title and RecyclerView by view id when constructed, and sets
 * them to null again on unbind. The one-argument constructor searches the window's decor view. The
 * list field is bound to the recycler_view_layout id.
 */
package com.garlavia.modules.chapters.sights_TYPE_C;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

/**
 * Binds the toolbar, its title and the related item list.
 */
public class SightRelatedItemListActivity_ViewBinding implements Unbinder {
  private SightRelatedItemListActivity target;

  @UiThread
  public SightRelatedItemListActivity_ViewBinding(SightRelatedItemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightRelatedItemListActivity_ViewBinding(SightRelatedItemListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SightRelatedItemListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
  }
}
