/*
 * Declares Realm get/set pairs for four string unit labels: temperature, distance, pressure and
 * speed. WeatherModel links one such object.
 */
package io.realm;

public interface UnitsModelRealmProxyInterface {
    public String realmGet$temperature();
    public void realmSet$temperature(String value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
    public String realmGet$pressure();
    public void realmSet$pressure(String value);
    public String realmGet$speed();
    public void realmSet$speed(String value);
}
