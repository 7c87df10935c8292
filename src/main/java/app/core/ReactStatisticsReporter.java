package app.core;

import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;

/**
 * Writes the React SDK's load, download and FPS statistics to the app log; FPS and smoothness
 * monitoring stay off on the live side.
 */
public class ReactStatisticsReporter implements IReactStatisticsReport {
    private static final String TAG = "ReactStatisticsReporter";

    @Override
    public void report(FPSReportEntry data) {
        if (data != null) {
            L.info(TAG, "fps module=" + data.moduleName + " avgFPS=" + data.avgFPS);
        }
    }

    @Override
    public void report(DownloadReportEntry data) {
        if (data != null) {
            L.info(TAG, "download " + data.toMap());
        }
    }

    @Override
    public void report(@Nullable ReactReportEntry entry) {
        if (entry != null) {
            L.info(TAG, "load " + entry.toMap());
        }
    }

    @Override
    public boolean enableFPSMonitor(String moduleName, HYRNAppBundleConfig config) {
        return false;
    }

    @Override
    public long startSmoothMonitor(String moduleName, String entryName) {
        return 0;
    }

    @Override
    public void stopSmoothMonitor() {
    }

    @Override
    public void stopSmoothMonitor(long instance) {
    }
}
