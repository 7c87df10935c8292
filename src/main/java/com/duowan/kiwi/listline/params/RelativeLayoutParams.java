/*
 * Adds no state to ViewGroupParams for a RelativeLayout. The class-specific CREATOR and Parcel
 * constructor make a parcel read back as this type, and writing is left entirely to the
 * superclass.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RelativeLayout;

public class RelativeLayoutParams extends ViewGroupParams<RelativeLayout> {

    public static final Parcelable.Creator<RelativeLayoutParams> CREATOR
            = new Parcelable.Creator<RelativeLayoutParams>() {
        @Override
        public RelativeLayoutParams createFromParcel(Parcel in) {
            return new RelativeLayoutParams(in);
        }

        @Override
        public RelativeLayoutParams[] newArray(int size) {
            return new RelativeLayoutParams[size];
        }
    };

    public RelativeLayoutParams() {
        super();
    }

    public RelativeLayoutParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Nothing beyond the superclass is written, which matches the Parcel constructor reading only
     * through super.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }


}
