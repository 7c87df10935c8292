/*
 * Runs doClick for a click, then ignores further clicks until mDebouncingTime ms later, when the
 * posted runnable re-enables the listener. The default of 0 ms re-enables it on the next pass of
 * the message loop. Negative times are treated as 0.
 */
package com.duowan.kiwi.ui;

import android.view.View;

/**
 * A click listener that debounces multiple clicks posted in the given interval.
 */
@Deprecated
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    public boolean mEnable = true;
    public int mDebouncingTime = 0;

    public DebouncingOnClickListener() {

    }

    public DebouncingOnClickListener(int debouncingTime) {
        mDebouncingTime = debouncingTime < 0 ? 0 : debouncingTime;
    }

    public abstract void doClick(View v);

    public final Runnable mEnableAgain = new Runnable() {
        @Override
        public void run() {
            mEnable = true;
        }
    };

    @Override
    public void onClick(View v) {
        if (mEnable) {
            // Disabled before doClick, so a click triggered from inside doClick is ignored.
            mEnable = false;
            v.postDelayed(mEnableAgain, mDebouncingTime);
            doClick(v);
        }
    }
}
