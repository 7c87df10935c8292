/*
 * Adapts ILiveSdkDownloader to the DownloadApi interface, tracking one DownloadTask per tag in a
 * concurrent map. The public download and downloadZip overloads add a trailing separator to the
 * parent path and use parent path plus file name as the tag. They also fill in default priority
 * 200 and package type 1 before reaching startDownload. startDownload returns an existing task for
 * a known tag, validates the request and reports failures through postFailure and reportFailure.
 * It then registers the task and starts the downloader. Traffic statistics calls go to
 * DownloadReport.
 */
package app.core;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.live.common.api.download.IDownloadTask;
import com.dallevex.live.okgo.okserver.task.ReportData;
import com.dallevex.live.report.DownloadCode;
import com.dallevex.live.report.DownloadReport;
import com.dallevex.live.sdk.download.ILiveSdkDownloadCallback;
import com.dallevex.live.sdk.download.ILiveSdkDownloader;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class LiveDownloadApi implements DownloadApi {
    /**
     * Keyed by tag; startDownload adds entries and getDownloadTask reads them.
     */
    public ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    public final ILiveSdkDownloader downloader;

    public LiveDownloadApi(ILiveSdkDownloader downloader) {
        this.downloader = downloader;
    }

    public final void postFailure(DownloadTask task, DownloadCallback callback, Throwable e, DownloadCode code) {
        // On the main thread the failure is reported at once; from any other thread it is handed
        // to ThreadUtils.runOnMainThread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            reportFailure(task, callback, e, code);
            return;
        }

        ThreadUtils.runOnMainThread(() -> reportFailure(task, callback, e, code));
    }

    public final void reportFailure(DownloadTask task, DownloadCallback callback, Throwable e, DownloadCode code) {
        // Reports the fail statistic first, then calls the callback, then logs; the callback
        // receives the task's file name without the .zip or .temp suffix added later.
        DownloadReport.INSTANCE.reportDownloadFail(task.report, code, task.url, task.priority, task.totalSize, e);
        callback.onFailed(task.url, task.parentPath, task.fileName, e);
        L.info("LiveSdkDownloadApi", "download fail. url:%s, path:%s", task.url, task.parentPath + task.fileName);
    }

    public final boolean validateRequest(String url, String parentPath, String fileName, DownloadTask task, DownloadCallback callback) {
        // Only null or empty strings fail; on failure the callback is invoked and false is
        // returned, and the caller then returns null instead of a task.
        if (StringUtils.isNullOrEmpty(url)) {
            postFailure(task, callback, new IllegalAccessException("url is empty"), DownloadCode.Code.DOWNLOAD_FAIL);
            return false;
        }

        if (StringUtils.isNullOrEmpty(parentPath) || StringUtils.isNullOrEmpty(fileName)) {
            postFailure(task, callback, new IllegalAccessException("path is wrong"), DownloadCode.Code.DOWNLOAD_FAIL);
            return false;
        }

        return true;
    }

    public final DownloadTask startDownload(String tag, String url, String parentPath, String fileName, int priority, boolean unZip, int packageType, String function, DownloadCallback callback) {
        L.info("LiveSdkDownloadApi", "downloadInner called with: id:%s, url:%s, parentPath:%s, fileName:%s, priority:%d, isZip:%b, useDir:%d, func:%s", tag, url, parentPath, fileName, priority, unZip, packageType, function);

        // Returns the queued task for a known tag without revalidating or restarting it.
        if (MapUtils2.get(tasks, tag, null) != null) {
            L.warn("LiveSdkDownloadApi", "downloadInner id:%s already in the download queue", tag);
            return MapUtils2.get(tasks, tag, null);
        }

        ReportData report = new ReportData();
        report.queueTime = System.currentTimeMillis();
        report.function = function;
        // The task keeps the file name as given, before the suffixes below; packageType and
        // function reach the constructor, but only the report keeps the function.
        DownloadTask task = new DownloadTask(tag, url, parentPath, fileName, priority, packageType, function, report);
        task.bindDownloader(downloader);

        // Validation runs after the task is built so the failure report can carry its url, path
        // and report data.
        if (!validateRequest(url, parentPath, fileName, task, callback)) {
            return null;
        }
        // For example, downloadZip with pkg hands the downloader pkg.zip.temp, while a name
        // already ending in .zip gets only .temp.
        if (unZip && !fileName.endsWith(".zip")) {
            fileName += ".zip";
        }
        // The file is written under a temporary name while downloading
        fileName += ".temp";

        // The task is stored before the downloader is started, and only one caller per tag gets to start it.
        DownloadTask existing = tasks.putIfAbsent(tag, task);
        if (existing != null) {
            L.warn("LiveSdkDownloadApi", "downloadInner id:%s already in the download queue", tag);
            return existing;
        }
        // The callback handed to the downloader overrides no methods; the caller's
        // DownloadCallback is used here only for validation failures.
        downloader.startDownload(tag, url, parentPath, fileName, priority, null, new ILiveSdkDownloadCallback() {});

        return task;
    }

    @Override
    public IDownloadTask download(String url, String parentPath, String filename, String function, DownloadCallback callback) {
        return download(url, parentPath, filename, 200, function, callback);
    }

    @Override
    public IDownloadTask downloadZip(String url, String parentPath, String filename, String function, DownloadCallback callback) {
        return downloadZip(url, parentPath, filename, 200, function, callback);
    }

    @Override
    public void endTrafficStatistics(@NonNull String tag) {
        DownloadReport.INSTANCE.endTrafficStatistics(tag);
    }

    @Nullable
    @Override
    public IDownloadTask getDownloadTask(String tag) {
        return MapUtils2.get(tasks, tag, null);
    }

    @Override
    public void startTrafficStatistics(@NonNull String tag) {
        DownloadReport.INSTANCE.startTrafficStatistics(tag);
    }

    @Override
    public void stopDownload(IDownloadTask task) {
        // Tasks of other IDownloadTask types are ignored; cancellation goes by tag.
        if (task instanceof DownloadTask) {
            downloader.cancel(((DownloadTask) task).tag);
        }
    }

    @Override
    public void trafficStatisticsPeriod(@NonNull String tag, long delay) {
        // Ends the statistics for the tag on the main handler after delay milliseconds; nothing
        // here starts them.
        ArkValue.gMainHandler.postDelayed(() -> endTrafficStatistics(tag), delay);
    }

    @Override
    public IDownloadTask download(String url, String parentPath, String filename, int priority,
        String function, DownloadCallback callback) {
        // Adds a trailing separator, so /data/res and a.json give the tag /data/res/a.json.
        if (!parentPath.endsWith(File.separator)) {
            parentPath += File.separator;
        }
        String path = parentPath + filename;
        return startDownload(path, url, parentPath, filename, priority, false, 1, function, callback);
    }

    @Override
    public IDownloadTask downloadZip(String url, String parentPath, String filename, int priority, String function, DownloadCallback callback) {
        return downloadZip(url, parentPath, filename, priority, 1, function, callback);
    }

    @Override
    public IDownloadTask downloadZip(String url, String parentPath, String filename,
        int priority, int packageType, String function, DownloadCallback callback) {
        if (!parentPath.endsWith(File.separator)) {
            parentPath += File.separator;
        }
        String path = parentPath + filename;
        return startDownload(path, url, parentPath, filename, priority, true, packageType, function, callback);
    }

    /**
     * Handle returned to callers; pause and remove act through the bound downloader by tag and do
     * nothing before bindDownloader is called.
     */
    public static class DownloadTask implements IDownloadTask {
        public ILiveSdkDownloader downloader;
        public String tag;
        public ReportData report;
        public String url;
        public String parentPath;
        public String fileName;
        public long totalSize;
        public int priority;

        public DownloadTask(String tag, String url, String parentPath, String fileName, int priority,
            int packageType, String function, @NonNull ReportData report) {
            this.tag = tag;
            this.report = report;
            this.url = url;
            this.parentPath = parentPath;
            this.fileName = fileName;
            this.priority = priority;
        }

        public void bindDownloader(ILiveSdkDownloader downloader) {
            this.downloader = downloader;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public long getTotalSize() {
            return totalSize;
        }

        @Override
        public void pause() {
            if (downloader != null) {
                downloader.pause(tag);
            }
        }

        @Override
        public void remove() {
            if (downloader != null) {
                downloader.cancel(tag);
            }
        }
    }
}
