/*
 * Declares Realm get/set pairs for a field value record. It holds three string variants (value,
 * defaultValue and modifyValue), a string _id, and long addedOn and modifiedOn stamps.
 */
package io.realm;

public interface ValueModelRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$modifyValue();
    public void realmSet$modifyValue(String value);
    public String realmGet$defaultValue();
    public void realmSet$defaultValue(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
    public long realmGet$modifiedOn();
    public void realmSet$modifiedOn(long value);
}
