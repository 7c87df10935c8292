package app.core;

public class TimestampHolder2 {
    /**
     * The timestamp is not stored.
     */
    public TimestampHolder2(long timestamp) {
    }
}
