package com.garlavia.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the responses whose message is plain text: the body's own status code (401 means
 * the session expired) and the server's message.
 */
public class BaseModel {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    public String message;

    public BaseModel() {
    }

    public int getCode() {
        return code;
    }
}
