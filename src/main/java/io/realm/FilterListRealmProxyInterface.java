/*
 * Declares accessor pairs for a chapterId String and a RealmList of WizFilterField objects kept
 * for that chapter.
 */
package io.realm;

import com.garlavia.Models.content.WizFilterField;

public interface FilterListRealmProxyInterface {
    public String realmGet$chapterId();
    public void realmSet$chapterId(String value);
    public RealmList<WizFilterField> realmGet$filterableFieldList();
    public void realmSet$filterableFieldList(RealmList<WizFilterField> value);
}
