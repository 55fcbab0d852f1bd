/*
 * Holds the five values that WebServiceConstants.getSignUpParameter copies from the user's form
 * data and the stored device ID. The SerializedName keys fix the JSON property names, so renaming
 * a field in Java does not change what the server receives.
 */
package com.garlavia.Models.account.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-up call, written as JSON by the converter.
 */
public class SignUpRequest {

    /**
     * The class has no apiKey, deviceType or appType fields, so unlike the map bodies the sign-up
     * body carries none of those pairs.
     */
    @SerializedName("emailID")
    private String emailID;
    @SerializedName("password")
    private String password;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("deviceID")
    private String deviceID;

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
