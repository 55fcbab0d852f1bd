/*
 * A Realm-storable pair of strings, value and valueId, that can also be written to and read from
 * an Android Parcel.
 */
package com.garlavia.Models.field;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class RealmStringModel implements RealmModel,Parcelable {

    /**
     * Required by Parcelable to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<RealmStringModel> CREATOR = new Creator<RealmStringModel>() {
        @Override
        public RealmStringModel createFromParcel(Parcel in) {
            return new RealmStringModel(in);
        }

        @Override
        public RealmStringModel[] newArray(int size) {
            return new RealmStringModel[size];
        }
    };

    private  String value ;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    private String valueId ;



    public RealmStringModel(){

    }

    /**
     * Reads valueId then value, the same order writeToParcel writes them; changing one order
     * without the other swaps the two strings.
     */
    protected RealmStringModel(Parcel in) {
        valueId  = in.readString();
        value  = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero since the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(valueId); 
        parcel.writeString(value); 
    }
}
