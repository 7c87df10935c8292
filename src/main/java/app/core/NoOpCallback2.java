package app.core;

/**
 * Callback that ignores every player event, for when no listener is needed.
 */
public class NoOpCallback2 implements PlayerCallback {
    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onProgress(long currentMs, String aux) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onReady(boolean loadingEnd) {

    }
}
