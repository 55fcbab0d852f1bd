/*
 * Forms the root of the app configuration JSON. Gson fills the nested authorization, bucket, API,
 * Android and map-zip objects, plus a set of URL strings and one product ID, each under the key in
 * its @SerializedName. Every field carries @Expose, so all of them are read and written whether or
 * not Gson is set to require that annotation. A nested object stays null when its key is missing,
 * so a chained call such as getApiObj().getApiBaseURL() throws NullPointerException if apiObj was
 * absent.
 */
package com.garlavia.Models.appconfig;

import com.garlavia.Models.config.AuthorizationObj;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigMain {

    /**
     * The type comes from the config package rather than appconfig, and its JSON shape is defined
     * there.
     */
    @Expose
    @SerializedName("authorizationObj")
    private AuthorizationObj authorizationObj;
    @Expose
    @SerializedName("bucketObj")
    private BucketObj bucketObj;
    @Expose
    @SerializedName("apiObj")
    private ApiObj apiObj;
    @Expose
    @SerializedName("androidObj")
    private AndroidObj androidObj;
    /**
     * Public, unlike the other fields, so code can read or replace it without the accessors; both
     * paths touch the same field.
     */
    @Expose
    @SerializedName("mapZipInfoForAndroid")
    public MapZipModel mapZipInfoForAndroid;
    /**
     * The URL fields below are plain strings kept as received, and nothing here checks or joins
     * them.
     */
    @Expose
    @SerializedName("skobblerURL")
    private String skobblerURL;
    @Expose
    @SerializedName("orbitzURL")
    private String orbitzURL;
    @Expose
    @SerializedName("privacyPolicyURL")
    private String privacyPolicyURL;
    @Expose
    @SerializedName("termsAndConditionsURL")
    private String termsAndConditionsURL;
    @Expose
    @SerializedName("surfReportURL")
    private String surfReportURL;
    /**
     * One field per island rather than a map, so adding an island means a new field, key, getter
     * and setter.
     */
    @Expose
    @SerializedName("eventForKauaiURL")
    private String eventForKauaiURL;
    @Expose
    @SerializedName("eventForOahuURL")
    private String eventForOahuURL;
    @Expose
    @SerializedName("eventForMauiURL")
    private String eventForMauiURL;
    @Expose
    @SerializedName("eventForBigIslandURL")
    private String eventForBigIslandURL;
    /**
     * Stored as given; this class appends nothing to the base.
     */
    @Expose
    @SerializedName("weatherIconBaseURL")
    private String weatherIconBaseURL;
    @Expose
    @SerializedName("faqURL")
    private String faqURL;
    /**
     * The field name is capitalized to match the JSON key exactly. The annotation alone fixes the
     * key, so the field could take a conventional name without changing what is read.
     */
    @Expose
    @SerializedName("AllIslandProductID")
    private String AllIslandProductID;

    public String getWeatherIconBaseURL() {
        return weatherIconBaseURL;
    }

    public void setWeatherIconBaseURL(String weatherIconBaseURL) {
        this.weatherIconBaseURL = weatherIconBaseURL;
    }

    /**
     * @return The authorizationObj
     */
    public AuthorizationObj getAuthorizationObj() {
        return authorizationObj;
    }

    /**
     * @param authorizationObj The authorizationObj
     */
    public void setAuthorizationObj(AuthorizationObj authorizationObj) {
        this.authorizationObj = authorizationObj;
    }

    /**
     * @return The bucketObj
     */
    public BucketObj getBucketObj() {
        return bucketObj;
    }

    /**
     * @param bucketObj The bucketObj
     */
    public void setBucketObj(BucketObj bucketObj) {
        this.bucketObj = bucketObj;
    }

    /**
     * @return The apiObj
     */
    public ApiObj getApiObj() {
        return apiObj;
    }

    /**
     * @param apiObj The apiObj
     */
    public void setApiObj(ApiObj apiObj) {
        this.apiObj = apiObj;
    }

    /**
     * @return The androidObj
     */
    public AndroidObj getAndroidObj() {
        return androidObj;
    }

    /**
     * @param androidObj The androidObj
     */
    public void setAndroidObj(AndroidObj androidObj) {
        this.androidObj = androidObj;
    }

    /**
     * Returns the same object as the public field, so a change made through either is seen by
     * both.
     */
    public MapZipModel getMapZipInfoForAndroid() {
        return mapZipInfoForAndroid;
    }

    public void setMapZipInfoForAndroid(MapZipModel mapZipInfoForAndroid) {
        this.mapZipInfoForAndroid = mapZipInfoForAndroid;
    }

    public String getSkobblerURL() {
        return skobblerURL;
    }

    public void setSkobblerURL(String skobblerURL) {
        this.skobblerURL = skobblerURL;
    }

    public String getOrbitzURL() {
        return orbitzURL;
    }

    public void setOrbitzURL(String orbitzURL) {
        this.orbitzURL = orbitzURL;
    }

    public String getPrivacyPolicyURL() {
        return privacyPolicyURL;
    }

    public void setPrivacyPolicyURL(String privacyPolicyURL) {
        this.privacyPolicyURL = privacyPolicyURL;
    }

    public String getTermsAndConditionsURL() {
        return termsAndConditionsURL;
    }

    public void setTermsAndConditionsURL(String termsAndConditionsURL) {
        this.termsAndConditionsURL = termsAndConditionsURL;
    }

    public String getSurfReportURL() {
        return surfReportURL;
    }

    public void setSurfReportURL(String surfReportURL) {
        this.surfReportURL = surfReportURL;
    }

    public String getEventForKauaiURL() {
        return eventForKauaiURL;
    }

    public void setEventForKauaiURL(String eventForKauaiURL) {
        this.eventForKauaiURL = eventForKauaiURL;
    }

    public String getEventForOahuURL() {
        return eventForOahuURL;
    }

    public void setEventForOahuURL(String eventForOahuURL) {
        this.eventForOahuURL = eventForOahuURL;
    }

    public String getEventForMauiURL() {
        return eventForMauiURL;
    }

    public void setEventForMauiURL(String eventForMauiURL) {
        this.eventForMauiURL = eventForMauiURL;
    }

    public String getEventForBigIslandURL() {
        return eventForBigIslandURL;
    }

    public void setEventForBigIslandURL(String eventForBigIslandURL) {
        this.eventForBigIslandURL = eventForBigIslandURL;
    }

    public String getFaqURL() {
        return faqURL;
    }

    public void setFaqURL(String faqURL) {
        this.faqURL = faqURL;
    }

    public String getAllIslandProductID() {
        return AllIslandProductID;
    }

    /**
     * Assigns without this because the parameter differs from the field only in the case of its
     * first letter, so the names do not clash.
     */
    public void setAllIslandProductID(String allIslandProductID) {
        AllIslandProductID = allIslandProductID;
    }
}
