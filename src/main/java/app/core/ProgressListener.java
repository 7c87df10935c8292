/*
 * Callback with a single method, called to signal that some progress has finished.
 */
package app.core;

public interface ProgressListener {

    void onProgressDone();

}
