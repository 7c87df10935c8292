/*
 * Turns download events for one AppDownloadInfo into status and progress changes on that object,
 * then spreads each change out. Each change is sent as a local broadcast, shown in the
 * notification view when notifications are on, and passed to the optional listener. The info
 * object is shared and mutated in place by every callback. onStart2 moves the DownloadService into
 * the foreground, and pause, cancel, completion and final failure take it back out. lastUpdateTime
 * and lastDownloadedBytes limit progress refreshes to about one per second and give the speed
 * baseline. onConnected resets only the time, so the next onProgress refreshes at once. Failures
 * on Wi-Fi restart the service until the per-URL retry count passes 5.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.view.DownloadNotificationView;
import com.duowan.kiwi.services.downloadservice.DownloadService;
import com.duowan.kiwi.services.downloadservice.downloader.DownloaderException;
import com.duowan.kiwi.services.downloadservice.util.DownloadErrorHelper;
import com.duowan.kiwi.services.downloadservice.util.DownloadReporter;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.NetworkUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppDownloadCallback {
    private static final String Tag = "DownloadCallBack";
    public Context context;
    public AppDownloadInfo info;
    public String action;
    public LocalBroadcastManager broadcastManager;
    public boolean notifyEnabled;
    public boolean autoInstall;
    public final boolean reportEnabled;

    public DownloadService downloadService;
    public DownloadNotificationView notificationView;
    public DownloadListener3 listener;

    /**
     * Wall-clock milliseconds of the last progress refresh. 0 means no refresh yet; onConnected
     * sets it back to 0.
     */
    public long lastUpdateTime;
    /**
     * Byte count seen at the last progress refresh, used as the speed baseline. 0 is treated as
     * unset, so the first refresh adopts the current count.
     */
    public long lastDownloadedBytes;

    /**
     * notificationView is built only when enable is true. The notifyEnabled check before every
     * notificationView call is what keeps the view from being used while null.
     */
    public AppDownloadCallback(Context context, AppDownloadInfo appInfo, String action, DownloadListener3 listener, boolean enable, boolean autoInstall, DownloadService downloadService, boolean reportEnabled) {
        this.context = context;
        this.info = appInfo;
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        this.downloadService = downloadService;
        this.listener = listener;
        this.action = action;
        this.notifyEnabled = enable;
        this.autoInstall = autoInstall;
        this.reportEnabled = reportEnabled;
        if (enable) {
            this.notificationView = new DownloadNotificationView(this.info, action, null);
        }
    }

    /**
     * The action string doubles as the key. The context is the application-wide BaseApp.gContext,
     * and reportEnabled keeps the Builder default of true.
     */
    public static AppDownloadCallback create(DownloadService downloadServiceProxy, AppDownloadInfo info, String action, DownloadListener3 listener) {
        return new Builder()
                .setKey(action)
                .setContext(BaseApp.gContext)
                .setInfo(info)
                .setKey(action)
                .setNotifyEnabled(info.isNeedNotification())
                .setAutoInstall(info.isNeedAutoInstall())
                .setListener(listener)
                .setService(downloadServiceProxy)
                .build();

    }

    /**
     * Collects the constructor arguments and passes them in order. reportEnabled starts as true;
     * the other booleans start as false and the references as null.
     */
    public static class Builder {
        public String key;
        public Context context;
        public DownloadService service;
        public AppDownloadInfo info;
        public boolean notifyEnabled;
        public boolean autoInstall;
        public DownloadListener3 listener;
        public boolean reportEnabled = true;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setInfo(AppDownloadInfo info) {
            this.info = info;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setService(DownloadService service) {
            this.service = service;
            return this;
        }

        public Builder setAutoInstall(boolean autoInstall) {
            this.autoInstall = autoInstall;
            return this;
        }

        public Builder setListener(DownloadListener3 listener) {
            this.listener = listener;
            return this;
        }

        public Builder setReportEnabled(boolean reportEnabled) {
            this.reportEnabled = reportEnabled;
            return this;
        }
        public Builder setNotifyEnabled(boolean notifyEnabled) {
            this.notifyEnabled = notifyEnabled;
            return this;
        }

        public AppDownloadCallback build() {
            return new AppDownloadCallback(context, info, key, listener, notifyEnabled, autoInstall, service, reportEnabled);
        }
    }

    /**
     * Used in log lines; gives an empty string instead of failing when info is null.
     */
    public String getKey() {
        return (info != null) ? info.getKey() : "";
    }

    //====================回调状态逻辑=======================
    
    public void onConnecting() {
        // Clears the per-size text and sets status 1, and broadcasts before updating the
        // notification and listener. Receivers therefore see the new status first.
        KLog.info(Tag, "onConnecting, key: %s", getKey());
        info.setDownloadPerSize("");
        info.setStatus(1);
        //更新游戏下载状态，更新UI
        broadcastStatus(info);
        if (notifyEnabled) {
            notificationView.onConnecting(info.getName(), info.getIntProgress(), info.getIconUrl(), info.getStatus(), info.getUrl());
        }
        if (listener != null) {
            listener.onConnecting();
        }
    }

    public void onConnected(long total, boolean isSupportBreakpoints) {
        KLog.info(Tag, "onConnected, key: %s", getKey());
        // With lastUpdateTime at 0, currentTime minus 0 exceeds 1000 on the next onProgress. That
        // call refreshes immediately and takes the first-update branch. No broadcast is sent here.
        lastUpdateTime = 0L;
        info.setDownloadPerSize("");
        if (notifyEnabled) {
            notificationView.onConnected(info.getName(), info.getIntProgress(), info.getIconUrl(), info.getStatus(), info.getUrl());
        }
        if (listener != null) {
            listener.onConnected(total, isSupportBreakpoints);
        }
    }

    public void onStarting() {
        KLog.info(Tag, "onStarting, key: %s", getKey());
        // Uses its own begin action, distinct from the status action in broadcastStatus, and
        // leaves info unchanged.
        Intent intent = new Intent();
        intent.setAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast_begin");
        intent.putExtra("extra_app_info", info);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * 下载开始时将服务切到前台
     */
    public void onStart2() {
        KLog.info(Tag, "onStart, key: %s", getKey());
        // Foreground is requested before the notification and listener are told about the start.
        showForeground();
        info.setDownloadPerSize("");
        if (notifyEnabled) {
            notificationView.onStart(info.getName(), info.getIntProgress(), info.getIconUrl(), info.getStatus(), info.getUrl());
        }
        if (listener != null) {
            listener.onStart();
        }
    }

    public void onPause() {
        KLog.info(Tag, "onPause, key: %s", getKey());
        
        // Status 21 is chosen only when info's version is positive and above an installed version
        // that is itself positive; otherwise 3. For example, info 120 with installed 110 gives 21,
        // while installed 0 gives 3. onCancel (20 or 0) and onCompleted (22 or 5) use the same
        // test.
        int currentVersionCode = DownloadUtils.getInstalledVersionCode(BaseApp.gContext, info.getPackageName());
        if (info.getVersionCode() > 0 && info.getVersionCode() > currentVersionCode && currentVersionCode > 0) {
            info.setStatus(21);
        } else {
            info.setStatus(3);
        }
        //更新游戏下载状态，更新UI
        broadcastStatus(info);
        if (notifyEnabled) {
            notificationView.onPause(info.getName(), info.getIntProgress(), info.getIconUrl(), info.getStatus(), info.getUrl(), info.getDownloadSpeed(), info.getDownloadPerSize());
        }
        if (listener != null) {
            listener.onPause();
        }
        hideForeground();

        // Reports getFinished(), the byte count stored by the last throttled onProgress refresh,
        // not a count from this call.
        if(reportEnabled){
            //上报
            DownloadReporter.getInstance().onPauseOrComplete(info.getUrl(), info.getFinished());
        }
    }

    public void onCancel() {
        KLog.info(Tag, "onCancel, key: %s", getKey());
        //重置重试次数
        DownloadErrorHelper.clearRetryCount(info.getUrl());
        // Clearing the retry count first means a later download of the same URL starts its Wi-Fi
        // retries from zero.
        int currentVersionCode = DownloadUtils.getInstalledVersionCode(BaseApp.gContext, info.getPackageName());
        if (info.getVersionCode() > 0 && info.getVersionCode() > currentVersionCode && currentVersionCode > 0) {
            info.setStatus(20);
        } else {
            info.setStatus(0);
        }
        // Progress and per-size text are wiped so a restarted download shows from zero.
        info.setProgress(0.f);
        info.setDownloadPerSize("");
        //更新游戏下载状态，更新UI
        broadcastStatus(info);
        if (notifyEnabled) {
            notificationView.onCancel(info.getName(), info.getIconUrl(), info.getStatus(), info.getUrl());
        }
        if (listener != null) {
            listener.onCancel();
        }
        hideForeground();
    }

    public void onProgress(long finished, long total, float progress) {
        long currentTime = System.currentTimeMillis();
        // Refreshes only when more than 1000 ms have passed. With the last refresh at 5000, calls
        // at 5600 and 5900 skip this block and a call at 6100 runs it. The listener and reporter
        // below still run on every call.
        if (currentTime - lastUpdateTime > 1000) {//大于1s更新一次数据
            //如果是第一次更新
            if (lastUpdateTime == 0) {
                lastUpdateTime = currentTime;
            }
            //如果是第一次更新之前的一次数据
            if (lastDownloadedBytes == 0) {
                lastDownloadedBytes = finished;
            }
            float lastProgress = info.getProgress();
            String downloadSpeed = null;
            // Prefers the tracker's byte speed for this URL. Otherwise it passes the byte and time
            // deltas since the last refresh to the calculation. For example, 2,000,000 then
            // 3,500,000 bytes, 1,500 ms apart, give 1,500,000 bytes over 1.5 s.
            if(DownloadSpeedTracker.getInstance().hasSpeed(info.getUrl())){
                int byteSpeed = DownloadSpeedTracker.getInstance().getSpeed(info.getUrl());
                downloadSpeed = DownloadUtils.formatSpeed(byteSpeed);
            }else {
                downloadSpeed = DownloadUtils.calcDownloadSpeed(lastDownloadedBytes, finished, lastUpdateTime, currentTime);
            }
            info.setStatus(2);
            info.setProgress(progress);
            info.setDownloadSpeed(downloadSpeed);
            info.setDownloadPerSize(DownloadUtils.formatSizeProgress(finished, total));
            info.setFinished(finished);
            info.setTotal(total);
            //进度有变化时才广播到页面上去
            if (lastProgress != progress) {
                broadcastStatus(info);
            }
            if (notifyEnabled) {
                notificationView.onProgress(info.getName(), info.getIntProgress(), info.getIconUrl(), info.getStatus(), info.getUrl(), info.getDownloadSpeed(), info.getDownloadPerSize());
            }
            //更新当前下载的数据
            lastUpdateTime = currentTime;
            lastDownloadedBytes = finished;
        }
        if (listener != null) {
            listener.onProgress(finished, total, progress);
        }

        // Called on every progress event with the current byte count, including calls the throttle
        // skipped.
        DownloadReporter.getInstance().onStart(info.getUrl(), finished);
    }


    public void onCompleted() {
        KLog.info(Tag, "onCompleted, key: %s", getKey());
        //重置重试次数
        DownloadErrorHelper.clearRetryCount(info.getUrl());
        //本地已安装的版本
        int currentVersionCode = DownloadUtils.getInstalledVersionCode(BaseApp.gContext, info.getPackageName());

        if (info.getVersionCode() > 0 && info.getVersionCode() > currentVersionCode && currentVersionCode > 0) {
            info.setStatus(22);
        } else {
            info.setStatus(5);
        }
        // Uses total as both done and total, so the size text shows the whole file finished.
        info.setDownloadPerSize(DownloadUtils.formatSizeProgress(info.getTotal(), info.getTotal()));
        info.setProgress(100.f);
        // The file checks below only log; completion carries on even when the path is empty or the
        // file is missing.
        if (TextUtils.isEmpty(info.getDownloadFolderDir()) || TextUtils.isEmpty(info.getDownloadFileName())) {
            KLog.info(Tag, "onCompleted, downloadFile: %s, path invalid !!!", info.getDownloadFolderDir() + File.separator + info.getDownloadFileName());
        } else {
            File downloadFile = new File(info.getDownloadFolderDir(), info.getDownloadFileName());
            if (!downloadFile.exists()) {
                KLog.info(Tag, "onCompleted, downloadFile: %s, not exist !!!", downloadFile.getAbsolutePath());
            } else {
                KLog.info(Tag, "onCompleted, downloadFile exist !!! length: %s, path: %s", downloadFile.length(), downloadFile.getAbsolutePath());
            }
        }
        //更新游戏下载状态，更新UI
        broadcastStatus(info);
        if (notifyEnabled) {
            notificationView.onComplete(info.getName(), info.getIconUrl(), info.getStatus(), info.getUrl(), info.getDownloadPerSize());
        }
        // Install runs after the broadcast and notification but before the listener hears of
        // completion.
        if (autoInstall) {
            installApp();
        }
        if (listener != null) {
            listener.onComplete();
        }

        if (reportEnabled) {
            //上报
            JsonObject jo = new JsonObject();
            jo.addProperty("url", info.getUrl());
            jo.addProperty("extra", info.getExtra());
            jo.addProperty("pro", "appcenter");
            jo.addProperty("dty", "pas");
            // The event names use the URL's last path segment from getFileNameFromUrl and the
            // display name.
            ServiceCenter2.getService(IReportModule.class).event("DownLoad/Complete/" + getFileNameFromUrl(info.getUrl()), "DownLoad/Complete/" + info.getName(), jo);
            DownloadReporter.getInstance().onPauseOrComplete(info.getUrl(), info.getTotal());
        }
        hideForeground();
    }

    public void onFailed(DownloaderException exception) {
        KLog.info(Tag, "onFailed, key: %s, errorMsg: %s", getKey(), exception.getErrorMessage());
        exception.printStackTrace();

        // No network means immediate failure. On Wi-Fi each failure raises the URL's retry count,
        // and counts 1 through 5 restart the download; the sixth consecutive failure gives 6 and
        // goes to handleFailure. Any other network fails at once.
        if (!NetworkUtils.isNetworkAvailable()) {
            handleFailure(exception);
        } else {
            if (NetworkUtils.isWifiActive()) {
                int errorCode = DownloadErrorHelper.incrementRetryCount(info.getUrl());
                if (errorCode <= 5) {
                    startDownloadService();
                } else {
                    handleFailure(exception);
                }
            } else {
                handleFailure(exception);
            }
        }

        // The break event is reported on every failure, including ones that were retried.
        if (reportEnabled) {
            //上报
            JsonObject jo = new JsonObject();
            jo.addProperty("url", info.getUrl());
            jo.addProperty("pro", "appcenter");
            jo.addProperty("dty", "pas");
            ServiceCenter2.getService(IReportModule.class).event("DownLoad/Break/" + getFileNameFromUrl(info.getUrl()), "DownLoad/Break/" + info.getName(), jo);
        }
    }

    public final void startDownloadService() {
        KLog.info(Tag, "download");
        try {
            // Restarts DownloadService with the same action and info. A failure to start is only
            // logged, so status is not set to failed in that case.
            Intent downloadIntent = new Intent(context, DownloadService.class);
            downloadIntent.setAction(action);
            downloadIntent.putExtra("extra_app_info", info);
            context.startService(downloadIntent);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(Tag, "download start service error");
        }
    }

    public final void handleFailure(DownloaderException exception) {
        KLog.info(Tag, "downloadFailed");
        // The failed status 4 and its broadcast are always sent. The notification is updated only
        // when notifications are enabled.
        info.setStatus(4);
        broadcastStatus(info);
        if (notifyEnabled) {
            notificationView.onFailed(info.getName(), info.getIntProgress(), info.getIconUrl(), info.getStatus(), info.getUrl(), info.getDownloadPerSize());
        }
        // The listener gets only the error message, not the exception.
        if (listener != null) {
            listener.onFailed(exception.getErrorMessage());
        }
        hideForeground();
    }

    /**
     * Returns the same per-URL retry count that onFailed compares against 5.
     */
    public int getErrorCode() {
        return DownloadErrorHelper.getRetryCount(info.getUrl());
    }

    public void installApp() {
        KLog.info(Tag, "installApp, key: %s", getKey());
        // The pull-up event is reported before the install call, whether or not the install
        // succeeds.
        reportPullUpInstall(info.getGameId(), info.getName());
        // Builds the APK path from the folder plus the download name and file suffix.
        File downloadFile = new File(info.getDownloadFolderDir(), info.getDownloadName() + info.getFileSuffix());
        DownloadUtils.installApkFile(context, downloadFile, info);
    }

    public static void reportPullUpInstall(int gameId, String gameName) {
        Map<String, String> propMap = new HashMap<>();
        MapUtils.put(propMap, "game_id", String.valueOf(gameId));
        MapUtils.put(propMap, "game_name", gameName);
        // The event is skipped when no INewReportModule is available. For game 42 the props are
        // game_id "42" and game_name.
        if (ServiceCenter2.getService(INewReportModule.class) != null) {
            ServiceCenter2.getService(INewReportModule.class).eventWithProps("state/pull_up_install", propMap);
        }
    }

    public final void broadcastStatus(AppDownloadInfo info) {
        Intent intent = new Intent();
        // Every status change goes out under this action with the whole info object under
        // extra_app_info.
        intent.setAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");
        intent.putExtra("extra_app_info", info);
        broadcastManager.sendBroadcast(intent);
    }

    public final void showForeground() {
        try {
            if(downloadService != null){
                // Uses notification id 1. Errors are logged, so the download continues without
                // foreground status.
                downloadService.startForeground(1, NotificationHelper.createNotification());
            }
        } catch (Exception e) {
            KLog.error(Tag, e);
        }
    }

    public final void hideForeground() {
        if (downloadService != null) {
            // Passing true also removes the foreground notification.
            downloadService.stopForeground(true);
        }
    }

    /**
     * Returns the text after the last slash, up to the first question mark. For example,
     * "a/b/app.apk?v=2" gives "app.apk", and text with no slash gives "".
     */
    public final String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result = "";
        try {
            int kw = url.lastIndexOf("/");
            if (kw != -1) {
                int end;
                if (url.indexOf("?") != -1) {
                    end = url.indexOf("?");
                } else {
                    end = url.length();
                }
                // When a question mark comes before the last slash, as in "a?x=/b", the start
                // passes the end. substring then throws, which is caught, and "" is returned.
                result = url.substring(kw + 1, end);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;
    }

}
