/*
 * Declares one accessor pair for a color, which is stored as a String.
 */
package io.realm;

public interface StyleModelRealmProxyInterface {
    public String realmGet$color();
    public void realmSet$color(String value);
}
