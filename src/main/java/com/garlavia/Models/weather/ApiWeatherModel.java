package com.garlavia.Models.weather;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.ResponseBaseModel;

/**
 * Response of the weather call; its payload is the weather stored for the banner.
 */
public class ApiWeatherModel extends ResponseBaseModel {

    @SerializedName("responseData")
    private WeatherModel responseData;

    public WeatherModel getResponseData() {
        return responseData;
    }
}
