/*
 * Times the whole start-live process with one Runnable posted on ArkValue.gMainHandler, 90 s by
 * default. When the timer runs out, the listener gets the elapsed milliseconds.
 */
package com.dallevex.live.tracker.statetracker;

import com.duowan.ark.ArkValue;
import com.dallevex.live.tracker.TrackerLog;

public class TimeTracker {

    //记录计时器的开始时间 统计整体时间
    public long startTime;
    //开播超时默认时间 90秒
    public long timeOutMillis = 90 * 1000;
    //用于接收开播超时的回调
    public TrackerListener listener;

    public static void runTimeOut(final TimeTracker mTimer) {
        mTimer.notifyTimeOut();
    }

    /**
     * Keeps growing after stopTiming, because startTime is only reset by startTiming.
     */
    public long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    public void setTimeOutMillis(final long timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
    }

    public final void notifyTimeOut() {
        long test = getElapsedTime();
        TrackerLog.keyInfo("TimeTracker", "beginLiveTimeOut-------, time = " + test, "TimeTracker", -1);
        if (listener != null) {
            listener.onLiveStartTimeOut(test);
        }
    }

    public void setListener(TrackerListener listener) {
        this.listener = listener;
    }

    /**
     * One shared instance, so stopTiming and startTiming remove the exact task that was posted.
     */
    public final Runnable timeOutTask = new Runnable() {
        @Override
        public void run() {
            runTimeOut(TimeTracker.this);
        }
    };

    /**
     * 超时后通知外层开播超时
     */
    public void startTiming() {
        TrackerLog.info("TimeTracker", "startLive...");
        TrackerLog.keyInfo("TimeTracker", "startLive...", "TimeTracker", 0);
        // Dropping the earlier task before posting a new one means a restart never leaves two
        // timeouts pending.
        ArkValue.gMainHandler.removeCallbacks(timeOutTask);
        startTime = System.currentTimeMillis();
        ArkValue.gMainHandler.postDelayed(timeOutTask, timeOutMillis);
    }

    /**
     * 停止计时器
     */
    public void stopTiming() {
        TrackerLog.info("TimeTracker", "stopTimer...");
        TrackerLog.keyInfo("TimeTracker", "stopTimer...", "TimeTracker", 1);
        // Only removes the task and leaves startTime as it was.
        ArkValue.gMainHandler.removeCallbacks(timeOutTask);
    }


    public interface TrackerListener {
        void onLiveStartTimeOut(long time);
    }
}
