/*
 * Bridges a WebSocket-style script API onto proxy signal managers obtained from NS, with one
 * manager per integer id chosen by script. connect checks permission, then tryRealConnect requests
 * a JWT through JwtRequestListener; on success JwtSuccessRunnable calls doRealConnect on the main
 * handler. doRealConnect appends the token to the URL, registers a manager in
 * mWebSocketConnections and connects it. Its callbacks emit open, closed, failed and message
 * events, each tagged with the id. send, sendBinary and close look the manager up by id, and close
 * and instance teardown disconnect at once and destroy the manager one second later.
 */
package com.dallevex.live.hyext.common.module;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.IProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.api.IProxySignalListener;
import com.dallevex.mtp.hyns.api.NSConnectConfig;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.dallevex.mtp.hyns.api.UserId;
import com.dallevex.mtp.utils.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.LogUtil3;
import app.core.MapUtils2;

/**
 * 与网络相关的模块
 */
public class HYExtWebSocket extends BaseHyExtModule {

    public static final String TAG = "HYExtWebSocket";
    public static final String REACT_CLASS = TAG;
    public static final int REQUEST_CODE_CONNECT = 192;
    /**
     * Script listens for these event names, and every payload carries the connection "id".
     */
    public static final String EVENT_WEB_SOCKET_OPEN = "kHYExtWebSocketOpen";
    public static final String EVENT_WEB_SOCKET_CLOSED = "kHYExtWebSocketClosed";
    public static final String EVENT_WEB_SOCKET_FAILED = "kHYExtWebSocketFailed";
    public static final String EVENT_WEB_SOCKET_MESSAGE = "kHYExtWebSocketMessage";
    /**
     * These values serve as the opcode when sending and as the incoming packageId that decides how
     * received data is decoded.
     */
    public static final int OPCODE_TEXT = 2;
    public static final int OPCODE_BINARY = 3;
    /**
     * Keyed by the id script passes to connect. An entry is added in doRealConnect and removed by
     * close, and the whole map is cleared when the instance is destroyed.
     */
    public final Map<Integer, NSProxySignalApi.IProxySignalManager> mWebSocketConnections = new ConcurrentHashMap<>();

