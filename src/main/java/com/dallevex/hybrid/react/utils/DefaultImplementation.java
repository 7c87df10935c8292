/*
 * Supplies fallback implementations of the statistics, module-fetching, exception and request
 * interfaces, none of which do real work. Report and exception callbacks only pass a method label
 * to notImplemented, and FPS monitoring is switched off. Smooth monitoring returns -1 as its id,
 * while module fetches and JCE requests are answered at once with null or with an error.
 */
package com.dallevex.hybrid.react.utils;

import androidx.annotation.Nullable;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

import java.util.Locale;
import java.util.Map;

@Deprecated
public final class DefaultImplementation {

    public static final IReactStatisticsReport STATISTICS_REPORT = new IReactStatisticsReport() {
        @Override
        public void report(final ReactReportEntry entry) {
            notImplemented("report1");
        }

        @Override
        public void report(final DownloadReportEntry entry) {
            notImplemented("report2");
        }

        @Override
        public void report(final FPSReportEntry entry) {
            notImplemented("report3");
        }

        @Override
        public boolean enableFPSMonitor(final String busiKey, final HYRNAppBundleConfig bundleConfig) {
            // FPS monitoring is reported as off for every business and bundle.
            return false;
        }

        @Override
        public long startSmoothMonitor(String busiKey, String viewId) {
            // -1 is returned as the monitor id because no monitor is started, so stopSmoothMonitor
            // has nothing to stop.
            return -1L;
        }

        @Override
        public void stopSmoothMonitor() {
        }

        @Override
        public void stopSmoothMonitor(long monitorID) {
        }
    };

    public static final IReactModuleFetcher MODULE_FETCHER = new IReactModuleFetcher() {
        @Override
        public void fetch(final String moduleName, final OnFetcherCallback callback) {
            // The callback is invoked synchronously with null, so the caller has its answer before
            // fetch returns; a null callback throws.
            callback.onResult(null);
        }
    };

    public static final IReactExceptionHandler EXCEPTION_HANDLER = new IReactExceptionHandler() {
        @Override
        public void fatal(final JavascriptException e, @Nullable final Map<String, String> extraStrings, @Nullable final Map<String, Object> extraObjects) {
            notImplemented("fatal");
        }

        @Override
        public void soft(final JavascriptSoftException e, @Nullable final Map<String, String> extraStrings, @Nullable final Map<String, Object> extraObjects) {
            notImplemented("soft");
        }

        @Override
        public void unknown(final Throwable e, @Nullable final Map<String, String> extraStrings, @Nullable final Map<String, Object> extraObjects) {
            notImplemented("unknown");
        }
    };

    public static final IReactRequestHandler REQUEST_HANDLER = new IReactRequestHandler() {
        @Override
        public void jceRequest(final Map<String, Object> options, final int maxDecodeLength, final JceCallback callback) {
            // Unlike fetch, this tolerates a null callback. A non-null callback gets an immediate
            // JceError with code -1 and message "notImplemented".
            if (callback != null) {
                callback.onError(new JceError(-1, "notImplemented", new RuntimeException()));
            }
        }
    };

    public static void notImplemented(final String method) {
        String.format(Locale.US, "%s notImplemented", method);
    }
}
