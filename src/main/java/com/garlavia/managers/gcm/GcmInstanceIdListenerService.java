package com.garlavia.managers.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class GcmInstanceIdListenerService extends InstanceIDListenerService {

    private static final String TAG = "MyInstanceIDLS";

    /**
     * Hands the refresh to GcmTokenRegistrationService, an IntentService, so the work runs off the
     * main thread.
     */
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, GcmTokenRegistrationService.class);
        startService(intent);
    }
}
