/*
 * Runs one island's download screen in three stages: chapter content, then images, then the
 * offline map zip. Chapter tasks report back through handleMessage. When the count of outstanding
 * chapters reaches zero, images are fetched in batches of at most 35 through presigned URLs. When
 * no undownloaded image is left, the map zip is downloaded with PRDownloader, unzipped on a
 * background task, and the screen is marked complete. Stage flags and IDs are kept in
 * SharedPreferenceManager so a later launch can skip finished work, while Realm holds chapter
 * records and per-image isDownload flags. Network checks, a connectivity receiver and several
 * retry dialogs restart the flow, and onDestroy cancels or pauses all running work.
 */
package com.garlavia.modules.home.downlaod;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.garlavia.Models.banner.WizBannerMediaModel;
import com.garlavia.Models.chapters.APIChapterListModel;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.chapters.WizChapterDownloadDetail;
import com.garlavia.Models.content.LocalMedia;
import com.garlavia.Models.island.WizIslandDetailModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.AppDelegate;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.amazonS3.AmazonS3Manager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.download.images.DownloadCallback;
import com.garlavia.managers.download.images.DownloadManager;
import com.garlavia.managers.download.images.DownloadRequest;
import com.garlavia.managers.download.images.Priority;
import com.garlavia.managers.download.mapCache.dataCache.DownloadResource;
import com.garlavia.managers.download.mapCache.dataCache.MapDownloadResource;
import com.garlavia.managers.download.mapCache.dataCache.MapsDAO;
import com.garlavia.managers.download.mapCache.mapDownloader.ListItem;
import com.garlavia.managers.download.mapCache.mapDownloader.SKToolsDownloadItem;
import com.garlavia.managers.download.mapCache.mapDownloader.SKToolsDownloadManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.account.AccountDashActivity;
import com.garlavia.modules.freepreview.FreePreviewDialog;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.modules.home.offlineMap.MapJsonParserAsync;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.LhtAlertDialog;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.customtextview.GentonaEBDTextView;
import com.garlavia.utility.customtextview.UbuntuRegular;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * It serves as the Handler callback for chapter task results, the Retrofit callback for the
 * chapter list request and the map parser listener. Both map parser callbacks are empty here.
 */
public class DownloadChapterActivity extends BaseAppCompactActivity implements Handler.Callback, retrofit2.Callback<APIChapterListModel>, MapJsonParserAsync.UpdateMapParserListener {
    public static MapsDAO mapsDAO;
    public static Map<String, MapDownloadResource> allMapResources = new LinkedHashMap<>();
    private static final String SESSION_EXPIRES_KEY = "session_expired";
    private static final String DOWNLOAD_FAILED_KEY = "download_failed";
    private static final String HAWAII_CODE = "USHI";
    /**
     * Request code for the Wi-Fi settings screen. onActivityResult matches it and checks the
     * network again when the user comes back.
     */
    private final int WIFI_SETTING = 1201;
    @BindView(R.id.go_to_island)
    Button go_to_island;
    @BindView(R.id.content_progress)
    ProgressBar content_progress;
    @BindView(R.id.map_progress)
    ProgressBar map_progress;
    @BindView(R.id.images_progress)
    ProgressBar images_progress;
    @BindView(R.id.download_status)
    UbuntuRegular download_status;
    @BindView(R.id.island_title)
    GentonaEBDTextView island_title;
    @BindView(R.id.network_status)
    LinearLayout network_status;
    @BindView(R.id.map_background)
    ImageView map_background;
    @BindView(R.id.content_done)
    ImageView content_done;
    @BindView(R.id.image_done)
    ImageView image_done;
    @BindView(R.id.map_done)
    ImageView map_done;
    @BindView(R.id.download_text_web_view)
    WebView downloadTextWebView;
    /**
     * Read from the launching intent and used as the key for chapter, image and preference
     * lookups. The map stage instead reads the clicked island ID and name from preferences.
     */
    private String islandID;
    /**
     * Opened in onActivityLaunched and closed last in onDestroy. Several methods reopen the
     * default instance if this is null, and all writes through it are posted to the main thread.
     */
    private Realm realm;
    private Handler handler;
    /**
     * Loaded in startDownloadingChapterAndImages. startChapterDownloading calls indexOf on it, so
     * that method must run first on every path, including the Retrofit success path and retries.
     */
    private List<WizChapterDownloadDetail> wizChapterDownloadDetails;
    /**
     * Built with six threads in onActivityLaunched. onDestroy cancels it, releases it and sets it
     * to null, which the batch task checks before queuing.
     */
    private DownloadManager imageDownloader;
    /**
     * Set only by onSessionExpired. While it is true, handleMessage ignores every chapter result.
     */
    private boolean isHomeScreen = false;


