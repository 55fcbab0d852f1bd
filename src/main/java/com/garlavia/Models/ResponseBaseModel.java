package com.garlavia.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the account, feedback and subscription responses: the body's status code, whether
 * the call succeeded, and the server's messages, of which callers show the first.
 */
public class ResponseBaseModel {

    @SerializedName("code")
    private int code;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private List<MessageModel> message;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<MessageModel> getMessage() {
        return message;
    }

    public static class MessageModel {
        @SerializedName("msg")
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
