/*
 * Drives the load of a 32-bit native library set through the IDynamicResInterceptor service. It
 * shows a loading, no-network or retry dialog on the bound activity and reports progress and
 * result events to statistics. One instance, held by SingletonEnum, is fetched with bind, which
 * swaps in the current activity (held weakly) and listener; checkNeedDownload decides whether
 * dialogs appear, and startLoad then starts the load. The progress callback only raises the shared
 * progress counter and reports each crossed 20% mark once per attempt. The finish callback clears
 * the loading flag, dismisses the dialog, shows the retry dialog on failure, tells the listener
 * and reports the result.
 */
package com.dallevex.pitaya.dyso;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.ui.fagment.CircleProgressDialogFragment;
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.DeviceInfoUtil;
import app.core.DynamicResInitAction;
import app.core.MapUtils;
import app.core.NewUserUtil;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 32位动态库下载处理
 */
public class DynamicInit32BitSo {

    public String progressEvent = "sys/dynamicresource/loadprogress";    //32位动态库下载进度
    public String resultEvent = "sys/dynamicresource/loadresult";        //32位动态库下载结果

    /**
     * The one dialog currently on screen; every show method overwrites it, and startLoad reads
     * non-null as "a dialog is already up".
     */
    public CircleProgressDialogFragment progressDialog = null;
    /**
     * True from the start of an attempt until the finish callback, so a repeated startLoad during
     * a load does not reset the counters or the start time.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Held weakly so the singleton does not keep the activity alive; every dialog and report
     * method returns early once it is cleared.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Counts attempts over the singleton's life; it is never reset and is sent as "trytimes".
     */
    public AtomicInteger tryTimes = new AtomicInteger(0);
    public AtomicInteger progress = new AtomicInteger(0);
    public Listener listener;
    /**
     * Set by checkNeedDownload; when false, startLoad still loads but shows no dialog.
     */
    public boolean needDownload;
    /**
     * Network state seen at the last dialog decision, compared in startLoad to tell whether the
     * dialog on screen is stale.
     */
    public boolean lastNetworkAvailable;
    /**
     * Set when the retry dialog appears, which stops the loading dialog's timed ticker; cleared at
     * the start of each attempt.
     */
    public AtomicBoolean retryShown = new AtomicBoolean(false);

    /**
     * Milliseconds at the start of an attempt; reported durations are whole seconds by integer
     * division, so 2999 ms is sent as "2".
     */
    public long startTime = 0L;

    // 进度节点 -> 是否已上报
    public final Map<Integer, Boolean> progressMarks = new ConcurrentHashMap<>();
    // 结果 -> 是否已上报
    public final Map<Boolean, Boolean> reportedResults = new ConcurrentHashMap<>();

    /**
     * Common report fields, built once by createStatistics and reused by every report.
     */
    public static volatile StatisticsContent sharedStatistics;

    public enum SingletonEnum {
        SINGLETON;
        public DynamicInit32BitSo instance = new DynamicInit32BitSo();
    }

    public interface Listener {
        void onLoadFinished(boolean isSuccess);
    }

