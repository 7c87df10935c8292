/*
 * Returns true when targetTime lies more than the given minutes after currentTime, both taken as
 * milliseconds.
 */
package app.core;

public class TimeUtils3 {
    public static boolean isExpired(long targetTime, long currentTime, int minutes) {
        return targetTime - currentTime > 1 * ((long) minutes) * 60 * 1000;
    }
}
