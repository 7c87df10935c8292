package app.core;

/**
 * Time unit sizes used by countdowns (e.g. WatchTogetherVipModule's per-second timer).
 */
public final class TimeConstants {
    public static final long MILLIS_PER_SECOND = 1000L;

    private TimeConstants() {
    }
}
