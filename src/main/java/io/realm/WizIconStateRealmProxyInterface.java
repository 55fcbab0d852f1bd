/*
 * Declares Realm get/set pairs for one icon entry in a content record's listIcons. It holds a
 * string _id, value, type and media name, and an int position.
 */
package io.realm;

public interface WizIconStateRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$mediaName();
    public void realmSet$mediaName(String value);
}
