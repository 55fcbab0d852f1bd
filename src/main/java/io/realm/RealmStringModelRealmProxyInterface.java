/*
 * Declares accessor pairs for a valueId String and a value String.
 */
package io.realm;

public interface RealmStringModelRealmProxyInterface {
    public String realmGet$valueId();
    public void realmSet$valueId(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
