/*
 * A list view object for a location tip that adds no state of its own. Parcelling goes entirely
 * through BaseViewObject, so a round trip restores only the base data.
 */
package com.duowan.kiwi.list.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.BaseViewObject;

public class LocationTipViewObject extends BaseViewObject implements Parcelable {

    public static final Creator<LocationTipViewObject> CREATOR = new Creator<LocationTipViewObject>() {
        public LocationTipViewObject createFromParcel(Parcel source) {
            return new LocationTipViewObject(source);
        }

        public LocationTipViewObject[] newArray(int size) {
            return new LocationTipViewObject[size];
        }
    };

    public LocationTipViewObject(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LocationTipViewObject() {
    }

    public int describeContents() {
        return 0;
    }
}
