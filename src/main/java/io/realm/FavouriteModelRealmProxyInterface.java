/*
 * Declares a realmGet$ and realmSet$ accessor for each persisted field of a favourite record. It
 * stores its own copies of the chapter, island and content ids and the display text, a long
 * timeStamp, a boolean flag and a list of icon-state objects.
 */
package io.realm;

import com.garlavia.Models.content.WizIconState;

public interface FavouriteModelRealmProxyInterface {
    /**
     * The id here is an int, while most other records in this package use String ids.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$templateType();
    public void realmSet$templateType(String value);
    public String realmGet$chapterId();
    public void realmSet$chapterId(String value);
    public String realmGet$islandId();
    public void realmSet$islandId(String value);
    public String realmGet$contentId();
    public void realmSet$contentId(String value);
    public String realmGet$contentName();
    public void realmSet$contentName(String value);
    public String realmGet$shortDescription();
    public void realmSet$shortDescription(String value);
    public String realmGet$cuisine();
    public void realmSet$cuisine(String value);
    public String realmGet$chapterIcon();
    public void realmSet$chapterIcon(String value);
    /**
     * The location is a plain String here, not a link to a LocationModel.
     */
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$price();
    public void realmSet$price(String value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
    public boolean realmGet$isOno();
    public void realmSet$isOno(boolean value);
    /**
     * To-many link: a RealmList of WizIconState objects.
     */
    public RealmList<WizIconState> realmGet$listIcons();
    public void realmSet$listIcons(RealmList<WizIconState> value);
}
