/*
 * Sums the durations passed to record() and counts the calls within windows that each last at
 * least one second of uptime.
 */
package app.core;

import android.os.SystemClock;

import java.util.Locale;

/**
 * 用于统计平均耗时
 * 
 */
public class AvgTimeStatistics {

    public final String tag;
    public long lastTime = 0;
    public long totalTime = 0;
    public long frameCount = 0;

    public AvgTimeStatistics(String name) {
        tag = name + "_" + "AvgTimeStatistics";
    }

    /**
     * When 1000 ms or more have passed since lastTime, the window restarts at now with zeroed
     * sums, so this call's sample opens the new window; lastTime 0 means no window has started
     * yet.
     */
    public void record(int time) {
        long now = SystemClock.uptimeMillis();
        if (now - lastTime >= 1000) {
            if (lastTime > 0) {
                String.format(Locale.US, "time=%d, mFps=%d", totalTime / frameCount, frameCount);
            }
            lastTime = now;
            totalTime = 0;
            frameCount = 0;
        }
        frameCount++;
        totalTime += time;
    }

}
