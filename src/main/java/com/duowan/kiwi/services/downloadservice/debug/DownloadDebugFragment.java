/*
 * A debug screen that drives the download component by hand. init binds the views, fills in
 * default values and wires the buttons. startDownload checks the inputs, saves them in the last*
 * fields and submits a request built with NewDownloadInfo.Builder. repeatDownload resubmits those
 * saved values under the same id and reports to a second status and progress pair, and the
 * pressure test sends many requests from background threads. The downloading flag changes only
 * inside DownloadCallback2, and a main-thread runnable polls the global speed each second until
 * onDestroyView removes it.
 */
package com.duowan.kiwi.services.downloadservice.debug;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.INewDownloadComponent;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.callback.NewDownloadCallbackEx;

import java.io.File;
import java.util.Locale;

import app.core.MathUtils2;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class DownloadDebugFragment extends BaseDebugFragment {

    public static final String TAG = "DownloadDebugFragment";

    /**
     * Blocks startDownload when true and blocks pause, cancel and repeat when false. Only
     * DownloadCallback2 writes it, so it follows whichever callback fired last, including
     * callbacks of the repeat request.
     */
    public boolean downloading = false;
    public boolean needUnzip = false;

    // 当前下载中任务ID
    public String lastDownloadId;
    /**
     * These last* values are a snapshot taken by startDownload or the pressure test. Repeat, pause
     * and cancel reuse them rather than rereading the text fields, so editing the fields after a
     * start does not change those actions.
     */
    public String lastDownloadUrl;
    public String lastDownloadDir;
    public String lastDownloadName;
    public int lastDownloadPriority;
    /**
     * Set to an empty string when unzip is off at start, which tells repeatDownload to leave the
     * unzip folder unset.
     */
    public String lastUnZipDir;

    /**
     * These flags are read whenever a request is built, so toggling one affects the next
     * submission, repeats included.
     */
    public boolean clear = false;
    public boolean multiThread = true;
    public boolean cleanWhenFail = true;

    public EditText downloadUrl;
    public EditText downloadDir;
    public EditText downloadName;

    public TextView downloadStatus;
    public ProgressBar downloadProgressBar;

    public TextView downloadRepeatStatus;
    public ProgressBar downloadRepeatProgressBar;

    public Button downloadClear;
    public Button downloadMultiThread;
    public Button downloadCleanWhenFail;
    public Button downloadStart;
    public Button downloadPause;
    public Button downloadCancel;
    public Button downloadRepeat;

    public EditText downloadPriority;

    public EditText downloadTimes;
    public Button downloadPressure;
    public Button downloadPressureNoRepeat;

    public EditText unzipDirEt;
    public Button needUnzipBtn;

    public EditText downloadSpeedLimit;
    public Button downloadSpeedLimitBtn;
    public Button downloadCancelSpeedLimitBtn;
    public TextView downloadSpeed;

    /**
     * Only affects whether startDownload requires an unzip directory and passes it to the builder.
     */
    private void changeUnZip() {
        needUnzip = !needUnzip;
        needUnzipBtn.setText(needUnzip ? "是否需要解压-是" : "是否需要解压-否");
    }

    /**
     * Each toggle flips its flag and rewrites the button label, so the label shows the value the
     * next request will use.
     */
    private void changeClear() {
        if (clear) {
            clear = false;
            downloadClear.setText("下载前先删除文件-否");
        } else {
            clear = true;
            downloadClear.setText("下载前先删除文件-是");
        }
    }

    private void changeMultiThread() {
        if (multiThread) {
            multiThread = false;
            downloadMultiThread.setText("下载使用分片-否");
        } else {
            multiThread = true;
            downloadMultiThread.setText("下载使用分片-是");
        }
    }

    private void changeCleanWhenFail() {
        if (cleanWhenFail) {
            cleanWhenFail = false;
            downloadCleanWhenFail.setText("下载失败时清理文件-否");
        } else {
            cleanWhenFail = true;
            downloadCleanWhenFail.setText("下载失败时清理文件-是");
        }
    }

    /**
     * Resubmits the last started download under the same id. Its callback writes to the repeat
     * status views, so the two requests are shown apart, but both still update the shared
     * downloading flag.
     */
    private void repeatDownload() {
        if (!downloading) {
            ToastUtil.showToast("还没有下载");
            return;
        }

        NewDownloadInfo.Builder builder = new NewDownloadInfo.Builder(lastDownloadUrl, lastDownloadDir, lastDownloadName);
        builder.setNeedClearOldFile(clear);
        builder.setId(lastDownloadId);
        builder.setPriority2(lastDownloadPriority);
        builder.setMultiThread(multiThread);
        builder.setCleanFileWhenFail(cleanWhenFail);
        builder.setMainThreadCallback(new DownloadCallback2(downloadRepeatStatus, downloadRepeatProgressBar));

        if (!TextUtils.isEmpty(lastUnZipDir)) {
            builder.setUnZipFolderPath(lastUnZipDir);
        }

        builder.setSource2("debug");
        NewDownloadInfo downloadInfo = builder.build();
        ServiceCenter2.getService(INewDownloadComponent.class).download(downloadInfo);
    }

    /**
     * Checks run in order, and the first empty field shows a toast and returns without submitting
     * anything.
     */
    private void startDownload() {
        if (downloading) {
            ToastUtil.showToast("正在下载中");
            return;
        }

        if (TextUtils.isEmpty(downloadUrl.getText())) {
            ToastUtil.showToast("下载链接为空！");
            return;
        }
        if (TextUtils.isEmpty(downloadDir.getText())) {
            ToastUtil.showToast("下载目录为空！");
            return;
        }
        if (TextUtils.isEmpty(downloadName.getText())) {
            ToastUtil.showToast("下载文件名为空!");
            return;
        }

        // The unzip directory is required only while unzip is switched on.
        if (needUnzip && TextUtils.isEmpty(unzipDirEt.getText())) {
            ToastUtil.showToast("解压目录为空!");
            return;
        }

        if (TextUtils.isEmpty(downloadPriority.getText())) {
            ToastUtil.showToast("下载优先级为空!");
            return;
        }

        lastDownloadUrl = downloadUrl.getText().toString();
        lastDownloadDir = downloadDir.getText().toString();
        lastDownloadName = downloadName.getText().toString();
        // The id is the Base64 of the URL bytes with NO_WRAP, so it has no line breaks. The same
        // URL always gives the same id, which is the key pause, cancel and repeat pass to the
        // component.
        lastDownloadId = Base64.encodeToString(lastDownloadUrl.getBytes(), Base64.NO_WRAP);
        // Text that does not parse falls back to priority 0.
        lastDownloadPriority = ParseUtil2.parseInt(downloadPriority.getText().toString(), 0);
        lastUnZipDir = needUnzip ? unzipDirEt.getText().toString() : "";

        NewDownloadInfo.Builder builder = new NewDownloadInfo.Builder(lastDownloadUrl, lastDownloadDir, lastDownloadName);
        builder.setNeedClearOldFile(clear);
        builder.setId(lastDownloadId);
        builder.setPriority2(lastDownloadPriority);
        builder.setMultiThread(multiThread);
        builder.setCleanFileWhenFail(cleanWhenFail);
        builder.setMainThreadCallback(new DownloadCallback2(downloadStatus, downloadProgressBar));
        if (needUnzip) {
            builder.setUnZipFolderPath(lastUnZipDir);
        }
        builder.setSource2("debug");
        NewDownloadInfo downloadInfo = builder.build();
        ServiceCenter2.getService(INewDownloadComponent.class).download(downloadInfo);
    }


    /**
     * Does not check downloading and never sets an unzip folder. With uniqueId false every request
     * carries lastDownloadId; with true each gets its own id.
     */
    private void startDownloadPressure(boolean uniqueId) {
        if (TextUtils.isEmpty(downloadUrl.getText())) {
            ToastUtil.showToast("下载链接为空！");
            return;
        }
        if (TextUtils.isEmpty(downloadDir.getText())) {
            ToastUtil.showToast("下载目录为空！");
            return;
        }
        if (TextUtils.isEmpty(downloadName.getText())) {
            ToastUtil.showToast("下载文件名为空!");
            return;
        }

        if (TextUtils.isEmpty(downloadTimes.getText())) {
            ToastUtil.showToast("下载次数为空!");
            return;
        }

        if (TextUtils.isEmpty(downloadPriority.getText())) {
            ToastUtil.showToast("下载优先级为空!");
            return;
        }

        lastDownloadUrl = downloadUrl.getText().toString();
        lastDownloadDir = downloadDir.getText().toString();
        lastDownloadName = downloadName.getText().toString();
        lastDownloadId = Base64.encodeToString(lastDownloadUrl.getBytes(), Base64.NO_WRAP);
        lastDownloadPriority = ParseUtil2.parseInt(downloadPriority.getText().toString(), 0);

        // Unparseable text falls back to 5000. The work is split into loopCountInt tasks of
        // modTimesInt requests each. For 5000, mod is 500 and loop is 10, giving 5000 requests.
        // For 25, mod is 2 and loop is 12, giving 24, because integer division drops the
        // remainder. For 0 or a negative count, loop is 0 or less and nothing runs.
        final int timesInt = ParseUtil2.parseInt(downloadTimes.getText().toString(), 5000);
        final int modTimesInt = Math.max(timesInt / 10, 1);
        // modTimesInt is already at least 1, so this divisor is never zero.
        int loopCountInt = timesInt / MathUtils2.maxInt(modTimesInt, 1);

        ToastUtil.showToast("开始执行下载压力测试，次数：" + loopCountInt + " * " + modTimesInt);
        for (int i = 0; i < loopCountInt; i++) {
            // Copied into a final local so the lambda can capture the loop index.
            final int threadIndex = i;
            ThreadUtils.runAsync(() -> {
                for (int j = 0; j < modTimesInt; j++) {
                    // The lambda reads the last* fields and the flags when it runs on the
                    // background thread, not when it is queued. A toggle or a new start in between
                    // can therefore change requests that are sent later.
                    NewDownloadInfo.Builder builder = new NewDownloadInfo.Builder(lastDownloadUrl, lastDownloadDir, lastDownloadName);
                    builder.setNeedClearOldFile(clear);
                    // A unique id has the form base|taskIndex|requestIndex. For example, task 3,
                    // request 7 gives "<base>|3|7".
                    builder.setId(uniqueId ? String.format("%s|%s|%s", lastDownloadId, threadIndex, j) : lastDownloadId);
                    builder.setPriority2(lastDownloadPriority);
                    builder.setMultiThread(multiThread);
                    builder.setCleanFileWhenFail(cleanWhenFail);
                    // No callback is attached, so pressure requests never update the views or the
                    // downloading flag.
                    builder.setMainThreadCallback(null);
                    builder.setSource2("debug");
                    NewDownloadInfo downloadInfo = builder.build();
                    ServiceCenter2.getService(INewDownloadComponent.class).download(downloadInfo);
                }
                // Each task shows this toast when it finishes, so one toast appears per task. Each
                // toast reports timesInt, which can differ from the count actually sent, such as
                // 25 against 24.
                ToastUtil.showToast("下载压力测试执行完毕，次数：" + timesInt);
            });
        }
    }

    @Override
    public void init(View view) {
        downloadUrl = (EditText) view.findViewById(R.id.download_url);
        downloadDir = (EditText) view.findViewById(R.id.download_dir);
        downloadName = (EditText) view.findViewById(R.id.download_name);

        downloadStatus = (TextView) view.findViewById(R.id.download_status);
        downloadProgressBar = (ProgressBar) view.findViewById(R.id.download_progressbar);
        downloadSpeed = view.findViewById(R.id.tv_download_speed);

        downloadPriority = (EditText) view.findViewById(R.id.download_priority);
        downloadClear = (Button) view.findViewById(R.id.download_clear);
        downloadMultiThread = (Button) view.findViewById(R.id.download_multi_thread);
        downloadCleanWhenFail = (Button) view.findViewById(R.id.download_clean_when_fail);

        downloadStart = (Button) view.findViewById(R.id.download_start);
        downloadPause = (Button) view.findViewById(R.id.download_pause);
        downloadCancel = (Button) view.findViewById(R.id.download_cancel);
        downloadRepeat = (Button) view.findViewById(R.id.download_repeat);
        downloadRepeatStatus = (TextView) view.findViewById(R.id.download_repeat_status);
        downloadRepeatProgressBar = (ProgressBar) view.findViewById(R.id.download_repeat_progressbar);

        downloadTimes = (EditText) view.findViewById(R.id.download_times);
        downloadPressure = (Button) view.findViewById(R.id.download_pressure);
        downloadPressureNoRepeat = (Button) view.findViewById(R.id.download_pressure_no_repeat);

        unzipDirEt = (EditText) view.findViewById(R.id.download_unzip_dir);
        needUnzipBtn = view.findViewById(R.id.btn_is_need_unzip);

        downloadSpeedLimit = view.findViewById(R.id.et_download_speed_limit);
        downloadSpeedLimitBtn = view.findViewById(R.id.btn_download_speed_limit);
        downloadCancelSpeedLimitBtn = view.findViewById(R.id.download_cancel_speed_limit);

        // The default unzip and download directories sit under external storage.
        File unZipDir = new File(Environment.getExternalStorageDirectory(), "kiwiUnZipTest/");
        unzipDirEt.setText(unZipDir.getAbsolutePath());
        needUnzipBtn.setOnClickListener(v -> changeUnZip());

        downloadUrl.setText("http://assets.example/AppVideoBackground/video_background_6.mp4");
        File downloadDirFile = new File(Environment.getExternalStorageDirectory(), "kiwiDownloadTest/");
        downloadDir.setText(downloadDirFile.getAbsolutePath());
        downloadName.setText("video_background_6.mp4");

        // Matches the 5000 fallback used when the count fails to parse.
        downloadTimes.setText("5000");
        downloadClear.setOnClickListener(v -> changeClear());
        downloadMultiThread.setOnClickListener(v -> changeMultiThread());
        downloadCleanWhenFail.setOnClickListener(v -> changeCleanWhenFail());

        downloadStart.setOnClickListener(v -> startDownload());
        // Pause and cancel act on lastDownloadId, which is the id of the last start or pressure
        // run.
        downloadPause.setOnClickListener(v -> {
            if (!downloading) {
                ToastUtil.showToast("还没有下载");
                return;
            }
            ServiceCenter2.getService(INewDownloadComponent.class).pause(lastDownloadId);
        });

        downloadCancel.setOnClickListener(v -> {
            if (!downloading) {
                ToastUtil.showToast("还没有下载");
                return;
            }

            ServiceCenter2.getService(INewDownloadComponent.class).cancel(lastDownloadId);
        });
        downloadRepeat.setOnClickListener(v -> repeatDownload());

        // The plain pressure button reuses one id for every request, while the other gives each
        // request its own id.
        downloadPressure.setOnClickListener(view1 -> startDownloadPressure(false));
        downloadPressureNoRepeat.setOnClickListener(view1 -> startDownloadPressure(true));

        downloadSpeedLimitBtn.setOnClickListener(v -> {
            String limitStr = downloadSpeedLimit.getText().toString();
            if (TextUtils.isEmpty(limitStr)) {
                ToastUtil.showToast("请输入限速值");
            } else {
                // Text that does not parse becomes a limit of 0L, which is still passed to
                // setGlobalSpeedLimit.
                long limit = ParseUtil2.parseLong(limitStr, 0L);
                ServiceCenter2.getService(INewDownloadComponent.class).setGlobalSpeedLimit(limit);
            }
        });

        downloadCancelSpeedLimitBtn.setOnClickListener(v -> ServiceCenter2.getService(INewDownloadComponent.class).stopGlobalSpeedLimit());

        // Starts the self-reposting speed poll, which keeps going until it is removed in
        // onDestroyView.
        ThreadUtils.runOnMainThread(speedMonitorRunnable);

        view.findViewById(R.id.btn_log_current).setOnClickListener((v -> ServiceCenter2.getService(INewDownloadComponent.class).logCurrentTasks()));
    }

    @Override
    public void onDestroyView() {
        // Removes the poll before the view goes away and lifts the global speed limit, so a limit
        // set here does not outlive the screen.
        ThreadUtils.removeCallbacksOnMainThread(speedMonitorRunnable);
        ServiceCenter2.getService(INewDownloadComponent.class).stopGlobalSpeedLimit();
        super.onDestroyView();
    }

    /**
     * Reposts itself every UPDATE_SPEED_INTERVAL_MS. The isAdded check ends the loop if the
     * fragment is detached while a post is still pending.
     */
    public final Runnable speedMonitorRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isAdded()) {
                return;
            }

            float speed = ServiceCenter2.getService(INewDownloadComponent.class).getGlobalSpeed();
            if (downloadSpeed != null) {
                downloadSpeed.setText(speed + "kb/s");
            }

            ThreadUtils.runOnMainThread(this, UPDATE_SPEED_INTERVAL_MS);
        }
    };

    public static final int UPDATE_SPEED_INTERVAL_MS = 1000;
    // 下载进度最小单位
    public static final int PROGRESS_FACTOR = 10000;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_download_debug;
    }

    /**
     * An inner class so that it can write the outer downloading flag. Each instance reports to the
     * one status view and progress bar it was built with.
     */
    public class DownloadCallback2 implements NewDownloadCallbackEx {

        public TextView statusView;
        public ProgressBar progressBar;

        public DownloadCallback2(TextView statusView, ProgressBar progressBar) {
            this.statusView = statusView;
            this.progressBar = progressBar;
        }

        @Override
        public void onConnected(NewDownloadInfo downloadInfo, long total, boolean isRangeSupport) {
            // Connecting, connected and progress set downloading to true. onStart, onUrlFailed,
            // onDownloadUseFileCache and onDownloadDelay leave the flag unchanged.
            DownloadDebugFragment.this.downloading = true;
            statusView.setText(String.format(Locale.CHINA, "下载连接成功 total %s isRangeSupport %s", total, isRangeSupport));
        }

        @Override
        public void onConnecting(NewDownloadInfo downloadInfo) {
            DownloadDebugFragment.this.downloading = true;
            statusView.setText("下载连接中");
        }

        @Override
        public void onStart(NewDownloadInfo downloadInfo, boolean isRetry) {
            statusView.setText("下载开始");
        }

        @Override
        public void onProgress(NewDownloadInfo downloadInfo, long downloadSize, long totalSize) {
            DownloadDebugFragment.this.downloading = true;
            statusView.setText(String.format(Locale.CHINA, "下载中 current %d total %d", downloadSize, totalSize));
            progressBar.setMax(PROGRESS_FACTOR);
            // Progress is scaled to PROGRESS_FACTOR. For example, 2500 of 10000 bytes gives 0.25 *
            // 10000 = 2500. The total is clamped to at least 1, so the division never uses zero.
            progressBar.setProgress((int) (downloadSize * 1.0 / MathUtils2.maxLong(totalSize, 1L) * PROGRESS_FACTOR));
        }

        @Override
        public void onPause(NewDownloadInfo downloadInfo) {
            // Pause, cancel, success, failure and an existing file all set downloading to false,
            // which allows a new start and blocks pause, cancel and repeat again.
            DownloadDebugFragment.this.downloading = false;
            statusView.setText("下载暂停");
        }

        @Override
        public void onCancel(NewDownloadInfo downloadInfo) {
            DownloadDebugFragment.this.downloading = false;
            statusView.setText("下载取消");
        }

        @Override
        public void onSuccess(NewDownloadInfo downloadInfo, String zipPath, String unZipPath, long length) {
            DownloadDebugFragment.this.downloading = false;
            statusView.setText(String.format(Locale.CHINA, "下载成功 downloadDirPath %s downloadFileName %s size %s", zipPath, unZipPath, length));
        }

        @Override
        public void onFailed(NewDownloadInfo downloadInfo, String reason) {
            DownloadDebugFragment.this.downloading = false;
            statusView.setText(String.format(Locale.CHINA, "下载失败 reason %s", reason));
        }

        @Override
        public void onUrlFailed(NewDownloadInfo downloadInfo, String errUrl, String reason) {
            statusView.setText(String.format(Locale.CHINA, "url 下载失败 reason %s", reason));
        }

        @Override
        public void onFileAlreadyExist(NewDownloadInfo downloadInfo, String downloadDirPath, String downloadFileName) {
            DownloadDebugFragment.this.downloading = false;
            statusView.setText(String.format(Locale.CHINA, "下载文件已存在 downloadDirPath %s downloadFileName %s", downloadDirPath, downloadFileName));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onDownloadUseFileCache(NewDownloadInfo downloadInfo, long downloadSize) {
            // Reports a result served from the local file cache and logs its size.
            statusView.setText("下载本地缓存，大小" + downloadSize + " byte");
            KLog.info(TAG, "onDownloadUseFileCache, total: %s", downloadSize);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onDownloadDelay(NewDownloadInfo downloadInfo, long delayMs) {
            // Shows the delay the component reported before downloading, and logs it.
            statusView.setText("下载延迟 " + delayMs + " ms");
            KLog.info(TAG, "onDownloadDelay, delayMs: %s", delayMs);
        }
    }
}
