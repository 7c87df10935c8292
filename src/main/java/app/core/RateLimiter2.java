/*
 * Tracks the bytes passed to throttle in windows of up to one second. Once a window reaches the KB
 * limit, it returns how many milliseconds the caller should pause; it never sleeps itself.
 */
package app.core;

/**
 * 滑动窗口限流
 * 流量超过限制，暂停一段时间，重新开始计数
 */
public class RateLimiter2 {

    /** 已传送字节 */
    private long bytesInWindow = 0;
    /** 窗口开始时间 */
    private long windowStart;
    private long limit;
    private float currentRate;

    public long throttle(long delta) {
        /*当前时间*/
        long now = System.currentTimeMillis();
        /*初始化窗口开始时间*/
        if (windowStart == 0 || bytesInWindow == 0) {
            windowStart = now;
        }
        /*增加新的字节*/
        bytesInWindow += delta;
        long timeInWindow = now - windowStart;
        // bytes sent in this window, in KB
        float kbInWindow = bytesInWindow / 1024.0f;
        float realLimit = getLimit();
        long sleepTime = 0;
        /*超过窗口，暂停一段时间，需要重新计数*/
        if (kbInWindow >= realLimit && timeInWindow < 1000) {
            sleepTime = 1000 - timeInWindow;
        }
        /*超过1秒，重新计数*/
        if (kbInWindow >= realLimit || timeInWindow >= 1000) {
            /*重新计数*/
            bytesInWindow = 0;
            // getRate reports the KB counted in the window just closed.
            currentRate = kbInWindow / 1.0f;
        }
        return sleepTime;
    }

    public float getRate() {
        return currentRate;
    }

    private float getLimit() {
        return limit * 1.0f;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }
}
