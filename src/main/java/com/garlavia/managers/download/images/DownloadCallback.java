package com.garlavia.managers.download.images;

/**
 * Events of one download, delivered on the main thread. Override the ones needed.
 */
public class DownloadCallback {

    /** The server answered; totalBytes is -1 when it sent no length. */
    public void onStart(int downloadId, long totalBytes) {
    }

    public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
    }

    public void onSuccess(int downloadId, String filePath) {
    }

    /** statusCode is the HTTP status, or 0 when no answer came. */
    public void onFailure(int downloadId, int statusCode, String errMsg) {
    }
}
