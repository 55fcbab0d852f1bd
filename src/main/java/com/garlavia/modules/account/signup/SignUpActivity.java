/*
 * Drives the account sign-up screen. It binds the form views, checks the entered names, email,
 * passwords and terms checkbox, and sends the sign-up request once a saved API base URL and a
 * device ID exist. Steps that are not ready yet are started, and their results come back as
 * EventBus events; onMessageEvent routes these to configResponse, deviceIdRegistrationResponse or
 * onSignUpResponse. The userClickSignUp flag and the stored userDetailsModel carry the pending
 * request across those callbacks. On success the user is cached through the Realm instance opened
 * in onCreate, saved to shared preferences and tracked in Mixpanel, and the islands list opens as
 * a new task.
 */
package com.garlavia.modules.account.signup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.EventModel;
import com.garlavia.Models.ResponseBaseModel;
import com.garlavia.Models.account.user.UserApiResponseModel;
import com.garlavia.Models.account.user.UserDetailsModel;
import com.garlavia.Models.config.ConfigResponseModel;
import com.garlavia.Models.registerdevice.DeviceRegisterModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.service.AppConfigService;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.account.TermsAndConditionsActivity;
import com.garlavia.modules.account.signin.SignInActivity;
import com.garlavia.modules.islands.IslandsListActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.Validate;
import com.garlavia.utility.custominputview.RegularCustomInputView;
import com.garlavia.utility.customtextview.UbuntuRegular;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * {@link SignUpActivity} use for SignUp and new Account creation.
 *
 */

public class SignUpActivity extends BaseAppCompactActivity implements retrofit2.Callback<ConfigResponseModel> {

    @BindView(R.id.input_firstname)
    RegularCustomInputView inputFirstName;

    @BindView(R.id.input_lastname)
    RegularCustomInputView inputLastName;

    @BindView(R.id.input_email)
    RegularCustomInputView emailId;

    @BindView(R.id.input_password)
    RegularCustomInputView inputPassword;

    @BindView(R.id.input_confirmpassword)
    RegularCustomInputView inputConfirmPassword;

    @BindView(R.id.terms_condition)
    CheckBox terms;

    @BindView(R.id.terms_text)
    UbuntuRegular terms_text;

    @BindView(R.id.email_input_layout)
    TextInputLayout emailInputLayout;

    @BindView(R.id.first_name_inputlayout)
    TextInputLayout firstNameInputLayout;

    @BindView(R.id.last_name_inputlayout)
    TextInputLayout lastNameInputLayout;

    @BindView(R.id.password_inputlayout)
    TextInputLayout passwordInputLayout;

    @BindView(R.id.confirm_pass_inputlayout)
    TextInputLayout confirmPassInputlayout;

    @BindView(R.id.logo_hwaii_image)
    ImageView logoImageView;

    /**
     * Built by signUpRequest only after every form check passes. configResponse reuses it to send
     * the request once setup finishes.
     */
    private UserDetailsModel userDetailsModel;
    /**
     * Set to true once a checked sign-up is pending. Configuration and device-registration events
     * then go on to sign up instead of stopping.
     */
    boolean userClickSignUp=false;
    private String email;
    Unbinder unbinder;
    /**
     * Opened in onCreate and closed in onDestroy. onSignUpResponse passes it to the caching
     * manager to store the signed-up user.
     */
    private Realm realmInstance;

