package app.core;

/**
 * Callback that delivers a LifecycleListener.
 */
public interface Listener2 {
    void onResult(LifecycleListener lifecycle);
}
