/*
 * Debounces clicks with one static timestamp that all callers share; a call arriving within the
 * window after the last accepted call counts as rapid.
 */
package app.core;

/**
 * 点击保护类
 */

public class ClickGuard {

    public static long lastCallTime = 0L;

    public static boolean isRapidClick() {
        return isRapidClick(1000);
    }

    public static boolean isRapidClick(int window) {
        if (window < 0) {
            window = 0;
        }
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - lastCallTime;
        // A duration of zero or less is not rapid, so it moves the timestamp forward.
        if (0 < duration && duration < window) {//window内不允许重复点击，window可定制
            return true;
        }
        lastCallTime = currentTime;
        return false;
    }

}
