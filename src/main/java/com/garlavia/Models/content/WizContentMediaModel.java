/*
 * Realm-stored record that links a WizMediaModel media item to a content entry; Gson fills it from
 * JSON. It has the same fields as ContentMediaModel except the addedOn and modifiedOn longs, and
 * its media link points to WizMediaModel instead of MediaModel.
 */
package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.WizMediaModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WizContentMediaModel extends RealmObject  {
    /**
     * Primary key from _id; this class is a separate Realm table from ContentMediaModel, so the
     * same id can appear in both.
     */
    @PrimaryKey
    @SerializedName("_id")
    public String id;
    public String templateType;
    public String label;
    public String contentID;
    /**
     * A link to another Realm object, so WizMediaModel must be a Realm model for this record to be
     * stored.
     */
    public WizMediaModel media;
    @SerializedName("__v")
    public int v;
    /**
     * Stored as ints exactly as the JSON sends them, so callers compare numbers rather than
     * booleans.
     */
    public int isDeleted;
    public int isInactive;
    public boolean isFeatured;
    public String appPrimaryKey;

    public WizContentMediaModel() {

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

    public WizMediaModel getMedia() {
        return media;
    }

    public void setMedia(WizMediaModel media) {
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