    /**
     * Returns the cached object if present, else fills a new one with app, channel, version and
     * device fields. If getPackageInfo throws, the fields added so far stay in the cached object
     * and this call returns a fresh empty one.
     */
    public static synchronized StatisticsContent createStatistics(Context context) {
        if (sharedStatistics != null) return sharedStatistics;
        try {
            sharedStatistics = new StatisticsContent();
            String pro = (ArkValue.isSnapshot()) ? "huya_andriod_test" : "huya_andriod";
            sharedStatistics.put("pro", pro);
            sharedStatistics.put("dty", "live");
            String channel = DeviceInfoUtil.getPreferences(context).getString("statistics_sdk_install_channel", null);
            sharedStatistics.put("cha", channel);
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sharedStatistics.put("ive", ArkValue.versionName());
            sharedStatistics.put("rid", "ods_action_log");
            sharedStatistics.put("version_code", ArkValue.hotfixVersion());
            sharedStatistics.put("platform", "mobile/adr");
            sharedStatistics.put("vue", ArkValue.versionName());
            sharedStatistics.put("lla", DeviceInfoUtil.getLanguage());
            sharedStatistics.put("os", DeviceInfoUtil.getOsVersion());
            sharedStatistics.put("sco", "32");
            sharedStatistics.put("sre", DeviceInfoUtil.getScreenResolution(context));
            sharedStatistics.put("machine", DeviceInfoUtil.getMachineModel());
            sharedStatistics.put("sjp", DeviceInfoUtil.getBrand());
            return sharedStatistics;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new StatisticsContent();
    }

    public DynamicInit32BitSo() {
    }

    /**
     * Overwrites the activity and listener on the shared instance, so only the latest caller's
     * listener hears onLoadFinished.
     */
    public static DynamicInit32BitSo bind(Activity activity, Listener listener) {
        DynamicInit32BitSo instance = SingletonEnum.SINGLETON.instance;
        instance.activityRef = new WeakReference<>(activity);
        instance.listener = listener;
        return instance;
    }

    /**
     * 上报
     */
    public static void reportDynamic32BitRelated(Context context, String eventId, Map<String, String> data) {
        KLog.info("DynamicInit32BitSo", "reportDynamic32BitRelated eventId:%s | data:%s", eventId, data);
        LiveStaticsicsSdk.reportDirectly(eventId, "", "", data, createStatistics(context));
    }

    /**
     * The init calls run first so the queries below read prepared state. A download is needed when
     * the last 32-bit load did not succeed, the user is new or the app version changed.
     */
    public void checkNeedDownload() {
        DynamicResInitAction.init32BitIfNeeded();
        NewUserUtil.getInstance().init();
        needDownload = !ServiceCenter2.getService(IDynamicResInterceptor.class).is32BitLastSuccess()
                || NewUserUtil.getInstance().isNewUser() || NewUserUtil.getInstance().isVersionChanged2(BaseApp.gContext);
    }

    /**
     * Under the lock, each mark not yet reported and no higher than progressIn is flagged and
     * queued; sending happens after the lock is released. Example: after a reset, progress 45
     * queues 0, 20 and 40; a later 60 queues only 60.
     */
    public final void reportProgress(int progressIn, long duration) {
        if (activityRef == null || activityRef.get() == null) {
            KLog.error("DynamicInit32BitSo", "show32bitSoDlgOfLoading fail");
            return;
        }
        Activity activity = activityRef.get();
        List<Map<String, String>> reportDynamicDatas = new ArrayList<>();
        synchronized (progressMarks) {
            for (Map.Entry<Integer, Boolean> item : MapUtils.entrySet(progressMarks)) {
                if (item == null) continue;
                if (item.getValue()) continue;
                if (progressIn >= item.getKey()) {
                    item.setValue(true);
                    Map<String, String> data = new HashMap<>();
                    MapUtils.put(data, "progress", String.valueOf(item.getKey()));
                    MapUtils.put(data, "duration", String.valueOf(duration / 1000));
                    ListUtils.add(reportDynamicDatas, data);
                }
            }
        }

        for (Map<String, String> item : reportDynamicDatas) {
            reportDynamic32BitRelated(activity, progressEvent, item);
        }
    }

    /**
     * The check and the flag are set under one lock, so each outcome is sent once. reportedResults
     * is never cleared here, so a second failure or success in a later attempt is not reported
     * again.
     */
    public final void reportResult(boolean isSuccess, long duration, int tryTimes) {
        if (activityRef == null || activityRef.get() == null) {
            KLog.error("DynamicInit32BitSo", "show32bitSoDlgOfLoading fail");
            return;
        }
        Activity activity = activityRef.get();

        synchronized (reportedResults) {
            if (MapUtils.get(reportedResults, isSuccess, false)) return;
            MapUtils.put(reportedResults, isSuccess, true);
        }

        Map<String, String> data = new HashMap<>();
        MapUtils.put(data, "result", isSuccess ? "成功" : "失败");
        MapUtils.put(data, "duration", String.valueOf(duration / 1000));
        MapUtils.put(data, "trytimes", String.valueOf(tryTimes));
        reportDynamic32BitRelated(activity, resultEvent, data);
    }

    /**
     * Sets six marks, 0, 20, 40, 60, 80 and 100, all unreported; 0 is therefore sent on the first
     * progress callback.
     */
    public final void resetProgressMarks() {
        synchronized (progressMarks) {
            for (int i = 0; i <= 100; i += 20) {
                MapUtils.put(progressMarks, i, false);
            }
        }
    }

    /**
     * Shows the loading dialog, then starts a main-thread ticker. Every 1000 ms it adds a random 0
     * to 5 to progress, capped at 99 (97 + 5 gives 99). It reschedules itself until the dialog is
     * dropped or the retry dialog is shown.
     */
    public final void showLoadingDialog() {
        if (activityRef == null || activityRef.get() == null) {
            KLog.error("DynamicInit32BitSo", "show32bitSoDlgOfLoading fail");
            return;
        }
        if (!(activityRef.get() instanceof FragmentActivity)) {
            KLog.error("DynamicInit32BitSo", "show32bitSoDlgOfLoading fail 2");
            return;
        }
        Activity activity = activityRef.get();
        String title = activity.getResources().getString(R.string.progress_text_download_title);
        progressDialog = CircleProgressDialogFragment.showForceNew("DynamicInit32BitSo", (FragmentActivity) activity, title, null, false, false);

        ThreadUtils.runOnMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if ((progressDialog != null) && (!retryShown.get())) {
                            progress.set(Math.min(progress.get() + new Random().nextInt(6), 99));
                            progressDialog.updateProgress(progress.get(), 100);
                            ThreadUtils.runOnMainThread(this, 1000);
                        }
                    }
                }
        , 1000);
    }

    /**
     * Shows the no-network dialog; its button dismisses it and opens network settings but does not
     * start a load itself.
     */
    public final void showNoNetDialog() {
        if (activityRef == null || activityRef.get() == null) {
            KLog.error("DynamicInit32BitSo", "show32bitSoDlgOfNoNet fail");
            return;
        }
        if (!(activityRef.get() instanceof FragmentActivity)) {
            KLog.error("DynamicInit32BitSo", "show32bitSoDlgOfNoNet fail 2");
            return;
        }
        Activity activity = activityRef.get();
        String title = activity.getResources().getString(R.string.progress_text_download_title);
        String content = activity.getResources().getString(R.string.no_net);
        progressDialog = CircleProgressDialogFragment.showForceNew("DynamicInit32BitSo", (FragmentActivity) activity, title, content, false, false);
        progressDialog.setButtonClickCallback(() -> {
            KLog.info("DynamicInit32BitSo", "show32bitSoDlgOfNoNet, click retry");
            if (progressDialog != null) {
                progressDialog.dismissSafely();
                progressDialog = null;
            }
            NetworkUtils.openNetworkConfig(BaseApp.gContext);
        });
    }

    /**
     * Sets retryShown first so the loading ticker stops. The text depends on the current network
     * state. The button either opens network settings or, when online, calls startLoad for a new
     * attempt.
     */
    public final void showRetryDialog() {
        if (activityRef == null || activityRef.get() == null) {
            KLog.error("DynamicInit32BitSo", "show32bitSoDlgOfRetryOrCheckNet fail");
            return;
        }
        if (!(activityRef.get() instanceof FragmentActivity)) {
            KLog.error("DynamicInit32BitSo", "show32bitSoDlgOfRetryOrCheckNet fail 2");
            return;
        }
        retryShown.set(true);
        Activity activity = activityRef.get();
        String title = activity.getResources().getString(R.string.download_failed);
        String content = NetworkUtils.isNetworkAvailable() ? activity.getResources().getString(R.string.retry) : activity.getResources().getString(R.string.no_net);
        progressDialog = CircleProgressDialogFragment.showForceNew("DynamicInit32BitSo", (FragmentActivity) activity, title, content, false, false);
        progressDialog.setButtonClickCallback(() -> {
            KLog.info("DynamicInit32BitSo", "show32bitSoDlgOfRetry click retry/checkNet");
            if (progressDialog != null) {
                progressDialog.dismissSafely();
                progressDialog = null;
            }
            if (!NetworkUtils.isNetworkAvailable()) {
                NetworkUtils.openNetworkConfig(BaseApp.gContext);
            } else {
                startLoad();
            }
        });
    }

    /**
     * Returns early when dynamic resources are disabled. It also returns early when a dialog is up
     * and the network state matches the last call, so repeated calls do not stack dialogs.
     * Example: a no-network dialog was shown with lastNetworkAvailable false and the network is
     * now up, so the old dialog is dismissed and the loading dialog is shown.
     */
    public void startLoad() {
        if (!DynamicResInitAction.isDynamicResEnabled()) return;
        boolean networkAvailable = NetworkUtils.isNetworkAvailable();
        if ((progressDialog != null) && (lastNetworkAvailable == networkAvailable)) return;

        if (progressDialog != null) {
            progressDialog.dismissSafely();
            progressDialog = null;
        }

        lastNetworkAvailable = networkAvailable;
        if (needDownload) {
            if (networkAvailable) {
                showLoadingDialog();
            } else {
                showNoNetDialog();
            }
        }

        // Real progress only replaces the shown value when higher, so it never drops below the
        // ticker's value; every call still reaches reportProgress.
        InterceptorProgressCallback callback = progress -> {
            if (progress > this.progress.get()) {
                this.progress.set(progress);
                if (progressDialog != null) {
                    progressDialog.updateProgress(this.progress.get(), 100);
                }
            }
            reportProgress(progress, System.currentTimeMillis() - startTime);
        };

        // Only the first call of an attempt resets counters, marks and start time; startIn32Bit
        // below is invoked even when a load is already running.
        if (!loading.get()) {
            loading.set(true);
            tryTimes.incrementAndGet();
            resetProgressMarks();
            progress.set(0);
            startTime = System.currentTimeMillis();
            retryShown.set(false);
        }

        // Order matters in the finish callback. Loading is cleared first, so a retry click starts
        // a fresh attempt. The old dialog is dismissed before showRetryDialog so the new dialog is
        // not removed. listener must have been set through bind.
        ServiceCenter2.getService(IDynamicResInterceptor.class).startIn32Bit(
                isSuccess -> {
                    loading.set(false);
                    KLog.info("DynamicInit32BitSo", "do32BitDynamicLoad isSuccess:%s", isSuccess);
                    if (progressDialog != null) {
                        progressDialog.dismissSafely();
                        progressDialog = null;
                    }
                    if (!isSuccess) {
                        showRetryDialog();
                    }
                    listener.onLoadFinished(isSuccess);
                    reportResult(isSuccess, System.currentTimeMillis() - startTime, tryTimes.get());
                },
                callback);
    }
}
