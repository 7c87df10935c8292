/*
 * Lets React Native JavaScript send raw WUP packets over the long link and subscribe to pushed WUP
 * messages by uri. sendWup decodes a base64 packet, builds the request path from the packet's
 * servant and function names, and resolves the promise with the base64 response. registerUri and
 * unregisterUri maintain mSubUriSet, the shared set of subscribed uris. They attach the one push
 * watcher when that set is empty before a subscription and detach it once the set becomes empty.
 * Each push goes through onWupMessage, which drops unsubscribed uris and emits the rest to
 * JavaScript via dispatchEvent; registerGroup separately joins one push group.
 */
package com.dallevex.oak.miniapp.inner;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.duowan.jce.wup.UniPacket;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.net.PushService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.core.HyLog;

public class MiniAppInnerAdvance extends BaseMiniAppJavaModule {
    public static final String TAG = "MiniAppInnerAdvance";
    public static final String REACT_CLASS = TAG;

    /**
     * Uris the JavaScript side has subscribed to. The push callback reads it and the register
     * methods change it, which is why it is a synchronized set. Whether it is empty decides if
     * mPushWatcher stays attached.
     */
    public final Set<Integer> mSubUriSet = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * One watcher object, so the same instance can be added to and later removed from PushService.
     * Every push it receives is forwarded to onWupMessage, which does the uri filtering.
     */
    public final PushService.IPushWatcher mPushWatcher = new PushService.IPushWatcher() {
        @Override
        public void onPush(int uri, byte[] data) {
            onWupMessage(uri, data);
        }
    };

