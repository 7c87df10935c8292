/*
 * Params for a CornerMarkView that carry a CornerMark and an optional maximum width. On bind, the
 * view is first made invisible. The width cap is then applied to its corner when valid, and the
 * mark is passed to update only when it has content.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.CornerMark;
import com.duowan.kiwi.ui.widget.CornerMarkView;
import com.dallevex.mtp.utils.FP;

import app.core.ItemClickCallback;

public class CornerMarkParams extends BaseViewParams<CornerMarkView> implements Parcelable {

    public static final Creator<CornerMarkParams> CREATOR = new Creator<CornerMarkParams>() {
        @Override
        public CornerMarkParams createFromParcel(Parcel in) {
            return new CornerMarkParams(in);
        }

        @Override
        public CornerMarkParams[] newArray(int size) {
            return new CornerMarkParams[size];
        }
    };

    public CornerMark mCornerMark = new CornerMark();
    /**
     * Defaults to Integer.MIN_VALUE, and setMaxWidth is called only when isValidate accepts the
     * value.
     */
    public int mMaxWidth = Integer.MIN_VALUE;

    /**
     * A mark is empty when its position is 0 and it has no action, icon or text. An empty mark is
     * not passed to the view.
     */
    private boolean isCornerMarkEmpty(CornerMark cornerMark) {
        if (cornerMark == null) return false;
        return cornerMark.iPos == 0 && FP.empty(cornerMark.sAction) && FP.empty(cornerMark.sIcon) && FP.empty(cornerMark.sText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(mCornerMark, flags);
        dest.writeInt(mMaxWidth);
    }

    @Override
    public void bindViewInner(Activity context, CornerMarkView view, ItemClickCallback callback, @NonNull Bundle param, int data) {
        super.bindViewInner(context, view, callback, param, data);

        // The view is hidden first. If the mark is empty, nothing below changes this, so the view
        // stays invisible.
        view.setVisibility(View.INVISIBLE);
        if (isValidate(mMaxWidth)) {
            view.getCorner().setMaxWidth(mMaxWidth);
        }
        if (!isCornerMarkEmpty(mCornerMark)) {
            view.update(mCornerMark);
        }
    }

    public CornerMarkParams() {

    }

    public CornerMarkParams(Parcel in) {
        super(in);

        // Read back in the same order writeToParcel used: the mark first, then the width.
        mCornerMark = in.readParcelable(CornerMark.class.getClassLoader());
        mMaxWidth = in.readInt();
    }
}
