package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The treasure map's countdown on the main thread: ticks about once a second with the millis left,
 * then finishes once. Starting again replaces the running countdown.
 */
public abstract class TreasureCountHelper {

    private static final long INTERVAL = 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mEndTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEndTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onCountDownFinish();
            } else {
                onCountDownTick(left);
                mHandler.postDelayed(this, Math.min(left, INTERVAL));
            }
        }
    };

    public synchronized void start(long millis) {
        cancel();
        mEndTime = SystemClock.elapsedRealtime() + millis;
        mHandler.post(mTick);
    }

    public synchronized void cancel() {
        mHandler.removeCallbacks(mTick);
    }

    public abstract void onCountDownFinish();

    public abstract void onCountDownTick(long counter);
}
