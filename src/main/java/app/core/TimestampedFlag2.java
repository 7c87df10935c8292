/*
 * Pairs a long timestamp with a boolean flag, both public and mutable.
 */
package app.core;

public class TimestampedFlag2 {
    public long timestamp;
    public boolean flag;

    public TimestampedFlag2(long timestamp, boolean flag) {
        this.timestamp = timestamp;
        this.flag = flag;
    }
}
