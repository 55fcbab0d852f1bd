package com.garlavia.Models.notification;

/**
 * Response of the notification setting call; the app reads nothing from it.
 */
public class NotificationSettingModel {
}
