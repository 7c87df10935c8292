/*
 * Mutable pair of a timestamp and a string key. The constructor's hourTs becomes timestamp.
 */
package app.core;

public class TimedEntry {
    public long timestamp;
    public String key;

    public TimedEntry(long hourTs, String key) {
        this.timestamp = hourTs;
        this.key = key;
    }
}
