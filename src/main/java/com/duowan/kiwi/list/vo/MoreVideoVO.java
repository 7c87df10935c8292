/*
 * A list view object for a "more videos" entry that carries one URL string after the
 * BaseViewObject data. Writing and reading both handle the base data first, then the URL.
 */
package com.duowan.kiwi.list.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.BaseViewObject;

public class MoreVideoVO extends BaseViewObject implements Parcelable {
    public static final Creator<MoreVideoVO> CREATOR = new Creator<MoreVideoVO>() {
        public MoreVideoVO createFromParcel(Parcel source) {
            return new MoreVideoVO(source);
        }

        public MoreVideoVO[] newArray(int size) {
            return new MoreVideoVO[size];
        }
    };


    /**
     * Final, so each constructor must assign it exactly once. It may hold null if a null url is
     * passed or was parcelled.
     */
    public final String mUrl;

    public MoreVideoVO(String url) {
        mUrl = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mUrl);
    }

    /**
     * super(in) must run first so the base data is consumed before the URL is read.
     */
    public MoreVideoVO(Parcel in) {
        super(in);
        mUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
