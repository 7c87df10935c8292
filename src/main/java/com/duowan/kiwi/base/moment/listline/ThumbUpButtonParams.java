/*
 * Binding parameters for a thumb-up button in a list card: a like count, a like state, an optional
 * strategy and two listeners. bindViewInner applies them to a ThumbUpButton after the base
 * binding. Only likeCount and isLikeState cross a Parcel, written after the base fields.
 */
package com.duowan.kiwi.base.moment.listline;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listline.params.BaseViewParams;
import com.duowan.kiwi.ui.widget.ThumbUpButton;

import app.core.FeedBaseStrategy;
import app.core.ItemClickCallback;

public class ThumbUpButtonParams extends BaseViewParams<ThumbUpButton> {

    public FeedBaseStrategy strategy = null;
    /**
     * A fresh instance starts with likeCount -1 and isLikeState 0, so it binds as not liked, and
     * its count is passed through isValidate before use.
     */
    public int likeCount = -1;
    public int isLikeState = 0;

    public ThumbUpButton.OnLikeStateChangedListener likeStateChangedListener = null;
    public View.OnClickListener likeClickListener = null;

    public ThumbUpButtonParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // strategy and both listeners are not parcelled, so an instance rebuilt from a Parcel has
        // them null and binds without them.
        super.writeToParcel(dest, flags);

        dest.writeInt(likeCount);
        dest.writeInt(isLikeState);
    }

    public ThumbUpButtonParams(Parcel in) {
        super(in);
        likeCount = in.readInt();
        isLikeState = in.readInt();
    }

    public static final Creator<ThumbUpButtonParams> CREATOR = new Creator<ThumbUpButtonParams>() {
        @Override
        public ThumbUpButtonParams createFromParcel(Parcel source) {
            return new ThumbUpButtonParams(source);
        }

        @Override
        public ThumbUpButtonParams[] newArray(int size) {
            return new ThumbUpButtonParams[size];
        }
    };

    @Override
    public void bindViewInner(Activity activity, ThumbUpButton itemView, ItemClickCallback callback, @NonNull Bundle extraBundle, int filterFlag) {
        super.bindViewInner(activity, itemView, callback, extraBundle, filterFlag);

        // When isValidate rejects likeCount, setCount is skipped and the button keeps whatever
        // count it showed before.
        if (isValidate(likeCount)) {
            itemView.setCount(likeCount);
        }
        // Only 1 counts as liked; 0 or any other value sets the not-liked state.
        itemView.setState(isLikeState == 1);

        if (strategy != null) {
            itemView.setStrategy(strategy);
        }
        if (likeStateChangedListener != null) {
            itemView.setOnLikeStateChangedListener(likeStateChangedListener);
        }
        // Unlike the two setters above, this call runs even when likeClickListener is null and
        // then passes null to the button.
        itemView.setClickListener(likeClickListener);
    }
}
