package com.garlavia.managers.download.mapCache.mapDownloader;

import com.garlavia.managers.download.mapCache.dataCache.DownloadResource;

/**
 * A row of the map region list: the shown name and its resource.
 */
public class ListItem {
    public String name;
    public DownloadResource downloadResource;
}
