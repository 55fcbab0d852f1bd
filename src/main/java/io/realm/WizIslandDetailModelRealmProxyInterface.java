/*
 * Declares Realm get/set pairs for an island record: name, theme and tag line text, a background
 * link, banner media and region lists, one location link, purchase fields, int flags and position,
 * and long timestamps with a version number. Every getter has a matching setter of the same type.
 */
package io.realm;

import com.garlavia.Models.banner.WizBannerMediaModel;
import com.garlavia.Models.island.WizIslandBackgroundModel;
import com.garlavia.Models.island.WizRegionsModel;
import com.garlavia.Models.location.WizLocationModel;

public interface WizIslandDetailModelRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public WizIslandBackgroundModel realmGet$islandBackground();
    public void realmSet$islandBackground(WizIslandBackgroundModel value);
    public String realmGet$islandTheme();
    public void realmSet$islandTheme(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$modifiedOn();
    public void realmSet$modifiedOn(long value);
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
    public int realmGet$v();
    public void realmSet$v(int value);
    /**
     * bannerMedia here holds WizBannerMediaModel links, a different type from the
     * WizContentMediaModel list a chapter keeps under the same name.
     */
    public RealmList<WizBannerMediaModel> realmGet$bannerMedia();
    public void realmSet$bannerMedia(RealmList<WizBannerMediaModel> value);
    public WizLocationModel realmGet$location();
    public void realmSet$location(WizLocationModel value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public String realmGet$tagLine();
    public void realmSet$tagLine(String value);
    /**
     * versionNumber is a long, while lastPublishedContentVersion below is an int, so copying one
     * into the other can narrow the value.
     */
    public long realmGet$versionNumber();
    public void realmSet$versionNumber(long value);
    public boolean realmGet$isFree();
    public void realmSet$isFree(boolean value);
    public String realmGet$iOSProductID();
    public void realmSet$iOSProductID(String value);
    public String realmGet$androidProductID();
    public void realmSet$androidProductID(String value);
    /**
     * isPurchased is an int and isFree a boolean, as on the chapter record; price is a double
     * here, but chapterPrice is a string.
     */
    public int realmGet$isPurchased();
    public void realmSet$isPurchased(int value);
    public double realmGet$price();
    public void realmSet$price(double value);
    public String realmGet$purchasePopupText();
    public void realmSet$purchasePopupText(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * Regions link WizRegionsModel entries, and each of those also carries its own islandID
     * string.
     */
    public RealmList<WizRegionsModel> realmGet$regions();
    public void realmSet$regions(RealmList<WizRegionsModel> value);
    public int realmGet$lastPublishedContentVersion();
    public void realmSet$lastPublishedContentVersion(int value);
}
