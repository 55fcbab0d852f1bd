/*
 * Declares Realm get/set pairs for an island background, holding its id, media name and media URL
 * as strings.
 */
package io.realm;

public interface WizIslandBackgroundModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$mediaName();
    public void realmSet$mediaName(String value);
    public String realmGet$mediaURL();
    public void realmSet$mediaURL(String value);
}
