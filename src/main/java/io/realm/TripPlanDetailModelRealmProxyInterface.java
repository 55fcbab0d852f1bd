/*
 * Declares the Realm get/set pairs for a trip plan record, each getter matched by a setter of the
 * same type. The record links one WizContentModel and keeps its date as a string beside a long
 * timestamp.
 */
package io.realm;

import com.garlavia.Models.content.WizContentModel;

public interface TripPlanDetailModelRealmProxyInterface {
    public WizContentModel realmGet$contentModel();
    public void realmSet$contentModel(WizContentModel value);
    public String realmGet$tripDate();
    public void realmSet$tripDate(String value);
    public int realmGet$tripID();
    public void realmSet$tripID(int value);
    public String realmGet$isLandId();
    public void realmSet$isLandId(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public long realmGet$timeStamp();
    public void realmSet$timeStamp(long value);
}
