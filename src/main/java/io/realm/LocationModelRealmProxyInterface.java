/*
 * Declares accessor pairs for a location record. Coordinates are doubles here, while
 * NotificationDetailModel keeps its coordinates as Strings.
 */
package io.realm;

public interface LocationModelRealmProxyInterface {
    public String realmGet$locationId();
    public void realmSet$locationId(String value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public String realmGet$address();
    public void realmSet$address(String value);
}
