/*
 * A Realm-persisted content item, filled from JSON through Gson, that works out per-device values
 * used for listing and sorting: whether it is open now, its distance from the user, and a price
 * sort order. updateCurrentContentValue drives this. It parses contentOpenTime as a JSON object
 * keyed by day, compares the current time with each "start||end" range, and then sets
 * distanceCalculated and priceSortOrder. The derived state lives in isOpen and currentOpenStatus,
 * which the open-time helpers overwrite as they go. The String constants hold names of this
 * model's fields and dotted paths through its linked lists, which can be used to query or sort.
 */
package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.field.FieldsModel;
import com.garlavia.Models.location.WizLocationModel;
import com.garlavia.constants.AppConstant;
import com.garlavia.managers.location.UserLocationManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;

public class WizContentModel extends RealmObject {

    public static final String REGION_KEY_VALUE = "region";
    public static final String CUISINE = "cuisine";
    public static final String IS_OPEN = "isOpen";

    public static final String CONTENT_ID = "contentId";
    /**
     * The constant for cost names priceSortOrder, the number derived from priceRating, not
     * priceRating itself.
     */
    public static final String COST = "priceSortOrder";
    public static final String CONTENT_TITLE = "contentTitle";
    public static final String CONTENT_DESCRIPTION = "contentDescription";
    public static final String OPTION_VALUE_YES = "Yes";
    public static final String PRICE_RATING = "priceRating";
    public static final String ISLAND_ID = "islandID";
    public static final String CHAPTER_ID = "chapterID";
    public static final String PUBLISH_TO_APP_KEY = "Publish to app";
    public static final String SEARCH_KEYWORDS = "searchKeywords";
    public static final String DISTANCE = "distanceCalculated";
    public static final String REGEX_SEARCH = "regexSearch";
    public static final String FILTER_QUERY_STRING = "filterQueryString";

    /**
     * These dotted paths reach into the linked FieldsModel list and its value model, so they
     * describe fields of the children rather than of this object.
     */
    public static final String FIELDS_LABEL_NAME_KEY = "fields.label";
    public static final String FIELDS_PROPERTY_NAME_KEY = "fields.propertyName";
    public static final String FIELDS_VALUEMODEL_VALUE_KEY = "fields.valueModel.value";
    public static final String FIELDS_MODIFY_VALUEMODEL_VALUE_KEY = "fields.valueModel.modifyValue";

    public static final String IS_RELATED = "relatedContentList.isRelated";

    public static final String RELATED_RELATED_CONTENT_ITEMS_FIELDS_PROPERTY_NAME = "relatedItems.relatedContentItems.fields.propertyName";
    public static final String RELATED_RELATED_CONTENT_ITEMS_FIELDS_VALUEMODEL_VALUE = "relatedItems.relatedContentItems.fields.valueModel.value";
    public static final String FIELDS_ICON_SWITCH_TYPE = "listIcons.type";
    public static final String FIELDS_ICON_SWITCH_VALUE = "listIcons.value";
    public static final String POSITION = "position";
    public static final String IS_INACTIVE = "isInactive";
    public static final String IS_DELETED = "isDeleted";
    public static final String IS_PREVIEW = "isPreview";

    public static final String STATUS = "status";

