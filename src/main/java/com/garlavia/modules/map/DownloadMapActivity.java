/*
 * Gets one island's map zip onto the device and unpacks it. Starting the activity calls
 * downloadMaps. That method skips the download when a zip is already on disk and marked as
 * downloaded, and otherwise fetches the zip with PRDownloader while the bar fills to 90%. In both
 * cases the zip is unpacked by UnZipMapFilesClass on a background thread. Success stores the new
 * map version, closes the screen and posts "mapUpdateSuccess" on EventBus. A failed download or
 * unzip, or the back button, closes the screen and posts "mapUpdatePause". Every path is rebuilt
 * from the island name in SharedPreferenceManager, so all methods agree on the same file.
 */
package com.garlavia.modules.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.garlavia.Models.EventModel;
import com.garlavia.R;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.home.downlaod.Decompress;
import com.garlavia.modules.home.downlaod.DeleteZip;
import com.garlavia.utility.BaseAppCompactActivity;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class DownloadMapActivity extends BaseAppCompactActivity {

    public static final String INTENT_MAP_TITLE = "intentMapTitle";

    /**
     * Holds the Intent that launched this activity, captured in onCreate.
     */
    protected Intent getIntent;

    @BindView(R.id.map_progress)
    ProgressBar map_progress;

    @BindView(R.id.download_percentage_text_view)
    TextView downloadPercentage;

    /**
     * Stays 0 until a download has been started, and pauseCurrentMapsDownload treats 0 as no
     * download.
     */
    int downloadMapId;
    private UnZipMapFilesClass unZipMapFilesObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the setting is already in place while the base class's
        // onCreate runs.
        setThemeEnable(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_map);
        // Binding has to follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        getIntent = getIntent();
        downloadMaps();
    }

    @Override
    public void onBackPressed() {
        // Posts the same event as the failure paths, so listeners handle leaving by back press the
        // same way as a failed download.
        finish();
        EventBus.getDefault().post(new EventModel(null, null, "mapUpdatePause", this));
    }

    void downloadMaps() {

        // The island name decides the zip URL, and a null name would throw here at
        // equalsIgnoreCase.
        String islandName = SharedPreferenceManager.getInstance().getClickedIslandName();
        String url;
        // The match ignores case, so "Maui Revealed" still reads the "MAUI REVEALED" URL.
        if (islandName.equalsIgnoreCase("OAHU REVEALED")) {
            url = SharedPreferenceManager.getInstance().getMapZipURL("OAHU REVEALED");
        } else if (islandName.equalsIgnoreCase("BIG ISLAND REVEALED")) {
            url = SharedPreferenceManager.getInstance().getMapZipURL("BIG ISLAND REVEALED");
        } else if (islandName.equalsIgnoreCase("MAUI REVEALED")) {
            url = SharedPreferenceManager.getInstance().getMapZipURL("MAUI REVEALED");
        } else if (islandName.equalsIgnoreCase("KAUAI REVEALED")) {
            url = SharedPreferenceManager.getInstance().getMapZipURL("KAUAI REVEALED");
        } else {
            // Any unrecognised island name falls back to the Big Island URL.
            url = SharedPreferenceManager.getInstance().getMapZipURL("BIG ISLAND REVEALED");
        }
        String dirPath = getRootDirPath(getApplicationContext());

        // Whitespace is stripped, so "MAUI REVEALED" becomes "MAUIREVEALEDmapZipData.zip".
        // unzipCompressedFile and isMapZipExists must build the same name.
        final String fileName = islandName.replaceAll("\\s","") + "mapZipData"+ ".zip";

        final SharedPreferenceManager sp = SharedPreferenceManager.getInstance();

        // Both checks must pass. A zip file left without a saved download status is downloaded
        // again rather than unpacked.
        if (isMapZipExists() && sp.getStatusOfZipDownload(sp.getClickedIslandId())) {
            // 90 matches the share of the bar that the download stage would have filled.
            map_progress.setProgress(90);
            unZipMapFilesObj = new UnZipMapFilesClass();
            unZipMapFilesObj.execute();
        } else {

            int downloadId = PRDownloader.download(url, dirPath, fileName)
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {
                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(final com.downloader.Progress progress) {
                            // Example: 3 MB of 4 MB gives 75.0, then round(6750)/100 = 67.5. The
                            // bar shows 67 and the text shows "67.5% ".
                            double progressPercent = progress.currentBytes * 100.0 / progress.totalBytes;
                            // Download covers 0-90% of the bar; unzipping takes the rest
                            progressPercent = Math.round(progressPercent * 90) / 100.0;

                            DecimalFormat df = new DecimalFormat("0.0");
                            final String currentProgressPercentage = df.format(progressPercent) + "% ";
                            final double finalProgressPercent = progressPercent;
                            // Widget updates are posted to the UI thread.
                            DownloadMapActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    map_progress.setProgress((int) finalProgressPercent);
                                    downloadPercentage.setText(currentProgressPercentage);
                                }
                            });

                            Log.d("MAP_DOWNLOAD", "download percentage" + currentProgressPercentage);

                        }
                    }).start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            Log.d("MAP_DOWNLOAD", "download complete");
                            //save download status complete in  SP

                            SharedPreferenceManager.getInstance().saveStatusOfZipDownload(sp.getClickedIslandId());
                            unZipMapFilesObj = new UnZipMapFilesClass();
                            unZipMapFilesObj.execute();
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            Log.d("MAP_DOWNLOAD", "download Interrupted " + error.toString());
                            error.isServerError();
                            Toast.makeText(DownloadMapActivity.this, R.string.map_download_failed, Toast.LENGTH_LONG).show();
                            // The screen closes before the event is posted, as on every exit path.
                            finish();
                            EventBus.getDefault().post(new EventModel(null, null, "mapUpdatePause", DownloadMapActivity.this));
                        }
                    });

            // Kept so pauseCurrentMapsDownload can address this download.
            downloadMapId = downloadId;
            // The id is also stored under the island name in shared preferences.
            SharedPreferenceManager.getInstance().setDownloadIDForMapWithIslandName(downloadId, SharedPreferenceManager.getInstance().getClickedIslandName());
        }

    }

    /**
     * Runs on the AsyncTask's background thread. The zip is deleted only after a successful unzip.
     * A failed deletion is just logged and still leads to the map screen. A failed unzip is
     * logged, deletes the zip and leaves this screen.
     */
    private void unzipCompressedFile() {
        String dirPath = getRootDirPath(getApplicationContext());
        String islandName = SharedPreferenceManager.getInstance().getClickedIslandName();

        String fileName = islandName.replaceAll("\\s","") + "mapZipData"+ ".zip";
        // The zip path is rebuilt the same way as in downloadMaps. Every island unpacks into the
        // same "unzipped/" folder.
        String zipFile = dirPath + "/" + fileName;
        String unzipLocation = dirPath + "/unzipped/";

        Decompress decompress = new Decompress(zipFile, unzipLocation);
        if(decompress.unzipCompressedFile()){
            final SharedPreferenceManager sp = SharedPreferenceManager.getInstance();
            // The unzip status is saved before the zip is deleted, so a failed deletion doesn't
            // undo it.
            sp.saveUnzipCompleteStatus(sp.getClickedIslandId());
            DeleteZip deleteZip = new DeleteZip(zipFile);
            if (!deleteZip.doDeletion()) {
                Log.e("ZIP File Status", fileName + " Zip Deletion Failed!");
            } else {
                Log.d("ZIP File Status", fileName + " Zip Deleted Successfully!");
            }
            // This still runs on the background thread, so goToMapScreen's finish and event post
            // are called from there.
            goToMapScreen();

        } else {
            Log.e("ZIP File Status", fileName + " Unzipping Failed!");
            new DeleteZip(zipFile).doDeletion();
            // A Toast must be shown from the UI thread, and this method runs in doInBackground.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DownloadMapActivity.this, R.string.map_download_failed, Toast.LENGTH_LONG).show();
                }
            });
            finish();
            EventBus.getDefault().post(new EventModel(null, null, "mapUpdatePause", this));
        }
    }

    public String getRootDirPath(Context context) {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. When storage is mounted, the first
        // entry of getExternalFilesDirs, the primary external directory, is used. Otherwise
        // internal storage is used.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            return file.getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

    /**
     * Checks only that the file exists, not that it is complete.
     */
    private Boolean isMapZipExists() {
        String dirPath = getRootDirPath(getApplicationContext());
        String islandName = SharedPreferenceManager.getInstance().getClickedIslandName();

        String fileName = islandName.replaceAll("\\s","") + "mapZipData"+ ".zip";
        String zipFileLocation = dirPath + "/" + fileName;

        File file = new File(zipFileLocation);

        return file.exists();
    }

    //Show dialog to confirm pause operation...
    private void showPopupForPause() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle("Download Status");
        dialog.setMessage("Are you sure you want to pause the downloading");
        dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    private void pauseCurrentMapsDownload() {
        // Pauses only a download that has been started and is currently running.
        if (downloadMapId != 0 && com.downloader.Status.RUNNING == PRDownloader.getStatus(downloadMapId)) {
            PRDownloader.pause(downloadMapId);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class UnZipMapFilesClass extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            unzipCompressedFile();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    private void goToMapScreen() {

        String islandID = SharedPreferenceManager.getInstance().getClickedIslandId();
        // Records the island's available map version as its current one, so the version saved
        // always matches the files just unpacked.
        SharedPreferenceManager.getInstance().setCurrentVersionCode(islandID, SharedPreferenceManager.getInstance().getAvailableMapVersion(islandID));
        finish();
        EventBus.getDefault().post(new EventModel(null, null, "mapUpdateSuccess", this));
    }

}
