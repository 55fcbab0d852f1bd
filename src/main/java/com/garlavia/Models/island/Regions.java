/*
 * Stores a region as a Realm object with an id, a name and the id of the island it belongs to,
 * reachable both as public fields and through getters and setters.
 */
package com.garlavia.Models.island;

import io.realm.RealmObject;

public class Regions extends RealmObject {

    public String _id;
    public String name;
    public String islandID;

    public Regions() {}

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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
}
