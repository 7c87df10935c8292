/*
 * Base for React Native bridge modules that read the current mini app's metadata and gate plugin
 * calls on per-API authority settings. getMiniAppInfo is the root lookup: it reads this module's
 * extra map, then the nested "extAppInfo" and "extMiniAppInfo" entries. Each endpoint, ExtMain,
 * type and version getter starts from it and falls back to null, 0 or -1 when a step is missing.
 * tryCall finds the ExtAPIAuthority entry named after the method and rejects the promise when that
 * entry forbids the call or a rate window is full. Per-method counts live in mFrequencyState,
 * which is shared by every call on one module instance. dispatchEvent sends events to JavaScript
 * through the device event emitter.
 */
package com.dallevex.oak.miniapp.core;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtAPIAuthority;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public abstract class BaseMiniAppJavaModule extends ReactBridgeBaseJavaModule {

    public static final String  TAG = "BaseMiniAppJavaModule";

    /**
     * Passed as the last argument to reject when an API's authority entry has usable set to 2.
     */
    public static final int API_UNAUTHORIZED = 1007;

    /**
     * Passed as the last argument to reject when isInPeriod finds the method's window already
     * full.
     */
    public static final int FREQUENT_LIMIT = 1016;

    /**
     * Maps a plugin method name to its current rate window, and is only read or written inside the
     * synchronized isInPeriod.
     */
    public final Map<String, FrequencyRecord> mFrequencyState = new HashMap<>();

    public BaseMiniAppJavaModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * If the React context or the emitter is unavailable, the event is logged and dropped, and
     * nothing is thrown to the caller.
     */
    public void dispatchEvent(String eventName, Object params) {
        ReactContext context = getReactApplicationContext();
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }

        DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (eventEmitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        eventEmitter.emit(eventName, params);
    }

    @Nullable
    public ExtComEndpoint getExtComEndpoint() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo != null ? miniAppInfo.oExtComEndpoint : null;
    }

    @Nullable
    public String getExtType() {
        ExtComEndpoint extComEndpoint = getExtComEndpoint();
        return extComEndpoint != null ? extComEndpoint.extType : null;
    }

    /**
     * Returns 0 when there is no endpoint or when the endpoint has no typeAuthority.
     */
    public int getExtFrameType() {
        ExtComEndpoint extComEndpoint = getExtComEndpoint();
        if (extComEndpoint != null && extComEndpoint.typeAuthority != null) {
            return extComEndpoint.typeAuthority.frameType;
        }

        return 0;
    }

    public String getExtOpenUrl() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            return null;
        }
        return miniAppInfo.getExtUrl();
    }

    /**
     * Returns -1 when there is no ExtMain, so callers can tell that case from any real version
     * type.
     */
    public int getExtVersionType() {
        ExtMain extMain = getExtMain();
        if (extMain == null) {
            return -1;
        }

        return extMain.extVersionType;
    }

    public int getMaxPackageSize(@NonNull String api) {
        ExtAPIAuthority extAPIAuthority = getExtAPIAuthority(api);
        // Only an entry with usable 1 and a maxPackageSize other than -1 sets a limit. For
        // example, usable 1 with size 2048 gives 2048, while usable 0, a missing entry or size -1
        // gives Integer.MAX_VALUE.
        return extAPIAuthority != null && extAPIAuthority.usable == 1 && extAPIAuthority.maxPackageSize != -1 ? extAPIAuthority.maxPackageSize : Integer.MAX_VALUE;
    }

    /**
     * Returns true when the call may go ahead, which covers a missing entry, usable values other
     * than 1 or 2, and a negative maxRequest. On false the promise has already been rejected with
     * code 9015, so the caller must not settle it again.
     */
    public boolean tryCall(@NonNull String pluginMethod, Promise promise) {
        ExtAPIAuthority extAPIAuthority = getExtAPIAuthority(pluginMethod);
        if (extAPIAuthority != null) {
            if (extAPIAuthority.usable == 2) {
                ReactPromiseUtils.reject(promise, 9015, String.format("%s usable=2", pluginMethod), API_UNAUTHORIZED);
                return false;
            }

            if (extAPIAuthority.usable == 1) {
                int maxRequest = extAPIAuthority.maxRequest;
                if (maxRequest < 0) {
                    return true;
                }

                // With frequencySecond 10 and maxRequest 3, the first three calls within ten
                // seconds pass and the fourth is rejected.
                if (!isInPeriod(pluginMethod, extAPIAuthority.frequencySecond, maxRequest)) {
                    ReactPromiseUtils.reject(promise, 9015, String.format("%s is on code time", pluginMethod), FREQUENT_LIMIT);
                    return false;
                }
            }
        }

        return true;
    }

    @Nullable
    public MiniAppInfo getMiniAppInfo() {
        Map extra = ReactMapManager.get().getExtra(getModuleName(), getReactInstanceManager());
        MiniAppInfo miniAppInfo = null;
        // Both casts sit inside the try, so an entry of the wrong type is caught and the method
        // returns null instead of throwing.
        try {
            Map map = extra == null ? null : (Map) MapUtils.getOrNull(extra, "extAppInfo");
            if (map != null) {
                miniAppInfo = (MiniAppInfo) MapUtils.getOrNull(map, "extMiniAppInfo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return miniAppInfo;
    }

    /**
     * Always returns a map, which is empty when no initial parameters are stored. The stored
     * Bundle's entries are copied into a new Bundle before conversion.
     */
    public WritableMap getExtInitialParam() {
        Map extra = ReactMapManager.get().getExtra(getModuleName(), getReactInstanceManager());
        Map map = extra == null ? null : (Map) MapUtils.getOrNull(extra, "extAppInfo");
        Bundle bundle = new Bundle();
        if (map != null) {
            Bundle extInitialParam = (Bundle) MapUtils.getOrNull(map, "extInitialParam");
            if (extInitialParam != null) {
                bundle.putAll(extInitialParam);
            }
        }
        
        return Arguments.fromBundle(bundle);
    }

    @Nullable
    public ExtMain getExtMain() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            return null;
        }

        return miniAppInfo.oExtMain;
    }

    /**
     * Uses a fixed window on elapsedRealtime, which counts milliseconds since boot and ignores
     * wall-clock changes. With period 10 and count 3: at t=0 a record (0,1) is created and the
     * call passes. At 2s and 4s the count reaches 2 and then 3, so both pass. At 6s it reaches 4
     * and the call fails. At 11s more than 10000 ms have passed, so the window resets to a count
     * of 1 and the call passes.
     */
    private synchronized boolean isInPeriod(@NonNull String key, int period, int count) {
        FrequencyRecord record = MapUtils.getOrNull(mFrequencyState, key);
        if (record == null) {
            record = new FrequencyRecord(SystemClock.elapsedRealtime(), 1);
            MapUtils.put(mFrequencyState, key, record);
            return true;
        } else {
            // 周期已结束
            if (SystemClock.elapsedRealtime() - record.startTime > period * 1000) {
                record.startTime = SystemClock.elapsedRealtime();
                record.count = 1;
                return true;
            } else {
                // The count still rises on rejected calls, but that only matters until the window
                // expires, because an expired window resets to 1.
                record.count++;
                // 周期内没有超限
                if (record.count <= count) {
                    return true;
                }
            }
        }

        return false;
    }

    @Nullable
    private ExtAPIAuthority getExtAPIAuthority(@NonNull String api) {
        ExtComEndpoint extComEndpoint = getExtComEndpoint();
        if (extComEndpoint != null && extComEndpoint.typeAuthority != null
                && extComEndpoint.typeAuthority.apiAuthority != null
                && !extComEndpoint.typeAuthority.apiAuthority.isEmpty()) {

            for (ExtAPIAuthority extAPIAuthority : extComEndpoint.typeAuthority.apiAuthority) {
                if (extAPIAuthority.apiName != null && extAPIAuthority.apiName.equals(api)) {
                    return extAPIAuthority;
                }
            }
        }

        return null;
    }

    /**
     * One rate window: its start time in elapsedRealtime milliseconds, and how many calls were
     * counted since then.
     */
    public static class FrequencyRecord {

        public long startTime;

        public int  count;

        public FrequencyRecord(long startTime, int count) {
            this.startTime = startTime;
            this.count     = count;
        }
    }
}
