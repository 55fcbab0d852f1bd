/*
 * Runs a repeating location task from the service's onCreate. On Android O and later it first
 * promotes the service to the foreground. Each tick posts an UpdateCurrentLocation event on the
 * default EventBus when an API base URL is saved. Each tick also advances a stay record in
 * SharedPreferenceManager. That record covers the saved start time, the day count and the four-day
 * flag, and it is kept only while the current location is within 2500 km of a fixed point and the
 * rating popup is unshown. onHandleIntent does no location work; it only ends the boot receiver's
 * wake lock.
 */
package com.garlavia.utility.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.garlavia.Models.EventModel;
import com.garlavia.Models.location.LocationModel;
import com.garlavia.R;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.utility.AppUtility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Periodically requests a location update and tracks how long the user has
 * stayed near Hawaii for the rating prompt.
 */
public class UpdateLocationService extends IntentService {

    /**
     * This is created in onCreate, so the update loop runs on that thread's looper. onHandleIntent
     * only releases the boot receiver's wake lock.
     */
    private Handler mHandler;
    public UpdateLocationService() {
        super("LocationService");
    }

    public UpdateLocationService(String name) {
        super("LocationService");
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On O and later the service goes foreground before the loop is scheduled, so the ongoing
        // notification is shown from the first tick.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startServiceInForefround();
        }
        // A service's onCreate runs on the main thread, so every updateLocationInvoke call and the
        // preference reads and writes it does also run on the main thread.
        mHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Repeats the location update; 5 minutes unless a saved interval overrides it
                updateLocationInvoke();
                // Default is 300000 ms. A saved value parsed to 1 is read as one hour, giving
                // 3600000 ms. Any other number n is read as n minutes, so 15 gives 900000 ms and 0
                // gives 0 ms, which reposts with no delay.
                int updateTimeInterval = 5 * 60 * 1000;
                String updateTimeIntervalString = SharedPreferenceManager.getInstance().getLocationUpdateTimeInterval();
                if (updateTimeIntervalString != null && !updateTimeIntervalString.equals("")) {
                    int interval = AppUtility.getIntegerFromTrimStringAtSpace(updateTimeIntervalString);
                    if (interval == 1) {
                        updateTimeInterval = interval * 60 * 60 * 1000;
                    } else {
                        updateTimeInterval = interval * 60 * 1000;
                    }
                }
                // Reposting this same runnable keeps the loop alive for the life of the service;
                // nothing in this class removes the callback.
                mHandler.postDelayed(this, updateTimeInterval);


            }
        };
        // The first tick runs after 100 ms, and from then on each tick schedules the next one.
        mHandler.postDelayed(runnable, 100);
    }
    @SuppressLint("NewApi")
    private void startServiceInForefround() {
        // The channel id "default" must match the id passed to the builder below, or the
        // notification has no channel on O and later.
        NotificationChannel channel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        service.createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(this, "default")
                .setOngoing(true)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("Updating your location")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setCategory(Notification.CATEGORY_SERVICE).build();

        // Notification id 2 identifies this ongoing notification while the service stays in the
        // foreground.
        startForeground(2, notification);
    }

    /**
     * The event is posted independently of the stay logic, so the stay record is updated on every
     * tick even when no base URL is saved.
     */
    public void updateLocationInvoke() {
        SharedPreferenceManager sharedPreference = SharedPreferenceManager.getInstance();
        Log.d("WIZPUB_LOGS", "UpdateLocationService : updateLocationInvoke");
        // The event goes out only for a non-blank base URL; for example, "  " trims to length 0,
        // so nothing is posted.
        if (SharedPreferenceManager.getInstance() != null && SharedPreferenceManager.getInstance().getApiObjApiBaseURL() != null &&
                SharedPreferenceManager.getInstance().getApiObjApiBaseURL().trim().length() > 0) {
            EventBus.getDefault().post(new EventModel(null, null, "UpdateCurrentLocation", this));
        }
        // Leaving the range or having shown the popup saves 0 as the start time.
        // saveCurrentTimeStampInSharedPrefrence reads 0 as "no stay recorded", so the next
        // in-range tick starts over at day 1. The saved day count is not reset here.
        if (getCurrentLocationIfItsInHawaii() && !SharedPreferenceManager.getInstance().getIsRatingPopupShownToUser()) {
            saveCurrentTimeStampInSharedPrefrence();
        } else {
            Long currentTime = new Long(0);
            SharedPreferenceManager.getInstance().saveInitialTimeForRating(currentTime);
        }
        //Log logic
        Log.d("WIZPUB_LOGS", "getIsRatingPopupShownToUser : " + sharedPreference.getIsRatingPopupShownToUser());
        Log.d("WIZPUB_LOGS", "getIsUserStayMoreThanFourDays : " + sharedPreference.getIsUserStayMoreThanFourDays());
        Log.d("WIZPUB_LOGS", "getNoOfdaysUserSpentWithApp : " + sharedPreference.getNoOfdaysUserSpentWithApp());
    }

    /**
     * A start time of 0 begins a new stay, storing now and a day count of 1. Otherwise the day
     * count is recomputed only when the start date is before today, and the four-day flag is set
     * once at least 4 whole days separate the start date from today. The flag is never cleared
     * here.
     */
    public void saveCurrentTimeStampInSharedPrefrence() {
        Long currentTime = new Long(0);
        boolean isCurrentTimeNotExist = SharedPreferenceManager.getInstance().getInitialTimeForRating().equals(currentTime);
        Log.d("WIZPUB_LOGS", "isCurrentTimeNotExist : " + isCurrentTimeNotExist);
        if (isCurrentTimeNotExist) {
            SharedPreferenceManager.getInstance().saveInitialTimeForRating(System.currentTimeMillis());
            SharedPreferenceManager.getInstance().saveNoOfdaysUserSpentWithApp(1);
        } else {
            int datesDiff = checkInitialDateWithCurrentDate(SharedPreferenceManager.getInstance().getInitialTimeForRating());
            // Date.compareTo returns -1, 0 or 1. -1 means the start date is strictly earlier, so
            // on the first day the saved count stays at 1.
            if (datesDiff == -1) {
                //initial date is before today, so count the days since it, the start day included
                int daysSpent = (int) calculateDays(getDateWithFormat(SharedPreferenceManager.getInstance().getInitialTimeForRating()), getCurrentDate()) + 1;
                // For example, a start on day 10 checked on day 13 gives a calculateDays result of
                // 3, so 4 is saved.
                SharedPreferenceManager.getInstance().saveNoOfdaysUserSpentWithApp(daysSpent);
            }
            Date date1 = getDateWithFormat(SharedPreferenceManager.getInstance().getInitialTimeForRating());
            Log.d("WIZPUB_LOGS", "initialDate : " + date1);
            long noOfDays = calculateDays(date1, getCurrentDate());
            // This is the raw difference without the +1. A start on day 10 sets the flag from day
            // 14, when the saved day count is 5.
            if (noOfDays >= 4) {
                SharedPreferenceManager.getInstance().saveIsUserStayMoreThanFourDays(true);
            }
        }
    }

    /**
     * Both sides are truncated to local midnight, so two times on the same calendar day compare as
     * 0. A null result from getDateWithFormat makes this call throw.
     */
    public int checkInitialDateWithCurrentDate(long initialTime) {
        Date date1 = getDateWithFormat(initialTime);
        Date date2 = getCurrentDate();
        return date1.compareTo(date2);
    }

    public static long calculateDays(Date dateEarly, Date dateLater) {
        // Integer division by 86400000 ms drops partial days, so 47 hours gives 1. The result is
        // negative when dateLater is earlier.
        return (dateLater.getTime() - dateEarly.getTime()) / (24 * 60 * 60 * 1000);
    }

    public Date getCurrentDate() {
        Date currentDate = getDateWithFormat(System.currentTimeMillis());
        Log.d("WIZPUB_LOGS", "getCurrentDate : " + currentDate);
        return currentDate;
    }

    /**
     * Truncates to local midnight by formatting the instant as dd/MM/yyyy in the default time zone
     * and parsing the text back. Any exception returns null instead of a date.
     */
    public static Date getDateWithFormat(long timeInMillis) {
        Date date;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            String dateString = formatter.format(calendar.getTime());
            // this formatter will set time to midnight, so the date should be equal
            formatter = new SimpleDateFormat("dd/MM/yyyy");
            date = formatter.parse(dateString);
        } catch (Exception ee) {
            date = null;
        }
        return date;
    }

    public Boolean getCurrentLocationIfItsInHawaii() {
        Boolean isLocationInHawaii;
        try {
            // Measures the straight-line distance from a fixed reference point to the latest
            // location held by UserLocationManager.
            Location hawaiiLocation = new Location("");
            hawaiiLocation.setLatitude(21.13154);
            hawaiiLocation.setLongitude(-157.24993);
            LocationModel locationModel = UserLocationManager.getInstance().currentLocation();
            Location currentLocation = new Location("");
            currentLocation.setLongitude(locationModel.getLongitude());
            currentLocation.setLatitude(locationModel.getLatitude());

            float distanceInMeters = hawaiiLocation.distanceTo(currentLocation);
            Log.d("WIZPUB_LOGS", "distanceInMeters : " + distanceInMeters);
            // 2.5E06 meters is 2500 km; any distance below that counts as inside.
            isLocationInHawaii = distanceInMeters < 2.5E06F;
            Log.d("WIZPUB_LOGS", "current : " + String.valueOf(isLocationInHawaii));
            return isLocationInHawaii;
        } catch (Exception e) {
            Log.e("WIZPUB_LOGS", "UpdateLocationService : getCurrentLocationIfItsInHawaii " + e.getLocalizedMessage());
        }
        return false;
    }
}
