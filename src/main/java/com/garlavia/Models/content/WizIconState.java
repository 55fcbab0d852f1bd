/*
 * Realm-persisted record of one icon state, keyed by _id, holding a type, a value, a media name
 * and a position, each reached through plain getters and setters.
 */
package com.garlavia.Models.content;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WizIconState extends RealmObject {

    /**
     * Realm primary key; getId and setId read and write this field even though its name starts
     * with an underscore.
     */
    @PrimaryKey
    private String _id;
    private String type;
    private String value;
    private String mediaName;
    /**
     * Plain int that defaults to 0 when unset; this class does not enforce any ordering itself.
     */
    private int position;

    public WizIconState() {
    }

    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

}
