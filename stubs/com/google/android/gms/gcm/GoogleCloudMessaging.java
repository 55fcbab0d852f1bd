// Stand-in for Google Play services GCM (com.google.android.gms.gcm): the constants the app uses.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    /** The scope of a token that lets a sender push to this app. */
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
