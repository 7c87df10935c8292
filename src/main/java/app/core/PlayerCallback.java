/*
 * Callback a player uses to report readiness, progress, messages and completion.
 */
package app.core;

public interface PlayerCallback {

    void onReady(boolean ready);

    void onProgress(long current, String message);

    void onMessage(String message);

    void onEnded(boolean notify);

}
