package com.dallevex.lizard.sdk;

import com.dallevex.lizard.core.ILZThreadCenter;
import com.dallevex.lizard.devtools.ILZAssertHandler;
import com.dallevex.lizard.sdk.download.ILZDownloader;
import com.dallevex.lizard.sdk.handler.ILZStatisticHandler;
import com.dallevex.lizard.sdk.handler.LZFetchTemplateURLHandler;
import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.lizard.sdk.view.ILizardStateViewCreator;

import java.util.concurrent.Executor;

/**
 * LizardSdk.initialize 的配置，由 newBuilder() 构建。
 */
public class LizardSDKConfig {
    ILZThreadCenter threadCenter;
    LZFetchTemplateURLHandler fetchUrlHandler;
    ILZAssertHandler assertHandler;
    ILZStatisticHandler statisticHandler;
    ILizardStateViewCreator errorViewCreator;
    ILizardStateViewCreator loadingViewCreator;
    LizardLog.ILogger logger;
    ILZDownloader downloader;
    Executor downloaderExecutor;
    String assetsConfigPath;
    String assetsBundlePath;
    boolean performanceSwitch;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final LizardSDKConfig mConfig = new LizardSDKConfig();

        public Builder setThreadCenter(ILZThreadCenter threadCenter) {
            mConfig.threadCenter = threadCenter;
            return this;
        }

        public Builder setFetchUrlHandler(LZFetchTemplateURLHandler handler) {
            mConfig.fetchUrlHandler = handler;
            return this;
        }

        public Builder setAssertHandler(ILZAssertHandler handler) {
            mConfig.assertHandler = handler;
            return this;
        }

        public Builder setStatisticHandler(ILZStatisticHandler handler) {
            mConfig.statisticHandler = handler;
            return this;
        }

        public Builder setErrorViewCreator(ILizardStateViewCreator creator) {
            mConfig.errorViewCreator = creator;
            return this;
        }

        public Builder setLoadingViewCreator(ILizardStateViewCreator creator) {
            mConfig.loadingViewCreator = creator;
            return this;
        }

        public Builder setLogger(LizardLog.ILogger logger) {
            mConfig.logger = logger;
            return this;
        }

        public LizardSDKConfig build() {
            return mConfig;
        }
    }
}
