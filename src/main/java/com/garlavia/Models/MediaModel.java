/*
 * Describes one stored media file: its identifier, deleted and inactive flags, added and modified
 * timestamps, URL, filename and an app-side key. Realm persists it, keyed on the id that Gson
 * reads from the JSON member _id. As a Parcelable it can also be passed between Android
 * components. A Parcel is read back by position, so writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.garlavia.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MediaModel extends RealmObject implements Parcelable {

    /**
     * Gson fills this from the JSON _id, and Realm uses it as the primary key, so each stored
     * media row needs a distinct value.
     */
    @SerializedName("_id")
    @PrimaryKey
    public String id;
    public int isDeleted;
    public int isInactive;
    public long modifiedOn;
    public long addedOn;
    public String URL;
    public String filename;
    public String appPrimaryKey;

    /**
     * Realm builds instances through this public no-argument constructor.
     */
    public MediaModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MediaModel(Parcel in) {
        id = in.readString();
        isDeleted = in.readInt();
        isInactive = in.readInt();
        modifiedOn = in.readLong();
        addedOn = in.readLong();
        URL = in.readString();
        filename = in.readString();
        appPrimaryKey = in.readString();
    }

    /**
     * Lets Android rebuild single MediaModel objects and arrays of them from a Parcel.
     */
    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new field must be written here and also read in the Parcel constructor at the matching
        // position.
        parcel.writeString(id);
        parcel.writeInt(isDeleted);
        parcel.writeInt(isInactive);
        parcel.writeLong(modifiedOn);
        parcel.writeLong(addedOn);
        parcel.writeString(URL);
        parcel.writeString(filename);
        parcel.writeString(appPrimaryKey);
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
