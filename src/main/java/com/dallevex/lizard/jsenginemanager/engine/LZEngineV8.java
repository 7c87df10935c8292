/*
 * Runs JavaScript in a V8 runtime through JNI and also supports an inspector for debugging. It
 * keeps two native handles: the runtime from setup, and the inspector from createInspector, which
 * is built on that runtime. Protocol messages and pause requests pass both handles to native code.
 * close releases the inspector before the runtime.
 */
package com.dallevex.lizard.jsenginemanager.engine;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.lizard.jsdebug.LZV8InspectorDelegate;
import com.dallevex.lizard.utils.LZV8Platform;

/**
 *  desc : 创建V8能力，对外暴露接口，方便debug的创建控制
 */

public class LZEngineV8 extends LZEngine {

    public final String TAG = "LZEngineV8";

    static {
        // Runs when the class is first initialized, which happens on the first construction of
        // this engine, so the V8 library is loaded only when this engine is built.
        System.loadLibrary("Lizard-V8-JNI");
    }

    /**
     * Runtime handle: 0 before setup and 0 after close.
     */
    public long mRuntimePtr = 0L;
    /**
     * Inspector handle: 0 until createInspector and again after close. If dispatchProtocolMessage
     * or schedulePauseOnNextStatement run before createInspector, they pass 0 to native code.
     */
    public long mInspectorPtr = 0L;

    public LZEngineV8(ILZEngineJSCallNative LZEngineJSCallNative)
    {
        super(LZEngineJSCallNative);
    }

    private native long jniSetup(long platform);
    private native void jniReleaseRuntime(long ptr);
    private native void jniReleaseInspector(long ptr);

    private native void jniLoadScriptFromAssets(long ptr, AssetManager assets, String basejs);
    private native void jniInvokeFunction(long ptr, String funcName, String argument);
    private native void jniMakeFunction(long ptr, String functionName, String funcBody, String grammar, int line);
    private native void jniThrowException(long ptr, String content);
    private native long jniCreateInspector(long ptr, LZV8InspectorDelegate LZV8InspectorDelegate, String groupName);
    private native void jniDispatchProtocolMessage(long runtimeId, long inspectorId, String contentMessage);
    private native void jniSchedulePauseOnNextStatement(long runtimeId, long inspectorId, String reason);

    @Override
    public void setup(Context context) throws Exception {
        mRuntimePtr = jniSetup(LZV8Platform.sPlatform);
        jniLoadScriptFromAssets(mRuntimePtr, context.getAssets(), "lizard_basejs.js");
    }

    @Override
    public void close() {
        // The inspector is released first because it was created from the runtime handle. Each
        // field is reset to 0 after its release, so a repeated close does nothing.
        if (mInspectorPtr != 0L) {
            jniReleaseInspector(mInspectorPtr);
            mInspectorPtr = 0L;
        }
        if (mRuntimePtr != 0L) {
            jniReleaseRuntime(mRuntimePtr);
            mRuntimePtr = 0L;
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
        jniThrowException(mRuntimePtr, content);
        // Reports true as soon as the native call returns, since that call gives back no result.
        return true;
    }

    @Override
    public void createInspector(LZV8InspectorDelegate LZV8InspectorDelegate, String groupName) {
        // Stores the new handle in mInspectorPtr, replacing any earlier one; close releases only
        // the handle stored here.
        mInspectorPtr = jniCreateInspector(mRuntimePtr, LZV8InspectorDelegate, groupName);
    }

    @Override
    public void dispatchProtocolMessage(String content) {
        // Both handles travel with each message, so native code can find the inspector together
        // with the runtime it belongs to.
        jniDispatchProtocolMessage(mRuntimePtr, mInspectorPtr, content);
    }

    @Override
    public void schedulePauseOnNextStatement(String reason) {
        jniSchedulePauseOnNextStatement(mRuntimePtr, mInspectorPtr, reason);
    }
}
