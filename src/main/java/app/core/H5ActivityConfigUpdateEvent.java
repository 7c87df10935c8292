package app.core;

/**
 * Immutable holder for a single string key.
 */
public class H5ActivityConfigUpdateEvent {
    public final String key;

    public H5ActivityConfigUpdateEvent(String key) {
        this.key = key;
    }
}
