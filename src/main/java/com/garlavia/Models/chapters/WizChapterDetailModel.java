/*
 * Persists one chapter as a Realm record keyed by its chapter ID. The record holds its island ID,
 * visibility, two media lists, price and store product IDs, int status flags, two version counters
 * and display icons. Fields marked @Ignore are not stored: the filter, the sort, the selection
 * flag and the download detail. They live only on the in-memory instance and come back empty when
 * a chapter is read from Realm. Equality and hashing use the chapter ID alone, so collections
 * treat two copies of one chapter as a single entry. The public string constants name stored
 * fields for use in queries.
 */
package com.garlavia.Models.chapters;

import com.garlavia.Models.chapters.filter.FilterModel;
import com.garlavia.Models.content.LocalMedia;
import com.garlavia.Models.content.VisibilityModel;
import com.garlavia.Models.content.WizContentMediaModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.util.Objects;

public class WizChapterDetailModel extends RealmObject implements Cloneable {

    /**
     * Each constant's text matches a stored field name, so renaming a field means changing its
     * constant too; VISIBILITY_CONSUMERAPP is a dotted path into the linked visibility object
     * rather than a field of this class.
     */
    @Ignore
    public  static  final  String CHAPTER_ID = "chapterID";
    @Ignore
    public  static  final  String ISLAND_ID = "islandID";
    @Ignore
    public  static  final  String IS_INACTIVE = "isInactive";
    @Ignore
    public  static  final  String IS_DELETED = "isDeleted";
    @Ignore
    public static final String POSITION = "position";
    @Ignore
    public static final String VISIBILITY_CONSUMERAPP = "visibility.consumerApp";
    /**
     * Not stored by Realm, and unlike the other fields it is public, so callers can set it
     * directly as well as through the setter.
     */
    @Ignore
    public FilterModel filterModel;
    /**
     * Like filterModel, neither sortedBy nor isSelected is stored; isSelected starts false on
     * every new instance.
     */
    @Ignore
    private SortModel sortedBy;
    @Ignore
    private boolean   isSelected;
    /**
     * Island ID kept as a plain string rather than a Realm relation; ISLAND_ID names it for
     * queries.
     */
    private String islandID;
    private VisibilityModel visibility;
    private RealmList<LocalMedia> mediaList;
    private String parentChapterID;
    private int position;
    private int contentCount;
    private long listVersionNo;
    private long versionNo;
    private boolean isFree;
    /**
     * isDeleted, isInactive and isPurchased are stored as ints, not booleans; IS_DELETED and
     * IS_INACTIVE name the first two for queries.
     */
    private int isDeleted;
    private int isInactive;
    private String iOSProductID;
    private String androidProductID;
    private String coverPicture;
    private String overview;
    private String chapterName;
    private int isPurchased;
    private String type;
    /**
     * Realm primary key, so at most one stored chapter exists per ID; equals and hashCode also
     * rely on this field alone.
     */
    @PrimaryKey
    private String chapterID;
    private String chapterPrice;
    /**
     * Not stored on the chapter; download state is its own Realm record keyed by the same chapter
     * ID, and this reference only carries it on the in-memory instance.
     */
    @Ignore
    private WizChapterDownloadDetail wizChapterDownloadDetail;
    private String selectedContentIcon;
    private String defaultContentIcon;
    private String mapPinIcon;

    public String getMapPinIcon() {
        return mapPinIcon;
    }

    public void setMapPinIcon(String mapPinIcon) {
        this.mapPinIcon = mapPinIcon;
    }

    /**
     * Sets only the primary key; every other field keeps its Java default (null, 0 or false),
     * which is enough for equals and hashCode lookups.
     */
    public WizChapterDetailModel(String chapterID){
        this.chapterID = chapterID;
    }

    /**
     * Realm requires a public no-argument constructor to create instances.
     */
    public WizChapterDetailModel(){}

    public WizChapterDownloadDetail getWizChapterDownloadDetail() {
        return wizChapterDownloadDetail;
    }

    public void setWizChapterDownloadDetail(WizChapterDownloadDetail wizChapterDownloadDetail) {
        this.wizChapterDownloadDetail = wizChapterDownloadDetail;
    }

    /**
     * Delegates to Object.clone, which does not throw because the class implements Cloneable; the
     * result is a shallow copy, so lists and nested models are shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Stored list of banner media, separate from mediaList, which holds LocalMedia items.
     */
    private RealmList<WizContentMediaModel> bannerMedia;

