/*
 * Counts down whole seconds on the main handler and reports each remaining value to a
 * TimeoutListener, ending with 0 right after stop. start must be called first. stop or reaching
 * zero clears mIsValid, so a post that is already queued does nothing.
 */
package com.duowan.live.live.living.guess;

import android.os.SystemClock;
import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.live.one.util.SafeRunnable;

public class TimeoutRunnable extends SafeRunnable<GuessViewContainer> {

    public interface TimeoutListener {
        void onTimeout(TimeoutRunnable runnable, int countdown);
    }

    public static final String TAG = "TimeoutRunnable";
    public static final long ONE_SECOND = 1000L;

    public int mCountdown = 0;
    public long mLastTime = 0L;
    public boolean mIsValid = true;
    public TimeoutListener mListener;

    public TimeoutRunnable(GuessViewContainer owner, TimeoutListener listener) {
        super(owner);
        mListener = listener;
    }

    @Override
    public void runImpl() {
        if (!mIsValid) {
            Log.e(TAG, "runImpl, mIsValid is false");
            return;
        }

        mCountdown -= 1;
        if (mCountdown <= 0) {
            mCountdown = 0;
            stop();
            mListener.onTimeout(this, mCountdown);
        } else {
            mListener.onTimeout(this, mCountdown);

            // The delay is recomputed from the deadline to absorb lateness. For example, start(3)
            // at t=0 sets the deadline to 3000; a tick landing at 1100 leaves 2 and then waits
            // (3000-1100)/2 = 950 ms.
            long diff = (mLastTime - SystemClock.uptimeMillis());
            long gap = diff / mCountdown;
            ArkValue.gMainHandler.postDelayed(this, gap);
        }
    }

    public void start(int countdown) {
        mIsValid = true;
        mLastTime = SystemClock.uptimeMillis() + countdown * ONE_SECOND;
        mCountdown = countdown;
        ArkValue.gMainHandler.postDelayed(this, ONE_SECOND);
    }

    public void stop() {
        mIsValid = false;
        ArkValue.gMainHandler.removeCallbacks(this);
    }

}
