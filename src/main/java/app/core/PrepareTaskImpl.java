/*
 * Prepares one download: it either serves the file from a verified local cache or probes the
 * server with a GET to learn size, range support and redirect target, then hands the result to the
 * prepare listener. realRun decides between the two paths. The network path runs connectWithRetry,
 * which retries executeConnection on failures other than cancel or pause and finally routes the
 * failure through handleDownloadException. The volatile state is shared with cancel and pause, and
 * state changes and listener callbacks happen while holding the prepareListener monitor so they do
 * not interleave. Each step is reported by a numeric code to DownloadPathReporter.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.downloadmanager.DownloadException;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.aidl.IDownloadDelayManagerAIDL;
import com.dallevex.downloadmanager.architecture.DownloadTask;
import com.dallevex.downloadmanager.architecture.PrepareTask;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.db.CacheInfo;
import com.dallevex.downloadmanager.db.DataBaseManager;
import com.dallevex.downloadmanager.monitor.MonitorExtraData;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class PrepareTaskImpl extends PriorityRetryTask implements PrepareTask {

    public final NewDownloadInfo downloadInfo;
    /**
     * The address actually requested; the cache key uses downloadInfo.getUrl() instead.
     */
    public final String url;
    /**
     * Set when the task gives up its turn and is re-queued; the next run reports it as
     * taskHasInterrupted.
     */
    public boolean interrupted = false;
    public final PrepareTask.OnPrepareListener prepareListener;
    public final DownloadTask.OnDownloadListener downloadListener;

    /**
     * Written by run, cancel and pause, possibly from different threads, hence volatile;
     * isCanceled and isPaused only compare it with -107 and -106.
     */
    public volatile int state;
    public final IDownloadDelayManagerAIDL delayManager;
    public final DownloadConfiguration configuration;
    public final DataBaseManager dataBaseManager;

    public PrepareTaskImpl(NewDownloadInfo info,
                           PrepareTask.OnPrepareListener prepareListener,
                           DownloadTask.OnDownloadListener downloadListener,
                           int priority,
                           PriorityExecutorWrapper executor,
                           int retryCount,
                           IDownloadDelayManagerAIDL delayManager,
                           DownloadConfiguration configuration,
                           DataBaseManager dataBaseManager,
                           String url) {
        super(priority, executor, retryCount);
        this.downloadInfo = info;
        this.url = url;
        this.prepareListener = prepareListener;
        this.downloadListener = downloadListener;
        this.delayManager = delayManager;
        this.configuration = configuration;
        this.dataBaseManager = dataBaseManager;
    }

    /**
     * Turns a cancel or pause that arrived meanwhile into an exception, using the same codes that
     * shouldRetry refuses to retry and handleDownloadException dispatches.
     */
    private void checkCanceledOrPaused() throws DownloadException {
        if (isCanceled()) {
            throw new DownloadException(-107,
                    -20,
                    "Download cancel!");
        }
        if (isPaused()) {
            throw new DownloadException(-106,
                    -19,
                    "Download paused!");
        }
    }

    private void executeConnection() throws DownloadException {
        //初始化的时候检测
        checkCanceledOrPaused();
        // When the task is marked interrupted, it re-submits itself and returns without any
        // listener call, so the prepare resumes on a later run.
        if (isMarkInterrupted()) {
            recordState(10);
            interrupted = true;
            LogUtil3.debugf("PrepareTaskImpl", "%s is been interrupt", toString());
            //打断后重新加入队列
            executor.execute(this,false);
            return;
        }
        long beginConnectTime = System.currentTimeMillis();
        Map<String, String> header = new HashMap<>();
        if (downloadInfo.isMultiThread()) {
            // Asking for bytes 0- covers the whole file but lets a server that supports ranges
            // answer 206, which is how acceptRange is detected below.
            header.put("Range", "bytes=" + 0 + "-");
        }
        long fileSizeByte;
        String redirectUrl;
        boolean acceptRange;
        int code;
        try {
            Headers.Builder headerBuilder = new Headers.Builder();

            for (Map.Entry<String, String> entry : header.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
            String ua = configuration.getCustomUa();
            if (null != ua && ua.length() > 0) {
                headerBuilder.add("User-Agent", ua);
            }

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.get();
            builder.headers(headerBuilder.build());
            Request request = builder.build();
            try (Response response = HttpClientHolder2.getPlainClient()
                    .newCall(request)
                    .execute()) {
                code = response.code();
                // Only 200 and 206 count as success; any other code, like any exception from the
                // call, becomes a -108 DownloadException in the catch below and so is eligible for
                // retry.
                if (!(code == 200 || code == 206)) {
                    throw new RuntimeException("connect fail with error response code " + code);
                }
                String lengthStr = response.header("Content-Length");
                if (lengthStr == null) {
                    lengthStr = "0";
                }
                String finalUrl = response.request().url().toString();
                // A missing Content-Length becomes 0 and a negative one is clamped to 0; a
                // non-numeric value throws and is wrapped as -108 too.
                fileSizeByte = Math.max(0L, Long.parseLong(lengthStr));
                acceptRange = code == HttpURLConnection.HTTP_PARTIAL;
                // Null when no redirect happened, otherwise the final URL after redirects.
                redirectUrl = TextUtils.equals(url, finalUrl) ? null : finalUrl;
            }
        } catch (Exception throwable) {
            throw new DownloadException(
                    -108,
                    -14,
                    "connect fail throwable " + throwable);
        }
        // Checked again under the lock because cancel or pause may have arrived during the
        // request.
        synchronized (prepareListener) {
            checkCanceledOrPaused();
            state = -103;
        }
        long connectTime = System.currentTimeMillis() - beginConnectTime;
        LogUtil3.infof("PrepareTaskImpl", "url %s connect time ms %d fileSizeByte %d acceptRange %s isMultiThread %s redirectUrl %s",
                url, connectTime, fileSizeByte,
                String.valueOf(acceptRange), downloadInfo.isMultiThread(), redirectUrl);
        recordState(14);
        //save
        saveRetryCount();
        synchronized (prepareListener) {
            checkCanceledOrPaused();
            // Multi-thread download is offered only when the server answered 206, the info asks
            // for it and the size is positive; a 200 with 1048576 bytes gives false even for a
            // multi-thread info.
            prepareListener.onPrepareResult(connectTime, fileSizeByte, acceptRange && downloadInfo.isMultiThread() && fileSizeByte > 0, redirectUrl);
        }
    }

    /**
     * Maps a final failure to a state, a reported code and one listener callback: -107 sets state
     * -107 and calls onPrepareStarted, -106 calls onPrepared, -108 calls onConnectFailed, and any
     * other code throws IllegalArgumentException. The retry count is saved first in every case.
     */
    private void handleDownloadException(@NonNull DownloadException e) {
        DownloadLog.debug("PrepareTaskImpl", "PrepareTaskImpl handleDownloadException DownloadException getErrorCode:" + e.getErrorCode());
        saveRetryCount();
        switch (e.getErrorCode()) {
            case -107:
                synchronized (prepareListener) {
                    recordState(12);
                    state = -107;
                    prepareListener.onPrepareStarted();
                }
                break;
            case -106:
                synchronized (prepareListener) {
                    recordState(13);
                    state = -106;
                    prepareListener.onPrepared();
                }
                break;
            case -108:
                synchronized (prepareListener) {
                    recordState(11);
                    state = -108;
                    prepareListener.onConnectFailed(e);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown state");
        }
    }

    /**
     * 获取有效缓存
     *
     * @return cacheInfo
     */
    public final CacheInfo getValidCache() {
        // 是否使用本地文件缓存
        Boolean localFileCache = downloadInfo.getLocalFileCache();
        // The per-download setting wins when present; only when it is null does the configuration
        // default decide, and either one being false disables the cache.
        if (localFileCache != null) {
            if (!localFileCache) {
                return null;
            }
        } else {
            if (!configuration.isDefaultLocalFileCache()) {
                return null;
            }
        }

        String fileMd5 = downloadInfo.getFileMd5();
        String url = downloadInfo.getUrl();
        // Records are keyed by the expected file MD5, or by the URL when no MD5 is known; realRun
        // uses the same rule when deleting a record.
        String cacheKey = fileMd5;
        if (StringCompareUtil.isNullOrEmpty(cacheKey)) {
            cacheKey = url;
        }
        CacheInfo cacheInfo = dataBaseManager.getCacheInfo(cacheKey);
        if (cacheInfo == null || StringCompareUtil.isNullOrEmpty(cacheInfo.cacheDir)
                || cacheInfo.info == null) {
            return null;
        }
        // 版本中是否开启解压缩
        if (cacheInfo.info.unZipCache != downloadInfo.isNeedUnZip()) {
            // A record made under the other unzip setting is skipped but, unlike the checks below,
            // not deleted.
            LogUtil3.infof("PrepareTaskImpl",
                "url: %s, cacheKey: %s, hit cache fail, unZipCache: %s, isNeedUnZip: %s",
                url, cacheKey, cacheInfo.info.unZipCache, downloadInfo.isNeedUnZip());
            return null;
        }

        List<String> fileNameList = cacheInfo.info.filePathList;
        List<String> md5List = cacheInfo.info.md5List;
        // From here on, every failed check deletes the record, so a broken cache entry is not
        // consulted again.
        if (fileNameList == null || fileNameList.isEmpty()) {
            // 清除缓存记录
            dataBaseManager.deleteCache(cacheKey);
            LogUtil3.infof("PrepareTaskImpl",
                "url: %s, cacheKey: %s, fileNameList is empty, clear record", url, cacheKey);
            return null;
        }
        if (md5List == null || md5List.size() != fileNameList.size()) {
            // 清除缓存记录
            dataBaseManager.deleteCache(cacheKey);
            LogUtil3.infof("PrepareTaskImpl",
                "url: %s, cacheKey: %s, md5List is empty or size invalid, clear record", url,
                cacheKey);
            return null;
        }
        for (int i = 0; i < fileNameList.size() && i < md5List.size(); i++) {
            // 文件是否正常
            String fileName = fileNameList.get(i);
            String md5 = md5List.get(i);
            String filePath = cacheInfo.cacheDir + File.separator + fileName;
            File cacheFile = new File(filePath);
            boolean isFileValid = cacheFile.exists() && cacheFile.isFile();
            if (!isFileValid) {
                // 清除缓存记录
                dataBaseManager.deleteCache(cacheKey);
                LogUtil3.infof("PrepareTaskImpl",
                    "url: %s, cacheKey: %s, file is not exist or not a file, clear record", url,
                    cacheKey);
                return null;
            }
            // 文件的md5与版本中的md5是否相同
            isFileValid = StringCompareUtil.isNullOrEmpty(fileMd5) ||
                    cacheInfo.info.unZipCache ||
                    StringCompareUtil.equalsOptionalCase(fileMd5, FileMd5Util.getFileMd5(cacheFile),
                    false);
            // The expected MD5 above is only enforced when one is given and the record is not an
            // unzip cache; otherwise that check passes.
            if (!isFileValid) {
                // 清除缓存记录
                dataBaseManager.deleteCache(cacheKey);
                LogUtil3.infof("PrepareTaskImpl",
                    "url: %s, cacheKey: %s, file md5 is not valid, clear record", url, cacheKey);
                return null;
            }
            // 文件的md5是否与记录相同，保证校验一致性
            isFileValid = StringCompareUtil.equalsOptionalCase(md5,
                FileMd5Util.getFileMd5(cacheFile), false);
            // Regardless of the check above, every file must also match the MD5 stored with the
            // record.
            if (!isFileValid) {
                // 清除缓存记录
                dataBaseManager.deleteCache(cacheKey);
                LogUtil3.infof("PrepareTaskImpl",
                    "url: %s, cacheKey: %s, cache md5 is not valid, clear record", url, cacheKey);
                return null;
            }
        }
        return cacheInfo;
    }


    /**
     * Marks the task canceled and runs the -107 handling at once on the caller's thread; a
     * connection in progress then stops at its next checkCanceledOrPaused.
     */
    @Override
    public void cancel() {
        state = -107;
        handleDownloadException(new DownloadException(
                -107,
                -20,
                "Download cancel!"));
    }

    /**
     * Retries by calling itself, so each attempt adds a stack frame. A retryable failure
     * increments the count and reports state 9 with it before the next attempt; when shouldRetry
     * or canRetry says no, the last exception goes to handleDownloadException.
     */
    public final void connectWithRetry() {
        try {
            executeConnection();
        } catch (DownloadException downloadException) {
            boolean needRetry = shouldRetry(downloadException);
            if (needRetry && canRetry()) {
                incrementRetry();
                MonitorExtraData extraData = new MonitorExtraData();
                extraData.taskRetryTimes = retryCount;
                reportState(9, extraData);
                LogUtil3.debugf("PrepareTaskImpl", "retry PrepareTaskImpl %s", toString());
                connectWithRetry();
            } else {
                handleDownloadException(downloadException);
            }
        }
    }

    /**
     * 部分异常不重试
     */
    public final boolean shouldRetry(DownloadException downloadException) {
        // A null exception counts as retryable; cancel (-107) and pause (-106) never do.
        return downloadException == null || (downloadException.getErrorCode() != -107 && downloadException.getErrorCode() != -106);
    }

    public final void saveRetryCount() {
        // Stored in the download's result bundle under connectRetryCount, both after a successful
        // probe and on every final failure.
        downloadInfo.getResultBundle().putInt("connectRetryCount", retryCount);
    }

    public final void recordState(int state) {
        MonitorExtraData extraData = new MonitorExtraData();
        reportState(state, extraData);
    }

    public final void reportState(int state, MonitorExtraData extraData) {
        // Every report carries the task's queue order.
        extraData.taskOrder = order;
        DownloadPathReporter.getInstance().reportWithData(state, downloadInfo, extraData);
    }

    @Override
    public boolean isCanceled() {
        return state == -107;
    }

    @Override
    public boolean isPaused() {
        return state == -106;
    }

    /**
     * Like cancel, but with -106, which ends in onPrepared.
     */
    @Override
    public void pause() {
        state = -106;
        handleDownloadException(new DownloadException(
                -106,
                -19,
                "Download paused!"));
    }

    @Override
    public void realRun() {
        CacheInfo cacheInfo = getValidCache();
        // Cache hit: files are copied locally and the download finishes without any network
        // request or delay.
        if (cacheInfo != null) {
            // 直接复制缓存文件
            state = -109;
            LogUtil3.infof("PrepareTaskImpl", "url: %s, use cache file !!!", url);
            boolean copyResult = false;
            // Unzip caches go to the unzip folder under their own names; otherwise each file is
            // copied into the download directory under the download file name.
            File file = new File((downloadInfo.isNeedUnZip() ?
                    downloadInfo.getUnZipFolderPath() : downloadInfo.getDownloadDirPath()));
            if (!file.exists()) {
                file.mkdirs();
            }
            long total = 0;
            // The total size is summed first so progress can be reported against it: files of 300
            // and 700 bytes give progress 0/1000, 300/1000, then 1000/1000.
            for (String fileName : cacheInfo.info.filePathList) {
                File cacheFile = new File(cacheInfo.cacheDir + File.separator + fileName);
                total += cacheFile.length();
            }
            prepareListener.onSizeKnown(total);
            downloadListener.onProgress(0, total);
            long curr = 0;
            for (String fileName : cacheInfo.info.filePathList) {
                File cacheFile = new File(cacheInfo.cacheDir + File.separator + fileName);
                copyResult = FileMd5Util.copyFile(cacheFile, file.getAbsolutePath(), (downloadInfo.isNeedUnZip() ? fileName : downloadInfo.getDownloadFileName()));
                if (!copyResult) {
                    // Copying stops at the first failure, leaving copyResult false.
                    break;
                }
                curr += cacheFile.length();
                downloadListener.onProgress(curr, total);
            }
            if (copyResult) {
                recordState(22);
                state = -105;
                downloadListener.onFinished(true, 0);
            } else {
                // On failure the record is deleted using the same key rule as getValidCache, and
                // the error goes to the download listener as -108.
                String cacheKey = downloadInfo.getFileMd5();
                String url = downloadInfo.getUrl();
                if (StringCompareUtil.isNullOrEmpty(cacheKey)) {
                    cacheKey = url;
                }
                // 清除缓存记录
                dataBaseManager.deleteCache(cacheKey);
                LogUtil3.infof("PrepareTaskImpl",
                    "url: %s, cacheKey: %s, copy file fail, clear record", url, cacheKey);
                recordState(19);
                downloadListener.onError(new DownloadException(-108,
                        -15,
                        "use cache file, copy file fail !!!"), 0);
            }
            return;
        }
        try {
            // A positive delay from the delay manager is announced through onLengthKnown and then
            // slept; any exception here, including an interrupted sleep, is ignored and the
            // connection starts anyway.
            long downloadDelayMs = delayManager.getDownloadDelayMs(downloadInfo);
            if (downloadDelayMs > 0) {
                prepareListener.onLengthKnown(downloadDelayMs);
                Thread.sleep(downloadDelayMs);
            }
        } catch (Exception throwable) {
        }
        MonitorExtraData extraData = new MonitorExtraData();
        extraData.taskHasInterrupted = interrupted;
        reportState(8, extraData);
        // State -102 is set and onConnecting called before the first attempt, after state 8 is
        // reported with whether the task had been re-queued.
        state = -102;
        prepareListener.onConnecting();
        connectWithRetry();
    }

    @NonNull
    @Override
    public String toString() {
        return "PrepareTaskImpl{" +
                "uri='" + url + '\'' +
                ", source=" + downloadInfo.getSource() +
                ", order=" + order +
                ", priority=" + priority +
                ", currentRetryTimes=" + retryCount +
                ", retryTimes=" + maxRetries +
                '}';
    }

    @Override
    public int getWeight() {
        return 1;
    }

    @Override
    public boolean canInterrupted() {
        return true;
    }
}
