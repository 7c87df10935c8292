/*
 * Base class for the JavaScript engines. It implements the JS-to-native callbacks by forwarding
 * each one unchanged to the ILZEngineJSCallNative given at construction. Lifecycle, script
 * execution and debugger hooks stay abstract for each engine to supply. In the two engines shown,
 * setup creates the native runtime handle that the later calls use, and close releases it.
 */
package com.dallevex.lizard.jsenginemanager.engine;

import android.content.Context;

import com.dallevex.lizard.jsdebug.LZV8InspectorDelegate;

public abstract class LZEngine implements ILZEngineJSCallNative {

    /**
     * Receives every forwarded call; if it is null, each of the seven forwarding methods throws
     * NullPointerException when called.
     */
    public ILZEngineJSCallNative mLZEngineJSCallNative;

    public LZEngine(ILZEngineJSCallNative LZEngineJSCallNative)
    {
        mLZEngineJSCallNative = LZEngineJSCallNative;
    }

    @Override
    public void log(String tag, String message) {
        mLZEngineJSCallNative.log(tag, message);
    }

    @Override
    public Object getGlobal(String moduleName, String key) {
        return mLZEngineJSCallNative.getGlobal(moduleName, key);
    }

    @Override
    public void setGlobal(String moduleName, String key, Object value) {
        mLZEngineJSCallNative.setGlobal(moduleName, key, value);
    }

    @Override
    public Object invokeMethod(String moduleName, String methodName, Object[] objs) {
        return mLZEngineJSCallNative.invokeMethod(moduleName, methodName, objs);
    }

    @Override
    public void invokeAsyncMethod(String moduleName, String methodName, Object[] objs) {
        mLZEngineJSCallNative.invokeAsyncMethod(moduleName, methodName, objs);
    }

    @Override
    public void invokeAction(String moduleName, String actionName, Object arg) {
        mLZEngineJSCallNative.invokeAction(moduleName, actionName, arg);
    }

    @Override
    public void invokeAsyncAction(String moduleName, String actionName, Object arg) {
        mLZEngineJSCallNative.invokeAsyncAction(moduleName, actionName, arg);
    }

    /**
     * Implementations create the engine's native runtime from the context; the two shown engines
     * also load the bundled base script from the context's assets.
     */
    public abstract void setup(Context context) throws Exception;

    public abstract void close();

    /**
     * Runs a named function with a single string of parameters inside the runtime created by
     * setup.
     */
    public abstract void invokeFunction(String functionName, String params) throws Exception;

    public abstract void makeFunction(String functionName, String params, String funcBody, int line) throws Exception;

    /**
     * Returns whether the engine actually raised the exception in its runtime: the JSC engine
     * returns false and the V8 engine returns true.
     */
    public abstract boolean throwException(String content);

    /**
     * Debugger hooks; an engine without debugging support may implement these three as empty
     * methods, as the JSC engine does.
     */
    public abstract void createInspector(LZV8InspectorDelegate LZV8InspectorDelegate, String groupName);

    public abstract void dispatchProtocolMessage(String content);

    public abstract void schedulePauseOnNextStatement(String reason);
}
