/*
 * Shows one cached notification in a dialog-style screen and opens titles that look like links in
 * NotificationDetailWebView. The intent extra keyed by this class's simple name holds a key
 * string. getNotificationModel passes that string and the activity's Realm instance to
 * CachingManager, and every handler fetches the model again this way instead of keeping it. Title
 * taps and OK taps on a link-like title track a Mixpanel event and replace this screen with the
 * web view. The Realm opened in onCreate is closed in onDestroy.
 */
package com.garlavia.modules.home.notificationScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.Models.notification.NotificationDetailModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.gcm.GcmPushMessageReceiver;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.customtextview.UbuntuRegular;

import io.realm.Realm;

import java.util.HashMap;

public class SingleNotificationDetailActivity extends BaseAppCompactActivity {

    @BindView(R.id.notification_title)
    UbuntuRegular notificationTitle;

    @BindView(R.id.notification_details)
    UbuntuRegular notificationDetails;

    /**
     * Opened in onCreate before setDataOnView runs, because each model lookup needs it; closed in
     * onDestroy.
     */
    private Realm realmInstance;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setThemeEnable(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_notification_detail);
        realmInstance = Realm.getDefaultInstance();
        unbinder = ButterKnife.bind(this);
        onActivityLaunched();
    }

    private void onActivityLaunched() {
        setDataOnView();
    }

    /**
     * The description is required: if it is null or empty the method returns before the title is
     * set, so a notification with a title but no description shows neither.
     */
    private void setDataOnView() {
        NotificationDetailModel notificationDetailModel = getNotificationModel();
        if (notificationDetailModel == null) return;

        if (notificationDetailModel.getDescription() != null && notificationDetailModel.getDescription().length() != 0) {
            notificationDetails.setText(notificationDetailModel.getDescription());
        }else{
            return;
        }
        if (notificationDetailModel.getTitle() != null && notificationDetailModel.getTitle().length() != 0) {
            notificationTitle.setText(notificationDetailModel.getTitle());
            notificationTitle.setTextColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor()));
        }
    }

    /**
     * Looks up the model only if the extra is present, non-null and non-empty; otherwise it
     * returns null, which every caller treats as nothing to show.
     */
    public NotificationDetailModel getNotificationModel() {
        if (getIntent.hasExtra(SingleNotificationDetailActivity.class.getSimpleName())
                && getIntent.getStringExtra(SingleNotificationDetailActivity.class.getSimpleName()) != null
                && !getIntent.getStringExtra(SingleNotificationDetailActivity.class.getSimpleName()).isEmpty()) {
            return CachingManager.getDefaultInstance().getSingleNotificationModel(getIntent
                    .getStringExtra(SingleNotificationDetailActivity.class.getSimpleName()), realmInstance);
        } else {
            return null;
        }
    }


    public void onClickOnExtraArea(View view) {
        onBackPressed();

    }

    public void onNotificationTitleClicked(View view) {
        NotificationDetailModel notificationDetailModel = getNotificationModel();
        if (notificationDetailModel == null) {
            return;
        }
        if (notificationDetailModel.getTitle() != null && notificationDetailModel.getTitle().length() != 0) {
            String data = notificationDetailModel.getTitle();
            if (data.contains("http") || data.contains("www.") || data.contains(".com") || data.contains(".in")) {
                Intent intent = new Intent(this, NotificationDetailWebView.class);
                intent.putExtra(GcmPushMessageReceiver.class.getSimpleName(), data);
                startActivity(intent);
                // Removes this screen so that going back from the web view skips it. finish only
                // schedules the close, so the tracking below still runs.
                finish();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("notificationID", notificationDetailModel.getNotificationID());
                hashMap.put("notificationTitle", data);
                MixPanelManager.getInstance(this).track("Notification Title - Tap", hashMap);
            }
        }
    }

    public void cancelButtonClicked(View view) {
        finish();
    }

    /**
     * Uses the same link test as onNotificationTitleClicked. A link opens the web view and records
     * the URL under NOTIFICATION_URL_KEY. A non-link title backs out and still tracks the event,
     * with an empty map. A missing model or title backs out without tracking.
     */
    public void okButtonClicked(View view) {
        NotificationDetailModel notificationDetailModel = getNotificationModel();
        HashMap<String, Object> hashMap = new HashMap<>();
        if (notificationDetailModel != null) {
            if (notificationDetailModel.getTitle() != null && notificationDetailModel.getTitle().length() != 0) {
                String data = notificationDetailModel.getTitle();
                if (data.contains("http") || data.contains("www.") || data.contains(".com") || data.contains(".in")) {
                    Intent intent = new Intent(this, NotificationDetailWebView.class);
                    intent.putExtra(GcmPushMessageReceiver.class.getSimpleName(), data);
                    startActivity(intent);
                    finish();
                    hashMap.put(MixPanelEventNameConstant.NOTIFICATION_URL_KEY, data);

                }
                else{
                    onBackPressed();
                }
                MixPanelManager.getInstance(this).track("Notification ok - Tap", hashMap);

            }
            else{
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder!=null) {
            unbinder.unbind();
        }
        // Closes Realm only if it is still open, then nulls the field so the closed instance is
        // not reused.
        if(realmInstance != null && !realmInstance.isClosed()){
            realmInstance.close();
            realmInstance = null;
        }

    }
}
