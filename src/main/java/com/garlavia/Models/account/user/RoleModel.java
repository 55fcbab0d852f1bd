/*
 * Realm-stored role record with a title, a description, two IDs, flags and timestamps, all public
 * fields, with no primary key.
 */
package com.garlavia.Models.account.user;

import io.realm.RealmObject;

public class RoleModel extends RealmObject {
    public String title;
    public int isDeleted;
    public int isInactive;
    public long modifiedOn;
    public long addedOn;
    public String _id;
    public String roleID;
    public String roleDescription;

    public RoleModel() {
    }
}
