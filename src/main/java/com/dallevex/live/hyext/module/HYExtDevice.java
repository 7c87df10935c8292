/*
 * React Native module that exposes device state, broadcast events and local file serving to an
 * extension. addEventListener and removeEventListener keep mEvents, a list of distinct names. An
 * HYExtDeviceProcessor is created when the first name arrives and dropped when the list empties.
 * postBroadcastMessage sends a WebNativeEventEntity, the same type that processor's
 * onReceiveNativeEvent takes. startLocalServer and stopLocalServer drive the shared
 * MiniGameServerManager and record started server ids in mServerList, which
 * onCatalystInstanceDestroy uses to stop any still running; the IProcessorInfoProvider methods
 * hand this module's extension info to the processor.
 */
package com.dallevex.live.hyext.module;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;
import com.dallevex.live.hyext.common.event.WebNativeEventEntity;
import com.dallevex.liveconfig.api.LiveConfigUtils;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.core.CrashSafeListUtil;
import app.core.DeviceStateHelper;
import app.core.MiniGameServerManager;
import app.core.MusicState;
import app.core.PromiseErrors;

public class HYExtDevice extends BaseHyExtModule implements IProcessorInfoProvider {

    public static final String TAG = "HYExtDevice";

    /**
     * Config key read in startLocalServer; when it is true, no server is started and a file URL is
     * returned instead.
     */
    public static final String USE_FILE_SCHEME = "kReactUseFileScheme";

