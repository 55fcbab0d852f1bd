/*
 * Connects a FreePreviewDialog to the views in its window. The constructor looks up each required
 * id and stores two text views and two buttons in the dialog's fields. It also gives four views a
 * click listener, each calling one dialog method. References to those four views stay here so that
 * unbind() can remove their listeners after nulling the dialog's fields. A second unbind() throws.
 */
package com.garlavia.modules.freepreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;

/**
 * Binds FreePreviewDialog's texts and wires its four buttons; unbind() detaches them once.
 */
public class FreePreviewDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind(); a null value marks the bindings as
   * cleared.
   */
  private FreePreviewDialog target;

  /**
   * These four views are kept only for unbind(). Restore and cancel have no dialog field, so these
   * references are the only way back to their listeners.
   */
  private View previewClickable;

  private View buyClickable;

  private View restoreClickable;

  private View cancelClickable;

  @UiThread
  public FreePreviewDialog_ViewBinding(FreePreviewDialog target) {
    // Uses the dialog window's decor view as the search root, so every id below must exist
    // somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreePreviewDialog_ViewBinding(final FreePreviewDialog target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with the field named from
    // the description string. A layout change therefore fails at bind time rather than later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.free_preview_title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.free_preview_message, "field 'messageView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preview_button, "field 'previewButton' and method 'onPreviewClicked'");
    target.previewButton = Utils.castView(view, R.id.preview_button, "field 'previewButton'", TextView.class);
    previewClickable = view;
    // The debouncing listener drops further clicks until the main thread's next pass, so a fast
    // double tap calls onPreviewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'onBuyClicked'");
    target.buyButton = Utils.castView(view, R.id.buy_button, "field 'buyButton'", TextView.class);
    buyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
    // Restore and cancel are looked up only for their clicks; the dialog gets no field for them.
    view = Utils.findRequiredView(source, R.id.restore_button, "method 'onRestoreClicked'");
    restoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreePreviewDialog target = this.target;
    // Reading target and then nulling it before any other work makes a second call fail here,
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.previewButton = null;
    target.buyButton = null;

    // Each listener captured the dialog, so removing them stops these views from pointing back at
    // a dialog that is being released.
    previewClickable.setOnClickListener(null);
    previewClickable = null;
    buyClickable.setOnClickListener(null);
    buyClickable = null;
    restoreClickable.setOnClickListener(null);
    restoreClickable = null;
    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
  }
}
