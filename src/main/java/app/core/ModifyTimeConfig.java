package app.core;

/**
 * Time limits for the "schedule modified at" line of the offline subscribe rows.
 */
public final class ModifyTimeConfig {
    /**
     * A modify time older than this is not shown (guess: one week).
     */
    public static final long WINDOW_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /**
     * Milliseconds per second: formatDuration takes epoch seconds.
     */
    public static final long UNIT_MILLIS = 1000L;

    private ModifyTimeConfig() {
    }
}
