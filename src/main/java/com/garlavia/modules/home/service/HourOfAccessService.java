/*
 * Runs as a background job that refreshes the saved location and address, then recomputes a value
 * on every active content record. onHandleIntent reads the current location, reverse-geocodes it,
 * and stores the latitude, longitude and first address line in shared preferences. It then loads
 * the WizContentModel rows that are neither deleted nor inactive, ordered by position, and calls
 * updateCurrentContentValue on each inside one Realm transaction. On Android O and later, onCreate
 * puts the service in the foreground with an ongoing notification before any intent is handled.
 */
package com.garlavia.modules.home.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.location.LocationModel;
import com.garlavia.R;
import com.garlavia.managers.AppDelegate;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class HourOfAccessService extends IntentService {

    public HourOfAccessService(){
        super(HourOfAccessService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The Realm instance is opened for each intent on the worker thread and closed in the
        // finally block, so results from it must not outlive this call.
        Realm realm = Realm.getDefaultInstance();
        try {

            // With no known location the geocoding step is skipped, and the content update below
            // still runs.
            if (UserLocationManager.getInstance().currentLocation() != null) {
                LocationModel locationModel = UserLocationManager.getInstance().currentLocation();
                Geocoder gcd = new Geocoder(AppDelegate.getApplication(), Locale.getDefault());
                try {
                    // Asks for at most one match. The three preferences are written together, and
                    // only when that match has a first address line, so a failed or empty lookup
                    // leaves the earlier saved location untouched.
                    List<Address> addresses = gcd.getFromLocation(locationModel.getLatitude(), locationModel.getLongitude(), 1);
                    if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null) {
                        SharedPreferenceManager.getInstance().setLatitude(locationModel.getLatitude());
                        SharedPreferenceManager.getInstance().setLongitude(locationModel.getLongitude());

                        SharedPreferenceManager.getInstance().setAddress(addresses.get(0).getAddressLine(0));

                    }
                } catch (IOException ioEx) {
                    // A geocoder I/O failure is logged and does not stop the content update.
                    Log.d("Error", "Geocoder lookup failed", ioEx);
                }
            }


                RealmQuery<WizContentModel> mapper = realm.where(WizContentModel.class)
                        .equalTo("isDeleted", 0)
                        .equalTo("isInactive", 0);


                RealmResults<WizContentModel> arrayList = mapper.findAllSorted("position", Sort.ASCENDING);

            // All rows are updated in a single transaction, so their changes are committed
            // together.
            if(arrayList!=null&&arrayList.isLoaded()){
                realm.beginTransaction();
                for(WizContentModel wizContentModel:arrayList){
                    wizContentModel.updateCurrentContentValue(realm);
                }
                realm.commitTransaction();
            }
        } catch (Exception ex) {
            Log.d("Error", ex.getLocalizedMessage());

        } finally {
            realm.close();
        }



    }

    /**
     * Registers the default notification channel, which notifications on O and later need, then
     * calls startForeground with a non-zero id, as the platform requires.
     */
    @SuppressLint("NewApi")
    private void startMyOwnForeground(){
        String NOTIFICATION_CHANNEL_ID = "default";
        String channelName = "default";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("Updating your location")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(2, notification);
    }
}
