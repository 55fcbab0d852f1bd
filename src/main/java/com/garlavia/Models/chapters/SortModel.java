package com.garlavia.Models.chapters;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chapter list's sort choice: type is "ALPHABETICALLY", "DISTANCE" or "COST", orderBy is ASC
 * or DESC, and value holds the user's position for a distance sort. It travels as a parcel
 * between the sort screen and the chapter screens.
 */
public class SortModel implements Parcelable {

    public static final String ASC = "ASC";
    public static final String DESC = "DESC";

    private String type;
    private String orderBy;
    private Value value;

    public SortModel() {
    }

    protected SortModel(Parcel in) {
        type = in.readString();
        orderBy = in.readString();
        if (in.readByte() != 0) {
            value = new Value();
            value.latitude = in.readDouble();
            value.longitude = in.readDouble();
        }
    }

    public static final Creator<SortModel> CREATOR = new Creator<SortModel>() {
        public SortModel createFromParcel(Parcel in) {
            return new SortModel(in);
        }

        public SortModel[] newArray(int size) {
            return new SortModel[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Value getValue() {
        return value;
    }

    public void initValue() {
        value = new Value();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The reads in the constructor follow this exact order.
        parcel.writeString(type);
        parcel.writeString(orderBy);
        parcel.writeByte((byte) (value != null ? 1 : 0));
        if (value != null) {
            parcel.writeDouble(value.latitude);
            parcel.writeDouble(value.longitude);
        }
    }

    /**
     * The position a distance sort measures from.
     */
    public static class Value {
        private double latitude;
        private double longitude;

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
