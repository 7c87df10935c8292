/*
 * Two independent counters share this class: countFrame tallies calls and logs the tally at most
 * once per interval, while addSample, the getters and reset keep a running total and count of
 * sample costs over a window timed from construction or the last reset.
 */
package app.core;

import android.os.SystemClock;

import com.duowan.auk.util.L;

/**
 * 帧数统计工具类
 */

public class FrameCounter {
    public String tag = "";
    public long lastLogTime = 0;
    public long logInterval = 30000;
    public long frameCount = 0;

    public FrameCounter(String tag, long logInterval) {
        this.tag = tag;
        this.logInterval = logInterval;
    }

    public FrameCounter(String tag) {
        this(tag, 30000);
    }

    /**
     * Sample window (UnityPlayerActivity): the count and total cost of the samples added since the
     * window started, and the window's age in ms.
     */
    public long windowStart = SystemClock.uptimeMillis();
    public long sampleTotal = 0;
    public int sampleCount = 0;

    public FrameCounter() {
    }

    public void addSample(long cost) {
        sampleTotal += cost;
        sampleCount++;
    }

    public long getElapsed() {
        return SystemClock.uptimeMillis() - windowStart;
    }

    public long getTotal() {
        return sampleTotal;
    }

    public int getCount() {
        return sampleCount;
    }

    /**
     * Restarts the window at the current uptime so getElapsed measures from here.
     */
    public void reset() {
        windowStart = SystemClock.uptimeMillis();
        sampleTotal = 0;
        sampleCount = 0;
    }

    public void countFrame(String message) {
        long time = SystemClock.uptimeMillis();
        // 计数
        frameCount++;
        // 判定打印
        if (time - lastLogTime > logInterval) {
            lastLogTime = time;
            L.info(tag, message + ", FrameCount = " + frameCount);
            frameCount = 0;
        }
    }
}
