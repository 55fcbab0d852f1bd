package com.garlavia.Models.map;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.BaseModel;

import java.util.HashMap;

/**
 * Response of the map version call: the available map version of each island, keyed by island
 * id.
 */
public class MapVersionResponseModel extends BaseModel {

    @SerializedName("responseData")
    public HashMap<String, Integer> responseData;
}
