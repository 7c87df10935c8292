/*
 * Rate-limits info logs written through LogUtil3, using uptime in milliseconds. logThrottled and
 * logFormatThrottled write a message only when more than intervalMs has passed since the last
 * write, and drop it otherwise. log queues lines and writes them together. All three methods share
 * lastLogTime, so a write by one of them holds back the others.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class ThrottledLogger {
    public ThrottledLogger(String tag) {
        this(tag, 30 * 1000L);
    }
    public ThrottledLogger(String tag, long intervalInMs) {
        this.tag = tag;
        this.intervalMs = intervalInMs;
    }

    /**
     * A batching logger: lines given to log are queued and written together once queueCapacity
     * lines wait or intervalInMs has passed since the last write.
     */
    public ThrottledLogger(int queueCapacity, long intervalInMs) {
        this.queueCapacity = queueCapacity;
        this.intervalMs = intervalInMs;
    }

    public synchronized void log(String tag, String msg) {
        queue.add(tag + ": " + msg);
        long now = SystemClock.uptimeMillis();
        // With the default capacity of 1, every call writes at once.
        if (queue.size() >= queueCapacity || now - lastLogTime >= intervalMs) {
            lastLogTime = now;
            for (String line : queue) {
                // Lines are written under the logger's own tag; the tag argument only prefixes
                // each line.
                LogUtil3.info(this.tag, line);
            }
            queue.clear();
        }
    }

    public void logThrottled(String msg) {
        long now = SystemClock.uptimeMillis();
        if ( now - lastLogTime > intervalMs ) {
            lastLogTime = now;
            LogUtil3.info(tag, msg);
        }
    }

    public void logFormatThrottled(String format, Object... args) {
        long now = SystemClock.uptimeMillis();
        if ( now - lastLogTime > intervalMs ) {
            lastLogTime = now;
            LogUtil3.info(tag, String.format(format, args));
        }
    }

    public String tag = "";
    public long   lastLogTime = 0;
    public long   intervalMs = 30 * 1000L;
    public int    queueCapacity = 1;
    public final List<String> queue = new ArrayList<>();
}
