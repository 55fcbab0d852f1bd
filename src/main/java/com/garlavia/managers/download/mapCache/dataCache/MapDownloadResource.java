package com.garlavia.managers.download.mapCache.dataCache;

import com.garlavia.managers.download.mapCache.mapDownloader.SKToolsDownloadItem;

/**
 * One map region of the maps catalogue: its place in the region tree, its name and its sizes.
 */
public class MapDownloadResource extends DownloadResource {

    String parentCode;
    String name;
    long noDownloadedBytes;
    long skmAndZipFilesSize;
    long TXGFileSize;

    public String getParentCode() {
        return parentCode;
    }

    public String getName() {
        return name;
    }

    public long getNoDownloadedBytes() {
        return noDownloadedBytes;
    }

    public long getSkmAndZipFilesSize() {
        return skmAndZipFilesSize;
    }

    public long getTXGFileSize() {
        return TXGFileSize;
    }

    @Override
    public SKToolsDownloadItem toDownloadItem() {
        return new SKToolsDownloadItem(code);
    }
}
