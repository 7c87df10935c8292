/*
 * Converts System.nanoTime to milliseconds, for elapsed-time arithmetic only, not wall-clock time.
 */
package app.core;

public class TimeUtils2 {
    public static long monotonicMillis() {
        return System.nanoTime() / 1000000;
    }
}
