/*
 * Runs JavaScript on the JSC engine through JNI and holds the runtime as an opaque native handle.
 * setup creates the runtime and loads the base script into it, invokeFunction and makeFunction
 * pass that handle to native code, and close releases it. The inspector methods do nothing and
 * throwException reports false.
 */
package com.dallevex.lizard.jsenginemanager.engine;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.lizard.jsdebug.LZV8InspectorDelegate;
import com.dallevex.lizard.utils.LZV8Platform;

/**
 * desc : JSC引擎实现，调试相关接口为空实现
 */
public class LZEngineJSC extends LZEngine {

    public final String TAG = "LZEngineJSC";

    static {
        // Runs when the class is first initialized, which happens on the first construction of
        // this engine, so the JSC native library is loaded only once this engine type is built.
        System.loadLibrary("Lizard-JSC-JNI");
    }

    /**
     * Native runtime handle: 0 before setup and 0 again after close, which is what the non-zero
     * check in close relies on.
     */
    public long mRuntimePtr = 0L;

    private native long jniSetup(long platform);
    private native void jniReleaseRuntime(long ptr);

    private native void jniLoadScriptFromAssets(long ptr, AssetManager assets, String basejs);
    private native void jniInvokeFunction(long ptr, String funcName, String argument);
    private native void jniMakeFunction(long ptr, String functionName, String funcBody, String grammar, int line);


    public LZEngineJSC(ILZEngineJSCallNative LZEngineJSCallNative)
    {
        super(LZEngineJSCallNative);
    }

    @Override
    public void setup(Context context) throws Exception {
        // The shared platform handle from LZV8Platform is passed to the native setup, and the base
        // script is then loaded into the runtime it returns.
        mRuntimePtr = jniSetup(LZV8Platform.sPlatform);
        jniLoadScriptFromAssets(mRuntimePtr, context.getAssets(), "lizard_basejs.js");
    }

    @Override
    public void close() {
        if (mRuntimePtr != 0L) {
            // The field is cleared before release, so a second close, including one reached while
            // release is still running, finds 0 and does not release the same handle twice.
            long ptr = mRuntimePtr;
            mRuntimePtr = 0L;
            jniReleaseRuntime(ptr);
        }
    }

    @Override
    public void invokeFunction(String functionName, String params) throws Exception{
        jniInvokeFunction(mRuntimePtr, functionName, params);
    }

    @Override
    public void makeFunction(String functionName, String params, String funcBody ,int line) throws Exception {
        jniMakeFunction(mRuntimePtr, functionName, params, funcBody, line);
    }

    @Override
    public boolean throwException(String content) {
        // Returns false without calling into native code, so callers can see that no exception was
        // raised.
        return false;
    }

    @Override
    public void createInspector(LZV8InspectorDelegate LZV8InspectorDelegate, String groupName) {

    }

    @Override
    public void dispatchProtocolMessage(String content) {

    }

    @Override
    public void schedulePauseOnNextStatement(String reason) {

    }

}
