/*
 * Declares Realm get/set pairs for a media entry attached to content. It has a featured flag,
 * label, template type and contentID strings, one WizMediaModel link, int deleted and inactive
 * flags, an int v and appPrimaryKey.
 */
package io.realm;

import com.garlavia.Models.WizMediaModel;

public interface WizContentMediaModelRealmProxyInterface {
    public boolean realmGet$isFeatured();
    public void realmSet$isFeatured(boolean value);
    public String realmGet$label();
    public void realmSet$label(String value);
    /**
     * The media is a link, so several entries may point at the same WizMediaModel.
     */
    public WizMediaModel realmGet$media();
    public void realmSet$media(WizMediaModel value);
    public String realmGet$templateType();
    public void realmSet$templateType(String value);
    public String realmGet$contentID();
    public void realmSet$contentID(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public int realmGet$v();
    public void realmSet$v(int value);
    public String realmGet$appPrimaryKey();
    public void realmSet$appPrimaryKey(String value);
}
