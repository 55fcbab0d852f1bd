/*
 * Stores a banner as a Realm object whose id, mapped from _id, is the primary key, and defines
 * identity by that id alone. Two @Ignore fields hold per-instance state, a failure flag and a
 * WEATHER_STATUS, that Realm never saves, so they reset when the object is read back.
 */
package com.garlavia.Models.banner;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.WizMediaModel;
import com.garlavia.Models.location.WizLocationModel;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.util.Objects;

public class WizBannerMediaModel extends RealmObject {

    /**
     * Realm queries name fields by string, so this constant must stay equal to the id field's
     * name; renaming the field alone would break lookups that use the constant.
     */
    public static final String ID = "id";
    @PrimaryKey
    @SerializedName("_id")
    private String id;
    private int isDeleted;
    private int isInactive;
    /**
     * Kept as text, so no parsing or time ordering happens in this class.
     */
    private String modifiedOn;
    private String addedOn;
    private WizMediaModel media;
    private WizLocationModel location;
    private String subHeading;
    private String appPrimaryKey;
    private String heading;
    @Ignore
    public boolean isFailure;
    @Ignore
    public WEATHER_STATUS weatherStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsInactive() {
        return isInactive;
    }

    public void setIsInactive(int isInactive) {
        this.isInactive = isInactive;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public WizMediaModel getMedia() {
        return media;
    }

    public void setMedia(WizMediaModel media) {
        this.media = media;
    }

    public WizLocationModel getLocation() {
        return location;
    }

    public void setLocation(WizLocationModel location) {
        this.location = location;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public String getAppPrimaryKey() {
        return appPrimaryKey;
    }

    public void setAppPrimaryKey(String appPrimaryKey) {
        this.appPrimaryKey = appPrimaryKey;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public boolean isFailure() {
        return isFailure;
    }

    public void setFailure(boolean failure) {
        isFailure = failure;
    }

    public WEATHER_STATUS getWeatherStatus() {
        return weatherStatus;
    }

    public void setWeatherStatus(WEATHER_STATUS weatherStatus) {
        this.weatherStatus = weatherStatus;
    }

    /**
     * Three progress states for the ignored weatherStatus field; a fresh instance starts with
     * null, not IN_PROGRESS.
     */
    public enum WEATHER_STATUS {
        IN_PROGRESS, SUCCESS, FAILURE
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts Realm's generated proxy subclasses, and a null argument fails
        // the test and returns false.
        if (obj instanceof WizBannerMediaModel) {
            WizBannerMediaModel bannerMediaModel = (WizBannerMediaModel) obj;
            // Reads ids through getId() because managed Realm proxies serve values through
            // accessors. This object's id must be non-null; if only the other id is null, the
            // result is false.
            return this.getId().equals(bannerMediaModel.getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so two instances with id "a" and different
        // headings are equal and a HashSet keeps one of them; Objects.hashCode gives 0 for a null
        // id.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Leaves out isFailure and weatherStatus.
        return "WizBannerMediaModel{" +
                "id='" + id + '\'' +
                ", isDeleted=" + isDeleted +
                ", isInactive=" + isInactive +
                ", modifiedOn=" + modifiedOn +
                ", addedOn=" + addedOn +
                ", media=" + media +
                ", location=" + location +
                ", subHeading='" + subHeading + '\'' +
                ", appPrimaryKey='" + appPrimaryKey + '\'' +
                ", heading='" + heading + '\'' +
                '}';
    }
}
