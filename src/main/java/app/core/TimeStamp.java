/*
 * Keeps a single time value; the constructor discards its nanoTime argument.
 */
package app.core;

/**
 * 时间戳
 */

public class TimeStamp {

    public long time;

    public TimeStamp(long time, long nanoTime) {
        this.time = time;
    }

}
