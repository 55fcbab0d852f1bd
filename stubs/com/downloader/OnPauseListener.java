// Stand-in for PRDownloader (com.downloader): told on the main thread when a download has paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
