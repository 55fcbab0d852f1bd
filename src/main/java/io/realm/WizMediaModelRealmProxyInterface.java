/*
 * Declares Realm get/set pairs for a media item's string id, name and URL. Several other models
 * link to it.
 */
package io.realm;

public interface WizMediaModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$mediaName();
    public void realmSet$mediaName(String value);
    public String realmGet$mediaURL();
    public void realmSet$mediaURL(String value);
}
