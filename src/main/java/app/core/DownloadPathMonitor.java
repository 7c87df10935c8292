package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.monitor.IDownloadPathMonitor;
import com.dallevex.downloadmanager.monitor.MonitorExtraData;

/**
 * Reports each event on a download's path to the monitor center, flagged as timed out once the
 * download has taken longer than reportTimeOut ms. Events from the download service arrive on the
 * handler of getMonitorConfig, a thread of its own.
 */
public class DownloadPathMonitor implements IDownloadPathMonitor {
    public final long reportTimeOut;
    public final Handler handler;

    public DownloadPathMonitor(long reportTimeOut) {
        this.reportTimeOut = reportTimeOut;
        HandlerThread thread = new HandlerThread("DownloadPathMonitor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Handler getMonitorConfig() {
        return handler;
    }

    @Override
    public void reportEvent(int event, NewDownloadInfo downloadInfo, MonitorExtraData extraData) {
        DownloadReportParam2 param = new DownloadReportParam2();
        param.event = event;
        if (downloadInfo != null) {
            param.not_null_id = downloadInfo.getNonNullId();
            param.url = downloadInfo.getUrl();
            param.priority = downloadInfo.getPriority();
        }
        if (extraData != null) {
            param.cost_time = extraData.costTimeMs;
            param.task_order = extraData.taskOrder;
            param.task_has_interrupted = extraData.taskHasInterrupted;
            param.task_retry_times = extraData.taskRetryTimes;
            param.bind_times = extraData.serviceBindTimes;
            param.order_size = extraData.orderSize;
            param.report_time_out = extraData.costTimeMs > reportTimeOut;
        }
        ServiceCenter2.getService(IMonitorCenter.class).reportNewDownloadPath(param);
    }
}
