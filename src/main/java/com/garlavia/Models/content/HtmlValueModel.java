/*
 * Realm-stored pair of strings, inReview and inInfo, keyed by the JSON _id. VisibilityModel stores
 * values under the same two names as booleans, but here they are strings.
 */
package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HtmlValueModel extends RealmObject {
    /**
     * Private, yet Gson and Realm still fill it; it is the primary key, so one row is kept per id.
     */
    @PrimaryKey
    @SerializedName("_id")
    private String id;
    public String inReview;
    public String inInfo;

    public HtmlValueModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInReview() {
        return inReview;
    }

    public void setInReview(String inReview) {
        this.inReview = inReview;
    }

    public String getInInfo() {
        return inInfo;
    }

    public void setInInfo(String inInfo) {
        this.inInfo = inInfo;
    }
}
