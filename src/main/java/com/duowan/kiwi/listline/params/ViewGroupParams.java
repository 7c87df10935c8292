package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.view.ViewGroup;

/**
 * Base of the layout params (FrameLayout, LinearLayout, RelativeLayout...); adds nothing to
 * BaseViewParams.
 */
public class ViewGroupParams<V extends ViewGroup> extends BaseViewParams<V> {

    public ViewGroupParams() {
        super();
    }

    public ViewGroupParams(Parcel in) {
        super(in);
    }
}
