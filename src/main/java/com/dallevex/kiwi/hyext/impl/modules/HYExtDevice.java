/*
 * Bridges a React Native mini app to native device features: named event subscriptions, broadcast
 * messages, an embedded web view, screen orientation and local file servers. Event names
 * registered through addEventListener are kept in mEvents. onReceiveNativeEvent gets events from
 * the ArkUtils bus that initialize registers on, and forwards to JavaScript through dispatchEvent
 * only the names listed in mEvents. Web view and broadcast requests are turned into bus events for
 * other native handlers. Ids of started local servers are recorded in mServerList so that
 * onCatalystInstanceDestroy can stop every one still listed.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.hybrid.webview.event.WebNativeEventEntity;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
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
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.core.MiniGameServerManager;
import app.core.ServiceCenter2;
import app.core.ListUtils;

public class HYExtDevice extends BaseMiniAppJavaModule {

    public static final String TAG = "HYExtDevice";

    //RN 动态开关，是否使用File协议
    public static final String USE_FILE_SCHEME ="kReactUseFileScheme";
    public HYExtDevice(ReactApplicationContext context, ReactInstanceManager manager) {
        super(context, manager);
    }

    public static final String REACT_CLASS = "HYExtDevice";

    /**
     * Synchronized because React methods add and remove names while onReceiveNativeEvent reads the
     * list on a background thread.
     */
    public final List<String> mEvents = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Ids of servers started in HTTP mode by startLocalServer. stopLocalServer removes an id, and
     * onCatalystInstanceDestroy stops whatever remains. Ids handed out in file-scheme mode never
     * enter this list.
     */
    public final List<String> mServerList = new ArrayList<>();

    public static final String EVENT_WEBVIEW_CONTAINER_CHANGE = "onWebViewContainerLayoutChange";

    /**
     * Reads the orientation from the application context's current configuration, not from an
     * activity.
     */
    private boolean isLandscape() {
        return BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void addEventListener(String eventName, final Promise promise) {
        // Empty names are rejected, so the promise still settles.
        if (FP.empty(eventName)) {
            ReactPromiseUtils.reject(promise, "-1", "event name is empty",
                    1004);
            return;
        }

        // Keeps each name at most once, so a name registered twice still needs only one
        // removeEventListener call to stop delivery.
        if (!ListUtils.contains(mEvents, eventName)) {
            ListUtils.add(mEvents, eventName);
        }
        ReactPromiseUtils.resolve(promise);
    }

    @Override
    public void dispatchEvent(String eventName, Object params) {
        // Emits through the JavaScript RCTDeviceEventEmitter. When the context or the emitter is
        // missing, the event is logged and dropped, not queued.
        ReactContext reactContext = getReactApplicationContext();
        if (reactContext == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter rcEmitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (rcEmitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        rcEmitter.emit(eventName, params);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registering on the ArkUtils bus is what lets onReceiveNativeEvent receive events;
        // onCatalystInstanceDestroy undoes it.
        ArkUtils.register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ArkUtils.unregister(this);
        // 停止所有server服务
        if (ListUtils.size(mServerList) != 0) {
            for (String serverId : mServerList) {
                MiniGameServerManager.getInstance().stopServer(serverId);
            }
        }
    }

    /**
     * Runs on a background thread, which is why mEvents is a synchronized list.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onReceiveNativeEvent(WebNativeEventEntity nativeEvent) {
        String eventName = nativeEvent.getName();
        Object params = nativeEvent.getParams();

        // Events under names JavaScript never registered are ignored. A String payload arrives as
        // {message: payload}; any other payload type gives an empty map, so params 42 dispatches
        // {}.
        if (ListUtils.contains(mEvents, eventName)) {
            WritableMap resultMap = Arguments.createMap();
            if (params instanceof String) {
                resultMap.putString("message", (String) params);
            }
            dispatchEvent(eventName, resultMap);
        }
    }

    @ReactMethod
    public void openWebView(final ReadableMap param, final Promise promise) {
        if (!tryCall("hyExt.device.openWebView", promise)) {
            return;
        }

        // 如果是竖屏
        if (!isLandscape()) {
            ReactPromiseUtils.resolve(promise);
            return;
        }

        String url = ReactHelper.safelyParseString(param, "url", "");
        ReadableMap layout = ReactHelper.safelyParseMap(param, "layout", false);
        // Both a non-empty url and a layout map are required. On success the promise is not
        // settled here; it is passed inside OpenWebViewEvent.
        if (FP.empty(url) || null == layout) {
            ReactPromiseUtils.reject(promise, "-1",
                    "fail to openWebView",
                    1004);
            return;
        }
        ArkUtils.send(new KiwiExtEvent.OpenWebViewEvent(url, layout, promise));
    }

    @ReactMethod
    public void postBroadcastMessage(final ReadableMap param, final Promise promise) {
        if (!tryCall("hyExt.device.postBroadcastMessage", promise)) {
            return;
        }

        String eventName = ReactHelper.safelyParseString(param, "eventName", null);
        String message = ReactHelper.safelyParseString(param, "message", null);

        // Only the event name is required; a missing message is passed on as null.
        if (FP.empty(eventName)) {
            ReactPromiseUtils.reject(promise, "-1", "event name is empty",
                    1004);
            return;
        }
        // Posts a WebNativeEventEntity, the same type onReceiveNativeEvent subscribes to, so a
        // listener added under eventName can receive it as {message}.
        ArkUtils.send(new WebNativeEventEntity(eventName, message));
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void removeEventListener(String eventName, final Promise promise) {
        // An empty name is ignored.
        if (FP.empty(eventName)) {
            ReactPromiseUtils.resolve(promise);
            return;
        }

        if (ListUtils.contains(mEvents, eventName)) {
            ListUtils.remove(mEvents, eventName);
        }
        // Sent whenever this name is removed, even if it was never registered.
        if (EVENT_WEBVIEW_CONTAINER_CHANGE.equals(eventName)) {
            ArkUtils.send(new KiwiExtEvent.PostWebViewContainerLayoutEvent());
        }
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void setOrientation(final ReadableMap param, final Promise promise) {
        if (!tryCall("hyExt.device.setOrientation", promise)) {
            return;
        }

        Activity activity = getCurrentActivity();
        // Checks run in this order: missing activity (-1), mobile live room (-3), FM live room
        // (-3), then the requested value.
        if (activity == null) {
            ReactPromiseUtils.reject(promise, -1, "activity is null",
                    1999);
            return;
        }
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()) {
            ReactPromiseUtils.reject(promise, -3, "mobile live room is not allow",
                    1019);
            return;
        }
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            ReactPromiseUtils.reject(promise, -3, "fm live room is not allow",
                    1019);
            return;
        }
        // setRequestedOrientation is skipped when the activity already requests the target value,
        // but the promise still resolves. Only "portrait" and "landscape" are accepted, so "auto"
        // or a missing key rejects with -2.
        int currentOrientation = activity.getRequestedOrientation();
        String or = ReactHelper.safelyParseString(param, "orientation", null);
        if ("portrait".equals(or)) {
            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            ReactPromiseUtils.resolve(promise);
        } else if ("landscape".equals(or)) {
            if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            ReactPromiseUtils.resolve(promise);
        } else {
            ReactPromiseUtils.reject(promise, -2, "orientation " + or +
                            "is not supported",
                    1999);
        }
    }

    @ReactMethod
    public void setWebViewLayout(final ReadableMap param, final Promise promise) {
        if (!tryCall("hyExt.device.setWebViewLayout", promise)) {
            return;
        }
        // The promise goes into the event and is also resolved right after posting, whatever the
        // layout handler does.
        ArkUtils.send(new KiwiExtEvent.SetWebViewLayoutEvent(param, promise));
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void startLocalServer(final ReadableMap param, final Promise promise) {
        if (!tryCall("hyExt.device.startLocalServer", promise)) {
            return;
        }
        String path = ReactHelper.safelyParseString(param, "path", null);
        // The path must be non-empty, and the manager's capacity is checked before either mode
        // runs.
        if (FP.empty(path)) {
            ReactPromiseUtils.reject(promise, "-1",
                    "path is empty",
                    1004);
            return;
        }
        if (MiniGameServerManager.getInstance().isFull()) {
            ReactPromiseUtils.reject(promise, "-1",
                    "reached local server max count",
                    1999);
            return;
        }
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(USE_FILE_SCHEME, false)) {
            String root = "file://" + path;
            WritableMap resultMap = Arguments.createMap();
            resultMap.putString("root", root);
            resultMap.putString("serverId", UUID.randomUUID().toString());
            ReactPromiseUtils.resolve(promise, resultMap);
        } else {
            int port = MiniGameServerManager.getInstance().getPort();
            String serverId = UUID.randomUUID().toString();
            MiniGameServerManager.getInstance().startServer(serverId, path, port);
            ListUtils.add(mServerList, serverId);
            WritableMap resultMap;
            String root = "http://localhost:" + port;
            resultMap = Arguments.createMap();
            resultMap.putString("root", root);
            resultMap.putString("serverId", serverId);
            ReactPromiseUtils.resolve(promise, resultMap);
            HyExtLogger.info(TAG, "startLocalServer:%s, serverId:%s", root, serverId);
        }
    }

    @ReactMethod
    public void stopLocalServer(final ReadableMap param, final Promise promise) {
        if (!tryCall("hyExt.device.stopLocalServer", promise)) {
            return;
        }
        String serverId = ReactHelper.safelyParseString(param, "serverId", null);
        if (FP.empty(serverId)) {
            ReactPromiseUtils.reject(promise, "-1",
                    "serverId is empty",
                    1004);
            return;
        }
        // The promise resolves before the server is stopped. Any non-empty id is accepted, whether
        // or not it is in mServerList.
        ReactPromiseUtils.resolve(promise);
        MiniGameServerManager.getInstance().stopServer(serverId);
        ListUtils.remove(mServerList, serverId);
        HyExtLogger.info(TAG, "stopLocalServer, serverId:%s", serverId);
    }
}
