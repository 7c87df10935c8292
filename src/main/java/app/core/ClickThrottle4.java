package app.core;

/**
 * 点击事件防抖<br>
 * Describe: 点击事件防抖，可以设置点击间隔
 */

public class ClickThrottle4 {
    /**
     * One static timestamp shared by every caller, so calls from any place throttle each other.
     */
    public static long lastCallTime;

    /**
     * Whether this call comes within the given interval after the previous call
     *
     * @param interval    time interval
     * @return true-called again within the interval;false-the interval has passed
     */
    public static boolean isWithinInterval(final long interval) {
        long currentCallTime = System.currentTimeMillis();
        // Every call updates the time, even one that was too soon, so steady calls keep returning
        // true.
        boolean isWithin = (currentCallTime - lastCallTime) < interval;
        lastCallTime = currentCallTime;
        return isWithin;
    }

}
