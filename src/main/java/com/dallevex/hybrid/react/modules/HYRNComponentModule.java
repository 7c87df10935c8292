/*
 * Native module that records which React modules are visible to the user and reports changes to
 * JavaScript. It registers on the default EventBus when initialised and unregisters when the
 * catalyst instance is destroyed. In between, HYRNVisibleEvents for this module's own React
 * context update mVisibleToUserMap, keyed by module name. Each change in visibility is emitted as
 * a "nativeEvent" carrying onVisibleToUser or onInVisibleToUser. JavaScript can also query the
 * stored state through isVisibleToUser, with or without an identifier.
 */
package com.dallevex.hybrid.react.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.event.HYRNVisibleEvent;
import com.dallevex.hybrid.react.utils.ReactHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;

/**
 * <p>
 * 页面信息模块
 */
public class HYRNComponentModule extends ReactBridgeBaseJavaModule {

    public static final String REACT_CLASS = "HYRNComponentModule";

    public static final String ON_VISIBLE_TO_USER = "onVisibleToUser";

    public static final String ON_INVISIBLE_TO_USER = "onInVisibleToUser";


    public static final String TAG = "HYRNComponentModule";

    public HYRNComponentModule(ReactApplicationContext reactApplicationContext, ReactInstanceManager reactInstanceManager) {
        super(reactApplicationContext, reactInstanceManager);
    }


    /**
     * Keyed by module name, not by identifier, and a missing key counts as not visible. Being a
     * HashMap, its iteration order is unspecified.
     */
    public final Map<String, Boolean> mVisibleToUserMap = new HashMap<>();


    @Override
    public void initialize() {
        super.initialize();
        // The check keeps a repeated initialize from registering this subscriber twice on the
        // default EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    // 反注册 EventBus
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

    // 判断是否可见，未指定 identifier 时取记录中的第一个值
    @ReactMethod
    public void isVisibleToUser(Promise promise) {
        isVisibleToUser_withId(null, promise);
    }

    @ReactMethod
    public void isVisibleToUser_withId(String identifier, Promise promise) {
        boolean visible = false;
        if (TextUtils.isEmpty(identifier)) {
            // With no identifier, the result comes from whichever entry iteration reaches first.
            // When several modules are recorded, the answer is not tied to any particular one.
            visible = getVisibleMapFirstValue();
            if (promise != null) {
                promise.resolve(visible);
            }
        } else {
            // The identifier is converted to a module name, because onVisibilityChanged stores
            // entries under event.moduleName. A name never recorded resolves to false.
            String moduleName = ReactHelper.getModuleNameWithModuleId(identifier);
            Boolean bVisible = MapUtils.getOrNull(mVisibleToUserMap, moduleName);
            if (bVisible == null) {
                bVisible = false;
            }
            visible = bVisible.booleanValue();
            if (promise != null) {
                promise.resolve(visible);
            }
        }
    }

    // 取第一个模块的可见状态
    private boolean getVisibleMapFirstValue() {
        Set<String> set = MapUtils.keySet(mVisibleToUserMap);
        if (set != null && set.size() != 0) {
            for (String key : set) {
                // Returns on the first key iterated; a null or empty key set falls through to
                // false.
                return MapUtils.getOrNull(mVisibleToUserMap, key);
            }
        }
        return false;
    }

    private boolean match(ReactContext reactContext) {
        // Reference equality, so only events raised for this exact React context are handled, and
        // modules of other React instances ignore them.
        return getReactApplicationContext() == reactContext;
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVisibilityChanged(HYRNVisibleEvent event) {
        if (event != null && match(event.reactContext)) {
            // A module seen for the first time counts as previously invisible. For example, a
            // first event with visible true emits onVisibleToUser, while a first event with
            // visible false emits nothing.
            Boolean lastVisible = MapUtils.getOrNull(mVisibleToUserMap, event.moduleName);
            if (lastVisible == null) {
                lastVisible = Boolean.FALSE;
            }
            // The map is updated before comparing, so a later query reflects the new state even
            // when no JavaScript event is sent.
            MapUtils.put(mVisibleToUserMap, event.moduleName, event.visible);

            if (lastVisible != event.visible) {
                String eventName;
                if (event.visible) {
                    eventName = ON_VISIBLE_TO_USER;
                } else {
                    eventName = ON_INVISIBLE_TO_USER;
                }
                // The JavaScript event carries event.identifier, while the map is keyed by
                // event.moduleName.
                dispatchVisibleEventToRN(eventName, event.identifier);
                ReactLog.info(TAG, "dispatchVisibleEventToRN:%s", event.identifier == null ? "" : event.identifier);
            }
        }
    }

    private void dispatchEvent(String eventName, Object params) {
        ReactContext reactContext = getReactApplicationContext();
        // A missing context or emitter is logged and the event dropped, rather than thrown.
        if (reactContext == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, params);
    }

    private void dispatchVisibleEventToRN(String eventName, String identifier) {
        WritableMap event = Arguments.createMap();
        event.putString("eventName", eventName);
        event.putString("identifier", identifier);
        event.putMap("params", Arguments.makeNativeMap(new HashMap<>()));
        // All events go out under the single name "nativeEvent", and JavaScript tells them apart
        // by the eventName and identifier fields.
        dispatchEvent("nativeEvent", event);
    }

}
