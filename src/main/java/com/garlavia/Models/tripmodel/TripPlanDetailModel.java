package com.garlavia.Models.tripmodel;

import com.garlavia.Models.content.WizContentModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One entry of the trip planner: a private note or a content item at a date and time. The cache
 * gives a new entry the next free tripID.
 */
public class TripPlanDetailModel extends RealmObject {

    /**
     * Realm field names for queries.
     */
    public static final String TRIP_ID = "tripID";
    public static final String ISLAND_ID = "isLandId";
    public static final String TRIP_TIMESTAMP = "timeStamp";

    private WizContentModel contentModel;
    private String tripDate;
    @PrimaryKey
    private int tripID;
    private String isLandId;
    private String notes;
    private long timeStamp;

    public TripPlanDetailModel() {
    }

    public WizContentModel getContentModel() {
        return contentModel;
    }

    public void setContentModel(WizContentModel contentModel) {
        this.contentModel = contentModel;
    }

    public String getTripDate() {
        return tripDate;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    public int getTripID() {
        return tripID;
    }

    public void setTripID(int tripID) {
        this.tripID = tripID;
    }

    public String getIsLandId() {
        return isLandId;
    }

    public void setIsLandId(String isLandId) {
        this.isLandId = isLandId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
