/*
 * Holds weather display data for an island: location, temperature, wind and wind direction as
 * strings, plus an image Uri. As a Parcelable it can be passed between Android components. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them. The
 * no-argument constructor leaves all five fields null.
 */
package com.garlavia.Models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class weatherModel extends BaseModel implements Parcelable 
{
		
	public String islandLocation;
	public String weatherTemperature;
	public String wind;
	public String windDirection;
	public Uri weatherImageUri;
	
	
	
	public weatherModel() 
	{
		super();
	
	}


	public static final Creator<weatherModel> CREATOR = new Creator<weatherModel>() 
	{
	    public weatherModel createFromParcel(Parcel in) {
	        return new weatherModel(in);
	    }
	
	    public weatherModel[] newArray(int size) {
	        return new weatherModel[size];
	    }
	};

	public weatherModel(Parcel in) 
	{
		islandLocation = in.readString();
	    weatherTemperature = in.readString();
	    wind = in.readString();
	    windDirection = in.readString();
	    // Passing the Uri class loader lets the framework rebuild the Uri; a null written by
	    // writeParcelable reads back as null.
	    weatherImageUri = in.readParcelable(Uri.class.getClassLoader()); 	    
	}

	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) 
	{
		parcel.writeString(islandLocation);
		parcel.writeString(weatherTemperature);
		parcel.writeString(wind);
		parcel.writeString(windDirection);
		parcel.writeParcelable(weatherImageUri, flags);
		
	}
	
}
