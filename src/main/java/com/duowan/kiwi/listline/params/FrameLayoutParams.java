/*
 * FrameLayout params built on ViewGroupParams with no added state. The class supplies the CREATOR
 * and the constructors needed to rebuild this type from a Parcel.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.FrameLayout;

public class FrameLayoutParams extends ViewGroupParams<FrameLayout> implements Parcelable {

    public static final Creator<FrameLayoutParams> CREATOR = new Creator<FrameLayoutParams>() {
        @Override
        public FrameLayoutParams createFromParcel(Parcel in) {
            return new FrameLayoutParams(in);
        }

        @Override
        public FrameLayoutParams[] newArray(int size) {
            return new FrameLayoutParams[size];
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

    public FrameLayoutParams() {

    }

    public FrameLayoutParams(Parcel in) {
        // ViewGroupParams reads all the fields, which mirrors writeToParcel, since that method
        // only delegates to the parent.
        super(in);
    }
}
