/*
 * Supplies the built-in native modules for one isolated React instance, and no view managers.
 * createNativeModules builds a fresh list on every call and creates each module with the given
 * ReactApplicationContext. Most modules also get the instance manager from
 * getReactInstanceManager(). The native event center additionally receives the bridge type and
 * business name passed to the constructor.
 */
package com.dallevex.hybrid.react;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.hybrid.react.core.ReactIsolationPackage;
import com.dallevex.hybrid.react.modules.HYRNComponentModule;
import com.dallevex.hybrid.react.modules.HYRNDataCenter;
import com.dallevex.hybrid.react.modules.HYRNMetric;
import com.dallevex.hybrid.react.modules.HYRNNativeEventCenter;
import com.dallevex.hybrid.react.modules.HYRNPageController;
import com.dallevex.hybrid.react.modules.turbo.HYRNUseTurboModule;
import com.dallevex.hybrid.react.theme.HYRNThemeModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ListUtils;

/**
 * HYReact 内置所依赖的Native Modules
 */
public class HYReactBasicPackage extends ReactIsolationPackage {

    /**
     * bridgeType and busiName are handed to ReactIsolationPackage, and createNativeModules reads
     * them back through getBridgeType() and getBusiName().
     */
    public HYReactBasicPackage(int bridgeType, String busiName) {
        super(bridgeType, busiName);
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Each call creates a new list and new module instances, so every call returns its own
        // module objects.
        List<NativeModule> modules = new ArrayList<>();

        // Additions go through ListUtils.add instead of List.add directly.
        ListUtils.add(
                modules,
                new HYRNDataCenter(
                        reactContext,
                        getReactInstanceManager()));

        // The only module in this package that is given the bridge type and business name.
        ListUtils.add(
                modules,
                new HYRNNativeEventCenter(
                        reactContext,
                        getReactInstanceManager(),
                        getBridgeType(),
                        getBusiName()));

        // The page controller and the theme module below take only the context, not the instance
        // manager.
        ListUtils.add(
                modules,
                new HYRNPageController(
                        reactContext
                ));
        ListUtils.add(
                modules,
                new HYRNThemeModule(reactContext)
        );

        ListUtils.add(
                modules,
                new HYRNUseTurboModule(
                        reactContext,
                        getReactInstanceManager()
                ));

        // The metric and component modules, like the data center, take the context plus the
        // instance manager from the superclass.
        ListUtils.add(
                modules,
                new HYRNMetric(
                        reactContext,
                        getReactInstanceManager()
                )
        );
        ListUtils.add(
                modules,
                new HYRNComponentModule(
                        reactContext,
                        getReactInstanceManager()
                )
        );
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // Collections.emptyList() is immutable, so callers cannot add view managers to this
        // result.
        return Collections.emptyList();
    }
}
