/*
 * A React Native bridge module that lets JS record analytics events, attribution reports and
 * page-duration props, and read back the native reference context (RefInfo: current/previous page
 * and location) for its views. A RefInfo is resolved in one of three ways: a JS location string
 * prefixed with the root view's ref path and resolved against that root view; a detached location
 * via getUnBindViewRef; or a react tag looked up through LocationReporter2 inside an RNRetryTask
 * that RnReportRetrier re-runs until tryRetry returns true. Event props are flattened to strings
 * and tagged with rnModule, rnEntry and rnVersion for the module picked by moduleId, falling back
 * to this module's own name when moduleId is empty. Outcomes go to RNStatisticMonitor and
 * IMonitorCenter: synchronous JS-location calls record a success, while invalid tags and explicit
 * reportFailed calls record a failure with a scene.
 */
package com.duowan.kiwi.base.report.hybrid.react;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.ref.utils.RefLocationUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IPageTimeReportHelper;
import com.duowan.base.report.tool.IRefReportHelper;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.base.report.hybrid.RNReportScene;
import com.duowan.kiwi.base.report.hybrid.RNRetryTask;
import com.duowan.kiwi.base.report.hybrid.RNStatisticMonitor;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.utils.ReactConvertUtil;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.core.LocationReporter2;
import app.core.MapUtils;
import app.core.RNReportEntity;
import app.core.RnReportRetrier;
import app.core.ServiceCenter2;

public final class HYRNStatistic extends ReactBridgeBaseJavaModule {
    /**
     * React tags equal to this are rejected up front, before any retry task is built, and are
     * reported with the INVALID_TAG scene.
     */
    public static final int INVALID_REACT_TAG = 0;
    /**
     * Also returned by getName, so this string is the name JS uses to reach the module; changing
     * it renames the module on the JS side.
     */
    public static final String TAG = "HYRNStatistic";

