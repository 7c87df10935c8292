/*
 * Binds one Flutter engine to the "hy.flutter.io/channel" method channel in both directions.
 * Dart-to-native calls named "invokeNativeModule" are unpacked into module, method and arguments
 * and handed to the native module manager, which answers through the call's Result. Java-to-Dart
 * calls go through proxy objects that getDartModule caches. The class also owns a shim plugin
 * registry filled from the app's plugin registry, and weakly tracks the view controller of the
 * most recently resumed page so modules can reach it through getViewController.
 */
package com.dallevex.hybrid.flutter.channel;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.DartModule;
import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.plugins.HYFShimPluginRegistry;
import com.dallevex.hybrid.flutter.plugins.IFlutterPluginRegistry;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;

public class HYFlutterMethodChannel implements MethodChannel.MethodCallHandler, IFlutterModuleHandler {

    public static final String TAG = "HYFlutterMethodChannel";

    public final MethodChannel mMethodChannel;
    public final HashMap<Class<? extends DartModule>, DartModule> mDartModules = new HashMap<>();
    /**
     * Built during field initialisation, before the constructor body runs, and passed this. At
     * that point the manager instantiates every registered native module and gives each one this
     * object as its handler.
     */
    public final HYFlutterNativeModuleManager mFlutterModuleManager = new HYFlutterNativeModuleManager(this);
    public final HYFShimPluginRegistry mFlutterPluginRegistry;
    /**
     * Held weakly so the channel does not keep a paused or finished page alive. It stays null
     * until the first onHostResume.
     */
    public WeakReference<IFlutterViewController> mFlutterViewControllerRef;

    public HYFlutterMethodChannel(@NonNull FlutterEngine engine) {
        // The name must match the one the Dart side opens. Once the handler is set, incoming calls
        // can reach onMethodCall.
        mMethodChannel = new MethodChannel(engine.getDartExecutor(), "hy.flutter.io/channel");
        mMethodChannel.setMethodCallHandler(this);
        mFlutterPluginRegistry = new HYFShimPluginRegistry(engine, this);
        // Plugins are registered only after the shim registry exists. If HYFlutter has no plugin
        // registry configured, none are added.
        pluginRegister(mFlutterPluginRegistry);
    }

    private void pluginRegister(PluginRegistry registry) {
        IFlutterPluginRegistry flutterPluginRegistry = HYFlutter.getFlutterPluginRegistry();
        if (flutterPluginRegistry != null) {
            flutterPluginRegistry.registerWith(registry);
        }
    }

    public void destroy() {
        if (mFlutterModuleManager != null) {
            mFlutterModuleManager.destroy();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends DartModule> T getDartModule(Class<T> dartInterface) {
        // Lookup uses a plain HashMap with one proxy per interface, so repeated requests for the
        // same interface return the same proxy object.
        DartModule dartModule = mDartModules.get(dartInterface);
        if (dartModule == null) {
            // lazily create a proxy that routes calls through the method channel
            dartModule = (DartModule) Proxy.newProxyInstance(
                    dartInterface.getClassLoader(),
                    new Class<?>[]{ dartInterface },
                    new DartModuleInvokeHandler(dartInterface, mMethodChannel)
            );
            mDartModules.put(dartInterface, dartModule);
        }
        return (T) dartModule;
    }

    @NonNull
    public HYFShimPluginRegistry getPluginRegistry() {
        return mFlutterPluginRegistry;
    }

    @Override
    public IFlutterViewController getViewController() {
        return mFlutterViewControllerRef == null ? null : mFlutterViewControllerRef.get();
    }

    public void onHostPause(@NonNull IFlutterViewController controller) {
        // The reference is cleared only when the pausing controller is the one recorded. Example:
        // resume A, resume B, then pause A, and the reference still points to B.
        IFlutterViewController previous = mFlutterViewControllerRef == null ? null : mFlutterViewControllerRef.get();
        if (controller == previous) {
            HYFLog.debug(TAG, "onHostPause %s", previous.getPageName());
            mFlutterViewControllerRef.clear();
        }
    }

    public void onHostResume(@NonNull IFlutterViewController controller) {
        HYFLog.debug(TAG, "onHostResume %s", controller.getPageName());
        // Replaces the reference outright, so the most recently resumed controller always wins.
        mFlutterViewControllerRef = new WeakReference<>(controller);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call == null || result == null) {
            return;
        }
        // Module and method default to null when absent. The manager answers notImplemented when
        // no holder matches the module name.
        if ("invokeNativeModule".equals(call.method)) {
            String module = FlutterHelper.safelyParseString(call.arguments, "module", null);
            String method = FlutterHelper.safelyParseString(call.arguments, "method", null);
            ArrayList args = FlutterHelper.safelyParseArray(call.arguments, "arguments");
            mFlutterModuleManager.invoke(module, method, args, result);
        } else {
            // Any other method name is reported to the Dart caller as not implemented.
            result.notImplemented();
        }
    }
}
