/*
 * Shows the entry screen that offers sign-in and sign-up, but sends the user straight to the
 * islands list when a session token is already stored. onCreate reads two intent flags: one shows
 * a non-cancelable session-expired notice, the other calls AppUtility.logoutSessionExpired, and
 * both can be set on the same intent. The activity registers on the default EventBus in onCreate
 * and unregisters in onDestroy, so configuration events reach onMessageEvent only while it is
 * alive. Both onResume and a "configurationResponse" event compare the installed version code with
 * the stored version and open the update dialog when the app is older.
 */
package com.garlavia.modules.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.EventModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.account.signin.SignInActivity;
import com.garlavia.modules.account.signup.SignUpActivity;
import com.garlavia.modules.islands.IslandsListActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 From here we provide options to sign-in or sign-up.
 */

public class AccountDashActivity extends BaseAppCompactActivity {

    /**
     * Intent extra key read in onCreate; a true value shows the session-expired alert before the
     * token check runs.
     */
    public static String COMING_FOR_SESSION_EXPIRED = "comingForSessionExpired";
    /**
     * Intent extra key read in onCreate; a true value calls AppUtility.logoutSessionExpired with
     * false as its second argument.
     */
    public static String IS_SESSION_EXPIRED = "isSessionExpired";

    private Unbinder unbinder;
    /**
     * Installed version code from the latest check in configResponse or onResume; it stays 0 until
     * the first check.
     */
    private int versionCode = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The theme is set before super.onCreate so that it applies when the window and layout are
        // created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_dashview);

        //binding view to controller
        unbinder = ButterKnife.bind(this);
        //registering the controller as eventbus subscriber
        EventBus.getDefault().register(this);

        boolean isSessionExpired = getIntent().getBooleanExtra(COMING_FOR_SESSION_EXPIRED, false);
        if (isSessionExpired) {
            //Coming from session expired.. showing alert until user responds to the alert.
            showingDialog();
        }

        if (getIntent().getBooleanExtra(IS_SESSION_EXPIRED, false) == true) {
            AppUtility.logoutSessionExpired(this, false);
        }

        // A non-blank stored token means the user is already signed in; the activity finishes
        // after starting the list, so pressing back there does not return here.
        if (SharedPreferenceManager.getInstance().getUserSessionToken().trim().length() > 0) {
            //If user is there in preference, head over to the islands list screen.
            Intent dashBoardIntent = new Intent(AccountDashActivity.this, IslandsListActivity.class);
            startActivity(dashBoardIntent);
            finish();
            MixPanelManager.getInstance(AccountDashActivity.this).track(MixPanelEventNameConstant.ISLAND_LIST_SCREEN, null);
        } else {
            // With no token, the analytics event fires only when no device ID is stored yet and a
            // push token exists; e.g. device ID "" with push token "abc" fires it, while both
            // blank does not.
            String pushToken = SharedPreferenceManager.getInstance().getPushToken();
            String deviceID = SharedPreferenceManager.getInstance().getDeviceID();
            //sending event anayltics only if device is not registered and have push token
            if (deviceID.trim().length() <= 0 && pushToken.trim().length() > 0) {
                HashMap<String, Object> registerParams = new HashMap<>();
                registerParams.put(MixPanelEventNameConstant.DEVICE_ID_KEY, deviceID);
                MixPanelManager.getInstance(AccountDashActivity.this).track("device-registered - API Start", registerParams);
            }
        }
    }

    //   Action method for handling click events on the sign-in and sign-up buttons

    @OnClick({R.id.signBtn, R.id.signUpBtn})
    public void onClicked(final View view) {

        Intent loginSignupIntent;
        // Each button opens its own screen and logs two analytics events; this activity is not
        // finished, so back returns to it.
        switch (view.getId()) {
            case R.id.signBtn:
                loginSignupIntent = new Intent(AccountDashActivity.this, SignInActivity.class);
                startActivity(loginSignupIntent);
                MixPanelManager.getInstance(AccountDashActivity.this).track("Sign In - Tap", null);
                MixPanelManager.getInstance(AccountDashActivity.this).track(MixPanelEventNameConstant.SIGN_IN_SCREEN, null);

                break;
            case R.id.signUpBtn:
                loginSignupIntent = new Intent(AccountDashActivity.this, SignUpActivity.class);
                startActivity(loginSignupIntent);
                MixPanelManager.getInstance(AccountDashActivity.this).track(MixPanelEventNameConstant.SIGN_UP_SCREEN, null);
                MixPanelManager.getInstance(AccountDashActivity.this).track("Sign Up - Tap", null);
                break;
        }
    }

    /**
     * This method is overridden here to unbind the controller view.
     * Also to unregister the controller as eventbus subscriber
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The unbinder is null if onCreate never reached ButterKnife.bind, so it is checked before
        // unbinding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    private void showingDialog() {

        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        // 2. Chain together various setter methods to set the dialog characteristics
        builder1.setMessage(R.string.your_session_has_expired);
        // Not cancelable, so back presses and outside taps leave it open; only the Ok button
        // dismisses it.
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert11 = builder1.create();
        // The dialog is shown only while the activity is neither finishing nor destroyed, since a
        // dialog needs a live window to attach to.
        if (!isDestroyed() && !isFinishing())
            alert11.show();

    }

    @Subscribe
    public void onMessageEvent(EventModel event) {

        if (event == null) { //If no event came from the server.
            return;
        }

        // Only "configurationResponse" is handled; any other notification name falls into the
        // empty default and is ignored.
        switch (event.notificationName) {
            case "configurationResponse":
                configResponse(event);
            default:
        }
    }

    private void configResponse(EventModel event) {
        // An empty stored version means there is no minimum to compare against, so no check runs.
        // Otherwise, e.g. installed code 12 and stored "15" give 12 < 15, and the update dialog is
        // requested. A non-numeric stored value makes parseInt throw NumberFormatException.
        if (!SharedPreferenceManager.getInstance().getAndroidObjVersion().equals("")) {
            versionCode = AppUtility.getVersionCode(this);
            if (versionCode < Integer.parseInt(SharedPreferenceManager.getInstance().getAndroidObjVersion())) {
                // EventBus delivers on the posting thread by default, so the dialog is shown
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The shared dialog from AppUtility.dialogReturn is checked so that a
                        // second update dialog is not stacked on one already showing.
                        if (null == AppUtility.dialogReturn() || !AppUtility.dialogReturn().isShowing()) {
                            AppUtility.showUpdateDialog(AccountDashActivity.this);
                        }

                    }
                });

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repeats the configResponse check on every resume, here directly on the UI thread, so
        // returning to the screen prompts again while the app is still below the stored version.
        if (!SharedPreferenceManager.getInstance().getAndroidObjVersion().equals("")) {
            versionCode = AppUtility.getVersionCode(this);
            if (versionCode < Integer.parseInt(SharedPreferenceManager.getInstance().getAndroidObjVersion())) {
                if (null == AppUtility.dialogReturn() || !AppUtility.dialogReturn().isShowing()) {

                    AppUtility.showUpdateDialog(AccountDashActivity.this);
                }

            }
        }
    }
}