    public HYRNStatistic(@NonNull ReactApplicationContext reactApplicationContext, ReactInstanceManager manager) {
        super(reactApplicationContext, manager);

        // Registers the shared id resources on RefLocationUtils and LocationReporter2 when the
        // module is built, before JS can call any lookup that depends on them.
        initRefTagId();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void addActionEventWithExtraInfoInner(@NonNull String eventId, String label, ReadableMap readableMap, RefInfo refInfo, String moduleId) {
        Map<String, Object> props = ReactConvertUtil.toMap(readableMap);
        IReportModule.IEventDelegate eventDelegate = ServiceCenter2.getService(IReportModule.class).eventDelegate(eventId);
        eventDelegate.put("label", label);
        // A null conversion result is replaced so the metadata-only "prop" entry is still
        // attached.
        if (props == null) {
            props = new HashMap<>();
        }
        final String moduleName = getModuleNameWithModuleId(moduleId);
        final String rnEntry = getEntryNameSafely(moduleName);
        final String rnVersion = getVersionSafely(moduleName);

        if (MapUtils.containsKey(props, "prop", false)) {
            Object innerObj = MapUtils.get(props, "prop", null);
            // Only a map value is amended in place; since props came from toMap, the amended map
            // is the one serialized below.
            if (innerObj instanceof Map) {
                Map<String, Object> innerMap = (Map<String, Object>) innerObj;
                MapUtils.put(innerMap, "rnModule", moduleName);
                MapUtils.put(innerMap, "rnEntry", rnEntry);
                MapUtils.put(innerMap, "rnVersion", rnVersion);
            }
        } else {
            HashMap<String, Object> innerMap = new HashMap<>();
            MapUtils.put(innerMap, "rnModule", moduleName);
            MapUtils.put(innerMap, "rnEntry", rnEntry);
            MapUtils.put(innerMap, "rnVersion", rnVersion);
            MapUtils.put(props, "prop", innerMap);
        }

        Set<String> keys = MapUtils.keySet(props);
        if (keys != null) {
            for (String key : keys) {
                Object value = MapUtils.get(props, key, null);

                if (value == null) {
                    continue;
                }

                // Every value goes through JSON, so nested maps and lists, including "prop", reach
                // the delegate as JSON text and numbers as their JSON form.
                String stringValue = JsonUtils.toJson(value);

                // 如果是字符串，去掉首尾引号
                if (value instanceof String) {
                    // A string value is serialized with surrounding quotes, e.g. x becomes "x",
                    // and reformatJsonValue removes them so the plain text is sent.
                    stringValue = reformatJsonValue(stringValue);
                }
                eventDelegate.put(key, stringValue);
            }
        }
        // Sending happens only after all keys are put; each put on the same key overwrites, so
        // "label" can be replaced by a prop of that name.
        eventDelegate.sendWithRef(refInfo);
    }

    /**
     * location 前拼接根节点路径
     */
    private String appendRootPathWithJSLocation(@NonNull String location, String moduleId) {
        // When the root view exists and carries a non-empty ref path (read from its mRefU/mRefV
        // tags plus fragment extra), the JS location is prefixed with that path: root "Home/Live"
        // and "Banner/Item" give "Home/Live/Banner/Item". With no root view or an empty path the
        // location comes back unchanged.
        View rNView = getRootView(moduleId);
        if (rNView != null) {
            String rnRootPath = RefManagerEx.getInstance().getViewRefLocationByTagWithFragmentExtra(rNView, R.id.ark_report_mRefU, R.id.ark_report_mRefV);
            if (!FP.empty(rnRootPath)) {
                location = rnRootPath + '/' + location;
            }
        }
        return location;
    }

    /**
     * 属性转换为字符串 Map
     */
    @NonNull
    private Map<String, String> convertPropsMap(ReadableMap readableMap) {
        // String values are kept as is and all others are JSON-serialized; null entries are
        // skipped, and null or empty props give an empty, non-null map.
        Map<String, Object> props = ReactConvertUtil.toMap(readableMap);
        Map<String, String> propsMap = new HashMap<>(MapUtils.size(props));

        if (!FP.empty(props)) {
            for (Map.Entry<String, Object> entry : MapUtils.entrySet(props)) {
                if (entry != null) {
                    String value = entry.getValue() instanceof String ? (String) entry.getValue() : JsonUtils.toJson(entry.getValue());
                    MapUtils.put(propsMap, entry.getKey(), value);
                }
            }
        }
        return propsMap;
    }

    /**
     * 打点
     */
    @ReactMethod
    public void addActionEvent(String eventId, String label) {
        // Plain event: no ref, no props and no RN metadata are attached.
        ServiceCenter2.getService(IReportModule.class).event(eventId, label);
    }

    /**
     * 打点（额外属性）
     */
    @ReactMethod
    public void addActionEventWithExtraInfo(@NonNull String eventId, String label, ReadableMap readableMap) {
        KLog.info(TAG, "addActionEventWithExtraInfo, event: %s", eventId);

        // Passes a null ref, so the event is sent without page/location context.
        addActionEventWithExtraInfo_withId(eventId, label, readableMap, null);
    }

    /**
     * 打点（通过 JS location 获取 refInfo）
     */
    @ReactMethod
    public void addActionEventWithExtraInfoAndJSLocation(
            @NonNull String eventId,
            String label,
            ReadableMap readableMap,
            String location,
            Promise promise
    ) {
        // Null moduleId selects this module's own root view and name.
        addActionEventWithExtraInfoAndJSLocation_withId(eventId, label, readableMap, location, null, promise);
    }

    /**
     * 打点（通过 JS location 获取 refInfo，指定 moduleId）
     */
    @ReactMethod
    public void addActionEventWithExtraInfoAndJSLocation_withId(
            @NonNull String eventId,
            String label,
            ReadableMap readableMap,
            String location,
            String moduleId,
            Promise promise
    ) {
        // 拼接前缀
        location = appendRootPathWithJSLocation(location, moduleId);

        // The root view is fetched a second time here because the prefixing step does not return
        // it; both lookups use the same moduleId.
        View rootView = getRootView(moduleId);
        // Resolves the prefixed location relative to the root view; the result may be null and is
        // passed on as such.
        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(rootView, location);
        addActionEventWithExtraInfoInner(eventId, label, readableMap, refInfo, moduleId);
        // Resolved without a value, and success is recorded below whether or not a RefInfo was
        // found.
        ReactPromiseUtils.resolve(promise);
        onReportSuccess(eventId, moduleId);
    }

    /**
     * 打点（通过传入的 location 获取 refInfo）
     */
    @ReactMethod
    public void addActionEventWithExtraInfoAndLocation(@NonNull String eventId, String label, ReadableMap readableMap, String location) {
        KLog.info(TAG, "addActionEventWithExtraInfoAndLocation, event: %s", eventId);

        addActionEventWithExtraInfoAndLocation_withId(eventId, label, readableMap, location, null);
    }

    /**
     * 打点（通过传入的 location 获取 refInfo，指定 moduleId）
     */
    @ReactMethod
    public void addActionEventWithExtraInfoAndLocation_withId(@NonNull String eventId, String label, ReadableMap readableMap, String location, String moduleId) {
        KLog.info(TAG, "addActionEventWithExtraInfoAndLocation_withId, event: %s", eventId);

        // The location is used as given, with no root prefix, and no promise is involved, so JS
        // gets no completion signal.
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(location);
        addActionEventWithExtraInfoInner(eventId, label, readableMap, refInfo, moduleId);
    }

    /**
     * 打点（通过 ReactTag 获取 refInfo）
     */
    @ReactMethod
    public void addActionEventWithExtraInfoAndViewRef(@NonNull String eventId, String label, ReadableMap readableMap, int reactTag, Promise promise) {
        KLog.info(TAG, "addActionEventWithExtraInfoAndViewRef, event: %s", eventId);

        addActionEventWithExtraInfoAndViewRef_withId(eventId, label, readableMap, reactTag, null, promise);
    }

    /**
     * 打点（通过 ReactTag 获取 refInfo，指定 moduleId）
     */
    @ReactMethod
    public void addActionEventWithExtraInfoAndViewRef_withId(@NonNull String eventId, String label, ReadableMap readableMap, int reactTag, String moduleId, Promise promise) {
        KLog.info(TAG, "addActionEventWithExtraInfoAndViewRef_withId, event: %s", eventId);

        // A zero tag is rejected immediately and reported as INVALID_TAG with zero retries.
        if (reactTag == INVALID_REACT_TAG) {
            onReactTagInvalid(eventId, moduleId, promise);
            return;
        }

        // RnReportRetrier re-runs tryRetry under its own policy while it returns false. Each
        // failed attempt records why: a null RefInfo sets VIEW_NOT_FOUND, a RefInfo with empty
        // curlocation sets LOCATION_NOT_FOUND. The promise is resolved only inside a successful
        // attempt, after the event is sent.
        new RnReportRetrier(new RNRetryTask(getBridgeCompat(), promise, eventId, moduleId) {
            @Override
            public boolean tryRetry() {
                RefInfo refInfo = LocationReporter2
                        .getInstance()
                        .getReactRefInfoByTag(getReactApplicationContext(), reactTag);
                if (refInfo == null || FP.empty(refInfo.curlocation)) {
                    setFailedScene(refInfo == null ? RNFailedScene.VIEW_NOT_FOUND : RNFailedScene.LOCATION_NOT_FOUND);
                    return false;
                }

                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "addActionEventWithExtraInfoAndViewRef: " + refInfo);
                }
                addActionEventWithExtraInfoInner(eventId, label, readableMap, refInfo, moduleId);
                // Resolved with an empty string after the event has been handed to the delegate.
                ReactPromiseUtils.resolve(promise, "");
                return true;
            }
        }).retry();
    }

    /**
     * 打点（额外属性，指定 moduleId）
     */
    @ReactMethod
    public void addActionEventWithExtraInfo_withId(@NonNull String eventId, String label, ReadableMap readableMap, String moduleId) {
        KLog.info(TAG, "addActionEventWithExtraInfo_withId, event: %s", eventId);

        // Null ref: the event keeps its props and RN metadata but carries no page/location
        // context.
        addActionEventWithExtraInfoInner(eventId, label, readableMap, null, moduleId);
    }

    /**
     * 打点（通过 JS location 获取 refInfo）
     */
    @ReactMethod
    public void addActionEventWithJSLocation(@NonNull String eventId, String label, String location, Promise promise) {
        // Null moduleId selects this module's own root view for prefixing and resolution.
        addActionEventWithJSLocation_withId(eventId, label, location, null, promise);
    }

    /**
     * 打点（通过 JS location 获取 refInfo，指定 moduleId）
     */
    @ReactMethod
    public void addActionEventWithJSLocation_withId(@NonNull String eventId, String label, String location, String moduleId, Promise promise) {
        // 拼接前缀
        location = appendRootPathWithJSLocation(location, moduleId);

        View rootView = getRootView(moduleId);
        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(rootView, location);
        // Unlike the extra-info variant, only eventId, label and ref are sent; no props or RN
        // metadata are attached.
        ServiceCenter2.getService(IRefReportHelper.class).event(eventId, label, refInfo);
        ReactPromiseUtils.resolve(promise);
        onReportSuccess(eventId, moduleId);
    }

    /**
     * 打点（通过传入的 location 获取 refInfo）
     */
    @ReactMethod
    public void addActionEventWithLocation(@NonNull String eventId, String label, String location) {
        // Unprefixed, detached lookup; nothing is returned to JS.
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(location);
        ServiceCenter2.getService(IRefReportHelper.class).event(eventId, label, refInfo);
    }

    /**
     * 打点（扩展属性）
     */
    @ReactMethod
    public void addActionEventWithProp(@NonNull String eventId, ReadableMap readableMap) {
        KLog.info(TAG, "addActionEventWithProp, event: %s, prop: %s", eventId, readableMap);

        addActionEventWithProp_withId(eventId, readableMap, null);
    }

    /**
     * 打点（扩展属性，指定 moduleId）
     */
    @ReactMethod
    public void addActionEventWithProp_withId(@NonNull String eventId, ReadableMap readableMap, String moduleId) {
        KLog.info(TAG, "addActionEventWithProp_withId, event: %s, prop: %s", eventId, readableMap);

        // Null values and non-strings are handled by the loop below, as the comment there
        // describes.
        Map<String, Object> prop = ReactConvertUtil.toMap(readableMap);
        Map<String, String> propMap = new HashMap<>();

        // Unlike the other paths, non-string values here use toString rather than JSON, and a null
        // value is skipped; toMap's result is also not checked for null before iterating.
        for (Map.Entry<String, Object> entry : MapUtils.entrySet(prop)) {
            if (entry.getValue() instanceof String) {
                MapUtils.put(propMap, entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() != null) {
                MapUtils.put(propMap, entry.getKey(), entry.getValue().toString());
            }
        }
        final String moduleName;
        // An empty moduleId uses getModuleNameSafely here, whereas the other paths fall back
        // through getModuleNameWithModuleId to getModuleName.
        if (TextUtils.isEmpty(moduleId)) {
            moduleName = getModuleNameSafely();
        } else {
            moduleName = ReactHelper.getModuleNameWithModuleId(moduleId);
        }
        final String rnEntry = getEntryNameSafely(moduleName);
        final String rnVersion = getVersionSafely(moduleName);

        // Metadata is written after user props, so a user key named rnModule, rnEntry or rnVersion
        // is overwritten.
        MapUtils.put(propMap, "rnModule", moduleName);
        MapUtils.put(propMap, "rnEntry", rnEntry);
        MapUtils.put(propMap, "rnVersion", rnVersion);

        // No RefInfo is attached on this path; the event carries only the flattened props.
        ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId, propMap);
    }

    /**
     * 打点（通过 ReactTag 获取 refInfo）
     */
    @ReactMethod
    public void addActionEventWithRef(@NonNull String eventId, String label, int reactTag, Promise promise) {
        KLog.info(TAG, "addActionEventWithRef, event: %s", eventId);

        // Null moduleId selects this module's own bridge entry for the retry task and monitoring.
        addActionEventWithRef_withId(eventId, label, reactTag, null, promise);
    }

    /**
     * 打点（通过 ReactTag 获取 refInfo，指定 moduleId）
     */
    @ReactMethod
    public void addActionEventWithRef_withId(@NonNull String eventId, String label, int reactTag, String moduleId, Promise promise) {
        KLog.info(TAG, "addActionEventWithRef, event: %s", eventId);

        // Same early rejection as the extra-info tag path.
        if (reactTag == INVALID_REACT_TAG) {
            onReactTagInvalid(eventId, moduleId, promise);
            return;
        }

        // Same retry contract as addActionEventWithExtraInfoAndViewRef_withId, but the event is
        // sent without props or RN metadata.
        new RnReportRetrier(new RNRetryTask(getBridgeCompat(), promise, eventId, moduleId) {
            @Override
            public boolean tryRetry() {
                RefInfo refInfo = LocationReporter2
                        .getInstance()
                        .getReactRefInfoByTag(getReactApplicationContext(), reactTag);
                if (refInfo == null || FP.empty(refInfo.curlocation)) {
                    setFailedScene(refInfo == null ? RNFailedScene.VIEW_NOT_FOUND : RNFailedScene.LOCATION_NOT_FOUND);
                    return false;
                }
                ServiceCenter2.getService(IRefReportHelper.class).event(eventId, label, refInfo);
                ReactPromiseUtils.resolve(promise, "");
                return true;
            }
        }).retry();
    }

    /**
     * 支持 RN 页面传 JS location 获取当前 Location
     */
    @ReactMethod
    public void getLocationWithJSLocation(String location, Promise promise) {
        KLog.info(TAG, "getCurrentLocationWithViewRef");

        // Null moduleId selects this module's own root view for the prefix.
        getLocationWithJSLocation_withId(location, null, promise);
    }

    @ReactMethod
    public void getLocationWithJSLocation_withId(String location, String moduleId, Promise promise) {
        KLog.info(TAG, "getLocationWithJSLocation_withId");

        // Empty or null location is rejected with the string code "-1" before any retry task is
        // built.
        if (TextUtils.isEmpty(location)) {
            ReactPromiseUtils.reject(promise, "-1", "getCurrentLocationWithViewRef location is empty");
            KLog.error(TAG, "getCurrentLocationWithViewRef location is empty");
            return;
        }


        // tryRetry always returns true, so the retrier runs a single attempt; the result is the
        // root-prefixed location string.
        new RnReportRetrier(new RNRetryTask(getBridgeCompat(), promise, "getLocationWithJSLocation", moduleId) {
            @Override
            public boolean tryRetry() {
                // 拼接前缀
                String appendedLocation = appendRootPathWithJSLocation(location, moduleId);

                ReactPromiseUtils.resolve(promise, TextUtils.isEmpty(appendedLocation) ? "invalid" : appendedLocation);
                return true;
            }
        }).retry();
    }

    /**
     * 支持 RN 页面传 ReactTag 获取当前 Location
     */
    @ReactMethod
    public void getLocationWithRef(int reactTag, Promise promise) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getCurrentLocationWithViewRef");
        }

        // Null moduleId selects this module's own bridge entry.
        getLocationWithRef_withId(reactTag, null, promise);
    }

    @ReactMethod
    public void getLocationWithRef_withId(int reactTag, String moduleId, Promise promise) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getLocationWithRef_withId");
        }

        // Invalid tags are reported under the fixed event name "getCurrentLocationWithViewRef".
        if (reactTag == INVALID_REACT_TAG) {
            onReactTagInvalid("getCurrentLocationWithViewRef", moduleId, promise);
            return;
        }

        new RnReportRetrier(new RNRetryTask(getBridgeCompat(), promise, "getCurrentLocationWithViewRef", moduleId) {
            @Override
            public boolean tryRetry() {
                RefInfo refInfo = LocationReporter2
                        .getInstance()
                        .getReactRefInfoByTag(getReactApplicationContext(), reactTag);
                if (refInfo == null || FP.empty(refInfo.curlocation)) {
                    setFailedScene(refInfo == null ? RNFailedScene.VIEW_NOT_FOUND : RNFailedScene.LOCATION_NOT_FOUND);
                    return false;
                }

                // Only the current location string is returned, not the full RefInfo.
                ReactPromiseUtils.resolve(promise, refInfo.curlocation);
                return true;
            }
        }).retry();
    }

    /**
     * 支持 RN 页面传 location（注：这里是js层的location，不是refInfo里的location）获取当前 RefInfo
     */
    @ReactMethod
    public void getRefInfoWithJSLocation(String location, Promise promise) {
        // Null moduleId selects this module's own root view.
        getRefInfoWithJSLocation_withId(location, null, promise);
    }

    @ReactMethod
    public void getRefInfoWithJSLocation_withId(String location, String moduleId, Promise promise) {
        // Rejected with "-1" when the location is empty, without recording a failure in the
        // monitor.
        if (TextUtils.isEmpty(location)) {
            ReactPromiseUtils.reject(promise, "-1", "location invalid");
            return;
        }

        new RnReportRetrier(new RNRetryTask(getBridgeCompat(), promise, "getRefInfoWithJSLocation", moduleId) {
            @Override
            public boolean tryRetry() {
                // The RefInfo comes from the module's root view, not from the passed location; the
                // location only supplies curlocation below.
                View rootView = getRootView(moduleId);
                RefInfo refInfo = LocationReporter2.getInstance().getReactRefInfo(rootView);

                if (refInfo != null) {
                    WritableMap writableMap = Arguments.createMap();
                    // 拼接前缀
                    writableMap.putString("curlocation", appendRootPathWithJSLocation(location, moduleId));
                    writableMap.putString("curpage", refInfo.curpage);
                    writableMap.putString("prelocation", refInfo.prelocation);
                    writableMap.putString("prepage", refInfo.prepage);
                    ReactPromiseUtils.resolve(promise, writableMap);
                    return true;
                }
                // No failed scene is set here, so a retry that never finds a root RefInfo carries
                // no specific failure reason.
                return false;
            }
        }).retry();
    }

    /**
     * 支持 RN 页面传 ReactTag 获取当前 RefInfo
     */
    @ReactMethod
    public void getRefInfoWithTag(int reactTag, Promise promise) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getRefInfoWithTag");
        }

        getRefInfoWithTag_withId(reactTag, null, promise);
    }

    @ReactMethod
    public void getRefInfoWithTag_withId(int reactTag, String moduleId, Promise promise) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getRefInfoWithTag_withId");
        }

        if (reactTag == INVALID_REACT_TAG) {
            onReactTagInvalid("getRefInfoWithTag", moduleId, promise);
            return;
        }

        // Any non-null RefInfo counts as success, even with an empty curlocation, unlike the event
        // and location lookups.
        new RnReportRetrier(new RNRetryTask(getBridgeCompat(), promise, "getRefInfoWithTag", moduleId) {
            @Override
            public boolean tryRetry() {
                RefInfo refInfo = LocationReporter2.getInstance().getReactRefInfoByTag(getReactApplicationContext(), reactTag);

                if (refInfo != null) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("curpage", refInfo.curpage);
                    writableMap.putString("curlocation", refInfo.curlocation);
                    writableMap.putString("prepage", refInfo.prepage);
                    writableMap.putString("prelocation", refInfo.prelocation);
                    ReactPromiseUtils.resolve(promise, writableMap);
                    return true;
                }

                // Every failure on this path is classified as VIEW_NOT_FOUND.
                setFailedScene(RNFailedScene.VIEW_NOT_FOUND);
                return false;
            }
        }).retry();
    }

    /**
     * 归因上报（可传额外属性，通过 JS location 获取 refInfo）
     */
    @ReactMethod
    public void reportAccountWithJSLocation(
            @NonNull String eventId,
            ReadableMap readableMap,
            String location,
            Promise promise
    ) {
        // Null moduleId selects this module's own root view and RN metadata.
        reportAccountWithJSLocation_withId(eventId, readableMap, location, null, promise);
    }

    /**
     * 归因上报（可传额外属性，通过 JS location 获取 refInfo，指定 moduleId）
     */
    @ReactMethod
    public void reportAccountWithJSLocation_withId(
            @NonNull String eventId,
            ReadableMap readableMap,
            String location,
            String moduleId,
            Promise promise
    ) {
        // 拼接前缀
        location = appendRootPathWithJSLocation(location, moduleId);

        // Same prefix-then-resolve sequence as the JS-location event path, ending in an
        // attribution report instead of an action event.
        View rootView = getRootView(moduleId);
        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(rootView, location);
        reportAccountWithViewRefInner(eventId, readableMap, refInfo, moduleId);
        ReactPromiseUtils.resolve(promise);
        // Success is recorded after the promise is resolved, whatever the lookup returned.
        onReportSuccess(eventId, moduleId);
    }

    /**
     * 归因上报（可传额外属性）
     */
    @ReactMethod
    public void reportAccountWithLocation(@NonNull String eventId, ReadableMap readableMap, String location) {
        // Null moduleId selects this module's own root view.
        reportAccountWithLocation_withId(eventId, readableMap, location, null);
    }

    /**
     * 归因上报（可传额外属性，使用未绑定 view 的 refInfo）
     */
    @ReactMethod
    public void reportAccountWithLocationForce(@NonNull String eventId, ReadableMap readableMap, String location) {
        // Detached lookup with a null moduleId, so the RN metadata always describes this module's
        // own name.
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(location);
        reportAccountWithViewRefInner(eventId, readableMap, refInfo, null);
    }

    /**
     * 归因上报（可传额外属性，指定 moduleId）
     */
    @ReactMethod
    public void reportAccountWithLocation_withId(@NonNull String eventId, ReadableMap readableMap, String location, String moduleId) {
        // No root prefix is added on this path; the location is resolved as given relative to the
        // root view, which may be null.
        View rootView = getRootView(moduleId);
        RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(rootView, location);
        reportAccountWithViewRefInner(eventId, readableMap, refInfo, moduleId);
    }

    @Nullable
    private View getRootView(String moduleId) {
        HYRNBridge bridgeCompat = getBridgeCompat();

        if (bridgeCompat == null) {
            return null;
        }

        String moduleName = getModuleNameWithModuleId(moduleId);
        HYReactFragment simpleFragment = HYRNBridgeManager.getInstance().getFragmentByBridge(bridgeCompat, moduleName);
        if (simpleFragment == null) {
            return null;
        }

        return simpleFragment.getReactRootView();
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Null or empty moduleId falls back to this module's own name, so _withId methods called with
     * null behave like their plain forms.
     */
    private String getModuleNameWithModuleId(String moduleId) {
        if (TextUtils.isEmpty(moduleId)) {
            return getModuleName();
        }
        return ReactHelper.getModuleNameWithModuleId(moduleId);
    }

    /**
     * Flattens props to strings (strings as is, others JSON), adds RN metadata after them so it
     * overwrites same-named user keys, and sends through IRefReportHelper with the given RefInfo.
     * Null props give just the three metadata entries. The capacity reserves room for those three
     * keys.
     */
    private void reportAccountWithViewRefInner(@NonNull String eventId, ReadableMap readableMap, RefInfo refInfo, String moduleId) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportAccountWithViewRef: " + refInfo);
        }

        Map<String, Object> javaMap = ReactConvertUtil.toMap(readableMap);
        if (javaMap == null) {
            javaMap = new HashMap<>(3);
        }

        Map<String, String> props = new HashMap<>(MapUtils.size(javaMap) + 3);

        for (Map.Entry<String, Object> entry : MapUtils.entrySet(javaMap)) {
            if (entry != null) {
                String value = entry.getValue() instanceof String ? (String) entry.getValue() : JsonUtils.toJson(entry.getValue());
                MapUtils.put(props, entry.getKey(), value);
            }
        }

        final String moduleName = getModuleNameWithModuleId(moduleId);
        final String rnEntry = getEntryNameSafely(moduleName);
        final String rnVersion = getVersionSafely(moduleName);

        MapUtils.put(props, "rnModule", moduleName);
        MapUtils.put(props, "rnEntry", rnEntry);
        MapUtils.put(props, "rnVersion", rnVersion);
        ServiceCenter2.getService(IRefReportHelper.class).eventWithProps(eventId, props, refInfo);
    }

    @ReactMethod
    public void reportFailed(@NonNull String eventId, int failedCode, Promise promise) {
        reportFailed_withId(eventId, failedCode, null, promise);
    }

    @ReactMethod
    public void reportFailed_withId(@NonNull String eventId, int failedCode, String moduleId, Promise promise) {
        // Without a bridge no report entity can be built, so the call is rejected with -1.
        HYRNBridge bridgeCompat = getBridgeCompat();
        if (bridgeCompat == null) {
            ReactPromiseUtils.reject(promise, -1, "bridge is null");
            return;
        }
        final String invalidViewScene = RNReportScene.VIEW_INVALID.getValue();
        // Codes 1 through the number of RNReportScene constants pass through as their decimal
        // string, e.g. 2 becomes "2"; 0, negatives and larger codes become the VIEW_INVALID scene
        // value.
        String scene = failedCode >= 1 && failedCode <= RNReportScene.values().length ? String.valueOf(failedCode) : invalidViewScene;

        // The failure goes to both IMonitorCenter and RNStatisticMonitor, and the promise is then
        // resolved because the failure itself was recorded.
        RNReportEntity entity = RNRetryTask.createReportEntity(bridgeCompat, eventId, moduleId);
        entity.setScene(scene);
        ServiceCenter2.getService(IMonitorCenter.class).reportReactReportFailed(entity);
        RNStatisticMonitor.Companion.getInstance().onReportFailed(entity);
        ReactPromiseUtils.resolve(promise);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportFailed: %s, %s", eventId, failedCode);
        }
    }

    /**
     * Null or empty input gives ""; outer quotes are removed only when the value both starts and
     * ends with one, so "\"ab\"" becomes ab and ab stays ab.
     */
    private String reformatJsonValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    /**
     * 设置页面时长上报属性
     */
    @ReactMethod
    public void setPageTimeProp(ReadableMap readableMap, Promise promise) {
        setPageTimeProp_withId(readableMap, null, promise);
    }

    @ReactMethod
    public void setPageTimeProp_withId(ReadableMap readableMap, String moduleId, Promise promise) {
        // The fragment may be null when there is no bridge or no matching fragment; it is passed
        // to the helper as is.
        Map<String, String> propsMap = convertPropsMap(readableMap);
        ServiceCenter2.getService(IPageTimeReportHelper.class).setPageTimeProp(getFragment(moduleId), propsMap);
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void setPageViewPageProp(ReadableMap params, Promise promise) {
        // Page-view props are set without a fragment, so they are not tied to this module's page.
        Map<String, String> propsMap = convertPropsMap(params);
        ServiceCenter2.getService(IPageTimeReportHelper.class).setPageViewPageProp(propsMap);
        ReactPromiseUtils.resolve(promise);
    }

    /**
     * 设置曝光时长元素属性
     */
    @ReactMethod
    public void setShowTimeElementProp(ReadableMap params, Promise promise) {
        // Like page-view props, these are set globally with no fragment or RefInfo.
        Map<String, String> propsMap = convertPropsMap(params);
        ServiceCenter2.getService(IPageTimeReportHelper.class).setShowTimeElementProp(propsMap);
        ReactPromiseUtils.resolve(promise);
    }

    /**
     * @param targetReactTag 设置 TriggerNode 的目标 react tag
     * @param selfReactTag 设置 TriggerNode 的原生 view tag
     */
    @ReactMethod
    public void setTriggerNode(int targetReactTag, int selfReactTag, Promise promise) {
        setTriggerNode_withId(targetReactTag, selfReactTag, null, promise);
    }

    /**
     * @param targetReactTag 设置 TriggerNode 的目标 react tag
     * @param selfReactTag 设置 TriggerNode 的原生 view tag
     */
    @ReactMethod
    public void setTriggerNode_withId(int targetReactTag, int selfReactTag, String moduleId, Promise promise) {
        // Both tags must be valid; either being zero rejects the whole call under the name
        // "setTriggerNode".
        if (targetReactTag == INVALID_REACT_TAG || selfReactTag == INVALID_REACT_TAG) {
            onReactTagInvalid("setTriggerNode", moduleId, promise);
            return;
        }

        new RnReportRetrier(new RNRetryTask(getBridgeCompat(), promise, "setTriggerNode", moduleId) {
            @Override
            public boolean tryRetry() {
                View targetView = LocationReporter2.getInstance().reactGetViewByTag(getReactApplicationContext(), selfReactTag);
                View selfView = LocationReporter2.getInstance().reactGetViewByTag(getReactApplicationContext(), targetReactTag);
                // Both views must exist on the same attempt; otherwise the attempt fails as
                // VIEW_NOT_FOUND and the retrier may run it again.
                if (targetView == null || selfView == null) {
                    setFailedScene(RNFailedScene.VIEW_NOT_FOUND);
                    return false;
                }
                setTriggerNodeInner(targetView, selfView);
                ReactPromiseUtils.resolve(promise, "");
                return true;
            }
        }).retry();
    }

    @ReactMethod
    public void updateCRef(String location) {
        // Forwards the location unchanged, without a root prefix and without a completion
        // callback.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef(location);
    }

    @ReactMethod
    public void updateInnerPreLocation(int reactTag, String JSLocation, boolean useJSLocation, Promise promise) {
        KLog.info(TAG, "updateInnerPreLocation, reactTag:%d, location:%s, useJSLocation:%b", reactTag, JSLocation, useJSLocation);
        updateInnerPreLocation_withId(reactTag, JSLocation, useJSLocation, null, promise);
    }

    @ReactMethod
    public void updateInnerPreLocation_withId(int reactTag, String JSLocation, boolean useJSLocation, String moduleId, Promise promise) {
        KLog.info(TAG, "updateInnerPreLocation_withId, reactTag:%d, location:%s, useJSLocation:%b", reactTag, JSLocation, useJSLocation);

        // In the JS-location branch reactTag is ignored, no retry is used and the click is marked
        // with whatever RefInfo is resolved, possibly null.
        if (useJSLocation) {
            // 拼接前缀
            String appendedLocation = appendRootPathWithJSLocation(JSLocation, moduleId);

            View rootView = getRootView(moduleId);
            RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(rootView, appendedLocation);
            RefManager.getInstance().markInnerSourceClick(refInfo);
            ReactPromiseUtils.resolve(promise);
            return;
        }

        // Only checked when useJSLocation is false, and unlike the other tag paths nothing is
        // reported to the monitor here.
        if (reactTag == INVALID_REACT_TAG) {
            ReactPromiseUtils.reject(promise, -1, "view ref is invalid");
            return;
        }

        new RnReportRetrier(new RNRetryTask(getBridgeCompat(), promise, "updateInnerPreLocation", moduleId) {
            @Override
            public boolean tryRetry() {
                RefInfo refInfo = LocationReporter2.getInstance().getReactRefInfoByTag(getReactApplicationContext(), reactTag);
                if (refInfo == null || FP.empty(refInfo.curlocation)) {
                    setFailedScene(refInfo == null ? RNFailedScene.VIEW_NOT_FOUND : RNFailedScene.LOCATION_NOT_FOUND);
                    return false;
                }
                // Marks the resolved ref as the inner click source only after it has a non-empty
                // current location.
                RefManager.getInstance().markInnerSourceClick(refInfo);
                ReactPromiseUtils.resolve(promise);
                return true;
            }
        }).retry();
    }

    @ReactMethod
    public void notifyHotRankListJumpToDetail(int reactTag) {
    }

    private void setTriggerNodeInner(View targetView, View view) {
        // Stores the first view as a tag on the second under the trigger-node id; if either is
        // null nothing is set.
        if (targetView != null && view != null) {
            view.setTag(R.id.ark_report_triggerNode, targetView);
        }
    }

    private Fragment getFragment(String moduleId) {
        // Returns the same fragment that getRootView reads its root view from, or null without a
        // bridge.
        String moduleName = getModuleNameWithModuleId(moduleId);
        HYRNBridge bridgeCompat = getBridgeCompat();
        if (bridgeCompat == null) {
            return null;
        }
        return HYRNBridgeManager.getInstance().getFragmentByBridge(bridgeCompat, moduleName);
    }

    private void onReportSuccess(String eventId, String moduleId) {
        // A success report needs the bridge to build its entity; with no bridge nothing is
        // recorded.
        HYRNBridge bridgeCompat = getBridgeCompat();
        if (bridgeCompat == null) {
            return;
        }
        RNReportEntity entity = RNRetryTask.createReportEntity(bridgeCompat, eventId, moduleId);
        RNStatisticMonitor.Companion.getInstance().onReportSuccess(entity);
    }

    private void onReactTagInvalid(String eventId, String moduleId, Promise promise) {
        // The promise is rejected first, so JS always gets an answer even when no bridge is
        // available for the failure report below.
        ReactPromiseUtils.reject(promise, -1, "view ref is invalid");
        HYRNBridge bridgeCompat = getBridgeCompat();
        if (bridgeCompat == null) {
            return;
        }
        RNReportEntity entity = RNRetryTask.createReportEntity(bridgeCompat, eventId, moduleId);
        entity.setScene(RNReportScene.INVALID_TAG.getValue());
        // Retry times is zero because the call is rejected before any retry task runs.
        entity.setRetryTimes(0);
        ServiceCenter2.getService(IMonitorCenter.class).reportReactReportFailed(entity);
    }

    private void initRefTagId() {
        // Sets the common RN id used by ref location lookups, then has LocationReporter2 set up
        // its own id.
        RefLocationUtils.setCommonRnId(R.id.ark_report_rn_commonId);
        LocationReporter2.getInstance().setupLizardId();
    }
}
