/*
 * Sets up process-wide services when the app starts: multidex, an EventBus subscription, the
 * Branch, caching, location and shared-preference singletons, the download client, a versioned
 * Realm database and Glide's memory use. When a network is up it starts the config service, and a
 * connectivity receiver starts that service again on later changes. As a LocationListener it
 * stores every fix and, at most once every two minutes, posts a userLocationAvailable event and
 * starts the hour-of-access service. Its own subscriber turns that event into a restart of the
 * location service. When the map library initializes, it records the resource paths and copies the
 * bundled GPX assets on a background thread.
 */
package com.garlavia.managers;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.skobbler.ngx.SKMaps;
import com.skobbler.ngx.SKMapsInitializationListener;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.versioning.SKMapVersioningListener;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.config.ConfigResponseModel;
import com.garlavia.managers.amazonS3.AmazonS3Manager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.download.mapCache.dataCache.MapDownloadResource;
import com.garlavia.managers.gcm.GcmTokenRegistrationService;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.managers.service.AppConfigService;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.home.service.HourOfAccessService;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.services.UpdateLocationService;

import io.branch.referral.Branch;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class   AppDelegate extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, SKMapsInitializationListener, SKMapVersioningListener,LocationListener, Callback<ConfigResponseModel> {

    /**
     * Assigned in onCreate only after initializeManagers and initializePRDownloader return, so
     * getApplication yields null before that point.
     */
    private static AppDelegate instance;
    private String mapResourcesDirPath;

    private String mapCreatorFilePath;

    public static String contentIdSelect;

    public static AppDelegate getApplication() {
        return instance;
    }

    public String mapPath;

    /**
     * Static and shared across the process; LinkedHashMap keeps iteration in the order entries
     * were put.
     */
    public static Map<String, MapDownloadResource> allMapResources = new LinkedHashMap<>();

    public static int origamiLevel=0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install loads the secondary dex files here, before onCreate runs and before any
        // class in them is needed.
        MultiDex.install(this);
    }

    public void onCreate() {
        // Subscribing first lets onMessageEvent receive events from the start of onCreate;
        // onTerminate undoes the subscription.
        EventBus.getDefault().register(this);
        super.onCreate();
        // This must run before the Realm migration below, because the migration calls
        // SharedPreferenceManager.getInstance and that depends on createInstance having run inside
        // initializeManagers.
        initializeManagers();
        initializePRDownloader();
        instance = this;


        Realm.init(this);
        // Schema version 1 with a migration. When a file written at version 0 is opened, the
        // migration adds a String field contentDescription to WizContentModel and records in
        // shared preferences that a migration took place.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(1)
                .migration(new RealmMigration() {
                    @Override
                    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

                        Log.e("check", "Old version " + oldVersion + "    " + newVersion);
                        // Access the Realm schema in order to create, modify or delete classes and their fields.
                        RealmSchema schema = realm.getSchema();

                        /************  Migrate to version 1:  ***********/
                        if (oldVersion == 0) {
                            RealmObjectSchema wizContentModelSchema = schema.get("WizContentModel");
                            wizContentModelSchema.addField("contentDescription", String.class);

                            SharedPreferenceManager.getInstance().setMigrateRequired(true);

                        }
                    }
                })
                .build();
        Realm.setDefaultConfiguration(config);
        // Opening the default instance runs the migration if one is needed. It is closed at once
        // because compactRealm only compacts a file that has no open instances.
        Realm realm = Realm.getDefaultInstance();
        realm.close();
        Realm.compactRealm(config);

        // HIGH lets Glide use a larger memory cache and bitmap pool than its default category.
        Glide.get(getApplicationContext()).setMemoryCategory(MemoryCategory.HIGH);

        if(AppUtility.isNetworkAvailable(getApplicationContext())){

            Intent msgIntent = new Intent(getApplicationContext(), AppConfigService.class);
            // From API 26 (O), a service started while the app may be in the background must go
            // through startForegroundService, and older versions use startService. Every service
            // start in this class uses the same split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(msgIntent);
            } else {
                startService(msgIntent);
            }
        }

        networkStateReceiver = new NetworkStateReceiver();
        // Registered at runtime, so it gets connectivity broadcasts only while this process lives.
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public class NetworkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The receiver is an inner class, so it can call the enclosing application's service
            // starters. It only checks that some network is available, not what changed.
            if (getApplicationContext() != null && AppUtility.isNetworkAvailable(getApplicationContext())) {

                Intent msgIntent = new Intent(getApplicationContext(), AppConfigService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(msgIntent);
                } else {
                    startService(msgIntent);
                }
            }
        }
    }
    /**
     * Kept so the same receiver object can later be handed to unregisterReceiver.
     */
    public NetworkStateReceiver networkStateReceiver;


    @Subscribe
    public void onMessageEvent(EventModel eventModel) {

        // Null events are ignored. Others are dispatched by notificationName, and any name other
        // than the two below does nothing.
        if (eventModel == null) {
            return;
        }
        switch (eventModel.notificationName) {
            case "configurationResponse":
                initializeApiManger(eventModel);
                break;

            case "userLocationAvailable":
                // onLocationChanged posts this event, so a throttled location update restarts
                // UpdateLocationService.
                initializeLocationService();
                break;


        }
    }

    private void initializeApiManger(EventModel eventModel) {

        // APIManager is only created once a non-empty API base URL is stored; the event's own
        // fields are never read.
        if (!AppUtility.isEmpty(SharedPreferenceManager.getInstance().getApiObjApiBaseURL())) {
            APIManager.getInstance();
        }
    }

    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so this teardown does
        // not run on a real device.
        CachingManager.getDefaultInstance().closeRealm();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        UserLocationManager.getInstance().destroyLocationListener(this);
        super.onTerminate();
    }

    private void initializeManagers() {
        Branch.enableDebugMode();
        Branch.getAutoInstance(this);
        CachingManager.getDefaultInstance();
        UserLocationManager.getInstance().initiateLocationPreferences(this);
        // createInstance must come before checkForPushToken, which reads the device ID through
        // getInstance.
        SharedPreferenceManager.createInstance(this);
        checkForPushToken();
        initializeLocationService();
    }

    private void initializeSKMap() {
        // initializeSKMaps reports back through onLibraryInitialized, because this class is passed
        // as the listener.
        SKMapSurfaceView.preserveGLContext = false;
        SKMaps.getInstance().initializeSKMaps(this, this);
    }



    private void initializeLocationService() {
        Intent msgIntent = new Intent(this, UpdateLocationService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(msgIntent);
        } else {
            startService(msgIntent);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        unregisterReceiver(networkStateReceiver);
    }

    public void checkForPushToken() {
        String token = SharedPreferenceManager.getInstance().getDeviceID();
        // A registration service is started only when no device ID is stored or it is blank; for
        // example, "  " counts as missing.
        if (token == null || token.trim().isEmpty()) {
            Intent msgIntent = new Intent(this, GcmTokenRegistrationService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(msgIntent);
            } else {
                startService(msgIntent);
            }
        }
    }

    @Override
    public void onLibraryInitialized(boolean b) {
        // On failure nothing is recorded, so mapPath and both path getters stay null.
        if (b) {
            mapPath = SKMaps.getInstance().getMapInitSettings().getMapResourcesPath();

            // Paths are built by plain concatenation, so the resources path must end with a
            // separator for the file to land inside it.
            AppDelegate.getApplication().setMapCreatorFilePath(SKMaps.getInstance().getMapInitSettings().getMapResourcesPath() + "MapCreator/mapcreatorFile.json");
            AppDelegate.getApplication().setMapResourcesDirPath(SKMaps.getInstance().getMapInitSettings().getMapResourcesPath());
            copyOtherResources();
        }
    }

    public void setMapResourcesDirPath(String mapResourcesDirPath) {
        this.mapResourcesDirPath = mapResourcesDirPath;
    }

    public String getMapResourcesDirPath() {
        return mapResourcesDirPath;
    }

    public String getMapCreatorFilePath() {
        return mapCreatorFilePath;
    }

    public void setMapCreatorFilePath(String mapCreatorFilePath) {
        this.mapCreatorFilePath = mapCreatorFilePath;
    }


    @Override
    public void onNewVersionDetected(int newVersion) {

    }

    @Override
    public void onMapVersionSet(int mapVersion) {

    }

    @Override
    public void onVersionFileDownloadTimeout() {

    }

    @Override
    public void onNoNewVersionDetected() {

    }


    /**
     * Time in milliseconds of the last throttled broadcast. Because it starts at 0, the first
     * non-null fix always passes the check.
     */
    private long lastInterval=0;
    @Override
    public void onLocationChanged(Location location) {
        //Update location
        if(location!=null) {

            // Every non-null fix is stored here, whether or not the throttle below lets it
            // through.
            UserLocationManager.getInstance().setUserLocation(location, this);

            long currentTimeStamp = System.currentTimeMillis();
            // 2 * 60 * 1000 = 120000 ms. After a broadcast at t=1,000,000, the next one fires only
            // for a fix after t=1,120,000; fixes in between are stored but trigger nothing else.
            if (currentTimeStamp - lastInterval > 2 * 60 * 1000) {
                lastInterval = currentTimeStamp;
                //Post location availability to the EventBus at most once every 2 minutes.
                EventBus.getDefault().post(new EventModel(null, null, "userLocationAvailable", this));

                Intent msgIntent = new Intent(Intent.ACTION_SYNC, null, this, HourOfAccessService.class);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(msgIntent);
                } else {
                    startService(msgIntent);
                }
            }
        }
    }



    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}

    public Context functionGetApplicationContext(){
        return getApplicationContext();
    }

    private void initS3Manager(){
        AmazonS3Manager.getInstance();
    }

    @Override
    public void onResponse(Call<ConfigResponseModel> call, Response<ConfigResponseModel> response) {

    }

    @Override
    public void onFailure(Call<ConfigResponseModel> call, Throwable t) {

    }

    private void copyOtherResources(){
        final String mapResourcesDirPath = SKMaps.getInstance().getMapInitSettings().getMapResourcesPath();
        // Copying runs on its own thread, so the library-initialized callback returns without
        // waiting for file I/O.
        Thread copyThread = new Thread() {
            public void run() {
                try {
                    File file = new File(mapResourcesDirPath + "GPXTracks");
                    boolean resAlreadyExist = file.exists();
                    // The folder's existence is the only marker. Once GPXTracks exists, assets are
                    // never copied again; a copy that throws removes the folder below.
                    if (!resAlreadyExist) {
                        file.mkdirs();
                        // copies the GPX files from assets directory to GPXTracks folder
                        AppUtility.copyAssetsToFolder(getAssets(),mapResourcesDirPath + "GPXTracks");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // the folder is removed so that the next start copies the tracks again
                    File folder = new File(mapResourcesDirPath + "GPXTracks");
                    // File.delete removes only empty directories, so the files go first. listFiles
                    // returns null when the folder cannot be listed.
                    File[] copied = folder.listFiles();
                    if (copied != null)
                        for (File f : copied) f.delete();
                    folder.delete();
                }
            }
        };
        copyThread.start();
    }

    //PR Downloader intializition
    private void initializePRDownloader(){
        // 600000 ms gives ten-minute connect and read timeouts. Enabling the database lets
        // PRDownloader keep download state so interrupted downloads can resume.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setReadTimeout(600000)
                .setConnectTimeout(600000)
                .setDatabaseEnabled(true)
                .build();

        PRDownloader.initialize(getApplicationContext(), config);
    }

}
