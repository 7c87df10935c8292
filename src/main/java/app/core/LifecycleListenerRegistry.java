package app.core;

/**
 * Takes LifecycleListeners through onResult; LifecycleManager implements it by adding each one to
 * its listener set.
 */
public interface LifecycleListenerRegistry {
    void onResult(LifecycleListener lifecycle);
}