    /**
     * Mark:- onCreate
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up);
        // Fields marked with BindView stay null until this call, so it must come before
        // termsAndConditions and the setInputLayout calls below.
        unbinder = ButterKnife.bind(this);
        realmInstance=Realm.getDefaultInstance();
        // Without this registration the response events handled below never reach onMessageEvent.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        termsAndConditions();
        // Links each input view to the TextInputLayout that wraps it.
        emailId.setInputLayout(emailInputLayout);
        inputFirstName.setInputLayout(firstNameInputLayout);
        inputLastName.setInputLayout(lastNameInputLayout);
        inputPassword.setInputLayout(passwordInputLayout);
        inputConfirmPassword.setInputLayout(confirmPassInputlayout);
        // When isTab() returns true, the larger logo drawable is set as the logo's background.
        if (isTab()){
            logoImageView.setBackground(ContextCompat.getDrawable(this,R.drawable.hawaii_logo_big_size));
        }
    }

    /**
     * Mark:- onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate only if it exists and is still open.
        if (realmInstance!=null && !realmInstance.isClosed()){
            realmInstance.close();
        }
        if (unbinder!=null){
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mark: is getting called whenever any notification is posted for it,
     * calls according to the notification names.
     *
     * @param eventModel which contains notification name
     */
    @Subscribe
    public void onMessageEvent(EventModel eventModel) {

        // A null event is dropped here, because the switch below reads its notification name.
        if (eventModel == null) {
            return;
        }
        // Names not listed here fall through and are ignored. This includes the
        // RegisterDeviceRequest events this class posts itself, since the activity is also
        // subscribed to them.
        switch (eventModel.notificationName) {

            case "SignUpResponseFromApi":
                onSignUpResponse(eventModel);
                break;
            case "RegisterDeviceResponse":
                deviceIdRegistrationResponse(eventModel);
                break;

            case "configurationResponse":
                configResponse(eventModel);
                break;

        }
    }

    /**
     *Mark:- configResponse
     */
    private void configResponse(EventModel eventModel) {
        // A stored device ID means setup is done. If the user already tapped sign up, the saved
        // userDetailsModel is sent; otherwise nothing happens.
        if (SharedPreferenceManager.getInstance().getDeviceID().trim().length() > 0) {
            if (userClickSignUp) {
                APIManager.getInstance().onSignUpApiRequest(this, userDetailsModel);
                return;
            }
            return;
        }
        // With no device ID, device registration is requested with the push token, whether or not
        // a sign-up is pending. Its RegisterDeviceResponse reaches deviceIdRegistrationResponse.
        String token = SharedPreferenceManager.getInstance().getPushToken();
        EventBus.getDefault().post(new EventModel(token, null, "RegisterDeviceRequest", getBaseContext()));

    }

