/*
 * A SimpleDraweeViewParams subtype with no fields or behaviour of its own. Its own CREATOR and
 * Parcel constructor let a parcel be read back as this type, while SimpleDraweeViewParams writes
 * and reads all of the parcel data.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

public class RoundImageViewParams extends SimpleDraweeViewParams implements Parcelable {

    public static final Creator<RoundImageViewParams> CREATOR = new Creator<RoundImageViewParams>() {
        @Override
        public RoundImageViewParams createFromParcel(Parcel in) {
            return new RoundImageViewParams(in);
        }

        @Override
        public RoundImageViewParams[] newArray(int size) {
            return new RoundImageViewParams[size];
        }
    };

    public RoundImageViewParams() {
        super();
    }

    public RoundImageViewParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Nothing is written beyond the parent's data, so the parent's reader consumes the whole
     * record.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }
}
