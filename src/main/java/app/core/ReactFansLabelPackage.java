/*
 * React Native package that registers no native modules and exactly one view manager,
 * HYRNVFansLabelViewManager, so the fans label view becomes available to React Native code.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.kiwi.badge.react.HYRNVFansLabelViewManager;
import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReactFansLabelPackage extends ReactInstanceManagerPackage {
    @Override
    @NonNull
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }

    @Override
    @NonNull
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        // A new view manager instance is built on each call.
        return Arrays.asList(new HYRNVFansLabelViewManager());
    }
}
