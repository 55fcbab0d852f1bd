/*
 * Declares accessor pairs for two String fields: an id and the option text.
 */
package io.realm;

public interface OptionModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$option();
    public void realmSet$option(String value);
}
