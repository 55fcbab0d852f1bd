package com.garlavia.Models.weather;

import io.realm.RealmObject;

/**
 * Wind values as text; direction holds degrees.
 */
public class WindModel extends RealmObject {

    private String chill;
    private String direction;
    private String speed;

    public String getDirection() {
        return direction;
    }

    public String getSpeed() {
        return speed;
    }
}
