/*
 * Stores one region as a Realm object keyed by id, with a name and the id of its island; Gson
 * fills id from the JSON "_id" key.
 */
package com.garlavia.Models.island;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WizRegionsModel extends RealmObject {

    @PrimaryKey
    @SerializedName("_id")
    private String id;

    private String name;

    private String islandID;

    public WizRegionsModel() {}

    /**
     * The getter is named get_id while the setter is setId; both act on the same id field.
     */
    public String get_id() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIslandID() {
        return islandID;
    }

    public void setIslandID(String islandID) {
        this.islandID = islandID;
    }

    /**
     * Labels the id as _id, matching the JSON key rather than the field name.
     */
    @Override
    public String toString() {
        return "WizRegionsModel{" +
                "_id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", islandID='" + islandID + '\'' +
                '}';
    }
}
