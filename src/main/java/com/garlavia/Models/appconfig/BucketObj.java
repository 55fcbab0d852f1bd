package com.garlavia.Models.appconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The S3 bucket the app's media is read from, and the keys for it, from the app config payload.
 */
public class BucketObj {

    @Expose
    @SerializedName("accessKey")
    private String accessKey;
    @Expose
    @SerializedName("secretKey")
    private String secretKey;
    @Expose
    @SerializedName("bucketName")
    private String bucketName;

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getBucketName() {
        return bucketName;
    }
}
