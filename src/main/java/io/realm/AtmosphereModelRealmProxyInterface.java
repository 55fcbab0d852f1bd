/*
 * Declares a realmGet$ and realmSet$ accessor for each of four persisted fields. All four are
 * Strings, so even values that read like numbers, such as pressure, are kept as text.
 */
package io.realm;

public interface AtmosphereModelRealmProxyInterface {
    public String realmGet$humidity();
    public void realmSet$humidity(String value);
    public String realmGet$pressure();
    public void realmSet$pressure(String value);
    public String realmGet$rising();
    public void realmSet$rising(String value);
    public String realmGet$visibility();
    public void realmSet$visibility(String value);
}
