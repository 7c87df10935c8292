/*
 * Times a single push attempt by posting one Runnable on ArkValue.gMainHandler, and calls the
 * listener with the attempt's type when it expires. startTiming arms it and counts the try,
 * cancelTiming disarms it, and resetTryCount zeroes the count and disarms it.
 */
package com.dallevex.live.tracker.statetracker;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;

/**
 * 每次推流尝试的超时计时器
 */
public class PushTimeTracker {

    public long startTime;
    //默认30秒
    public long timeOutMillis = 30 * 1000;
    //已重试次数
    public int tryCount = 0;
    //推流类型
    public int pushType;
    //超时回调接口实例
    public TrackerListener listener;

    public static void runTimeOut(final PushTimeTracker mPushTimeTracker) {
        mPushTimeTracker.handleTimeOut();
    }

    public void setTimeOutMillis(final long timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
    }

    public final void handleTimeOut() {
        long test = System.currentTimeMillis() - startTime;
        L.info("TimeTracker", "onPushTimeOut-------, time = " + test + ",pushType:" + pushType + ", mPushTryNum:" + tryCount);
        if (listener != null) {
            listener.onPushTimeOut(pushType);
        }
    }

    /**
     * 重试次数重置
     */
    public void resetTryCount() {
        // Zeroing goes with cancelling, so a finished attempt cannot time out later.
        this.tryCount = 0;
        cancelTiming();
    }

    public void setListener(TrackerListener listener) {
        this.listener = listener;
    }

    /**
     * One shared instance, so removeCallbacks can find and drop the copy that was posted.
     */
    public final Runnable timeOutTask = new Runnable() {
        @Override
        public void run() {
            runTimeOut(PushTimeTracker.this);
        }
    };

    /**
     * 超时后通知外层推流超时
     *
     * @param pushType HUYA 或 RTMP
     */
    public void startTiming(int pushType) {
        // Removing the pending task first keeps at most one timeout posted, so each restart
        // measures from now. Example: with 30000 ms, a retry at 10 s fires at 40 s, not at 30 s.
        L.info("TimeTracker", "startPush pushType:" + pushType + ",mPushTryNum:" + tryCount);
        startTime = System.currentTimeMillis();
        this.pushType = pushType;
        tryCount++;
        ArkValue.gMainHandler.removeCallbacks(timeOutTask);
        ArkValue.gMainHandler.postDelayed(timeOutTask, timeOutMillis);

    }

    /**
     * 停止计时器
     */
    public void cancelTiming() {
        ArkValue.gMainHandler.removeCallbacks(timeOutTask);
    }


    public interface TrackerListener {

        void onPushTimeOut(int pushType);
    }
}
