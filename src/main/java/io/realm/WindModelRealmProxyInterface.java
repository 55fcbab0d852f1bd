/*
 * Declares Realm get/set pairs for wind chill, direction and speed, all stored as strings.
 */
package io.realm;

public interface WindModelRealmProxyInterface {
    public String realmGet$chill();
    public void realmSet$chill(String value);
    public String realmGet$direction();
    public void realmSet$direction(String value);
    public String realmGet$speed();
    public void realmSet$speed(String value);
}
