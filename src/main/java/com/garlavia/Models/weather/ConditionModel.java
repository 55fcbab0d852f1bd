package com.garlavia.Models.weather;

import io.realm.RealmObject;

/**
 * Current condition: code, date, text and temperature, all as text.
 */
public class ConditionModel extends RealmObject {

    private String code;
    private String date;
    private String text;
    private String temp;

    public String getTemp() {
        return temp;
    }
}
