/*
 * Downloads the app's remote JSON configuration on a background thread and copies its values into
 * shared preferences. onCreate first promotes the service to the foreground on Android O and
 * later. onHandleIntent then fetches the file through a pre-signed URL, parses it with Gson and
 * writes each setting. It registers the device when there is a push token but no device ID, and
 * finally posts the raw JSON on EventBus, so subscribers run after the preferences are written. An
 * exception anywhere in fetching, parsing or storing is logged and ends the run without the event;
 * a missing URL or an unsuccessful response ends it silently.
 */
package com.garlavia.managers.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.appconfig.AppConfigMain;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.amazonS3.AmazonS3Manager;
import com.garlavia.managers.amazonS3.S3Manager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.utility.LHTLogger;

import java.net.URL;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AppConfigService extends IntentService {

    /**
     * An IntentService must always have a constructor that calls the super constructor. The
     * string supplied to the super constructor is used to give a name to
     * the IntentService's background thread.
     */

    public AppConfigService() {
        super(AppConfigService.class.getName());
    }

    /**
     * when the service is initially created.
     */

    @Override
    public void onCreate() {
        super.onCreate();
        // On O and later the service becomes foreground before any intent is handled, using the
        // notification built in startServiceInForeground; earlier versions run it as an ordinary
        // background service.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startServiceInForeground();
        }
    }


    /**
     * Downloads the app configuration and stores it in the preferences
     *
     * @param intent Intent passed to the OnStartCommand
     */

    @Override
    protected void onHandleIntent(final Intent intent) {

        // A new client is made for each run. The call below blocks, which works here because
        // IntentService runs onHandleIntent on its worker thread and handles queued intents one at
        // a time.
        OkHttpClient client = new OkHttpClient();

        // If no pre-signed URL can be made, the run ends with nothing stored, nothing logged and
        // no event.
        URL url = S3Manager.generatePreSignedUrl("prod_consumer_config.json");

        if (url == null)
            return;

        Request request = new Request.Builder().url(url).build();

        try {
            Response response;
            response = client.newCall(request).execute();

            // An unsuccessful HTTP status leaves the previously stored configuration unchanged.
            if (response != null && response.isSuccessful()) {

                if (response.body() != null) {

                    // The body can be read only once, so the text is kept and reused both for
                    // parsing and for the posted event.
                    String responceString = response.body().string();
                    Gson gson = new Gson();
                    // If parsing yields null or a nested object is missing, the next dereference
                    // throws; settings written before that point stay in preferences, later ones
                    // keep their old values, and the catch block logs it.
                    AppConfigMain appConfig = gson.fromJson(responceString, AppConfigMain.class);

                    //Store AppConfig to Preferences

                    //Authorization Object
                    SharedPreferenceManager.getInstance().setAuthorizationObjAccessKey(appConfig.getAuthorizationObj().getAccessKey());
                    SharedPreferenceManager.getInstance().setAuthorizationObjRegion(appConfig.getAuthorizationObj().getRegion());
                    SharedPreferenceManager.getInstance().setAuthorizationObjServiceName(appConfig.getAuthorizationObj().getServiceName());

                    //Bucket Object
                    SharedPreferenceManager.getInstance().setBucketObjAccessKey(appConfig.getBucketObj().getAccessKey());
                    SharedPreferenceManager.getInstance().setBucketObjSecretKey(appConfig.getBucketObj().getSecretKey());
                    SharedPreferenceManager.getInstance().setBucketObjRegion(appConfig.getAndroidObj().getRegion());
                    SharedPreferenceManager.getInstance().setBucketObjBucketName(appConfig.getBucketObj().getBucketName());

                    //Api Object
                    SharedPreferenceManager.getInstance().setApiObjApiBaseURL(appConfig.getApiObj().getApiBaseURL());
                    SharedPreferenceManager.getInstance().setApiObjApiVersion(appConfig.getApiObj().getApiVersion());
                    SharedPreferenceManager.getInstance().setXApiBaseURL(appConfig.getApiObj().getxApiKey());

                    //Android Object
                    SharedPreferenceManager.getInstance().setAndroidObjVersion(appConfig.getAndroidObj().getVersion());

                    //Orbitz URL
                    SharedPreferenceManager.getInstance().setOrbitzURL(appConfig.getOrbitzURL());

                    //Terms & policy object
                    SharedPreferenceManager.getInstance().setPrivacyPolicyURL(appConfig.getPrivacyPolicyURL());
                    SharedPreferenceManager.getInstance().setTermsAndConditionsURL(appConfig.getTermsAndConditionsURL());
                    SharedPreferenceManager.getInstance().setSurfReportURL(appConfig.getSurfReportURL());
                    SharedPreferenceManager.getInstance().setFAQUrl(appConfig.getFaqURL());

                    //Events
                    SharedPreferenceManager.getInstance().setEventForKauaiURL(appConfig.getEventForKauaiURL());
                    SharedPreferenceManager.getInstance().setEventForOahuURL(appConfig.getEventForOahuURL());
                    SharedPreferenceManager.getInstance().setEventForMauiURL(appConfig.getEventForMauiURL());
                    SharedPreferenceManager.getInstance().setEventForBigIslandURL(appConfig.getEventForBigIslandURL());

                    //Weather
                    SharedPreferenceManager.getInstance().setWeatherIconBaseURL(appConfig.getWeatherIconBaseURL());

                    //MapZip object
                    SharedPreferenceManager.getInstance().setMapZipURL("KAUAI REVEALED", appConfig.getMapZipInfoForAndroid().getKauaiRevealed());
                    SharedPreferenceManager.getInstance().setMapZipURL("MAUI REVEALED", appConfig.getMapZipInfoForAndroid().getMauiRevealed());
                    SharedPreferenceManager.getInstance().setMapZipURL("OAHU REVEALED", appConfig.getMapZipInfoForAndroid().getOahuRevealed());
                    SharedPreferenceManager.getInstance().setMapZipURL("BIG ISLAND REVEALED", appConfig.getMapZipInfoForAndroid().getBigIslandRevealed());

                    //ProductId
                    SharedPreferenceManager.getInstance().setAllIslandProductID(appConfig.getAllIslandProductID());

                    // The return values are discarded; these calls run only after every setting
                    // above is stored.
                    APIManager.getInstance();
                    AmazonS3Manager.getInstance();

                    String deviceToken = SharedPreferenceManager.getInstance().getPushToken();
                    // Registration runs only when the trimmed device ID is empty and the trimmed
                    // token is not: an ID of "  " with token "abc" registers, while any non-blank
                    // ID skips it. Both getters must return non-null strings, since trim() is
                    // called on each.
                    String deviceId = SharedPreferenceManager.getInstance().getDeviceID();

                    //Register a device when the device is previously not registered & the push token is available
                    if (deviceId.trim().length() <= 0 && deviceToken.trim().length() > 0) {

                        HashMap<String, Object> mixPanelMap = new HashMap<>();
                        mixPanelMap.put(MixPanelEventNameConstant.DEVICE_ID_KEY, deviceId);
                        MixPanelManager.getInstance(this).track("device-registered - API Start", mixPanelMap);
                        // The registration request carries the push token and the base context,
                        // with no response body.
                        APIManager.getInstance().onRegisterDeviceRequestWithoutEnqueue(new EventModel(deviceToken, null, "RegisterDeviceRequest", getBaseContext()));
                    }

                    //Notify subscribed class
                    EventBus.getDefault().post(new EventModel(null, responceString, "configurationResponse", null));
                }
            }

        } catch (Exception e) {
            // Exceptions from the network call, parsing or any preference write end here; nothing
            // is retried until the service is started again.
            LHTLogger.error("Developer", "AppConfigService", "onHandleIntent", "Exception occur", e);
        }
    }

    /**
     * NewApi is suppressed because NotificationChannel exists only from O, and the only caller
     * checks the SDK level first.
     */
    @SuppressLint("NewApi")
    private void startServiceInForeground() {

        //Notification channel id, name & importance
        String NOTIFICATION_CHANNEL_ID = "default";
        String channelName = "default";
        // The "default" channel is shared with push notifications and keeps the importance it is
        // first created with, so it must not be created silent here. This method only runs on O or later.
        int notificationImportance = NotificationManager.IMPORTANCE_DEFAULT;

        //Create channel
        NotificationChannel notificationChannel =
                new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, notificationImportance);
        notificationChannel.setLightColor(Color.BLUE);
        // Private visibility shows the notification on a secure lock screen but hides its content.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        //Post channel
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // If a channel with this ID already exists, no second channel is created; only its name
        // and description can change.
        manager.createNotificationChannel(notificationChannel);

        //Notification builder
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // An ongoing notification cannot be swiped away by the user while the service stays in the
        // foreground.
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("Hawaii Revealed")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();

        //Show the notification & start the service in foreground
        startForeground(2, notification);
    }
}
