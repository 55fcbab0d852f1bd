/*
 * Declares accessor pairs for a role record. It holds String ids, title and description, long
 * addedOn and modifiedOn times, and int isDeleted and isInactive values.
 */
package io.realm;

public interface RoleModelRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$roleID();
    public void realmSet$roleID(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$roleDescription();
    public void realmSet$roleDescription(String value);
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
    public long realmGet$modifiedOn();
    public void realmSet$modifiedOn(long value);
    /**
     * isDeleted and isInactive are ints, matching the other records in this package.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
}
