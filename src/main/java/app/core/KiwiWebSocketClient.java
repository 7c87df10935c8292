package app.core;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;

/**
 * A web socket client for a page's socket: passes the socket's open, message, close and error
 * events on to its Listener, and sends text or bytes.
 */
public class KiwiWebSocketClient extends WebSocketClient {

    public interface Listener {
        void onMessage(String message);

        void onMessage(byte[] bytes);

        void onOpen();

        void onClose();

        void onError(Throwable t);
    }

    private volatile Listener mListener;

    public KiwiWebSocketClient(URI uri, Draft draft, Listener listener) {
        super(uri, draft);
        mListener = listener;
    }

    public void sendText(String text) {
        send(text);
    }

    public void sendBytes(byte[] bytes) {
        send(bytes);
    }

    /**
     * Drops the listener: events that still arrive after this go nowhere.
     */
    public void release() {
        mListener = null;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Listener listener = mListener;
        if (listener != null) {
            listener.onOpen();
        }
    }

    @Override
    public void onMessage(String message) {
        Listener listener = mListener;
        if (listener != null) {
            listener.onMessage(message);
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        Listener listener = mListener;
        if (listener != null) {
            byte[] data = new byte[bytes.remaining()];
            bytes.get(data);
            listener.onMessage(data);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Listener listener = mListener;
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onError(Exception ex) {
        Listener listener = mListener;
        if (listener != null) {
            listener.onError(ex);
        }
    }
}
