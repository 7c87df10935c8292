package app.core;

/**
 * Holds one timestamp value.
 */
public class TimestampHolder {
    public long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
