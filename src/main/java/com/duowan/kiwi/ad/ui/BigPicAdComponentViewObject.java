/*
 * List view object that carries one AdInfo through a Parcel. writeToParcel writes the base fields
 * and then the AdInfo as a Serializable, and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.duowan.kiwi.ad.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.AdInfo;
import com.duowan.kiwi.listframe.component.BaseViewObject;

public class BigPicAdComponentViewObject extends BaseViewObject implements Parcelable {
    public AdInfo adInfo;

    public BigPicAdComponentViewObject() {}

    public BigPicAdComponentViewObject(Parcel in) {
        super(in);
        adInfo = (AdInfo) in.readSerializable();
    }

    // Parcelable
    public static final Creator<BigPicAdComponentViewObject> CREATOR = new Creator<BigPicAdComponentViewObject>() {
        // Android calls this through CREATOR to rebuild instances; it delegates to the Parcel
        // constructor.
        public BigPicAdComponentViewObject createFromParcel(Parcel p) {
            return new BigPicAdComponentViewObject(p);
        }

        public BigPicAdComponentViewObject[] newArray(int size) {
            return new BigPicAdComponentViewObject[size];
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
