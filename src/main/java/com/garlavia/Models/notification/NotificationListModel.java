/*
 * Maps the history response's "responseData" array onto a notification list, and the cache reuses
 * the same type to post that list onward.
 */
package com.garlavia.Models.notification;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.BaseModel;

import java.util.List;

/**
 * Response of the notification history call, and the list the cache posts back.
 */
public class NotificationListModel extends BaseModel {

    /**
     * The Java name differs from the JSON key; only the SerializedName value decides which
     * response property fills this list.
     */
    @SerializedName("responseData")
    private List<NotificationDetailModel> notificationDetailModelRealmList;

    public List<NotificationDetailModel> getNotificationDetailModelRealmList() {
        return notificationDetailModelRealmList;
    }

    /**
     * Lets the cache build an instance from stored rows instead of a parsed response.
     */
    public void setNotificationDetailModelRealmList(List<NotificationDetailModel> notificationDetailModelRealmList) {
        this.notificationDetailModelRealmList = notificationDetailModelRealmList;
    }
}
