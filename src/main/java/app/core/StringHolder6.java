package app.core;

/**
 * Immutable wrapper around one string, which may be null.
 */
public class StringHolder6 {
    public final String value;

    public StringHolder6(String str) {
        this.value = str;
    }
}
