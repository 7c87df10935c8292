/*
 * Holds the set of handlers the React layer uses for one business. The set is built once through
 * Builder and is fixed afterwards, since every field is final. The builder takes the business name
 * and the isExt flag in its constructor and collects each handler through chained setters or its
 * public fields. build() copies whatever is set at that moment into a new config. Unset handlers
 * stay null, with two kinds of exception. The loading-view and blank-screen handlers start as
 * default instances, and the constructor replaces a missing pre-download or fast-fill handler with
 * a built-in fallback.
 */
package com.dallevex.hybrid.react.oak;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.core.DefaultReactBlankScreenHandler;
import com.dallevex.hybrid.react.core.DefaultReactLoadingViewHandler;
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

import java.util.ArrayList;
import java.util.List;

public class OAKReactConfig {

    /**
     * Taken from newBuilder with no check, so null is stored as given.
     */
    public final String busiName;
    public final boolean isExt;
    /**
     * Only the references are copied, so a handler passed to several builders is the same object
     * in every config built from them.
     */
    public final IReactStatisticsReport mReactStatisticsReport;
    public final IReactExceptionHandler mReactExceptionHandler;
    public final IReactEventRegistry mReactEventRegistry;
    public final IReactModuleRegistry mReactModuleRegistry;
    public final IReactRequestHandler mReactRequestHandler;
    public final IReactModuleFetcher mReactModuleFetcher;
    public final IReactSentryHandler mReactSentryHandler;
    public final IReactEngineHandler mReactEngineHandler;
    public final IReactTurboModulesHandler mReactTurboModulesHandler;
    public final IReactReuseBridgeHandler mReactReuseBridgeHandler;
    public final IReactAdaptivePreloadHandler mReactAdaptivePreloadHandler;
    public final IReactLoadingViewHandler mReactLoadingViewHandler;
    public final IReactBlankScreenHandler mReactBlankScreenHandler;
    /**
     * Never null after construction, because the constructor puts in a fallback when the builder
     * left it unset.
     */
    public final IReactNeedPreDownloadHandler mReactNeedPreDownloadHandler;
    /**
     * Also never null, but its fallback returns a null list from getFastFillBridgeList, so readers
     * must handle null.
     */
    public final IReactFastFillBridgeHandler mReactFastFillBridgeHandler;
    /**
     * Null if setActivityImplementation was never called and the field was not set directly.
     */
    public final Class<? extends Activity> mActivityImplementation;

    /**
     * Same as new Builder(isExt, busiName). Both values stay fixed for the builder's lifetime.
     */
    public static Builder newBuilder(boolean isExt, String busiName) {
        return new Builder(isExt, busiName);
    }

    /**
     * Private, so a config can only come from Builder.build(). A builder can be built more than
     * once, and each call copies its current fields into a separate config.
     */
    private OAKReactConfig(Builder builder) {
        this.isExt = builder.isExt;
        this.busiName = builder.busiName;
        // Copied without checks. A handler set to null on the builder, including the two that
        // start as default instances, ends up null here.
        this.mReactStatisticsReport = builder.mReactStatisticsReport;
        this.mReactExceptionHandler = builder.mReactExceptionHandler;
        this.mReactEventRegistry = builder.mReactEventRegistry;
        this.mReactModuleRegistry = builder.mReactModuleRegistry;
        this.mReactRequestHandler = builder.mReactRequestHandler;
        this.mReactModuleFetcher = builder.mReactModuleFetcher;
        this.mReactSentryHandler = builder.mReactSentryHandler;
        this.mReactEngineHandler = builder.mReactEngineHandler;
        this.mReactTurboModulesHandler = builder.mReactTurboModulesHandler;
        this.mReactReuseBridgeHandler = builder.mReactReuseBridgeHandler;
        this.mReactAdaptivePreloadHandler = builder.mReactAdaptivePreloadHandler;
        this.mReactLoadingViewHandler = builder.mReactLoadingViewHandler;
        this.mReactBlankScreenHandler = builder.mReactBlankScreenHandler;
        // The fallback pre-download handler has empty black and white lists and patch download
        // turned off. Its threshold and global check return 0, and both other checks return false.
        if (builder.mReactNeedPreDownloadHandler == null) {
            mReactNeedPreDownloadHandler = new IReactNeedPreDownloadHandler() {
                @Override
                public List<String> getBlackList() {
                    // Returns a new list on each call, so a caller that adds to it does not change
                    // what later calls return.
                    return new ArrayList<>();
                }

                @Override
                public List<String> getWhiteList() {
                    return new ArrayList<>();
                }

                @Override
                public boolean enableDownloadPatchFile() {
                    return false;
                }

                @Override
                public long getPreDownloadThreshold() {
                    return 0;
                }

                @Override
                public int globalMiniAppPreDownloadCheck() {
                    return 0;
                }

                @Override
                public boolean miniAppPreDownloadCheck() {
                    return false;
                }

                @Override
                public boolean reactPreDownloadCheck() {
                    return false;
                }
            };
        } else {
            mReactNeedPreDownloadHandler = builder.mReactNeedPreDownloadHandler;
        }
        // The fallback fast-fill handler supplies no list at all.
        if (builder.mReactFastFillBridgeHandler == null) {
            mReactFastFillBridgeHandler = new IReactFastFillBridgeHandler() {
                @Override
                public List<String> getFastFillBridgeList() {
                    return null;
                }
            };
        } else {
            mReactFastFillBridgeHandler = builder.mReactFastFillBridgeHandler;
        }
        this.mActivityImplementation = builder.mActivityImplementation;
    }

