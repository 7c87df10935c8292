/*
 * Runs a single restartable start-live timeout on the main handler and, on expiry, hands the
 * elapsed milliseconds to one listener. startTimer sets the clock and arms the deadline, and
 * stopTimer cancels it.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;

/**
 * 开播启机计时器
 *
 */
public class TimeTracker {
    private static final String TAG = "TimeTracker";

    public long startTime;
    public TrackerListener listener;

    /** 超时时间默认90s*/
    public long timeOutMillis = 90 * 1000L;

    /**
     * 获取自开始计时以来经过的时间
     */
    public long getElapsedTime() {
        // Before any startTimer call startTime is 0, so this returns the full current epoch time
        // in milliseconds.
        return System.currentTimeMillis() - startTime;
    }

    /**
     * 设置timeOutMillis
     *
     * @param timeOutMillis
     */
    public void setTimeOutMillis(long timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
    }

    /**
     * 超时回调
     */
    public final void onTimeOut() {
        // Normally close to timeOutMillis, for example about 90000 with the default, plus any
        // handler delay.
        long time = getElapsedTime();
        L.info(TAG, "beginLiveTimeOut-------, time = " + time);
        if (listener != null) {
            listener.onLiveStartTimeOut(time);
        }
    }

    public void setListener(TrackerListener listener) {
        this.listener = listener;
    }

    /**
     * 开始计时
     *
     */
    public void startTimer() {
        L.info(TAG, "startLive...");
        // Cancelling first means that calling startTimer twice restarts the window rather than
        // firing twice.
        ArkValue.gMainHandler.removeCallbacks(timeOutTask);
        startTime = System.currentTimeMillis();
        ArkValue.gMainHandler.postDelayed(timeOutTask, timeOutMillis);
    }

    /**
     * 停止计时
     */
    public void stopTimer() {
        L.info(TAG, "stopTimer...");
        ArkValue.gMainHandler.removeCallbacks(timeOutTask);
    }

    public final Runnable timeOutTask = new Runnable() {
        @Override
        public void run() {
            onTimeOut();
        }
    };

    public interface TrackerListener {
        void onLiveStartTimeOut(long time);
    }
}
