package com.garlavia.Models.notification;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One notification of an island as the history call sends it. The server's "_id" is the key, so
 * fetching the history again updates the stored rows.
 */
public class NotificationDetailModel extends RealmObject {

    /**
     * Realm field name of the key, for queries.
     */
    public static String ID_KEY = "id";

    @PrimaryKey
    @SerializedName("_id")
    private String id;
    private String islandID;
    @SerializedName("__v")
    private int v;
    private String notificationID;
    /**
     * "alert", "emergency", "info" or "geoLocation".
     */
    private String type;
    private String title;
    private String notification;
    private String notificationDescription;
    private String radius;
    private String longitude;
    private String latitude;
    private String deviceId;
    private long scheduledTime;
    /**
     * Epoch milliseconds; the list is sorted on it, newest first.
     */
    private long publishedDate;
    private int isInactive;
    private int isDeleted;
    private long addedOn;

    public String getId() {
        return id;
    }

    public String getNotificationID() {
        return notificationID;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return notificationDescription;
    }

    public long getPublishedDate() {
        return publishedDate;
    }
}
