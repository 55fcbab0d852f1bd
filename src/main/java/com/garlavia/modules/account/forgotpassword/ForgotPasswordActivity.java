package com.garlavia.modules.account.forgotpassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.EventModel;
import com.garlavia.Models.account.user.forgotpassword.ForgotPasswordResponse;
import com.garlavia.R;
import com.garlavia.managers.api.APIManager;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.Validate;
import com.garlavia.utility.custominputview.RegularCustomInputView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 This controller will provide forgot password  functionality.
 */
public class ForgotPasswordActivity extends BaseAppCompactActivity {

    @BindView(R.id.input_email)
    RegularCustomInputView emailId;

    @BindView(R.id.email_input_layout)
    TextInputLayout emailInputLayout;

    @BindView(R.id.logo_hwaii_image)
    ImageView logoImageView;


    private Unbinder unbinder;

    //Overriding this method to add any initialization related to this view
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_screen);

        unbinder = ButterKnife.bind(this);

        //Registering controller as an eventbus subscriber
        EventBus.getDefault().register(this);
        emailId.setInputLayout(emailInputLayout);

        // Tablets get the larger logo drawable.
        if (isTab()) {
            logoImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.hawaii_logo_big_size));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribe method to capture events related to this view controller.
     * Method gets invoked once event is posted to the subscriber.
     *
     * @param event Pass EventModel object
     */
    @Subscribe
    public void onMessageEvent(EventModel event) {

        // Null events are ignored.
        if (event == null) { //If no event came from the server.
            return;
        }

        switch (event.notificationName) {
            case "ForgotPasswordResponseFromApi": {
                onForgotPasswordResponse(event);
            }
            break;
            default:
                break;
        }
    }

    /**
     * A method to handle the response of forgot password api.
     *
     * @param event Pass EventModel object which will contain ForgotPasswordResponse object.
     */
    private void onForgotPasswordResponse(EventModel event) {

        if (event == null) {
            return;
        }
        // Events named ForgotPasswordResponseFromApi must carry a ForgotPasswordResponse or null.
        // Any other type fails this cast.
        ForgotPasswordResponse response = (ForgotPasswordResponse) event.responseObject;
        // On success the screen shows a toast and finishes. On failure it shows the first server
        // message, or the generic error when the response or its message list is null or empty.
        if (response != null && response.isSuccess()) {

            AppUtility.showLongToastAtBottom(ForgotPasswordActivity.this, getString(R.string.please_check_mail_for_reset_password_link));
            finish();

        } else {
            AppUtility.showMessageSnack(emailId,
                    response != null && response.getMessage() != null && response.getMessage().size() > 0 ?
                            response.getMessage().get(0).getMsg() : getString(R.string.internal_server_error));
        }
    }


    /**
     * Action method for handling click event on the send button
     *
     * @param view view which is clicked
     */
    @OnClick({R.id.sendBtn})
    public void onClicked(final View view) {

        switch (view.getId()) {
            case R.id.sendBtn: {
                // The network check runs before validation, so an offline tap shows the network
                // snack even when the email is invalid.
                if (!AppUtility.isNetworkAvailable(ForgotPasswordActivity.this)) { //If network not present
                    AppUtility.showSnack(emailId, false);

                    return;
                }
                String emailTxt = emailId.getText().toString();
                if (emailTxt.trim().length() <= 0 || !Validate.isValidateStringWithPattern(emailTxt,
                        "^\\w+([-+.']\\w+)*@\\w+([-.]\\w{2,}+)*\\.\\w{2,}+([-.]\\w{2,}+)*$")) {
                    emailId.showError(getString(R.string.invalid_email_address));
                    return;
                }

                // Clears any earlier error before sending. The result comes back as a
                // ForgotPasswordResponseFromApi event.
                emailId.showError(null);
                //sending request to server for new password
                APIManager.getInstance().onForgotPasswordApiRequest(ForgotPasswordActivity.this, emailTxt);
                break;
            }
        }
    }
}
