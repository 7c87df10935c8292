package app.core;

/**
 * Measures the throughput of one download and, when a limit is set, says how long to wait so it
 * stays under the limit (bytes per second). A limit of 0 or less only measures.
 */
public class SpeedLimiter {

    public long limit;
    public long windowStart;
    public long windowBytes;
    public float speed;

    public synchronized void setLimit(long limit) {
        this.limit = limit;
        windowStart = 0;
        windowBytes = 0;
    }

    /**
     * Records {@code backlog} more bytes and returns the milliseconds to wait before reading on
     * (0 when the transfer is within the limit).
     */
    public synchronized long throttle(long backlog) {
        long now = System.currentTimeMillis();
        if (windowStart == 0) {
            windowStart = now;
        }
        windowBytes += backlog;
        long elapsed = now - windowStart;
        if (elapsed > 0) {
            speed = windowBytes * 1000f / elapsed;
        }
        long delay = 0;
        if (limit > 0) {
            delay = windowBytes * 1000 / limit - elapsed;
            if (delay < 0) {
                delay = 0;
            }
        }
        // A new measuring window starts every second once the transfer is on pace.
        if (elapsed >= 1000 && delay == 0) {
            windowStart = now;
            windowBytes = 0;
        }
        return delay;
    }

    /**
     * Average bytes per second of the current window.
     */
    public synchronized float getSpeed() {
        return speed;
    }
}
