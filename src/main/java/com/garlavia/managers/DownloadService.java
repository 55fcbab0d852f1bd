/*
 * Fetches one GPX file per intent: it asks AmazonS3Manager for a one-hour signed GET link to the
 * named object, streams the answer into a ".part" file beside the destination, and renames it into
 * place only after the whole body has been read. IntentService hands intents to onHandleIntent one
 * at a time on its worker thread. Before that, onCreate puts the service in the foreground on
 * Android 8 and later.
 */
package com.garlavia.managers;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.garlavia.managers.amazonS3.AmazonS3Manager;
import com.garlavia.utility.AppUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the GPX track named by the "GPX_FILE_NAME" extra from the media bucket into
 * AppUtility.getDirectoryPath(), where AppUtility.isFileExist finds it. The file appears only once
 * complete. From Android 8 it runs in the foreground with a download notification, as
 * startForegroundService requires.
 */
public class DownloadService extends IntentService {

    /**
     * Channel that the foreground notification posts to; on Android 8 and later it is created in
     * onCreate.
     */
    private static final String CHANNEL_ID = "download";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
            // The id must be nonzero. Posting here, before any intent is handled, meets the
            // startForegroundService requirement.
            startForeground(1, new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download).build());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String fileName = intent == null ? null : intent.getStringExtra("GPX_FILE_NAME");
        // url is null when the extra is missing, when no bucket or keys are stored, or when
        // signing fails; each of these ends quietly on the next line.
        String url = fileName == null ? null : AmazonS3Manager.getInstance().getPreSignedUrl(fileName);
        // A file that is already present is not fetched again.
        if (url == null || AppUtility.isFileExist(fileName)) {
            return;
        }
        File destination = new File(AppUtility.getDirectoryPath(), fileName);
        File part = new File(destination.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // A non-200 answer writes nothing, and the finally block still disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("DownloadService", fileName + ": HTTP " + connection.getResponseCode());
                    return;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                }
            } finally {
                connection.disconnect();
            }
            // The rename runs only after the streams are closed and the connection is dropped, so
            // the destination never holds a partly written body.
            if (!part.renameTo(destination)) {
                Log.e("DownloadService", "Cannot write " + destination);
            }
        } catch (Exception e) {
            // Every failure, including a malformed URL or an I/O error, is only logged, and the
            // intent is not retried.
            Log.e("DownloadService", fileName + ": " + e);
        }
    }
}
