/*
 * Holds the Android block of app configuration, filled by Gson from the JSON keys named in each
 * @SerializedName: a version string, two update flags and a region.
 */
package com.garlavia.Models.appconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AndroidObj {

    @Expose
    @SerializedName("version")
    private String version;
    /**
     * Integer rather than int, so a key absent from the JSON leaves null instead of 0, and
     * unboxing that null into an int throws.
     */
    @Expose
    @SerializedName("isUpdateAvailable")
    private Integer isUpdateAvailable;
    @Expose
    @SerializedName("forceUpdate")
    private Integer forceUpdate;
    /**
     * The field name differs from its JSON key bucketRegion, so renaming the field is harmless but
     * editing the annotation changes which key is read.
     */
    @Expose
    @SerializedName("bucketRegion")
    private String region;

    /**
     * @return The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version The version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return The isUpdateAvailable
     */
    public Integer getIsUpdateAvailable() {
        return isUpdateAvailable;
    }

    /**
     * @param isUpdateAvailable The isUpdateAvailable
     */
    public void setIsUpdateAvailable(Integer isUpdateAvailable) {
        this.isUpdateAvailable = isUpdateAvailable;
    }

    /**
     * @return The forceUpdate
     */
    public Integer getForceUpdate() {
        return forceUpdate;
    }

    /**
     * @param forceUpdate The forceUpdate
     */
    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
