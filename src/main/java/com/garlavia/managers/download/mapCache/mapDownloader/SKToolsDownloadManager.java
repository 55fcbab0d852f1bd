package com.garlavia.managers.download.mapCache.mapDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of map region downloads.
 */
public class SKToolsDownloadManager {

    private final List<SKToolsDownloadItem> queuedDownloads = new ArrayList<>();

    /** Drops every queued download. */
    public void cancelAllDownloads() {
        queuedDownloads.clear();
    }
}
