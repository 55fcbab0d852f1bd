/*
 * Starts UpdateLocationService on a received broadcast, but only below Android O, and holds a wake
 * lock until the service's onHandleIntent releases it.
 */
package com.garlavia.utility.services;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class AutoStart extends WakefulBroadcastReceiver {


    public AutoStart() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // From O onward nothing is started here, so on those versions the service must be started
        // some other way.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            Intent startServiceIntent = new Intent(context, UpdateLocationService.class);
            startWakefulService(context, startServiceIntent);
        }
    }
}
