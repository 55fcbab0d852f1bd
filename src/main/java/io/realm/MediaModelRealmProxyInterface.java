/*
 * Declares accessor pairs for a media record's String id, URL, appPrimaryKey and filename. It also
 * covers the long addedOn and modifiedOn times and the int isDeleted and isInactive values.
 */
package io.realm;

public interface MediaModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$URL();
    public void realmSet$URL(String value);
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
    public String realmGet$appPrimaryKey();
    public void realmSet$appPrimaryKey(String value);
    public String realmGet$filename();
    public void realmSet$filename(String value);
    public long realmGet$modifiedOn();
    public void realmSet$modifiedOn(long value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
}
