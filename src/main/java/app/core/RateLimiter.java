/*
 * Lets a call through at most once every intervalMs, with the interval derived from a frame rate.
 */
package app.core;

public class RateLimiter {
    public long lastTime;
    public int fps;
    public int intervalMs;

    public RateLimiter(int fps) {
        this.fps = fps;
        intervalMs = 1000 / FallbackValues.orDefaultInt(fps,1);
    }

    /**
     * 因为是帧率，例如fps是30帧的话，intervalMs就是1/30秒＝33ms＝0x21ms,
     *
     */
    public boolean tryAcquire() {
        long now = System.currentTimeMillis();
        // lastTime starts at 0, so the first call passes; if the clock moves backwards, the
        // difference is negative and calls are refused until time catches up.
        if (now - lastTime < intervalMs) {  //now-lastTime < intervalMs这句话表达了RateLimiter的核心思想
            return false;
        }
        lastTime = now;
        return true;    //为true的话，表示距上次已经过了至少intervalMs
    }
}
