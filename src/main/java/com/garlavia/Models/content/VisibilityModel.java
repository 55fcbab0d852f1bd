/*
 * Realm-stored set of boolean visibility flags for review, info, book, CMS, field app and consumer
 * app, keyed by the JSON _id. Gson fills each flag from the JSON key of the same name, and a
 * missing key leaves that flag false.
 */
package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VisibilityModel extends RealmObject {
    /**
     * Names the primary-key field for Realm queries and matches visibilityId.
     */
    public static String VISIBILITY_ID = "visibilityId";
    /**
     * Primary key from _id, so Realm keeps one set of flags per visibility id.
     */
    @SerializedName("_id")
    @PrimaryKey
    public String visibilityId;
    @SerializedName("inReview")
    public boolean inReview;
    @SerializedName("inInfo")
    public boolean inInfo;
    @SerializedName("book")
    public boolean book;
    @SerializedName("cms")
    public boolean cms;
    @SerializedName("fieldApp")
    public boolean fieldApp;
    @SerializedName("consumerApp")
    public boolean consumerApp;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public VisibilityModel() {
    }

    public String getVisibilityId() {
        return visibilityId;
    }

    public void setVisibilityId(String visibilityId) {
        this.visibilityId = visibilityId;
    }

    public boolean isInReview() {
        return inReview;
    }

    public void setInReview(boolean inReview) {
        this.inReview = inReview;
    }

    public boolean isInInfo() {
        return inInfo;
    }

    public void setInInfo(boolean inInfo) {
        this.inInfo = inInfo;
    }

    public boolean isBook() {
        return book;
    }

    public void setBook(boolean book) {
        this.book = book;
    }

    public boolean isCms() {
        return cms;
    }

    public void setCms(boolean cms) {
        this.cms = cms;
    }

    public boolean isFieldApp() {
        return fieldApp;
    }

    public void setFieldApp(boolean fieldApp) {
        this.fieldApp = fieldApp;
    }

    public boolean isConsumerApp() {
        return consumerApp;
    }

    public void setConsumerApp(boolean consumerApp) {
        this.consumerApp = consumerApp;
    }
}
