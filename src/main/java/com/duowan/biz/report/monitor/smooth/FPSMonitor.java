/*
 * A process-wide singleton that forwards start, frame-time and stop calls to one shared
 * FpsCollector, and skips each call if the collector is null.
 */
package com.duowan.biz.report.monitor.smooth;

import app.core.FpsCollector;

public class FPSMonitor {

    public interface OnFpsListener {
    }

    public static FPSMonitor instance = new FPSMonitor();
    public FpsCollector monitor = new FpsCollector();

    public static FPSMonitor getInstance() {
        return instance;
    }

    public void stopMonitor() {
        if (monitor != null) {
            monitor.stop();
        }
    }

    public void updateFrameTime(long frameCost) {
        if (monitor != null) {
            monitor.updateFrameTime(frameCost);
        }
    }

    /**
     * Returns the collector's result, or 0 when there is no collector.
     */
    public long startMonitor(String instanceName, String styleName) {
        if (monitor != null) {
            return monitor.start(instanceName, styleName);
        } else {
            return 0;
        }
    }
}
