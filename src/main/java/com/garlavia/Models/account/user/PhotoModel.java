/*
 * Realm-stored photo record holding a URL, a file name, and added and modified timestamps, reached
 * through plain getters and setters. It declares no primary key, so nothing stops two stored
 * photos from having identical fields.
 */
package com.garlavia.Models.account.user;

import io.realm.RealmObject;

public class PhotoModel extends RealmObject {

    private long modifiedOn;
    private long addedOn;
    private String url;
    private String fileName;

    public PhotoModel() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
