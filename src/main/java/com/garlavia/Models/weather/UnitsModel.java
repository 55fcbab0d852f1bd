package com.garlavia.Models.weather;

import io.realm.RealmObject;

/**
 * The units the weather values are given in, as text (e.g. "C", "km/h").
 */
public class UnitsModel extends RealmObject {

    private String temperature;
    private String distance;
    private String pressure;
    private String speed;

    public String getTemperature() {
        return temperature;
    }

    public String getSpeed() {
        return speed;
    }
}
