package com.garlavia.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MediaModel extends RealmObject{

    /**
     * Gson fills this from the JSON key _id, and Realm uses it as the primary key. Two media with
     * one id therefore cannot be stored as separate rows.
     */
    @SerializedName("_id")
    @PrimaryKey
    public String id;
    /**
     * These flags are kept as int rather than boolean, so callers compare values instead of
     * testing truth.
     */
    public int isDeleted;
    public int isInactive;
    /**
     * These timestamps are longs, and this class does not fix their unit.
     */
    public long modifiedOn;
    public long addedOn;
    public String URL;
    public String filename;
    public String appPrimaryKey;

    public MediaModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsInactive() {
        return isInactive;
    }

    public void setIsInactive(int isInactive) {
        this.isInactive = isInactive;
    }

    public long getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public long getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(long addedOn) {
        this.addedOn = addedOn;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getAppPrimaryKey() {
        return appPrimaryKey;
    }

    public void setAppPrimaryKey(String appPrimaryKey) {
        this.appPrimaryKey = appPrimaryKey;
    }
}
