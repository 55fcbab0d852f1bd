/*
 * Models the forgot-password reply: shared response fields come from ResponseBaseModel, and
 * responseData holds a nested payload.
 */
package com.garlavia.Models.account.user.forgotpassword;

import com.garlavia.Models.ResponseBaseModel;

public class ForgotPasswordResponse extends ResponseBaseModel {

    private ResponseDataModel responseData;

    public ResponseDataModel getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataModel responseData) {
        this.responseData = responseData;
    }

    /**
     * Declares no fields, so a parsed payload carries nothing beyond being non-null.
     */
    public static class ResponseDataModel {
    }
}
