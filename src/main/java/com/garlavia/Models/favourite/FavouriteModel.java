/*
 * Stores a saved content item in Realm as a flat snapshot that can be shown without the source
 * content. setFavouriteDataFromContentModel copies title, price, cuisine, flag and overview from a
 * WizContentModel, looks up its chapter through CachingManager, and picks location, icon and
 * chapter id by template type. The public string constants each equal the name of the field they
 * refer to. The fill method never assigns id, so the primary key is only what setId gives it.
 */
package com.garlavia.Models.favourite;

import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.content.WizIconState;
import com.garlavia.constants.AppConstant;
import com.garlavia.managers.caching.CachingManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class FavouriteModel extends RealmObject {

    @PrimaryKey
    private int id;

    private String islandId;
    private String chapterId;
    private String contentId;
    private String contentName;
    private String price;
    private String chapterIcon;
    private String location;
    private String cuisine;
    private String shortDescription;
    private String templateType;
    private boolean isOno;
    private RealmList<WizIconState> listIcons;
    /**
     * Set to System.currentTimeMillis() on each fill, so it records when the snapshot was taken;
     * TRIP_TIMESTAMP names this field.
     */
    private long timeStamp;

    public static String _ID = "id";
    public static String ISLAND_ID = "islandId";
    public static String CONTENT_ID = "contentId";
    public static String CHAPTER_ID = "chapterId";
    public static String TRIP_TIMESTAMP = "timeStamp";

    public FavouriteModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIslandId() {
        return islandId;
    }

    public void setIslandId(String islandId) {
        this.islandId = islandId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getChapterIcon() {
        return chapterIcon;
    }

    public void setChapterIcon(String chapterIcon) {
        this.chapterIcon = chapterIcon;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public boolean isOno() {
        return isOno;
    }

    public void setOno(boolean ono) {
        isOno = ono;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public RealmList<WizIconState> getListIcons() {
        return listIcons;
    }

    public void setListIcons(RealmList<WizIconState> listIcons) {
        this.listIcons = listIcons;
    }

    /**
     * Needs an open Realm that can read the chapter cache and the model's icon list. Fields this
     * method skips keep their earlier values, so a reused object can carry old data.
     */
    public void setFavouriteDataFromContentModel(WizContentModel model, Realm realm) {
        this.contentName = model.getContentTitle();
        // Starts from the globally selected chapter, not model.getChapterID(), which is used only
        // for the lookup below; TYPE_D may replace it with the parent chapter id.
        this.chapterId = AppConstant.selectedChapterId;
        this.contentId = model.getContentId();
        this.price = model.getPriceRating();
        this.cuisine = model.getCuisine();
        this.isOno = model.isOno();

        WizChapterDetailModel chapterDetailModel = CachingManager.getDefaultInstance().getChapterDetailModel(model.getChapterID(),realm);

        // copyFromRealm gives detached copies, so the new RealmList below holds the favourite's
        // own icons rather than the objects owned by the content.
        List<WizIconState> listIcons = realm.copyFromRealm(model.getListIcons());
        if (chapterDetailModel != null) {
            this.chapterIcon = chapterDetailModel.getDefaultContentIcon();
        }

        this.listIcons = new RealmList<>();
        this.listIcons.addAll(listIcons);
        // getTemplateType() is dereferenced directly, so the content must have a template type;
        // types other than TYPE_A, TYPE_D and TYPE_C leave location unchanged here.
        if (model.getTemplateType().equals("TYPE_A")) {
            if (model.getRegion() != null)
                this.location = model.getRegion();
        }
        else if (model.getTemplateType().equals("TYPE_D")) {
            // For TYPE_D the parent of the content's chapter supplies location, icon and chapter
            // id, replacing the icon set above, but only when both lookups succeed.
            if (chapterDetailModel != null) {
                chapterDetailModel = CachingManager.getDefaultInstance().getChapterDetailModel(chapterDetailModel.getParentChapterID(), realm);
                if (chapterDetailModel != null) {
                    this.location = chapterDetailModel.getChapterName();
                    this.chapterIcon = chapterDetailModel.getDefaultContentIcon();
                    this.chapterId = chapterDetailModel.getChapterID();
                }
            }
            if (model.getContentTitle() != null) {
                // Joins parent name and title, e.g. parent "Old Town" and title "Harbour Cafe"
                // give "Old Town | Harbour Cafe"; with no location yet, the title alone is used.
                this.location = this.location == null ? model.getContentTitle() : this.location + " | " + model.getContentTitle();
            }
        } else if (model.getTemplateType().equals("TYPE_C")) {
            if (chapterDetailModel != null) {
                this.location = chapterDetailModel.getChapterName();
                // A null or whitespace-only icon from the content's own chapter falls back to the
                // parent chapter's icon, while location keeps the own chapter's name.
                if (chapterIcon == null || chapterIcon.trim().length() <= 0) {
                    chapterDetailModel = CachingManager.getDefaultInstance().getChapterDetailModel(chapterDetailModel.getParentChapterID(), realm);
                    if (chapterDetailModel != null) {
                        this.chapterIcon = chapterDetailModel.getDefaultContentIcon();
                    }
                }
            }
        }

        // A null overview leaves any earlier description in place instead of clearing it.
        if (model.getContentOverview() != null) {
            this.shortDescription = model.getContentOverview();
        }

        this.templateType = model.getTemplateType();
        this.islandId = model.getIslandID();
        this.timeStamp = System.currentTimeMillis();
    }

}
