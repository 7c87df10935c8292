/*
 * Two-step callback: handle takes a Disposable group, and finish takes no arguments.
 */
package app.core;

public interface PlaybackCallback {
    void handle(Disposable group);

    void finish();
}
