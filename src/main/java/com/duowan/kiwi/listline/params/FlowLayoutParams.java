package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.kiwi.ui.widget.FlowLayout;

import app.core.ItemClickCallback;

/**
 * A FlowLayout whose children are added by the parser's bind callback. The callback is not
 * parcelled.
 */
public class FlowLayoutParams extends ViewGroupParams<FlowLayout> implements Parcelable {

    public static final Creator<FlowLayoutParams> CREATOR = new Creator<FlowLayoutParams>() {
        @Override
        public FlowLayoutParams createFromParcel(Parcel in) {
            return new FlowLayoutParams(in);
        }

        @Override
        public FlowLayoutParams[] newArray(int size) {
            return new FlowLayoutParams[size];
        }
    };

    public interface OnBindCallBack {
        void onBind(FlowLayout rootView);
    }

    public OnBindCallBack mOnBindCallBack = null;

    public FlowLayoutParams() {
        super();
    }

    public FlowLayoutParams(Parcel in) {
        super(in);
    }

    public void setOnBindCallBack(OnBindCallBack callBack) {
        mOnBindCallBack = callBack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The callback runs first, so the visibility it sets is applied in this same bind.
     */
    @Override
    public void bindViewInner(Activity activity, FlowLayout view, ItemClickCallback callback, @NonNull Bundle extraBundle, int position) {
        if (mOnBindCallBack != null) {
            mOnBindCallBack.onBind(view);
        }
        super.bindViewInner(activity, view, callback, extraBundle, position);
    }
}
