/*
 * Declares a realmGet$ and realmSet$ accessor for each persisted field of a feedback chapter
 * record. It holds String ids and icon values, a boolean isSelected and the islandId the chapter
 * belongs to.
 */
package io.realm;

public interface FeedbackChapterModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$chapterName();
    public void realmSet$chapterName(String value);
    public String realmGet$chapterDefaultIcon();
    public void realmSet$chapterDefaultIcon(String value);
    public String realmGet$chapterSelectedIcon();
    public void realmSet$chapterSelectedIcon(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public String realmGet$islandId();
    public void realmSet$islandId(String value);
}
