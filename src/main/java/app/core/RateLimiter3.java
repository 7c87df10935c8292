/*
 * Throttles writes against a one-second window. throttle adds each write to the window's byte
 * count and, once that count in KB reaches targetBitrate, returns the milliseconds left in the
 * window as the time to sleep.
 */
package app.core;

public class RateLimiter3 {

    public long  targetBitrate;

    public long lastTime;
    public long bytesTotal = 0;
    public float currentRate = 0;

    public RateLimiter3() {
        lastTime = System.currentTimeMillis();
    }

    public long throttle(long bytesWritten) {
        long timeInt = updateElapsed();
        bytesTotal += bytesWritten;
        // The *1000 and /1000 cancel out, so this is the kilobytes written in the current window.
        // For example, 65536 bytes gives 64.0, and with a target of 64 at 400 ms elapsed, throttle
        // returns 600.
        currentRate = bytesTotal / 1024.0f * 1000.0f / 1000.0f;
        long sleep = 0;
        if (currentRate >= getTargetRate()) {
            sleep = 1000 - timeInt;
        }
        return sleep;
    }

    public float getCurrentRate() {
        updateElapsed();
        return currentRate;
    }

    public final float getTargetRate() {
        return targetBitrate * 1.0f;
    }

    public void setTargetBitrate(long bitrate) {
        this.targetBitrate = bitrate;
    }

    /**
     * Returns the milliseconds since the window started, never 0. Past 1000 ms the window moves
     * forward and keeps the remainder: lastTime 0 and now 2300 give elapsed 300, set lastTime to
     * 2000 and reset both counters.
     */
    public final long updateElapsed() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastTime;
        if(elapsed == 0) {
            elapsed = 1;
        }
        if(elapsed > 1000) {
            elapsed %= 1000;
            lastTime = now - elapsed;
            bytesTotal = 0;
            currentRate = 0;
        }
        return elapsed;
    }
}
