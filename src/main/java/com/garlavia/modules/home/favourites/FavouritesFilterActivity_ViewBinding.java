/*
 * Binds a FavouritesFilterActivity. It finds the toolbar, title, filter list and two buttons under
 * the given root and stores them in the activity's fields. Clicks on the apply and clear buttons
 * go to onApplyFilterClick and onClearFilterClick, each passed the clicked view. The two button
 * views are also kept here, so unbind() can remove their listeners after clearing the activity's
 * fields; a second unbind() throws.
 */
package com.garlavia.modules.home.favourites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;

/**
 * Binds the favourites filter list and toolbar, and the apply and clear buttons to their handlers.
 */
public class FavouritesFilterActivity_ViewBinding implements Unbinder {
  private FavouritesFilterActivity target;

  /**
   * Kept only for unbind(), which removes the listener from each view and then nulls it.
   */
  private View viewApplyButton;

  private View viewClearButton;

  @UiThread
  public FavouritesFilterActivity_ViewBinding(FavouritesFilterActivity target) {
    // Searches the window's decor view, so all five ids must be present there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouritesFilterActivity_ViewBinding(final FavouritesFilterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.filtersRecyclerView = Utils.findRequiredViewAsType(source, R.id.filters_recycler_view, "field 'filtersRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The description string names both
    // uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'onApplyFilterClick'");
    target.applyButton = Utils.castView(view, R.id.apply_button, "field 'applyButton'", Button.class);
    viewApplyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives p0, the clicked view, which here is the apply button itself.
        target.onApplyFilterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onClearFilterClick'");
    target.clearButton = Utils.castView(view, R.id.clear_button, "field 'clearButton'", Button.class);
    viewClearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFilterClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.filtersRecyclerView = null;
    target.applyButton = null;
    target.clearButton = null;

    // The listeners captured the activity, so they are removed before the view references are
    // dropped.
    viewApplyButton.setOnClickListener(null);
    viewApplyButton = null;
    viewClearButton.setOnClickListener(null);
    viewClearButton = null;
  }
}
