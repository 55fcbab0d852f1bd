// Stand-in for the offline map SDK (com.skobbler.ngx): the map package list. This stand-in has no
// package server, so there is no maps JSON to point at.
package com.skobbler.ngx.packages;

public class SKPackageManager {
    private static final SKPackageManager INSTANCE = new SKPackageManager();

    public static SKPackageManager getInstance() {
        return INSTANCE;
    }

    /** No package server here: null, which makes new URL(...) fail with a MalformedURLException. */
    public String getMapsJSONPathForCurrentVersion() {
        return null;
    }
}
