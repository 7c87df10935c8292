/*
 * Exposes WebSocket-style connections to JavaScript over the NS proxy signal channel, each
 * connection named by an integer id that the script chooses. connect first checks the
 * "hyExt.wsConnect" permission and asks the base class for authorization. The base class then
 * calls success or failed. On success a JWT is fetched, appended to the url, and a new proxy
 * signal manager connects. Managers enter mWebSocketConnections only once their socket reports
 * connected, and send, sendBinary and close look them up there. Open, closed, failed and message
 * outcomes reach JavaScript as device events whose payload carries the id.
 */
package com.dallevex.kiwi.hyext.impl.modules.internal;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.biz.wup.WupHelper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.IProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.api.IProxySignalListener;
import com.dallevex.mtp.hyns.api.NSConnectConfig;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.dallevex.mtp.hyns.api.UserId;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseAuthMiniAppModule;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;

/**
 * React module that bridges WebSocket connections over the NS proxy signal channel.
 */
public class HYExtWebSocket extends BaseAuthMiniAppModule<Object> {

    public static final String TAG = "HYExtWebSocket";

    public static final String REACT_CLASS = "HYExtWebSocket";

    /**
     * Names of the device events sent through dispatchEvent. Every payload has an "id" field so
     * the script can match the event to its connection.
     */
    public static final String EVENT_WEB_SOCKET_OPEN = "kHYExtWebSocketOpen";

    public static final String EVENT_WEB_SOCKET_CLOSED = "kHYExtWebSocketClosed";

    public static final String EVENT_WEB_SOCKET_FAILED = "kHYExtWebSocketFailed";

    public static final String EVENT_WEB_SOCKET_MESSAGE = "kHYExtWebSocketMessage";

    /**
     * Request code passed to requestWhenAuthorized by connect. success and failed compare against
     * it to recognize a connect request; its value is 192.
     */
    public static final int REQUEST_CODE_CONNECT = 0b11000000;

    /**
     * Opcodes passed to sendWebSocketPacket. The response listener in doRealConnect compares
     * incoming ids against the same values to choose how data is decoded.
     */
    public static final int OPCODE_TEXT = 2;

    public static final int OPCODE_BINARY = 3;

    /**
     * Carries the script's connection id and its original parameters through the authorization
     * round trip, arriving back in success or failed as the opaque bundle.
     */
    public static class RequestParams {
        public final int id;
        public final ReadableMap params;

        public RequestParams(int id, ReadableMap params) {
            this.id = id;
            this.params = params;
        }

        public static int getId(RequestParams who) {
            return who.id;
        }

        public static ReadableMap getParams(RequestParams who) {
            return who.params;
        }
    }

    /**
     * Connected managers keyed by script id. Entries are added only in onSocketConnected and
     * removed by close, and onCatalystInstanceDestroy clears them all; a concurrent map is used
     * because these calls come from callbacks and bridge methods.
     */
    public final Map<Integer, NSProxySignalApi.IProxySignalManager> mWebSocketConnections = new ConcurrentHashMap<>();

