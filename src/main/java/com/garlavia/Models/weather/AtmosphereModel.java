package com.garlavia.Models.weather;

import io.realm.RealmObject;

/**
 * Atmosphere values as text. Stored with the weather; nothing reads them yet.
 */
public class AtmosphereModel extends RealmObject {

    private String humidity;
    private String pressure;
    private String rising;
    private String visibility;
}
