/*
 * Declares a realmGet$ and realmSet$ accessor for each persisted field of a banner media record.
 * The record holds String identifiers and text and int status values. It holds long addedOn and
 * modifiedOn values and a boolean featured flag. It also holds single links to one MediaModel and
 * one LocationModel. Realm reads and writes the stored values through these accessor pairs.
 */
package io.realm;

import com.garlavia.Models.MediaModel;
import com.garlavia.Models.location.LocationModel;

public interface BannerMediaModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$contentID();
    public void realmSet$contentID(String value);
    public String realmGet$appPrimaryKey();
    public void realmSet$appPrimaryKey(String value);
    public String realmGet$heading();
    public void realmSet$heading(String value);
    public String realmGet$subHeading();
    public void realmSet$subHeading(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    /**
     * isInactive and isDeleted are ints rather than booleans, so callers compare them against
     * numbers.
     */
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    /**
     * Single link to one MediaModel object rather than a copy of its fields.
     */
    public MediaModel realmGet$media();
    public void realmSet$media(MediaModel value);
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
    public long realmGet$modifiedOn();
    public void realmSet$modifiedOn(long value);
    public int realmGet$v();
    public void realmSet$v(int value);
    public String realmGet$templateType();
    public void realmSet$templateType(String value);
    /**
     * Single link to a LocationModel, which carries coordinates as doubles plus an address String.
     */
    public LocationModel realmGet$location();
    public void realmSet$location(LocationModel value);
    public boolean realmGet$isFeatured();
    public void realmSet$isFeatured(boolean value);
    public String realmGet$status();
    public void realmSet$status(String value);
}
