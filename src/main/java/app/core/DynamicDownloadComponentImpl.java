/*
 * Connects the dynamic-resource download interface to NewDownloadManager. Constructing an instance
 * sizes the thread pool from the CPU count, builds a download configuration and initializes the
 * manager with the application context. Both download methods then hand each item to the manager
 * with that same context.
 */
package app.core;

import android.app.Application;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.services.newdownloadservice.DownloadFrequencyInterceptor;
import com.duowan.kiwi.services.newdownloadservice.KLogLogger;
import com.duowan.kiwi.services.newdownloadservice.OkHttpConnectManager;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.dynamicres.impl.download.IDynamicDownloadComponent;

import java.util.List;

public class DynamicDownloadComponentImpl implements IDynamicDownloadComponent {
    public DynamicDownloadComponentImpl() {
        int processorCount = Runtime.getRuntime().availableProcessors();
        // Core pool is processors minus one, held between 2 and 4: 8 processors give 4, 4 give 3,
        // 2 give 2. The maximum pool is one more.
        int cpuCount = Math.max(
                2,
                Math.min(processorCount - 1, 4));
        Application application = BaseApp.gContext;
        boolean isForeGround = BaseApp.isForeGround();
        DownloadFrequencyInterceptor interceptor = DownloadFrequencyInterceptor.getInstance();
        DownloadConfiguration configuration = new DownloadConfiguration.Builder()
                .setDownloadCorePoolSize(cpuCount)
                .setDownloadMaximumPoolSize(cpuCount + 1)
                .setConnectManagerClass(OkHttpConnectManager.class)
                .setEnableLog(true)
                .setLoggerClass(KLogLogger.class)
                .setDefaultCheckLocalFile(false)
                .setRetryTimes(3)
                .setSendIntentInterval(50L)
                .setMaxIntentOrderSize(50)
                .setMaxOrderFailCount(1)
                .setDownloadDelayManager(DownloadDelayManager.getInstance())
                .setDefaultLocalFileCache(true)
                .setMaxDownloadTaskSize(1000)
                .setTimeoutSeconds(30L, 20L)
                .build();
        // Runs on every construction, so each new instance calls init again.
        NewDownloadManager.init(
                application,
                false,
                isForeGround,
                interceptor,
                configuration);
    }

    @Override
    public void download(NewDownloadInfo download) {
        Application application = BaseApp.gContext;
        NewDownloadManager.download(application, download);
    }

    @Override
    public void download(List<NewDownloadInfo> downloads) {
        // An empty list does nothing; each item goes through the same manager call as the
        // single-item overload.
        for (NewDownloadInfo download : downloads) {
            Application application = BaseApp.gContext;
            NewDownloadManager.download(application, download);
        }
    }
}
