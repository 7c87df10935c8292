/*
 * Holds a star count and a rating for a RatingBar and applies both in bindViewInner after the base
 * class's binding. Both are parceled after the base fields, the int first and then the float, and
 * the Parcel constructor reads them back in that order.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import app.core.ItemClickCallback;

public class RatingBarParams extends BaseViewParams<RatingBar> implements Parcelable {

    public static final Creator<RatingBarParams> CREATOR = new Creator<RatingBarParams>() {
        @Override
        public RatingBarParams createFromParcel(Parcel in) {
            return new RatingBarParams(in);
        }

        @Override
        public RatingBarParams[] newArray(int size) {
            return new RatingBarParams[size];
        }
    };

    /**
     * Five stars unless changed; a copy built from a parcel takes whatever count was written.
     */
    public int mNumStars = 5;
    public float mRating;

    public RatingBarParams() {
        super();
    }

    public RatingBarParams(Parcel in) {
        super(in);
        mNumStars = in.readInt();
        mRating = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(mNumStars);
        out.writeFloat(mRating);
    }

    @Override
    public void bindViewInner(Activity activity, RatingBar ratingBar, ItemClickCallback listener,
                              @NonNull Bundle params, int position) {
        super.bindViewInner(activity, ratingBar, listener, params, position);
        // The star count is set before the rating so the rating is placed against the final number
        // of stars. For example, 3.5 with five stars shows three and a half filled stars out of
        // five.
        ratingBar.setNumStars(mNumStars);
        ratingBar.setRating(mRating);
    }
}
