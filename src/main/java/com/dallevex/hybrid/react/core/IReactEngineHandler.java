/*
 * Chooses the JavaScript executor factory to use for a given bundle config.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

public interface IReactEngineHandler {

    JavaScriptExecutorFactory getImpl(HYRNAppBundleConfig appConfig);
}
