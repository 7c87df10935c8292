package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Params of a plain View; adds nothing to BaseViewParams.
 */
public class ViewParams extends BaseViewParams<View> implements Parcelable {

    public static final Creator<ViewParams> CREATOR = new Creator<ViewParams>() {
        @Override
        public ViewParams createFromParcel(Parcel in) {
            return new ViewParams(in);
        }

        @Override
        public ViewParams[] newArray(int size) {
            return new ViewParams[size];
        }
    };

    public ViewParams() {
        super();
    }

    public ViewParams(Parcel in) {
        super(in);
    }
}