    public RealmList<LocalMedia> getMediaList() {
        return mediaList;
    }
    public void setMediaList(RealmList<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public String getIslandID() {
        return islandID;
    }

    public void setIslandID(String islandID) {
        this.islandID = islandID;
    }

    public VisibilityModel getVisibility() {
        return visibility;
    }

    public void setVisibility(VisibilityModel visibility) {
        this.visibility = visibility;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public long getListVersionNo() {
        return listVersionNo;
    }

    public void setListVersionNo(long listVersionNo) {
        this.listVersionNo = listVersionNo;
    }

    public long getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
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

    public String getIOSProductID() {
        return iOSProductID;
    }

    public void setIOSProductID(String IOSProductID) {
        iOSProductID = IOSProductID;
    }

    public String getAndroidProductID() {
        return androidProductID;
    }

    public void setAndroidProductID(String androidProductID) {
        this.androidProductID = androidProductID;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(int isPurchased) {
        this.isPurchased = isPurchased;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public RealmList<WizContentMediaModel> getBannerMedia() {
        return bannerMedia;
    }

    public void setBannerMedia(RealmList<WizContentMediaModel> bannerMedia) {
        this.bannerMedia = bannerMedia;
    }

    public String getChapterPrice() {
        return chapterPrice;
    }

    public void setChapterPrice(String chapterPrice) {
        this.chapterPrice = chapterPrice;
    }

    public FilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    public SortModel getSortedBy() {
        return sortedBy;
    }

    public void setSortedBy(SortModel sortedBy) {
        this.sortedBy = sortedBy;
    }

    public String getSelectedContentIcon() {
        return selectedContentIcon;
    }

    public void setSelectedContentIcon(String selectedContentIcon) {
        this.selectedContentIcon = selectedContentIcon;
    }

    public String getDefaultContentIcon() {
        return defaultContentIcon;
    }

    public void setDefaultContentIcon(String defaultContentIcon) {
        this.defaultContentIcon = defaultContentIcon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        // Chapters are equal when their chapter IDs match, whatever their other fields. A null or
        // non-chapter argument fails the instanceof test and returns false. Objects.equals makes
        // two null IDs equal. For example, two instances with ID "c7" but different names count as
        // one entry in a HashSet.
        if(obj instanceof  WizChapterDetailModel){
            WizChapterDetailModel temp = (WizChapterDetailModel) obj;
            if(Objects.equals(temp.getChapterID(), chapterID)){
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the chapter ID alone to stay consistent with equals; a null ID hashes to 0.
        return Objects.hashCode(chapterID);
    }

    @Override
    public String toString() {
        // Puts each field after the first on its own line for readable logs; mediaList,
        // parentChapterID, mapPinIcon, isSelected and the download detail are not printed.
        return "WizChapterDetailModel{" +
                "filterModel=" + filterModel +
                ",\n islandID='" + islandID + '\'' +
                ",\n visibility=" + visibility +
                ",\n position=" + position +
                ",\n contentCount=" + contentCount +
                ",\n listVersionNo=" + listVersionNo +
                ",\n versionNo=" + versionNo +
                ",\n isFree=" + isFree +
                ",\n isDeleted=" + isDeleted +
                ",\n isInactive=" + isInactive +
                ",\n iOSProductID='" + iOSProductID + '\'' +
                ",\n androidProductID='" + androidProductID + '\'' +
                ",\n coverPicture='" + coverPicture + '\'' +
                ",\n overview='" + overview + '\'' +
                ",\n chapterName='" + chapterName + '\'' +
                ",\n isPurchased=" + isPurchased +
                ",\n type='" + type + '\'' +
                ",\n chapterID='" + chapterID + '\'' +
                ",\n chapterPrice='" + chapterPrice + '\'' +
                ",\n selectedContentIcon='" + selectedContentIcon + '\'' +
                ",\n defaultContentIcon='" + defaultContentIcon + '\'' +
                ",\n bannerMedia=" + bannerMedia +
                ",\n sortedBy=" + sortedBy +
                '}';
    }

    public String getParentChapterID() {
        return parentChapterID;
    }

    public void setParentChapterID(String parentChapterID) {
        this.parentChapterID = parentChapterID;
    }
}
