package app.core;

/**
 * Receives start, stop and release signals from an owning lifecycle.
 */
public interface LifecycleListener {
    /**
     * Lifecycle callback to notify listener the start of a resource load.
     */
    void start();

    /**
     * Lifecycle callback to notify listener to stop showing or loading a resource.
     */
    void stop();

    void release();
}
