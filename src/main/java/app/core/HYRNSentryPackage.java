/*
 * React package that registers one native module, HYRNSentry, and contributes no view managers.
 * The module is built with both the application context and the React instance manager that the
 * base package class supplies.
 */
package app.core;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.kiwi.hyext.impl.modules.HYRNSentry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HYRNSentryPackage extends ReactInstanceManagerPackage {

    @Override
    @NonNull
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // A new module instance is created each time the framework asks this package for its
        // modules.
        return Arrays.<NativeModule>asList(new HYRNSentry(reactContext, getReactInstanceManager()));
    }

    @Override
    @NonNull
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // An empty list keeps the package module-only, so no native views are exposed to
        // JavaScript.
        return Collections.emptyList();
    }
}
