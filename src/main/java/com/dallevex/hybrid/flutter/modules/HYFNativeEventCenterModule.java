/*
 * Connects Dart to the native event center. onCreate builds a center bound to the module handler
 * and registers the event classes from the global event registry; onDestroy unregisters them. Dart
 * adds or removes listeners by key and posts events to native code through that center. Each
 * bridge call reports success even when no center exists.
 */
package com.dallevex.hybrid.flutter.modules;

import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;
import com.dallevex.hybrid.flutter.event.HYFlutterEventCenter;

import java.util.List;

public class HYFNativeEventCenterModule extends BaseFlutterNativeModule {

    /**
     * Null until onCreate runs. Each bridge method checks it, so a call that arrives before
     * creation does nothing but still succeeds.
     */
    public HYFlutterEventCenter mFlutterEventCenter;

    @Override
    public String getName() {
        return "NativeEventCenter";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mFlutterEventCenter = new HYFlutterEventCenter(getModuleHandler());
        mFlutterEventCenter.register(getEvents());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.unregister();
        }
    }

    /**
     * Returns null when no event registry is configured, and register is then given that null.
     */
    public static List<Class<? extends BaseFlutterEvent>> getEvents() {
        IFlutterEventRegistry flutterEventRegistry = HYFlutter.getFlutterEventRegistry();
        return flutterEventRegistry != null ? flutterEventRegistry.events() : null;
    }

    @FlutterMethod
    public void addEventListener(String key, FlutterResult result) {
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.addListener(key);
        }
        result.success();
    }

    @FlutterMethod
    public void removeEventListener(String key, final FlutterResult result) {
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.removeListener(key);
        }
        result.success();
    }

    @FlutterMethod
    public void postEvent(String key, Object data, final FlutterResult result) {
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.dispatchEventToNative(key, data);
        }
        result.success();
    }

}
