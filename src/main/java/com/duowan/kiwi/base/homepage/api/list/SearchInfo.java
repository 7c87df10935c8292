/*
 * Holds a container-type int and is both Serializable and Parcelable, so it can travel through
 * Java serialization or Android Parcels.
 */
package com.duowan.kiwi.base.homepage.api.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SearchInfo implements Serializable, Parcelable {
    public int mContainerType;

    public SearchInfo() {
    }

    public SearchInfo(Parcel in) {

    }

    /**
     * Android finds this creator through the public static field with this exact name when it
     * rebuilds instances and arrays from a Parcel.
     */
    public static final Creator<SearchInfo> CREATOR = new Creator<SearchInfo>() {
        @Override
        public SearchInfo createFromParcel(Parcel in) {
            return new SearchInfo(in);
        }

        @Override
        public SearchInfo[] newArray(int size) {
            return new SearchInfo[size];
        }
    };

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
