/*
 * Gets the current GCM registration token on a worker thread and saves it to shared preferences
 * when it is new. On Android O and later, onCreate moves the service to the foreground, which is
 * needed because GcmInstanceIdListenerService starts it with startForegroundService.
 * onHandleIntent then fetches the token and passes it to sendRegistrationToServer. As an
 * IntentService it stops itself once the intent is handled, and its foreground notification goes
 * away with it.
 */
package com.garlavia.managers.gcm;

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
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.garlavia.R;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;

public class GcmTokenRegistrationService extends IntentService {
    /**
     * Starts as the stored token and is replaced only by a fresh, non-blank token from InstanceID.
     */
    private String token;
    private String pushToken;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onHandleIntent, so the service is in the foreground before any
        // blocking token work starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        }
    }

    public GcmTokenRegistrationService() {
        super(GcmTokenRegistrationService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // The current token is always requested so a refreshed one replaces the stored one;
            // the stored token is kept only if none is returned. getToken blocks, which is fine
            // on this worker thread.
            token = SharedPreferenceManager.getInstance().getPushToken();
            InstanceID instanceID = InstanceID.getInstance(this);

            String senderId = getString(R.string.sender_id_development_app);
            String freshToken = instanceID.getToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            if (freshToken != null && !freshToken.trim().isEmpty()) {
                token = freshToken;
            }
            sendRegistrationToServer(token);
        } catch (Exception e) {
            Log.d(GcmTokenRegistrationService.class.getSimpleName(), "Failed to complete token refresh", e);
        }
    }

    /**
     * pushToken lives as long as this service instance. A token is saved whenever it differs
     * from the last one saved by this instance.
     */
    private void sendRegistrationToServer(String token) {
        if (token != null && !token.trim().isEmpty() && !token.equals(pushToken)) {
            pushToken = token;
            SharedPreferenceManager.getInstance().savePushToken(pushToken);
        }
    }

    @SuppressLint("NewApi")
    private void startMyOwnForeground(){
        // Uses the same channel id, default, as the push notifications in GcmPushMessageReceiver,
        // so both share one channel.
        String NOTIFICATION_CHANNEL_ID = "default";
        String channelName = "default";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("Updating your location")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        // startForeground needs a non-zero id, and 2 is the id of this ongoing notification.
        startForeground(2, notification);
    }
}
