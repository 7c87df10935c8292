/*
 * A process-wide reporter, reached through a nested static holder, that forwards download events
 * with their elapsed time to a single monitor.
 */
package app.core;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.monitor.IDownloadPathMonitor;
import com.dallevex.downloadmanager.monitor.MonitorExtraData;

public class DownloadPathReporter {

    /**
     * Volatile so that report calls on other threads see the monitor set under the lock. It stays
     * null until setMonitor receives a non-null callback.
     */
    public volatile IDownloadPathMonitor monitor;

    public DownloadPathReporter() {}

    public static DownloadPathReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The first non-null callback wins. Later calls log and return without replacing it, and a
     * null callback is ignored.
     */
    public synchronized void setMonitor(IDownloadPathMonitor callback) {
        if (this.monitor != null) {
            DownloadLog.info("DownloadPathMonitorReporter", "callback is not null, just return !!!");
            return;
        }
        if (callback != null) {
            this.monitor = callback;
        }
    }

    public void report(int eventType, NewDownloadInfo info) {
        reportWithData(eventType, info, new MonitorExtraData());
    }

    public void reportWithData(int eventType, NewDownloadInfo info, MonitorExtraData extraData) {
        // Elapsed time since the download's start time, or -1 when info is null. Without a monitor
        // the event is dropped.
        extraData.costTimeMs = info != null ? (System.currentTimeMillis() - info.downloadStartTime) : -1L;
        if (this.monitor != null) {
            this.monitor.reportEvent(eventType, info, extraData);
        }
    }

    public static class SingletonHolder {
        public static final DownloadPathReporter INSTANCE = new DownloadPathReporter();

        public static DownloadPathReporter getInstance() {
            return INSTANCE;
        }
    }
}
