/*
 * Relays EventBus events about this mini app's container to JS as device events, and lets JS
 * trigger a layout refresh. initialize registers the module with the default EventBus, and
 * onCatalystInstanceDestroy unregisters it. Each subscriber first checks that the event belongs to
 * this mini app, then emits through dispatchEvent. A HideEvent is emitted as onAppear, a ShowEvent
 * as onDisappear, an AnimateEvent as onLayoutChange and a matching EventParams as activated. When
 * JS calls postEventFilterOption with "onLayoutChange", a DismissEvent for this mini app is posted
 * back onto the bus.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import app.core.ReactConvertHelper2;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import app.core.MathUtils2;
import app.core.MiniAppDelegates;

/**
 * 这是一个对于MiniApp生命周期、UI变化的回调
 *
 */
public class MiniAppContext extends BaseMiniAppJavaModule {

    public static final String REACT_CLASS = "MiniAppContext";
    /**
     * The EVENT_ names below are the JS event names passed to dispatchEvent.
     */
    public static final String EVENT_NAME_ON_ACTIVATED = "activated";

    //监听事件

    public static final String EVENT_NAME_ON_APPEAR = "onAppear";

    public static final String EVENT_NAME_ON_DISAPPEAR = "onDisappear";

    public static final String TAG = "MiniAppContext";

    public static final String EVENT_LAYOUT_CHANGE = "onLayoutChange";

    public MiniAppContext(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void initialize() {
        super.initialize();
        // The isRegistered check keeps the module registered at most once even if initialize runs
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onActivated(HyExtEvent.EventParams event) {
        // Only events named "<extUuid>_<extType>" for this module pass, and a null param
        // conversion becomes an empty map, so JS always receives an object.
        if (event == null || event.getName() == null || !event.getName().equals(getExtString())) {
            return;
        }
        WritableMap map = ReactConvertHelper2.toWritableMap(event.getParam());
        dispatchEvent(EVENT_NAME_ON_ACTIVATED, map == null ? Arguments.createMap() : map);
    }

    /**
     * 处理过滤项
     */
    private void processFilterOption(String eventName, ReadableMap data) {
        // Only "onLayoutChange" has an effect here, and the data map is ignored.
        if (EVENT_LAYOUT_CHANGE.equals(eventName)) {
            triggerMiniAppContainerLayoutChangeListener();
        }
    }

    private void triggerMiniAppContainerLayoutChangeListener() {
        // Posts a DismissEvent carrying this mini app's info onto the default bus.
        EventBus.getDefault().post(new HyExtEvent.DismissEvent(getMiniAppInfo()));
    }

    /**
     * 获取标识扩展的字符串
     */
    private String getExtString() {
        // Null parts become empty strings, so an extUuid of "abc" with no ext type gives "abc_",
        // and the result is never null.
        return ((getExtMain() == null ? "" : getExtMain().extUuid) + "_" + (getExtType() == null ? "" : getExtType()));
    }


    /**
     * 是否拦截
     */
    private boolean isInterrupt(String eventName, Object data) {
        return false;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Pairs with the registration in initialize so the bus stops delivering events to a
        // destroyed module.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 是否自己的小程序UI出现
     */
    @Subscribe
    public void onMiniAppAppear(HyExtEvent.HideEvent event) {
        // Events for other mini apps are ignored, and a match emits onAppear with an empty map.
        if (!event.isMatch(getMiniAppInfo())) {
            return;
        }
        dispatchEvent(EVENT_NAME_ON_APPEAR, Arguments.createMap());

    }

    /**
     * 后端数据，是否关心某个事件、做某些处理
     */
    @ReactMethod
    public void postEventFilterOption(String eventName, ReadableMap map) {
        processFilterOption(eventName, map);
    }


    /**
     * 自己的小程序UI消失
     */
    @Subscribe
    public void onMiniAppDisappear(HyExtEvent.ShowEvent event) {
        // A matching ShowEvent emits onDisappear with an empty map.
        if (!event.isMatch(getMiniAppInfo())) {
            return;
        }
        dispatchEvent(EVENT_NAME_ON_DISAPPEAR, Arguments.createMap());
    }

    /**
     * 小程序拉起的页面布局改变
     */
    @Subscribe
    public void onMiniAppContainerLayoutChanged(HyExtEvent.AnimateEvent changeInfo) {
        if (!changeInfo.isMatch(getMiniAppInfo())) {
            return;
        }
        WritableMap result = Arguments.createMap();

        // The pixel sizes arrive in the duration and repeatCount fields and are divided by a
        // density-based divisor, with 1.0 as the fallback. If that divisor is 3.0, 1080 gives
        // 360.0, and the int cast below truncates, so 1081 also reports 360.
        double screenWidth = changeInfo.duration / MathUtils2.nonZeroOr(getDensity(), 1.0);  // 屏幕宽度
        double screenHeight = changeInfo.repeatCount / MathUtils2.nonZeroOr(getDensity(), 1.0);    // 屏幕高度
        // The orientation string travels in tag and the landscape flag in animated.
        String orientation = changeInfo.tag;
        boolean isLandscape = changeInfo.animated;
        result.putInt("screenWidth", (int) screenWidth);
        result.putInt("screenHeight", (int) screenHeight);
        result.putString("orientation", orientation);
        result.putBoolean("isLandscape", isLandscape);
        dispatchEvent(EVENT_LAYOUT_CHANGE, result);
    }

    public static double getDensity() {
        // Reads the density from the application context's display metrics, independent of any
        // view.
        return MiniAppDelegates.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public void dispatchEvent(String eventName, Object param) {
        // isInterrupt currently returns false, so every event continues to the emitter.
        if (isInterrupt(eventName, param)) {
            return;
        }
        ReactContext mReactContext = getReactApplicationContext();
        // Without a context or an emitter the event is logged and dropped, and it is not retried.
        if (mReactContext == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter rctDeviceEventEmitter =
                mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (rctDeviceEventEmitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        rctDeviceEventEmitter.emit(eventName, param);
    }

}
