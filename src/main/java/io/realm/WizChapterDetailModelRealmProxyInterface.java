/*
 * Declares Realm get/set pairs for a chapter record: names, icon and cover strings, island and
 * parent chapter ids, banner and local media lists, a visibility link, purchase fields and version
 * counters. Every getter has a setter of the same type.
 */
package io.realm;

import com.garlavia.Models.content.LocalMedia;
import com.garlavia.Models.content.VisibilityModel;
import com.garlavia.Models.content.WizContentMediaModel;

public interface WizChapterDetailModelRealmProxyInterface {
    public String realmGet$chapterName();
    public void realmSet$chapterName(String value);
    public String realmGet$islandID();
    public void realmSet$islandID(String value);
    public String realmGet$mapPinIcon();
    public void realmSet$mapPinIcon(String value);
    public String realmGet$defaultContentIcon();
    public void realmSet$defaultContentIcon(String value);
    public String realmGet$selectedContentIcon();
    public void realmSet$selectedContentIcon(String value);
    public String realmGet$coverPicture();
    public void realmSet$coverPicture(String value);
    /**
     * bannerMedia holds WizContentMediaModel entries, the type a content record uses for
     * contentMedia, not the WizBannerMediaModel type the island record keeps under this same name.
     */
    public RealmList<WizContentMediaModel> realmGet$bannerMedia();
    public void realmSet$bannerMedia(RealmList<WizContentMediaModel> value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public VisibilityModel realmGet$visibility();
    public void realmSet$visibility(VisibilityModel value);
    public String realmGet$chapterID();
    public void realmSet$chapterID(String value);
    public RealmList<LocalMedia> realmGet$mediaList();
    public void realmSet$mediaList(RealmList<LocalMedia> value);
    public String realmGet$overview();
    public void realmSet$overview(String value);
    /**
     * parentChapterID is a plain string, so nesting between chapters is expressed by id, not by a
     * Realm link to another chapter.
     */
    public String realmGet$parentChapterID();
    public void realmSet$parentChapterID(String value);
    public int realmGet$contentCount();
    public void realmSet$contentCount(int value);
    /**
     * Store product ids are kept per platform as separate strings, next to chapterPrice, which is
     * also text, not a number.
     */
    public String realmGet$iOSProductID();
    public void realmSet$iOSProductID(String value);
    public String realmGet$androidProductID();
    public void realmSet$androidProductID(String value);
    public String realmGet$chapterPrice();
    public void realmSet$chapterPrice(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public long realmGet$listVersionNo();
    public void realmSet$listVersionNo(long value);
    /**
     * isPurchased is an int while isFree is a boolean, so the two purchase states are read with
     * different types.
     */
    public int realmGet$isPurchased();
    public void realmSet$isPurchased(int value);
    public boolean realmGet$isFree();
    public void realmSet$isFree(boolean value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * versionNo and listVersionNo are both long and are set independently; nothing here keeps them
     * in step.
     */
    public long realmGet$versionNo();
    public void realmSet$versionNo(long value);
}
