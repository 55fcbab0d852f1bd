package com.garlavia.Models.style;

import io.realm.RealmObject;

/**
 * Display style of a content field: its text colour.
 */
public class StyleModel extends RealmObject {

    private String color;

    public String getColor() {
        return color;
    }
}
