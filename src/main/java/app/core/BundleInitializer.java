package app.core;

import android.app.Application;
import android.util.Log;

import ctrip.android.bundle.framework.BundleCore;

public class BundleInitializer {
    // 初始化Bundle框架
    public static void initBundle(Application context, BundleLoggerConfig.BundleLogLevel logLevel, InstrumentationHook instrumentationHook) {
        // Failures in init are logged, and the bundle logger is configured only when init
        // succeeded. The split install manager does not depend on the framework and is always set up.
        try {
            BundleCore.getInstance().init(context, instrumentationHook);

            // 配置bundle框架日志
            BundleCore.getInstance().ConfigLogger(true, 1, logLevel);
        } catch (Throwable e) {
            Log.e("BundleInitializer", "Bundle framework init failed", e);
        }

        // 初始化插件（split）安装管理
        PluginInstallManager.getInstance().initPlugin(context);
    }
}
