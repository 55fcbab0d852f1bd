/*
 * Realm-stored record that ties one media item to a content entry; Gson fills it from JSON and it
 * is then written to Realm. The JSON _id is its primary key, so each id maps to one row. Fields
 * are public and also have getter and setter pairs, so the JSON key bindings live only on the
 * annotated fields.
 */
package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.MediaModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContentMediaModel extends RealmObject {
    /**
     * Primary key read from the _id key; Realm requires it to be unique within this table.
     */
    @PrimaryKey
    @SerializedName("_id")
    public String id;
    public String templateType;
    public String label;
    public String contentID;
    /**
     * addedOn and modifiedOn are longs taken as plain numbers from the JSON.
     */
    public long addedOn;
    public long modifiedOn;
    /**
     * A link to another Realm object, so MediaModel must itself be a Realm model for this class to
     * be stored.
     */
    public MediaModel media;
    /**
     * Reads the JSON key __v into the field v.
     */
    @SerializedName("__v")
    public int v;
    /**
     * isDeleted and isInactive are ints exactly as the JSON sends them, not booleans, so callers
     * compare numbers.
     */
    public int isDeleted;
    public int isInactive;
    public boolean isFeatured;
    public String appPrimaryKey;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public ContentMediaModel() {

    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MediaModel getMedia() {
        return media;
    }

    public void setMedia(MediaModel media) {
        this.media = media;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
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

    public boolean isFeatured() {
        return isFeatured;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAppPrimaryKey() {
        return appPrimaryKey;
    }

    public void setAppPrimaryKey(String appPrimaryKey) {
        this.appPrimaryKey = appPrimaryKey;
    }
}