    public HYExtWebSocket(ReactApplicationContext reactContext, ReactInstanceManager instanceManager) {
        super(reactContext, instanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Copies each identity field from the WUP user id into the NS UserId type that NSConnectConfig
     * requires; the source object is read, not modified.
     */
    public static UserId convert(com.duowan.HUYA.UserId who) {
        UserId userId = new UserId();
        userId.lUid = who.lUid;
        userId.sGuid = who.sGuid;
        userId.sToken = who.sToken;
        userId.sHuYaUA = who.sHuYaUA;
        userId.sCookie = who.sCookie;
        userId.iTokenType = who.iTokenType;
        userId.sDeviceInfo = who.sDeviceInfo;
        return userId;
    }

    /**
     * 内部回调
     */
    public interface Callback<T> {
        /**
         * 成功
         *
         * @param object
         */
        void onSuccess(T object);

        /**
         * 失败
         *
         * @param e
         */
        void onError(Exception e);
    }

    /**
     * real connect
     *
     * @param requestParams
     * @param json
     */
    private void doRealConnect(@NonNull RequestParams requestParams, String json) {
        // Runs only after authorization and a JWT fetch, reached through tryRealConnect. The url
        // comes from the "url" key of the original params and may be null.
        final int id = RequestParams.getId(requestParams);
        final ReadableMap requestData = RequestParams.getParams(requestParams);
        String url = ReactHelper.safelyParseString(requestData, "url", null);
        //append jwt
        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(url)) {
            // Picks the query separator. For example, a url with no query gets "?jwt=TOKEN", and
            // one that already has "?a=1" becomes "?a=1&jwt=TOKEN". Nothing is appended when the
            // token or the url is empty.
            if (url.contains("?")) {
                url += ("&jwt=" + json);
            } else {
                url += ("?jwt=" + json);
            }
        }
        //reject again
        if (MapUtils.containsKey(mWebSocketConnections, id, false)) {
            // The map holds only connected ids, so this stops a second connect for an id whose
            // socket is already open.
            HyExtLogger.error(TAG, "connect again???");
            return;
        }
        // Each connect builds its own manager, which is later released by close, by the error path
        // below, or on instance destroy.
        final NSProxySignalApi.IProxySignalManager manager = NS.get(NSProxySignalApi.class).newProxySignalItem(new NSProxySignalApi.NSProxySignalInitParam(), getReactApplicationContext());
        // The target environment follows MTPApi's test-environment flag, and the identity comes
        // from the current WUP user converted by convert.
        NSConnectConfig config = new NSConnectConfig(url, convert(WupHelper.getUserId()), "huya", MTPApi.ENVVAR.isTestEnv());
        manager.connect(config, new IProxySignalListener() {
            @Override
            public void onSocketConnected() {
                //update connected
                MapUtils.put(mWebSocketConnections, id, manager);
                //notify connected
                WritableMap params = Arguments.createMap();
                // The manager is registered just before the open event is sent, so send,
                // sendBinary and close issued in response to the event find it.
                params.putInt("id", id);
                dispatchEvent(EVENT_WEB_SOCKET_OPEN, params);
            }

            @Override
            public void onSocketDisconnected() {
                //notify disconnected
                WritableMap params = Arguments.createMap();
                params.putInt("id", id);
                dispatchEvent(EVENT_WEB_SOCKET_CLOSED, params);
            }

            @Override
            public void onSocketError(int errorCode, Throwable throwable) {
                // Falls back to "unknown" both when there is no throwable and when its message is
                // null, so the failed event always carries a string.
                String message = null == throwable ? "unknown" : throwable.getMessage();
                notifyWebSocketFailed(id, errorCode, message == null ? "unknown" : message);
                // A manager that never reported connected is untracked, so it is released here.
                if (MapUtils.get(mWebSocketConnections, id, null) != manager) {
                    // Only managers that never reached the map are released here. A tracked one is
                    // left for close or instance destroy to release. The destroy is delayed 1000
                    // ms after disconnect, matching the other release paths.
                    manager.disconnect();
                    ThreadCenter.postHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            manager.destroy();
                        }
                    }, 1000);
                }
            }
        });

        // Turns incoming packets into message events, with the packet id exposed as "cmd".
        manager.addJceRspListener(new IProxySignalJceMsgListener() {
            @Override
            public void onResponse(int resusetId, byte[] data) {
                // Null or zero-length packets are dropped without any event.
                if (null == data || 0 == data.length) {
                    return;
                }
                WritableMap params = Arguments.createMap();
                params.putInt("id", id);
                params.putInt("cmd", resusetId);
                // Opcode 2 is decoded as UTF-8 text and opcode 3 is sent as a Base64 string. Any
                // other id still produces a message event, but without a "data" field.
                if (OPCODE_TEXT == resusetId) {
                    params.putString("data", new String(data, StandardCharsets.UTF_8));
                } else if (OPCODE_BINARY == resusetId) {
                    params.putString("data", Base64.encodeToString(data));
                }
                dispatchEvent(EVENT_WEB_SOCKET_MESSAGE, params);
            }
        });
    }

    /**
     * 请求jwt
     *
     * @param resultCallback
     */
    private void doRequestJWT(Callback<String> resultCallback) {
        // Reports failure through the callback instead of throwing when there is no mini-app info,
        // so tryRealConnect can turn it into a failed event.
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (null == miniAppInfo) {
            if (null != resultCallback) {
                resultCallback.onError(new IllegalStateException("miniapp info is null"));
            }
            return;
        }
        // The token string returned by JsonWebTokenManager is passed unchanged to the callback,
        // and doRealConnect appends it to the url.
        JsonWebTokenManager.getInstance().getJWT(miniAppInfo, new JsonWebTokenManager.GetJwtCallback() {

            @Override
            public void onError(int type, String errMsg, Exception e) {
                HyExtLogger.error(TAG, "[request jwt failed] %s", e);
                if (null != resultCallback) {
                    resultCallback.onError(e);
                }
            }

            @Override
            public void onSuccess(String responseData) {
                if (null != resultCallback) {
                    resultCallback.onSuccess(responseData);
                }
            }
        });
    }

    @Override
    public void initialize() {
        super.initialize();
    }


    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // On bridge teardown every tracked manager is disconnected at once and destroyed 1000 ms
        // later on the post handler, then the map is emptied.
        Collection<NSProxySignalApi.IProxySignalManager> connects = MapUtils.values(mWebSocketConnections);
        if (connects != null) {
            for (NSProxySignalApi.IProxySignalManager manager : connects) {
                //disconnect
                manager.disconnect();
                //destroy
                ThreadCenter.postHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        manager.destroy();
                    }
                }, 1000);
            }
        }
        MapUtils.clear(mWebSocketConnections);

    }

    @Override
    public void dispatchEvent(String event, Object params) {
        // Events are dropped with a log line when the React context or the JS emitter is missing,
        // so callbacks that arrive after teardown do not throw.
        ReactContext context = getReactApplicationContext();
        if (null == context) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (null == emitter) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(event, params);
    }


    private void notifyWebSocketFailed(int id, int code, String message) {
        // Single path for failed events, used for permission denial, authorization failure, JWT
        // errors, socket errors and bad Base64 input. The code is -1 when this class has no
        // specific one.
        HyExtLogger.debug(TAG, "notifyWebSocketFailed %s,%s,%s", id, code, message);
        WritableMap params = Arguments.createMap();
        params.putInt("id", id);
        params.putInt("code", code);
        params.putString("message", message);
        dispatchEvent(EVENT_WEB_SOCKET_FAILED, params);
    }

    @Override
    public void success(Integer requestCode, Object bundle, Promise promise, MiniAppInfo miniAppInfo) {
        // Only a connect request carrying a RequestParams bundle starts the JWT fetch; any other
        // request code is ignored.
        if (REQUEST_CODE_CONNECT == requestCode && bundle instanceof RequestParams) {
            tryRealConnect((RequestParams) bundle);
        }
    }

    @Override
    public void failed(Integer requestCode, Object bundle, Promise promise, int errCode, String errMsg) {
        // Reports the base class's error code and message. The id falls back to -1 when the
        // request is not a recognizable connect.
        notifyWebSocketFailed(REQUEST_CODE_CONNECT == requestCode && bundle instanceof RequestParams ? RequestParams.getId((RequestParams) bundle) : -1, errCode, errMsg);
    }

    @ReactMethod
    public void connect(ReadableMap params, int id) {
        // On permission denial the failed event is posted 50 ms later on the post handler rather
        // than sent inline, and nothing else happens.
        if (!tryCall("hyExt.wsConnect", null)) {
            ThreadCenter.postHandler().postDelayed(() -> notifyWebSocketFailed(
                    id, -1, "hyExt.wsConnect permission denied"), 50);
            return;
        }
        // No promise is passed, so the outcome reaches the script only as events through success
        // and failed.
        requestWhenAuthorized(REQUEST_CODE_CONNECT, new RequestParams(id, params), null);
    }

    private void tryRealConnect(RequestParams params) {
        // Chains the JWT fetch into doRealConnect. A JWT error becomes a failed event, with
        // "unknown" used when the exception is null.
        doRequestJWT(new Callback<String>() {
            @Override
            public void onSuccess(String object) {
                doRealConnect(params, object);
            }

            @Override
            public void onError(Exception e) {
                notifyWebSocketFailed((params == null ? -1 : RequestParams.getId(params)), -1, (null == e ? "unknown" : e.getMessage()));
            }
        });
    }


    @SuppressLint({"AvoidExMethodDefaultNull"})
    @ReactMethod
    public void close(int code, String reason, int id) {
        //reject if not connected
        if (!MapUtils.containsKey(mWebSocketConnections, id, false)) {
            // Only connected ids can be closed. An unknown or still-connecting id is logged and
            // ignored.
            HyExtLogger.error(TAG, "connect not prepared???");
            return;
        }
        //get connection
        final NSProxySignalApi.IProxySignalManager manager = MapUtils.get(mWebSocketConnections, id, null);
        if (null == manager) {
            return;
        }
        manager.disconnect();
        // The entry is removed right away, so later send calls on this id are rejected. The
        // manager itself is destroyed 1000 ms after disconnect.
        MapUtils.remove(mWebSocketConnections, id);
        ThreadCenter.postHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.destroy();
            }
        }, 1000);
    }


    @SuppressLint({"AvoidExMethodDefaultNull"})
    @ReactMethod
    public void send(String data, int id) {
        //reject if not connected
        if (!MapUtils.containsKey(mWebSocketConnections, id, false)) {
            HyExtLogger.error(TAG, "connect not prepared???");
            return;
        }
        //get connection
        final NSProxySignalApi.IProxySignalManager manager = MapUtils.get(mWebSocketConnections, id, null);
        if (null == manager) {
            return;
        }
        //send
        if (null == data) {
            HyExtLogger.error(TAG, "message==null???");
        } else {
            // Text frames are sent as UTF-8 bytes with OPCODE_TEXT; a null string is only logged.
            byte[] binaryBytes = data.getBytes(StandardCharsets.UTF_8);
            manager.sendWebSocketPacket(binaryBytes, OPCODE_TEXT);
        }
    }


    @SuppressLint({"AvoidExMethodDefaultNull"})
    @ReactMethod
    public void sendBinary(String base64String, int id) {
        //reject if not connected
        if (!MapUtils.containsKey(mWebSocketConnections, id, false)) {
            HyExtLogger.error(TAG, "connect not prepared???");
            return;
        }
        //get connection
        final NSProxySignalApi.IProxySignalManager manager = MapUtils.get(mWebSocketConnections, id, null);
        if (null == manager) {
            return;
        }
        //send
        if (null == base64String) {
            HyExtLogger.error(TAG, "base64String==null???");
        } else {
            try {
                // Decodes the script's Base64 string and sends it with OPCODE_BINARY. A decode or
                // send exception becomes a failed event with code -1 for this id instead of
                // propagating to the bridge.
                byte[] binaryBytes = Base64.decodeString(base64String);
                manager.sendWebSocketPacket(binaryBytes, OPCODE_BINARY);
            } catch (Exception e) {
                notifyWebSocketFailed(id, -1, e.getMessage());
            }
        }
    }

}
