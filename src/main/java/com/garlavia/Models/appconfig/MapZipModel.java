/*
 * Maps four island entries of the map-zip configuration to strings, one field per JSON key.
 */
package com.garlavia.Models.appconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapZipModel {

    /**
     * The key contains a space and capitals, which no Java name can hold, so this annotation is
     * the only link between key and field and must match the JSON exactly.
     */
    @SerializedName("KAUAI REVEALED")
    @Expose
    public String kauaiRevealed;
    @SerializedName("OAHU REVEALED")
    @Expose
    public String oahuRevealed;
    @SerializedName("MAUI REVEALED")
    @Expose
    public String mauiRevealed;
    @SerializedName("BIG ISLAND REVEALED")
    @Expose
    public String bigIslandRevealed;

    /**
     * The fields are public as well, so accessors and direct access share the same storage.
     */
    public String getKauaiRevealed() {
        return kauaiRevealed;
    }

    public void setKauaiRevealed(String kauaiRevealed) {
        this.kauaiRevealed = kauaiRevealed;
    }

    public String getOahuRevealed() {
        return oahuRevealed;
    }

    public void setOahuRevealed(String oahuRevealed) {
        this.oahuRevealed = oahuRevealed;
    }

    public String getMauiRevealed() {
        return mauiRevealed;
    }

    public void setMauiRevealed(String mauiRevealed) {
        this.mauiRevealed = mauiRevealed;
    }

    public String getBigIslandRevealed() {
        return bigIslandRevealed;
    }

    public void setBigIslandRevealed(String bigIslandRevealed) {
        this.bigIslandRevealed = bigIslandRevealed;
    }
}
