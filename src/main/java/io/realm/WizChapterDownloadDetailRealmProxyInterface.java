/*
 * Declares Realm get/set pairs that record, per chapter and island id, a boolean isDownloaded and
 * the long lastDownloadVersion.
 */
package io.realm;

public interface WizChapterDownloadDetailRealmProxyInterface {
    public String realmGet$chapterID();
    public void realmSet$chapterID(String value);
    public String realmGet$islandId();
    public void realmSet$islandId(String value);
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);
    public long realmGet$lastDownloadVersion();
    public void realmSet$lastDownloadVersion(long value);
}
