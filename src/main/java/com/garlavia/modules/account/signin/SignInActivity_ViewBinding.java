/*
 * Butter Knife binding for the sign-in activity. The constructor fills five form fields (logo,
 * e-mail and password inputs and their layouts) and then wires three buttons: sign-in, sign-up and
 * forgot-password. All three use debouncing listeners that pass the tapped view to the same
 * target.onClicked, which tells them apart by view id. The three views are kept in fields so
 * unbind() can detach each listener after nulling the form fields; unbind() clears target first,
 * so it works only once.
 */
package com.garlavia.modules.account.signin;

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
 * Binds the sign-in form and sends the sign-in, sign-up and forgot-password clicks to onClicked.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; used to reject a second call.
   */
  private SignInActivity target;

  private View viewSignBtn;

  private View viewSignUpBtn;

  /**
   * Field name keeps the layout id's spelling forgotbtn.
   */
  private View viewForgotbtn;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The decor view is the root of the whole window, so every id below is looked up across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
    // the form is complete once construction returns.
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_hwaii_image, "field 'logoImageView'", ImageView.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailId'", RegularCustomInputView.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.passInputLayout = Utils.findRequiredViewAsType(source, R.id.pass_input_layout, "field 'passInputLayout'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", RegularCustomInputView.class);
    // The button views are not given to the activity; they reach onClicked only as the click
    // argument.
    view = Utils.findRequiredView(source, R.id.signBtn, "method 'onClicked'");
    viewSignBtn = view;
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
    // The third button also goes to onClicked, so that method must handle the forgotbtn id as
    // well.
    view = Utils.findRequiredView(source, R.id.forgotbtn, "method 'onClicked'");
    viewForgotbtn = view;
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
    SignInActivity target = this.target;
    // A repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after teardown.
    target.logoImageView = null;
    target.emailId = null;
    target.emailInputLayout = null;
    target.passInputLayout = null;
    target.password = null;

    // Each listener is removed so the buttons stop referencing the activity.
    viewSignBtn.setOnClickListener(null);
    viewSignBtn = null;
    viewSignUpBtn.setOnClickListener(null);
    viewSignUpBtn = null;
    viewForgotbtn.setOnClickListener(null);
    viewForgotbtn = null;
  }
}
