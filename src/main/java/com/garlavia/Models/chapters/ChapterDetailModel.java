/*
 * Realm-stored chapter record that Gson can also fill straight from JSON. Most fields are
 * persisted columns, while the filter model and sort choice are marked @Ignore and live only on
 * the in-memory object. The static string constants name fields so queries can filter or sort on
 * them without typing raw strings. Two ids are kept: the JSON "_id" in id, and chapterID, the
 * primary key.
 */
package com.garlavia.Models.chapters;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.chapters.filter.FilterModel;
import com.garlavia.Models.content.ContentMediaModel;
import com.garlavia.Models.content.VisibilityModel;
import com.garlavia.Models.field.FieldsModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class ChapterDetailModel extends RealmObject
{
    /**
     * Each constant matches a field name, or a dotted path into a linked object, for use in Realm
     * queries; static fields are not stored as columns.
     */
    @Ignore
    public static final String CHAPTER_ID = "chapterID";
    @Ignore
    public static final String ISLAND_ID = "islandID";
    /**
     * Reaches through the visibility link to the consumerApp field of VisibilityModel.
     */
    @Ignore
    public static final String VISIBILITY_CONSUMERAPP = "visibility.consumerApp";
    @Ignore
    public static final String POSITION = "position";
    @Ignore
    public static final String IS_DELETED = "isDeleted";
    @Ignore
    public static final String IS_INACTIVE = "isInactive";

    private String chapterName;
    private String chapterPrice;
    @SerializedName("visibility")
    public VisibilityModel visibility;
    public RealmList<FieldsModel> fields;
    private String chapterImage;
    private String chapterOverview;

    /**
     * Gson fills this from the JSON "_id" key; it is separate from chapterID, the key Realm uses.
     */
    @SerializedName("_id")
    public String id;
    /**
     * Realm keeps at most one stored row per chapterID, so a second chapter with the same value
     * refers to or replaces the same record.
     */
    @PrimaryKey
    public String chapterID;
    public String islandID;
    /**
     * Not persisted: a chapter read back from Realm has this null until code sets it again.
     */
    @Ignore
    public FilterModel filterModel;
    public String type;

    /**
     * Gson fills this from the JSON key "__v".
     */
    @SerializedName("__v")
    public int v;

    public boolean isFree;
    private String androidProductId;
    /**
     * Both flags are ints rather than booleans, so queries built with IS_DELETED and IS_INACTIVE
     * must compare against int values.
     */
    public int isDeleted;
    public int isInactive;

    private int versionNo;
    private int contentCount;
    /**
     * Kept as an int, like the deleted and inactive flags, and not as a boolean.
     */
    private int isPurchased;

    public int position;

    public long modifiedOn;
    public long addedOn;

    /**
     * In-memory only, like filterModel; it is lost once the object is stored and loaded again.
     */
    @Ignore
    private SortModel sortedBy;

    /**
     * Persisted list of linked media objects; it stays null until set or filled from JSON.
     */
    private RealmList<ContentMediaModel> bannerMedia;

    /**
     * Starts androidProductId at "invalid" so it is never null by default. When Gson builds the
     * object through this constructor and the JSON has no product id key, "invalid" stays in
     * place.
     */
    public ChapterDetailModel()
    {
        setAndroidProductId("invalid");
    }

    public String getAndroidProductId()
    {
        return androidProductId;
    }

    public void setAndroidProductId(String androidProductId)
    {
        this.androidProductId = androidProductId;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getChapterName()
    {
        return chapterName;
    }

    public void setChapterName(String chapterName)
    {
        this.chapterName = chapterName;
    }

    public String getChapterPrice()
    {
        return chapterPrice;
    }

    public void setChapterPrice(String chapterPrice)
    {
        this.chapterPrice = chapterPrice;
    }

    public String getChapterImage()
    {
        return chapterImage;
    }

    public void setChapterImage(String chapterImage)
    {
        this.chapterImage = chapterImage;
    }

    public String getChapterOverview()
    {
        return chapterOverview;
    }

    public void setChapterOverview(String chapterOverview)
    {
        this.chapterOverview = chapterOverview;
    }

    public String getChapterID()
    {
        return chapterID;
    }

    public void setChapterID(String chapterID)
    {
        this.chapterID = chapterID;
    }

    public String getIslandID()
    {
        return islandID;
    }

    public void setIslandID(String islandID)
    {
        this.islandID = islandID;
    }

    public int getV()
    {
        return v;
    }

    public void setV(int v)
    {
        this.v = v;
    }

    public VisibilityModel getVisibility()
    {
        return visibility;
    }

    public void setVisibility(VisibilityModel visibility)
    {
        this.visibility = visibility;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public int getContentCount()
    {
        return contentCount;
    }

    public void setContentCount(int contentCount)
    {
        this.contentCount = contentCount;
    }

    public int getVersionNo()
    {
        return versionNo;
    }

    public void setVersionNo(int versionNo)
    {
        this.versionNo = versionNo;
    }

    /**
     * Reads the isFree column; the setter below writes the same field under the bean-style name
     * setFree.
     */
    public boolean isFree()
    {
        return isFree;
    }

    public void setFree(boolean free)
    {
        isFree = free;
    }

    public int getIsDeleted()
    {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    public int getIsInactive()
    {
        return isInactive;
    }

    public void setIsInactive(int isInactive)
    {
        this.isInactive = isInactive;
    }

    public long getModifiedOn()
    {
        return modifiedOn;
    }

    public void setModifiedOn(long modifiedOn)
    {
        this.modifiedOn = modifiedOn;
    }

    public long getAddedOn()
    {
        return addedOn;
    }

    public void setAddedOn(long addedOn)
    {
        this.addedOn = addedOn;
    }

    public int getIsPurchased()
    {
        return isPurchased;
    }

    public void setIsPurchased(int isPurchased)
    {
        this.isPurchased = isPurchased;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public RealmList<ContentMediaModel> getBannerMedia()
    {
        return bannerMedia;
    }

    public void setBannerMedia(RealmList<ContentMediaModel> bannerMedia)
    {
        this.bannerMedia = bannerMedia;
    }

    public RealmList<FieldsModel> getFields()
    {
        return fields;
    }

    public void setFields(RealmList<FieldsModel> fields)
    {
        this.fields = fields;
    }

    public SortModel getSortedBy()
    {
        return sortedBy;
    }

    public void setSortedBy(SortModel sortedBy)
    {
        this.sortedBy = sortedBy;
    }
}
