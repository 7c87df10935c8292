/*
 * Channel-page header loading view that reports type 1 and, instead of the inherited behaviour,
 * shows the co_gray_loading drawable on mProgress for both pull progress and loading, inflating
 * that view first whenever it is still null.
 */
package com.duowan.biz.ui.pulltorefreshloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class PullToRefreshChannelLoading extends PullToRefreshHeaderLoading {

    /**
     * A separate instance field that hides the inherited TAG for this class's own log lines.
     */
    public final String TAG = "PullToRefreshChannelLoading";

    public PullToRefreshChannelLoading(Context context) {
        super(context);
    }

    public PullToRefreshChannelLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshChannelLoading(Context context, AttributeSet attrs, int resId) {
        super(context, attrs, resId);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void setPullAniProgress(float progress) {
        if(ArkValue.debuggable()) {
            KLog.debug(TAG,"pull progress:" + progress);
        }

        if (null != mLabel) {
            mLabel.setVisibility(View.GONE);
        }

        if (null == mProgress) {
            inflateProgress();
        }

        // The image is reset on every progress update, and the ratio is then passed along with the
        // same drawable id.
        mProgress.setImageResource(R.drawable.co_gray_loading);
        mProgress.setProgress(progress, R.drawable.co_gray_loading);
    }
    @Override
    public void showLoadingAnimation() {
        if (null != mLabel) {
            mLabel.setVisibility(View.GONE);
        }

        if (null == mProgress) {
            inflateProgress();
        }

        mProgress.setImageResource(R.drawable.co_gray_loading);
        // The image is set before the animation starts, so loading always runs on co_gray_loading
        // whatever image the pull left behind.
        mProgress.runAnimation();
    }
}
