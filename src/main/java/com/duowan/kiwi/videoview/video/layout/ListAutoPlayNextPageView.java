/*
 * Adds automatic advance to the next video on top of AdPlayNextPageView. onInitData creates a
 * TimerTool and its listener a single time. Each time this view itself becomes visible, with a
 * nonzero configured delay, a countdown starts; when it completes, the presenter plays the next
 * video and the page dismisses itself. Any other visibility stops the countdown.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.util.TimerTool;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;

import app.core.InteractNextPagePresenter;

public class ListAutoPlayNextPageView extends AdPlayNextPageView implements View.OnClickListener {

    public static final String TAG = "NeedAutoPlayNextPageView";

    /**
     * Second argument to startCountDown, in milliseconds.
     */
    public static final int AUTO_INTERVAL_TIME = 1500;

    public TimerTool mTimer;
    public TimerTool.CountDownListener mTimeCountDownListener;

    public ListAutoPlayNextPageView(Context context) {
        super(context);
    }

    public ListAutoPlayNextPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAutoPlayNextPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Idempotent: later calls keep the existing timer and listener.
     */
    public final void initTimer() {
        if (mTimer == null) {
            mTimer = new TimerTool();

            mTimeCountDownListener = new TimerTool.CountDownListener() {
                @Override
                public void onTick(int currentInMills) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onIntervalArrive-currentInMills:%d", currentInMills);
                    }
                }

                // Casts mBasePresenter to InteractNextPagePresenter, so the presenter must be of
                // that type, then plays the next video and dismisses this page.
                @Override
                public void onComplete() {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onComplete");
                    }

                    ((InteractNextPagePresenter) mBasePresenter).playNextVideo();
                    dismiss();
                }

                @Override
                public void onStart(int totalTimeInMills) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onStart-totalTimeInMills:%d", totalTimeInMills);
                    }
                }
            };
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        initTimer();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Reacts only to this view's own visibility changes, not to those of its ancestors.
        if (changedView == ListAutoPlayNextPageView.this) {

            // Auto-advance is off before initTimer has run, without a config, or when the
            // configured delay is 0.
            if (mTimer == null || mControllerConfig == null || mControllerConfig.getAutoPlayNextTime() == 0) {
                return;
            }

            if (visibility == View.VISIBLE) {
                IVideoViewControllerConfig.ControllerConfig config = mControllerConfig;
                // config is non-null here, so the configured value is used; for example, 5000
                // starts a 5000 ms countdown with AUTO_INTERVAL_TIME as its interval.
                int nextInMills = config != null ? config.getAutoPlayNextTime() : AUTO_INTERVAL_TIME;

                mTimer.startCountDown(nextInMills, AUTO_INTERVAL_TIME, mTimeCountDownListener);
            } else {
                // INVISIBLE or GONE stops the countdown, so the next video is not played while the
                // page is hidden.
                mTimer.stopCountDown();
            }
        }
    }
}
