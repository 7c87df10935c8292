package app.core;

/**
 * Immutable holder for a single long timestamp.
 */
public class TimestampHolder3 {
    public final long timestamp;

    public TimestampHolder3(long timestamp) {
        this.timestamp = timestamp;
    }
}
