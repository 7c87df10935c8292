package com.dallevex.lizard.sdk;

import android.app.Application;
import android.content.Context;

import com.dallevex.lizard.core.Lizard;
import com.dallevex.lizard.sdk.download.ILZDownloader;
import com.dallevex.lizard.sdk.handler.ILZStatisticHandler;
import com.dallevex.lizard.sdk.handler.LZFetchTemplateURLHandler;
import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.lizard.sdk.manager.LZTplManager;
import com.dallevex.lizard.sdk.view.ILizardStateViewCreator;

import java.util.concurrent.Executor;

/**
 * Lizard SDK 入口：保存 initialize 传入的配置，并把线程、断言、日志交给引擎。
 */
public class LizardSdk {
    private static Application sApplication;
    private static LizardSDKConfig sConfig = new LizardSDKConfig();

    public static void initialize(Context context, LizardSDKConfig config) {
        sApplication = (Application) context.getApplicationContext();
        sConfig = config;
        if (config.logger != null) {
            LizardLog.setLogger(config.logger);
        }
        if (config.threadCenter != null) {
            Lizard.setThreadCenter(config.threadCenter);
        }
        Lizard.setAssertHandler(config.assertHandler);
        Lizard.initialize(sApplication);
        // The template store that every template look-up reads.
        LZTplManager.instance().init(sApplication);
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static ILZStatisticHandler getStatisticHandler() {
        return sConfig.statisticHandler;
    }

    public static ILZDownloader getDownloader() {
        return sConfig.downloader;
    }

    public static Executor getDownloaderExecutor() {
        return sConfig.downloaderExecutor;
    }

    public static LZFetchTemplateURLHandler getUrlFetchHandler() {
        return sConfig.fetchUrlHandler;
    }

    public static ILizardStateViewCreator getErrorViewCreator() {
        return sConfig.errorViewCreator;
    }

    public static ILizardStateViewCreator getLoadingViewCreator() {
        return sConfig.loadingViewCreator;
    }

    public static String getAssetsConfigPath() {
        return sConfig.assetsConfigPath;
    }

    public static String getAssetsBundlePath() {
        return sConfig.assetsBundlePath;
    }

    public static boolean isPerformanceSwitch() {
        return sConfig.performanceSwitch;
    }
}
