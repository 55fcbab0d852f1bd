package com.garlavia.Models.subscription;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.ResponseBaseModel;
import com.garlavia.Models.SubscriptionModel;

/**
 * Response of the receipt and island-access checks: the user's subscription record for the
 * island (isActive, entityData.islandID), or no responseData when none is found.
 */
public class ReceiptValidationModel extends ResponseBaseModel {

    @SerializedName("responseData")
    private SubscriptionModel.ResponseDataModel responseData;

    public SubscriptionModel.ResponseDataModel getResponseData() {
        return responseData;
    }
}