    // Gives the day of the week as a string from a Date object
    @Ignore
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstant.CURRENT_DAY_FORMAT, Locale.getDefault());

    /**
     * Not persisted, and one instance per object. It formats the current time and parses the
     * stored range bounds. Both sides therefore have to be written in the same CURRENT_TIME_FORMAT
     * pattern, or parseDate returns null and the range is skipped.
     */
    @Ignore
    private SimpleDateFormat currentTimeFormat = new SimpleDateFormat(AppConstant.CURRENT_TIME_FORMAT, Locale.getDefault());


    /**
     * The primary key is read from the JSON key "id". equals and hashCode also rely only on this
     * value.
     */
    @SerializedName("id")
    @PrimaryKey
    private String contentId;
    private String chapterID;
    private String islandID;
    private String templateType;
    private String appPrimaryKey;
    private String contentTitle;
    private String address;
    private String contentOverview;
    private String contentDescription;
    private String region;
    private String contentOpenTime;
    private String cuisine;
    private boolean ono;
    private String priceRating;
    private String contentGPX;
    private String versionNo;
    private int isDeleted;
    private int isInactive;
    private int position;
    private String status;
    private HtmlValueModel htmlValue;
    private RealmList<WizLocationModel> location;
    private double distanceCalculated;
    /**
     * Starts at 0 and is only raised when priceRating is non-blank. Content with no price
     * therefore sorts as cheapest.
     */
    private int priceSortOrder = 0;
    /**
     * Defaults to closed. If the open-time JSON has no entry for today, these defaults or the
     * previous values stay in place.
     */
    private String currentOpenStatus = AppConstant.CLOSED_NOW;
    /**
     * Stored as the text "true" or "false" rather than a boolean. Any query on IS_OPEN must
     * compare against those strings.
     */
    private String isOpen = String.valueOf(false);
    private String filterQueryString;
    private String regexSearch;
    private String mapPinIcon;
    private RealmList<WizIconState> listIcons;
    private String orbitzAirportKeyword;
    private String orbitKeyword;
    private String openTable;
    @SerializedName("previewMediaList")
    private RealmList<LocalMedia> previewMediaList;
    public String searchKeywords;
    private int isPreview;
    private RealmList<LocalMedia> mediaList;
    public String previousParentId;

    @SerializedName("fields")
    private RealmList<FieldsModel> fields;
    private RealmList<WizContentMediaModel> contentMedia;
    private RealmList<WizRelatedContent> relatedContentList;

    public WizContentModel() {
    }

    public WizContentModel(String contentId) {
        this.contentId = contentId;
    }

    public String getMapPinIcon() {
        return mapPinIcon;
    }

    public void setMapPinIcon(String mapPinIcon) {
        this.mapPinIcon = mapPinIcon;
    }

    public String getRegexSearch() {
        return regexSearch;
    }

    public void setRegexSearch(String regexSearch) {
        this.regexSearch = regexSearch;
    }

    public String getFilterQueryString() {
        return filterQueryString;
    }

    public void setFilterQueryString(String filterQueryString) {
        this.filterQueryString = filterQueryString;
    }

    public String getOpenTable() {
        return openTable;
    }

    public void setOpenTable(String openTable) {
        this.openTable = openTable;
    }

    public String getOrbitzAirportKeyword() {
        return orbitzAirportKeyword;
    }

    public void setOrbitzAirportKeyword(String orbitzAirportKeyword) {
        this.orbitzAirportKeyword = orbitzAirportKeyword;
    }

    public String getOrbitKeywords() {
        return orbitKeyword;
    }

    public void setOrbitKeywords(String orbit) {
        orbitKeyword = orbit;
    }

    public RealmList<WizIconState> getListIcons() {
        return listIcons;
    }

    public void setListIcons(RealmList<WizIconState> listIcons) {
        this.listIcons = listIcons;
    }

    public int getIsPreview() {
        return isPreview;
    }

    public void setIsPreview(int isPreview) {
        this.isPreview = isPreview;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getAppPrimaryKey() {
        return appPrimaryKey;
    }

    public void setAppPrimaryKey(String appPrimaryKey) {
        this.appPrimaryKey = appPrimaryKey;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getContentOverview() {
        return contentOverview;
    }

    public void setContentOverview(String contentOverview) {
        this.contentOverview = contentOverview;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getContentOpenTime() {
        return contentOpenTime;
    }

    public void setContentOpenTime(String contentOpenTime) {
        this.contentOpenTime = contentOpenTime;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public boolean isOno() {
        return ono;
    }

    public void setOno(boolean ono) {
        this.ono = ono;
    }

    public String getPriceRating() {
        return priceRating;
    }

    public void setPriceRating(String priceRating) {
        this.priceRating = priceRating;
    }

    public String getContentGPX() {
        return contentGPX;
    }

    public void setContentGPX(String contentGPX) {
        this.contentGPX = contentGPX;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public HtmlValueModel getHtmlValue() {
        return htmlValue;
    }

    public void setHtmlValue(HtmlValueModel htmlValue) {
        this.htmlValue = htmlValue;
    }

    public RealmList<WizLocationModel> getLocation() {
        return location;
    }

    public void setLocation(RealmList<WizLocationModel> location) {
        this.location = location;
    }

    public RealmList<FieldsModel> getFields() {
        return fields;
    }

    public void setFields(RealmList<FieldsModel> fields) {
        this.fields = fields;
    }

    /**
     * Returns a fresh list holding only media whose deleted and inactive flags are both 0, so
     * removing items from the result leaves the stored contentMedia untouched.
     */
    public RealmList<WizContentMediaModel> getContentMedia() {

        RealmList<WizContentMediaModel> contentMediaList = new RealmList<>();
        for (int i = 0; i < contentMedia.size(); i++) {
            if (contentMedia.get(i).getIsDeleted() == 0 && contentMedia.get(i).getIsInactive() == 0) {
                contentMediaList.add(contentMedia.get(i));
            }
        }
        return contentMediaList;
    }

    public void setContentMedia(RealmList<WizContentMediaModel> contentMedia) {
        this.contentMedia = contentMedia;
    }

    public double getDistanceCalculated() {
        return distanceCalculated;
    }

    public void setDistanceCalculated(double distanceCalculated) {
        this.distanceCalculated = distanceCalculated;
    }

    public int getPriceSortOrder() {
        return priceSortOrder;
    }

    public void setPriceSortOrder(int priceSortOrder) {
        this.priceSortOrder = priceSortOrder;
    }

    public String getCurrentOpenStatus() {
        return currentOpenStatus;
    }

    public void setCurrentOpenStatus(String currentOpenStatus) {
        this.currentOpenStatus = currentOpenStatus;
    }

    public RealmList<LocalMedia> getPreviewMediaList() {
        return previewMediaList;
    }

    public void setPreviewMediaList(RealmList<LocalMedia> previewMediaList) {
        this.previewMediaList = previewMediaList;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public RealmList<WizRelatedContent> getRelatedContentList() {
        return relatedContentList;
    }

    /**
     * Returns a new list with only the entries whose isRelated flag is set, keeping their order.
     * The stored list is not changed.
     */
    public RealmList<WizRelatedContent> getRelatedContentListWithFilter() {
        RealmList<WizRelatedContent> relatedContentRealmList = new RealmList<>();
        for (int i = 0; i < relatedContentList.size(); i++) {
            if (relatedContentList.get(i).isRelated)
                relatedContentRealmList.add(relatedContentList.get(i));
        }
        return relatedContentRealmList;
    }

    public void setRelatedContentList(RealmList<WizRelatedContent> relatedContentList) {
        this.relatedContentList = relatedContentList;
    }

    // Updates the open status, distance and price sort order of this content
    public void updateCurrentContentValue(Realm realm) {

        // A non-blank open-time JSON decides the status on its own. Otherwise the template type
        // alone decides: "TYPE_A" counts as always open and every other type as closed.
        if (contentOpenTime != null && contentOpenTime.trim().length() > 0) {
            updateIsOpenNow(contentOpenTime);
        } else {
            if (templateType.equals("TYPE_A")) {
                isOpen = String.valueOf(true);
                currentOpenStatus = AppConstant.OPEN_NOW;
            } else {
                isOpen = String.valueOf(false);
                currentOpenStatus = AppConstant.CLOSED_NOW;
            }
        }
        // Distance is refreshed no matter which branch set the open status.
        setDistanceValue();

        // The sort order is the character count of the rating, so "$$$" gives 3. Whitespace counts
        // too, so " $$" also gives 3.
        if (priceRating != null && priceRating.trim().length() > 0) {
            priceSortOrder = priceRating.length();
        }
    }

    /**
     * Takes the first location even if its coordinates are zero, unlike getFirstNonZeroLocation.
     * With no locations, distanceCalculated keeps its earlier value.
     */
    private void setDistanceValue() {
        if (location != null && location.size() > 0) {
            // The manager's distance is divided by 1000, so 2500 becomes 2.5. A distance of
            // exactly 0 stays 0.
            distanceCalculated = UserLocationManager.getInstance().getDistanceBetweenLocation(location.get(0)).floatValue() != 0.0 ? UserLocationManager.getInstance().getDistanceBetweenLocation(location.get(0)).floatValue() / 1000f : 0f;
        }
    }

    /**
     * Skips any location where latitude or longitude is exactly 0.0, which includes real points on
     * the equator or the prime meridian. Returns null when none qualifies, the same case in which
     * isLocationExist returns false.
     */
    public WizLocationModel getFirstNonZeroLocation() {
        if (location != null && location.size() > 0) {
            for (int i = 0; i < location.size(); i++) {
                if (location.get(i).getLatitude() != 0.0 && location.get(i).getLongitude() != 0.0) {
                    return location.get(i);
                }

            }
        }
        return null;
    }

    /**
     * Expects JSON such as {day: {"allTime": bool, "closed": bool, "time": ["start||end", ...]}},
     * keyed by the day string that dateFormat produces.
     */
    private void updateIsOpenNow(String contentOpenTime) {
        Date date = new Date();
        boolean allTime = false, closed = false;

        // The shared static formatter turns today's date into the key that selects this day's
        // entry.
        String dayOfTheWeek = dateFormat.format(date);
        try {
            JSONObject jsonObject = new JSONObject(contentOpenTime);
            if (jsonObject.has(dayOfTheWeek)) {
                JSONObject jsonObjectTime = jsonObject.getJSONObject(dayOfTheWeek);
                if (jsonObjectTime.has("allTime"))
                    allTime = jsonObjectTime.getBoolean("allTime");
                if (jsonObjectTime.has("closed"))
                    closed = jsonObjectTime.getBoolean("closed");

                // allTime is checked first, so a day marked both allTime and closed counts as
                // open.
                if (allTime) {
                    isOpen = String.valueOf(true);
                    currentOpenStatus = AppConstant.OPEN_NOW;
                } else {
                    if (closed) {
                        isOpen = String.valueOf(false);
                        currentOpenStatus = AppConstant.CLOSED_NOW;
                    } else {
                        // If a day has neither allTime nor closed set and no "time" key, the
                        // status is left as it was.
                        if (jsonObjectTime.has("time")) {
                            JSONArray jsonTimeArray = jsonObjectTime.getJSONArray("time");

                            if (jsonTimeArray != null && jsonTimeArray.length() > 0) {

                                for (int i = 0; i < jsonTimeArray.length(); i++) {
                                    String showTimeRange = jsonTimeArray.getString(i);
                                    if (showTimeRange != null && !showTimeRange.isEmpty()) {
                                        // Pattern.quote is needed because split takes a regex, and
                                        // an unquoted "||" would match empty alternatives rather
                                        // than the literal pipes.
                                        String showTimeArray[] = showTimeRange.split(Pattern.quote("||"));

                                        // The first range that contains the current time ends the
                                        // method with the open status. Otherwise each range that
                                        // is checked overwrites the status with closed, so the
                                        // last one checked decides.
                                        if (checkIsOpenRange(showTimeArray))
                                            return;
                                    } else {
                                        // A blank entry marks the item closed, but the loop goes
                                        // on, and a later range can still set it to open.
                                        isOpen = String.valueOf(false);
                                        currentOpenStatus = AppConstant.CLOSED_NOW;
                                    }
                                }
                            } else {
                                isOpen = String.valueOf(false);
                                currentOpenStatus = AppConstant.CLOSED_NOW;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed JSON stops processing at the failing step. Whatever status was set
            // before that point stays in place.
            e.printStackTrace();
        }

    }


    /**
     * Returns true and sets an open status only when the current time is strictly between the two
     * bounds. Parts after the second one are ignored, and fewer than two parts returns false with
     * no change.
     */
    private boolean checkIsOpenRange(String[] showTimeArray) {

        if (showTimeArray != null && showTimeArray.length > 1) {
            if (showTimeArray[0] != null && showTimeArray[1] != null && !showTimeArray[0].isEmpty() && !showTimeArray[1].isEmpty()) {
                String timeStart = showTimeArray[0];
                String timeEnd = showTimeArray[1];


                Calendar calendar = Calendar.getInstance();
                // The current time is formatted and then parsed back, so it lands on the same base
                // date as the parsed bounds and only the time of day is compared.
                String systemTime = currentTimeFormat.format(calendar.getTime());

                Date currentTimeDate = parseDate(systemTime);
                Date startTimeDate = parseDate(timeStart);
                Date endTimeDate = parseDate(timeEnd);

                // A range from PM to AM ends on the next day
                if (timeStart.contains("PM") && timeEnd.contains("AM") && currentTimeDate != null && startTimeDate != null && endTimeDate != null) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(endTimeDate);
                    c.add(Calendar.DATE, 1);
                    endTimeDate = c.getTime();
                    // A current time before the start is past midnight, so it belongs to the next day
                    if (currentTimeDate.before(startTimeDate)) {
                        c.setTime(currentTimeDate);
                        c.add(Calendar.DATE, 1);
                        currentTimeDate = c.getTime();
                    }

                }

                if (currentTimeDate != null && startTimeDate != null && endTimeDate != null) {

                    // before and after are strict, so a current time exactly equal to the start or
                    // the end counts as closed.
                    if (currentTimeDate.before(endTimeDate) && currentTimeDate.after(startTimeDate)) {

                        // The status text repeats the raw range, for example "9:00 AM to 5:00 PM
                        // (Open Now)".
                        currentOpenStatus = String.format("%s to %s (Open Now)", timeStart, timeEnd);
                        isOpen = String.valueOf(true);
                        return true;
                    }
                    // Sets closed when all three times parsed but the current time is outside the
                    // range. If any parse failed, nothing is written and false is returned.
                    isOpen = String.valueOf(false);
                    currentOpenStatus = AppConstant.CLOSED_NOW;

                }
            }
        }
        return false;
    }

    /**
     * Parses any time string with the per-object currentTimeFormat. The parameter is used for the
     * start, the end and the current time alike.
     */
    private Date parseDate(String timeStart) {
        try {
            return currentTimeFormat.parse(timeStart);
        } catch (ParseException e) {
            // An unparsable time becomes null, so the range is not compared.
            return null;
        }

    }

    /**
     * True when at least one location has both coordinates non-zero. This matches
     * getFirstNonZeroLocation returning a value.
     */
    public boolean isLocationExist() {
        int isLatLongAvailable = 0;
        if (location != null && location.size() > 0) {
            for (int i = 0; i < location.size(); i++) {
                if (location.get(i).getLatitude() != 0.0 && location.get(i).getLongitude() != 0.0) {
                    isLatLongAvailable++;
                }
            }
            return isLatLongAvailable != 0;
        }
        return false;
    }




    public RealmList<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(RealmList<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WizContentModel) {
            WizContentModel wizContentModel = (WizContentModel) obj;
            return Objects.equals(wizContentModel.getContentId(), contentId);
        }
        return false;

    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contentId);
    }

    @Override
    public String toString() {
        return "WizContentModel{" +
                "currentTimeFormat=" + currentTimeFormat +
                ", contentId='" + contentId + '\'' +
                ", chapterID='" + chapterID + '\'' +
                ", islandID='" + islandID + '\'' +
                ", templateType='" + templateType + '\'' +
                ", appPrimaryKey='" + appPrimaryKey + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", address='" + address + '\'' +
                ", contentOverview='" + contentOverview + '\'' +
                ", region='" + region + '\'' +
                ", contentOpenTime='" + contentOpenTime + '\'' +
                ", cuisine='" + cuisine + '\'' +
                ", ono='" + ono + '\'' +
                ", priceRating='" + priceRating + '\'' +
                ", contentGPX='" + contentGPX + '\'' +
                ", versionNo='" + versionNo + '\'' +
                ", isDeleted=" + isDeleted +
                ", isInactive=" + isInactive +
                ", position=" + position +
                ", status='" + status + '\'' +
                ", htmlValue=" + htmlValue +
                ", location=" + location +
                ", distanceCalculated=" + distanceCalculated +
                ", priceSortOrder=" + priceSortOrder +
                ", currentOpenStatus='" + currentOpenStatus + '\'' +
                ", isOpen='" + isOpen + '\'' +
                ", fields=" + fields +
                ", contentMedia=" + contentMedia +
                '}';
    }


}
