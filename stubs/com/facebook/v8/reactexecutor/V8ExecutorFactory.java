/*
 * Stand-in for com.facebook.v8.reactexecutor.V8ExecutorFactory (react-native-v8), which no registry
 * serves. The V8 engine is not rebuilt here: executors are created on Hermes, which the
 * react-native AAR carries.
 */
package com.facebook.v8.reactexecutor;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;

public class V8ExecutorFactory implements JavaScriptExecutorFactory {

    private final HermesExecutorFactory mDelegate = new HermesExecutorFactory();

    @Override
    public JavaScriptExecutor create() throws Exception {
        return mDelegate.create();
    }

    @Override
    public void startSamplingProfiler() {
        mDelegate.startSamplingProfiler();
    }

    @Override
    public void stopSamplingProfiler(String filename) {
        mDelegate.stopSamplingProfiler(filename);
    }

    @Override
    public String toString() {
        return mDelegate.toString();
    }
}
