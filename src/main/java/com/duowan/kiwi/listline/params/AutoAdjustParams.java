/*
 * Parcelable view params that differ from SimpleDraweeViewParams only in type and in having their
 * own CREATOR, so unparcelling yields this class.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoAdjustParams extends SimpleDraweeViewParams {

    public static final Parcelable.Creator<AutoAdjustParams> CREATOR = new Parcelable.Creator<AutoAdjustParams>() {
        @Override
        public AutoAdjustParams createFromParcel(Parcel in) {
            return new AutoAdjustParams(in);
        }

        @Override
        public AutoAdjustParams[] newArray(int size) {
            return new AutoAdjustParams[size];
        }
    };

    public AutoAdjustParams() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing extra is written, which keeps the Parcel layout identical to what the parent
        // reads in the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    public AutoAdjustParams(Parcel in) {
        super(in);
    }
}
