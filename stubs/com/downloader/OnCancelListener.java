// Stand-in for PRDownloader (com.downloader): told on the main thread when a download was cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