    /**
     * Mutable staging area for a config. Setters return this for chaining, and the public
     * non-final fields can also be assigned directly.
     */
    public static class Builder {
        public final String busiName;
        public final boolean isExt;
        public IReactStatisticsReport mReactStatisticsReport;
        public IReactExceptionHandler mReactExceptionHandler;
        public IReactEventRegistry mReactEventRegistry;
        public IReactModuleRegistry mReactModuleRegistry;
        public IReactRequestHandler mReactRequestHandler;
        public IReactModuleFetcher mReactModuleFetcher;
        public IReactSentryHandler mReactSentryHandler;
        public IReactEngineHandler mReactEngineHandler;
        public IReactTurboModulesHandler mReactTurboModulesHandler;
        public IReactReuseBridgeHandler mReactReuseBridgeHandler;
        public IReactAdaptivePreloadHandler mReactAdaptivePreloadHandler;
        /**
         * Starts as a default instance. Only an explicit null, through the setter or a direct
         * assignment, removes it.
         */
        public IReactLoadingViewHandler mReactLoadingViewHandler = new DefaultReactLoadingViewHandler();
        public IReactBlankScreenHandler mReactBlankScreenHandler = new DefaultReactBlankScreenHandler();
        /**
         * Left null here. A null value is replaced by the fallback only in the config constructor,
         * not in the builder.
         */
        public IReactNeedPreDownloadHandler mReactNeedPreDownloadHandler;
        public IReactFastFillBridgeHandler mReactFastFillBridgeHandler;
        public Class<? extends Activity> mActivityImplementation;

        public Builder(boolean isExt, String busiName) {
            this.isExt = isExt;
            this.busiName = busiName;
        }

        /**
         * Each call creates a new config. Changing the builder afterwards leaves configs already
         * built unchanged, though they share the same handler objects.
         */
        public OAKReactConfig build() {
            return new OAKReactConfig(this);
        }

        public Builder setActivityImplementation(@NonNull Class<? extends Activity> activityImplementation) {
            this.mActivityImplementation = activityImplementation;
            return this;
        }

        public Builder setReactAdaptivePreloadHandler(IReactAdaptivePreloadHandler reactAdaptivePreloadHandler) {
            mReactAdaptivePreloadHandler = reactAdaptivePreloadHandler;
            return this;
        }

        /**
         * Passing null here replaces the default blank-screen handler with null in the built
         * config.
         */
        public Builder setReactBlankScreenHandler(IReactBlankScreenHandler reactBlankScreenHandler) {
            mReactBlankScreenHandler = reactBlankScreenHandler;
            return this;
        }

        public Builder setReactEngineHandler(@NonNull IReactEngineHandler reactEngineHandler) {
            this.mReactEngineHandler = reactEngineHandler;
            return this;
        }

        public Builder setReactEventRegistry(@NonNull IReactEventRegistry reactEventRegistry) {
            this.mReactEventRegistry = reactEventRegistry;
            return this;
        }

        public Builder setReactExceptionHandler(@NonNull IReactExceptionHandler reactExceptionHandler) {
            this.mReactExceptionHandler = reactExceptionHandler;
            return this;
        }

        /**
         * Passing null gives the fallback handler at build time, because the config constructor
         * checks for null.
         */
        public Builder setReactFastFillBridgeHandler(IReactFastFillBridgeHandler reactFastFillBridgeHandler) {
            this.mReactFastFillBridgeHandler = reactFastFillBridgeHandler;
            return this;
        }

        public Builder setReactLoadingViewHandler(IReactLoadingViewHandler reactLoadingViewHandler) {
            mReactLoadingViewHandler = reactLoadingViewHandler;
            return this;
        }

        public Builder setReactModuleFetcher(@NonNull IReactModuleFetcher reactModuleFetcher) {
            this.mReactModuleFetcher = reactModuleFetcher;
            return this;
        }

        public Builder setReactModuleRegistry(@NonNull IReactModuleRegistry reactModuleRegistry) {
            this.mReactModuleRegistry = reactModuleRegistry;
            return this;
        }

        /**
         * Passing null gives the fallback handler at build time, because the config constructor
         * checks for null.
         */
        public Builder setReactNeedPreDownloadHandler(IReactNeedPreDownloadHandler reactNeedPreDownloadHandler) {
            mReactNeedPreDownloadHandler = reactNeedPreDownloadHandler;
            return this;
        }

        public Builder setReactRequestHandler(@NonNull IReactRequestHandler reactRequestHandler) {
            this.mReactRequestHandler = reactRequestHandler;
            return this;
        }

        public Builder setReactReuseBridgeHandler(@NonNull IReactReuseBridgeHandler reactReuseBridgeHandler) {
            this.mReactReuseBridgeHandler = reactReuseBridgeHandler;
            return this;
        }

        public Builder setReactSentryHandler(@NonNull IReactSentryHandler reactSentryHandler) {
            this.mReactSentryHandler = reactSentryHandler;
            return this;
        }

        public Builder setReactStatisticsReport(@NonNull IReactStatisticsReport reactStatisticsReport) {
            this.mReactStatisticsReport = reactStatisticsReport;
            return this;
        }

        public Builder setReactTurboModulesHandler(@NonNull IReactTurboModulesHandler reactTurboModulesHandler) {
            this.mReactTurboModulesHandler = reactTurboModulesHandler;
            return this;
        }
    }
}
