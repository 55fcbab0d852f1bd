/*
 * Realm record of a media file's local state: its name, the island it belongs to and whether it
 * has been downloaded. The four string constants match the field names, so Realm queries can refer
 * to fields without literal strings.
 */
package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LocalMedia extends RealmObject {

    public static final String ID = "id";
    public static final String IS_DOWNLOADED = "isDownload";
    public static final String MEDIA_NAME = "mediaName";
    public static final String ISLAND_ID = "islandID";
    /**
     * Filled from the JSON _id key but not the primary key, so two rows may share an id.
     */
    @SerializedName("_id")
    private String id;
    /**
     * The primary key is mediaName, so each file name has at most one row, whatever its id.
     */
    @PrimaryKey
    private String mediaName;
    private boolean isDownload;
    private String islandID;

    public LocalMedia() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getIslandID() {
        return islandID;
    }

    public void setIslandID(String islandID) {
        this.islandID = islandID;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }


}
