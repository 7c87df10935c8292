/*
 * Immutable pair of a string key and a long timestamp, both set once.
 */
package app.core;

public class TimedKey {
    public final String key;
    public final long timestamp;

    public TimedKey(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
