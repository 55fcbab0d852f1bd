package com.garlavia.managers.gcm;

import android.content.Intent;
import android.os.Build;

import com.google.android.gms.iid.InstanceIDListenerService;

public class GcmInstanceIdListenerService extends InstanceIDListenerService {

    private static final String TAG = "MyInstanceIDLS";

    /**
     * Hands the refresh to GcmTokenRegistrationService, an IntentService, so the work runs off the
     * main thread. From Android O it is started as a foreground service, since the app may be in
     * the background.
     */
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, GcmTokenRegistrationService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
}
