/*
 * Turns each incoming GCM push into a system notification, but only when the user has not set
 * notifications to never and has a non-blank session token. onMessageReceived reads the message,
 * island id, title and type from the payload, and sendNotification builds a notification that
 * opens IslandsListActivity with the title and island id as extras. After posting,
 * sendNotification updates the stored notification counter for that island and sends a local
 * broadcast so listeners inside the app can react.
 */
package com.garlavia.managers.gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.islands.IslandsListActivity;

public class GcmPushMessageReceiver extends GcmListenerService {

    private static final String TAG = "GcmPushMessageReceiver";

    @Override
    public void onMessageReceived(String from, Bundle data) {

        Log.e("onMessageReceived", "onMessageReceived");

        String message = data.getString(AppConstant.MESSAGE);
        String islandID = data.getString(AppConstant.ISLANDID_PUSH_KEY);
        String title = data.getString(AppConstant.GCM_URL);
        // The type falls back to info only when the payload has no type key at all.
        String type = "info";
        if (data.containsKey(AppConstant.PUSH_TYPE))
            type = data.getString(AppConstant.PUSH_TYPE);
        String settingStatus = SharedPreferenceManager.getInstance().getNotificationReceiveStatus();
        // Both checks must pass: a status equal to the never_notification_status string suppresses
        // the notification, and so does a session token that is empty after trimming, such as "
        // ".
        if (!settingStatus.equals(getString(R.string.never_notification_status)) && SharedPreferenceManager.getInstance().getUserSessionToken().trim().length() > 0) {
            sendNotification(message, islandID, title, type);
        }
    }

    private void sendNotification(String message, String islandID, String title, String type) {
        String contentText = title;
        Intent intent = new Intent(this, IslandsListActivity.class);

        // The island list screen event is tracked when the notification is built, not when the
        // user opens it.
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.ISLAND_LIST_SCREEN, null);

        intent.putExtra(AppConstant.GCM_URL, title);
        intent.putExtra(AppConstant.ISLAND_ID_KEY, islandID);

        Bitmap icon = null;
        // Every type, unknown ones included, decodes the same plate_notification drawable as the
        // large icon.
        switch (type) {
            case "alert":
                icon = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.plate_notification);
                break;
            case "emergency":
                icon = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.plate_notification);
                break;
            case "info":
                icon = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.plate_notification);
                break;
            case "geoLocation":
                icon = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.plate_notification);
                break;
            default:
                icon = BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.plate_notification);
                break;
        }

        // With CLEAR_TOP, if IslandsListActivity is already in the task, a tap returns to it and
        // closes the activities above it instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each push gets its own request code from the clock. ONE_SHOT lets the pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // Marshmallow and later use notification_icon as the small icon, and older releases use
        // statusbar_notification.
        boolean isM = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id default must match the channel created below, or the notification will
        // not show on Android O and later. The content text is the title, or
        // one_new_notification_message when the title is null or blank.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(isM ? R.drawable.notification_icon : R.drawable.statusbar_notification)
                .setLargeIcon(icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText((title != null && title.trim().length() > 0) ? contentText : getString(R.string.one_new_notification_message))
                .setAutoCancel(true)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setSound(defaultSoundUri).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        // When expanded, the notification shows the full message; when collapsed, it shows only
        // the content text.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        bigTextStyle.bigText(message);
        notificationBuilder.setStyle(bigTextStyle);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists with the same values changes nothing, so it is
        // done on every push to make sure the channel exists before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            String NOTIFICATION_CHANNEL_ID = "default";
            String channelName = "default";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        if (notificationManager != null) {
            // An id taken from the clock gives each push its own notification, so a new push does
            // not replace the previous one.
            int num = (int) System.currentTimeMillis();
            notificationManager.notify(num, notificationBuilder.build());
        }
        // The counter update and the broadcast run even when no notification manager was available
        // and nothing was posted.
        SharedPreferenceManager.getInstance().setNotificationCounter(islandID, false);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(getString(R.string.broadcast_notification_action)));
    }
}
