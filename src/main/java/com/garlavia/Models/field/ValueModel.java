/*
 * Holds the value of one form field as Realm-stored data mapped from JSON, with its own _id, a
 * current and a default value, and addedOn and modifiedOn numbers.
 */
package com.garlavia.Models.field;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * value of field inside props in form master.
 */
public class ValueModel extends RealmObject {
    @SerializedName("_id")
    @PrimaryKey
    public String _id;

    public String value;

    public String defaultValue;

    public long modifiedOn;

    public long addedOn;

    /**
     * Kept as the text "false" rather than a boolean, so any check must compare strings; new
     * objects start with that text.
     */
    public String modifyValue = "false";

    public ValueModel() {
    }

    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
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

    public String getModifyValue() {
        return modifyValue;
    }

    public void setModifyValue(String modifyValue) {
        this.modifyValue = modifyValue;
    }
}
