/*
 * Wraps one engine chosen at construction and forwards every lifecycle, script and debugger call
 * to it unchanged. Callers work with this single type whichever engine runs underneath, and the
 * engine's results, such as throwException's boolean, come back as they are.
 */
package com.dallevex.lizard.jsenginemanager.engine;

import android.content.Context;

import com.dallevex.lizard.jsdebug.LZV8InspectorDelegate;

public class LZEngineRuntime {

    public final String TAG = "LZEngineRuntime";

    public enum LZ_RUNTIME_TYPE {
        v8,
        jsc,
    }

    /**
     * Set once in the constructor; no method here replaces it.
     */
    public LZEngine mCurrEngine;


    public LZEngineRuntime(ILZEngineJSCallNative LZEngineJSCallNative, LZ_RUNTIME_TYPE lzRuntimeType)
    {
        // Only jsc selects the JSC engine. Both v8 and a null type fall through to the V8 engine,
        // because null == jsc is false.
        if (lzRuntimeType == LZ_RUNTIME_TYPE.jsc) {
            mCurrEngine = new LZEngineJSC(LZEngineJSCallNative);
        } else {
            mCurrEngine = new LZEngineV8(LZEngineJSCallNative);
        }
    }

    public void setup(Context context) throws Exception {
        mCurrEngine.setup(context);
    }

    public void close() {
        mCurrEngine.close();
    }

    public void invokeFunction(String functionName, String params) throws Exception {
        mCurrEngine.invokeFunction(functionName, params);
    }

    public void makeFunction(String functionName, String params, String funcBody ,int line) throws Exception {
        mCurrEngine.makeFunction(functionName, params, funcBody, line);
    }

    /**
     * Returns the engine's answer: false from the JSC engine, true from the V8 engine.
     */
    public boolean throwException(String contenet) {
        return mCurrEngine.throwException(contenet);
    }

    public void createInspector(LZV8InspectorDelegate LZV8InspectorDelegate, String groupName) {
        mCurrEngine.createInspector(LZV8InspectorDelegate, groupName);
    }

    public void dispatchProtocolMessage(String content) {
        mCurrEngine.dispatchProtocolMessage(content);
    }

    public void schedulePauseOnNextStatement(String reason) {
        mCurrEngine.schedulePauseOnNextStatement(reason);
    }
}
