/*
 * Stores one map point per location of a content item, as a Realm object. The static getMapModel
 * turns one WizContentModel into a list of MapModel rows, one for each of its locations. It copies
 * content fields such as title, region, flags and search text onto every row, and takes the id and
 * coordinates from the location itself. The string constants name fields of this class, and the
 * adapters in this package read these rows through the getters to draw list entries.
 */
package com.garlavia.modules.map;

import com.garlavia.Models.content.WizContentMediaModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.location.WizLocationModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class MapModel extends RealmObject {

    /**
     * Set from the location's id, not the content's, so the key identifies a single location; rows
     * built from the same content differ here but share contentID.
     */
    @PrimaryKey
    private String id;

    /**
     * These constants hold the exact names of fields declared below (islandID, chapterID,
     * isPreview and so on), so renaming a field without its constant leaves them out of step.
     */
    @Ignore
    public static final String ISLAND_ID = "islandID";

    @Ignore
    public static final String CHAPTER_ID = "chapterID";

    @Ignore
    public static final String IS_PREVIEW = "isPreview";

    @Ignore
    public static final String IS_DELETED = "isDeleted";

    @Ignore
    public static final String IS_INACTIVE = "isInactive";

    @Ignore
    public static final String SEARCH_KEYWORDS = "searchKeywords";

    @Ignore
    public static final String REGEX_SEARCH = "regexSearch";

    public int getIsPreview() {
        return isPreview;
    }

    public void setIsPreview(int isPreview) {
        this.isPreview = isPreview;
    }

    /**
     * The three flags are copied unchanged from the owning content's int values in getMapModel.
     */
    public int isPreview;
    public int isDeleted;
    public int isInactive;

    public String islandID;
    public String chapterID;
    public String chapterType;
    public String address;
    /**
     * Set in getMapModel only when the content's media list has items; otherwise it stays null,
     * which both adapters check before showing an image.
     */
    private RealmList<WizContentMediaModel> contentMedia;

    public double longitude;
    public double latitude;

    @Ignore
    public static final String LONGITUDE = "longitude";

    @Ignore
    public static final String LATITUDE = "latitude";

    @Ignore
    public static final String CONTENT_NAME = "contentName";


    @Ignore
    public static final String CONTENT_ID = "contentID";

    public String contentName;

    public String getMapPinIcon() {
        return mapPinIcon;
    }

    public void setMapPinIcon(String mapPinIcon) {
        this.mapPinIcon = mapPinIcon;
    }

    private String mapPinIcon;
    public String getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public String searchKeywords;

    public String getRegexSearch() {
        return regexSearch;
    }

    public void setRegexSearch(String regexSearch) {
        this.regexSearch = regexSearch;
    }

    private String regexSearch;

    /**
     * Indexed, and shared by every row built from the same content, so a lookup by contentID can
     * return several rows, one per location.
     */
    @Index
    public String contentID;

    public String price;
    public String cusineType;

    public MapModel() {

    }

    /**
     * Returns null, not an empty list, when the content's location list is null or empty, so
     * callers must check for that; otherwise the result holds one entry per location, in the
     * location list's order.
     */
    public static ArrayList<MapModel> getMapModel(WizContentModel wizContentModel) {
        if (wizContentModel.getLocation() != null && wizContentModel.getLocation().size() > 0) {
            ArrayList<MapModel> arrayList = new ArrayList<>();
            // Example: content with two locations A and B yields two rows with ids A and B, each
            // with its own latitude and longitude, but identical title, region, price, cuisine,
            // pin icon and search fields.
            for (int i = 0; i < wizContentModel.getLocation().size(); i++) {
                WizLocationModel locationModel = wizContentModel.getLocation().get(i);
                MapModel mapModel = new MapModel();
                mapModel.setId(locationModel.getId());
                mapModel.setIsDeleted(wizContentModel.getIsDeleted());
                mapModel.setIsPreview(wizContentModel.getIsPreview());
                mapModel.setIsInactive(wizContentModel.getIsInactive());
                mapModel.setChapterID(wizContentModel.getChapterID());
                mapModel.setIslandID(wizContentModel.getIslandID());
                // chapterType takes the template type and address takes the region, so these names
                // differ from the source fields they come from.
                mapModel.setChapterType(wizContentModel.getTemplateType());
                mapModel.setAddress(wizContentModel.getRegion());
                mapModel.setRegexSearch(wizContentModel.getRegexSearch());

                if (wizContentModel.getLocation() != null) {
                    mapModel.setLongitude(locationModel.getLongitude());
                    mapModel.setLatitude(locationModel.getLatitude());
                }
                mapModel.setContentName(wizContentModel.getContentTitle());
                mapModel.setContentID(wizContentModel.getContentId());
                mapModel.setPrice(wizContentModel.getPriceRating());
                mapModel.setCusineType(wizContentModel.getCuisine());
                mapModel.setMapPinIcon(wizContentModel.getMapPinIcon());
                mapModel.setSearchKeywords(wizContentModel.getSearchKeywords());


                // Media is attached only when getMediaList is non-null with at least one item, and
                // the list assigned is getContentMedia.
                if (wizContentModel.getMediaList() != null) {
                    if (wizContentModel.getMediaList().size() > 0) {
                        mapModel.setContentMedia(wizContentModel.getContentMedia());
                    }
                }
                arrayList.add(mapModel);

            }
            return arrayList;
        }
        return null;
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

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getIslandID() {
        return islandID;
    }

    public void setIslandID(String islandID) {
        this.islandID = islandID;
    }

    public String getChapterType() {
        return chapterType;
    }

    public void setChapterType(String chapterType) {
        this.chapterType = chapterType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCusineType() {
        return cusineType;
    }

    public void setCusineType(String cusineType) {
        this.cusineType = cusineType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<WizContentMediaModel> getContentMedia() {
        return contentMedia;
    }

    public void setContentMedia(RealmList<WizContentMediaModel> contentMedia) {
        this.contentMedia = contentMedia;
    }
}
