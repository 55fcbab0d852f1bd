/*
 * Declares Realm get/set pairs for a region's string id and name and an islandID string.
 */
package io.realm;

public interface WizRegionsModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$islandID();
    public void realmSet$islandID(String value);
}
