/*
 * Declares Realm get/set pairs for a content record, the largest model here. It holds identity
 * strings tying it to an island and chapter, display and search text, opening and pricing details,
 * and lists of media, icons, fields, related content and locations. TripPlanDetailModel links one
 * of these. Its LocalMedia, WizContentMediaModel and WizLocationModel lists use the same types
 * that chapter, banner and island records use. Every getter has a matching setter of the same
 * type, so a Realm proxy can route each property both ways.
 */
package io.realm;

import com.garlavia.Models.content.HtmlValueModel;
import com.garlavia.Models.content.LocalMedia;
import com.garlavia.Models.content.WizContentMediaModel;
import com.garlavia.Models.content.WizIconState;
import com.garlavia.Models.content.WizRelatedContent;
import com.garlavia.Models.field.FieldsModel;
import com.garlavia.Models.location.WizLocationModel;

public interface WizContentModelRealmProxyInterface {
    public String realmGet$contentId();
    public void realmSet$contentId(String value);
    public String realmGet$islandID();
    public void realmSet$islandID(String value);
    public String realmGet$chapterID();
    public void realmSet$chapterID(String value);
    public String realmGet$templateType();
    public void realmSet$templateType(String value);
    public String realmGet$contentTitle();
    public void realmSet$contentTitle(String value);
    public String realmGet$previousParentId();
    public void realmSet$previousParentId(String value);
    /**
     * contentMedia links WizContentMediaModel entries, and each of those carries its own contentID
     * string as well.
     */
    public RealmList<WizContentMediaModel> realmGet$contentMedia();
    public void realmSet$contentMedia(RealmList<WizContentMediaModel> value);
    public int realmGet$isPreview();
    public void realmSet$isPreview(int value);
    public String realmGet$regexSearch();
    public void realmSet$regexSearch(String value);
    public String realmGet$searchKeywords();
    public void realmSet$searchKeywords(String value);
    public RealmList<LocalMedia> realmGet$mediaList();
    public void realmSet$mediaList(RealmList<LocalMedia> value);
    public RealmList<LocalMedia> realmGet$previewMediaList();
    public void realmSet$previewMediaList(RealmList<LocalMedia> value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public boolean realmGet$ono();
    public void realmSet$ono(boolean value);
    public String realmGet$mapPinIcon();
    public void realmSet$mapPinIcon(String value);
    public String realmGet$contentOverview();
    public void realmSet$contentOverview(String value);
    public String realmGet$contentDescription();
    public void realmSet$contentDescription(String value);
    /**
     * listIcons and fields are RealmLists of WizIconState and FieldsModel links, each entry with
     * its own position or id.
     */
    public RealmList<WizIconState> realmGet$listIcons();
    public void realmSet$listIcons(RealmList<WizIconState> value);
    public RealmList<FieldsModel> realmGet$fields();
    public void realmSet$fields(RealmList<FieldsModel> value);
    /**
     * Opening data is all text: contentOpenTime, isOpen and currentOpenStatus are strings, so
     * isOpen is not a boolean flag.
     */
    public String realmGet$contentOpenTime();
    public void realmSet$contentOpenTime(String value);
    public String realmGet$isOpen();
    public void realmSet$isOpen(String value);
    public String realmGet$currentOpenStatus();
    public void realmSet$currentOpenStatus(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$cuisine();
    public void realmSet$cuisine(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$openTable();
    public void realmSet$openTable(String value);
    /**
     * priceRating is text; a numeric ordering is held separately in the int priceSortOrder further
     * down.
     */
    public String realmGet$priceRating();
    public void realmSet$priceRating(String value);
    /**
     * versionNo is a string here, unlike the long versionNo on chapters and the int one on filter
     * fields.
     */
    public String realmGet$versionNo();
    public void realmSet$versionNo(String value);
    public String realmGet$contentGPX();
    public void realmSet$contentGPX(String value);
    public HtmlValueModel realmGet$htmlValue();
    public void realmSet$htmlValue(HtmlValueModel value);
    public int realmGet$priceSortOrder();
    public void realmSet$priceSortOrder(int value);
    public String realmGet$orbitKeyword();
    public void realmSet$orbitKeyword(String value);
    public String realmGet$orbitzAirportKeyword();
    public void realmSet$orbitzAirportKeyword(String value);
    /**
     * Related content is a list of WizRelatedContent links, each with its own contentId, title and
     * single media link.
     */
    public RealmList<WizRelatedContent> realmGet$relatedContentList();
    public void realmSet$relatedContentList(RealmList<WizRelatedContent> value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public String realmGet$appPrimaryKey();
    public void realmSet$appPrimaryKey(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * distanceCalculated is a persisted double, so whatever value is set stays stored with the
     * record until it is set again.
     */
    public double realmGet$distanceCalculated();
    public void realmSet$distanceCalculated(double value);
    /**
     * location is a RealmList here, so one content record can link several WizLocationModel
     * entries, while banners and islands link just one.
     */
    public RealmList<WizLocationModel> realmGet$location();
    public void realmSet$location(RealmList<WizLocationModel> value);
    public String realmGet$filterQueryString();
    public void realmSet$filterQueryString(String value);
}
