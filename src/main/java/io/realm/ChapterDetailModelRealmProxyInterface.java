package io.realm;

import com.garlavia.Models.content.ContentMediaModel;
import com.garlavia.Models.content.VisibilityModel;
import com.garlavia.Models.field.FieldsModel;

/**
 * Declares a realmGet$ and realmSet$ accessor for each persisted field of a chapter detail record.
 * It covers String text and ids, int counters and flags, long addedOn and modifiedOn values, and a
 * boolean isFree. It also has two to-many lists and one single link. Realm reads and writes the
 * stored values through these accessor pairs.
 */
public interface ChapterDetailModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$contentCount();
    public void realmSet$contentCount(int value);
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
    public long realmGet$modifiedOn();
    public void realmSet$modifiedOn(long value);
    public String realmGet$chapterName();
    public void realmSet$chapterName(String value);
    public String realmGet$chapterID();
    public void realmSet$chapterID(String value);
    public String realmGet$islandID();
    public void realmSet$islandID(String value);
    public String realmGet$chapterImage();
    public void realmSet$chapterImage(String value);
    public String realmGet$chapterOverview();
    public void realmSet$chapterOverview(String value);
    /**
     * The price is held as a String, not as a number.
     */
    public String realmGet$chapterPrice();
    public void realmSet$chapterPrice(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public boolean realmGet$isFree();
    public void realmSet$isFree(boolean value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    /**
     * v and versionNo are two separate int fields, and each has its own accessor pair.
     */
    public int realmGet$v();
    public void realmSet$v(int value);
    public String realmGet$androidProductId();
    public void realmSet$androidProductId(String value);
    public int realmGet$versionNo();
    public void realmSet$versionNo(int value);
    /**
     * To-many link: a RealmList of ContentMediaModel objects, whose accessors are declared in
     * ContentMediaModelRealmProxyInterface.
     */
    public RealmList<ContentMediaModel> realmGet$bannerMedia();
    public void realmSet$bannerMedia(RealmList<ContentMediaModel> value);
    /**
     * Single link to one VisibilityModel object.
     */
    public VisibilityModel realmGet$visibility();
    public void realmSet$visibility(VisibilityModel value);
    /**
     * To-many link to FieldsModel objects, whose accessors include their own style, visibility and
     * value links.
     */
    public RealmList<FieldsModel> realmGet$fields();
    public void realmSet$fields(RealmList<FieldsModel> value);
    /**
     * isPurchased is an int, like isInactive and isDeleted, not a boolean.
     */
    public int realmGet$isPurchased();
    public void realmSet$isPurchased(int value);
}
