/*
 * A list-level view object that holds a list of recommended live items and a description string,
 * on top of BaseViewObject. Its parcel methods write and read the base data, then the list, then
 * the description. Any exception in either direction goes to ArkUtils.crashIfDebug instead of
 * propagating from here.
 */
package com.duowan.kiwi.list.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.listframe.component.BaseViewObject;

import java.util.ArrayList;

public class LiveListViewObject extends BaseViewObject implements Parcelable {

    public String moduleSubTitle;

    public static final Creator<LiveListViewObject> CREATOR = new Creator<LiveListViewObject>() {
        public LiveListViewObject createFromParcel(Parcel source) {
            return new LiveListViewObject(source);
        }

        public LiveListViewObject[] newArray(int size) {
            return new LiveListViewObject[size];
        }
    };

    public ArrayList<UserRecItem> info;
    public String desc;

    /**
     * If crashIfDebug returns, the object keeps whatever was read before the failure, so info or
     * desc may be null.
     */
    public LiveListViewObject(Parcel in) {
        super(in);
        try {
            this.info = in.createTypedArrayList(UserRecItem.CREATOR);
            this.desc = in.readString();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ViewObject", e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        try {
            // A null list is written as a -1 count, which createTypedArrayList reads back as null,
            // so null survives a round trip.
            dest.writeTypedList(this.info);
            dest.writeString(this.desc);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ViewObject", e);
        }
    }

    /**
     * desc stays null with this constructor.
     */
    public LiveListViewObject(ArrayList<UserRecItem> info) {
        this.info = info;
    }

    public LiveListViewObject(ArrayList<UserRecItem> info, String desc) {
        this.info = info;
        this.desc = desc;
    }

    public int describeContents() {
        return 0;
    }
}
