package com.duowan.live.one.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a runnable on the main thread every duration milliseconds until stopped. pause keeps the
 * runnable and duration, so start() without an argument resumes the ticks.
 */
public class EasyTimer {

    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public Runnable mRunnable;
    public long mDuration;
    public boolean mRunning = false;

    public final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            Runnable runnable = mRunnable;
            if (runnable != null) {
                runnable.run();
            }
            // The runnable may stop the timer or change the duration for the next tick.
            if (mRunning) {
                mHandler.removeCallbacks(mTick);
                mHandler.postDelayed(mTick, Math.max(mDuration, 0L));
            }
        }
    };

    public void setRunnable(Runnable runnable) {
        mRunnable = runnable;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * Sets the interval and starts; the first tick comes after one interval.
     */
    public void start(int duration) {
        mDuration = duration;
        start();
    }

    /**
     * Starts or resumes with the interval set before.
     */
    public void start() {
        mRunning = true;
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, Math.max(mDuration, 0L));
    }

    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void stop() {
        pause();
    }

    public boolean isRunning() {
        return mRunning;
    }
}