    /**
     * PRDownloader ID of the map zip download. Zero means no map download was started on this
     * screen, so both pause helpers do nothing.
     */
    int downloadMapId;
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Number of chapter tasks scheduled and not yet reported. startChapterDownloading raises it
     * once per scheduled chapter, and handleMessage lowers it once per saved chapter. Reaching
     * zero or below starts the image stage.
     */
    private int countChapterDownloaded = 0;
    /**
     * Every LocalMedia row of the island, downloaded or not. Its size is the image bar maximum,
     * and requestImageDownloadChunk subtracts the pending count from it to set progress.
     */
    private RealmResults<LocalMedia> mediaList;
    /**
     * Maps image downloader task IDs to the media of the current batch. The batch task adds
     * entries and the download callbacks remove them, hence the synchronized wrapper. An empty map
     * means the batch has drained.
     */
    private Map<Integer, LocalMedia> downloadImages = Collections.synchronizedMap(new HashMap<Integer, LocalMedia>());
    /**
     * CONNECTIVITY_ACTION is a sticky broadcast, so registering the receiver delivers the current
     * state at once. That first delivery is ignored because onActivityLaunched already checks the
     * network itself.
     */
    private boolean isFirst = true;
    /**
     * Kept so that a repeated back press dismisses the previous confirmation before a new one is
     * shown.
     */
    private AlertDialog cancelDialog;
    /**
     * Kept so that only one failure dialog is on screen at a time.
     */
    private AlertDialog contentFailedDialog;
    /**
     * The current image batch task. It is cancelled before a new one starts, and its FINISHED
     * status is one of the two conditions in requestNextChunkIfIdle.
     */
    private CreatePreSignedUrl createPreSignedTask;
    /**
     * Kept so the network receiver can dismiss the no-network dialog when the connection comes
     * back.
     */
    private AlertDialog networkDialog;
    /**
     * The running unzip task, cancelled in onDestroy.
     */
    private UnZipMapFilesClass unZipMapFilesObj;
    private List<ListItem> currentListItems = new ArrayList<>();
    /**
     * Checked for null and cancelled in onDestroy and in the cancel-download dialog.
     */
    private SKToolsDownloadManager downloadManager;
    private Map<Long, Long> downloadChunksMap = new TreeMap<>();
    /**
     * Intent flag. When it is set, or stored for the island in preferences, the map bar is shown
     * full at launch and the map stage is skipped after the images.
     */
    private boolean isBuyAfterPreviewing = false;
    private List<DownloadResource> activeDownloads = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_chapter);
        // Binding must come before onActivityLaunched, which sets text and progress on the bound
        // views.
        ButterKnife.bind(this);
        networkStateReceiver = new NetworkStateReceiver();
        // Unregistered in onDestroy. While registered, every later connectivity change can restart
        // the download flow.
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        onActivityLaunched();
    }

    @Override
    protected void onDestroy() {
        // Background work is stopped before the realm is closed because the batch task, the
        // download callbacks and the unzip path all write through the realm field.
        super.onDestroy();
        unregisterReceiver(networkStateReceiver);
        if (createPreSignedTask != null) {
            createPreSignedTask.cancel(true);
            createPreSignedTask = null;
        }
        if (downloadManager != null) {
            downloadManager.cancelAllDownloads();
            downloadManager = null;
        }
        if (imageDownloader != null) {
            imageDownloader.cancelAll();
            imageDownloader.release();
            imageDownloader = null;
        }
        if (unZipMapFilesObj != null) {
            unZipMapFilesObj.cancel(true);
            unZipMapFilesObj = null;
        }
        // The map zip is paused rather than cancelled, so a later start of the same URL, directory
        // and file name can continue the partial file.
        pauseCurrentDownloadOnDestroy();
        // Drops chapter tasks still queued in the shared chapter downloader, so none report to
        // this closed screen.
        com.garlavia.managers.download.DownloadManager.getInstance().clearAllTask();
        if (realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }

    }

    /**
     * Pauses only when PRDownloader reports the map download as RUNNING. pauseCurrentMapsDownload
     * pauses without that status check.
     */
    private void pauseCurrentDownloadOnDestroy() {
        if (downloadMapId != 0) {
            if (Status.RUNNING == PRDownloader.getStatus(downloadMapId)) {
                PRDownloader.pause(downloadMapId);
            }
        }
    }

    /**
     * Reads the island ID, marks the download as started, opens Realm, stores the cancel-button
     * label, saves banner media and builds the image downloader. It then either shows every stage
     * done or begins the network check that leads to chapter downloading.
     */
    private void onActivityLaunched() {
        downloadTextWebView.setBackgroundColor(Color.TRANSPARENT);
        downloadTextWebView.loadUrl(getString(R.string.download_screen_text_by_author_file_path));
        islandID = getIntent().getStringExtra(AppConstant.ISLAND_ID_KEY);
        SharedPreferenceManager.getInstance().setDownloadStarted(islandID, true);
        isBuyAfterPreviewing = getIntent().getBooleanExtra(FreePreviewDialog.BUY_AFTER_PREVIEWING, false);
        realm = Realm.getDefaultInstance();
        // A preview-or-buy value of 3 stores the preview label, and any other value stores the buy
        // label. startChapterDownloading and downloadIslandImages compare this label to pick their
        // status texts.
        if (SharedPreferenceManager.getInstance().getPreviewOrBuyValue(islandID) == 3) {
            SharedPreferenceManager.getInstance().setCancelButtonForPreview(islandID, getString(R.string.preview_cancel));
        } else {
            SharedPreferenceManager.getInstance().setCancelButtonForPreview(islandID, getString(R.string.buy_cancel));

        }

        WizIslandDetailModel wizIslandDetailModel = CachingManager.getDefaultInstance().getSingleIslandDetailModel(islandID, realm);

        // Banner rows are stored before any image query runs, so the image stage fetches them
        // along with the island's other media.
        saveBannerImage(wizIslandDetailModel);


        island_title.setText(wizIslandDetailModel.getName());
        imageDownloader = new DownloadManager.Builder().
                context(getApplicationContext())
                .threadPoolSize(6)
                .build();


        // In buy-after-preview mode the map was already fetched during the preview, so its bar is
        // shown full and disabled.
        if (isBuyAfterPreviewing || SharedPreferenceManager.getInstance().isBuyAfterPreviewing(islandID)) {
            map_progress.setProgress(100);
            map_done.setVisibility(View.VISIBLE);
            map_done.setEnabled(false);
            map_progress.setEnabled(false);
        }
        // A fully downloaded island needs no network: all bars are filled and
        // onDownloadingComplete enables the Go button at once.
        if (SharedPreferenceManager.getInstance().isCurrentIslandDownloadedCompleted(islandID)) {
            content_progress.setProgress(content_progress.getMax());
            images_progress.setProgress(images_progress.getMax());
            map_progress.setProgress(map_progress.getMax());
            content_done.setVisibility(View.VISIBLE);
            image_done.setVisibility(View.VISIBLE);
            map_done.setVisibility(View.VISIBLE);
            onDownloadingComplete();
        } else {
            checkNetworkAvailable();
        }
    }

    /**
     * Locks the Go button and loads the chapter records. It uses the cached chapter list if
     * present, otherwise it requests the list with this activity as the Retrofit callback;
     * onResponse stores the list and then calls startChapterDownloading.
     */
    private void startDownloadingChapterAndImages() {
        go_to_island.setEnabled(false);
        go_to_island.setAlpha(.5f);
        wizChapterDownloadDetails = realm.where(WizChapterDownloadDetail.class).equalTo("islandId", islandID).findAll();
        WizIslandDetailModel wizIslandDetailModel = CachingManager.getDefaultInstance().getSingleIslandDetailModel(islandID, realm);
        island_title.setText(wizIslandDetailModel.getName());
        List<WizChapterDetailModel> cacheChapterList = CachingManager.getDefaultInstance().getAllChapterListForDownload(islandID, realm);
        // A null or empty cache both mean the list has not been fetched yet, so either one
        // triggers the API request.
        if (cacheChapterList == null || cacheChapterList.isEmpty()) {
            APIManager.getInstance().getChapterListRequest(wizIslandDetailModel, this);
        } else {
            startChapterDownloading();
        }

    }

    /**
     * Common entry for every retry path: no network shows the blocking dialog, any network goes on
     * to the Wi-Fi check.
     */
    private void checkNetworkAvailable() {
        if (AppUtility.isNetworkAvailable(this)) {
            checkWifiState();
        } else {
            showNoNetworkConnection();
        }
    }

    /**
     * Not cancelable, so the user must choose. Retry runs the whole check again, and Close leaves
     * the screen.
     */
    private void showNoNetworkConnection() {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);


        builder1.setTitle(R.string.no_internet_connection_title);
        builder1.setCancelable(false);
        builder1.setMessage(R.string.its_look_like_your_network_connection_message);
        builder1.setPositiveButton(R.string.retry,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        checkNetworkAvailable();
                    }
                }).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //Closing the activity
                finish();
            }
        });
        //Creating dialog box
        networkDialog = builder1.create();
        // Stored so NetworkStateReceiver can dismiss it when the connection returns.
        networkDialog.show();
    }

    /**
     * Exactly one of the network banner and the status text is visible at a time.
     */
    private void showNetworkError(boolean isError) {
        network_status.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        download_status.setVisibility(!isError ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * On a non-Wi-Fi connection the user is asked first. Continue starts the download on the
     * current network anyway.
     */
    private void checkWifiState() {
        if (!AppUtility.isWiFiConnected(getApplicationContext())) {
            showSettingDialog();
        } else
            startDownloadingChapterAndImages();
    }

    /**
     * Settings opens the system Wi-Fi screen for a result, so returning from it rechecks the
     * network. Continue starts downloading straight away.
     */
    private void showSettingDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.turn_on_wifi);
        builder.setCancelable(false);
        builder.setMessage(R.string.we_recommended_to_connecting_to_wifi_message);
        builder.setNegativeButton(R.string.setting_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, WIFI_SETTING);
                    }
                }).setPositiveButton(R.string.continue_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startDownloadingChapterAndImages();
            }
        });
        //Creating dialog box
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked. Any return from the Wi-Fi settings screen runs the full
        // network check again.
        if (requestCode == WIFI_SETTING) {
            checkNetworkAvailable();
        }
    }

    /**
     * Until the island is marked completed, leaving asks for confirmation. After completion it
     * closes directly.
     */
    @Override
    public void onBackPressed() {
        if (!SharedPreferenceManager.getInstance().isCurrentIslandDownloadedCompleted(islandID))
            showCancelDownloadDailog();
        else
            finish();
    }

    /**
     * Yes stops the map downloads, clears the shared map resource cache, resets the cancel label,
     * marks the island not downloaded, pauses the map zip and closes. The negative button only
     * dismisses.
     */
    private void showCancelDownloadDailog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {

            cancelDialog.dismiss();
        }
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

        builder.setTitle(R.string.cancel_download);
        builder.setCancelable(false);
        builder.setMessage(R.string.are_you_sure_you_want_pause_the_downloading);
        builder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (downloadManager != null) {
                            downloadManager.cancelAllDownloads();
                        }
                        // With the shared cache set to null, getChildrenOf returns an empty list
                        // until the cache is filled again.
                        AppDelegate.allMapResources = null;
                        if (SharedPreferenceManager.getInstance().getPreviewOrBuyValue(islandID) == 3) {
                            SharedPreferenceManager.getInstance().setCancelButtonForPreview(islandID, getString(R.string.preview_cancel));
                        } else {
                            SharedPreferenceManager.getInstance().setCancelButtonForPreview(islandID, getString(R.string.buy_cancel));

                        }
                        SharedPreferenceManager.getInstance().setCurrentIslandDownloaded(islandID, false);
                        // Pausing keeps the partial zip, so startMapDownload can continue it on
                        // the next visit.
                        pauseCurrentMapsDownload();
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


            }
        });
        //Creating dialog box
        cancelDialog = builder.create();
        cancelDialog.show();

    }

    @Override
    public boolean handleMessage(Message message) {
        Bundle bundle = message.getData();
        // Messages are dropped once the screen is closing (a cancelled download), has moved on for
        // session expiry or the user ID has been cleared. onSessionExpired sets both, so late
        // chapter results do nothing.
        if (isHomeScreen || isFinishing() || SharedPreferenceManager.getInstance().getUserId().equals(""))
            return false;
        if (bundle.getBoolean(SESSION_EXPIRES_KEY)) {
            onSessionExpired();
            return false;
        }
        // A chapter page that kept failing stops the flow here. Retry schedules again the chapters
        // not stored yet.
        if (bundle.getBoolean(DOWNLOAD_FAILED_KEY)) {
            showContentFailedDialog();
            return false;
        }
        // The record stores the chapter's current version, so a later startChapterDownloading
        // skips this chapter unless the server version rises.
        saveDownloadDetail(bundle);
        content_progress.setProgress(content_progress.getProgress() + 1);
        countChapterDownloaded--;
        // For example, with 3 chapters scheduled, the third saved result lowers the count from 1
        // to 0, fills the bar and starts the images.
        if (countChapterDownloaded <= 0) {
            content_progress.setProgress(content_progress.getMax());
            content_done.setVisibility(View.VISIBLE);
            downloadIslandImages();
        }
        return true;
    }

    /**
     * Picks the preview or normal status text, sizes the image bar to all of the island's media,
     * clears any leftover batch entries and asks for the first batch.
     */
    private void downloadIslandImages() {
        if (SharedPreferenceManager.getInstance().getPreviewOrBuyValue(islandID) == 3 || SharedPreferenceManager.getInstance().isCancelButtonForPreview(islandID).equals(getString(R.string.preview_cancel)))
            download_status.setText(R.string.image_downloading_for_preview);
        else
            download_status.setText(R.string.image_downloading);
        mediaList = realm.where(LocalMedia.class).
                equalTo("islandID", islandID)
                .findAll();
        int mediaSize = mediaList.size();
        images_progress.setMax(mediaSize);
        images_progress.setSecondaryProgress(mediaSize);
        images_progress.setProgress(0);

        downloadImages.clear();
        requestImageDownloadChunk();

    }


    /**
     * Each call handles one batch. It reads the island's media still flagged as not downloaded,
     * checks free space, and starts a background task for up to 35 of them. When none are left, it
     * moves on to the map stage or completion.
     */
    private void requestImageDownloadChunk() {
        go_to_island.setEnabled(false);
        go_to_island.setAlpha(.5f);
        final RealmResults<LocalMedia> downloadedMediaList = realm.where(LocalMedia.class).
                equalTo("islandID", islandID).
                equalTo("isDownload", false)
                .findAll();
        if (downloadedMediaList.size() > 0) {
            // require at least 100 MB of free internal storage
            if (getInternalAvailableSpace() >= 104857600L) {
                image_done.setVisibility(View.GONE);
                // Progress counts media already done. For example, 100 media with 70 pending sets
                // the bar to 30.
                images_progress.setProgress(mediaList.size() - downloadedMediaList.size());
                // copyFromRealm gives detached copies. The background task can read them off the
                // main thread, which managed objects of this realm do not allow.
                List<LocalMedia> localMediaList = realm.copyFromRealm(downloadedMediaList.subList(0, downloadedMediaList.size() <= 35 ? downloadedMediaList.size() : 35));
                // Only one batch task is kept. The new task's status is what
                // requestNextChunkIfIdle checks.
                if (createPreSignedTask != null) {
                    createPreSignedTask.cancel(true);
                    createPreSignedTask = null;
                }
                createPreSignedTask = new CreatePreSignedUrl(localMediaList);
                // The thread-pool executor keeps this task from waiting behind work on AsyncTask's
                // default serial executor, such as the unzip task.
                createPreSignedTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // The image stage stops here, and the dialog's OK closes the screen.
                showLowStorageAlertDialog();
            }

        } else {
            images_progress.setProgress(images_progress.getMax());
            image_done.setVisibility(View.VISIBLE);
            // Buy-after-preview skips the map and finishes at once. Otherwise an already unzipped
            // map only updates the UI, and a missing one starts the zip download.
            if (!isBuyAfterPreviewing && !SharedPreferenceManager.getInstance().isBuyAfterPreviewing(islandID)) {
                if (SharedPreferenceManager.getInstance().getUnzipCompleteStatus(
                        SharedPreferenceManager.getInstance().getClickedIslandId())) {
                    updateMapCompleteUi();
                } else {
                    startMapDownload();
                }
            } else {
                onDownloadingComplete();
            }

        }
    }

    /**
     * Writes one chapter record marked downloaded with the version it now holds. A bundle without
     * an ID saves nothing, although handleMessage still counts it.
     */
    private void saveDownloadDetail(Bundle b) {
        String chapterId = b.getString("id");
        if (chapterId == null)
            return;
        long downloadVersion = b.getLong("currentVersion");
        final WizChapterDownloadDetail downloadDetail = new WizChapterDownloadDetail();
        downloadDetail.setChapterID(chapterId);
        downloadDetail.setIslandId(islandID);
        downloadDetail.setIsDownloaded(true);
        downloadDetail.setLastDownloadVersion(downloadVersion);
        if (realm == null)
            realm = Realm.getDefaultInstance();
        // The transaction runs on a Realm background thread. copyToRealmOrUpdate replaces any
        // stored record with the same primary key, so a re-downloaded chapter keeps a single
        // record with the newer version.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(downloadDetail);
            }
        });

    }

    /**
     * The cleared user ID is what handleMessage tests, so chapter results that arrive later are
     * ignored. The clear-task flags remove this screen from the back stack.
     */
    private void onSessionExpired() {
        isHomeScreen = true;
        SharedPreferenceManager.getInstance().saveUserId("");
        SharedPreferenceManager.getInstance().saveUserSessionToken("");
        SharedPreferenceManager.getInstance().clearNotificationLogoutPreference();
        Intent i = new Intent(this, AccountDashActivity.class);
        i.putExtra("isSessionExpired", true);
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.ACCOUNT_DASH_SCREEN, null);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra(AccountDashActivity.COMING_FOR_SESSION_EXPIRED, true);
        startActivity(i);
    }

    /**
     * Records whether the island was downloaded after a purchase (preview-or-buy value 2 or either
     * buy-after-preview flag). It then marks the island downloaded, takes the available map
     * version as current, and opens the dashboard for this island.
     */
    @OnClick(R.id.go_to_island)
    public void onButtonClicked(View view) {
        if (SharedPreferenceManager.getInstance().getPreviewOrBuyValue(islandID) == 2 || isBuyAfterPreviewing || SharedPreferenceManager.getInstance().isBuyAfterPreviewing(islandID))
            SharedPreferenceManager.getInstance().setIslandDownloadedAfterBuy(islandID, true);
        else
            SharedPreferenceManager.getInstance().setIslandDownloadedAfterBuy(islandID, false);

        SharedPreferenceManager.getInstance().setCurrentIslandDownloaded(islandID, true);
        SharedPreferenceManager.getInstance().setCurrentVersionCode(islandID, SharedPreferenceManager.getInstance().getAvailableMapVersion(islandID));
        Intent i = new Intent(this, DashboardActivity.class);
        i.putExtra(AppConstant.ISLAND_ID_KEY, islandID);
        startActivity(i);
        finish();
    }

    /**
     * The stored completion flag lets the next launch skip every stage and lets the back button
     * close the screen without asking.
     */
    private void onDownloadingComplete() {
        go_to_island.setEnabled(true);
        download_status.setText(R.string.download_have_completed);
        go_to_island.setAlpha(1f);
        SharedPreferenceManager.
                getInstance()
                .
                        setCurrentIslandDownloadedCompleted(islandID, true);
    }

    /**
     * Schedules one task per chapter that is new or has a newer version than its stored record,
     * then sets the bar to the chapters already current. If none need fetching, it goes straight
     * to the images.
     */
    private void startChapterDownloading() {
        go_to_island.setEnabled(false);
        go_to_island.setAlpha(.5f);
        // Created on the calling thread's looper, so chapter results reach handleMessage on that
        // thread.
        Handler handler = new Handler(this);
        if (realm == null)
            realm = Realm.getDefaultInstance();
        List<WizChapterDetailModel> cacheChapterList = CachingManager.getDefaultInstance().getAllChapterListForDownload(islandID, realm);
        // A null list returns without any change. An empty list schedules nothing and goes
        // straight to the images below.
        if (cacheChapterList == null)
            return;
        // Clears tasks left from an earlier attempt before this attempt schedules its own, so each
        // chapter is queued once.
        com.garlavia.managers.download.DownloadManager.getInstance().
                clearAllTask();
        // Reset because handleMessage compares this count against zero, and any value left from an
        // earlier attempt would throw off that check.
        countChapterDownloaded = 0;
        content_progress.setMax(cacheChapterList.size());
        content_progress.setSecondaryProgress(cacheChapterList.size());
        content_progress.setProgress(0);
        if (SharedPreferenceManager.getInstance().getPreviewOrBuyValue(islandID) == 3 || SharedPreferenceManager.getInstance().isCancelButtonForPreview(islandID).equals(getString(R.string.preview_cancel)))
            download_status.setText(R.string.downloading_chapter_text_preview);
        else
            download_status.setText(R.string.downloading_chapter_text);
        for (WizChapterDetailModel detailModel : cacheChapterList) {
            // A record built only from the chapter ID is looked up with indexOf, which goes by the
            // record type's equals.
            int index = wizChapterDownloadDetails.indexOf(new WizChapterDownloadDetail(detailModel.getChapterID()));
            WizChapterDownloadDetail wizChapterDownloadDetail = null;
            if (index != -1) {
                wizChapterDownloadDetail = wizChapterDownloadDetails.get(index);
            }
            detailModel.setWizChapterDownloadDetail(wizChapterDownloadDetail);
            // For example, a stored version of 4 skips a chapter at version 4. A chapter at
            // version 5 is scheduled with versionNo 4 and currentVersion 5.
            if (wizChapterDownloadDetail != null && detailModel.getVersionNo() <= wizChapterDownloadDetail.getLastDownloadVersion()) {
                continue;
            }
            Bundle bundle = new Bundle();
            countChapterDownloaded++;

            bundle.putString("tag", "chapter");
            bundle.putString("id", detailModel.getChapterID());
            // Zero marks a chapter never downloaded before.
            bundle.putLong("versionNo", wizChapterDownloadDetail == null ? 0 : wizChapterDownloadDetail.getLastDownloadVersion());
            bundle.putLong("currentVersion", detailModel.getVersionNo());
            bundle.putString("chapterName", detailModel.getChapterName());
            bundle.putString("islandID", detailModel.getIslandID());
            bundle.putString("platform", "ANDROID");
            bundle.putString("userID", SharedPreferenceManager.getInstance().getUserId());
            com.garlavia.managers.download.DownloadManager.getInstance().
                    scheduleTask(bundle, handler, this);
        }
        // With nothing scheduled, handleMessage will never be called, so the image stage has to
        // start here.
        if (countChapterDownloaded == 0) {
            content_progress.setProgress(content_progress.getMax());
            content_done.setVisibility(View.VISIBLE);
            downloadIslandImages();
        } else {
            go_to_island.setEnabled(false);
            go_to_island.setAlpha(.5f);
            // For example, 10 chapters with 3 scheduled start the bar at 7.
            content_progress.setProgress(cacheChapterList.size() - countChapterDownloaded);
        }


    }

    /**
     * A usable response is stored in an async transaction, and chapter scheduling starts only in
     * its success callback, because startChapterDownloading reads the list back from Realm. A
     * failed call, empty body or missing list shows the retry dialog.
     */
    @Override
    public void onResponse(final Call<APIChapterListModel> call, final Response<APIChapterListModel> response) {
        if (response != null && response.isSuccessful() && response.body() != null && response.body().getChapterList() != null) {
            if (realm == null)
                realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    List<WizChapterDetailModel> wizChapterDetailModels = response.body().getChapterList();
                    realm.copyToRealmOrUpdate(wizChapterDetailModels);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    startChapterDownloading();
                }
            });
        } else {
            showContentFailedDialog();
        }
    }

    /**
     * Adds a LocalMedia row flagged not downloaded for each banner media name not already stored,
     * so the image stage downloads it. Existing rows keep their download flag. A null model or an
     * empty banner list returns before any transaction starts.
     */
    private void saveBannerImage(WizIslandDetailModel wizIslandDetailModel) {
        if (wizIslandDetailModel == null || wizIslandDetailModel.getBannerMedia() == null || wizIslandDetailModel.getBannerMedia().size() <= 0) {
            return;
        }
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        // A synchronous transaction on the main thread, so the rows exist before the image stage
        // queries them.
        realm.beginTransaction();
        for (WizBannerMediaModel wizBannerMediaModel : wizIslandDetailModel.getBannerMedia()) {
            // Banner entries with no media or no media name are skipped and never become download
            // rows.
            if (wizBannerMediaModel.getMedia() == null || wizBannerMediaModel.getMedia().getMediaName() == null) {
                continue;
            }
            LocalMedia media = realm.where(LocalMedia.class).equalTo("mediaName", wizBannerMediaModel.getMedia().getMediaName()).findFirst();
            if (media == null) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setId(wizBannerMediaModel.getId());
                localMedia.setIslandID(wizIslandDetailModel.getId());
                localMedia.setMediaName(wizBannerMediaModel.getMedia().getMediaName());
                localMedia.setDownload(false);
                realm.copyToRealmOrUpdate(localMedia);
            }
        }
        realm.commitTransaction();
    }

    /**
     * Network or parse failures of the chapter list request share the same retry dialog as bad
     * responses.
     */
    @Override
    public void onFailure(Call<APIChapterListModel> call, Throwable t) {
        showContentFailedDialog();
    }

    /**
     * Retry runs the network check again. Chapters already saved are then skipped by the version
     * check, so only the missing ones are fetched again.
     */
    private void showContentFailedDialog() {
        // Retrofit may report failure after the activity is finishing. Showing a dialog on a
        // finished activity would fail.
        // Several chapters failing together show one dialog.
        if (isFinishing() || isDestroyed() || (contentFailedDialog != null && contentFailedDialog.isShowing()))
            return;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);


        builder1.setTitle(R.string.download_failed_title);
        builder1.setCancelable(false);
        builder1.setMessage(R.string.failed_to_download_chapter_content_message);
        builder1.setPositiveButton(R.string.retry,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        checkNetworkAvailable();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        //Creating dialog box
        contentFailedDialog = builder1.create();
        contentFailedDialog.show();
    }

    /**
     * Connectivity changes after registration come here. On a connection, it hides the banner,
     * closes the no-network dialog and restarts the whole flow from the chapter stage without the
     * Wi-Fi prompt. On a loss, it only shows the banner.
     */
    public class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFirst) {
                isFirst = false;
                return;
            }
            if (AppUtility.isNetworkAvailable(context)) {
                showNetworkError(false);
                if (networkDialog != null && networkDialog.isShowing())
                    networkDialog.dismiss();
                startDownloadingChapterAndImages();
            } else {
                showNetworkError(true);
            }
        }
    }

    /**
     * Handles one batch off the main thread. Media with no name or a file already on disk are
     * marked done on the main thread. The rest get a presigned URL and are queued on the image
     * downloader, with the task ID and media recorded in downloadImages.
     */
    @SuppressLint("StaticFieldLeak")
    class CreatePreSignedUrl extends AsyncTask<Void, Void, Void> {

        List<LocalMedia> downloadedMediaList;

        CreatePreSignedUrl(List<LocalMedia> downloadedMediaList) {
            this.downloadedMediaList = downloadedMediaList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            File file = AppUtility.saveImagesInInternalStorage(DownloadChapterActivity.this);
            // The field is read once into a local, because onDestroy can set it to null while this
            // loop runs.
            DownloadManager downloader = imageDownloader;
            if (downloader == null)
                return null;
            // Creates the image directory before any download is pointed into it.
            if (!file.exists()) {
                file.mkdirs();
            }


            for (final LocalMedia media : downloadedMediaList) {
                File checkFile = UtilMethod.getInstance().getLocalImageFile(media.getMediaName());
                // These items are not queued, so they never get a callback. If a whole batch is
                // like this, onPostExecute finds the map empty and asks for the next batch. The
                // flag updates posted here run on the main thread before onPostExecute, so the
                // next query no longer returns them.
                if (media.getMediaName() == null || media.getMediaName().trim().length() <= 0 || (checkFile != null && checkFile.exists())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            media.setDownload(true);
                            if (realm == null)
                                realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(media);
                                }
                            });
                            images_progress.setProgress(images_progress.getProgress() + 1);
                        }
                    });


                    continue;
                }
                String url = AmazonS3Manager.getInstance().getPreSignedUrl(media.getMediaName());
                // A media item with no URL is neither queued nor marked, so it stays pending for a
                // later batch.
                if (url != null && url.length() != 0) {
                    // One retry after two seconds, with progress reported every two seconds. The
                    // file is named by its media name inside the image directory, which is where
                    // getLocalImageFile later finds it.
                    DownloadRequest request = new DownloadRequest.Builder().url(url).retryTime(1)
                            .retryInterval(2, TimeUnit.SECONDS)
                            .progressInterval(2, TimeUnit.SECONDS)
                            .priority(Priority.HIGH)
                            .allowedNetworkTypes(1)
                            .destinationFilePath(new File(file, media.getMediaName()).getPath())
                            .downloadCallback(downloadCallback)
                            .build();
                    // The synchronized wrapper locks on the map itself. Holding that lock across
                    // add and put makes any callback for this task wait in containsKey or remove
                    // until the ID is stored.
                    synchronized (downloadImages) {
                        int taskId;
                        try {
                            taskId = downloader.add(request);
                        } catch (RejectedExecutionException e) {
                            // released in onDestroy
                            return null;
                        }
                        downloadImages.put(taskId, media);
                    }
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (downloadImages.size() == 0) {
                requestImageDownloadChunk();
            }
        }
    }

    /**
     * Success and 404 both count an image as finished, and a 404 marks it downloaded so a missing
     * file is not asked for again. Other failures drop the task without marking it, so the item
     * stays pending for a later batch and the bar does not move.
     */
    private DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onStart(int downloadId, long totalBytes) {
            super.onStart(downloadId, totalBytes);

        }

        @Override
        public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
            super.onProgress(downloadId, bytesWritten, totalBytes);

        }


        @Override
        public void onSuccess(int downloadId, String filePath) {
            super.onSuccess(downloadId, filePath);
            onFileDownloaded(downloadId);
        }

        @Override
        public void onFailure(int downloadId, int statusCode, String errMsg) {
            super.onFailure(downloadId, statusCode, errMsg);
            if (statusCode == 404) {
                onFileDownloaded(downloadId);
            } else {
                downloadImages.remove(downloadId);
                requestNextChunkIfIdle();
            }
        }
    };

    /**
     * The download flag is set on the detached copy, and the write is posted to the main thread,
     * which owns the realm field.
     */
    private void onFileDownloaded(int taskId) {
        if (downloadImages.containsKey(taskId)) {
            final LocalMedia localMedia = downloadImages.get(taskId);
            localMedia.setDownload(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (realm == null)
                        realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            LocalMedia media = realm.copyToRealmOrUpdate(localMedia);
                        }
                    });
                }
            });
            // Removed after the write is posted. If this was the last entry,
            // requestNextChunkIfIdle can then see an empty map.
            downloadImages.remove(taskId);
        }
        // Progress moves even for an ID no longer in the map, such as a 404 already handled. When
        // the map is empty and the batch is fully queued, the next batch of up to 35 is requested.
        images_progress.setProgress(images_progress.getProgress() + 1);
        requestNextChunkIfIdle();
    }

    /**
     * Both conditions are needed. While the batch task is still queuing, the map can be empty for
     * a moment, and the FINISHED check stops a second batch from starting then.
     */
    private void requestNextChunkIfIdle() {
        if (downloadImages.size() == 0 && createPreSignedTask != null
                && createPreSignedTask.getStatus() == AsyncTask.Status.FINISHED) {
            requestImageDownloadChunk();
        }
    }

    /**
     * Returns one list item per shared map resource whose parent code matches and whose code
     * passes AppUtility.isIslandContain. It returns an empty list when the shared cache is null,
     * for example after a cancelled download.
     */
    private List<ListItem> getChildrenOf(final String parentCode) {
        List<ListItem> children = new ArrayList<>();
        if (AppDelegate.allMapResources != null) {
            for (MapDownloadResource mapResource : AppDelegate.allMapResources.values()) {
                if (mapResource.getParentCode().equals(parentCode) &&
                        AppUtility.isIslandContain(mapResource.getCode())) {
                    ListItem listItem = new ListItem();
                    listItem.name = mapResource.getName();
                    listItem.downloadResource = mapResource;
                    children.add(listItem);
                }
            }
        }

        return children;
    }


    @Override
    public void onMapParseSuccess() {
    }

    private List<SKToolsDownloadItem> createDownloadItemsFromDownloadResources(List<DownloadResource> downloadResources) {
        List<SKToolsDownloadItem> downloadItems = new ArrayList<>();
        for (DownloadResource currentDownloadResource : downloadResources) {
            SKToolsDownloadItem currentItem = currentDownloadResource.toDownloadItem();
            if (currentDownloadResource.getDownloadState() == 1) {
                currentItem.setCurrentStepIndex((byte) 0);
            } else {
                if (currentDownloadResource.getDownloadState() == 3 || currentDownloadResource.getDownloadState() == 2) {
                    int downloadStepIndex = SharedPreferenceManager.getInstance().getIntFromPreferences("downloadStepIndex");
                    currentItem.setCurrentStepIndex((byte) downloadStepIndex);
                }
            }
            downloadItems.add(currentItem);
        }
        return downloadItems;
    }


    /**
     * Indexes the current list items by resource code. A later item with a duplicate code replaces
     * the earlier one.
     */
    private void buildCodesMap() {
        for (ListItem item : currentListItems) {
            codesMap.put(item.downloadResource.getCode(), item);
        }
    }

    private Map<String, ListItem> codesMap = new HashMap<>();

    @Override
    public void onMapParseFailed() {
    }

    /**
     * Gives the downloaded share of a map resource's combined file sizes as a truncated whole
     * percent. Null or non-map resources give 0.
     */
    private int getPercentage(DownloadResource downloadResource) {
        int percentage = 0;
        if (downloadResource != null && downloadResource instanceof MapDownloadResource) {
            MapDownloadResource mapDownloadResource = (MapDownloadResource) downloadResource;
            // For example, 30 bytes downloaded of 40 plus 20 gives 30/60 × 100 = 50.
            percentage = (int) ((float) mapDownloadResource.getNoDownloadedBytes() / (float) (mapDownloadResource.getSkmAndZipFilesSize() + mapDownloadResource.getTXGFileSize()) * 100);
        }
        return percentage;

    }

    /**
     * Posted to the main thread because the unzip task calls it from a background thread.
     */
    private void updateMapCompleteUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                map_progress.setProgress(map_progress.getMax());
                map_done.setVisibility(View.VISIBLE);
                onDownloadingComplete();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The completion check runs on every resume, so a map finished while the screen was hidden
        // shows as done on return.
        requestForPermission(true);
        checkForDownloadComplete();
    }

    /**
     * Uses the clicked island ID from preferences. In buy-after-preview mode it waits for the
     * whole island to be marked complete, so a map unzipped during the preview cannot mark the
     * screen done early.
     */
    private void checkForDownloadComplete() {
        String islandID = SharedPreferenceManager.getInstance().getClickedIslandId();
        if (SharedPreferenceManager.getInstance().isBuyAfterPreviewing(islandID) && !SharedPreferenceManager.getInstance().isCurrentIslandDownloadedCompleted(islandID))
            return;
        if (SharedPreferenceManager.getInstance().getUnzipCompleteStatus(islandID))
            updateMapCompleteUi();
    }

    /**
     * Free bytes on the data partition: available blocks times block size. It returns -1 if StatFs
     * throws, which fails the 100 MB check and shows the low-storage dialog.
     */
    public static long getInternalAvailableSpace() {
        long availableSpace = -1L;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory()
                    .getPath());
            // restat reloads the counts, so the result reflects space freed or used since the
            // StatFs was built.
            stat.restat(Environment.getDataDirectory().getPath());
            // Both factors are cast to long before multiplying, so a large partition cannot
            // overflow int. For example, 50,000 blocks × 4096 bytes = 204,800,000, which passes
            // the 104,857,600 limit.
            availableSpace = (long) stat.getAvailableBlocks()
                    * (long) stat.getBlockSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return availableSpace;
    }


    /**
     * OK closes the screen, and the cancel handler does nothing.
     */
    private void showLowStorageAlertDialog() {
        final LhtAlertDialog lhtAlertDialog = new LhtAlertDialog(new LhtAlertDialog.LhtAlertDialogClickListener() {
            @Override
            public void dialogOkClicked(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void dialogCancelClicked(DialogInterface dialog) {

            }
        });
        lhtAlertDialog.showLhtDialog(this, "Insufficient Storage", "This device does not have enough internal space to download \"Wizard Content \".Consider deleting apps content you no longer need and try again", "Ok");
    }

    /**
     * Picks the zip URL key by the clicked island name, ignoring case. Any name outside the four
     * listed uses the same key as the second branch. The local file name is the island name with
     * all whitespace removed plus a fixed suffix, so "Test Island" becomes
     * "TestIslandmapZipData.zip".
     */
    private void startMapDownload() {
        download_status.setText(R.string.map_region_downloading);
        String url;
        String islandName = SharedPreferenceManager.getInstance().getClickedIslandName();
        if (islandName.equalsIgnoreCase("OAHU REVEALED")) {
            url = SharedPreferenceManager.getInstance().getMapZipURL("OAHU REVEALED");
        } else if (islandName.equalsIgnoreCase("BIG ISLAND REVEALED")) {
            url = SharedPreferenceManager.getInstance().getMapZipURL("BIG ISLAND REVEALED");
        } else if (islandName.equalsIgnoreCase("MAUI REVEALED")) {
            url = SharedPreferenceManager.getInstance().getMapZipURL("MAUI REVEALED");
        } else if (islandName.equalsIgnoreCase("KAUAI REVEALED")) {
            url = SharedPreferenceManager.getInstance().getMapZipURL("KAUAI REVEALED");
        } else {
            url = SharedPreferenceManager.getInstance().getMapZipURL("BIG ISLAND REVEALED");
        }

        String dirPath = getRootDirPath(getApplicationContext());
        String fileName = islandName.replaceAll("\\s", "") + "mapZipData.zip";
        SharedPreferenceManager sp = SharedPreferenceManager.getInstance();
        // There are two paths. If the zip was fully downloaded earlier (file present and
        // completion flag saved), the code jumps straight to unzipping at 90%. Otherwise the
        // download is requested with this screen's listeners, which continues the partial file
        // of a paused one.
        if ((isMapZipExists() == true) && (sp.getStatusOfZipDownload(sp.getClickedIslandId()) == true)) {
            // The zip download fills the bar only to 90, so an already complete zip starts the
            // unzip from there.
            map_progress.setProgress(90);
            unZipMapFilesObj = new UnZipMapFilesClass();
            unZipMapFilesObj.execute();
        } else {
            downloadMapId = downloadMap(url, dirPath, fileName);
        }
    }

    /**
     * Starts or continues the map zip through PRDownloader. Progress is scaled into the first 90%
     * of the map bar, completion saves the zip flag and starts the unzip, and any error shows the
     * retry dialog.
     */
    private int downloadMap(String url, String dirPath, String fileName) {
        int downloadId = PRDownloader.download(url, dirPath, fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        Log.d("MAP_DOWNLOAD", "Resumed");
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
                    public void onProgress(Progress progress) {
                        // Integer arithmetic truncates twice. For example, 30 MB of 60 MB gives
                        // 50%, which becomes 45 on the bar.
                        final long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                        // the zip download fills the first 90% of the map progress bar
                        final long progressPercent1 = 90 * progressPercent / 100;
                        final long finalProgressPercent = progressPercent1;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                map_progress.setProgress((int) finalProgressPercent);
                            }
                        });

                        Log.d("MAP_DOWNLOAD", "download percentage" + Long.toString(progressPercent1));
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.d("MAP_DOWNLOAD", "download complete");
                        SharedPreferenceManager sp = SharedPreferenceManager.getInstance();
                        // The flag is saved before unzipping, so if the unzip is interrupted, the
                        // next startMapDownload finds the file and the flag and goes straight to
                        // unzipping.
                        SharedPreferenceManager.getInstance().saveStatusOfZipDownload(sp.getClickedIslandId());
                        unZipMapFilesObj = new UnZipMapFilesClass();
                        unZipMapFilesObj.execute();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("MAP_DOWNLOAD", "error" + error);
                        // Non-server errors only log the download's status. Both kinds show the
                        // same retry dialog.
                        if (!error.isServerError()) {
                            Log.d("ERROR", String.valueOf(PRDownloader.getStatus(downloadMapId)));
                        }
                        showMapFailedDialog();
                    }
                });
        // Stored here so both pause helpers have the ID as soon as the request starts.
        downloadMapId = downloadId;
        // The download ID is stored per island name, as on the other download screens.
        SharedPreferenceManager.getInstance().setDownloadIDForMapWithIslandName(downloadId, SharedPreferenceManager.getInstance().getClickedIslandName());
        return downloadId;
    }

    /**
     * UnZipMapFilesClass uses an AsyncTask to run
     * unzipCompressedFile() on a background thread
     */
    @SuppressLint("StaticFieldLeak")
    public class UnZipMapFilesClass extends AsyncTask<Void, Void, Void> {
        /**
         * Only the unzip runs in the background. unzipCompressedFile posts its own success and
         * failure UI to the main thread.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            unzipCompressedFile();
            return null;
        }

        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);
        }
    }

    /**
     * Rebuilds the zip path the same way startMapDownload and isMapZipExists do, so all three must
     * stay in step. The zip is extracted into an "unzipped" folder beside it.
     */
    private void unzipCompressedFile() {
        String dirPath = getRootDirPath(getApplicationContext());
        String islandName = SharedPreferenceManager.getInstance().getClickedIslandName();
        String fileName = islandName.replaceAll("\\s", "") + "mapZipData.zip";
        String zipFile = dirPath + "/" + fileName;
        String unzipLocation = dirPath + "/unzipped/";

        Log.d("Decompression Log", fileName + " File ready to be decompressed!");
        Decompress decompress = new Decompress(zipFile, unzipLocation);
        boolean decompressionStatus = decompress.unzipCompressedFile();
        if (decompressionStatus == true) {
            SharedPreferenceManager sp = SharedPreferenceManager.getInstance();
            // The unzip-complete flag is what checkForDownloadComplete and
            // requestImageDownloadChunk read to treat the map as done.
            SharedPreferenceManager.getInstance().saveUnzipCompleteStatus(sp.getClickedIslandId());
            DeleteZip deleteZip = new DeleteZip(zipFile);
            boolean deletionResult = deleteZip.doDeletion();
            // A failed deletion is only logged. The map already counts as complete because its
            // flag is saved.
            if (deletionResult == false) {
                Log.e("ZIP File Status", fileName + " Zip Deletion Failed!");
            }
            Log.d("ZIP File Status", fileName + " Zip Deleted Successfully!");
            updateMapCompleteUi();
        } else {
            Log.d("Unzip Status", "Unzipping failed");
            // The zip is removed on failure, so isMapZipExists returns false and a retry downloads
            // it again instead of unzipping the same file.
            new DeleteZip(zipFile).doDeletion();
            showMapFailedDialog();
        }
    }

    /**
     * Posted to the main thread because both the download error listener and the unzip thread call
     * it. Retry runs startMapDownload again, which chooses between unzipping and downloading.
     */
    private void showMapFailedDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed())
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(DownloadChapterActivity.this);
                builder.setTitle(R.string.download_failed_title);
                builder.setCancelable(false);
                builder.setMessage(R.string.map_download_failed);
                builder.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        startMapDownload();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Checks the same path that downloadMap writes and unzipCompressedFile reads.
     */
    private Boolean isMapZipExists() {
        String dirPath = getRootDirPath(getApplicationContext());
        String islandName = SharedPreferenceManager.getInstance().getClickedIslandName();
        String fileName = islandName.replaceAll("\\s", "") + "mapZipData.zip";
        String zipFileLocation = dirPath + "/" + fileName;
        File file = new File(zipFileLocation);
        return file.exists();
    }

    /**
     * Pauses without a status check. It runs only from the cancel confirmation before the screen
     * closes.
     */
    private void pauseCurrentMapsDownload() {
        if (downloadMapId != 0) {
            PRDownloader.pause(downloadMapId);
        }
    }

    public String getRootDirPath(Context context) {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. When storage is mounted, the first
        // app-specific external files directory is used.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            return file.getAbsolutePath();
        } else {
            // Without mounted external storage, map files go to the app's internal files
            // directory.
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }
}
