package com.garlavia.Models.account.user;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the sign-in and sign-up responses: the signed-in user and the session token the
 * later calls send.
 */
public class ResponseDataModel {

    @SerializedName("userDetails")
    private UserDetailsModel userDetails;

    @SerializedName("sessionToken")
    private String sessionToken;

    public UserDetailsModel getUserDetails() {
        return userDetails;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
