/*
 * Gson target holding two ids: _id fills id, while the plain id key fills contentID, which alone
 * has accessors.
 */
package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;

public class NonPreviewContentIdModel {

    @SerializedName("_id")
    public String id;

    @SerializedName("id")
    public String contentID;

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }
}
