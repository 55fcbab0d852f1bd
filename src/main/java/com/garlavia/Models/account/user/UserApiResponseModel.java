/*
 * Describes a user API reply as Gson reads it: the members from ResponseBaseModel plus one
 * responseData object, reached through a getter and setter.
 */
package com.garlavia.Models.account.user;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.ResponseBaseModel;

public class UserApiResponseModel extends ResponseBaseModel {

    @SerializedName("responseData")
    private ResponseDataModel responseData;

    /**
     * Gson uses this no-argument constructor when it creates an instance.
     */
    public UserApiResponseModel() {
    }

    public ResponseDataModel getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataModel responseData) {
        this.responseData = responseData;
    }

}
