/*
 * Holds the settings for a ThumbUpButton in a list line (count, liked state, strategy and an
 * optional listener) and applies them in bindViewParams. Only count and state are written to a
 * Parcel. An instance rebuilt from a parcel starts with a new DefaultThumbUpStrategy and no
 * listener.
 */
package com.duowan.kiwi.base.moment.viewcomponent;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.duowan.kiwi.listline.params.BaseViewParams;
import com.duowan.kiwi.ui.widget.ThumbUpButton;

import ryxq.DefaultThumbUpStrategy;
import ryxq.ItemPresenter;
import ryxq.ThumbUpStrategy;

public class ThumbUpButtonParams extends BaseViewParams<ThumbUpButton> {
    public ThumbUpStrategy strategy = new DefaultThumbUpStrategy();
    /**
     * count starts at -1 and reaches the button only when isValid accepts it; otherwise the button
     * keeps its current count. state uses 1 for liked and any other value for not liked.
     */
    public int count = -1;
    public int state = 0;
    public ThumbUpButton.OnLikeStateChangedListener likeListener = null;

    public ThumbUpButtonParams() {
    }

    protected ThumbUpButtonParams(Parcel in) {
        super(in);
        count = in.readInt();
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeInt(count);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ThumbUpButtonParams> CREATOR = new Parcelable.Creator<ThumbUpButtonParams>() {
        @Override
        public ThumbUpButtonParams createFromParcel(Parcel in) {
            return new ThumbUpButtonParams(in);
        }

        @Override
        public ThumbUpButtonParams[] newArray(int size) {
            return new ThumbUpButtonParams[size];
        }
    };

    @Override
    public void bindViewParams(Activity activity, ThumbUpButton target, ItemPresenter itemPresenter, @NonNull Bundle bundle,
                  int part) {
        super.bindViewParams(activity,target,itemPresenter,bundle,part);
        if (isValid(count)) {
            target.setCount(count);
        }
        // State and strategy are applied on every bind. The listener is applied only when it is
        // non-null, so a null listener leaves whatever listener the button already holds.
        target.setState(state == 1);
        target.setStrategy(strategy);
        if(likeListener != null){
            target.setOnLikeStateChangedListener(likeListener);
        }
    }
}
