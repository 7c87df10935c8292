package ctrip.android.bundle.framework;

import android.app.Application;

import app.core.BundleLoggerConfig;
import app.core.InstrumentationHook;

import ctrip.android.bundle.log.Logger;

/**
 * Stand-in for ctrip's bundle (plugin APK) framework, which no registry serves: this build installs
 * no plugin bundles, so init loads nothing; ConfigLogger sets the framework's log switch and level.
 */
public class BundleCore {
    private static final BundleCore INSTANCE = new BundleCore();

    public static BundleCore getInstance() {
        return INSTANCE;
    }

    public void init(Application application, InstrumentationHook instrumentationHook) {
    }

    public void ConfigLogger(boolean isNeedLog, int level, BundleLoggerConfig.BundleLogLevel loggerFactory) {
        BundleLoggerConfig.enabled = isNeedLog;
        BundleLoggerConfig.minLevel = Logger.LogLevel.getValue(level);
    }
}
