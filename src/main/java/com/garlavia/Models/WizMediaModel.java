/*
 * Realm-stored media record with an id, URL and name. Gson reads the id from the JSON member _id,
 * and Realm uses it as the primary key.
 */
package com.garlavia.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WizMediaModel extends RealmObject {

    @SerializedName("_id")
    @PrimaryKey
    private String id;
    private String mediaURL;
    private String mediaName;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public WizMediaModel() {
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
}
