/*
 * Params for a DotView that hold only the dot's text. The text is parcelled after the parent's
 * data and set on the view in setViewInner after the base setup.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.kiwi.ui.widget.DotView;

public class DotViewParams extends BaseViewParams<DotView> implements Parcelable {

    public static final Creator<DotViewParams> CREATOR = new Creator<DotViewParams>() {
        @Override
        public DotViewParams createFromParcel(Parcel in) {
            return new DotViewParams(in);
        }

        @Override
        public DotViewParams[] newArray(int size) {
            return new DotViewParams[size];
        }
    };

    /**
     * 点的文本
     */
    public String mDotText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeString accepts null, so an unset mDotText comes back from the Parcel as null and
        // reaches view.setText as null.
        dest.writeString(mDotText);
    }

    @Override
    public void setViewInner(DotView view) {
        super.setViewInner(view);

        view.setText(mDotText);
    }

    public DotViewParams() {
        super();
    }

    public DotViewParams(Parcel in) {
        super(in);

        // Must stay after super(in) to match the write order.
        mDotText = in.readString();
    }
}
