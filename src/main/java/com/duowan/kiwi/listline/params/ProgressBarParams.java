/*
 * Keeps one progress value for a ProgressBar and applies it in both bindViewInner and
 * setViewInner, each after the base class's step. The value is parceled after the base fields.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.core.ItemClickCallback;

public class ProgressBarParams extends BaseViewParams<ProgressBar> implements Parcelable {

    public static final Creator<ProgressBarParams> CREATOR = new Creator<ProgressBarParams>() {
        @Override
        public ProgressBarParams createFromParcel(Parcel in) {
            return new ProgressBarParams(in);
        }

        @Override
        public ProgressBarParams[] newArray(int size) {
            return new ProgressBarParams[size];
        }
    };

    /**
     * Defaults to 0, and ProgressBar itself clamps the value into its own min to max range.
     */
    public int mProgress;

    public ProgressBarParams() {
        super();
    }

    public ProgressBarParams(Parcel in) {
        super(in);
        // The read order must mirror writeToParcel: base fields first, then this int.
        mProgress = in.readInt();
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(mProgress);
    }

    @Override
    public void bindViewInner(Activity activity, ProgressBar progressBar, ItemClickCallback listener,
                              @NonNull Bundle params, int position) {
        super.bindViewInner(activity, progressBar, listener, params, position);
        progressBar.setProgress(mProgress);
    }

    @Override
    public void setViewInner(ProgressBar progressBar) {
        super.setViewInner(progressBar);
        // setViewInner hands the bar to setProgressInner, a public method that a subclass can
        // override.
        setProgressInner(progressBar, mProgress);
    }

    public void setProgressInner(ProgressBar progressBar, int progress) {
        progressBar.setProgress(mProgress);
    }
}
