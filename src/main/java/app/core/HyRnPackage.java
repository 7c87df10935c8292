/*
 * React Native package that contributes one native module and one view manager. The module is a
 * blank-screen manager built with the React context and this package's ReactInstanceManager; the
 * view manager is a lizard view manager created with no arguments.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNBlankScreenManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.lizard.HyExtKiwiLizardViewManager;
import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HyRnPackage extends ReactInstanceManagerPackage{
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list and Collections.singletonList gives an immutable
        // one, so callers cannot add to either result.
        return Arrays.<NativeModule>asList(
                new HYRNBlankScreenManager(reactContext, getReactInstanceManager())
        );
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.singletonList((ViewManager) new HyExtKiwiLizardViewManager());
    }
}
