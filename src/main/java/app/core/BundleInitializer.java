package app.core;

import android.app.Application;

import ctrip.android.bundle.framework.BundleCore;

public class BundleInitializer {
    // 初始化Bundle框架
    public static void initBundle(Application context, BundleLoggerConfig.BundleLogLevel logLevel, InstrumentationHook instrumentationHook) {
        // Failures in init are swallowed, and the logger is configured even when init threw.
        try {
            BundleCore.getInstance().init(context, instrumentationHook);
        } catch (Throwable e) {
        }

        // 配置bundle框架日志
        BundleCore.getInstance().ConfigLogger(true, 1, logLevel);

        // 初始化插件（split）安装管理
        PluginInstallManager.getInstance().initPlugin(context);
    }
}
