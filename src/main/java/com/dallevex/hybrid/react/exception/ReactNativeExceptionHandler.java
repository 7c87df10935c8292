/*
 * Receives exceptions that React Native reports through NativeModuleCallExceptionHandler and
 * routes them to a per-business IReactExceptionHandler. handleException resolves that handler
 * lazily from the bridge's business key, snapshots bundle metadata into two maps, and checks
 * isBridgeFailure. An exception that arrives after the bridge was already marked failed is only
 * logged. Any other exception is logged and forwarded on the crash-handler thread as soft, fatal
 * or unknown. isBridgeFailure also looks for two failure scenes, and a match marks the bridge
 * failed and hands its business bundle file to ReactExceptionHelper for deletion.
 */
package com.dallevex.hybrid.react.exception;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactStackTraceHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class ReactNativeExceptionHandler implements NativeModuleCallExceptionHandler {
    public final static String TAG = "ReactNativeExceptionHandler";
    /**
     * Matched as a substring of the exception message in doProcessErrorScene2, so any message
     * embedding this text counts as the third scene.
     */
    public static final String exception_message = "has not been registered. This can happen if:\n"
            + "* Metro (the local dev server) is run from the wrong folder. Check if Metro is running, stop it and "
            + "restart it in the current project.\n"
            + "* A module failed to load due to an error and `AppRegistry.registerComponent` wasn't called";
    /**
     * Weak, so this handler does not keep the bridge alive; every reader checks the referent's
     * type, so a cleared reference is treated like a non-bridge object.
     */
    @NonNull
    public final WeakReference<Object> mExtraRef;
    /**
     * Resolved once by ensureIsolationHandler and not re-resolved after that; while it is null,
     * exceptions are only logged.
     */
    public IReactExceptionHandler mHandler;

    public ReactNativeExceptionHandler(Object extra) {
        mExtraRef = new WeakReference<>(extra);
    }

    @Override
    public void handleException(Exception e) {
        // If mHandler is still null and the referent is not an HYRNBridge, including when it has
        // been cleared, parseBusiKey throws IllegalStateException here before anything is logged.
        ensureIsolationHandler();
        // Both maps are built now on the calling thread, so the posted task works from these
        // values and never reads mExtraRef itself.
        Map<String, String> extra = parseExtra();
        Map<String, Object> innerExtra = parseInnerExtra();
        Object extraReference = mExtraRef.get();
        // Set for every exception, including ones later ignored as bridge failures.
        if (extraReference instanceof HYRNBridge) {
            ((HYRNBridge) extraReference).mHasOccurException = true;
        }
        // True only when an earlier exception already marked the bridge failed; the call that
        // first detects a failure scene still returns false, so that exception is dispatched
        // normally.
        boolean failed = isBridgeFailure(e);
        if (failed) {
            printError("[NotEssential]", e);
        } else {
            ThreadCenter.crashHandler().post(() -> {
                handleError(e, extra, innerExtra);
            });
        }
    }

    private void ensureIsolationHandler() {
        if (mHandler == null) {
            if (mExtraRef != null) {
                String busiKey = parseBusiKey(mExtraRef.get());
                mHandler = HYReactIsolation.getImpl(busiKey).getExceptionHandler();
            }
        }
    }

    private void handleError(Exception e, Map<String, String> extra, Map<String, Object> innerExtra) {
        // Each branch logs first and forwards only when a handler was resolved.
        if (e instanceof JavascriptSoftException) {
            // JS Soft Crash
            printError(e);
            if (mHandler != null) {
                mHandler.soft((JavascriptSoftException) e, extra, innerExtra);
            }
        } else if (e instanceof JavascriptException) {
            printError(e);
            // JS Crash
            if (mHandler != null) {
                mHandler.fatal((JavascriptException) e, extra, innerExtra);
            }
        } else {
            // Native Crash
            printError(e);
            if (mHandler != null) {
                mHandler.unknown(e, extra, innerExtra);
            }
        }
    }

    private String parseBusiKey(Object extra) {
        if (!(extra instanceof HYRNBridge)) {
            throw new IllegalStateException("parse busi name failed");
        }
        String busiKey = BusiKeyHelper.getKey((HYRNBridge) extra);
        return busiKey;
    }

    @Nullable
    private Map<String, String> parseExtra() {
        if (mExtraRef != null) {
            Object extra = mExtraRef.get();
            if (extra instanceof HYRNBridge) {
                HYRNBridge bridge = (HYRNBridge) extra;
                HYRNBusinessLoadConfig config = bridge.getBusinessLoadConfig(null);
                HYRNAppBundleConfig appBundleConfig = (config == null) ? null : config.mBusiConfig;
                if (appBundleConfig != null) {
                    Map<String, String> map = new HashMap<>();
                    if (appBundleConfig.moduleName != null) {
                        MapUtils.put(map, "module", appBundleConfig.moduleName);
                    }
                    if (appBundleConfig.entry != null) {
                        MapUtils.put(map, "entry", appBundleConfig.entry);
                    }
                    if (appBundleConfig.version != null) {
                        MapUtils.put(map, "busiVersion", appBundleConfig.version);
                    }

                    HYRNAppBundleConfig baseAppBundleConfig = appBundleConfig.baseBundle;
                    if (baseAppBundleConfig != null) {
                        MapUtils.put(map, "baseVersion", baseAppBundleConfig.version);
                    }
                    return map;
                }
            }
        }
        return null;
    }


    private Map<String, Object> parseInnerExtra() {
        if (mExtraRef != null) {
            Object extra = mExtraRef.get();
            if (extra instanceof HYRNBridge) {
                Map<String, Object> map = new HashMap<>();
                // Carries only the bridge's type under _type, and the method returns null when the
                // referent is not a bridge.
                MapUtils.put(map, "_type", ((HYRNBridge) extra).type);
                return map;
            }
        }
        return null;
    }

    private void printError(Exception e) {
        printError(null, e);
    }


    // check :: is bridge failure
    private boolean isBridgeFailure(Exception e) {
        if (mExtraRef != null) {
            Object extra = mExtraRef.get();
            if (extra instanceof HYRNBridge) {
                HYRNBridge bridge = (HYRNBridge) extra;
                if (bridge.mIsApplicationScriptHasFailure) {
                    // note:: this scene is expected to ignore.
                    return true;
                }
                // note:: each matching scene marks the bridge as failed and deletes the business bundle.
                doProcessErrorScene1(bridge);
                // Both scenes run regardless of each other's result, so one exception can trigger
                // the clearing twice; the second queue offer adds nothing because QUEUE is a set.
                doProcessErrorScene2(bridge, e);
            }
        }
        return false;
    }

    private boolean doProcessErrorScene1(@NonNull HYRNBridge bridge) {
        // Scene one looks at the current thread's calling stack, not the exception's own trace,
        // and stops at the first CatalystInstanceImpl.onNativeException frame.
        StackTraceElement[] stackTrace = ReactStackTraceHelper.getCallingStack();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                if (element != null) {
                    String className = element.getClassName();
                    String methodName = element.getMethodName();
                    if ("com.facebook.react.bridge.CatalystInstanceImpl".equals(className) && "onNativeException".equals(methodName)) {
                        // 1. CatalystInstanceImpl.onNativeException 调用栈
                        tryClearBundleWhenGotException(bridge, "CatalystInstanceImpl");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean doProcessErrorScene2(@NonNull HYRNBridge bridge, Exception e) {
        // 2. InvariantViolation 异常部分;
        if (e instanceof JavascriptException || e instanceof JavascriptSoftException) {
            String message = e.getMessage();
            // The two AppRegistry messages must match exactly; the third check only needs
            // exception_message somewhere in a non-empty message.
            boolean preAction1 = "Invariant Violation: Module AppRegistry is not a registered callable module (calling runApplication)".equals(message);
            boolean preAction2 = "Invariant Violation: Module AppRegistry is not a registered callable module (calling unmountApplicationComponentAtRootTag)".equals(message);
            boolean preAction3 = (!TextUtils.isEmpty(message) && message.contains(exception_message));
            if (preAction3) {
                // 3. 通过 Exception Message 判断;
                HYRNBusinessLoadConfig busiLoadConfig = bridge.getBusinessLoadConfig(null);
                HYRNAppBundleConfig appBundleConfig = (busiLoadConfig == null) ? null : busiLoadConfig.mBusiConfig;
                // The md5 check runs only when a busi config exists.
                if (appBundleConfig != null) {
                    String filePath = appBundleConfig.filePath;
                    ReactLog.info(TAG, "unregister error, filepath:%s", filePath);
                    // 4. md5 校验;
                    boolean md5Matched = HYRNBundleManager.checkDownloadBundleMd5(new File(filePath), appBundleConfig.md5);
                    if (!md5Matched) {
                        ReactLog.error(TAG, "file md5 not match:%s, target md5: %s", filePath, appBundleConfig.md5);
                    }
                }
                preAction3 = true;
            }
            if (preAction1 || preAction2 || preAction3) {
                tryClearBundleWhenGotException(bridge, "InvariantViolation");
                return true;
            }
        }
        return false;
    }

    private void printError(String tag, Exception e) {
        if (e == null) return;
        if (e instanceof JavascriptSoftException) {
            ReactLog.error(TAG, "%sRNCrash-JavaSoftScript\n%s", (tag == null) ? "" : tag, e);
        } else if (e instanceof JavascriptException) {
            ReactLog.error(TAG, "%sRNCrash-JavaScript\n%s", (tag == null) ? "" : tag, e);
        } else {
            // Native exceptions log their full stack trace string, while JavaScript ones log the
            // exception's toString.
            ReactLog.error(TAG, "%sRNCrash-Native\n%s", (tag == null) ? "" : tag, Log.getStackTraceString(e));
        }
    }

    private void tryClearBundleWhenGotException(@NonNull HYRNBridge bridge, @NonNull String tag) {
        // Setting the flag first makes isBridgeFailure return true for every later exception on
        // this bridge, so those are only logged.
        bridge.mIsApplicationScriptHasFailure = true;
        HYRNAppBundleConfig baseConfig = bridge.mBaseConfig;
        HYRNAppBundleConfig busConfig = null;
        HYRNBusinessLoadConfig busiLoadConfig = bridge.getBusinessLoadConfig(null);
        if (busiLoadConfig != null) {
            busConfig = busiLoadConfig.mBusiConfig;
        }
        // Only the business bundle file is queued; the base bundle is not deleted here.
        if ((busConfig != null) && (busConfig.filePath != null)) {
            ReactLog.info(TAG, "tryCleanQueue-%s %s", tag, busConfig.filePath);
            ReactExceptionHelper.offerQueueAsync(busConfig.filePath);
        }
        // Runs even when nothing was queued, which also retries paths queued earlier whose
        // trackers have since gone; a file is deleted only if no CACHE set in ReactExceptionHelper
        // still contains its path.
        ReactExceptionHelper.tryClearOnceAsync();
    }
}
