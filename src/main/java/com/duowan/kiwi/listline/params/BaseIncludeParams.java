/*
 * A BaseViewParams subtype with no fields of its own. Its CREATOR rebuilds this exact type from a
 * Parcel, while BaseViewParams writes and reads all the data.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseIncludeParams extends BaseViewParams {

    public static final Parcelable.Creator<BaseIncludeParams> CREATOR = new Parcelable.Creator<BaseIncludeParams>() {
        @Override
        public BaseIncludeParams createFromParcel(Parcel in) {
            return new BaseIncludeParams(in);
        }

        @Override
        public BaseIncludeParams[] newArray(int size) {
            return new BaseIncludeParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only what the parent wrote, which matches writeToParcel.
     */
    public BaseIncludeParams(Parcel in) {
        super(in);
    }

    public BaseIncludeParams() {

    }
}
