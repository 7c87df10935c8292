/*
 * Reports whether turbo modules are enabled for a bridge by looking up its isolation entry through
 * the BusiKeyHelper key and asking that entry's turbo-modules handler; a null bridge or a missing
 * handler yields false.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.IReactTurboModulesHandler;

// 是否支持turbo
public class TurboModuleHelper {

    public static boolean isEnable(HYRNBridge impl) {
        if (impl != null) {
            IReactTurboModulesHandler turboModulesHandler = HYReactIsolation.getImpl(BusiKeyHelper.getKey(impl)).getTurboModulesHandler();
            if (turboModulesHandler != null) {
                return turboModulesHandler.useTurboModule();
            }
        }
        return false;
    }
}
