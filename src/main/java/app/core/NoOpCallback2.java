/*
 * PlayerCallback whose four methods all ignore their arguments, for callers that need a callback
 * but no player events.
 */
package app.core;

public class NoOpCallback2 implements PlayerCallback {
    @Override
    public void onEnded(boolean notify) {

    }

    @Override
    public void onProgress(long currentMs, String aux) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onReady(boolean loadingEnd) {

    }
}
