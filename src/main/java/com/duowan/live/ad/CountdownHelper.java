/*
 * Counts down an ad's display time once per second on a Handler and reports the remaining seconds
 * to a single listener. start reads the time from the ad's material and schedules mTickRunnable,
 * which reschedules itself until the time runs out and then calls stop. stop clears both the
 * listener and the ad, so a listener must be set again before each start.
 */
package com.duowan.live.ad;

import android.os.Handler;

import com.duowan.HUYA.Material;
import com.duowan.HUYA.PresenterAd;

/**
 * 广告展示倒计时助手
 */
public class CountdownHelper {
    /**
     * Remaining time in milliseconds, although listeners are given seconds.
     */
    public int mRemainTime;
    public long mInterval = 1000;
    public CountdownListener mCountdownListener;
    public static CountdownHelper sInstance;
    public PresenterAd mPresenterAd;

    public Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            mRemainTime -= mInterval;
            // Reaching zero sends a final 0 and stops. For showTime 5, the listener gets 5 at
            // start, then 4, 3, 2 and 1, then 0.
            if (mRemainTime <= 0) {
                mRemainTime = 0;

                if (mCountdownListener != null) {
                    mCountdownListener.onCountdown(mRemainTime);
                }
                stop();
            } else {
                if (mCountdownListener != null) {
                    mCountdownListener.onCountdown(mRemainTime / 1000);
                }
                mHandler.postDelayed(this, mInterval);
            }
        }
    };
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the instance.
     */
    public Handler mHandler = new Handler();

    public static CountdownHelper getInstance() {
        if (sInstance == null) {
            sInstance = new CountdownHelper();
        }
        return sInstance;
    }

    public PresenterAd getPresenterAd() {
        return mPresenterAd;
    }

    public interface CountdownListener {
        void onCountdown(int sec);
    }

    public void start(PresenterAd presenterAd) {
        if (presenterAd == null) {
            return;
        }
        // Cancels any pending tick, so a restart does not run two countdowns at once.
        mHandler.removeCallbacks(mTickRunnable);
        mPresenterAd = presenterAd;

        Material material = presenterAd.material;
        mRemainTime = material == null ? 0 : material.showTime * 1000;
        // If the time is less than one interval (for example showTime 0), nothing is scheduled or
        // reported, although the ad is still stored.
        if (mRemainTime >= mInterval && mInterval > 0) {
            mHandler.postDelayed(mTickRunnable, mInterval);
            if (mCountdownListener != null) {
                mCountdownListener.onCountdown(mRemainTime / 1000);
            }
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mTickRunnable);
        mCountdownListener = null;
        mPresenterAd = null;
        mRemainTime = 0;
    }
}
