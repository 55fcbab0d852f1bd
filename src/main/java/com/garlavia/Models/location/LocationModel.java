package com.garlavia.Models.location;

import io.realm.RealmObject;

/**
 * A position of the user, as the location manager builds it from a fix.
 */
public class LocationModel extends RealmObject {

    private String locationId;
    private double longitude;
    private double latitude;
    private String address;

    public LocationModel() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
