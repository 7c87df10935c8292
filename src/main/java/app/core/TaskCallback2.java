/*
 * Callback interface with one no-argument method, onFinished.
 */
package app.core;

public interface TaskCallback2 {
    void onFinished();
}
