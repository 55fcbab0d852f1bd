/*
 * Shows download progress for the clicked island's map zip, unpacks the zip, then opens the map
 * screen. On creation it sets up the toolbar and theme and calls downloadMaps, which either starts
 * a PRDownloader download or, when a finished zip is already on disk, goes straight to unzipping.
 * Download completion hands off to UnZipMapFilesClass, whose background work calls
 * unzipCompressedFile. On success that opens MapActivity with this screen's intent extras; on
 * failure it closes the screen. Island name, id and download flags come from and go to
 * SharedPreferenceManager, and three methods rebuild the zip path the same way, so they must
 * change together.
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
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.home.downlaod.Decompress;
import com.garlavia.modules.home.downlaod.DeleteZip;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;

import java.io.File;
import java.text.DecimalFormat;

public class ExistingUserMapDownloadActivity extends BaseAppCompactActivity {

    /**
     * Intent extra key for the toolbar title; getTitleFromIntent falls back to a not-available
     * string when it is absent or blank.
     */
    public final static String INTENT_MAP_TITLE = "intentMapTitle";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.map_progress)
    ProgressBar map_progress;
    @BindView(R.id.back_arrow_button)
    ImageView backArrowButton;
    @BindView(R.id.map_background)
    ImageView mapBackground;
    @BindView(R.id.download_percentage_text_view)
    TextView download_percentage_text_view;
    @BindView(R.id.toolbar3)
    Toolbar toolBarObj;
    /**
     * The intent that started this screen, kept so goToMapScreen can pass its extras on to
     * MapActivity.
     */
    protected Intent getIntent;
    /**
     * Stays 0 (the field default) unless downloadMaps starts a download, so
     * pauseCurrentMapsDownload does nothing when the unzip path was taken.
     */
    int downloadMapId;
    private UnZipMapFilesClass unZipMapFilesObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_existing_user_download_map);
        ButterKnife.bind(this);
        // Stored before initializeToolbar, which reads the title from it.
        getIntent = getIntent();
        initializeToolbar();
        backArrowButton.setVisibility(View.VISIBLE);
        toolBarObj.setBackgroundColor(ContextCompat.getColor(this, WizThemeConstant.getThemePrimaryColor()));
        // The toolbar arrow and the system back key both open the same pause dialog instead of
        // leaving at once.
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupForPause();
            }
        });
        mapBackground.setBackgroundResource(WizThemeConstant.getIslandDownloadMapDrawable());
        downloadMaps();
    }

    private void initializeToolbar() {
        setToolBarParent();
        toolbarTitle.setVisibility(View.VISIBLE);
        String title = getTitleFromIntent();
        toolbarTitle.setText(AppUtility.toDisplayCase(title.trim()));
        // Without a support action bar, only the custom title view is set up.
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden so only the custom toolbarTitle view shows the island name.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setTitle("");
        actionBar.setSubtitle("");
    }

    @Override
    protected void setToolBarParent() {
        actionBar = getSupportActionBar();
    }

    private String getTitleFromIntent() {
        String title = getIntent.getStringExtra(INTENT_MAP_TITLE);
        // A null, empty or whitespace-only extra gives the not_available string, so the trim in
        // initializeToolbar never sees null.
        if (title == null || title.trim().length() <= 0) {
            return getString(R.string.not_available);
        }
        return title;
    }


    @Override
    public void onBackPressed() {
        showPopupForPause();
    }


    /**
     * There are two paths, in this order. A complete zip on disk is unzipped, and otherwise the
     * download is started, which continues the partial file of a paused one.
     */
    void downloadMaps() {
        String mapLink;
        String islandName = SharedPreferenceManager.getInstance().getClickedIslandName();
        // Names are matched ignoring case; any name other than these four falls back to the BIG
        // ISLAND REVEALED URL.
        if (islandName.equalsIgnoreCase("OAHU REVEALED")) {
            mapLink = SharedPreferenceManager.getInstance().getMapZipURL("OAHU REVEALED");
        } else if (islandName.equalsIgnoreCase("BIG ISLAND REVEALED")) {
            mapLink = SharedPreferenceManager.getInstance().getMapZipURL("BIG ISLAND REVEALED");
        } else if (islandName.equalsIgnoreCase("MAUI REVEALED")) {
            mapLink = SharedPreferenceManager.getInstance().getMapZipURL("MAUI REVEALED");
        } else if (islandName.equalsIgnoreCase("KAUAI REVEALED")) {
            mapLink = SharedPreferenceManager.getInstance().getMapZipURL("KAUAI REVEALED");
        } else {
            mapLink = SharedPreferenceManager.getInstance().getMapZipURL("BIG ISLAND REVEALED");
        }

        String dirPath = getRootDirPath(getApplicationContext());
        // Whitespace is stripped from the name as stored, e.g. "MAUI REVEALED" gives
        // "MAUIREVEALEDmapZipData.zip"; isMapZipExists and unzipCompressedFile build the same
        // name.
        String fileName = islandName.replaceAll("\\s", "") + "mapZipData.zip";
        final SharedPreferenceManager sp = SharedPreferenceManager.getInstance();

        // A zip on disk is not enough by itself: the saved download status tells a finished zip
        // apart from a partial one left by a pause. The bar jumps to 90 because the download part
        // fills at most 90%.
        if (isMapZipExists() && sp.getStatusOfZipDownload(sp.getClickedIslandId())) {
            map_progress.setProgress(90);
            unZipMapFilesObj = new UnZipMapFilesClass();
            unZipMapFilesObj.execute();
            return;
        }

        final int downloadId = PRDownloader.download(mapLink, dirPath, fileName)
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
                    public void onProgress(com.downloader.Progress progress) {
                        // Example: 50 of 100 bytes gives 50.0; 50 * 90 rounds to 4500, divided by
                        // 100 gives 45.0, shown as "45.0%" with the bar at 45. Rounding before
                        // dividing keeps two decimals, which the "0.0" format cuts to one.
                        double progressPercent = (progress.currentBytes * 100.0 / progress.totalBytes);
                        // The download fills at most 90% of the progress bar
                        final double percentageToShowInProgress = (double) Math.round(progressPercent * 90) / 100;
                        DecimalFormat df = new DecimalFormat("0.0");
                        final String currentProgressPercentage = df.format(percentageToShowInProgress) + "%";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                map_progress.setProgress((int) percentageToShowInProgress);
                                download_percentage_text_view.setText(currentProgressPercentage);
                            }
                        });
                        Log.d("MAP_DOWNLOAD", "download percentage " + currentProgressPercentage);
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.d("MAP_DOWNLOAD", "download complete");
                        SharedPreferenceManager sp = SharedPreferenceManager.getInstance();
                        // The status is saved before unzipping, so if unzipping is cut off, a
                        // later visit finds a finished zip and skips the download.
                        SharedPreferenceManager.getInstance().saveStatusOfZipDownload(sp.getClickedIslandId());
                        unZipMapFilesObj = new UnZipMapFilesClass();
                        unZipMapFilesObj.execute();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("MAP_DOWNLOAD", "download Interrupted " + error.toString());
                        error.isServerError();
                        // A failed download shows a message and closes the screen without saving
                        // any status, so the next visit starts the download again.
                        Toast.makeText(ExistingUserMapDownloadActivity.this, R.string.map_download_failed, Toast.LENGTH_LONG).show();
                        finish();
                    }
                });

        // The ID is stored per island, as on the other download screens.
        downloadMapId = downloadId;
        SharedPreferenceManager.getInstance().setDownloadIDForMapWithIslandName(downloadId, SharedPreferenceManager.getInstance().getClickedIslandName());
    }

    /**
     * Runs on the UnZipMapFilesClass background thread. It unzips into an "unzipped" folder under
     * the root dir. On success it records the status, removes the zip and opens the map; on
     * failure it removes the zip and closes the screen.
     */
    private void unzipCompressedFile() {
        String dirPath = getRootDirPath(getApplicationContext());
        String islandName = SharedPreferenceManager.getInstance().getClickedIslandName();
        String fileName = islandName.replaceAll("\\s", "") + "mapZipData.zip";
        String zipFile = dirPath + "/" + fileName;
        String unzipLocation = dirPath + "/unzipped/";

        Decompress d = new Decompress(zipFile, unzipLocation);
        if (d.unzipCompressedFile()) {
            SharedPreferenceManager sp = SharedPreferenceManager.getInstance();
            // The unzip status is saved before the zip is deleted; a failed deletion is only
            // logged, and the map still opens.
            sp.saveUnzipCompleteStatus(sp.getClickedIslandId());

            DeleteZip deleteZip = new DeleteZip(zipFile);
            if (!deleteZip.doDeletion()) {
                Log.e("ZIP File Status", fileName + " Zip Deletion Failed!");
            } else {
                Log.d("ZIP File Status", fileName + " Zip Deleted Successfully!");
            }
            goToMapScreen();
        } else {
            Log.e("ZIP File Status", fileName + " Unzipping Failed!");
            // The zip is removed after a failed unzip. Since the check in downloadMaps needs the
            // file to exist, the next visit downloads it again.
            new DeleteZip(zipFile).doDeletion();
            // The toast is posted to the UI thread because this method runs in the background.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ExistingUserMapDownloadActivity.this, R.string.map_download_failed, Toast.LENGTH_LONG).show();
                }
            });
            finish();
        }
    }


    /**
     * Uses the first (primary) external app files directory when external storage is mounted,
     * otherwise the internal files directory; the download, the existence check and the unzip all
     * depend on this same choice.
     */
    public String getRootDirPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            return file.getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

    private Boolean isMapZipExists() {
        String dirPath = getRootDirPath(getApplicationContext());
        String islandName = SharedPreferenceManager.getInstance().getClickedIslandName();
        String fileName = islandName.replaceAll("\\s", "") + "mapZipData.zip";
        String zipFileLocation = dirPath + "/" + fileName;
        File file = new File(zipFileLocation);
        return file.exists();
    }

    private void showPopupForPause() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Not cancelable, so touching outside does not dismiss it and the user must pick an
        // answer.
        dialog.setCancelable(false);
        dialog.setTitle("Download Status");
        dialog.setMessage("Are you sure you want to pause the downloading");
        dialog.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The download is paused before the screen closes. A later visit starts
                        // it again, continuing the partial file.
                        pauseCurrentMapsDownload();
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            // Cancel only closes the dialog; the download keeps running.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

        AlertDialog alert = dialog.create();
        alert.show();
    }

    private void pauseCurrentMapsDownload() {
        if (downloadMapId != 0) {
            PRDownloader.pause(downloadMapId);
        }
    }

    private void goToMapScreen() {
        String islandID = SharedPreferenceManager.getInstance().getClickedIslandId();
        // Once unzipping has succeeded, the island's available map version is recorded as its
        // current version.
        SharedPreferenceManager.getInstance().setCurrentVersionCode(islandID, SharedPreferenceManager.getInstance().getAvailableMapVersion(islandID));
        Intent intent = new Intent(getApplicationContext(), MapActivity.class);
        // Extras from the starting intent, including the title, are passed on to MapActivity.
        intent.putExtras(getIntent);
        startActivity(intent);
        // Finishing here keeps this screen out of the back stack, so back from the map does not
        // return to it.
        finish();
    }

    /**
     * Moves unzipCompressedFile off the main thread; that method itself opens the next screen or
     * finishes this one.
     */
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


}
