/*
 * Fills FilterActivity's view fields from the given root and routes both the clear and the apply
 * button to the single onViewClicked handler, which tells them apart by the view it receives. The
 * two buttons are kept in fields only so that unbind can detach their listeners. unbind then sets
 * every field to null and may run only once.
 */
package com.garlavia.modules.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;

/**
 * Binds the filter container, toolbar and drop-down, and sends the clear and apply clicks to onViewClicked.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View viewClearButton;

  private View viewApplyButton;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    target.dynamicContainer = Utils.findRequiredViewAsType(source, R.id.dynamicContainer, "field 'dynamicContainer'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.nav_drop_down, "field 'spinner'", Spinner.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView throws when the clear button is missing from the layout, so the binding
    // fails while it is being constructed, not on the first click.
    view = Utils.findRequiredView(source, R.id.clear_button, "method 'onViewClicked'");
    viewClearButton = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_button, "method 'onViewClicked'");
    viewApplyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicContainer = null;
    target.toolbar = null;
    target.spinner = null;
    target.toolbarTitle = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    viewClearButton.setOnClickListener(null);
    viewClearButton = null;
    viewApplyButton.setOnClickListener(null);
    viewApplyButton = null;
  }
}
