/*
 * Declares accessor pairs for a media record's String id, islandID and mediaName, plus a boolean
 * isDownload.
 */
package io.realm;

public interface LocalMediaRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$islandID();
    public void realmSet$islandID(String value);
    public String realmGet$mediaName();
    public void realmSet$mediaName(String value);
    public boolean realmGet$isDownload();
    public void realmSet$isDownload(boolean value);
}
