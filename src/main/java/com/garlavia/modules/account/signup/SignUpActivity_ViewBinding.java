/*
 * Connects SignUpActivity to its layout. The constructor finds each required view by id inside the
 * given root, casts it, stores it in the activity's matching field, and wires the sign-up and
 * sign-in buttons to onClicked. unbind reverses this by nulling those fields and removing both
 * click listeners, and may run only once. The activity calls it from onDestroy through the
 * Unbinder it keeps.
 */
package com.garlavia.modules.account.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.custominputview.RegularCustomInputView;
import com.garlavia.utility.customtextview.UbuntuRegular;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SignUpActivity target;

  /**
   * Kept so unbind can remove the sign-up button's listener. The next field does the same for the
   * sign-in button.
   */
  private View view2131296924;

  private View view2131296923;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type. Layout mistakes therefore surface at bind time rather than on first use.
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.firstNameInputLayout = Utils.findRequiredViewAsType(source, R.id.first_name_inputlayout, "field 'firstNameInputLayout'", TextInputLayout.class);
    target.lastNameInputLayout = Utils.findRequiredViewAsType(source, R.id.last_name_inputlayout, "field 'lastNameInputLayout'", TextInputLayout.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_inputlayout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.confirmPassInputlayout = Utils.findRequiredViewAsType(source, R.id.confirm_pass_inputlayout, "field 'confirmPassInputlayout'", TextInputLayout.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'emailId'", RegularCustomInputView.class);
    target.inputFirstName = Utils.findRequiredViewAsType(source, R.id.input_firstname, "field 'inputFirstName'", RegularCustomInputView.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_lastname, "field 'inputLastName'", RegularCustomInputView.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", RegularCustomInputView.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirmpassword, "field 'inputConfirmPassword'", RegularCustomInputView.class);
    target.terms_text = Utils.findRequiredViewAsType(source, R.id.terms_text, "field 'terms_text'", UbuntuRegular.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms_condition, "field 'terms'", CheckBox.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_hwaii_image, "field 'logoImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.signUpBtn, "method 'onClicked'");
    view2131296924 = view;
    // The debouncing listener drops a tap that arrives before an earlier one has been handled, so
    // a double tap does not call onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signInBtn, "method 'onClicked'");
    view2131296923 = view;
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
    SignUpActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInputLayout = null;
    target.firstNameInputLayout = null;
    target.lastNameInputLayout = null;
    target.passwordInputLayout = null;
    target.confirmPassInputlayout = null;
    target.emailId = null;
    target.inputFirstName = null;
    target.inputLastName = null;
    target.inputPassword = null;
    target.inputConfirmPassword = null;
    target.terms_text = null;
    target.terms = null;
    target.logoImageView = null;

    // Removing the listeners stops the buttons from holding the activity, which each listener
    // captures.
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
  }
}
