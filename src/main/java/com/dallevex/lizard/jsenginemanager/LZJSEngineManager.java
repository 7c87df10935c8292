/*
 * Holds one process-wide JS engine and the node contexts that scripts run against, keyed by
 * context ID. setup creates the engine with a callback object through which scripts read and write
 * per-context globals, call native actions and methods, and log; each callback looks its context
 * up by ID and does nothing when it is not registered. Contexts are added with registerNodeContext
 * before invokeFunction runs their scripts, compiling each script once and then calling it by
 * name. The constructor hands LZAssert a catcher that passes assert messages to the engine's
 * throwException, so the engine has to exist before any assert is caught.
 */
package com.dallevex.lizard.jsenginemanager;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import app.core.MapUtils;

import com.dallevex.lizard.core.LZThreadCenter;
import com.dallevex.lizard.devtools.ILZJsCatchAssert;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.jsdebug.LZV8InspectorDelegate;
import com.dallevex.lizard.jsenginemanager.engine.ILZEngineJSCallNative;
import com.dallevex.lizard.jsenginemanager.engine.LZEngineRuntime;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class LZJSEngineManager {

    /**
     * Null until setup creates it; the forwarding methods below use it directly, so they need a
     * successful setup first.
     */
    volatile public LZEngineRuntime mJSEngine;
    /**
     * Volatile so a thread that sees a non-null instance in getInstance also sees it fully
     * constructed.
     */
    volatile public static LZJSEngineManager sInstance;
    public LZJSEngineInterceptListener mJsEngineInterceptListener;

    public final String TAG = LZJSEngineManager.class.getSimpleName();

    public final String SINGLE_THREAD_NAME = "LZJSEngineThread-1";

    public final String JS_DEBUG_FILE_PREFIX = "__LZ_contextID_";

    public LZEngineRuntime.LZ_RUNTIME_TYPE mRuntimeType;

    /**
     * Per-context entries keyed by context ID; unregisterNodeContext removes a context's entry
     * here together with its node context.
     */
    public Map<String, Set<String>> mMakeFunctions = new ArrayMap<>();

    /**
     * Synchronized because it is read inside LZThreadCenter.runAsync tasks as well as by the
     * callers that register and remove contexts.
     */
    public Map<String, LZNodeContext> mNodeContexts = Collections.synchronizedMap(new ArrayMap<String, LZNodeContext>());

    /**
     * Set only by the two-argument setup: true after the engine and the debugger hook are set up
     * without an exception, false after any failure.
     */
    public boolean mIsSetUp = false;

    public static LZJSEngineManager getInstance() {
        if (sInstance == null) {
            synchronized (LZJSEngineManager.class) {
                if (sInstance == null) {
                    sInstance = new LZJSEngineManager();
                }
            }
        }
        return sInstance;
    }

    public LZJSEngineManager() {
        // Assert messages go to the engine's throwException, and the returned flag is passed back
        // to LZAssert.
        com.dallevex.lizard.devtools.LZAssert.setCatchAssert(new ILZJsCatchAssert() {
            @Override
            public boolean catchAssert(String message) {
                return throwException(message);
            }
        });
    }

    private boolean throwException(String message) {
        return mJSEngine.throwException(message);
    }

    /**
     * 设置当前设备支持的JS执行引擎
     *
     * @param runtimeType JS执行引擎
     */
    public void setRuntimeType(LZEngineRuntime.LZ_RUNTIME_TYPE runtimeType) {
        this.mRuntimeType = runtimeType;
    }

    /**
     * 初始化Js引擎，已初始化时直接返回成功
     */
    public synchronized boolean setup(Context context) {
        // Without a runtime type no engine can be built, so the listener is told and false is
        // returned even if an earlier setup succeeded.
        if (mRuntimeType == null) {
            if (this.mJsEngineInterceptListener != null) {
                this.mJsEngineInterceptListener.onIntercept();
            }
            return false;
        } else {
            if (mIsSetUp) {
                return true;
            } else {
                return setup(context, mRuntimeType);
            }
        }
    }

    /**
     * 创建并初始化JsEngine
     *
     * @param context     Android Context
     * @param runtimeType 当前设备支持的JS执行引擎
     * @return 返回是否初始化成功
     */
    public boolean setup(Context context, LZEngineRuntime.LZ_RUNTIME_TYPE runtimeType) {
        // Start time for the elapsed-time log at the end, which is written whether setup succeeded
        // or failed.
        long setupTime = System.currentTimeMillis();
        try {
            mJSEngine = new LZEngineRuntime(new ILZEngineJSCallNative() {
                @Override
                public Object getGlobal(final String contextID, String varName) {
                    // An unknown or unregistered context ID reads as null instead of failing.
                    LZNodeContext nodeContext = MapUtils.get(mNodeContexts, contextID, null);
                    return nodeContext != null ? nodeContext.globalVariable(varName) : null;
                }

                @Override
                public void setGlobal(String contextID, String key, Object value) {
                    LZNodeContext nodeContext = MapUtils.get(mNodeContexts, contextID, null);
                    if (nodeContext != null) {
                        nodeContext.addGlobalVariable(key, value);
                    }
                }

                @Override
                public void invokeAction(String contextID, String name, Object arg) {
                    LZNodeContext nodeContext = MapUtils.get(mNodeContexts, contextID, null);
                    if (nodeContext != null) {
                        // JS-catch mode is on only around the native call, and is removed even
                        // if the call throws.
                        LZAssert.setJsCatchAssert(true);
                        try {
                            nodeContext.invokeAction(name, arg);
                        } finally {
                            LZAssert.removeJsCatchAssert();
                        }
                    }
                }

                @Override
                public void invokeAsyncAction(String contextID, String name, Object arg) {

                }

                @Override
                public Object invokeMethod(final String contextID, String name, Object[] args) {
                    // Returns the native method's result, or null when the context ID is not
                    // registered.
                    LZNodeContext nodeContext = MapUtils.get(mNodeContexts, contextID, null);
                    if (nodeContext != null) {
                        LZAssert.setJsCatchAssert(true);
                        try {
                            return nodeContext.invokeMethod(name, args);
                        } finally {
                            LZAssert.removeJsCatchAssert();
                        }
                    }
                    return null;
                }

                @Override
                public void invokeAsyncMethod(final String contextID, String name, final Object[] args) {
                    // The context is looked up when the task runs, not when it is queued, so a
                    // context unregistered in between is skipped; the method's return value is
                    // discarded.
                    LZThreadCenter.runAsync(new Runnable() {
                        @Override
                        public void run() {
                            LZNodeContext nodeContext = MapUtils.get(mNodeContexts, contextID, null);
                            if (nodeContext != null) {
                                LZAssert.setJsCatchAssert(true);
                                try {
                                    nodeContext.invokeMethod(name, args);
                                } finally {
                                    LZAssert.removeJsCatchAssert();
                                }
                            }
                        }
                    });
                }

                @Override
                public void log(String levelStr, String msg) {
                    // Level names map to codes and codes to LLog calls: "warn" gives 3 and a WARN
                    // line, while an unlisted name such as "trace" keeps -1 and falls to the debug
                    // default.
                    int level = -1;
                    switch (levelStr) {
                        case "debug":
                            level = 2;
                            break;
                        case "error":
                            level = 0;
                            break;
                        case "info":
                            level = 1;
                            break;
                        case "warn":
                            level = 3;
                            break;
                    }
                    switch (level) {
                        case 0:
                            LLog.error(TAG, msg);
                            break;
                        case 1:
                            LLog.info(TAG, msg);
                            break;
                        case 2:
                            LLog.debug(TAG, msg);
                            break;
                        case 3:
                            LLog.print(Log.WARN, TAG, msg);
                            break;
                        default:
                            LLog.debug(TAG, msg);
                            break;
                    }
                }
            }, runtimeType);
            // The engine is set up before the debugger hook; an exception from either is reported
            // through LZAssert with the Android context and leaves mIsSetUp false.
            mJSEngine.setup(context);
            setupStetho(context, runtimeType);
            mIsSetUp = true;
        } catch (Exception e) {
            e.printStackTrace();
            LZAssert.assertWithAndroidContext(false, context, e.getMessage());
            mIsSetUp = false;
        }
        LLog.debug(TAG, "[LZJSEngineManager] setup coast time:%sms", System.currentTimeMillis() - setupTime);
        return mIsSetUp;
    }

    private void setupStetho(final Context context, final LZEngineRuntime.LZ_RUNTIME_TYPE runtimeType) {

    }

    /**
     * Returns the name itself as the context ID for invokeFunction and the callbacks, or null with
     * nothing stored when no context is given.
     */
    public String registerNodeContext(String name, LZNodeContext context) {
        if (context == null) {
            return null;
        }
        MapUtils.put(mNodeContexts, name, context);
        return name;
    }

    /**
     * Removes the ID from both maps, after which callbacks for it find nothing and invokeFunction
     * reports it as invalid.
     */
    public void unregisterNodeContext(String contextID) {
        MapUtils.remove(mNodeContexts, contextID);
        MapUtils.remove(mMakeFunctions, contextID);
    }

    public void invokeFunction(final LZNodeContext context, final String name, final String contextID) {
        // The context to run in is found by ID; the passed-in context is used only to report
        // asserts.
        LZNodeContext nodeContext = MapUtils.get(mNodeContexts, contextID, null);
        if (nodeContext == null) {
            LZAssert.assertWithNodeContext(false, context, "invokeFunction failed for name:%s because contextID is invalid:%s", name, contextID);
            return;
        }
        try {
            LZJSScript script = nodeContext.scriptForName(name);
            if (script == null) {
                LZAssert.assertWithNodeContext(false, context, "invokeFunction failed for name:%s because has not found the function", name);
                return;
            }
            // Each script is compiled into the engine once: the first call defines it under its
            // name and sets its flag, and later calls go straight to the invoke.
            if (!script.isMake()) {
                mJSEngine.makeFunction(script.getName(), script.getBody(), script.getSourceURL(), script.getStartingLineNumber());
                script.setMake(true);
            }
            // The context ID is passed along with the name; any exception from compiling or
            // calling lands in the catch and is reported against the given context.
            mJSEngine.invokeFunction(name, contextID);
        } catch (Exception e) {
            LZAssert.assertWithNodeContext(false, context, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Forwarded straight to the engine, as are the inspector calls below; each needs a successful
     * setup first.
     */
    public void dispatchProtocolMessage(String cmd) {
        mJSEngine.dispatchProtocolMessage(cmd);
    }

    public void setJsEngineInterceptListener(LZJSEngineInterceptListener mListener) {
        this.mJsEngineInterceptListener = mListener;
    }

    public void createInspector(LZV8InspectorDelegate callback, String id) {
        mJSEngine.createInspector(callback, id);
    }

    public void schedulePauseOnNextStatement(String contextID) {
        mJSEngine.schedulePauseOnNextStatement(contextID);
    }

    public interface LZJSEngineInterceptListener {
        void onIntercept();
    }
}
