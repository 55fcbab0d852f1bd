// Stand-in for PRDownloader (com.downloader): the state of a download id.
package com.downloader;

public enum Status {
    QUEUED, RUNNING, PAUSED, COMPLETED, FAILED, UNKNOWN
}
