/*
 * Declares a realmGet$ and realmSet$ accessor for each persisted field of a map record. It holds
 * double coordinates, String ids and display text including search fields, int preview, deleted
 * and inactive values, and a to-many list of content media.
 */
package io.realm;

import com.garlavia.Models.content.WizContentMediaModel;

public interface MapModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$islandID();
    public void realmSet$islandID(String value);
    /**
     * longitude and latitude are doubles, unlike the String coordinates in
     * NotificationDetailModel.
     */
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public String realmGet$contentName();
    public void realmSet$contentName(String value);
    /**
     * searchKeywords and regexSearch are separate Strings, each with its own accessor pair.
     */
    public String realmGet$searchKeywords();
    public void realmSet$searchKeywords(String value);
    public String realmGet$regexSearch();
    public void realmSet$regexSearch(String value);
    public String realmGet$contentID();
    public void realmSet$contentID(String value);
    /**
     * cusineType keeps that spelling in both accessor names.
     */
    public String realmGet$cusineType();
    public void realmSet$cusineType(String value);
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * isPreview, isDeleted and isInactive are ints, not booleans.
     */
    public int realmGet$isPreview();
    public void realmSet$isPreview(int value);
    public String realmGet$mapPinIcon();
    public void realmSet$mapPinIcon(String value);
    public String realmGet$chapterID();
    public void realmSet$chapterID(String value);
    public String realmGet$chapterType();
    public void realmSet$chapterType(String value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    /**
     * To-many link: a RealmList of WizContentMediaModel objects.
     */
    public RealmList<WizContentMediaModel> realmGet$contentMedia();
    public void realmSet$contentMedia(RealmList<WizContentMediaModel> value);
}
