/*
 * Carries an animation asset name for a KiwiAnimationView. On setViewInner it loads that name into
 * the view and then queues a choice to start or stop playback. The parcel form holds only what the
 * base class writes.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.duowan.kiwi.ui.widget.KiwiAnimationView;

public class KiwiAnimationViewParams extends BaseViewParams<KiwiAnimationView> implements Parcelable {

    public static final Creator<KiwiAnimationViewParams> CREATOR = new Creator<KiwiAnimationViewParams>() {
        @Override
        public KiwiAnimationViewParams createFromParcel(Parcel in) {
            return new KiwiAnimationViewParams(in);
        }

        @Override
        public KiwiAnimationViewParams[] newArray(int size) {
            return new KiwiAnimationViewParams[size];
        }
    };

    /**
     * A null value leaves the view's current animation in place when setViewInner runs.
     */
    public String assertName = null;

    public KiwiAnimationViewParams() {
        super();
    }

    public KiwiAnimationViewParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setAnimation(String assertName) {
        this.assertName = assertName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    @Override
    public void setViewInner(final KiwiAnimationView animationView) {
        super.setViewInner(animationView);
        if (assertName != null) {
            animationView.setAnimation(assertName);
        }
        // View.post defers the check until the runnable runs, so visibility is read then rather
        // than at bind time. A visible view plays, and INVISIBLE or GONE cancels.
        animationView.post(() -> {
            if (animationView.getVisibility() == View.VISIBLE) {
                animationView.playAnimation();
            } else {
                animationView.cancelAnimation();
            }
        });
    }
}
