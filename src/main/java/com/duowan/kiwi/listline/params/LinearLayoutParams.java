/*
 * Adds no state of its own to ViewGroupParams for a LinearLayout. Its CREATOR and Parcel
 * constructor exist so a parcel is read back as this type, and parceling passes straight through
 * to the superclass.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

public class LinearLayoutParams extends ViewGroupParams<LinearLayout> implements Parcelable {

    public static final Creator<LinearLayoutParams> CREATOR = new Creator<LinearLayoutParams>() {
        @Override
        public LinearLayoutParams createFromParcel(Parcel in) {
            return new LinearLayoutParams(in);
        }

        @Override
        public LinearLayoutParams[] newArray(int size) {
            return new LinearLayoutParams[size];
        }
    };

    public LinearLayoutParams() {
        super();
    }

    public LinearLayoutParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Nothing extra is written here, so the Parcel constructor reads nothing extra either.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

}
