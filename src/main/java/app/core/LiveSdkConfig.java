/*
 * Holds everything a live SDK needs: the Application, providers for login, IM, images, logging,
 * downloads, reporting and app ids, and several flags. Builder creates the instance around an
 * Application, sets fields through chained with* calls, and build returns that same instance.
 * Getters only return fields, and every field is public and mutable, so any holder of the config
 * can change it.
 */
package app.core;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dallevex.mtp.utils.Config;
import com.dallevex.live.audiencesdk.common.im.api.IIMApi;
import com.dallevex.live.audiencesdk.common.report.ILiveSdkReportInfoProvider;
import com.dallevex.live.audiencesdk.common.verify.api.IWbCloudInfoProvider;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.sdk.ILiveSDKLifeCycleListener;
import com.dallevex.live.sdk.appid.ILiveSdkAppIdKeyProvider;
import com.dallevex.live.sdk.download.ILiveSdkDownloader;
import com.dallevex.live.sdk.log.ILiveSDKLogger;
import com.dallevex.live.sdk.login.ILiveSdkLoginApi;
import com.dallevex.live.utils.image.IImageLoader;

import okhttp3.OkHttpClient;

public class LiveSdkConfig {
    public Application application;
    /**
     * initialized, httpClient, downloader, config, lifeCycleListener and testMode have no Builder
     * setter. Only a direct field write sets them; otherwise they keep their null or false
     * defaults.
     */
    public boolean initialized;
    public String appKey;
    public IImageLoader imageLoader;
    public ILiveSdkLoginApi loginApi;
    public ILiveSDKLogger logger;
    public IIMApi imApi;
    public IWbCloudInfoProvider cloudInfoProvider;
    public IActivityLifecycleApi lifecycleApi;
    public boolean ready;
    public ILiveSDKLifeCycleListener lifeCycleListener;
    public OkHttpClient httpClient;
    public ILiveSdkDownloader downloader;
    public Config.IConfig config;
    public String userId;
    public ILiveSdkReportInfoProvider reportInfoProvider;
    public ILiveSdkAppIdKeyProvider appIdKeyProvider;
    public boolean debuggable;
    /**
     * These defaults apply unless overridden: channel is "official", verbose and reportEnabled are
     * true, and testMode is false.
     */
    public String channel = "official";
    public boolean verbose = true;
    public boolean testMode = false;
    public boolean reportEnabled = true;

    public Config.IConfig getConfig() {
        return config;
    }

    public boolean isReady() {
        return ready;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public ILiveSdkReportInfoProvider getReportInfoProvider() {
        return reportInfoProvider;
    }

    public String getUserId() {
        return userId;
    }

    public IWbCloudInfoProvider getCloudInfoProvider() {
        return cloudInfoProvider;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public IActivityLifecycleApi getLifecycleApi() {
        return lifecycleApi;
    }

    public ILiveSdkAppIdKeyProvider getAppIdKeyProvider() {
        return appIdKeyProvider;
    }

    public Application getApplication() {
        return application;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppKey() {
        return appKey;
    }

    public IIMApi getImApi() {
        return imApi;
    }

    public IImageLoader getImageLoader() {
        return imageLoader;
    }

    public ILiveSDKLifeCycleListener getLifeCycleListener() {
        return lifeCycleListener;
    }

    public ILiveSdkDownloader getDownloader() {
        return downloader;
    }

    public ILiveSDKLogger getLogger() {
        return logger;
    }

    public ILiveSdkLoginApi getLoginApi() {
        return loginApi;
    }

    /**
     * The no-arg constructor leaves application null. Builder's constructor is what sets it.
     */
    public LiveSdkConfig() {}

    /**
     * Each with* method writes straight into the config under construction and returns this, so
     * calls can be chained in any order. A later call for the same field wins.
     */
    public static final class Builder {
        public LiveSdkConfig config;

        public Builder(@NonNull Application application) {
            config = new LiveSdkConfig();
            config.application = application;
        }

        /**
         * build returns the builder's own instance, not a copy. Calling a with* method after build
         * still changes the config that was already returned, and calling build twice yields the
         * same object.
         */
        public LiveSdkConfig build() {
            return config;
        }

        public Builder withLifecycleApi(IActivityLifecycleApi api) {
            config.lifecycleApi = api;
            return this;
        }

        public Builder withAppIdKeyProvider(ILiveSdkAppIdKeyProvider appIdKeyProvider) {
            config.appIdKeyProvider = appIdKeyProvider;
            return this;
        }

        /**
         * Passing null replaces the "official" default with null.
         */
        public Builder withChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder withAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder withDebuggable(boolean debuggable) {
            config.debuggable = debuggable;
            return this;
        }

        public Builder withImApi(IIMApi imApi) {
            config.imApi = imApi;
            return this;
        }

        public Builder withImageLoader(IImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder withLogger(ILiveSDKLogger liveSdkLogger) {
            config.logger = liveSdkLogger;
            return this;
        }

        public Builder withLoginApi(ILiveSdkLoginApi loginApi) {
            config.loginApi = loginApi;
            return this;
        }

        public Builder withReportInfoProvider(ILiveSdkReportInfoProvider reportInfoProvider) {
            config.reportInfoProvider = reportInfoProvider;
            return this;
        }

        public Builder withVerbose(boolean verbose) {
            config.verbose = verbose;
            return this;
        }

        public Builder withUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder withReportEnabled(boolean isReportEnabled) {
            config.reportEnabled = isReportEnabled;
            return this;
        }

        public Builder withCloudInfoProvider(IWbCloudInfoProvider cloudInfoProvider) {
            config.cloudInfoProvider = cloudInfoProvider;
            return this;
        }

        /**
         * Sets the flag that isReady reports. Nothing in this class sets it automatically.
         */
        public Builder withReady(boolean ready) {
            config.ready = ready;
            return this;
        }
    }
}
