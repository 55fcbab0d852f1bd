/*
 * Carries an API response whose "responseData" array Gson fills into a list of island detail
 * models, alongside whatever BaseModel defines.
 */
package com.garlavia.Models.island;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.BaseModel;

import java.util.List;

/**
 * A POJO class for GSON
 *
 */

public class APIIslandModelList extends BaseModel {

    /**
     * Stays null when the response has no responseData key, since neither constructor gives the
     * list a default.
     */
    @SerializedName("responseData")
    public List<WizIslandDetailModel> islandList;

    public APIIslandModelList() {

    }

    public APIIslandModelList(List<WizIslandDetailModel> islandList) {
        this.islandList = islandList;
    }

    public List<WizIslandDetailModel> getIslandList() {
        return islandList;
    }

    public void setIslandList(List<WizIslandDetailModel> islandList) {
        this.islandList = islandList;
    }
}
