/*
 * Butter Knife binding for the account dashboard activity. The constructor finds two required
 * buttons in the source view and gives each a debouncing listener that passes the tapped view to
 * target.onClicked, so the activity can tell the buttons apart by id. It keeps both views so
 * unbind() can detach the listeners, and it can be unbound only once.
 */
package com.garlavia.modules.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;

/**
 * Sends the sign-in and sign-up button clicks to onClicked; the screen binds no fields.
 */
public class AccountDashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are gone.
   */
  private AccountDashActivity target;

  private View viewSignBtn;

  private View viewSignUpBtn;

  @UiThread
  public AccountDashActivity_ViewBinding(AccountDashActivity target) {
    // The window's decor view is the root of the whole activity, so both button ids are searched
    // in the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDashActivity_ViewBinding(final AccountDashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.signBtn, "method 'onClicked'");
    viewSignBtn = view;
    // Butter Knife's debouncer ignores a second tap that comes before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signUpBtn, "method 'onClicked'");
    viewSignUpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDashActivity target = this.target;
    // A second unbind() fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewSignBtn.setOnClickListener(null);
    viewSignBtn = null;
    viewSignUpBtn.setOnClickListener(null);
    viewSignUpBtn = null;
  }
}
