/*
 * Butter Knife binding for the forgot-password activity. It assigns the e-mail input, its
 * TextInputLayout and the logo to the activity's fields, then attaches a debouncing listener to
 * the send button that forwards the tapped view to target.onClicked. unbind() nulls the fields,
 * removes the listener and may run only once, because it clears target first.
 */
package com.garlavia.modules.account.forgotpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.custominputview.RegularCustomInputView;

/**
 * Binds the e-mail field, its layout and the logo, and sends the send button click to onClicked.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept only so unbind() can remove its listener.
   */
  private View viewSendBtn;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's class differs, so a broken layout
    // fails at once.
    target.emailId = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailId'", RegularCustomInputView.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_hwaii_image, "field 'logoImageView'", ImageView.class);
    // The send button is not stored on the activity; the view reaches onClicked only as the click
    // argument.
    view = Utils.findRequiredView(source, R.id.sendBtn, "method 'onClicked'");
    viewSendBtn = view;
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
    ForgotPasswordActivity target = this.target;
    // Clearing target first makes any later unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailId = null;
    target.emailInputLayout = null;
    target.logoImageView = null;

    // Without this the button's listener would keep the activity reachable after teardown.
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
  }
}
