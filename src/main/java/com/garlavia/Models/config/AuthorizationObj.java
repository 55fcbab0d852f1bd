/*
 * Gson target for the authorizationObj block: four JSON keys bound to public fields, with getters
 * for the access key, region and service name.
 */
package com.garlavia.Models.config;

import com.google.gson.annotations.SerializedName;

public class AuthorizationObj {

    @SerializedName("accessKey")
    public String accessKey;

    @SerializedName("region")
    public String region;

    @SerializedName("secretKey")
    public String secretKey;

    @SerializedName("serviceName")
    public String serviceName;

    public String getAccessKey() { return accessKey; }

    public String getRegion() { return region; }

    public String getServiceName() { return serviceName; }
}
