package com.duowan.live.common.webview.webactivity;

import android.webkit.JavascriptInterface;

import com.duowan.auk.util.L;
import com.dallevex.hybrid.webview.HYWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * WebSocket connections for the page, handed to it as the "WebSocketFactory" javascript
 * interface: getInstance(url) opens a socket and returns its id, send/close act on that id, and
 * the socket's events reach the page as WebSocket.triggerEvent({_target, type, data}).
 */
public class WebSocketFactory {

    private static final String TAG = "WebSocketFactory";

    private static OkHttpClient sClient;

    private final HYWebView mWebView;
    private final Map<String, WebSocket> mSockets = new ConcurrentHashMap<>();
    private final AtomicInteger mNextId = new AtomicInteger();

    public WebSocketFactory(HYWebView webView) {
        mWebView = webView;
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    @JavascriptInterface
    public String getInstance(String url) {
        final String id = "WebSocket" + mNextId.incrementAndGet();
        L.info(TAG, "open %s: %s", id, url);
        WebSocket socket = client().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                trigger(id, "open", null);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                trigger(id, "message", text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                mSockets.remove(id);
                trigger(id, "close", reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                mSockets.remove(id);
                L.error(TAG, "%s failed: %s", id, t);
                trigger(id, "error", String.valueOf(t));
            }
        });
        mSockets.put(id, socket);
        return id;
    }

    @JavascriptInterface
    public void send(String id, String data) {
        WebSocket socket = mSockets.get(id);
        if (socket != null) {
            socket.send(data);
        }
    }

    @JavascriptInterface
    public void close(String id) {
        WebSocket socket = mSockets.remove(id);
        if (socket != null) {
            socket.close(1000, null);
        }
    }

    /**
     * Closes every socket the page opened (the web view resets or goes away).
     */
    public void stopConnection() {
        for (String id : mSockets.keySet()) {
            close(id);
        }
    }

    private void trigger(String id, String type, String data) {
        final JSONObject event = new JSONObject();
        try {
            event.put("_target", id);
            event.put("type", type);
            if (data != null) {
                event.put("data", data);
            }
        } catch (JSONException e) {
            L.error(TAG, e);
            return;
        }
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(("javascript:WebSocket.triggerEvent(" + event + ")").replace("%", "%25"));
            }
        });
    }
}
