/*
 * Declares Realm get/set pairs for a related content entry. It holds string id, contentId, title
 * and template type, an int isPreview, one media link, a boolean isRelated and an int
 * relatedPosition.
 */
package io.realm;

import com.garlavia.Models.WizMediaModel;

public interface WizRelatedContentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$contentId();
    public void realmSet$contentId(String value);
    public String realmGet$contentTitle();
    public void realmSet$contentTitle(String value);
    public int realmGet$isPreview();
    public void realmSet$isPreview(int value);
    public String realmGet$templateType();
    public void realmSet$templateType(String value);
    /**
     * contentMedia is a single WizMediaModel link here, unlike the list of the same name on the
     * content record.
     */
    public WizMediaModel realmGet$contentMedia();
    public void realmSet$contentMedia(WizMediaModel value);
    public boolean realmGet$isRelated();
    public void realmSet$isRelated(boolean value);
    public int realmGet$relatedPosition();
    public void realmSet$relatedPosition(int value);
}
