/*
 * Chooses the JavaScript executor factory for a bundle. A per-business engine handler, looked up
 * by the bundle's key, takes priority. Otherwise the bundle's engine number picks Hermes, V8 or
 * the default.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;
import com.dallevex.hybrid.react.DebugConfig;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactEngineHandler;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

public final class JavaScriptExecutorFactoryHelper {

    public static final String TAG = "JavaScriptExecutorFactoryHelper";

    public static JavaScriptExecutorFactory getImpl(HYRNAppBundleConfig pkg) {
        IReactEngineHandler engineHandler = HYReactIsolation.getImpl(BusiKeyHelper.getKey(pkg)).getEngineHandler();
        // The handler's result is returned as is, even null, without falling back to the engine
        // number.
        if (engineHandler != null) {
            return engineHandler.getImpl(pkg);
        }
        return getImplInternal(pkg.engine);
    }

    public static JavaScriptExecutorFactory getImplInternal(int engine) {
        // 2: Hermes, 3: V8
        if (engine == 2) {
            ReactLog.info(TAG, "use Hermes Engine");
            return new HermesExecutorFactory();
        }

        if (engine == 3) {
            ReactLog.info(TAG, "use V8 Engine");
            return new V8ExecutorFactory();
        }

        ReactLog.info(TAG, "use JSC/default Engine");
        // Any other engine number gives null unless DebugConfig.useV8engine forces V8. For
        // example, engine 1 yields null with the flag off.
        return DebugConfig.useV8engine ? new V8ExecutorFactory() : null;
    }
}
