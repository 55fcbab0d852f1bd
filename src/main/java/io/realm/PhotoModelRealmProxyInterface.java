/*
 * Declares accessor pairs for a photo's String url and fileName and its long modifiedOn and
 * addedOn times.
 */
package io.realm;

public interface PhotoModelRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public long realmGet$modifiedOn();
    public void realmSet$modifiedOn(long value);
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
}
