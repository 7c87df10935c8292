package app.core;

/**
 * Callback that delivers a LifecycleListener.
 */
public interface LifecycleListenerRegistry {
    void onResult(LifecycleListener lifecycle);
}
