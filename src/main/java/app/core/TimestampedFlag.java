/*
 * Immutable pair of a millisecond time value and a boolean flag.
 */
package app.core;

public class TimestampedFlag {
    public final long timeMs;
    public final boolean enabled;

    public TimestampedFlag(long timeMs, boolean enabled) {
        this.timeMs = timeMs;
        this.enabled = enabled;
    }
}
