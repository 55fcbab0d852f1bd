/*
 * Records whether one chapter's content has been downloaded and at which version, as its own Realm
 * record keyed by chapter ID. Either constructor sets lastDownloadVersion to 0, and equality and
 * hashing use only the chapter ID.
 */
package com.garlavia.Models.chapters;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Objects;

public class WizChapterDownloadDetail extends RealmObject {

    @PrimaryKey
    private String chapterID;
    private boolean isDownloaded;
    private  long lastDownloadVersion;
    private String islandId;

    /**
     * Realm needs this no-argument constructor; isDownloaded starts false and lastDownloadVersion
     * at 0.
     */
    public WizChapterDownloadDetail() {
        lastDownloadVersion = 0;
    }

    public String getIslandId() {
        return islandId;
    }

    public void setIslandId(String islandId) {
        this.islandId = islandId;
    }

    public WizChapterDownloadDetail(String chapterID){
        lastDownloadVersion = 0;
        this.chapterID = chapterID;
    }

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public long getLastDownloadVersion() {
        return lastDownloadVersion;
    }

    public void setLastDownloadVersion(long lastDownloadVersion) {
        this.lastDownloadVersion = lastDownloadVersion;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    @Override
    public boolean equals(Object obj) {

        // Null is rejected up front, then only chapter IDs are compared, so a stored record equals
        // a fresh new WizChapterDownloadDetail("c7") with the same ID.
        if(obj == null){
            return false;
        }

        if(obj instanceof  WizChapterDownloadDetail){
            WizChapterDownloadDetail temp = (WizChapterDownloadDetail) obj;

            if(Objects.equals(temp.getChapterID(), chapterID)){
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hash of the chapter ID, matching equals; a null ID gives 0.
        return Objects.hashCode(getChapterID());
    }

    @Override
    public String toString() {
        return "WizChapterDownloadDetail{" +
                "chapterID='" + chapterID + '\'' +
                ", isDownloaded=" + isDownloaded +
                ", lastDownloadVersion=" + lastDownloadVersion +
                '}';
    }
}
