/*
 * List view object holding an AdInfo and an isShowLine flag. writeToParcel and the Parcel
 * constructor must keep the base fields first and the AdInfo second.
 */
package com.duowan.kiwi.ad.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.AdInfo;
import com.duowan.kiwi.listframe.component.BaseViewObject;

public class SmallPicAdComponentViewObject extends BaseViewObject implements Parcelable {
    public AdInfo adInfo;

    /**
     * This flag is not written to the Parcel, and the field initializer also runs in the Parcel
     * constructor, so a rebuilt object always has true whatever the sender held.
     */
    public boolean isShowLine = true;

    public SmallPicAdComponentViewObject() {
    }

    public SmallPicAdComponentViewObject(Parcel in) {
        super(in);
        adInfo = (AdInfo) in.readSerializable();
    }

    // Parcelable
    public static final Creator<SmallPicAdComponentViewObject> CREATOR = new Creator<SmallPicAdComponentViewObject>() {
        public SmallPicAdComponentViewObject createFromParcel(Parcel p) {
            return new SmallPicAdComponentViewObject(p);
        }

        public SmallPicAdComponentViewObject[] newArray(int size) {
            return new SmallPicAdComponentViewObject[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeSerializable(adInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
