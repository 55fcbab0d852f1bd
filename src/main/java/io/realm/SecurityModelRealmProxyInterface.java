/*
 * Declares one accessor pair for an int isExpire value.
 */
package io.realm;

public interface SecurityModelRealmProxyInterface {
    public int realmGet$isExpire();
    public void realmSet$isExpire(int value);
}
