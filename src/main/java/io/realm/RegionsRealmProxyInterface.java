/*
 * Declares accessor pairs for a region's _id, islandID and name, all of them Strings.
 */
package io.realm;

public interface RegionsRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$islandID();
    public void realmSet$islandID(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
