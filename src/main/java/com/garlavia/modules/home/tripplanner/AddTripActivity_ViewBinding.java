/*
 * Fills the add-trip screen's labels and panels, and routes clicks on four views (cancel, add,
 * date and time containers) to the activity's single onClick, which must tell them apart by view
 * id. Two of those views have no field in the activity. The binding therefore keeps its own
 * reference to each clickable view, so that unbind can detach their listeners as well as null the
 * fields.
 */
package com.garlavia.modules.home.tripplanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.customtextview.UbuntuRegular;

/**
 * Binds the add-to-trip panel and sends the add, cancel, date and time clicks to onClick.
 */
public class AddTripActivity_ViewBinding implements Unbinder {
  private AddTripActivity target;

  /**
   * These four references are set in the constructor only so that unbind can remove each click
   * listener; they are nulled there.
   */
  private View viewCancelbtn;

  private View viewAddbtn;

  private View viewDateContainer;

  private View viewTimeContainer;

  @UiThread
  public AddTripActivity_ViewBinding(AddTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTripActivity_ViewBinding(final AddTripActivity target, View source) {
    this.target = target;

    View view;
    // The cancel view is both a field and a click source, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.cancelbtn, "field 'cancelbtn' and method 'onClick'");
    target.cancelbtn = Utils.castView(view, R.id.cancelbtn, "field 'cancelbtn'", UbuntuRegular.class);
    viewCancelbtn = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.label_date = Utils.findRequiredViewAsType(source, R.id.label_date, "field 'label_date'", UbuntuRegular.class);
    target.label_time = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'label_time'", UbuntuRegular.class);
    target.label_content = Utils.findRequiredViewAsType(source, R.id.label_content, "field 'label_content'", UbuntuRegular.class);
    target.mRevealView = Utils.findRequiredViewAsType(source, R.id.mRevealView, "field 'mRevealView'", LinearLayout.class);
    target.background_btn = Utils.findRequiredViewAsType(source, R.id.background_btn, "field 'background_btn'", LinearLayout.class);
    // The add button has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.addbtn, "method 'onClick'");
    viewAddbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateContainer, "method 'onClick'");
    viewDateContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeContainer, "method 'onClick'");
    viewTimeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelbtn = null;
    target.label_date = null;
    target.label_time = null;
    target.label_content = null;
    target.mRevealView = null;
    target.background_btn = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity after unbind.
    viewCancelbtn.setOnClickListener(null);
    viewCancelbtn = null;
    viewAddbtn.setOnClickListener(null);
    viewAddbtn = null;
    viewDateContainer.setOnClickListener(null);
    viewDateContainer = null;
    viewTimeContainer.setOnClickListener(null);
    viewTimeContainer = null;
  }
}
