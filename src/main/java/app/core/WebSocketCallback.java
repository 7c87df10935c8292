/*
 * Base class whose seven WebSocket event hooks are all empty. Subclasses override only the open,
 * message, binary, closing, closed, cancel or failure events they need.
 */
package app.core;

import okio.ByteString;

public abstract class WebSocketCallback {

    public void onOpen(HttpResponse3 response) {
    }

    public void onMessage(String text) {
    }

    public void onBinaryMessage(ByteString bytes) {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onCancel() {
    }

    public void onFailure(Throwable t, HttpResponse3 response) {
    }

}
