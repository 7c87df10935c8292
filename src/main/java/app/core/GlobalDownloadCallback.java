/*
 * Receives lifecycle callbacks from a download manager for one download type, logs each one, and
 * turns starts, completions and failures into monitoring reports. Facts gathered along the way
 * live in three shared concurrent collections: a string map per download (size from onConnected,
 * first progress time from onProgress, continue flag from onStart), a delay per URL from
 * onDownloadDelay, and a set of URLs served from a file cache. onStart clears the two URL-keyed
 * entries, and reportDownload takes all three for a download when it succeeds, finds its file
 * already present, or fails. APK URLs also raise start, complete and break events, and small
 * finished files with a configured suffix are dumped to the log and sent as feedback.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.uploadlog.api.IAutoAnalyzeLogModule;
import com.duowan.biz.LogHelper;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.services.newdownloadservice.DownloadFrequencyInterceptor;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.NewDownloadCallbackEx;
import com.dallevex.mtp.utils.NetworkUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class GlobalDownloadCallback implements NewDownloadCallbackEx {
    /**
     * Keyed by the download object itself, so lookups depend on NewDownloadInfo equality. Each
     * inner HashMap holds strings under size, begin_time and continue_download, and reportDownload
     * removes the whole entry.
     */
    public final Map<NewDownloadInfo, Map<String, String>> downloadExtras = new ConcurrentHashMap();
    /**
     * Latest delay in milliseconds per URL: overwritten by each onDownloadDelay, dropped by
     * onStart and taken once by reportDownload.
     */
    public final Map<String, Long> delayByUrl = new ConcurrentHashMap();
    /**
     * Echoed into every log line and into both report kinds, so each report carries the type this
     * callback was built with.
     */
    public final int downloadType;
    /**
     * URLs whose download was served from a local file cache since their last onStart; the entry
     * is taken once by reportDownload.
     */
    public final Set<String> fileCacheUrls = new CopyOnWriteArraySet();

    public GlobalDownloadCallback(int downloadType) {
        this.downloadType = downloadType;
    }

    /**
     * Gives an empty string for a null download, so log calls never get a null URL from here.
     */
    public final String urlOf(NewDownloadInfo newDownloadInfo) {
        return newDownloadInfo != null ? newDownloadInfo.getUrl() : "";
    }

    // Stores a value for the download only when the key has not been recorded yet.
    public final void putExtraIfAbsent(NewDownloadInfo newDownloadInfo, String key, String value) {
        if (newDownloadInfo != null) {
            Map hashMap;
            // The first value stored for a download creates its inner map, and later calls reuse
            // that map. The first write of each key wins, so begin_time keeps the time of the
            // first onProgress even after many progress updates.
            if (!MapUtils.containsKey(this.downloadExtras, newDownloadInfo, false)) {
                hashMap = new HashMap();
                MapUtils.put(this.downloadExtras, newDownloadInfo, hashMap);
            } else {
                hashMap = MapUtils.get(this.downloadExtras, newDownloadInfo, new HashMap());
            }
            if (!MapUtils.containsKey(hashMap, key, false)) {
                MapUtils.put(hashMap, key, value);
            }
        }
    }

    @Override
    public void onCancel(NewDownloadInfo newDownloadInfo) {
        KLog.info("GlobalNewDownloadCallback", "callback onCancel downloadType %s url %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo));
    }

    @Override
    public void onConnected(NewDownloadInfo newDownloadInfo, long total, boolean isRangeSupport) {
        if (newDownloadInfo == null) {
            KLog.error("GlobalNewDownloadCallback", "info is null, just return !!!");
            return;
        }
        // A total of 0 is stored as -1, the same fallback reportDownload uses when no size was
        // recorded. Because the first stored value wins, a later reconnect with a different total
        // does not replace it.
        if (total == 0) {
            KLog.info("GlobalNewDownloadCallback", "info total is invalid, mark total as -1 !!!");
            total = -1;
        }
        putExtraIfAbsent(newDownloadInfo, "size", String.valueOf(total));
        KLog.info("GlobalNewDownloadCallback", "callback onConnected downloadType %s url %s total %s isRangeSupport %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo), Long.valueOf(total), Boolean.valueOf(isRangeSupport));
    }

    @Override
    public void onConnecting(NewDownloadInfo newDownloadInfo) {
        KLog.info("GlobalNewDownloadCallback", "callback onConnecting downloadType %s url %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo));
    }

    @Override
    public void onDownloadDelay(NewDownloadInfo newDownloadInfo, long delayMs) {
        if (newDownloadInfo != null) {
            MapUtils.put(this.delayByUrl, newDownloadInfo.getUrl(), Long.valueOf(delayMs));
            KLog.info("GlobalNewDownloadCallback", "callback onDownloadDelay downloadType %s url %s delayMs %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo), Long.valueOf(delayMs));
        }
    }

    @Override
    public void onDownloadUseFileCache(NewDownloadInfo newDownloadInfo, long total) {
        if (newDownloadInfo != null) {
            // Marks the URL so the next report sets useLocalFileCache; the total is only logged.
            SafeSetOps.add(this.fileCacheUrls, newDownloadInfo.getUrl());
            KLog.info("GlobalNewDownloadCallback", "callback onDownloadUseFileCache downloadType %s url %s total %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo), Long.valueOf(total));
        }
    }

    @Override
    public void onFailed(NewDownloadInfo newDownloadInfo, String reason) {
        if (newDownloadInfo == null) {
            KLog.error("GlobalNewDownloadCallback", "info is null, just return !!!");
            return;
        }
        String url = newDownloadInfo.getUrl();
        // Only a reason containing UnknownHostException makes the frequency interceptor decrement
        // its count for this URL; any other reason leaves that count unchanged.
        if (reason != null && reason.contains("UnknownHostException")) {
            KLog.info("GlobalNewDownloadCallback", "url: %s, reduceRecordCount by reason: %s", url, reason);
            DownloadFrequencyInterceptor.getInstance().decrementRetryCount(url);
        }
        // Reported with result code -1 and the reason text; an APK URL also gets a break event.
        reportDownload(newDownloadInfo, false, -1, reason, false, 0);
        reportFileEvent(newDownloadInfo, "sys/download/break");
        KLog.info("GlobalNewDownloadCallback", "callback onFailed downloadType %s url %s reason %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo), reason);
    }

    @Override
    public void onFileAlreadyExist(NewDownloadInfo newDownloadInfo, String downloadDirPath, String downloadFileName) {
        if (newDownloadInfo == null) {
            KLog.error("GlobalNewDownloadCallback", "info is null, just return !!!");
            return;
        }
        // A file already on disk is reported as a success with result code 0, fileAlreadyExist set
        // and size 0, followed by the APK complete event.
        reportDownload(newDownloadInfo, true, 0, "success", true, 0);
        reportFileEvent(newDownloadInfo, "sys/download/complete");
        KLog.info("GlobalNewDownloadCallback", "callback onFileAlreadyExist downloadType %s url %s downloadDirPath %s downloadFileName %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo), downloadDirPath, downloadFileName);
    }

    @Override
    public void onPause(NewDownloadInfo newDownloadInfo) {
        if (newDownloadInfo == null) {
            KLog.error("GlobalNewDownloadCallback", "onPause, info is null, just return !!!");
            return;
        }
        String url = newDownloadInfo.getUrl();
        KLog.info("GlobalNewDownloadCallback", "url: %s, reduceRecordCount by onPause", url);
        // Every pause decrements the interceptor's count for the URL, whatever caused the pause.
        DownloadFrequencyInterceptor.getInstance().decrementRetryCount(url);
        KLog.info("GlobalNewDownloadCallback", "callback onPause downloadType %s url %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo));
    }

    @Override
    public void onProgress(NewDownloadInfo newDownloadInfo, long current, long total) {
        if (newDownloadInfo == null) {
            KLog.error("GlobalNewDownloadCallback", "info is null, just return !!!");
            return;
        }
        // Every progress callback tries to store the current time, but only the first one is kept,
        // so reportDownload measures elapsed time from the first progress event rather than from
        // onStart.
        putExtraIfAbsent(newDownloadInfo, "begin_time", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onStart(NewDownloadInfo newDownloadInfo, boolean continueDownload) {
        if (newDownloadInfo == null) {
            KLog.error("GlobalNewDownloadCallback", "info is null, just return !!!");
            return;
        }
        reportFileEvent(newDownloadInfo, "sys/download/start");
        putExtraIfAbsent(newDownloadInfo, "continue_download", String.valueOf(continueDownload));
        DownloadReportParam downloadReportParam = new DownloadReportParam();
        downloadReportParam.source = newDownloadInfo.getSource();
        // An empty or missing source becomes unknown, the same default that reportDownload
        // applies.
        if (TextUtils.isEmpty(downloadReportParam.source)) {
            downloadReportParam.source = "unknown";
        }
        downloadReportParam.continueDownload = continueDownload ? 1 : 0;
        downloadReportParam.url = newDownloadInfo.getUrl();
        downloadReportParam.event = "start";
        downloadReportParam.type = this.downloadType;
        // The retry count comes from the extra bundle and is 0 when the key is absent.
        downloadReportParam.app_retry_count = newDownloadInfo.getExtraBundle().getInt("key_app_retry_count", 0);
        ServiceCenter2.getService(IMonitorCenter.class).reportDownloadEvent(downloadReportParam);
        // Delay and file-cache marks left from an earlier run of the same URL are dropped here, so
        // only those arriving after this start reach the final report.
        MapUtils.remove(this.delayByUrl, newDownloadInfo.getUrl());
        SafeSetOps.remove(this.fileCacheUrls, newDownloadInfo.getUrl());
        KLog.info("GlobalNewDownloadCallback", "callback onStart downloadType %s url %s continueDownload %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo), Boolean.valueOf(continueDownload));
    }

    @Override
    public void onSuccess(NewDownloadInfo newDownloadInfo, String downloadDirPath, String downloadFileName, long size) {
        if (newDownloadInfo == null) {
            KLog.error("GlobalNewDownloadCallback", "info is null, just return !!!");
            return;
        }
        logDownloadFileContent(newDownloadInfo.getUrl(), downloadDirPath, downloadFileName, size);
        reportDownload(newDownloadInfo, true, 0, "success", false, size);
        reportFileEvent(newDownloadInfo, "sys/download/complete");
        KLog.info("GlobalNewDownloadCallback", "callback onSuccess downloadType %s url %s downloadDirPath %s downloadFileName %s size %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo), downloadDirPath, downloadFileName, Long.valueOf(size));
    }

    @Override
    public void onUrlFailed(NewDownloadInfo newDownloadInfo, String url, String reason) {
        if (newDownloadInfo == null) {
            KLog.error("GlobalNewDownloadCallback", "info is null, just return !!!");
            return;
        }
        KLog.info("GlobalNewDownloadCallback", "onUrlFailed, url: %s, reason: %s", url, reason);
        // reportDownload removes this download's extras, delay and cache mark, so a later onFailed
        // or onSuccess for the same download reports without them. Unlike onFailed, this path
        // raises no break event and leaves the interceptor count untouched.
        reportDownload(newDownloadInfo, false, -1, reason, false, 0);
        KLog.info("GlobalNewDownloadCallback", "callback onUrlFailed downloadType %s url %s reason %s", Integer.valueOf(this.downloadType), urlOf(newDownloadInfo), reason);
    }

    /**
     * Builds one rate report for a finished or failed download and removes that download's extras,
     * delay and file-cache mark as it goes, so each is counted in at most one report.
     */
    public final void reportDownload(NewDownloadInfo newDownloadInfo, boolean success, int resultCode, String resultMessage, boolean fileAlreadyExist, long size) {
        if (newDownloadInfo != null) {
            Map map = (Map) MapUtils.remove(this.downloadExtras, newDownloadInfo);
            long beginTime = map != null ? ParseUtil2.parseLong(MapUtils.get(map, "begin_time", "0"), 0) : 0;
            // Elapsed time is now minus begin_time, or 0 if no progress was seen; for example,
            // begin_time 1000 and a current time of 4500 give 3500.
            long currentTimeMillis = beginTime == 0 ? 0 : System.currentTimeMillis() - beginTime;
            long costTime = (long) newDownloadInfo.getResultBundle().getInt("cost_time", 0);
            DownloadRateReportParam rateParam = new DownloadRateReportParam();
            // A positive cost_time from the result bundle takes precedence: with cost_time 2000
            // the report uses 2000 instead of the 3500 above.
            rateParam.costTime = costTime > 0 ? costTime : currentTimeMillis;
            rateParam.url = newDownloadInfo.getCurrentUrl();
            int continueDownload = 0;
            rateParam.success = !success ? 1 : 0;
            rateParam.retcode = resultCode;
            // Non-positive sizes become 0; positive sizes are narrowed to int for the report
            // field.
            rateParam.size = size > 0 ? (int) size : 0;
            long totalSize = -1;
            if (map != null) {
                // Falls back to -1 when no size was recorded or the stored text does not parse.
                totalSize = ParseUtil2.parseLong(MapUtils.get(map, "size", "-1"), -1);
            }
            rateParam.contentLength = totalSize;
            rateParam.reason = resultMessage;
            rateParam.type = this.downloadType;
            rateParam.fileAlreadyExist = fileAlreadyExist ? 1 : 0;
            rateParam.source = newDownloadInfo.getSource();
            if (TextUtils.isEmpty(rateParam.source)) {
                rateParam.source = "unknown";
                KLog.info("GlobalNewDownloadCallback", "url : %s, source is unknown", newDownloadInfo.getUrl());
            }
            if (map != null) {
                // Boolean.parseBoolean gives false for the empty default, so continueDownload
                // stays 0 unless onStart stored true.
                if (Boolean.parseBoolean(MapUtils.get(map, "continue_download", ""))) {
                    continueDownload = 1;
                }
            }
            rateParam.continueDownload = continueDownload;
            rateParam.appRetryCount = newDownloadInfo.getExtraBundle().getInt("key_app_retry_count", 0);
            // The delay is taken only if one was recorded; otherwise delayMs keeps the value a new
            // DownloadRateReportParam starts with.
            if (MapUtils.containsKey(this.delayByUrl, newDownloadInfo.getUrl(), false)) {
                Long delay = MapUtils.remove(this.delayByUrl, newDownloadInfo.getUrl());
                rateParam.delayMs = delay != null ? delay.longValue() : 0;
            }
            // The result of the set's remove is the flag itself: true only when
            // onDownloadUseFileCache marked this URL since its last onStart.
            rateParam.useLocalFileCache = SafeSetOps.remove(this.fileCacheUrls, newDownloadInfo.getUrl());
            rateParam.needUnZip = newDownloadInfo.isNeedUnZip();
            newDownloadInfo.getUnZipFolderPath();
            rateParam.unZipPath = newDownloadInfo.getUnZipFolderPath();
            if (!success) {
                rateParam.innerRetCode = newDownloadInfo.getStatusCode();
                // For a failure with status code -17, the method logs network availability and
                // returns without sending, and the extras, delay and cache mark removed above are
                // discarded with it.
                if (newDownloadInfo.getStatusCode() == -17) {
                    KLog.info("GlobalNewDownloadCallback", "reportDownload, just return for network not available: %s", Boolean.valueOf(NetworkUtils.isNetworkAvailable()));
                    return;
                }
            }
            // realUrl is filled only for redirected downloads and is an empty string otherwise.
            rateParam.realUrl = newDownloadInfo.getRedirect() ? newDownloadInfo.getRealUrl() : "";
            rateParam.redirect = newDownloadInfo.getRedirect() ? 1 : 0;
            rateParam.pcdnUrl = newDownloadInfo.getCdnUrl();
            rateParam.downloadByPcdn = newDownloadInfo.getUseCdnUrl() ? 1 : 0;
            rateParam.connectRetryCount = newDownloadInfo.getConnectRetryCount();
            rateParam.insideRetryCount = newDownloadInfo.getInsideRetryCount();
            rateParam.priority = newDownloadInfo.getPriority();
            ServiceCenter2.getService(IMonitorCenter.class).reportResDownloadRate(rateParam);
        }
    }

    /**
     * Dumps a downloaded file to the log and sends a feedback report when the file exists, its
     * name ends with the configured suffix (default apk) and its length is from 1 up to the
     * configured limit (default 1000 bytes). For example, a 512-byte .apk is dumped, while a
     * 2000-byte or empty one is skipped. The size argument is only logged next to the actual
     * length.
     */
    public final void logDownloadFileContent(String url, String downloadDirPath, String downloadFileName, long size) {
        File file = new File(downloadDirPath, downloadFileName);
        if (file.exists()) {
            long length = file.length();
            KLog.info("GlobalNewDownloadCallback", "tryLogFileContent, downloadFile exist !!! size: %s, length: %s, path: %s", Long.valueOf(size), Long.valueOf(length), file.getAbsolutePath());
            String suffix = ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_download_file_content_report_suffix", "apk");
            if (downloadFileName.endsWith(suffix)) {
                IDynamicConfigModule iDynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
                long targetSize = iDynamicConfigModule.getLong("key_download_file_content_report_size", 1000L);
                if (length > targetSize || length <= 0) {
                    KLog.info("GlobalNewDownloadCallback", "tryLogFileContent, length: %s, targetSize: %s, just return !!!", Long.valueOf(length), Long.valueOf(targetSize));
                    return;
                }
                try {
                    // Lines are joined with no separator, so the logged content loses its line
                    // breaks; try-with-resources closes the reader.
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                        StringBuilder stringBuilder = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            stringBuilder.append(readLine);
                        }
                        KLog.info("GlobalNewDownloadCallback", "tryLogFileContent, content: %s", stringBuilder.toString());
                    }
                } catch (Exception e) {
                    // Read errors are only logged, and the feedback below is sent either way.
                    KLog.error("GlobalNewDownloadCallback", "tryLogFileContent, exception: %s", e);
                }
                String details = String.format("download size error for url: %s", new Object[]{url});
                // A random UUID names the generated crash log, so each feedback report gets its
                // own log.
                String feedbackLog = LogHelper.generateCrashLog(UUID.randomUUID().toString(), "GlobalNewDownloadCallback");
                HashMap hashMap = new HashMap();
                MapUtils.put(hashMap, "fbType", "download_file_content");
                MapUtils.put(hashMap, "fileType", "dump");
                MapUtils.put(hashMap, "fbDetails", details);
                ServiceCenter2.getService(IAutoAnalyzeLogModule.class).sendFeedback(hashMap, feedbackLog, null);
                return;
            }
            KLog.info("GlobalNewDownloadCallback", "tryLogFileContent, suffix: %s, just return !!!", suffix);
            return;
        }
        KLog.info("GlobalNewDownloadCallback", "tryLogFileContent, downloadFile: %s, not exist !!!", file.getAbsolutePath());
    }

    /**
     * Only URLs ending in apk produce an event. Its package property is the text after the last
     * slash, so files/game.apk gives game.apk, and a URL with no slash is sent whole; the type
     * property is always /new.
     */
    public final void reportFileEvent(NewDownloadInfo newDownloadInfo, String eventId) {
        if (newDownloadInfo != null) {
            String url = newDownloadInfo.getUrl();
            if (url != null) {
                if (url.endsWith("apk")) {
                    int lastIndexOf = url.lastIndexOf("/");
                    if (!(lastIndexOf == -1 || lastIndexOf + 1 >= url.length())) {
                        url = url.substring(lastIndexOf + 1);
                    }
                    Map hashMap = new HashMap();
                    MapUtils.put(hashMap, "package", url);
                    MapUtils.put(hashMap, "type", "/new");
                    ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId, hashMap);
                }
            }
        }
    }
}
