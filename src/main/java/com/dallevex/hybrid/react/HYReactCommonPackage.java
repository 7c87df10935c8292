/*
 * Registers a log module and a container-gesture module, both built with the context and the
 * instance manager supplied by ReactInstanceManagerPackage, plus one image view manager. Each call
 * creates new lists and new instances.
 */
package com.dallevex.hybrid.react;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.hybrid.react.modules.HYRNContainerGesture;
import com.dallevex.hybrid.react.modules.HYRNLog;
import com.dallevex.hybrid.react.views.image.HYRNImageViewManager;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * HYReact 内置所依赖的Native Modules
 */
public class HYReactCommonPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Both modules take the same context and the same instance manager; the log module is
        // added first.
        List<NativeModule> modules = new ArrayList<>();
        ListUtils.add(
                modules,
                new HYRNLog(
                        reactContext,
                        getReactInstanceManager()
                )
        );

        ListUtils.add(
                modules,
                new HYRNContainerGesture(
                        reactContext,
                        getReactInstanceManager()
                )
        );
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Unlike the basic package, this returns a mutable ArrayList holding one
        // HYRNImageViewManager bound to the same instance manager.
        List<ViewManager> viewManagerList = new ArrayList<>();
        ListUtils.add(
                viewManagerList,
                new HYRNImageViewManager(getReactInstanceManager())
        );
        return viewManagerList;
    }
}
