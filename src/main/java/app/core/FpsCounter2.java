/*
 * Counts frames and their summed cost in one-second windows of uptime, and logs the average cost
 * and frame count when a window closes.
 */
package app.core;

import android.os.SystemClock;

import java.util.Locale;

public class FpsCounter2 {
    public final String TAG;
    public long mBegin = 0L;
    public long mTimeAll = 0L;
    public long mFps = 0L;

    public FpsCounter2(String tag) {
        TAG = tag + "_FpsCounter";
    }

    public void reset() {
        this.onFrame(0);
    }

    public void onFrame(int timeCost) {
        long now = SystemClock.uptimeMillis();
        // log the average frame time and frame count once per second
        if(now - mBegin >= 1000L) {
            // Skipped on the first call, when no window exists yet. Example: 50 frames costing 800
            // ms in total log time=16, mFps=50.
            if(mBegin > 0L) {
                AlphaLog.debug(this.TAG, String.format(Locale.US, "time=%d, mFps=%d", new Object[]{Long.valueOf(this.mTimeAll / this.mFps), Long.valueOf(this.mFps)}));
            }

            this.mBegin = now;
            this.mTimeAll = 0L;
            this.mFps = 0L;
        }

        ++this.mFps;
        this.mTimeAll += (long)timeCost;
    }
}
