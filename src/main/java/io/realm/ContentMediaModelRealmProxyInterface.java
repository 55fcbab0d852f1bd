/*
 * Declares a realmGet$ and realmSet$ accessor for each persisted field of a content media record.
 * It has the same shape as the banner media record but has no heading, subHeading, location or
 * status. Realm reads and writes the stored values through these accessor pairs.
 */
package io.realm;

import com.garlavia.Models.MediaModel;

public interface ContentMediaModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$contentID();
    public void realmSet$contentID(String value);
    public String realmGet$appPrimaryKey();
    public void realmSet$appPrimaryKey(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    /**
     * Single link to one MediaModel object.
     */
    public MediaModel realmGet$media();
    public void realmSet$media(MediaModel value);
    /**
     * addedOn and modifiedOn are longs.
     */
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
    public long realmGet$modifiedOn();
    public void realmSet$modifiedOn(long value);
    public int realmGet$v();
    public void realmSet$v(int value);
    public String realmGet$templateType();
    public void realmSet$templateType(String value);
    public boolean realmGet$isFeatured();
    public void realmSet$isFeatured(boolean value);
}