    /**
     * Mark:- onSignUpResponse
     *
     * @param eventModel which contains notification name
     */
    private void onSignUpResponse(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        // The payload is cast without a type check, so this event name must only carry a
        // UserApiResponseModel.
        UserApiResponseModel userApiResponseModel = (UserApiResponseModel) eventModel.responseObject;
        if (userApiResponseModel != null) {
            // A successful response without data is ignored; failures always show a message.
            if (userApiResponseModel.getResponseData()!=null || !userApiResponseModel.isSuccess())
            {
                // Because of the check above, a successful response here always has response data.
                if (userApiResponseModel.isSuccess()) {
                    UserDetailsModel detailsMode= userApiResponseModel.getResponseData().getUserDetails();
                    // Stores the user through this activity's Realm instance, which is still open
                    // at this point.
                    CachingManager.getDefaultInstance().saveLoggedUserDetail(detailsMode, realmInstance);
                    SharedPreferenceManager.getInstance().saveUserSessionToken(userApiResponseModel.getResponseData().getSessionToken());
                    SharedPreferenceManager.getInstance().saveUserId(userApiResponseModel.getResponseData().getUserDetails().getUserID());
                    AppUtility.showToastAtBottom(this,getString(R.string.sign_up_success_message));
                    Intent intent = new Intent(this, IslandsListActivity.class);
                    MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.ISLAND_LIST_SCREEN, null);
                    // CLEAR_TASK together with NEW_TASK removes this screen and any earlier ones
                    // from the back stack, so Back from the islands list does not come here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    // finish() does not end this method. The Mixpanel alias, the name and email
                    // preferences and the people properties below are still written.
                    MixPanelManager.getInstance(this).alias(detailsMode.get_id());
                    Map<String, Object> map = new HashMap<>();
                    SharedPreferenceManager.getInstance().saveFirstName(detailsMode.getFirstName());
                    SharedPreferenceManager.getInstance().saveLastName(detailsMode.getLastName());
                    SharedPreferenceManager.getInstance().saveEmailId(detailsMode.getEmailID());
                    map.put(MixPanelEventNameConstant.USER_ID_KEY, detailsMode.get_id());
                    MixPanelManager.getInstance(this).setPeopleProperties(map);
                }else {

                    // Shows the first server message when the message list is non-empty, else the
                    // fixed Internal Server Error text. The snackbar is anchored to the password
                    // layout.
                    AppUtility.showMessageSnack(passwordInputLayout, (userApiResponseModel.getMessage()!=null && userApiResponseModel.getMessage().size()>0)?((ResponseBaseModel.MessageModel) userApiResponseModel.getMessage().get(0)).getMsg():"Internal Server Error");
                }
            }
        }
    }


    @OnClick({R.id.signUpBtn, R.id.signInBtn})
    public void onClicked(View view) {
        switch (view.getId()) {

            // This screen is finished so it is not left under the sign-in screen.
            case R.id.signInBtn:
                startActivity(new Intent(this, SignInActivity.class));
                finish();
                MixPanelManager.getInstance(this).track("Sign In - Tap", null);
                MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.SIGN_IN_SCREEN, null);

                break;

            case R.id.signUpBtn:

                // The form is checked and sent only when requestForPermission(true) returns true.
                if (requestForPermission(true)) {
                    signUpRequest();
                }
                break;
        }

    }

    /**
     * Mark: here the function for terms and condition goes
     */
    private void termsAndConditions() {
        // Links are placed by fixed character offsets into this string resource. Any change to its
        // wording must keep the terms link at 25 to 42 and the privacy link at 48 to 61; the end
        // offsets 43 and 62 are exclusive.
        SpannableString conditionText = new SpannableString(getString(R.string.i_have_read_and_agree_to_terms_and_conditions));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(SignUpActivity.this, TermsAndConditionsActivity.class);
                intent.putExtra("isForTerms", true);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Turns off the underline that a ClickableSpan draws by default.
                ds.setUnderlineText(false);
            }
        };
        // The click, colour and bold spans share one range, so the link looks and acts as one
        // piece of text.
        conditionText.setSpan(clickableSpan, 25, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        conditionText.setSpan(new ForegroundColorSpan(Color.parseColor("#2487a8")), 25, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        conditionText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 25, 43, 0);
        // The same SpannableString is passed on, so the privacy link is added before the text is
        // set on the view.
        privacyPolicy(conditionText);

    }

    /**
     * Mark:- here the function for privacy policy goes
     */
    private void privacyPolicy(SpannableString conditionText) {
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(SignUpActivity.this, TermsAndConditionsActivity.class);
                // Opens the same screen as the terms link, but with isForTerms set to false.
                intent.putExtra("isForTerms", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        conditionText.setSpan(clickableSpanPrivacy, 48, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        conditionText.setSpan(new ForegroundColorSpan(Color.parseColor("#2487a8")), 48, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        conditionText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 48, 62, 0);
        // The text is set only after both links are spanned.
        terms_text.setText(conditionText);
        // LinkMovementMethod delivers taps to the ClickableSpans; without it neither link would
        // respond.
        terms_text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Mark: validates the sign up form and starts the sign up request
     */

    private void signUpRequest() {
        // Checks run in form order and stop at the first failure, so only one error shows at a
        // time. Each field that passes has its earlier error cleared.
        if (!AppUtility.isNetworkAvailable(this)) {
            AppUtility.showSnack(passwordInputLayout, false);
            return;
        }
        String firstName = inputFirstName.getText().toString();
        // Trimming rejects names made only of spaces, but the untrimmed text is what gets sent.
        if (firstName.trim().length() <= 0) {
            inputFirstName.showError(getString(R.string.first_name_required));
            return;
        }
        inputFirstName.showError(null);
        String lastName = inputLastName.getText().toString();
        if (lastName.trim().length() <= 0) {
            inputLastName.showError(getString(R.string.last_name_required));
            return;
        }
        inputLastName.showError(null);
        email = emailId.getText().toString();
        // The email must be non-blank and match the pattern. The pattern needs word characters
        // before an @, and after it a dot followed by two or more word characters.
        if (email.trim().length() <= 0 || !Validate.isValidateStringWithPattern(email, "^\\w+([-+.']\\w+)*@\\w+([-.]\\w{2,}+)*\\.\\w{2,}+([-.]\\w{2,}+)*$")) {
            emailId.showError(getString(R.string.invalid_email_address));
            return;
        }

        emailId.showError(null);
        String password = inputPassword.getText().toString();
        // The pattern allows 6 to 20 characters of any kind. "abc12" (5 characters) and a
        // 21-character entry fail, while "abc123" passes. Input made only of spaces is rejected by
        // the blank check first.
        if (password.trim().length() <= 0 || !Validate.isValidateStringWithPattern(password, "^.{6,20}$")) {
            inputPassword.showError(getString(R.string.password_cannot_be_less_than_6_characters));
            return;
        }
        inputPassword.showError(null);

        String confirmPassword = inputConfirmPassword.getText().toString();

        // Compared exactly, without trimming, so a trailing space in only one field counts as a
        // mismatch.
        if (!confirmPassword.equals(password)) {
            inputConfirmPassword.showError(getString(R.string.password_do_not_match));
            return;
        }
        inputConfirmPassword.showError(null);

        if (!terms.isChecked()) {
            terms.setError(getString(R.string.please_indicate_that_you_accept_the_terms_and_conditions));
            return;
        }

        // The constructor takes email, password, last name and first name, in that order.
        userDetailsModel=new UserDetailsModel(email,password,lastName,firstName);
        HashMap<String, Object> map = new HashMap<>();
        map.put(MixPanelEventNameConstant.USER_LOGIN_EMAIL_KEY, email);
        map.put(MixPanelEventNameConstant.USER_FIRST_NAME_KEY, firstName);
        map.put(MixPanelEventNameConstant.USER_LAST_NAME_KEY, lastName);
        MixPanelManager.getInstance(this).track("sign-up - API Start", map);
        MixPanelManager.getInstance(this).track("Sign Up - Tap", map);
        // Set before the setup checks below, so the configuration and device events can resume
        // this sign-up.
        userClickSignUp=true;
        // With no API base URL saved, the config service is started (with startForegroundService
        // on Android O and later) and this call ends. If there is no network, it ends without
        // starting anything.
        if (SharedPreferenceManager.getInstance().getApiObjApiBaseURL().trim().length() <= 0) {
            if (AppUtility.isNetworkAvailable(getApplicationContext())) {
                Intent intentService = new Intent(getApplicationContext(), AppConfigService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intentService);
                } else {
                    startService(intentService);
                }
            }
            return;
        }

        // With a base URL saved, a missing device ID triggers registration first. Otherwise the
        // request goes straight to the API.
        if (SharedPreferenceManager.getInstance().getDeviceID().trim().length() <= 0) {
            String token = SharedPreferenceManager.getInstance().getPushToken();
            EventBus.getDefault().post(new EventModel(token, null, "RegisterDeviceRequest", getBaseContext()));
        } else {
            APIManager.getInstance().onSignUpApiRequest(this, userDetailsModel);
        }
    }

    @Override
    public void onResponse(Call<ConfigResponseModel> call, Response<ConfigResponseModel> response) {

    }

    @Override
    public void onFailure(Call<ConfigResponseModel> call, Throwable t) {
    }

    /**
     * Mark: Device id registration
     *
     * @param eventModel event bus model
     */
    private void deviceIdRegistrationResponse(EventModel eventModel) {
        // Cast without a type check. A non-null result with a pending sign-up re-runs
        // signUpRequest, which reads and checks the form again before sending.
        DeviceRegisterModel registerDeviceModel = (DeviceRegisterModel) eventModel.responseObject;
        if (registerDeviceModel != null && userClickSignUp) {
            signUpRequest();
        }
    }
}
