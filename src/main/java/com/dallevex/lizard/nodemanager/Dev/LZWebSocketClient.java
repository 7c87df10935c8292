package com.dallevex.lizard.nodemanager.Dev;

import java.net.URI;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * 热重载调试用的 WebSocket 连接（基于 OkHttp），把连接状态记在 readyState，事件转给 ILZWebSocketListener。
 */
public class LZWebSocketClient {
    private static final int NORMAL_CLOSURE = 1000;

    public volatile LZReadyState readyState = LZReadyState.CLOSED;
    private final URI mUri;
    private final ILZWebSocketListener mListener;
    private final List<String[]> mExtraHeaders;
    private final OkHttpClient mClient = new OkHttpClient();
    private WebSocket mWebSocket;

    public LZWebSocketClient(URI uri, ILZWebSocketListener listener, List<String[]> extraHeaders) {
        mUri = uri;
        mListener = listener;
        mExtraHeaders = extraHeaders;
    }

    public void connect() {
        Request.Builder builder = new Request.Builder().url(mUri.toString());
        if (mExtraHeaders != null) {
            for (String[] header : mExtraHeaders) {
                builder.addHeader(header[0], header[1]);
            }
        }
        readyState = LZReadyState.CONNECTING;
        mWebSocket = mClient.newWebSocket(builder.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                readyState = LZReadyState.OPEN;
                try {
                    mListener.onConnect();
                } catch (Exception e) {
                    mListener.onError(e);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    mListener.onMessage(text);
                } catch (Exception e) {
                    mListener.onError(e);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                mListener.onMessage(bytes.toByteArray());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                readyState = LZReadyState.CLOSING;
                webSocket.close(NORMAL_CLOSURE, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                readyState = LZReadyState.CLOSED;
                mListener.onDisconnect(code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                readyState = LZReadyState.CLOSED;
                mListener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }

    public void disconnect() {
        if (mWebSocket != null) {
            readyState = LZReadyState.CLOSING;
            mWebSocket.close(NORMAL_CLOSURE, null);
        }
    }

    public void send(String message) {
        if (mWebSocket != null) {
            mWebSocket.send(message);
        }
    }
}
