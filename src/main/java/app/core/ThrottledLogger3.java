/*
 * Rate-limits log lines per key. A call within interval ms of that key's last logged line only
 * bumps a suppressed count; the next call outside the window logs that count, including itself,
 * then resets it to zero. Example: three suppressed calls followed by one more produce a line with
 * count=4.
 */
package app.core;

import android.util.LruCache;

import com.duowan.auk.util.L;

public class ThrottledLogger3 {
    public static class ThrottleEntry {
        public long lastTime;
        public long count;
    }

    /**
     * Holds up to 10000 keys, and an evicted key logs again on its next call.
     */
    public static LruCache<String, ThrottleEntry> throttleCache = new LruCache<String, ThrottleEntry>(10000);

    public static void logThrottled(String timeKey, long interval, String tag, String msg) {
        ThrottleEntry ti = throttleCache.get(timeKey);
        if (ti != null) {
            if (System.currentTimeMillis() < ti.lastTime + interval) {
                ti.count++;
                return;
            }
        } else {
            ti = new ThrottleEntry();
            throttleCache.put(timeKey, ti);
        }

        ti.count++;
        L.info(tag, msg + ", timeKey=" + timeKey + ", count=" + ti.count);
        ti.lastTime = System.currentTimeMillis();
        ti.count = 0;
    }

    public static void logFormatThrottled(String timeKey, long interval, String tag, String format, Object... args) {
        logThrottled(timeKey, interval, tag, String.format(format, args));
    }
}
