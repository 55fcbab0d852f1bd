/*
 * Declares Realm get/set pairs for a location with a string id and address and double latitude and
 * longitude. Content, banner and island records link it.
 */
package io.realm;

public interface WizLocationModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
}
