package com.garlavia.Models.location;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A place sent by the server for an island, a banner or a content item. It has no primary key:
 * it is stored only inside its owner.
 */
public class WizLocationModel extends RealmObject {

    @SerializedName("_id")
    private String id;
    private String address;
    /**
     * Primitive doubles, so an unset coordinate reads 0.0.
     */
    private double latitude;
    private double longitude;

    public WizLocationModel() {
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
