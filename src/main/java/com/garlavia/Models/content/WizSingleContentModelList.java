/*
 * Gson response wrapper that extends BaseModel and places the JSON "responseData" object into a
 * single WizContentModel.
 */
package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.BaseModel;

public class WizSingleContentModelList extends BaseModel{

    @SerializedName("responseData")
    private WizContentModel wizContentModel;

    public WizContentModel getWizContentModel() {
        return wizContentModel;
    }

    public void setWizContentModel(WizContentModel wizContentModel) {
        this.wizContentModel = wizContentModel;
    }
}
