// Stand-in for the offline map SDK (com.skobbler.ngx): map-version events. This stand-in has no
// version server, so nothing calls them.
package com.skobbler.ngx.versioning;

public interface SKMapVersioningListener {
    void onNewVersionDetected(int newVersion);

    void onMapVersionSet(int mapVersion);

    void onVersionFileDownloadTimeout();

    void onNoNewVersionDetected();
}
