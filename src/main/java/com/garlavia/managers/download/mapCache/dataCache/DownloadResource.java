package com.garlavia.managers.download.mapCache.dataCache;

import com.garlavia.managers.download.mapCache.mapDownloader.SKToolsDownloadItem;

/**
 * Something that can be downloaded, known by its code, with its download state (0 not queued,
 * 1 queued, 2 downloading, 3 paused).
 */
public abstract class DownloadResource {

    String code;
    byte downloadState;

    public String getCode() {
        return code;
    }

    public byte getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(byte downloadState) {
        this.downloadState = downloadState;
    }

    /** The item the map downloader works on for this resource. */
    public abstract SKToolsDownloadItem toDownloadItem();
}
