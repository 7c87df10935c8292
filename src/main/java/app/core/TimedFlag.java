/*
 * Pairs a boolean flag with a long timestamp; both are mutable.
 */
package app.core;

public class TimedFlag {
    public boolean enabled;
    public long timestamp;

    public TimedFlag(boolean enabled, long timestamp) {
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