    public HYExtWebSocket(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    /**
     * Catalyst instance is being destroyed, override this method to clear up your resources.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Each manager is disconnected now and destroyed after 1000 ms. The map is cleared at
        // once, so later send or close calls for those ids find nothing.
        Collection<NSProxySignalApi.IProxySignalManager> set = MapUtils2.values(mWebSocketConnections);
        if (set != null) {
            for (final NSProxySignalApi.IProxySignalManager manager : set) {
                manager.disconnect();
                ThreadCenter.postHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        manager.destroy();
                    }
                }, 1000);
            }
        }
        MapUtils2.clear(mWebSocketConnections);
    }

    @ReactMethod
    public void send(String message, int id) {
        // An unknown id is only logged; no failure event reaches script.
        if (!MapUtils2.containsKey(mWebSocketConnections, id, false)) {
            LogUtil3.error(TAG, "connect not prepared???");
            return;
        }
        NSProxySignalApi.IProxySignalManager manager = MapUtils2.get(mWebSocketConnections, id, null);
        if (manager == null) {
            return;
        }
        if (message == null) {
            LogUtil3.error(TAG, "message==null???");
            return;
        }
        // Text is sent as UTF-8, so "hé" goes out as 3 bytes with opcode 2.
        manager.sendWebSocketPacket(message.getBytes(StandardCharsets.UTF_8), OPCODE_TEXT);
    }

    @ReactMethod
    public void sendBinary(String message, int id) {
        if (!MapUtils2.containsKey(mWebSocketConnections, id, false)) {
            LogUtil3.error(TAG, "connect not prepared???");
            return;
        }
        NSProxySignalApi.IProxySignalManager manager = MapUtils2.get(mWebSocketConnections, id, null);
        if (manager == null) {
            return;
        }
        if (message == null) {
            LogUtil3.error(TAG, "base64String==null???");
            return;
        }
        // message is Base64 text, so "AQI=" sends the bytes {1, 2} with opcode 3. A decoding error
        // is reported to script as a failed event with code -1 rather than thrown across the
        // bridge.
        try {
            byte[] array = Base64.decodeString(message);
            manager.sendWebSocketPacket(array, OPCODE_BINARY);
        } catch (Exception e) {
            notifyWebSocketFailed(id, -1, e.getMessage());
        }
    }

    /**
     * Copies each field between the two UserId types of the same shape, for NSConnectConfig.
     */
    public static UserId convert(com.duowan.HUYA.UserId userId) {
        UserId userId1 = new UserId();
        userId1.lUid = userId.lUid;
        userId1.sGuid = userId.sGuid;
        userId1.sToken = userId.sToken;
        userId1.sHuYaUA = userId.sHuYaUA;
        userId1.sCookie = userId.sCookie;
        userId1.iTokenType = userId.iTokenType;
        userId1.sDeviceInfo= userId.sDeviceInfo;
        return userId1;
    }


    @ReactMethod
    public void close(int code, String reason, final int id) {
        if (!MapUtils2.containsKey(mWebSocketConnections, id, false)) {
            LogUtil3.error(TAG, "connect not prepared???");
            return;
        }
        final NSProxySignalApi.IProxySignalManager manager = MapUtils2.get(mWebSocketConnections, id,null);
        if (manager == null) {
            return;
        }
        // The entry is removed immediately so the id can be used again by connect, while destroy
        // waits 1000 ms after disconnect.
        manager.disconnect();
        MapUtils2.remove(mWebSocketConnections, id);
        ThreadCenter.postHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.destroy();
            }
        }, 1000);
    }

    @ReactMethod
    public void connect(ReadableMap params, final int id) {
        // connect has no promise, so a denied permission reaches script only as a failed event,
        // posted 50 ms later and therefore after this method has returned.
        if (!canInvoke("hyExt.wsConnect")) {
            ThreadCenter.postHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyWebSocketFailed(id, -1, "hyExt.wsConnect permission denied");
                }
            }, 50);
            return;
        }
        // Only id and params are carried forward; the connection itself is made after the JWT
        // arrives.
        tryRealConnect(new ConnectRequest(id, params));
    }

    private void tryRealConnect(ConnectRequest request) {
        if (getExtInfo() == null) {
            // A null request reports id -1.
            notifyWebSocketFailed(request == null ? -1 : ConnectRequest.getId(request), -1, "ext info is null");
        } else {
            // Asynchronous; the flow continues in JwtRequestListener.onSuccess or onError.
            requestJWT(getExtInfo(), new JwtRequestListener(this, request));
        }

    }

    /**
     * Package-private so that JwtRequestListener can report failures; the payload is {id, code,
     * message}.
     */
    final void notifyWebSocketFailed(int id, int code, String message) {
        LogUtil3.debugf(TAG, "notifyWebSocketFailed %s,%s,%s", id, code, message);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("id", id);
        writableMap.putInt("code", code);
        writableMap.putString("message", message);
        dispatchEvent(EVENT_WEB_SOCKET_FAILED, writableMap);
    }

    final void doRealConnect(@NonNull ConnectRequest request, String jwt) {
        final int id = ConnectRequest.getId(request);
        final ReadableMap params = ConnectRequest.getParams(request);
        String url = ReactHelper.safelyParseString(params, "url", null);
        // The token is appended only when both the token and the URL are non-empty: "/p" becomes
        // "/p?jwt=T" and "/p?a=1" becomes "/p?a=1&jwt=T". Otherwise the URL is used as given, null
        // included.
        if (!TextUtils.isEmpty(jwt)  && !TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url +="&jwt="+jwt;
            } else {
                url += "?jwt=" + jwt;
            }
        }
        // This check runs after the JWT arrives; a second connect with an id already present is
        // dropped silently, with no event.
        if (MapUtils2.containsKey(mWebSocketConnections, id, false)) {
            LogUtil3.error(TAG, "connect again???");
            return;
        }
        final NSProxySignalApi.IProxySignalManager manager = NS.get(NSProxySignalApi.class).newProxySignalItem(new NSProxySignalApi.NSProxySignalInitParam(), getReactApplicationContext());
        // The manager is registered before connecting so that send and close can find it while the
        // connection is still opening; onSocketConnected stores the same manager again.
        MapUtils2.put(mWebSocketConnections, id, manager);
        manager.connect(new NSConnectConfig(url, convert(BaseApi.getUserId()), "huya", ArkValue.debuggable()), new IProxySignalListener() {
            @Override
            public void onSocketConnected() {
                MapUtils2.put(mWebSocketConnections, id, manager);
                WritableMap writableMap = Arguments.createMap();
                writableMap.putInt("id", id);
                HYExtWebSocket.this.dispatchEvent(EVENT_WEB_SOCKET_OPEN, writableMap);
            }

            @Override
            public void onSocketDisconnected() {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putInt("id", id);
                HYExtWebSocket.this.dispatchEvent(EVENT_WEB_SOCKET_CLOSED, writableMap);
            }

            @Override
            public void onSocketError(int errId, Throwable throwable) {
                String message;
                if (throwable == null) {
                    message = "unknown";
                } else {
                    message = throwable.getMessage();
                }
                // A null throwable and a throwable with no message both become "unknown".
                if (message == null) {
                    message = "unknown";
                }
                notifyWebSocketFailed(id, errId, message);

            }
        });
        manager.addJceRspListener(new IProxySignalJceMsgListener() {
            @Override
            public void onResponse(int packageId, byte[] data) {
                // Empty packets are dropped. A packageId other than 2 or 3 still emits a message
                // event, but without a "data" key.
                if (data == null || data.length == 0) {
                    return;
                }
                WritableMap writableMap = Arguments.createMap();
                writableMap.putInt("id",id);
                writableMap.putInt("cmd", packageId);
                // Text frames are decoded as UTF-8 and binary frames are re-encoded as Base64,
                // mirroring how send and sendBinary accept data.
                if (packageId == OPCODE_TEXT) {
                    writableMap.putString("data",new String(data, StandardCharsets.UTF_8));
                }
                else if (packageId == OPCODE_BINARY) {
                    writableMap.putString("data", Base64.encodeToString(data));
                }
                HYExtWebSocket.this.dispatchEvent(EVENT_WEB_SOCKET_MESSAGE, writableMap);
            }
        });

    }

    @Override
    public boolean dispatchEvent(String event, Object body) {
        ReactContext context = getReactApplicationContext();
        if (context == null) {
            LogUtil3.error(TAG, "context is null");
            return false;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
           LogUtil3.error(TAG, "emitter is null");
            return false;
        }
        emitter.emit(event, body);
        return true;
    }

    /**
     * Holds the script's id and params between connect and the asynchronous JWT result.
     */
    public static class ConnectRequest {

        public final int id;
        public final ReadableMap params;

        public ConnectRequest(int id, ReadableMap params) {
            this.id = id;
            this.params = params;
        }

        public static int getId(ConnectRequest request) {
            return request.id;
        }

        public static ReadableMap getParams(ConnectRequest request) {
            return request.params;
        }
    }
}
