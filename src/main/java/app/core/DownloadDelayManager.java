/*
 * Decides how long a download should wait before starting, from one shared instance. The
 * low-performance profile wins first. Otherwise dynamic configuration supplies a stream threshold
 * and a delay, and the delay applies only once streamCounter has reached that threshold.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.common.preload.BizType;
import com.duowan.kiwi.common.preload.LowPerformanceConfig;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.delay.IDownloadDelayManager;

public class DownloadDelayManager implements IDownloadDelayManager {
    public long streamCounter = 0;

    /**
     * Nested holder class, so INSTANCE is created the first time getInstance touches it.
     */
    public static class SingletonHolder2 {
        public static final DownloadDelayManager INSTANCE = new DownloadDelayManager();

        public static DownloadDelayManager getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadDelayManager getInstance() {
        return SingletonHolder2.getInstance();
    }

    /**
     * Keeps the log line below from failing on a null download.
     */
    public final String getUrlOrEmpty(NewDownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return "";
        }

        return downloadInfo.getUrl();
    }

    @Override
    public long getDownloadDelayMs(NewDownloadInfo downloadInfo) {
        // The low-performance profile takes priority and bypasses both configuration keys.
        if (LowPerformanceConfig.INSTANCE.isLowPerformance(BizType.DownloadComponent)) {
            return LowPerformanceConfig.INSTANCE.getDownloadDelayMS();
        }

        long enableStreamValue = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_download_delay_enable_stream_value", -1);
        // A negative value, including the -1 default for a missing key, disables the delay.
        if (enableStreamValue < 0) {
            return 0;
        }

        // Example: with threshold 3, a counter of 2 returns 0, while a counter of 3 returns the
        // configured delay, 60000 ms by default.
        if (streamCounter < enableStreamValue) {
            return 0;
        }

        long delayMs = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_download_delay_ms", 60000);
        KLog.info("NetStatsDownloadDelayManager", "url: %s, delay: %s ms", getUrlOrEmpty(downloadInfo), delayMs);
        return delayMs;
    }
}
