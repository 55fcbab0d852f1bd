/*
 * Holds one island as a Realm object built from server JSON: identity, price and purchase state,
 * deletion and inactivity flags, timestamps, store product ids, theme and popup text, plus links
 * to a location, a background, regions and banner media. Gson maps the "_id" and "__v" keys to id
 * and v, and Realm keys stored islands by id. The class only stores and returns values; it checks
 * no range and no consistency between fields.
 */
package com.garlavia.Models.island;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.banner.WizBannerMediaModel;
import com.garlavia.Models.location.WizLocationModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * For storing the island details after parsing the RemoteModels
 *
 */

public class WizIslandDetailModel extends RealmObject {

    //default value for versionNumber is set to 0
    public WizIslandDetailModel() {
        // Objects made through this constructor, including by Gson, which uses a no-argument
        // constructor when one exists, start at version 0 unless the JSON supplies versionNumber.
        versionNumber = 0;
    }

    /**
     * These strings equal the names of the id, isDeleted and isInactive fields, so code can refer
     * to those fields as text; they are constants, not stored data.
     */
    @Ignore
    public static final String ISLAND_ID = "id";
    @Ignore
    public static final String IS_DELETED = "isDeleted";
    @Ignore
    public static final String IS_INACTIVE = "isInactive";

    /**
     * Gson reads the JSON "_id" key into this field; as the primary key, Realm keeps at most one
     * stored island per id.
     */
    @PrimaryKey
    @SerializedName("_id")
    private String id;

    private boolean isFree;

    private double price;

    private String tagLine;

    private String name;

    /**
     * Has no SerializedName, so Gson fills it only from a "versionNumber" key; when that key is
     * missing the constructor's 0 stays.
     */
    private long versionNumber;

    /**
     * Deletion and inactivity are int flags, not booleans; this class accepts any int and gives no
     * meaning to particular values.
     */
    private int isDeleted;

    private int isInactive;

    private long modifiedOn;

    private long addedOn;

    private WizLocationModel location;

    /**
     * isPurchased is also an int; isFree and price are stored separately, so an island can hold
     * isFree true alongside a nonzero price.
     */
    private int isPurchased;

    private WizIslandBackgroundModel islandBackground;

    @SerializedName("__v")
    private int v;

    private int position;

    private int lastPublishedContentVersion;

    private String androidProductID;

    private String iOSProductID;

    private String islandTheme;

    private String purchasePopupText;

    /**
     * regions and bannerMedia are Realm lists of linked objects; each stays null until set or
     * parsed.
     */
    private RealmList<WizRegionsModel> regions;

    private RealmList<WizBannerMediaModel> bannerMedia;

    public String getPurchasePopupText() {
        return purchasePopupText;
    }

    public void setPurchasePopupText(String purchasePopupText) {
        this.purchasePopupText = purchasePopupText;
    }

    public String getIslandTheme() {
        return islandTheme;
    }

    public void setIslandTheme(String islandTheme) {
        this.islandTheme = islandTheme;
    }

    public long getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(long versionNumber) {
        this.versionNumber = versionNumber;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public long getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public long getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(long addedOn) {
        this.addedOn = addedOn;
    }

    public WizLocationModel getLocation() {
        return location;
    }

    public void setLocation(WizLocationModel location) {
        this.location = location;
    }

    public int getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(int isPurchased) {
        this.isPurchased = isPurchased;
    }

    public WizIslandBackgroundModel getIslandBackground() {
        return islandBackground;
    }

    public void setIslandBackground(WizIslandBackgroundModel islandBackground) {
        this.islandBackground = islandBackground;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLastPublishedContentVersion() {
        return lastPublishedContentVersion;
    }

    public void setLastPublishedContentVersion(int lastPublishedContentVersion) {
        this.lastPublishedContentVersion = lastPublishedContentVersion;
    }

    public String getAndroidProductID() {
        return androidProductID;
    }

    public void setAndroidProductID(String androidProductID) {
        this.androidProductID = androidProductID;
    }

    public String getIOSProductID() {
        return iOSProductID;
    }

    public void setIOSProductID(String iOSProductID) {
        this.iOSProductID = iOSProductID;
    }

    /**
     * Returns the stored RealmList itself, typed as List, so callers see and can change that same
     * list, yet setRegions still demands a RealmList.
     */
    public List<WizRegionsModel> getRegions() {
        return regions;
    }

    public void setRegions(RealmList<WizRegionsModel> regions) {
        this.regions = regions;
    }

    public RealmList<WizBannerMediaModel> getBannerMedia() {
        return bannerMedia;
    }

    public void setBannerMedia(RealmList<WizBannerMediaModel> bannerMedia) {
        this.bannerMedia = bannerMedia;
    }

    /**
     * Prints fields in declaration order but skips versionNumber, islandTheme and
     * purchasePopupText; linked objects and lists print through their own toString.
     */
    @Override
    public String toString() {
        return "WizIslandDetailModel{" +
                "id='" + id + '\'' +
                ", isFree=" + isFree +
                ", price=" + price +
                ", tagLine='" + tagLine + '\'' +
                ", name='" + name + '\'' +
                ", isDeleted=" + isDeleted +
                ", isInactive=" + isInactive +
                ", modifiedOn=" + modifiedOn +
                ", addedOn=" + addedOn +
                ", location=" + location +
                ", isPurchased=" + isPurchased +
                ", islandBackground=" + islandBackground +
                ", v=" + v +
                ", position=" + position +
                ", lastPublishedContentVersion=" + lastPublishedContentVersion +
                ", androidProductID='" + androidProductID + '\'' +
                ", iOSProductID='" + iOSProductID + '\'' +
                ", regions=" + regions +
                ", bannerMedia=" + bannerMedia +
                '}';
    }
}
