package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.mtp.hyns.api.IProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.api.IProxySignalListener;
import com.dallevex.mtp.hyns.api.NSConnectConfig;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * 代理长连接的实现：每条连接是一个 OkHttp WebSocket，文本帧按 OPCODE_TEXT、二进制帧按 OPCODE_BINARY 回调
 */
public class ProxySignalImpl implements NSProxySignalApi {

    private final OkHttpClient mClient = new OkHttpClient();

    @Override
    public IProxySignalManager newProxySignalItem(NSProxySignalInitParam param, Context context) {
        return new Item(mClient);
    }

    static class Item implements IProxySignalManager {
        private final OkHttpClient client;
        private final List<IProxySignalJceMsgListener> rspListeners = new CopyOnWriteArrayList<>();
        private volatile WebSocket webSocket;
        private volatile boolean destroyed;

        Item(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public void connect(NSConnectConfig config, final IProxySignalListener listener) {
            Request request = new Request.Builder().url(config.getTargetUrl()).build();
            webSocket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    if (!destroyed && listener != null) {
                        listener.onSocketConnected();
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    dispatch(OPCODE_TEXT, text.getBytes(StandardCharsets.UTF_8));
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    dispatch(OPCODE_BINARY, bytes.toByteArray());
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(1000, null);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    if (!destroyed && listener != null) {
                        listener.onSocketDisconnected();
                    }
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    if (!destroyed && listener != null) {
                        listener.onSocketError(response == null ? -1 : response.code(), t);
                    }
                }
            });
        }

        private void dispatch(int opcode, byte[] data) {
            if (destroyed) {
                return;
            }
            for (IProxySignalJceMsgListener listener : rspListeners) {
                listener.onResponse(opcode, data);
            }
        }

        @Override
        public void sendWebSocketPacket(byte[] data, int opcode) {
            WebSocket socket = webSocket;
            if (socket == null) {
                return;
            }
            if (opcode == OPCODE_TEXT) {
                socket.send(new String(data, StandardCharsets.UTF_8));
            } else {
                socket.send(ByteString.of(data));
            }
        }

        @Override
        public void addJceRspListener(IProxySignalJceMsgListener listener) {
            rspListeners.add(listener);
        }

        @Override
        public void disconnect() {
            WebSocket socket = webSocket;
            if (socket != null) {
                socket.close(1000, null);
            }
        }

        @Override
        public void destroy() {
            destroyed = true;
            rspListeners.clear();
            WebSocket socket = webSocket;
            webSocket = null;
            if (socket != null) {
                socket.cancel();
            }
        }
    }
}
