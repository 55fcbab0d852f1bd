/*
 * Holds the responseData payload of the config call as Gson fills it: an AWS key model, the S3
 * bucket name, a version string, a forceUpdate number and an authorization object. Each key is
 * bound by @SerializedName, so renaming a field does not change the JSON key it reads.
 */
package com.garlavia.Models.config;

import com.google.gson.annotations.SerializedName;

public class ResponseDataModel {

    @SerializedName("AWSAccessAndSecretKey")
    private AWSAccessAndSecretKeyModel AWSAccessAndSecretKey;

    @SerializedName("AWSS3BucketName")
    private String AWSS3BucketName;

    @SerializedName("version")
    private String version;

    /**
     * An int rather than a boolean, so it holds whatever number the JSON sends; a missing key
     * leaves it at 0.
     */
    @SerializedName("forceUpdate")
    private int forceUpdate;

    /**
     * Package-private rather than private, but Gson still fills it through the annotation.
     */
    @SerializedName("authorizationObj")
    AuthorizationObj authorizationObj;

    private String message;

    public AuthorizationObj getAuthorizationObj() {
        return authorizationObj;
    }

    public void setAuthorizationObj(AuthorizationObj authorizationObj) {
        this.authorizationObj = authorizationObj;
    }

    public AWSAccessAndSecretKeyModel getAWSAccessAndSecretKey() {
        return AWSAccessAndSecretKey;
    }

    public void setAWSAccessAndSecretKey(AWSAccessAndSecretKeyModel AWSAccessAndSecretKey) {
        this.AWSAccessAndSecretKey = AWSAccessAndSecretKey;
    }

    public String getAWSS3BucketName() {
        return AWSS3BucketName;
    }

    public void setAWSS3BucketName(String AWSS3BucketName) {
        this.AWSS3BucketName = AWSS3BucketName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
