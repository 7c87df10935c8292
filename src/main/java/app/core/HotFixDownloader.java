/*
 * Downloads a patch file named after its expected MD5, verifies it and hands it to HotFixStorage
 * to install, retrying failed or mismatched downloads on a dedicated handler thread. startHotfix
 * resets the retry count and stores its arguments in the volatile fields, then prepares
 * HotFixScheduler and calls downloadHotfix. Retries replay those stored fields through
 * retryRunnable, so storeParams must run before any retry is posted. The download callbacks either
 * install the file and set installed, or report the failure and call retryDownload, which
 * schedules another attempt until the retry count reaches five.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.basic.HotFixReportService;
import com.dallevex.mtp.mivirix.basic.HotFixSdk;
import com.dallevex.mtp.mivirix.download.DownLoader;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class HotFixDownloader {

    private static final String TAG = "mivirix";

    /**
     * Created lazily by getInstance; the class lock guards only the null check and the
     * construction.
     */
    public static HotFixDownloader instance;

    /**
     * Set when a downloaded file passes its MD5 check; retryDownload reads it to cancel pending
     * retries.
     */
    public AtomicBoolean installed = new AtomicBoolean(false);

    public volatile Context context;

    public volatile String url;

    public volatile String md5;

    public volatile int ruleId;

    public volatile String versionCode;

    public AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Started when the instance is built; retryHandler runs on this thread's looper, so each
     * retried download call runs here.
     */
    public final HandlerThread downloadThread = ThreadUtils.newStartHandlerThread("download-hotfix");

    public final Handler retryHandler = new Handler(downloadThread.getLooper());

    /**
     * Reads the fields last written by storeParams, not values captured when it was posted.
     */
    public final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            MTPApi.LOGGER.info(TAG, "mRetryRunnable currentRetries = " + retryCount.get());
            downloadHotfix(context, url, md5, versionCode, ruleId);
        }
    };

    public static HotFixDownloader getInstance() {
        synchronized (HotFixDownloader.class) {
            if (instance == null) {
                instance = new HotFixDownloader();
            }
        }
        return instance;
    }

    /**
     * Returns false when the file is missing. Returns true only when the expected MD5 is non-empty
     * and equals the file's computed MD5, ignoring case.
     */
    public final boolean checkFileMd5(String md5, File downloadFile) {
        if (!downloadFile.exists()) {
            return false;
        }
        String gotFileMd5 = SharePatchFileUtil.getMD5(downloadFile);

        if (md5 != null && !StringUtils.isNullOrEmpty(md5) && !StringUtils.isNullOrEmpty(gotFileMd5)
                && md5.equalsIgnoreCase(gotFileMd5)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns without downloading if Tinker rejects the MD5 format, if context is null, or if
     * HotFixStorage already reports this MD5 as installed. Only after these checks is the ruleId
     * recorded through HotFixRule.
     */
    public void downloadHotfix(final Context context, final String url, final String md5, final String versionCode, final int ruleId) {
        MTPApi.LOGGER.info(TAG, "downloadHotfix, url: " + url + ", md5: " + md5 + ", ruleId: " + ruleId + " ,versionCode: " + versionCode);
        if (!SharePatchFileUtil.checkIfMd5Valid(md5)) {
            MTPApi.LOGGER.info(TAG, "downloadHotfix md5 is invalid: " + md5);
            return;
        }

        if (context == null) {
            MTPApi.LOGGER.error(TAG, "context is null ");
            return;
        }

        if (HotFixStorage.isPatchInstalled(context, md5)) {
            MTPApi.LOGGER.info(TAG, "downloadHotfix patch has already installed, md5: " + md5);
            if (HotFixSdk.getInstance().isPatchEnabled()) {
                MTPApi.LOGGER.info(TAG, "downloadHotfix hotfix installed, version: " + this.versionCode);
            }
            return;
        } else {
            HotFixRule.setRuleId(ruleId);
        }

        // The file name is the MD5 itself, so a verified file left from an earlier run is
        // installed below without a new download.
        String downloadFilePath = HotFixStorage.getPatchDir(context) + File.separator + md5;
        MTPApi.LOGGER.info(TAG, "downloadHotfix downloadFilePath: " + downloadFilePath);
        final File downloadFile = new File(downloadFilePath);
        File downloadFileDir = downloadFile.getParentFile();
        if (!downloadFileDir.exists()) {
            downloadFileDir.mkdirs();
        }
        boolean checked = checkFileMd5(md5, downloadFile);
        if (checked) {
            MTPApi.LOGGER.info(TAG, "downloadHotfix file already exists");
            HotFixStorage.installPatch(context, downloadFile.getAbsolutePath());
            return;
        }
        final long startTime = System.currentTimeMillis();
        DownLoader.startDownload(url, downloadFile, new DownLoader.DownLoaderListener() {
            @Override
            public void onProgress(int progress, int max) {
            }

            @Override
            public void onSuccess(File file) {
                MTPApi.LOGGER.info(TAG, "downloadHotfix, Download file success! md5: " + md5);
                // Failure is reported before the retry, so each mismatched download is reported
                // once and may then be retried.
                boolean checked = checkFileMd5(md5, downloadFile);
                if (checked) {
                    installed.set(true);
                    MTPApi.LOGGER.info(TAG, "downloadHotfix md5 match, install!");
                    HotFixStorage.installPatch(context, file.getAbsolutePath());
                    HotFixReporter.reportSuccess(ruleId, System.currentTimeMillis() - startTime);
                } else {
                    MTPApi.LOGGER.info(TAG, "downloadHotfix md5 mismatch. expected: " + md5);
                    HotFixReporter.reportFailure(ruleId, "md5 mismatch. expected: " + md5);
                    retryDownload();
                }
            }

            @Override
            public void onFailed(int code, File file, String message) {
                MTPApi.LOGGER.info(TAG, "downloadHotfix, Download file failed! code: " + code + ", file: " + file.getAbsolutePath() + ", message: " + message);
                HotFixReporter.reportFailure(ruleId, "network failed. code: " + code + ", file: " + file.getAbsolutePath() + ", message: " + message);
                retryDownload();
            }
        });
    }

    /**
     * Resetting the count first gives each new hotfix a fresh set of retries, and storing the
     * parameters before the download lets retryRunnable repeat this exact request.
     */
    public void startHotfix(Context context, String url, String md5, String versionCode, int ruleId) {
        resetRetryCount();
        storeParams(context, url, md5, versionCode, ruleId);
        HotFixScheduler.getInstance().prepare(context, url, md5, versionCode, ruleId);
        downloadHotfix(context, url, md5, versionCode, ruleId);
    }

    public void resetRetryCount() {
        retryCount.set(0);
    }

    /**
     * The count is raised before the check, so failures 1 to 4 each post a retry and the fifth
     * failure posts none: at most four retries follow the first attempt. A retry waits 20 seconds
     * when the network is available and 60 seconds when it is not.
     */
    public final void retryDownload() {
        MTPApi.LOGGER.info(TAG, "retryDownload: " + retryCount.incrementAndGet());
        if (installed.get()) {
            MTPApi.LOGGER.info(TAG, "retryDownload already success");
            retryHandler.removeCallbacks(retryRunnable);
            MTPApi.LOGGER.info(TAG, "retryDownload removeCallbacks");
            return;
        }

        if (retryCount.get() < 5) {
            if (NetworkUtils.isNetworkAvailable()) {
                MTPApi.LOGGER.info(TAG, "retryDownload network is available");
                retryHandler.postDelayed(retryRunnable, 20000);
            } else {
                MTPApi.LOGGER.info(TAG, "retryDownload no network");
                retryHandler.postDelayed(retryRunnable, 60000);
            }
        }
    }

    /**
     * Reports event 2009 first, then returns on a null context or ruleId 0. Unlike startHotfix, it
     * does not reset the retry count or store its parameters.
     */
    public void retryPatch(final Context context, final String url, final String md5, final String versionCode, final int ruleId) {
        HotFixReportService.report(ruleId, 2009, "");
        MTPApi.LOGGER.info(TAG, "DownloaderTaskWrapper retryPatch ");
        if (context == null) {
            MTPApi.LOGGER.error(TAG, "context is null ");
            return;
        }
        if (ruleId == 0) {
            MTPApi.LOGGER.error(TAG, "ruleId is 0 ");
            return;
        }
        downloadHotfix(context, url, md5, versionCode, ruleId);
    }

    public void storeParams(Context context, String url, String md5, String versionCode, int ruleId) {
        this.context = context;
        this.url = url;
        this.md5 = md5;
        this.ruleId = ruleId;
        this.versionCode = versionCode;
    }
}
