package app.core;

/**
 * Immutable holder for a single string key.
 */
public class KeyHolder {
    public final String key;

    public KeyHolder(String key) {
        this.key = key;
    }
}
