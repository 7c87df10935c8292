/*
 * Params for a ConstraintLayout that rely fully on BaseViewParams for their state. The class adds
 * only the Parcelable plumbing, so this type comes back from a Parcel.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintLayoutParams extends BaseViewParams<ConstraintLayout> {

    public static final Parcelable.Creator<ConstraintLayoutParams> CREATOR = new Parcelable.Creator<ConstraintLayoutParams>() {
        @Override
        public ConstraintLayoutParams createFromParcel(Parcel in) {
            return new ConstraintLayoutParams(in);
        }

        @Override
        public ConstraintLayoutParams[] newArray(int size) {
            return new ConstraintLayoutParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing beyond the parent's data, so the Parcel constructor just delegates to
        // super.
        super.writeToParcel(dest, flags);
    }

    public ConstraintLayoutParams() {

    }

    public ConstraintLayoutParams(Parcel in) {
        super(in);
    }
}
