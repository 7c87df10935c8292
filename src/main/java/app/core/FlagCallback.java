package app.core;

/**
 * Answers a yes/no result, such as whether the casting SDK bound.
 */
public interface FlagCallback {
    void onResult(boolean b);
}
