/*
 * Looks up the search screen's views in a root view and stores them in the activity's fields: the
 * search view, toolbar, result list, and the no-record layout and image. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. Each
 * lookup throws if its id is missing or the view has another type. unbind nulls every field.
 */
package com.garlavia.modules.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.searchview.MaterialSearchView;

/**
 * Binds the search view, toolbar, result list and the no-record views of the search screen.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'searchList'", RecyclerView.class);
    target.no_record_found = Utils.findRequiredViewAsType(source, R.id.no_record_found, "field 'no_record_found'", RelativeLayout.class);
    target.no_record_img = Utils.findRequiredViewAsType(source, R.id.no_record_img, "field 'no_record_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.searchView = null;
    target.toolbar = null;
    target.searchList = null;
    target.no_record_found = null;
    target.no_record_img = null;
  }
}
