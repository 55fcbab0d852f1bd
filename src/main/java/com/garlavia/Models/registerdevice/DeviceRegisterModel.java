package com.garlavia.Models.registerdevice;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.ResponseBaseModel;

/**
 * Response of the device registration; its id is the device ID every later call sends.
 */
public class DeviceRegisterModel extends ResponseBaseModel {

    @SerializedName("responseData")
    private ResponseDataModel responseData;

    public ResponseDataModel getResponseData() {
        return responseData;
    }

    public static class ResponseDataModel {
        @SerializedName("_id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
