/*
 * Keeps one set of React handlers per business name, built from OAKReactConfig objects and held in
 * a shared map. register turns a config into an Impl whose fields are copied at construction, and
 * throws if MapUtils reports the name as already present; unregister removes the entry by name.
 * getImpl looks up a name and falls back to the entry under HYReact's default base module name
 * when the name is null or unknown, throwing if that entry is missing too. Every access locks the
 * map object itself, which is also the monitor the synchronizedMap wrapper uses, so the explicit
 * blocks and the wrapper's own methods exclude each other.
 */
package com.dallevex.hybrid.react;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.core.IReactAdaptivePreloadHandler;
import com.dallevex.hybrid.react.core.IReactBlankScreenHandler;
import com.dallevex.hybrid.react.core.IReactEngineHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactFastFillBridgeHandler;
import com.dallevex.hybrid.react.core.IReactLoadingViewHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactNeedPreDownloadHandler;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactReuseBridgeHandler;
import com.dallevex.hybrid.react.core.IReactSentryHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.IReactTurboModulesHandler;
import com.dallevex.hybrid.react.oak.OAKReactConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public final class HYReactIsolation {

    public static final String TAG = "HYReactIsolation";
    /**
     * The map is keyed by busiName. Compound steps (check then put, lookup then fallback) must
     * hold synchronized(IMPL_MAP), because the wrapper only guards single calls.
     */
    @NonNull
    public static final Map<String, Impl> IMPL_MAP = Collections.synchronizedMap(new HashMap<String, Impl>());

    @NonNull
    public static Impl getImpl(String busiName) {
        ReactLog.info(TAG, "getImpl => %s", busiName);
        // A null name is not rejected. The stack trace is logged at warn level to show the caller,
        // and the lookup then goes straight to the default entry.
        if (busiName == null) {
            ReactLog.print(Log.WARN, TAG, Log.getStackTraceString(new Throwable()));
        }
        synchronized (IMPL_MAP) {
            Impl imp = busiName == null ? null : MapUtils.getOrNull(IMPL_MAP, busiName);
            if (imp == null) {
                // For example, getImpl("foo") with only the default registered returns the default
                // Impl and logs an error. If the default is missing too, it throws
                // IllegalArgumentException, so callers such as createReactActivityIntent can fail
                // here.
                imp = MapUtils.getOrNull(IMPL_MAP, HYReact.getDefaultBaseModuleName());
                if (imp == null) {
                    throw new IllegalArgumentException("can not find busiName");
                }
                ReactLog.error(TAG, "getImpl [" + busiName + "] fallback to default BaseModuleName");
            }

            return imp;
        }
    }

    /**
     * Holds one business's handlers. The private constructor means instances only come from
     * register, and because each field copies a reference at construction, reassigning a config
     * field later does not change a registered Impl.
     */
    public static class Impl {

        public final boolean isExt;
        public final String busiName;
        public final IReactStatisticsReport report;
        public final IReactExceptionHandler exception;
        public final IReactEventRegistry event;
        public final IReactModuleRegistry module;
        public final IReactRequestHandler request;
        public final IReactModuleFetcher fetcher;
        public final IReactSentryHandler sentry;
        public final IReactEngineHandler engine;
        public final IReactTurboModulesHandler turbo;
        public final IReactReuseBridgeHandler reuseBridge;
        public final IReactAdaptivePreloadHandler adaptivePreloadHandler;
        public final IReactNeedPreDownloadHandler needPreDownloadHandler;
        public final IReactFastFillBridgeHandler fastFillBridgeHandler;
        public final Class<? extends Activity> activity;
        public final IReactLoadingViewHandler loadingViewHandler;
        public final IReactBlankScreenHandler blankScreenHandler;

        /**
         * No null checks are made here: whatever the config holds, including null, is what the
         * getters return.
         */
        private Impl(OAKReactConfig config) {
            isExt = config.isExt;
            busiName = config.busiName;
            report = config.mReactStatisticsReport;
            exception = config.mReactExceptionHandler;
            event = config.mReactEventRegistry;
            module = config.mReactModuleRegistry;
            request = config.mReactRequestHandler;
            fetcher = config.mReactModuleFetcher;
            sentry = config.mReactSentryHandler;
            engine = config.mReactEngineHandler;
            turbo = config.mReactTurboModulesHandler;
            reuseBridge = config.mReactReuseBridgeHandler;
            adaptivePreloadHandler = config.mReactAdaptivePreloadHandler;
            needPreDownloadHandler = config.mReactNeedPreDownloadHandler;
            fastFillBridgeHandler = config.mReactFastFillBridgeHandler;
            activity = config.mActivityImplementation;
            loadingViewHandler = config.mReactLoadingViewHandler;
            blankScreenHandler = config.mReactBlankScreenHandler;
            ReactLog.info(TAG, "add OAKReactConfig [%s/%s]", busiName, isExt);
        }

        /**
         * A null result makes HYReactRouter.createReactActivityIntent fall back to
         * OAKReactHostActivity.
         */
        @Nullable
        public Class<? extends Activity> getActivityImplementation() {
            return activity;
        }

        @Nullable
        public IReactAdaptivePreloadHandler getAdaptivePreloadHandler() {
            return adaptivePreloadHandler;
        }

        public IReactBlankScreenHandler getBlankScreenHandler() {
            return blankScreenHandler;
        }

        @Nullable
        public IReactEngineHandler getEngineHandler() {
            return engine;
        }

        @Nullable
        public IReactEventRegistry getEventRegistry() {
            return event;
        }

        @NonNull
        public IReactExceptionHandler getExceptionHandler() {
            return exception;
        }

        public IReactFastFillBridgeHandler getFastFillBridgeHandler() {
            return fastFillBridgeHandler;
        }

        @NonNull
        public IReactModuleFetcher getFetcherHandler() {
            return fetcher;
        }

        public IReactLoadingViewHandler getLoadingViewHandler() {
            return loadingViewHandler;
        }

        @Nullable
        public IReactModuleRegistry getModuleRegistry() {
            return module;
        }

        @Nullable
        public IReactNeedPreDownloadHandler getNeedPreDownloadHandler() {
            return needPreDownloadHandler;
        }

        @NonNull
        public IReactStatisticsReport getReportHandler() {
            return report;
        }

        @NonNull
        public IReactRequestHandler getRequestHandler() {
            return request;
        }

        @Nullable
        public IReactReuseBridgeHandler getReuseBridgeHandler() {
            return reuseBridge;
        }

        @Nullable
        public IReactSentryHandler getSentryHandler() {
            return sentry;
        }

        @Nullable
        public IReactTurboModulesHandler getTurboModulesHandler() {
            return turbo;
        }
    }

    /**
     * A second config with the same busiName makes the check under the lock throw before anything
     * is put, so the first registration stays.
     */
    public static void register(@NonNull OAKReactConfig config) {
        synchronized (IMPL_MAP) {
            if (MapUtils.containsKey(IMPL_MAP, config.busiName, false)) {
                throw new IllegalArgumentException("[" + config.busiName + "] already registered!!!");
            }
            MapUtils.put(IMPL_MAP, config.busiName, new Impl(config));
        }
    }

    /**
     * Removal is by name only, so any config carrying the same busiName removes the registered
     * entry, even if it is a different object.
     */
    public static void unregister(@NonNull OAKReactConfig config) {
        synchronized (IMPL_MAP) {
            MapUtils.remove(IMPL_MAP, config.busiName);
        }
    }
}
