/*
 * Drives one file download over a list of candidate URLs, from connecting through completion.
 * start schedules a PrepareTaskImpl. Its onPrepareResult callback splits the file into range
 * tasks, reusing database records when present, or creates a single task. Every task callback
 * funnels into dispatchTerminalState, which acts only after all tasks have stopped. The paused,
 * canceled and urlFailed flags choose the outcome, and the numeric state keeps each terminal event
 * from being reported twice. A URL failure drops the current URL and reconnects with the next one,
 * while success verifies the file, optionally unzips it and records it in the cache.
 */
package app.core;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dallevex.downloadmanager.DownloadException;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.aidl.IDownloadDelayManagerAIDL;
import com.dallevex.downloadmanager.architecture.DownloadResponse;
import com.dallevex.downloadmanager.architecture.DownloadTask;
import com.dallevex.downloadmanager.architecture.Downloader;
import com.dallevex.downloadmanager.architecture.PrepareTask;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.config.DownloadThreadCountAdapter;
import com.dallevex.downloadmanager.core.PriorityTask;
import com.dallevex.downloadmanager.db.CacheInfo;
import com.dallevex.downloadmanager.db.DataBaseManager;
import com.dallevex.downloadmanager.monitor.MonitorExtraData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DownloaderImpl implements Downloader, PrepareTask.OnPrepareListener, DownloadTask.OnDownloadListener {

    private static final String TAG = "DownloaderImpl";

    public final NewDownloadInfo info;

    /**
     * Key for the per-range records in dbManager, used both when reading them back and when
     * deleting them.
     */
    public final String taskId;

    public final DownloadThreadCountAdapter threadCountAdapter;

    public final DownloadResponse response;

    public final PriorityExecutorWrapper scheduler;

    public final DataBaseManager dbManager;

    public final int threadCount;

    public final int speedLimit;

    public final DownloadConfiguration configuration;

    public final OnDownloaderDestroyedListener destroyListener;

    /**
     * Set by startConnectTask and cleared in onPrepareResult, so getTaskList, cancel and pause
     * reach it only while a connection is pending.
     */
    public PrepareTaskImpl connectTask;

    /**
     * Created empty in initUrls and refilled by createTasks. It is never null after construction,
     * which cancel, pause and allTasksStopped rely on.
     */
    public List<RangeDownloadTask> downloadTasks;

    public DownloadTask2 fileInfo;

    /**
     * Final URL reported by the connect step; when non-empty it replaces getCurrentUrl in new
     * range records.
     */
    public String redirectUrl = "";

    public boolean useCdnUrl = false;

    public long startTime = 0;
    public long downloadStartTime = 0;

    /**
     * Set by onError and read by dispatchTerminalState; it is reset when the download switches to
     * a backup URL.
     */
    public boolean urlFailed = false;

    public DownloadException lastException = null;

    public boolean canceled = false;

    public boolean paused = false;

    /**
     * Highest progress value seen so far; onProgress forwards only values above it.
     */
    public long downloadedBytes = 0;

    /**
     * Never reset, so response.onConnecting fires at most once, even when the connection restarts
     * on a backup URL.
     */
    public boolean alreadyConnecting = false;

    /**
     * Never reset, so the first connect result is the only one forwarded to response.onProgress.
     */
    public boolean connectedCallbackSent = false;

    /**
     * Set to -101 by start, -102 by onConnecting, -103 and -104 by the connect and progress
     * callbacks, and -105 on success. Values -106, -107 and -108 mark the pause, cancel and
     * failure paths.
     */
    public int state;

    /**
     * Largest tryCount any callback has reported; it goes into the result bundle and into errors
     * raised during success handling.
     */
    public int insideRetryCount = 0;

    /**
     * Candidate URLs in try order; index 0 is the current URL and removeCurrentUrl drops it.
     */
    public final List<String> urlList = new ArrayList<>();

    public final IDownloadDelayManagerAIDL delayManager;

    public DownloaderImpl(NewDownloadInfo info, DownloadResponse response,
                          PriorityExecutorWrapper scheduler,
                          DataBaseManager dataBaseManager,
                          String taskId,
                          int threadCount,
                          DownloadThreadCountAdapter threadCountAdapter,
                          OnDownloaderDestroyedListener listener,
                          int speedLimit,
                          IDownloadDelayManagerAIDL delayManager,
                          DownloadConfiguration downloadConfiguration) {
        this.info = info;
        this.response = response;
        this.scheduler = scheduler;
        this.dbManager = dataBaseManager;
        this.taskId = taskId;
        this.threadCount = threadCount;
        this.threadCountAdapter = threadCountAdapter;
        this.destroyListener = listener;
        this.speedLimit = speedLimit;
        this.delayManager = delayManager;
        this.configuration = downloadConfiguration;
        // Must run here because it builds fileInfo, downloadTasks and urlList, which every other
        // method reads.
        initUrls();
    }

    /**
     * 获取保存在数据库的指定的Task对应的 ChannelInfo
     */
    private List<ChannelInfo> getMultiThreadInfoList(long fileLength) {
        // Existing records mean a resumed download. They are returned as stored, with their saved
        // offsets, and the thread-count adapter is not consulted.
        List<ChannelInfo> threadInfoList = dbManager.getThreadInfoList(taskId);
        // 如果没有下载记录，计算下载线程的数量
        if (threadInfoList.isEmpty()) {
            int downloadThreadCount = threadCountAdapter.getDownloadThreadCount(fileLength, threadCount);
            // Avoid 0 count
            downloadThreadCount = Math.max(1, downloadThreadCount);
            LogUtil3.debug(TAG, "url " + info.getUrl() + " download thread count " + downloadThreadCount);
            // Example: length 1000 split three ways gives w 333 and ranges 0-332, 333-665 and
            // 666-1000. The last range ends at fileLength itself, so the remainder of the integer
            // division is not lost.
            for (int i = 0; i < downloadThreadCount; i++) {
                long w = fileLength / downloadThreadCount;
                long start = w * i;
                long end;
                if (i == downloadThreadCount - 1) {
                    end = fileLength;
                } else {
                    end = start + w - 1;
                }
                ChannelInfo threadInfo;
                // A redirect found by the connect step takes precedence over the list URL.
                if (redirectUrl != null && !redirectUrl.isEmpty()) {
                    threadInfo = new ChannelInfo(i, taskId, redirectUrl, start, end, 0, fileLength, info.getTempFilePath());
                } else {
                    threadInfo = new ChannelInfo(i, taskId, getCurrentUrl(), start, end, 0, fileLength, info.getTempFilePath());
                }
                threadInfoList.add(threadInfo);
                // Each new record is persisted right away, so a later run finds it and resumes.
                saveThreadInfo(threadInfo);
            }
        }
        return threadInfoList;
    }

    /**
     * Runs before every terminal response callback and lets the owner drop this downloader through
     * onDestroyed. The download cost is measured from the first progress callback.
     */
    public void reportCostAndFinish() {
        DownloadPathReporter.getInstance().report(27, info);
        LogUtil3.debugf(TAG, "url %s download cost time ms %s", info.getUrl(), String.valueOf(System.currentTimeMillis() - downloadStartTime));
        LogUtil3.debugf(TAG, "url %s total cost time ms %s", info.getUrl(), String.valueOf(System.currentTimeMillis() - startTime));
        destroyListener.onDestroyed(taskId, this);
    }

    /**
     * Returns an empty string on success and a message otherwise; handleDownloadSuccess turns a
     * non-empty result into an error.
     */
    public final String renameTempFile() {
        File from = new File(fileInfo.getFile(), fileInfo.getFileName());
        File to = new File(fileInfo.getFile(), fileInfo.getUrl());

        if (!from.exists()) {
            return "rename file fail: temp file not exist !!!";
        }

        // An existing target is deleted first so the rename does not collide with an older copy.
        if (to.exists()) {
            boolean deleted = to.delete();
            LogUtil3.infof(TAG, "target file exist, just delete it, result: %s", deleted);
        }

        //重命名文件
        if (!from.renameTo(to)) {
            return "rename file fail: rename to fail !!!";
        }
        return "";
    }

    /**
     * Synchronized so task callbacks are evaluated one at a time. It returns early until every
     * download task has stopped, so only the last callback decides the outcome. Checks run in the
     * order paused, canceled, URL failure, then success.
     */
    public final synchronized void dispatchTerminalState(boolean fromCache, int tryCount) {
        insideRetryCount = Math.max(insideRetryCount, tryCount);
        if (!allTasksStopped()) {
            return;
        }

        // Written before any branch, so every path, including a retry on the next URL, carries the
        // current values.
        info.getResultBundle().putBoolean("useCdnUrl", useCdnUrl);
        info.getResultBundle().putInt("insideRetryCount", insideRetryCount);
        info.getResultBundle().putString("currentUrl", getCurrentUrl());

        // paused
        if (paused) {
            // setStateIfChanged returns false when the state is already -106, which stops a
            // repeated pause from being reported again.
            if (!setStateIfChanged(-106)) {
                return;
            }
            DownloadPathReporter.getInstance().report(26, info);
            reportCostAndFinish();
            response.onDownloadPaused();
            return;
        }

        // canceled
        if (canceled) {
            if (!setStateIfChanged(-107)) {
                return;
            }
            DownloadPathReporter.getInstance().report(25, info);
            // Cancel discards the partial file and range records, while pause keeps both so the
            // download can resume.
            deleteTempFile();
            deleteDownloadRecord();
            reportCostAndFinish();
            response.onDownloadCanceled();
            return;
        }

        if (urlFailed) {
            if (!this.hasBackupUrl()) {
                if (!setStateIfChanged(-108)) {
                    return;
                }
                DownloadPathReporter.getInstance().report(24, info);
                // Partial data survives a final failure unless the download info asks for cleanup.
                if (info.isCleanFileWhenFail()) {
                    deleteTempFile();
                    deleteDownloadRecord();
                }
                reportCostAndFinish();
                response.onDownloadFailed(lastException != null ? lastException : DownloadException.UNKNOWN_EXCEPTION);
            } else {
                // With another URL left, the failure is reported only for this URL and the flags
                // are reset for a fresh attempt. Example: a list [cdn, url] that fails on cdn
                // continues with url; a second failure leaves one entry, so hasBackupUrl is false
                // and the download fails.
                response.onUrlDownloadFailed(getCurrentUrl(), lastException != null ? lastException : DownloadException.UNKNOWN_EXCEPTION);
                removeCurrentUrl();
                urlFailed = false; //需要从新拼上状态
                lastException = null;
                //尝试下一个url
                LogUtil3.debug(TAG, "url download fail, retry next url !!!");
                startConnectTask(getCurrentUrl());
            }
        } else { // download finish
            handleDownloadSuccess(fromCache);
        }
    }

    /**
     * Returns false when the state already equals newState, so callers can skip a terminal event
     * that was already handled.
     */
    public final boolean setStateIfChanged(int newState) {
        if (state == newState) {
            return false;
        }
        state = newState;
        return true;
    }

    /**
     * Finishes this downloader and records -106, the value dispatchTerminalState uses for a pause,
     * then calls response.onDownloadStarted.
     */
    @Override
    public void onPrepared() {
        LogUtil3.debug(TAG, "DownloaderImpl onConnectPaused");
        reportCostAndFinish();
        state = -106;
        response.onDownloadStarted();
    }

    /**
     * Finishes this downloader with -107, the value used for cancel, then calls
     * response.onDownloadCompleted.
     */
    @Override
    public void onPrepareStarted() {
        LogUtil3.debug(TAG, "DownloaderImpl onConnectCanceled");
        reportCostAndFinish();
        state = -107;
        response.onDownloadCompleted();
    }

    /**
     * Sets the canceled flag and lets dispatchTerminalState settle once all tasks have stopped.
     */
    @Override
    public void onRetry(int tryCount) {
        canceled = true;
        dispatchTerminalState(false, tryCount);
    }

    /**
     * Only forwards the request to the tasks; the canceled flag is set in onRetry, not here.
     */
    @Override
    public void cancel() {
        PrepareTaskImpl connectTask = this.connectTask;
        if (connectTask != null) {
            connectTask.cancel();
        }
        for (DownloadTask task : downloadTasks) {
            task.cancel();
        }
    }

    @Override
    public void onLengthKnown(long totallength) {
        LogUtil3.debugf(TAG, "onDownloadDelay delayMs: %s, url: %s", totallength, info.getUrl());
        response.onBytesReceived(totallength);
    }

    /**
     * The rate is the percentage of finished over totalTime; for example, 250 of 1000 gives 25.0.
     * A totalTime of 0 yields an infinite or NaN float rather than an exception. Repeated or lower
     * values are never forwarded.
     */
    @Override
    public void onProgress(long finished, long totalTime) {
        if (downloadStartTime == 0) {
            downloadStartTime = System.currentTimeMillis();
        }
        state = -104;
        float rate = 100.0f * finished / totalTime;
        if (finished > downloadedBytes) {
            downloadedBytes = finished;
            response.onSpeedUpdated(finished, totalTime, rate);
        }
    }

    /**
     * A null exception keeps the previous one; if none was ever set, dispatchTerminalState falls
     * back to UNKNOWN_EXCEPTION.
     */
    @Override
    public void onError(DownloadException exception, int tryCount) {
        urlFailed = true;
        if (exception != null) {
            lastException = exception;
        }
        dispatchTerminalState(false, tryCount);
    }

    @Override
    public void onFinished(boolean fromCache, int tryCount) {
        dispatchTerminalState(fromCache, tryCount);
    }

    @Override
    public NewDownloadInfo getInfo() {
        return info;
    }

    /**
     * Builds a new list on each call, holding the connect task if one is still pending plus all
     * current download tasks.
     */
    @Override
    public List<PriorityTask> getTaskList() {
        List<PriorityTask> taskList = new ArrayList<>();
        PrepareTaskImpl connectTask = this.connectTask;
        if (connectTask != null) {
            taskList.add(connectTask);
        }
        List<RangeDownloadTask> downloadTasks = this.downloadTasks;
        if (downloadTasks != null) {
            taskList.addAll(downloadTasks);
        }
        return taskList;
    }

    /**
     * Ignored after a failure or pause, so a late connect result cannot start tasks. The second
     * argument, not the first, is used as the total size and as the length split among range
     * tasks.
     */
    @Override
    public void onPrepareResult(long length, long finished, boolean accpetRange, String finUrl) {
        //已经fail或者已经pause了 不处理
        if (state == -108 ||
                state == -106) {
            LogUtil3.debug(TAG, "DownloaderImpl onConnected, but already fail or pause !!!");
            return;
        }

        String realUrl = getCurrentUrl();
        if (!StringCompareUtil.isNullOrEmpty(finUrl)) {
            redirectUrl = finUrl;
            info.getResultBundle().putBoolean("redirect", true);
            info.getResultBundle().putString("realUrl", finUrl);
            realUrl = finUrl;
        }

        // True whenever the URL actually used differs from info.getUrl(), such as a CDN URL, a
        // backup URL or a redirect.
        useCdnUrl = !StringCompareUtil.equalsOptionalCase(realUrl, info.getUrl(), false);

        // The connect step is done, so it drops out of getTaskList, cancel and pause.
        connectTask = null;
        LogUtil3.debugf(TAG, "DownloaderImpl onConnected time %s length %s isAcceptRanges %s realUrl %s", length, finished, accpetRange, finUrl);
        if (!connectedCallbackSent) {
            connectedCallbackSent = true;
            state = -103;
            response.onProgress(length, finished, accpetRange);
        }
        fileInfo.setPaused(accpetRange);
        fileInfo.setTotalSize(finished);
        startDownloadTasks(finished, accpetRange);
    }

    @Override
    public void onSizeKnown(long length) {
        LogUtil3.debugf(TAG, "onUseFileCache length: %s, url: %s", length, info.getUrl());
        fileInfo.setTotalSize(length);
        response.onPausedAt(length);
    }

    /**
     * True only for states -101 through -104; every terminal value returns false.
     */
    @Override
    public boolean isRunning() {
        return state == -101 ||
                state == -102 ||
                state == -103 ||
                state == -104;
    }

    /**
     * Sets the paused flag and leaves the final event to dispatchTerminalState.
     */
    @Override
    public void onStateChanged(int triedTimes) {
        paused = true;
        dispatchTerminalState(false, triedTimes);
    }

    /**
     * A missing expected MD5 skips verification; otherwise the renamed file must exist and its MD5
     * must match.
     */
    public final boolean isCacheValid() {
        File downloadFile = new File(fileInfo.getFile(), fileInfo.getUrl());
        return StringCompareUtil.isNullOrEmpty(fileInfo.getMd5()) || isFileMd5Match(downloadFile);
    }

    /**
     * Creates and schedules a fresh connect task for the given URL, both at start and when
     * switching to a backup URL.
     */
    public final void startConnectTask(String urlStr) {
        connectTask = new PrepareTaskImpl(info, this, this, info.getPriority(), scheduler,
                speedLimit, delayManager, configuration, dbManager, urlStr);
        MonitorExtraData data = new MonitorExtraData();
        data.taskOrder = connectTask.order;
        DownloadPathReporter.getInstance().reportWithData(7, info, data);
        this.scheduler.execute(connectTask, true);
    }

    public final void deleteDownloadRecord() {
        dbManager.delete(taskId);
    }

    public final void deleteTempFile() {
        File file = new File(fileInfo.getFile(), fileInfo.getFileName());
        if (file.exists()) {
            boolean success = file.delete();
            LogUtil3.debug(TAG, "delete temp file " + file.getAbsolutePath() + " result " + success);
        }
    }

    /**
     * createTasks replaces the task list first, so the loop schedules only the new tasks.
     */
    public final void startDownloadTasks(long fileLength, boolean acceptRange) {
        createTasks(fileLength, acceptRange);
        for (RangeDownloadTask task : downloadTasks) {
            MonitorExtraData data = new MonitorExtraData();
            data.taskOrder = task.order;
            DownloadPathReporter.getInstance().reportWithData(15, info, data);
            scheduler.execute(task, true);
        }
    }

    /**
     * Handled directly rather than through dispatchTerminalState. A remaining backup URL gets a
     * new connect task; otherwise the download ends with state -108.
     */
    @Override
    public void onConnectFailed(@NonNull DownloadException exception) {
        LogUtil3.debugf(TAG, "DownloaderImpl onConnectFailed %s", Log.getStackTraceString(exception));

        // 有备用url时切换到下一个url
        if (this.hasBackupUrl()) {
            removeCurrentUrl();
            LogUtil3.debug(TAG, "current url connect fail, retry next url !!!");
            startConnectTask(getCurrentUrl());
        } else {
            reportCostAndFinish();
            state = -108;
            response.onConnectFailed(exception);
        }
    }

    /**
     * Ignored after a failure or pause, and only the first call reaches the response.
     */
    @Override
    public void onConnecting() {
        //已经fail或者已经pause了 不处理
        if (state == -108 ||
                state == -106) {
            LogUtil3.debug(TAG, "DownloaderImpl onConnecting, but already fail or pause !!!");
            return;
        }

        if (alreadyConnecting) {
            LogUtil3.debug(TAG, "DownloaderImpl onConnecting, but already alreadyConnecting before !!!");
            return;
        }
        alreadyConnecting = true;
        LogUtil3.debug(TAG, "DownloaderImpl onConnecting");
        state = -102;
        response.onConnecting();
    }

    /**
     * Returns an empty string once every URL has been removed.
     */
    public final String getCurrentUrl() {
        if (urlList.isEmpty()) {
            return "";
        }
        return urlList.get(0);
    }

    /**
     * Like cancel, this only forwards the request; the paused flag is set in onStateChanged.
     */
    @Override
    public void pause() {
        PrepareTaskImpl connectTask = this.connectTask;
        if (connectTask != null) {
            connectTask.pause();
        }
        for (DownloadTask task : downloadTasks) {
            task.pause();
        }
    }

    /**
     * A single range from 0 to length with offset 0, used when range requests are not accepted.
     * The redirect URL is preferred when one exists.
     */
    public final ChannelInfo createSingleTaskInfo(long length) {
        String url = getCurrentUrl();
        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            url = redirectUrl;
        }
        return new ChannelInfo(0, taskId, url, 0, length, 0, length, info.getTempFilePath());
    }

    /**
     * Results from the cache skip renaming, verification and cache insertion. A failure here goes
     * back through onError, which re-enters dispatchTerminalState on the same thread because Java
     * monitors are reentrant, and then either tries the next URL or fails.
     */
    public final void handleDownloadSuccess(boolean fromCache) {
        if (!fromCache) {
            String result = renameTempFile();
            if (!StringCompareUtil.isNullOrEmpty(result)) {
                onError(new DownloadException(-108, -11, result), insideRetryCount);
                return;
            }

            if (!isCacheValid()) {
                onError(new DownloadException(-108, -12, "file md5 failed"), insideRetryCount);
                return;
            }

            // Cache entries are keyed by the expected MD5, or by the URL when no MD5 is given.
            String key = info.getFileMd5();
            if (StringCompareUtil.isNullOrEmpty(key)) {
                key = info.getUrl();
            }

            File downloadFile = new File(fileInfo.getFile(), fileInfo.getUrl());

            if (!fromCache && info.isNeedUnZip()) {
                ZipUtils2.UnzipResult unzipResult = ZipUtils2.unzip(downloadFile, info.getUnZipFolderPath());
                // The archive is removed whether or not extraction succeeded.
                downloadFile.delete();
                if (unzipResult.success) {
                    CacheInfo.JsonInfo json = new CacheInfo.JsonInfo();
                    json.unZipCache = true;
                    json.filePathList = unzipResult.fileNames;
                    // ZipUtils2 fills filePaths with each unzipped file's MD5, not its path.
                    json.md5List = unzipResult.filePaths;

                    dbManager.insertCache(key, info.getUnZipFolderPath(), json.getJson());
                    LogUtil3.infof(TAG, "download success, unzip success, cacheKey: %s", key);
                } else {
                    LogUtil3.infof(TAG, "download success, unzip fail, cacheKey: %s, ignore cache !!!", key);
                    onError(new DownloadException(-108, -4, "unzip fail for: " + unzipResult.message), insideRetryCount);
                    return;
                }
            } else {
                LogUtil3.infof(TAG, "download success, no need to zip, cacheKey: %s, location: %s", key, downloadFile.getAbsolutePath());
                CacheInfo.JsonInfo json = new CacheInfo.JsonInfo();
                json.unZipCache = false;
                json.filePathList = Collections.singletonList(fileInfo.getUrl());
                json.md5List = Collections.singletonList(FileMd5Util.getFileMd5(downloadFile));

                // 这里 path存储的是目录路径 不包含文件名
                dbManager.insertCache(key, fileInfo.getFile().getAbsolutePath(), json.getJson());
            }
        }

        // Cleanup runs for both cached and fresh downloads; the state becomes -105 only after the
        // destroy listener has been notified.
        DownloadPathReporter.getInstance().report(23, info);
        deleteTempFile();
        deleteDownloadRecord();
        reportCostAndFinish();
        state = -105;

        response.onResumed(DownloadEventListener.getTransferSize(info.getNonNullId()));
    }

    /**
     * Requires at least two entries, so a failure never removes the last remaining URL.
     */
    public final boolean hasBackupUrl() {
        return urlList.size() > 1;
    }

    /**
     * Records the start time and begins connecting with the first URL in the list.
     */
    @Override
    public void start(boolean isResumed) {
        startTime = System.currentTimeMillis();
        state = -101;
        response.onStarted(isResumed);
        startConnectTask(getCurrentUrl());
    }

    /**
     * URLs are ordered CDN, primary, backup CDN, backup, with null or empty entries removed. For
     * example, with no CDN URLs the list is [url, backupUrl] and the primary URL is tried first.
     */
    public final void initUrls() {
        fileInfo = new DownloadTask2(info.getDownloadFileName(), info.getTempFileName(),
                info.getFileMd5(), info.getId(), new File(info.getDownloadDirPath()));
        downloadTasks = new LinkedList<>();
        urlList.add(info.getCdnUrl());
        urlList.add(info.getUrl());
        urlList.add(info.getBackupCdnUrl());
        urlList.add(info.getBackupUrl());
        Iterator<String> iterator = urlList.iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();
            if (StringCompareUtil.isNullOrEmpty(url)) {
                iterator.remove();
            }
        }
    }

    /**
     * Clears tasks left from an earlier URL attempt. With range support, the offsets summed over
     * the records give the resumed size; for example, ranges finished at 100 and 50 give 150.
     */
    public final void createTasks(long length, boolean acceptRange) {
        downloadTasks.clear();
        if (acceptRange) {  // 是否支持断点下载
            List<ChannelInfo> downloadInfoList = getMultiThreadInfoList(length);
            // calculate downloaded size
            long finished = 0;
            for (ChannelInfo info : downloadInfoList) {
                finished += info.getOffset();
            }
            fileInfo.setDownloadedSize(finished);

            StringBuilder sb = new StringBuilder();
            sb.append("id ").append(fileInfo.getMimeType()).append(" url ").append(info.getUrl());
            for (ChannelInfo downloadInfo : downloadInfoList) {
                sb.append(" download task #").append(downloadInfo.getCode()).append(" from ").append(downloadInfo.getStartTime()).append(" to ").append(downloadInfo.getEndTime()).append(" finish ").append(downloadInfo.getOffset());
                MultiThreadDownloadTask task = new MultiThreadDownloadTask(fileInfo, downloadInfo, dbManager, this, info.getPriority(), scheduler, speedLimit, info, configuration);
                downloadTasks.add(task);
            }

            LogUtil3.debug(TAG, sb.toString());
        } else {
            ChannelInfo channelInfo = createSingleTaskInfo(length);
            RandomAccessDownloadTask task = new RandomAccessDownloadTask(fileInfo, channelInfo, this, info.getPriority(), scheduler, speedLimit, info, configuration);
            downloadTasks.add(task);
        }
        DownloadEventListener.initTransferSize(info.getNonNullId());
    }

    /**
     * Skips records already stored under the same code and name, so reusing a split never
     * duplicates rows.
     */
    public final void saveThreadInfo(final ChannelInfo threadInfo) {
        if (!dbManager.existsThread(threadInfo.getCode(), threadInfo.getName())) {
            dbManager.insert(threadInfo);
        }
    }

    /**
     * An empty task list counts as stopped, so dispatchTerminalState proceeds at once when no task
     * exists.
     */
    public final boolean allTasksStopped() {
        for (DownloadTask task : downloadTasks) {
            if (!isTaskStopped(task)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null task counts as not stopped, which keeps dispatchTerminalState waiting.
     */
    public final boolean isTaskStopped(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return false;
        }
        return downloadTask.isCanceled() ||
                downloadTask.isComplete() ||
                downloadTask.isFailed() ||
                downloadTask.isPaused();
    }

    public final boolean isFileMd5Match(File download) {
        return download != null && download.exists() &&
                StringCompareUtil.equalsOptionalCase(fileInfo.getMd5(), FileMd5Util.getFileMd5(download), true);
    }

    /**
     * Does nothing when the list is already empty.
     */
    public final void removeCurrentUrl() {
        if (!urlList.isEmpty()) {
            //一次只tryone次
            urlList.remove(0);
        }
    }
}
