/*
 * Builds and dispatches the native modules that Dart can call for one channel. The module classes
 * are the core list from CorePackage plus any from the app's configured module registry,
 * deduplicated by class. Each class is instantiated through its no-argument constructor, given the
 * channel as its handler, wrapped in a holder and stored under the holder's name. invoke routes
 * calls by that name, and destroy tears the holders down. Exceptions in these steps go to
 * HYFlutter's exception handler instead of propagating.
 */
package com.dallevex.hybrid.flutter.channel;

import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterModuleHolder;
import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;
import com.dallevex.hybrid.flutter.core.IFlutterModuleRegistry;
import com.dallevex.hybrid.flutter.shell.CorePackage;
import com.dallevex.hybrid.flutter.utils.Assertions;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HYFlutterNativeModuleManager {

    public Map<String, FlutterModuleHolder> mModules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static List<Class<? extends BaseFlutterNativeModule>> getModules() {
        List<Class<? extends BaseFlutterNativeModule>> registeredModules = CorePackage.core();
        IFlutterModuleRegistry registry = HYFlutter.getFlutterModuleRegistry();
        if (registry != null) {
            List<Class<? extends BaseFlutterNativeModule>> obtainModules = registry.modules();
            if (obtainModules != null) {
                registeredModules.addAll(obtainModules);
            }
        }
        return registeredModules;
    }

    public static Set<Class<? extends BaseFlutterNativeModule>> getRegisteredModules() {
        List<Class<? extends BaseFlutterNativeModule>> modules = HYFlutterNativeModuleManager.getModules();
        if (modules == null) {
            return Collections.emptySet();
        }
        // The set removes a class listed both by the core list and by the app, so that class is
        // built once instead of hitting the duplicate-name error.
        return new HashSet<>(modules);
    }

    public HYFlutterNativeModuleManager(IFlutterModuleHandler handler) {
        processNativeModule(handler);
    }

    private void processNativeModule(IFlutterModuleHandler handler) {
        // The constructor is the only caller, so the map starts empty. A second run would clash
        // with names already stored.
        Assertions.assertCondition(mModules.size() == 0, "module map must be empty when initialize");
        try {
            for (Class<? extends BaseFlutterNativeModule> moduleClass : getRegisteredModules()) {
                BaseFlutterNativeModule module = moduleClass.newInstance();
                module.setModuleHandler(handler);
                FlutterModuleHolder holder = new FlutterModuleHolder(module);
                String name = holder.getName();
                // Two different classes whose holders report the same name are rejected. The throw
                // lands in the catch below and ends the loop, so classes not yet reached stay
                // unregistered.
                if (mModules.containsKey(name)) {
                    throw new UnsupportedOperationException(String.format("can not add module %s twice", name));
                }
                mModules.put(name, holder);
            }
        } catch (Exception e) {
            // Modules registered before the failure, whether from a constructor or a duplicate
            // name, stay in the map.
            HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void destroy() {
        try {
            // If one holder's destroy throws, the loop stops there and the exception goes to the
            // handler.
            for (FlutterModuleHolder holder : mModules.values()) {
                holder.destroy();
            }
        } catch (Exception e) {
            HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void invoke(String name, String method, ArrayList args, MethodChannel.Result result) {
        try {
            FlutterModuleHolder module = mModules.get(name);
            // When no holder matches, Dart receives notImplemented. Errors thrown inside a module
            // call go to the exception handler rather than to result.
            if (module != null) {
                module.invoke(method, args, result);
            } else if (result != null) {
                result.notImplemented();
            }
        } catch (Throwable throwable) {
            HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
