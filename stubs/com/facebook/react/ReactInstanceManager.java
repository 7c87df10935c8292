/*
 * Stand-in for the React Native engine's com.facebook.react.ReactInstanceManager, as the app's
 * in-house React Native fork has it; it replaces the class of the served react-native 0.69.12 AAR
 * (the engine is a host that is not rebuilt here, and the AAR lacks the fork's members). Plain
 * code written from the app's callers: no JS engine stands behind it, so no React context is ever
 * created and scripts are not run. The fork's per-instance dynamic values are a real map.
 * Only the members the app (and the AAR's ReactInstanceManagerBuilder and ReactRootView) call.
 */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.NotThreadSafeBridgeIdleDebugListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.common.SurfaceDelegateFactory;
import com.facebook.react.devsupport.DevSupportManagerFactory;
import com.facebook.react.devsupport.DisabledDevSupportManager;
import com.facebook.react.devsupport.interfaces.DevBundleDownloadListener;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.devsupport.interfaces.RedBoxHandler;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.packagerconnection.RequestHandler;
import com.facebook.react.uimanager.ReactRoot;
import com.facebook.react.uimanager.UIImplementationProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReactInstanceManager {

    private final JavaScriptExecutorFactory mJavaScriptExecutorFactory;
    /** No engine to reload, debug or inspect: dev support is the disabled one. */
    private final DevSupportManager mDevSupportManager = new DisabledDevSupportManager();
    private final Set<ReactRoot> mAttachedReactRoots = Collections.synchronizedSet(new HashSet<ReactRoot>());
    private final Map<String, Object> mDynamic = new ConcurrentHashMap<>();
    private volatile LifecycleState mLifecycleState;
    private volatile boolean mHasStartedCreatingInitialContext;
    @Nullable
    private Activity mCurrentActivity;

    /** Tells which attached roots (list cells) may be removed from the instance. */
    public interface IReactRootViewInterceptor {
        boolean isToRemove(ReactRoot reactRoot);
    }

    /** The form ReactInstanceManagerBuilder.build() invokes. */
    ReactInstanceManager(Context applicationContext, @Nullable Activity currentActivity,
                         @Nullable DefaultHardwareBackBtnHandler defaultHardwareBackBtnHandler,
                         JavaScriptExecutorFactory javaScriptExecutorFactory, @Nullable JSBundleLoader bundleLoader,
                         @Nullable String jsMainModulePath, List<ReactPackage> packages, boolean useDeveloperSupport,
                         DevSupportManagerFactory devSupportManagerFactory, boolean requireActivity,
                         @Nullable NotThreadSafeBridgeIdleDebugListener bridgeIdleDebugListener,
                         LifecycleState initialLifecycleState, @Nullable UIImplementationProvider uiImplementationProvider,
                         NativeModuleCallExceptionHandler nativeModuleCallExceptionHandler,
                         @Nullable RedBoxHandler redBoxHandler, boolean lazyViewManagersEnabled,
                         @Nullable DevBundleDownloadListener devBundleDownloadListener, int minNumShakes,
                         int minTimeLeftInFrameForNonBatchedOperationMs, @Nullable JSIModulePackage jsiModulePackage,
                         @Nullable Map<String, RequestHandler> customPackagerCommandHandlers,
                         @Nullable ReactPackageTurboModuleManagerDelegate.Builder tmmDelegateBuilder,
                         @Nullable SurfaceDelegateFactory surfaceDelegateFactory) {
        mCurrentActivity = currentActivity;
        mJavaScriptExecutorFactory = javaScriptExecutorFactory;
        mLifecycleState = initialLifecycleState;
        for (ReactPackage reactPackage : packages) {
            if (reactPackage instanceof ReactInstanceManagerPackage) {
                ((ReactInstanceManagerPackage) reactPackage).setReactInstanceManager(this);
            } else if (reactPackage instanceof KiwiTurboPackage) {
                ((KiwiTurboPackage) reactPackage).setReactInstanceManager(this);
            }
        }
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Called by the builder when it picks the default executor; there is no native engine to load. */
    static void initializeSoLoaderIfNecessary(Context applicationContext) {
    }

    public DevSupportManager getDevSupportManager() {
        return mDevSupportManager;
    }

    public void createReactContextInBackground() {
        mHasStartedCreatingInitialContext = true;
    }

    public boolean hasStartedCreatingInitialContext() {
        return mHasStartedCreatingInitialContext;
    }

    /** Always null: without an engine no context is created. */
    @Nullable
    public ReactContext getCurrentReactContext() {
        return null;
    }

    public String getJsExecutorName() {
        return mJavaScriptExecutorFactory.toString();
    }

    public void loadScriptFromAssets(AssetManager assetManager, String assetUrl, @Nullable Runnable done) {
        loaded(done);
    }

    public void loadScriptFromFile(String fileName, String sourceURL, @Nullable Runnable done) {
        loaded(done);
    }

    /** No engine runs the script; the caller's done-callback runs at once. */
    private void loaded(@Nullable Runnable done) {
        if (done != null) {
            done.run();
        }
    }

    public void setDynamic(String key, @Nullable Object value) {
        if (value == null) {
            mDynamic.remove(key);
        } else {
            mDynamic.put(key, value);
        }
    }

    @Nullable
    public Object getDynamic(String key) {
        return mDynamic.get(key);
    }

    public void clearDynamic() {
        mDynamic.clear();
    }

    public void attachRootView(ReactRoot reactRoot) {
        mAttachedReactRoots.add(reactRoot);
    }

    public void detachRootView(ReactRoot reactRoot) {
        mAttachedReactRoots.remove(reactRoot);
    }

    /** Without an engine no root is taken off on its own; only clearAttachedRootViews does. */
    public void setReactRootViewInterceptor(@Nullable IReactRootViewInterceptor interceptor) {
    }

    /** Detaches every attached root the interceptor marks as removable. */
    public void clearAttachedRootViews(IReactRootViewInterceptor interceptor) {
        synchronized (mAttachedReactRoots) {
            for (Iterator<ReactRoot> it = mAttachedReactRoots.iterator(); it.hasNext(); ) {
                if (interceptor.isToRemove(it.next())) {
                    it.remove();
                }
            }
        }
    }

    public void onHostResume(@Nullable Activity activity) {
        mCurrentActivity = activity;
        mLifecycleState = LifecycleState.RESUMED;
    }

    public void onHostPause(@Nullable Activity activity) {
        if (activity == mCurrentActivity) {
            mLifecycleState = LifecycleState.BEFORE_RESUME;
        }
    }

    public void onHostDestroy(@Nullable Activity activity) {
        if (activity == mCurrentActivity) {
            mCurrentActivity = null;
            mLifecycleState = LifecycleState.BEFORE_CREATE;
        }
    }

    /** Without a context there is no module to hand the result to. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
    }

    public void showDevOptionsDialog() {
        mDevSupportManager.showDevOptionsDialog();
    }

    public void destroy() {
        mAttachedReactRoots.clear();
        mHasStartedCreatingInitialContext = false;
        mCurrentActivity = null;
        mLifecycleState = LifecycleState.BEFORE_CREATE;
    }
}
