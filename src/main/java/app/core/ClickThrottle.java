package app.core;

import android.os.SystemClock;

/**
 * Lets an action through at most once per interval. Flags: FLAG_RESTART_ON_PASS restarts the
 * interval on each check that passes (else only reset() does); FLAG_PASS_FIRST lets the first check
 * through at once (else the interval starts with the throttle).
 */
public class ClickThrottle {

    public static final int FLAG_RESTART_ON_PASS = 0x1;
    public static final int FLAG_PASS_FIRST = 0x100;

    private final long mInterval;
    private final int mFlags;
    private long mLastTime;
    private boolean mStarted;

    public ClickThrottle(long interval, int flags) {
        mInterval = interval;
        mFlags = flags;
        if ((flags & FLAG_PASS_FIRST) == 0) {
            reset();
        }
    }

    /**
     * Starts the interval now.
     */
    public void reset() {
        mLastTime = SystemClock.elapsedRealtime();
        mStarted = true;
    }

    public boolean isIntervalPassed() {
        long now = SystemClock.elapsedRealtime();
        if (mStarted && now - mLastTime < mInterval) {
            return false;
        }
        if ((mFlags & FLAG_RESTART_ON_PASS) != 0) {
            mLastTime = now;
            mStarted = true;
        }
        return true;
    }

    public boolean canClick() {
        return isIntervalPassed();
    }

    public boolean isClickAllowed() {
        return isIntervalPassed();
    }

    public boolean isAllowed() {
        return isIntervalPassed();
    }

    public boolean isValid() {
        return isIntervalPassed();
    }

    public boolean canStart() {
        return isIntervalPassed();
    }

    public boolean checkInterval() {
        return isIntervalPassed();
    }
}
