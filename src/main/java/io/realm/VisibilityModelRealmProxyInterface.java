/*
 * Declares Realm get/set pairs for a visibility record: a string visibilityId and six independent
 * boolean flags such as cms and consumerApp. WizChapterDetailModel and WizFilterField each link
 * one of these through a visibility field.
 */
package io.realm;

public interface VisibilityModelRealmProxyInterface {
    public String realmGet$visibilityId();
    public void realmSet$visibilityId(String value);
    public boolean realmGet$cms();
    public void realmSet$cms(boolean value);
    public boolean realmGet$consumerApp();
    public void realmSet$consumerApp(boolean value);
    public boolean realmGet$inInfo();
    public void realmSet$inInfo(boolean value);
    public boolean realmGet$fieldApp();
    public void realmSet$fieldApp(boolean value);
    public boolean realmGet$inReview();
    public void realmSet$inReview(boolean value);
    public boolean realmGet$book();
    public void realmSet$book(boolean value);
}
