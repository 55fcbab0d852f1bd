/*
 * Describes one island background media item, persisted by Realm and filled from JSON by Gson,
 * with an id, a media URL and a media name.
 */
package com.garlavia.Models.island;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * For storing the details of Island Background Media
 *
 */

public class WizIslandBackgroundModel extends RealmObject {

    /**
     * Gson reads this from the JSON "_id" key; as the Realm primary key it identifies the stored
     * object, so Realm holds at most one background per id.
     */
    @PrimaryKey
    @SerializedName("_id")
    private String id;

    private String mediaURL;

    private String mediaName;

    public WizIslandBackgroundModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    public void setMediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    /**
     * Wraps all three fields in quotes and prints a null field as the text null, for example
     * mediaURL='null'.
     */
    @Override
    public String toString() {
        return "WizIslandBackgroundModel{" +
                "id='" + id + '\'' +
                ", mediaURL='" + mediaURL + '\'' +
                ", mediaName='" + mediaName + '\'' +
                '}';
    }
}
