/*
 * Runs download tasks on one shared thread pool held by a lazily created singleton. Callers queue
 * a DownloadTaskService with scheduleTask. Those tasks call back in to queue the next page or a
 * retry, so every page of a download runs on this pool. After clearAllTask shuts the pool down,
 * the next getInstance builds a new manager with a fresh pool.
 */
package com.garlavia.managers.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadManager {

    static final String SKIP = "skipValidation";
    static  final String LIMIT = "limit";
    static final String CONTENT_TAG = "content";
    /**
     * Page size: each request asks for this many items, and the offset moves forward by it.
     */
    static final int LIMIT_VAL = 30;
    /**
     * Bundle flag that is true when the server body carries code 401.
     */
    static final String SESSION_EXPIRES_KEY="session_expired";
    static final String DOWNLOAD_FAILED_KEY="download_failed";
    static final String ATTEMPTS="attempts";
    /**
     * Total tries per page, counting the first one. The running count is kept in the Bundle under
     * ATTEMPTS.
     */
    static final int MAX_ATTEMPTS=3;

    /**
     * Bundle keys read by DownloadTaskService. TAG picks the kind of task, and run handles only
     * CHAPTER_TAG.
     */
    public static final String TAG = "tag";
    public static final String CHAPTER_TAG="chapter";
    public static final String DOWNLAOD_ID="id";
    public static final String VERSION_NO="versionNo";
    public static final String CHAPTERNAME="chapterName";
    public static final String CURRENT_VERSION="currentVersion";
    public static final String PLATFORM="platform";
    public static final String ISLAND_ID="islandID";
    public static final String USER_ID="userID";
    public static final String OFFSET="offset";

    private ThreadPoolExecutor executor;
    private static DownloadManager downloadManager = null;

    /**
     * Rebuilds the manager whenever the pool is missing or shut down. The check is repeated inside
     * the synchronized init, so two callers that both see a dead pool build only one new manager.
     */
    public static DownloadManager getInstance() {
        if (downloadManager == null || (downloadManager.executor == null || downloadManager.executor.isShutdown())) {
            init();
        }
        return downloadManager;
    }

    private static synchronized void init() {
        if (downloadManager == null || (downloadManager.executor == null || downloadManager.executor.isShutdown())) {
            downloadManager = new DownloadManager();
        }
    }

    private DownloadManager() {
        initApiService();
    }


    private void initApiService() {
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        // Core size equals the processor count. With an unbounded LinkedBlockingQueue,
        // ThreadPoolExecutor does not start threads beyond the core size, so extra tasks wait in
        // the queue. Idle threads time out after 60 seconds.
        executor = new ThreadPoolExecutor(NUMBER_OF_CORES, 20, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * A task the pool rejects, for example after clearAllTask, is only printed. The handler gets
     * no message for it.
     */
    public void scheduleTask(Bundle data, Handler handler, Context context) {
        try {
            executor.execute(new DownloadTaskService(handler, data, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops queued tasks and interrupts running ones. The executor cannot run tasks after this, so
     * the next getInstance creates a new manager.
     */
    public void clearAllTask() {
        if(executor !=null) {
            executor.getQueue().clear();
            executor.shutdownNow();
        }
    }

}
