/*
 * Stores a banner entry as a Realm object, with public fields that Gson fills from JSON and Realm
 * persists. Its id, mapped from _id, is the primary key, and each banner links to a MediaModel and
 * a LocationModel.
 */
package com.garlavia.Models.banner;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.MediaModel;
import com.garlavia.Models.location.LocationModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BannerMediaModel extends RealmObject {

    public String templateType;
    public String contentID;
    public String status;
    /**
     * The JSON key is isFeatured, the field name, not the accessor name.
     */
    public boolean isFeatured;
    public String label;
    /**
     * Realm keeps one object per id, and copying in a second object with the same id throws unless
     * an update-style copy is used.
     */
    @PrimaryKey
    @SerializedName("_id")
    public String id;
    public String heading;
    /**
     * Maps the JSON key __v to v; a missing key leaves 0, as it does for every primitive field
     * here.
     */
    @SerializedName("__v")
    public int v;
    public int isDeleted;
    public int isInactive;
    /**
     * As primitives, these read 0 when the JSON omits them, which cannot be told apart from an
     * explicit 0.
     */
    public long modifiedOn;
    public long addedOn;
    /**
     * Linked objects come from nested JSON objects and stay null when their key is absent.
     */
    public MediaModel media;
    public LocationModel location;
    public String subHeading;
    public String appPrimaryKey;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isFeatured() {
        return this.isFeatured;
    }

    public void setFeatured(boolean featured) {
        this.isFeatured = featured;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public MediaModel getMedia() {
        return media;
    }

    public void setMedia(MediaModel media) {
        this.media = media;
    }

    public LocationModel getLocation() {
        return location;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public String getAppPrimaryKey() {
        return appPrimaryKey;
    }

    public void setAppPrimaryKey(String appPrimaryKey) {
        this.appPrimaryKey = appPrimaryKey;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
}
