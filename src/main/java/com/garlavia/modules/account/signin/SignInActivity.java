/*
 * Validates an email and password, signs the user in, stores the result and moves to the islands
 * list. A sign-in tap first needs runtime permissions and a network. It then starts
 * AppConfigService when no API base URL is stored, posts a device-registration request when no
 * device ID exists, or otherwise calls the sign-in API directly. Results arrive as EventBus
 * events: a configuration response leads to registration or sign-in, a registration result repeats
 * the tap, and the login response saves user data to Realm and preferences. The userClickSignIn
 * flag makes these follow-up events act only after a tap.
 */
package com.garlavia.modules.account.signin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.EventModel;
import com.garlavia.Models.account.user.UserApiResponseModel;
import com.garlavia.Models.account.user.UserDetailsModel;
import com.garlavia.Models.config.ConfigResponseModel;
import com.garlavia.Models.registerdevice.DeviceRegisterModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.managers.service.AppConfigService;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.account.forgotpassword.ForgotPasswordActivity;
import com.garlavia.modules.account.signup.SignUpActivity;
import com.garlavia.modules.islands.IslandsListActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.Validate;
import com.garlavia.utility.custominputview.RegularCustomInputView;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This Activity/Controller provides the sign-in functionality.
 */
public class SignInActivity extends BaseAppCompactActivity implements BaseAppCompactActivity.PermissionCallback, Callback<ConfigResponseModel> {

    /**
     * Set to true by a valid sign-in tap and never reset in this class; configResponse and
     * deviceIdRegistrationResponse continue sign-in only while it is true.
     */
    boolean userClickSignIn = false;
    /**
     * Text read from the email field on the latest sign-in tap that got past the permission and
     * network checks; it is null before that and is logged with the forgot-password tap.
     */
    private String email;
    @BindView(R.id.logo_hwaii_image)
    ImageView logoImageView;

    @BindView(R.id.input_email)
    RegularCustomInputView emailId;

    @BindView(R.id.email_input_layout)
    TextInputLayout emailInputLayout;

    @BindView(R.id.pass_input_layout)
    TextInputLayout passInputLayout;

    @BindView(R.id.password)
    RegularCustomInputView password;

    Unbinder unbinder;

    /**
     * Credentials built from the last validated tap; configResponse reuses them when sign-in
     * resumes after configuration.
     */
    private UserDetailsModel userDetailsModel;
    /**
     * Opened in onCreate and closed in onDestroy; passed to CachingManager to save the signed-in
     * user.
     */
    private Realm realmInstance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        unbinder = ButterKnife.bind(this);
        // Hands this activity to the base class as its permission callback; permissionsGranted
        // then repeats the sign-in tap.
        permissionCallback = this;

        realmInstance = Realm.getDefaultInstance();
        //Registering controller as an eventbus subscriber
        EventBus.getDefault().register(this);
        emailId.setInputLayout(emailInputLayout);
        password.setInputLayout(passInputLayout);

