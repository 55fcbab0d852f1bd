/*
 * Gson target for the config call: BaseModel's fields plus the responseData object, whose settings
 * ResponseDataModel parses.
 */
package com.garlavia.Models.config;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.BaseModel;

public class ConfigResponseModel extends BaseModel {
    @SerializedName("responseData")
    public ResponseDataModel responseData;

    public ResponseDataModel getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataModel responseData) {
        this.responseData = responseData;
    }

}
