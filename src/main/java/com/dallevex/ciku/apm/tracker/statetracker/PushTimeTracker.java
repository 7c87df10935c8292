/*
 * Runs a single restartable timeout for push attempts on the main handler and reports expiry, with
 * the push type of the latest start, to one listener. Each start bumps a try counter that only
 * appears in logs; reset zeroes that counter and cancels the timer.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;

public class PushTimeTracker {
    private static final String TAG = "TimeTracker";

    public long startTime;
    /**
     * Defaults to 30 seconds; a new value applies from the next startTiming, because the delay is
     * read when posting.
     */
    public long timeOutMillis = 30 * 1000L;
    public int pushType;
    public int pushTryNum = 0;
    public TrackerListener listener;


    /**
     * 设置timeOutMillis
     *
     * @param timeOutMillis
     */
    public void setTimeOutMillis(long timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
    }

    public void setListener(TrackerListener listener) {
        this.listener = listener;
    }

    /**
     * 开启超时计时器
     *
     * @param pushType
     */
    public void startTiming(int pushType) {
        L.info(TAG, "startPush pushType:" + pushType + ",mPushTryNum:" + pushTryNum);
        startTime = System.currentTimeMillis();
        this.pushType = pushType;
        pushTryNum++;
        // Removing before posting keeps at most one pending timeout, so a restart replaces the old
        // deadline instead of adding a second.
        ArkValue.gMainHandler.removeCallbacks(timeOutTask);
        ArkValue.gMainHandler.postDelayed(timeOutTask, timeOutMillis);
    }

    /**
     * 停止超时计时器
     */
    public void stopTiming() {
        ArkValue.gMainHandler.removeCallbacks(timeOutTask);
    }

    /**
     * 超时回调
     */
    public final void onTimeOut() {
        long time = System.currentTimeMillis() - startTime;
        L.info(TAG, "onPushTimeOut-------, time = " + time + ",pushType:" + pushType + ", mPushTryNum:" + pushTryNum);
        if (listener != null) {
            listener.onPushTimeOut(pushType);
        }
    }

    public void reset() {
        pushTryNum = 0;
        stopTiming();
    }

    /**
     * A single shared instance, so removeCallbacks can find and cancel exactly the task that was
     * posted.
     */
    public final Runnable timeOutTask = new Runnable() {
        @Override
        public void run() {
            onTimeOut();
        }
    };

    public interface TrackerListener {
        void onPushTimeOut(int pushType);
    }
}
