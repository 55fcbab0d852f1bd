/*
 * Declares the Realm accessors for a user profile record: string identity and contact fields, a
 * list of roles, int status flags, long timestamps, and single links to security and photo
 * objects. Realm model classes implement these pairs so that reads and writes on a managed object
 * go through the database instead of plain fields. Every getter has a setter taking the same type.
 */
package io.realm;

import com.garlavia.Models.account.user.PhotoModel;
import com.garlavia.Models.account.user.RoleModel;
import com.garlavia.Models.account.user.SecurityModel;

public interface UserDetailsModelRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$userID();
    public void realmSet$userID(String value);
    public String realmGet$miscellaneous();
    public void realmSet$miscellaneous(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    /**
     * Roles are a RealmList, so one user links to many RoleModel objects through this single
     * field.
     */
    public RealmList<RoleModel> realmGet$role();
    public void realmSet$role(RealmList<RoleModel> value);
    public String realmGet$emailID();
    public void realmSet$emailID(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$middleName();
    public void realmSet$middleName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    /**
     * isInactive and isDeleted are ints, not booleans, so callers test them as numbers.
     */
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
    public long realmGet$modifiedOn();
    public void realmSet$modifiedOn(long value);
    public int realmGet$__v();
    public void realmSet$__v(int value);
    public SecurityModel realmGet$security();
    public void realmSet$security(SecurityModel value);
    public PhotoModel realmGet$photo();
    public void realmSet$photo(PhotoModel value);
}
