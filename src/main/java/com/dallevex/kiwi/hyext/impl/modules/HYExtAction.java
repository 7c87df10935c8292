/*
 * Exposes three promise-based React Native methods that let a mini-app show, hide, load or unload
 * its own panel or popup by sending events through ArkUtils. Each call first passes the tryCall
 * gate, then checks the "extType" string, then finds the extension UUID, and on any failure
 * rejects with a negative code, a message and a second numeric code. The panel and load paths can
 * also take an optional "param" map. Its string values are stored in ExtInitialParamsStore under
 * the key "<uuid>_<extType>" and broadcast in a HyExtEvent.EventParams.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import java.util.HashMap;
import java.util.Map;

import app.core.ExtInitialParamsStore;
import app.core.MapUtils;
import app.core.MiniAppPanelEvents;
import app.core.InnerRnExtUnloadEvent;

public class HYExtAction extends BaseMiniAppJavaModule {

    public static final String REACT_CLASS = "HYExtAction";

    public HYExtAction(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void localControlEntrance(ReadableMap params, final Promise promise) {
        // The gate is keyed by the API name; when it returns false the method stops at once and
        // does not touch the promise itself.
        if (!tryCall("hyExt.action.localControlEntrance", promise)) {
            return;
        }

        String extType = ReactHelper.safelyParseString(params, "extType", null);
        if (TextUtils.isEmpty(extType)) {
            ReactPromiseUtils.reject(promise, -1, "extType is null", 1004);
            return;
        }

        // Only "app_panel" passes; any other non-empty type is rejected with -2.
        if (!"app_panel".equals(extType)) {
            ReactPromiseUtils.reject(promise, -2, "extType is not app_popup", 1004);
            return;
        }

        String extUUID = null;
        // Here the UUID comes from ExtMain, whereas localControlPanelVisible reads it from
        // MiniAppInfo.
        ExtMain extInfo = getExtMain();
        if (extInfo != null) {
            extUUID = extInfo.extUuid;
        }

        if (extUUID == null) {
            ReactPromiseUtils.reject(promise, -3, "ext info is null", 1999);
            return;
        }

        boolean isOpen = ReactHelper.safelyParseBoolean(params, "visible", false);
        // Every field is zero or null except the UUID and the last argument, which is 1 when
        // "visible" is true and 0 otherwise.
        ArkUtils.send(new KiwiExtEvent.MiniAppStatusNotice(extUUID, 0, null, 0, 0, 0, null, 0, isOpen ? 1 : 0));
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void localControlPanelVisible(ReadableMap params, final Promise promise) {
        if (!tryCall("hyExt.action.localControlPanelVisible", promise)) {
            return;
        }

        String extType = ReactHelper.safelyParseString(params, "extType", null);
        if (TextUtils.isEmpty(extType)) {
            ReactPromiseUtils.reject(promise, -1, "extType is null", 1004);
            return;
        }

        if (!"app_panel".equals(extType)) {
            ReactPromiseUtils.reject(promise, -2, "extType is not app_popup", 1004);
            return;
        }

        String extUUID = null;
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo != null) {
            extUUID = miniAppInfo.getExtUuid();
        }

        if (extUUID == null) {
            ReactPromiseUtils.reject(promise, -3, "ext info is null", 1999);
            return;
        }

        // A missing "visible" value parses as false, which takes the close branch.
        boolean visible = ReactHelper.safelyParseBoolean(params, "visible", false);

        if (visible) {
            // Showing sends the same status notice as localControlEntrance, but with 3 as the last
            // argument.
            ArkUtils.send(new KiwiExtEvent.MiniAppStatusNotice(extUUID, 0, null, 0, 0, 0, null, 0, 3));

            ReadableMap param = ReactHelper.safelyParseMap(params, "param", false);

            if (param != null) {
                // This becomes null when any value is not a String. For example {"a":"x","b":2}
                // gives null, so the store is left as it was, yet EventParams is still sent with a
                // null map.
                Map<String, String> initParam = safelyConvertType(param.toHashMap());
                if (initParam != null) {
                    ExtInitialParamsStore.getInstance().setExtInitialParams(getExtString(extType), initParam);
                }
                // The key comes from getExtString, so a UUID "abc" with type "app_panel" gives
                // "abc_app_panel".
                ArkUtils.send(new HyExtEvent.EventParams(initParam, getExtString(extType)));
            }
        } else {
            // Hiding only sends Close for the UUID; it leaves any stored initial params in place.
            ArkUtils.send(new MiniAppPanelEvents.Close(extUUID));
        }

        ReactPromiseUtils.resolve(promise);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static Map<String, String> safelyConvertType(Map<String, Object> objects) {
        if (objects == null) {
            return null;
        } else {
            Map<String, String> ret = new HashMap<>();
            for (String key : MapUtils.keySet(objects)) {
                Object v = MapUtils.get(objects, key, null);
                if (v instanceof String) {
                    MapUtils.put(ret, key, (String) v);
                } else {
                    return null;
                }
            }
            return ret;
        }
    }

    @ReactMethod
    public void localControlPanelLoad(ReadableMap params, final Promise promise) {
        if (!tryCall("hyExt.action.localControlPanelLoad", promise)) {
            return;
        }

        String extType = ReactHelper.safelyParseString(params, "extType", null);
        if (TextUtils.isEmpty(extType)) {
            ReactPromiseUtils.reject(promise, -1, "extType is null", 1004);
            return;
        }

        // Unlike the panel methods, this one accepts only the two popup-style types.
        if (!"app_popup".equals(extType) && !"app_inner_rn".equals(extType)) {
            ReactPromiseUtils.reject(promise, -2, "extType is not app_popup or app_inner_rn", 1004);
            return;
        }

        String extUUID = null;
        ExtMain extInfo = getExtMain();
        if (extInfo != null) {
            extUUID = extInfo.extUuid;
        }

        if (extUUID == null) {
            ReactPromiseUtils.reject(promise, -3, "ext info is null", 1999);
            return;
        }

        boolean isLoad = ReactHelper.safelyParseBoolean(params, "load", false);
        // Unloading an "app_inner_rn" extension first sends a global close event. If a bridge with
        // a manager exists, it also sends an unload event that names the manager by its
        // toString(). Unloading "app_popup" skips both.
        if (!isLoad && "app_inner_rn".equals(extType)) {
            ArkUtils.send(new KiwiExtEvent.GlobalMiniAppCloseEvent(extUUID));

            HYRNBridge bridgeCompat = getBridgeCompat();
            if (bridgeCompat != null) {
                ReactInstanceManager activityScopeManager = bridgeCompat.manager;
                if (activityScopeManager != null) {
                    InnerRnExtUnloadEvent msg = new InnerRnExtUnloadEvent(activityScopeManager.toString());
                    ArkUtils.send(msg);
                }
            }
        }
        // The page state is 3 on load and 0 on unload, and it is sent in both cases after any
        // unload events.
        int state = 0;
        if (isLoad) {
            state = 3;
        }
        ArkUtils.send(new HyExtEvent.PageState(extUUID, state));

        // Initial params are only handled on load; on unload the "param" value is ignored.
        if (isLoad) {
            ReadableMap param = ReactHelper.safelyParseMap(params, "param", false);
            if (param != null) {
                Map<String, String> initParam = safelyConvertType(param.toHashMap());
                if (initParam != null) {
                    ExtInitialParamsStore.getInstance().setExtInitialParams(getExtString(extType), initParam);
                }
                ArkUtils.send(new HyExtEvent.EventParams(initParam, getExtString(extType)));
            }
        }

        ReactPromiseUtils.resolve(promise);
    }

    /**
     * Returns "" when there is no MiniAppInfo. Otherwise it joins the UUID and the type with "_",
     * and each null part becomes "", so a null UUID with "app_popup" gives "_app_popup".
     */
    private String getExtString(String extType) {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            return "";
        }
        return (miniAppInfo.getExtUuid() == null ? "" : miniAppInfo.getExtUuid()) + "_"
                + (extType == null ? "" : extType);

    }

}
