/*
 * Declares Realm get/set pairs for a banner media record. It has single links to a WizMediaModel
 * and a WizLocationModel, heading text, string ids including appPrimaryKey, and int deleted and
 * inactive flags.
 */
package io.realm;

import com.garlavia.Models.WizMediaModel;
import com.garlavia.Models.location.WizLocationModel;

public interface WizBannerMediaModelRealmProxyInterface {
    public WizMediaModel realmGet$media();
    public void realmSet$media(WizMediaModel value);
    public WizLocationModel realmGet$location();
    public void realmSet$location(WizLocationModel value);
    public String realmGet$heading();
    public void realmSet$heading(String value);
    public String realmGet$subHeading();
    public void realmSet$subHeading(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * addedOn and modifiedOn are strings here, while user, value and island records keep them as
     * long, so comparing them across models needs conversion.
     */
    public String realmGet$addedOn();
    public void realmSet$addedOn(String value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public String realmGet$modifiedOn();
    public void realmSet$modifiedOn(String value);
    public String realmGet$appPrimaryKey();
    public void realmSet$appPrimaryKey(String value);
}
