/*
 * Header loading view that shows a FrameAnimationView at a fixed 80 by 80 dp. It displays the
 * pull_ic image while pulling or released and the co_gray_loading animation while refreshing. Each
 * pull or refresh callback fetches the view again from getProgress and resizes it before swapping
 * the image.
 */
package com.duowan.biz.ui.pulltorefreshloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.FrameAnimationView;
import com.dallevex.mtp.utils.DensityUtil;

public class PullToRefreshHeaderWhiteLoading extends PullToRefreshBaseLoading {

    /**
     * Hides any same-named field in the base class; it is assigned only in onPull and refreshing,
     * from getProgress.
     */
    public FrameAnimationView mProgress;
    public PullToRefreshHeaderWhiteLoading(Context context) {
        super(context);
    }


    public PullToRefreshHeaderWhiteLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshHeaderWhiteLoading(Context context, AttributeSet attrs, int resId) {
        super(context, attrs, resId);
    }

    @Override
    public int getInnerLayoutLayoutGravity() {
        return Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
    }

    @Override
    public CharSequence getLabel() {
        return getResources().getString(R.string.post_loading_default);
    }

    @Override
    public ViewGroup.LayoutParams getProgressCustomSize() {
        // Mutates the progress view's own layout params to 80 by 80 dp and returns that same
        // object.
        ViewGroup.LayoutParams lp = mProgress.getLayoutParams();
        int customWidth = DensityUtil.dip2px(BaseApp.gContext,80);
        int customHeight = DensityUtil.dip2px(BaseApp.gContext,80);
        lp.width = customWidth;
        lp.height = customHeight;
        return lp;
    }

    @Override
    public void onPull(float scaleOfLayout) {
        // The view is fetched again on each pull, so the field always matches what getProgress
        // currently returns.
        mProgress = getProgress();
        mProgress.setLayoutParams(getProgressCustomSize());
        mProgress.setImageResource(R.drawable.pull_ic);
    }

    @Override
    public void refreshing() {
        mProgress = getProgress();
        mProgress.setLayoutParams(getProgressCustomSize());
        mProgress.setImageResource(R.drawable.co_gray_loading);
        mProgress.runAnimation();
    }

    @Override
    public void releaseToRefresh() {
        // Uses the field set by an earlier onPull or refreshing call rather than calling
        // getProgress.
        mProgress.setImageResource(R.drawable.pull_ic);
    }
}
