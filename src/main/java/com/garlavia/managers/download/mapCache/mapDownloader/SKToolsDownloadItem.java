package com.garlavia.managers.download.mapCache.mapDownloader;

/**
 * A map region queued for download, with the step (file) its download has reached.
 */
public class SKToolsDownloadItem {

    private final String itemCode;
    private byte currentStepIndex;

    public SKToolsDownloadItem(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setCurrentStepIndex(byte currentStepIndex) {
        this.currentStepIndex = currentStepIndex;
    }
}
