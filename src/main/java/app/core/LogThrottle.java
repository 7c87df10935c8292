/*
 * Logs a message at most once per time window per key, with the number of calls since the last
 * logged one. Keys live in a shared 10000-entry LRU cache, so an evicted key starts fresh.
 */
package app.core;

import android.util.LruCache;

import com.duowan.auk.util.L;

/**
 * Throttle helper for logging
 */
public class LogThrottle {

    public static class ThrottleEntry {
        public long lastTime;
        public long count;
    }

    public static LruCache<String, ThrottleEntry> cache = new LruCache<>(10000);

    public static void logThrottled(String timeKey, long timeTrottle, String tag, String msg,
                                    Object... parameters) {
        ThrottleEntry entry = cache.get(timeKey);
        if (entry == null || System.currentTimeMillis() >= entry.lastTime + timeTrottle) {
            if (entry == null) {
                entry = new ThrottleEntry();
                cache.put(timeKey, entry);
            }
            // The count includes this call: with a 1000 ms window, calls at 0, 200, 500 and 1000
            // ms log count=1, then count=3.
            entry.count++;
            L.info(tag, String.format(msg, parameters) + ", timeKey=" + timeKey + ", count=" + entry.count);
            entry.lastTime = System.currentTimeMillis();
            entry.count = 0;
        } else {
            entry.count++;
        }
    }
}
