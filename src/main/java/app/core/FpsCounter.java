/*
 * Counts events over fixed windows timed with SystemClock.uptimeMillis and logs the count when a
 * window closes. All record methods share lastReportTime and frameCount. A call made intervalMs or
 * more after the last report logs the previous window, except on the very first call. It then
 * opens a new window that already counts the current call. The logged fps is a count per window,
 * so with the default 10000 ms, 300 frames log fps=300, not 30 per second.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;

public class FpsCounter {
    public final String tag;

    public long intervalMs = 10000L;
    public long lastReportTime = 0L;
    public long bitCount = 0L;
    public long frameCount = 0L;

    public ArrayList<Long> frameTimes;

    public FpsCounter(String tag) {
        this.tag = tag + "_" + "FpsCounter";
    }

    public FpsCounter(String tag, long intervalMs) {
        this(tag);
        this.intervalMs = intervalMs;
    }

    /**
     * Counts one occurrence of the event and logs the count once per interval.
     */
    public void tick(String event) {
        long currTime = SystemClock.uptimeMillis();
        if (currTime - lastReportTime >= intervalMs) {
            if (lastReportTime > 0) {
                LogHelper2.info(tag, event + ", fps=" + frameCount);
            }
            lastReportTime = currTime;
            frameCount = 0;
        }
        frameCount += 1;
    }

    /**
     * Records a zero-size frame, so it counts one frame and clears the counters only if the window
     * has elapsed.
     */
    public void reset() {
        recordFrame(0);
    }

    public void recordFrame(int bitSize) {
        long currTime = SystemClock.uptimeMillis();
        if (currTime - lastReportTime >= intervalMs) {
            if (lastReportTime > 0) {
                LogHelper2.info(tag, "fps=" + frameCount);
            }
            lastReportTime = currTime;
            bitCount = 0;
            frameCount = 0;
        }
        frameCount += 1;
        bitCount += bitSize;
    }

    public void recordFrameTime(long frameTime) {
        long currTime = SystemClock.uptimeMillis();
        if (frameTimes == null) {
            frameTimes = new ArrayList<>();
        }
        frameTimes.add(frameTime);

        // The current frame time is added before this check, so it is averaged into the closing
        // window and then cleared with it.
        if (currTime - lastReportTime >= intervalMs) {
            if (lastReportTime > 0) {
                LogHelper2.info(tag, ",avg=" + averageFrameTime() + ", fps=" + frameCount);
                frameTimes.clear();
            }
            lastReportTime = currTime;
            frameCount = 0;
        }
        frameCount += 1;
    }

    public void recordData(byte[] data) {
        recordFrame(data != null ? data.length * 8 : 0);
    }

    public final int averageFrameTime() {
        int count = frameTimes != null ? frameTimes.size() : 0;
        if (count == 0) {
            return 0;
        }
        int sum = 0;
        for (long t : frameTimes) {
            sum += t;
        }
        // This is a truncating mean: 16, 17 and 19 sum to 52 and give 17.
        return (int) (sum * 1.f / count);
    }

    public void setIntervalMs(long intervalMs) {
        this.intervalMs = intervalMs;
    }
}