        //setting background image according to device type.
        if (isTab()) {
            logoImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.hawaii_logo_big_size));

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (up) is routed through onBackPressed, and super is still called and its result
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * This method will be invoked when view is destroyed.
     * Overriding here to close realm instance.
     */
    protected void onDestroy() {
        super.onDestroy();
        // Closed only while it is still open, so a second close is not attempted.
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
        }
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

        if (event == null) { //If no event came from the server.
            return;
        }

        // Three notification names are handled; any other event is ignored.
        switch (event.notificationName) {
            case "LoginResponseFromApi": {
                onSignInResponse(event);
            }
            break;

            case "RegisterDeviceResponse": {
                deviceIdRegistrationResponse(event);
            }
            break;

            case "configurationResponse": {
                configResponse(event);
            }
            break;

            default:
                break;
        }
    }

    private void configResponse(EventModel event) {


        // After configuration, a missing device ID posts a registration request that carries the
        // push token, and its result returns as "RegisterDeviceResponse". When an ID is already
        // stored, sign-in is sent only if the user has tapped.
        String deviceID = SharedPreferenceManager.getInstance().getDeviceID();
        if (deviceID.trim().length() <= 0) {
            String token = SharedPreferenceManager.getInstance().getPushToken();
            //To register the device
            EventBus.getDefault().post(new EventModel(token, null, "RegisterDeviceRequest", getBaseContext()));
        } else {
            // Sends the credentials saved at the tap; before any tap userDetailsModel is null,
            // which is why the flag is checked.
            if (userClickSignIn)
                APIManager.getInstance().onSignInApiRequest(getApplicationContext(), userDetailsModel);
        }
    }

    /**
     * A non-null registration result repeats the whole sign-in tap on the UI thread, but only after
     * the user has tapped sign in. Permission, network and field checks therefore run again on the
     * current input. A null result ends the flow without any message.
     */
    private void deviceIdRegistrationResponse(EventModel event) {

        // The click is simulated on the UI thread because EventBus delivers on the posting thread
        // by default.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceRegisterModel object = (DeviceRegisterModel) event.responseObject;

                if (object != null && userClickSignIn) {

                    findViewById(R.id.signBtn).performClick();
                }

            }
        });

    }


    /**
     * Subscriber for Sign in response,
     * This will differentiate the success & failure cases and do the necessary steps.
     *
     * @param event Pass EventModel Object which only contains UserApiResponseModel Object
     */
    private void onSignInResponse(EventModel event) {

        if (event == null) {
            return;
        }
        UserApiResponseModel apiResponse = ((UserApiResponseModel) event.responseObject);

        // A successful response without data is ignored; failures always show a message.
        if (apiResponse != null && (apiResponse.getResponseData() != null || !apiResponse.isSuccess())) {

            // Saves the user to Realm, links the analytics identity to the user ID, then stores
            // the name, email, session token and user ID in preferences. The stored token is what
            // AccountDashActivity checks on a later launch to skip the account screens.
            if (apiResponse.isSuccess()) { //success scenario
                UserDetailsModel user = apiResponse.getResponseData().getUserDetails();
                //saving the logged user details into realm db
                CachingManager.getDefaultInstance().saveLoggedUserDetail(user, realmInstance);

                MixPanelManager.getInstance(SignInActivity.this).alias(user.get_id());
                Map<String, Object> properties = new HashMap<>();
                properties.put(MixPanelEventNameConstant.USER_ID_KEY, user.get_id());
                MixPanelManager.getInstance(SignInActivity.this).setPeopleProperties(properties);
                //Saving user credentials into preference
                SharedPreferenceManager.getInstance().saveFirstName(user.getFirstName());
                SharedPreferenceManager.getInstance().saveLastName(user.getLastName());
                SharedPreferenceManager.getInstance().saveEmailId(user.getEmailID());
                MixPanelManager.getInstance(SignInActivity.this).track("sign-in - API Success", properties);
                SharedPreferenceManager.getInstance().saveUserSessionToken(apiResponse.getResponseData().getSessionToken());
                SharedPreferenceManager.getInstance().saveUserId(apiResponse.getResponseData().getUserDetails().getUserID());

                //Navigating to dashboard if sign in successful.
                Intent dashBoardIntent = new Intent(this, IslandsListActivity.class);
                MixPanelManager.getInstance(SignInActivity.this).track(MixPanelEventNameConstant.ISLAND_LIST_SCREEN, null);
                // Clearing the task removes the account screens from the back stack, so the
                // islands list becomes the root of a new task.
                dashBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dashBoardIntent);
                finish();

                // A location is requested only if none is cached, and "userLocationAvailable" is
                // posted only when one is available right away; otherwise nothing is posted here.
                if (UserLocationManager.getInstance().currentLocation() == null) {
                    UserLocationManager.getInstance().setLocation(this);
                }

                if (UserLocationManager.getInstance().currentLocation() != null) {
                    EventBus.getDefault().post(new EventModel(null, null, "userLocationAvailable", this));

                }


            } else {
                // Shows the first server message, or the internal-error string when the message
                // list is missing or empty.
                AppUtility.showMessageSnack(password,
                        apiResponse.getMessage() != null && apiResponse.getMessage().size() > 0 ?
                                apiResponse.getMessage().get(0).getMsg() : getString(R.string.internal_server_error));
            }
        }
    }


    @OnClick({R.id.signBtn, R.id.signUpBtn, R.id.forgotbtn})
    public void onClicked(final View view) {

        Intent loginSignupIntent;

        switch (view.getId()) {
            case R.id.forgotbtn:
                loginSignupIntent = new Intent(SignInActivity.this, ForgotPasswordActivity.class);
                startActivity(loginSignupIntent);
                // Logs the email from the last sign-in tap, which is null if no tap has reached
                // that point.
                Map<String, Object> properties = new HashMap<>();
                properties.put(MixPanelEventNameConstant.USER_LOGIN_EMAIL_KEY, email);
                MixPanelManager.getInstance(SignInActivity.this).track("Forgot Password - Tap", properties);
                MixPanelManager.getInstance(SignInActivity.this).track(MixPanelEventNameConstant.FORGOT_PASSWORD_SCREEN, null);
                break;


            case R.id.signBtn:

                //This method call will confirm the required runtime permissions is granted or not.
                if (!requestForPermission(true)) { // If permissions are not granted. Then simply return.
                    return;
                }

                if (!AppUtility.isNetworkAvailable(getApplicationContext())) { //If network not present
                    AppUtility.showSnack(view, false);

                    return;
                }

                email = emailId.getText().toString();
                if (email.trim().length() <= 0 || !Validate.isValidateStringWithPattern(email,
                        "^\\w+([-+.']\\w+)*@\\w+([-.]\\w{2,}+)*\\.\\w{2,}+([-.]\\w{2,}+)*$")) {
                    emailId.showError(getString(R.string.invalid_email_address));
                    return;
                }
                emailId.showError(null);
                String passTxt = password.getText().toString();
                // The password must be 6 to 20 characters with no line breaks, and not all
                // whitespace; e.g. "abc12" (5 characters) fails and "abc123" passes.
                if (passTxt.trim().length() <= 0 || !Validate.isValidateStringWithPattern(passTxt, "^.{6,20}$")) {
                    password.showError(getString(R.string.password_cannot_be_less_than_6_characters));
                    return;
                }
                password.showError(null);

                // Kept in a field so configResponse can send the same credentials once
                // configuration has loaded.
                userDetailsModel = new UserDetailsModel(email, passTxt);
                HashMap<String, Object> params = new HashMap<>();
                params.put(MixPanelEventNameConstant.USER_LOGIN_EMAIL_KEY, email);
                MixPanelManager.getInstance(SignInActivity.this).track("sign-in - API Start", params);
                MixPanelManager.getInstance(SignInActivity.this).track("Sign In - Tap", params);

                // Set before the branch so that the configuration and registration events that
                // follow continue this sign-in.
                userClickSignIn = true;
                // A blank API base URL means configuration has not been loaded yet, so
                // AppConfigService is started, as a foreground service on Android O and later. A
                // later "configurationResponse" event then carries the flow on in configResponse.
                if (SharedPreferenceManager.getInstance().getApiObjApiBaseURL().trim().length() <= 0) {
                    Intent intent = new Intent(getApplicationContext(), AppConfigService.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                } else {

                    String deviceID = SharedPreferenceManager.getInstance().getDeviceID();
                    // The same device-ID check as in configResponse: register first, or sign in
                    // straight away.
                    if (deviceID.trim().length() <= 0) {
                        String token = SharedPreferenceManager.getInstance().getPushToken();
                        //To register the device
                        EventBus.getDefault().post(new EventModel(token, null, "RegisterDeviceRequest", getBaseContext()));
                    } else {
                        APIManager.getInstance().onSignInApiRequest(SignInActivity.this, userDetailsModel);
                    }
                }

                break;

            case R.id.signUpBtn:
                loginSignupIntent = new Intent(SignInActivity.this, SignUpActivity.class);
                startActivity(loginSignupIntent);
                MixPanelManager.getInstance(SignInActivity.this).track(MixPanelEventNameConstant.SIGN_UP_SCREEN, null);
                MixPanelManager.getInstance(SignInActivity.this).track("Sign Up - Tap", null);
                // Finishes so that sign-in is not left under the sign-up screen.
                finish();
                break;
        }
    }

    @Override
    public void permissionsGranted() {
        // Replays the sign-in tap, so the full permission, network and field checks run again now
        // that permissions are granted.
        findViewById(R.id.signBtn).performClick();
    }

    /**
     * Empty; this class handles configuration results through the "configurationResponse" event
     * instead.
     */
    @Override
    public void onResponse(Call<ConfigResponseModel> call, Response<ConfigResponseModel> response) {

    }

    @Override
    public void onFailure(Call<ConfigResponseModel> call, Throwable t) {

    }
}
