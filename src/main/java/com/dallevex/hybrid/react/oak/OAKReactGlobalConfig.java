/*
 * Holds app-wide React settings: the config and bundle paths, the default base module names for
 * regular and ext businesses, whether preload is disabled, and an optional logger. The builder
 * takes the required values in its constructor and only the logger through a setter. build()
 * copies them into a config whose fields are all final.
 */
package com.dallevex.hybrid.react.oak;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;

public class OAKReactGlobalConfig {
    public final String configPath;
    public final String bundlePath;
    public final boolean disablePreload;
    public final String defaultBaseModuleName;
    public final String defaultExtBaseModuleName;
    public final ReactLog.ILogger logger;

    /**
     * Public, unlike the constructor of OAKReactConfig, so a config can also be created straight
     * from a builder. It copies the builder's fields as they are at the time of the call.
     */
    public OAKReactGlobalConfig(Builder builder) {
        this.defaultBaseModuleName = builder.defaultBaseModuleName;
        this.defaultExtBaseModuleName = builder.defaultExtBaseModuleName;
        this.configPath = builder.configPath;
        this.bundlePath = builder.bundlePath;
        this.disablePreload = builder.disablePreload;
        this.logger = builder.logger;
    }

    public static Builder newBuilder(@NonNull String configPath, @NonNull String bundlePath, @NonNull String defaultBaseModuleName, @NonNull String defaultExtBaseModuleName, boolean disablePreload) {
        return new Builder(configPath, bundlePath, defaultBaseModuleName, defaultExtBaseModuleName, disablePreload);
    }

    public static class Builder {
        public final String configPath;
        public final String bundlePath;
        public final String defaultBaseModuleName;
        public final String defaultExtBaseModuleName;
        public final boolean disablePreload;
        /**
         * Null until setReactLogHandler is called, so a config built without it has a null logger.
         */
        public ReactLog.ILogger logger = null;

        public Builder(@NonNull String configPath, @NonNull String bundlePath, @NonNull String defaultBaseModuleName, @NonNull String defaultExtBaseModuleName, boolean disablePreload) {
            this.configPath = configPath;
            this.bundlePath = bundlePath;
            this.defaultBaseModuleName = defaultBaseModuleName;
            this.defaultExtBaseModuleName = defaultExtBaseModuleName;
            this.disablePreload = disablePreload;
        }

        public OAKReactGlobalConfig build() {
            return new OAKReactGlobalConfig(this);
        }

        public Builder setReactLogHandler(@NonNull ReactLog.ILogger logger) {
            this.logger = logger;
            return this;
        }
    }
}
