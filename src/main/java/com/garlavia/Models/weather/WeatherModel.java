package com.garlavia.Models.weather;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Weather at a banner's location. The app stamps the island and the banner on it before storing,
 * and the banner's id is the key, so a new reading replaces the banner's old one.
 */
public class WeatherModel extends RealmObject {

    private String islandId;
    @PrimaryKey
    private String bannerMediaModelId;
    private String imageUrl;
    private UnitsModel units;
    private AtmosphereModel atmosphere;
    private WindModel wind;
    private ConditionModel condition;

    public void setIslandId(String islandId) {
        this.islandId = islandId;
    }

    public void setBannerMediaModelId(String bannerMediaModelId) {
        this.bannerMediaModelId = bannerMediaModelId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public UnitsModel getUnits() {
        return units;
    }

    public WindModel getWind() {
        return wind;
    }

    public ConditionModel getCondition() {
        return condition;
    }
}
