/*
 * Stores a user account in Realm. It holds identity, names, contact details, status flags,
 * timestamps, a version counter, and links to a role list, a security record and a photo. The
 * password field is marked @Ignore, so Realm never persists it and it lives only on the in-memory
 * object. The two constructors that take an email and password fill only those fields and, in the
 * longer form, the first and last names. Realm itself creates instances through the no-argument
 * constructor.
 */
package com.garlavia.Models.account.user;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class UserDetailsModel extends RealmObject {

    /**
     * This is Realm's primary key, so each stored user needs a distinct value.
     */
    @PrimaryKey
    private String _id;
    @Ignore
    private String password;
    private String emailID;
    private String userID;
    private String lastName;
    private String middleName;
    private String firstName;
    private int isDeleted;
    private int isInactive;
    private String miscellaneous;
    private String phone;
    private long addedOn;
    private long modifiedOn;
    /**
     * Named __v so that a JSON member of that name maps onto it by field name.
     */
    private int __v;

    /**
     * Realm link list of roles; it stays null on a new unmanaged object until setRole is called.
     */
    private RealmList<RoleModel> role;
    /**
     * Single linked records; on a new object both security and photo stay null until their setters
     * are called.
     */
    private SecurityModel security;
    private PhotoModel photo;

    public UserDetailsModel() {
    }

    /**
     * Sets only emailID and password; every other field keeps its default, such as null strings
     * and zero flags.
     */
    public UserDetailsModel(String emailID, String password) {
        this.emailID = emailID;
        this.password = password;
    }

    /**
     * Does the same as the two-argument form and also sets lastName and firstName; middleName,
     * phone and _id stay null.
     */
    public UserDetailsModel(String emailID, String password, String lastName, String firstName) {
        this.password = password;
        this.emailID = emailID;
        this.lastName = lastName;
        this.firstName = firstName;
    }

    public int get__v() {
        return __v;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public SecurityModel getSecurity() {
        return security;
    }

    public void setSecurity(SecurityModel security) {
        this.security = security;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsInactive() {
        return isInactive;
    }

    public void setIsInactive(int isInactive) {
        this.isInactive = isInactive;
    }

    public long getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public long getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(long addedOn) {
        this.addedOn = addedOn;
    }

    public String getMiscellaneous() {
        return miscellaneous;
    }

    public void setMiscellaneous(String miscellaneous) {
        this.miscellaneous = miscellaneous;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoModel photo) {
        this.photo = photo;
    }

    /**
     * Returns the in-memory value only, because Realm does not store the password.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public RealmList<RoleModel> getRole() {
        return role;
    }

    public void setRole(RealmList<RoleModel> role) {
        this.role = role;
    }
}
