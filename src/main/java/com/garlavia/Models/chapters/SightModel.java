/*
 * Parcelable description of a sight: a name, a list of pager images and a list of related items,
 * each with media and text. The two nested types are Parcelable in their own right, so the outer
 * class writes its lists with writeTypedList and rebuilds them through each nested CREATOR. In
 * each class the reading constructor must take values in exactly the order writeToParcel wrote
 * them, because a Parcel keeps no field names.
 */
package com.garlavia.Models.chapters;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlavia.Models.MediaModel;

import java.util.ArrayList;
import java.util.List;

public class SightModel implements Parcelable
{
    public String sightName;
    /**
     * Both lists start empty, but a parcel round trip can make them null: writeTypedList records a
     * null list as null, and createTypedArrayList then returns null.
     */
    public List<SightImageViewPagerModel> sightImageViewPagerModelArrayList = new ArrayList<>();
    public List<SightRelatedItemModel> relatedItemModelList = new ArrayList<>();

    public SightModel()
    {

    }

    protected SightModel(Parcel in)
    {
        sightName = in.readString();
        sightImageViewPagerModelArrayList = in.createTypedArrayList(SightImageViewPagerModel.CREATOR);
        relatedItemModelList = in.createTypedArrayList(SightRelatedItemModel.CREATOR);
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(sightName);
        parcel.writeTypedList(sightImageViewPagerModelArrayList);
        parcel.writeTypedList(relatedItemModelList);
    }

    /**
     * Android uses this field to rebuild SightModel from a parcel; newArray only allocates an
     * array of null slots.
     */
    public static final Creator<SightModel> CREATOR = new Creator<SightModel>()
    {
        @Override
        public SightModel createFromParcel(Parcel in)
        {
            return new SightModel(in);
        }

        @Override
        public SightModel[] newArray(int size)
        {
            return new SightModel[size];
        }
    };

    public static class SightRelatedItemModel implements Parcelable
    {
        public MediaModel mediaModel;
        public String name;
        public String titleOnImage;
        public String overview;

        public SightRelatedItemModel()
        {

        }

        /**
         * Reads the three strings first and the media last, the same order writeToParcel uses
         * below.
         */
        protected SightRelatedItemModel(Parcel in)
        {
            name = in.readString();
            titleOnImage = in.readString();
            overview = in.readString();
            // Uses the class loader of MediaModel so the nested parcelable can be found when
            // unparcelled.
            mediaModel = in.readParcelable(MediaModel.class.getClassLoader());
        }


        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(name);
            parcel.writeString(titleOnImage);
            parcel.writeString(overview);
            parcel.writeParcelable(mediaModel, i);
        }

        public static final Creator<SightRelatedItemModel> CREATOR = new Creator<SightRelatedItemModel>()
        {
            @Override
            public SightRelatedItemModel createFromParcel(Parcel in)
            {
                return new SightRelatedItemModel(in);
            }

            @Override
            public SightRelatedItemModel[] newArray(int size)
            {
                return new SightRelatedItemModel[size];
            }
        };

    }

    /**
     * One image page: the media, plus a name and length text.
     */
    public static class SightImageViewPagerModel implements Parcelable
    {
        public MediaModel mediaModel;
        public String name;
        public String sightLength;

        public SightImageViewPagerModel()
        {

        }

        /**
         * Here the media comes first and the strings after it, the reverse of
         * SightRelatedItemModel; a change to either order must be made in both methods of the same
         * class.
         */
        protected SightImageViewPagerModel(Parcel in)
        {
            mediaModel = in.readParcelable(MediaModel.class.getClassLoader());
            name = in.readString();
            sightLength = in.readString();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeParcelable(mediaModel, i);
            parcel.writeString(name);
            parcel.writeString(sightLength);
        }

        public static final Creator<SightImageViewPagerModel> CREATOR = new Creator<SightImageViewPagerModel>()
        {
            @Override
            public SightImageViewPagerModel createFromParcel(Parcel in)
            {
                return new SightImageViewPagerModel(in);
            }

            @Override
            public SightImageViewPagerModel[] newArray(int size)
            {
                return new SightImageViewPagerModel[size];
            }
        };

    }

}
