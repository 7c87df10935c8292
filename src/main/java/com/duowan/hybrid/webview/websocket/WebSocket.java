/*
 * Bridges a page's JavaScript to a native WebSocket connection built on KiwiWebSocketClient. The
 * page drives it through the JavascriptInterface methods: send queues work on the shared executor,
 * close tears the client down, and getId and getReadyState report state. Running the object as a
 * Runnable opens the connection. The client's callbacks update readyState and post javascript:
 * URLs to the web view that call WebSocket.onopen, onclose, onerror or __onmessage with this id as
 * _target. The web view is held weakly, so events are dropped once it is gone.
 */
package com.duowan.hybrid.webview.websocket;

import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.nio.channels.NotYetConnectedException;
import java.util.concurrent.ExecutorService;

import org.java_websocket.drafts.Draft;

import app.core.KiwiWebSocketClient;

public class WebSocket implements NoProguard, Runnable, KiwiWebSocketClient.Listener {
    /**
     * readyState follows the browser WebSocket numbering: 0 until onOpen, 1 while open, 2 after
     * close(), and 3 after onClose.
     */
    public static final int WEBSOCKET_STATE_CONNECTING = 0;
    public static final int WEBSOCKET_STATE_OPEN = 1;
    public static final int WEBSOCKET_STATE_CLOSING = 2;
    public static final int WEBSOCKET_STATE_CLOSED = 3;

    public static final int DEFAULT_PORT = 80;

    private static String EVENT_ON_MESSAGE = "onmessage";
    private static String EVENT_ON_OPEN = "onopen";
    private static String EVENT_ON_CLOSE = "onclose";
    private static String EVENT_ON_ERROR = "onerror";
    private static String BLANK_MESSAGE = "";
    private final WeakReference<WebView> appView;
    private ExecutorService mExecutorService;
    private URI uri;
    private Draft draft;
    private String id;
    private int port;
    private int readyState = WEBSOCKET_STATE_CONNECTING;
    private KiwiWebSocketClient mClient;

    protected WebSocket(WebView webView, URI uri, Draft draft, String id, ExecutorService executorService) {
        this.appView = new WeakReference<>(webView);
        this.uri = uri;
        this.draft = draft;
        this.mExecutorService = executorService;

        this.port = uri.getPort();
        if (this.port == -1) {
            this.port = DEFAULT_PORT;
        }

        this.id = id;
    }

    @Override
    public void run() {
        // An already open socket is not reconnected; any other state starts a new connection.
        if (readyState != WEBSOCKET_STATE_OPEN) {
            startConnection();
        }
    }

    private void startConnection() {
        try {
            // An open previous client is closed and released before it is replaced. The overridden
            // run catches any Throwable from the client's run and closes this socket.
            closeConnection();
            mClient = new KiwiWebSocketClient(uri, draft, this) {
                @Override
                public void run() {
                    try {
                        super.run();
                    } catch (Throwable e) {
                        WebSocket.this.close();
                        Log.e("WebSocket", "start connect error");
                    }
                }
            };
            mClient.connect();
        } catch (Exception e) {
            Log.e("WebSocket", "start connect error");
        }
    }

    private void closeConnection() {
        // Only an open client is closed and released; otherwise mClient is left as it is.
        if (mClient != null && mClient.isOpen()) {
            mClient.close();
            mClient.release();
            mClient = null;
        }
    }

    private void sendMessage(byte[] bytes) {
        // A null payload is sent as empty, and nothing is sent while the client is not open.
        if (bytes == null) {
            KLog.error("WebSocket", "try to send null bytes");
            bytes = new byte[0];
        }
        if (mClient != null && mClient.isOpen()) {
            mClient.sendBytes(bytes);
        }
    }

    private void sendMessage(String message) {
        if (message == null) {
            KLog.error("WebSocket", "try to send null string");
            message = "";
        }
        if (mClient != null && mClient.isOpen()) {
            mClient.sendText(message);
        }
    }

    @JavascriptInterface
    public void send(final String data, final String type) {
        if (mExecutorService != null) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Type "string" sends data as text; any other type treats data as Base64 and
                    // sends the decoded bytes. A null type or invalid Base64 throws inside the try
                    // and is reported through onError. A socket that is not open reports a
                    // NotYetConnectedException.
                    if (readyState == WEBSOCKET_STATE_OPEN) {
                        try {
                            if (type.equals("string")) {
                                sendMessage(data);
                            } else {
                                sendMessage(Base64.decode(data, Base64.DEFAULT));
                            }
                        } catch (Exception e) {
                            onError(e);
                        }
                    } else {
                        onError(new NotYetConnectedException());
                    }
                }
            });
        }
    }


    @Override
    public void onMessage(final String message) {
        WebView webView = appView.get();
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(buildJavaScriptOnMessageData(message, "string"));
                }
            });
        }
    }

    private void loadUrl(String url) {
        WebView webView = appView.get();
        if (null != webView) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onMessage(final byte[] bytes) {
        WebView webView = appView.get();
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // NO_WRAP keeps the Base64 text on one line, so it fits inside the generated
                    // JavaScript string literal.
                    String data = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    loadUrl(buildJavaScriptOnMessageData(data, "bytes"));
                }
            });
        }
    }

    @Override
    public void onOpen() {
        // The state is set before posting, so getReadyState already returns 1 when the page's
        // onopen handler runs.
        readyState = WEBSOCKET_STATE_OPEN;
        WebView webView = appView.get();
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(buildJavaScriptData(EVENT_ON_OPEN, BLANK_MESSAGE));
                }
            });
        }
    }

    @Override
    public void onClose() {
        readyState = WEBSOCKET_STATE_CLOSED;
        WebView webView = appView.get();
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(buildJavaScriptData(EVENT_ON_CLOSE, BLANK_MESSAGE));
                }
            });
        }
    }

    @Override
    public void onError(final Throwable t) {
        WebView webView = appView.get();
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // A null throwable is reported with empty data, and a null message becomes
                    // empty in buildJavaScriptData.
                    loadUrl(buildJavaScriptData(EVENT_ON_ERROR, t == null ? "" : t.getMessage()));
                }
            });
        }
    }

    @JavascriptInterface
    public void close() {
        // The state becomes 2 at once and turns 3 only when the client reports onClose.
        readyState = WEBSOCKET_STATE_CLOSING;
        closeConnection();
    }

    @JavascriptInterface
    public String getId() {
        return id;
    }

    @JavascriptInterface
    public int getReadyState() {
        return readyState;
    }

    private String buildJavaScriptData(String event, String message) {
        // The message goes into a single-quoted literal: it's becomes it\'s and a\b becomes a\\b,
        // so the page handler receives the original text.
        if (message == null) {
            message = "";
        }
        // backslashes are escaped first so a message cannot close the quoted literal
        String str = "javascript:WebSocket." + event + "({\"_target\":\"" + this.id + "\",\"data\":'" + message.replace("\\", "\\\\").replaceAll("'", "\\\\'") + "'});";
        return str;
    }

    /**
     * The data goes into a double-quoted literal. Backslashes are doubled and each double quote is
     * rewritten as an escaped single quote, so it cannot end the literal; type is passed as the
     * second argument.
     */
    private String buildJavaScriptOnMessageData(String message, String type) {
        String str = "javascript:WebSocket.__onmessage({\"_target\":\"" + this.id + "\",\"data\":\"" + message.replace("\\", "\\\\").replaceAll("\"", "\\\\'") + "\"},\"" + type + "\");";
        return str;
    }
}
