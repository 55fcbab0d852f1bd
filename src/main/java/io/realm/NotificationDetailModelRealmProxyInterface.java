/*
 * Declares a realmGet$ and realmSet$ accessor for each persisted field of a notification record.
 * It holds String text and ids, an int version and int status values, and long scheduledTime,
 * publishedDate and addedOn times.
 */
package io.realm;

public interface NotificationDetailModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$islandID();
    public void realmSet$islandID(String value);
    public int realmGet$v();
    public void realmSet$v(int value);
    public String realmGet$notificationID();
    public void realmSet$notificationID(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$notification();
    public void realmSet$notification(String value);
    public String realmGet$notificationDescription();
    public void realmSet$notificationDescription(String value);
    /**
     * radius, longitude and latitude are all Strings, so they must be parsed before any distance
     * math.
     */
    public String realmGet$radius();
    public void realmSet$radius(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
    /**
     * scheduledTime and publishedDate are longs, unlike the String-typed location fields above.
     */
    public long realmGet$scheduledTime();
    public void realmSet$scheduledTime(long value);
    public long realmGet$publishedDate();
    public void realmSet$publishedDate(long value);
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
}
