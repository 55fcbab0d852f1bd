/*
 * Realm-stored holder for a single integer expiry flag, read and written through its getter and
 * setter.
 */
package com.garlavia.Models.account.user;

import io.realm.RealmObject;

public class SecurityModel extends RealmObject {

    private int isExpire;

    public SecurityModel() {
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

}
