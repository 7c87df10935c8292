/*
 * Exports three startup values to JavaScript: whether to use TurboModules, whether a retry without
 * them is allowed, and the delay before that retry. The values come from the turbo modules handler
 * of the business isolation, found through the bridge's key.
 */
package com.dallevex.hybrid.react.modules.turbo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.IReactTurboModulesHandler;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;

import java.util.Map;

public class HYRNUseTurboModule extends ReactBridgeBaseJavaModule {
    public static final String TAG = "HYRNUseTurboModule";

    public HYRNUseTurboModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        HYRNBridge bridge = getBridge();
        // Defaults used when there is no bridge or the isolation has no handler: both flags false
        // and a delay of 5000.
        boolean useTurboModule = false, enableRetryWithNoTM = false;
        long retryDelayTime = 5000L;
        if (bridge != null) {
            String bizKey = BusiKeyHelper.getKey(bridge);
            IReactTurboModulesHandler turboModulesHandler = HYReactIsolation.getImpl(bizKey).getTurboModulesHandler();
            if (turboModulesHandler != null) {
                useTurboModule = turboModulesHandler.useTurboModule();
                enableRetryWithNoTM = turboModulesHandler.enableRetryWithNoTM();
                retryDelayTime = turboModulesHandler.retryDelayTime();
            }
        }

        //开发模式不允许使用TurboModule
        if (bridge != null && bridge.isDev()) {
            useTurboModule = false;
        }
        ReactLog.info(TAG, "useTurboModule=%s", useTurboModule);
        // The dev-mode override runs after the handler is read. A dev bridge therefore reports
        // useTurboModule as false even when the handler enables it, while the other two values
        // still come from the handler.
        return MapBuilder.of(
                "useTurboModule", useTurboModule,
                "enableRetryWithNoTM", enableRetryWithNoTM,
                "retryDelayTime", retryDelayTime);
    }

    @NonNull
    @Override
    public String getName() {
        // The module name is the TAG string itself.
        return TAG;
    }
}
