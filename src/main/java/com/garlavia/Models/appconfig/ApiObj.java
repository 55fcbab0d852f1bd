/*
 * Holds the API settings from configuration JSON: base URL, version and the key carried under
 * xApiKey.
 */
package com.garlavia.Models.appconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiObj {


    /**
     * Gson builds this class through its no-argument constructor, so this initial value stays
     * unless the JSON supplies an xApiKey entry.
     */
    @Expose
    @SerializedName("xApiKey")
    private String xApiKey = "YOUR_X_API_KEY";
    @Expose
    @SerializedName("apiBaseURL")
    private String apiBaseURL;
    @Expose
    @SerializedName("apiVersion")
    private String apiVersion;

    /**
     * @return The apiBaseURL
     */
    public String getApiBaseURL() {
        return apiBaseURL;
    }

    /**
     * @param apiBaseURL The apiBaseURL
     */
    public void setApiBaseURL(String apiBaseURL) {
        this.apiBaseURL = apiBaseURL;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getxApiKey() {
        return xApiKey;
    }

    public void setxApiKey(String xApiKey) {
        this.xApiKey = xApiKey;
    }
}
