/*
 * A parcelable wrapper around a list of recommended live items that does not build on
 * BaseViewObject. The list is its only state and the only thing it parcels. Both parcel methods
 * pass any exception to ArkUtils.crashIfDebug instead of propagating it.
 */
package com.duowan.kiwi.list.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkUtils;

import java.util.ArrayList;

@Deprecated
public class LiveViewObject implements Parcelable {

    public static final Creator<LiveViewObject> CREATOR = new Creator<LiveViewObject>() {
        public LiveViewObject createFromParcel(Parcel source) {
            return new LiveViewObject(source);
        }

        public LiveViewObject[] newArray(int size) {
            return new LiveViewObject[size];
        }
    };

    /**
     * The empty-list default does not guarantee a non-null value, because both constructors assign
     * over it, and a null argument or a parcelled null leaves it null.
     */
    public ArrayList<UserRecItem> mUserRecItems = new ArrayList<>();

    public LiveViewObject(Parcel in) {
        try {
            this.mUserRecItems = in.createTypedArrayList(UserRecItem.CREATOR);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ViewObject", e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeTypedList(this.mUserRecItems);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ViewObject", e);
        }
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this object.
     */
    public LiveViewObject(ArrayList<UserRecItem> info) {
        this.mUserRecItems = info;
    }

    public int describeContents() {
        return 0;
    }
}