    public MiniAppInnerAdvance(ReactApplicationContext reactApplicationContext,
                               ReactInstanceManager reactInstanceManager) {
        super(reactApplicationContext, reactInstanceManager);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Detaches the watcher on teardown so pushes stop reaching this module once its React
        // instance is gone, whatever uris are still in the set.
        PushService.getInstance().removeWatcher(mPushWatcher);
    }

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Sends a base64-encoded WUP packet over the long link and resolves with the base64-encoded response.
     */
    @SuppressWarnings("unused, checked")
    @ReactMethod
    public void sendWup(ReadableMap request, Integer type, final Promise promise) {
        // When tryCall returns false the method stops here. Reject codes below: -1 for a missing
        // unitPacket, -2 for invalid base64, -3 for a null decode result or an undecodable packet.
        if (!tryCall("hyExt.advance.sendWup", promise)) {
            return;
        }
        final String unitPacket = ReactHelper.safelyParseString(request, "unitPacket", null);
        if (unitPacket == null) {
            ReactPromiseUtils.reject(promise, -1, "unitPacket is null");
            return;
        }
        byte[] data;
        try {
            data = Base64.decode(unitPacket.getBytes(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            ReactPromiseUtils.reject(promise, -2, e.getMessage());
            return;
        }
        if (data == null) {
            ReactPromiseUtils.reject(promise, -3, "decode data is null");
            return;
        }
        // The packet is decoded only to read its servant and function names. The original bytes,
        // not a re-encoding, are sent as the body.
        UniPacket uniPacket = new UniPacket();
        try {
            uniPacket.decode(data);
        } catch (RuntimeException e) {
            ReactPromiseUtils.reject(promise, -3, e.getMessage());
            return;
        }

        // For servant name "S" and function name "F" the path is "/S/F".
        String cgi = "/" + uniPacket.getServantName() + "/" + uniPacket.getFuncName();
        Request.Builder builder = new Request.Builder();
        builder.cmdId(3);
        builder.cgi(cgi);
        // No retries, and a total timeout of 10 * 1000 = 10000 is given to the builder. The
        // promise is settled once, in the callback below.
        builder.retryCount(0);
        builder.totalTimeout(10 * 1000);
        builder.body(data);
        final Request req = builder.build();

        NS.get(NSLongLinkApi.class).newCall(req).enqueue( new Callback() {
            @Override
            public void onResponse(byte[] bytes, int resultCode, int errorCode) {
                // A non-null body resolves the promise with base64 text. Otherwise errorCode
                // becomes the reject code and resultCode goes into the message, e.g. errorCode 5
                // and resultCode 2 give reject(5, "type=2").
                if (bytes != null) {
                    final String body = Base64.encodeToString(bytes, Base64.DEFAULT);
                    ReactPromiseUtils.resolve(promise, body);
                } else {
                    ReactPromiseUtils.reject(promise, errorCode, "type=" + resultCode);
                }
            }
        });
    }

    /**
     * Joins the given push group.
     */
    @SuppressWarnings("unused")
    @ReactMethod
    public void registerGroup(ReadableMap request, final Promise promise) {
        // The single group is wrapped in a mutable list for joinGroup. The promise resolves or
        // rejects from whichever listener method fires, and only the group id and status are
        // logged.
        if (!tryCall("hyExt.advance.registerGroup", promise)) {
            return;
        }
        final String group = ReactHelper.safelyParseString(request, "group", null);
        if (group == null) {
            ReactPromiseUtils.reject(promise, -1, "group can not be null");
            return;
        }
        PushService.joinGroup(new ArrayList<>(Collections.singletonList(group)), new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                ReactPromiseUtils.reject(promise, -2, "registerGroup [" + info.getGroupId() + "] failed with [" + info.getStatus() + "]");
                HyLog.debugTag(TAG, "registerGroup failed %s=%d", info.getGroupId(), info.getStatus());
            }

            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                ReactPromiseUtils.resolve(promise);
                HyLog.debugTag(TAG, "registerGroup success %s=%d", info.getGroupId(), info.getStatus());
            }
        });
    }

    /**
     * Subscribes JavaScript to pushes for one numeric uri. Only the event name "onWupMessage" is
     * handled; any other name, or a null uri, is ignored.
     */
    @SuppressWarnings("unused")
    @ReactMethod
    public void registerUri(String msgName, String uri) {
        if ("onWupMessage".equals(msgName)
                && uri != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric uri, so a bad value
            // is logged and ignored here before the set changes.
            int iUri;
            try {
                iUri = Integer.parseInt(uri);
            } catch (NumberFormatException e) {
                ReactLog.error(TAG, "invalid uri %s", uri);
                return;
            }
            // The watcher is attached while the set is still empty, just before the first uri goes
            // in, so the first subscription starts push delivery. Adding a uri that is already
            // present changes nothing.
            if (mSubUriSet.size() == 0) {
                PushService.getInstance().addWatcher(mPushWatcher);
            }
            if (!mSubUriSet.contains(iUri)) {
                HyLog.infoTag(TAG, "register SubUri => %s", iUri);
                mSubUriSet.add(iUri);
            }
        }
    }

    /**
     * Removes the uri if present, then detaches the watcher whenever the set is left empty.
     */
    @SuppressWarnings("unused")
    @ReactMethod
    public void unregisterUri(String msgName, String uri) {
        if ("onWupMessage".equals(msgName)
                && uri != null) {
            int iUri;
            try {
                iUri = Integer.parseInt(uri);
            } catch (NumberFormatException e) {
                ReactLog.error(TAG, "invalid uri %s", uri);
                return;
            }
            if (mSubUriSet.contains(iUri)) {
                mSubUriSet.remove(iUri);
                HyLog.infoTag(TAG, "unregister SubUri => %s", iUri);
            }
            if (mSubUriSet.isEmpty()) {
                PushService.getInstance().removeWatcher(mPushWatcher);
            }
        }
    }

    private void onWupMessage(int uri, byte[] data) {
        // The watcher receives pushes for every uri, so the ones nobody subscribed to are dropped
        // here.
        if (!mSubUriSet.contains(uri)) {
            return;
        }

        // The payload reaches JavaScript as base64 under "message" and the uri as a decimal
        // string; uri 1001 becomes "1001".
        String body = Base64.encodeToString(data, Base64.DEFAULT);
        WritableMap params = Arguments.createMap();
        params.putString("message", body);
        params.putString("uri", String.valueOf(uri));

        dispatchEvent("onWupMessage", params);
    }

    /**
     * Emits through the device event emitter. With no context or no emitter, the event is logged
     * and lost rather than queued.
     */
    @Override
    public void dispatchEvent(String eventName, Object params) {
        ReactApplicationContext context = getReactApplicationContext();
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, params);
    }
}
