package app.core;

/**
 * Mutable int box, starting at 0, for a value that has to be changed from inside a lambda or
 * callback.
 */
public class VideoQualityConfig {
    public int value = 0;
}