    public HYExtDevice(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Distinct event names registered from JS; whether the list is empty decides if
     * mHYExtDeviceProcessor is kept.
     */
    public final List<String> mEvents = new ArrayList<>();

    public HYExtDeviceProcessor mHYExtDeviceProcessor = null;

    @ReactMethod
    public void addEventListener(String eventName, Promise promise) {
        if (FP.empty(eventName)) {
            PromiseErrors.rejectWithCode(promise, "-1", "event name is empty");
            return;
        }
        // A repeated name resolves without adding a second entry, so a single remove call is
        // enough to unregister it.
        if (CrashSafeListUtil.contains(mEvents, eventName)) {
            ReactPromiseUtils.resolve(promise);
            return;
        }
        CrashSafeListUtil.add(mEvents, eventName);
        // The processor is built once, on the first name, with this module as both its lifecycle
        // owner and its info provider, and it is enabled straight away.
        if (mHYExtDeviceProcessor == null) {
            mHYExtDeviceProcessor = new HYExtDeviceProcessor(getReactApplicationContext(), this, this);
            mHYExtDeviceProcessor.setEnable(true);
        }
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void removeEventListener(String eventName, Promise promise) {
        // Empty or unknown names resolve rather than reject, so removing the same name twice is
        // harmless.
        if (FP.empty(eventName)) {
            ReactPromiseUtils.resolve(promise);
            return;
        }
        if (!CrashSafeListUtil.contains(mEvents, eventName)) {
            ReactPromiseUtils.resolve(promise);
            return;
        }
        CrashSafeListUtil.remove(mEvents, eventName);
        // Only removing the last name clears the reference; a later addEventListener then builds a
        // fresh processor.
        if (mEvents.isEmpty()) {
            mHYExtDeviceProcessor = null;
        }
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void getCameraResolution(Promise promise) {
        // Missing extension info is rejected before the permission check in canInvoke.
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.device.getCameraResolution", promise)) {
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        // Width and height come from the live encode size; for example, an encodeSize of (720,
        // 1280) yields {width: 720, height: 1280}.
        writableMap.putInt("width", LiveConfigUtils.encodeSize().x);
        writableMap.putInt("height", LiveConfigUtils.encodeSize().y);
        promise.resolve(writableMap);
    }

    @ReactMethod
    public void getDeviceInfo(Promise promise) {
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.device.getDeviceInfo", promise)) {
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("isCameraOn", DeviceStateHelper.isCameraOn());
        writableMap.putBoolean("isMicOn", DeviceStateHelper.isMicOn());
        writableMap.putBoolean("isSpeakerOn", DeviceStateHelper.isSpeakerOn());
        // The key is spelled isKalaokOn and carries the karaoke flag.
        writableMap.putBoolean("isKalaokOn", MusicState.karaokeOn.get());
        promise.resolve(writableMap);
    }

    @ReactMethod
    public void postBroadcastMessage(ReadableMap params, Promise promise) {
        if (!canInvoke("hyExt.device.postBroadcastMessage", promise)) {
            return;
        }
        String eventName = ReactHelper.safelyParseString(params, "eventName", null);
        String message = ReactHelper.safelyParseString(params, "message", null);
        // Only the event name is required; a missing message is passed on as null.
        if (FP.empty(eventName)) {
            PromiseErrors.rejectWithCode(promise, "-1", "event name is empty");
            return;
        }
        ArkUtils.send(new WebNativeEventEntity(eventName, message));
        promise.resolve(Arguments.createMap());
    }

    /**
     * Ids of servers started through the http branch, kept so that onCatalystInstanceDestroy can
     * stop them.
     */
    public final List<String> mServerList = new ArrayList<>();
    public Config config() {
        return Config.getInstance(ArkValue.gContext);
    }
    @ReactMethod
    public void startLocalServer(ReadableMap object, Promise promise) {
        if (!canInvoke("hyExt.device.startLocalServer", promise)) {
            return;
        }
        String path = ReactHelper.safelyParseString(object, "path", null);
        if (FP.empty(path)) {
            PromiseErrors.rejectWithCode(promise, "-1", "path is empty");
            return;
        }
        // The capacity check runs for both branches, even though the file-scheme branch starts no
        // server.
        if (MiniGameServerManager.getInstance().isFull()) {
            PromiseErrors.rejectWithCode(promise, "-1", "reached local server max count");
            return;
        }
        boolean useFileScheme = config().getBoolean(USE_FILE_SCHEME, false);
        if (useFileScheme) {
            String root = "file://" + path;
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("root", root);
            writableMap.putString("serverId", UUID.randomUUID().toString());
            promise.resolve(writableMap);
        } else {
            int port = MiniGameServerManager.getInstance().getPort();
            String serverId = UUID.randomUUID().toString();
            MiniGameServerManager.getInstance().startServer(serverId, path, port);
            CrashSafeListUtil.add(mServerList, serverId);
            String root = "http://localhost:" + port;
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("root", root);
            writableMap.putString("serverId", serverId);
            ReactPromiseUtils.resolve(promise, writableMap);
            L.info(TAG, "startLocalServer:%s, serverId:%s", root, serverId);
        }
    }

    @ReactMethod
    public void stopLocalServer(ReadableMap object, Promise promise) {
        if (!canInvoke("hyExt.device.stopLocalServer", promise)) {
            return;
        }
        String serverId = ReactHelper.safelyParseString(object, "serverId", null);
        if (FP.empty(serverId)) {
            PromiseErrors.rejectWithCode(promise, "-1", "serverId is empty");
            return;
        }
        // The promise resolves before stopServer runs, so the caller gets success whether or not
        // the id matches a running server.
        ReactPromiseUtils.resolve(promise);
        MiniGameServerManager.getInstance().stopServer(serverId);
        CrashSafeListUtil.remove(mServerList, serverId);
        L.info(TAG, "stopLocalServer, serverId:%s", serverId);
    }

    @Override
    public void initialize() {
        super.initialize();
        L.info(TAG, "initialize: ");
        // This registration with ArkUtils is undone in onCatalystInstanceDestroy.
        ArkUtils.register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        L.info(TAG, "onCatalystInstanceDestroy: ");
        ArkUtils.unregister(this);
        // Stops each server this module started over http that JS did not stop itself, then
        // empties the list.
        for (String serverId : mServerList) {
            MiniGameServerManager.getInstance().stopServer(serverId);
        }
        CrashSafeListUtil.clear(mServerList);
    }

    @Override
    public String getProcessSubExtUUID() {
        return getSubExtUUID();
    }

    @Override
    public String getExtAppId() {
        // Falls back to an empty string when no extension info is loaded.
        return getExtInfo() != null ? getExtInfo().authorAppId : "";
    }

    @Override
    public ExtMain getProcessExtInfo() {
        return getExtInfo();
    }

    @Override
    public ExtComEndpoint getProcessExtComEndpoint() {
        return getExtComEndpoint();
    }

}
