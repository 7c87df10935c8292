/*
 * Turns download engine callbacks into updates of an AppDownloadInfo and, when showNotification is
 * set, a progress notification with pause, resume or install actions, then forwards each event to
 * the optional wrapped callback. Each callback sets a status code on appInfo (1 in onConnecting, 2
 * in onProgress, 3 paused, 4 failed, 5 completed, 0 canceled), builds a fresh RemoteViews and
 * passes it through updateNotification to showNotification. notificationBuilder only collects the
 * content intent, ongoing and auto-cancel settings that showNotification copies into the posted
 * notification. On Wi-Fi, an error can restart the download through DownloadService instead of
 * failing.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.upgrade.downloadservice.DownloadService;
import com.duowan.live.upgrade.downloadservice.entity.AppDownloadInfo;
import com.duowan.live.upgrade.multithreaddownload.CallBack;
import com.duowan.live.upgrade.multithreaddownload.DownloadException;
import com.duowan.ark.util.thread.ThreadUtils;

import java.io.File;

public class DownloadRequest implements CallBack {

    public Context context;
    public AppDownloadInfo appInfo;
    public CallBack callback;
    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    /**
     * Derived from the download URL and used for every notify call and as every PendingIntent
     * request code, so each post replaces the previous notification of this download.
     */
    public int notificationId;
    public String action;
    public boolean showNotification;
    public boolean autoInstall;
    /**
     * Time and byte count of the last shown progress update; onProgress uses them for its
     * one-second throttle and its fallback speed, and onConnected sets the time back to 0.
     */
    public long lastUpdateTime;
    public long lastBytes;

    public DownloadRequest(Context context, AppDownloadInfo appInfo, String action, CallBack callback, boolean showNotification, boolean autoInstall) {
        this.context = context;
        this.appInfo = appInfo;
        this.callback = callback;
        this.action = action;
        this.showNotification = showNotification;
        this.autoInstall = autoInstall;
        // Notification objects are created only when showNotification is true, and every path that
        // uses them sits behind that flag; with it false they stay null.
        if (showNotification) {
            this.notificationId = HashUtil.computeHash(appInfo.getUrl());
            this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            this.notificationBuilder = new Notification.Builder(context);
            notificationBuilder.setTicker(this.appInfo.getName());
        }
    }


    @Override
    public void onStarted() {
        L.info("DownloadCallBack", "init()");
        // Clears the size text so no byte counts from an earlier run are shown.
        appInfo.setDownloadPerSize("");
        if (showNotification) {
            // Waiting text, a pause button and the stored progress; the ongoing flag stops the
            // user from swiping the notification away while the download runs.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.download_progress);
            views.setTextViewText(R.id.download_title, appInfo.getName());
            views.setTextViewText(R.id.download_progress, context.getString(R.string.download_progress_waiting));
            views.setImageViewResource(R.id.download_button, R.drawable.action_pause);
            views.setProgressBar(R.id.progress, 100, appInfo.getProgress(), false);
            views.setOnClickPendingIntent(R.id.download_button, getPauseIntent());
            views.setViewVisibility(R.id.download_button, View.VISIBLE);
            setOngoing(true);
            updateNotification(views);
        }
        if (callback != null) {
            callback.onStarted();
        }
    }

    @Override
    public void onConnecting() {
        L.info("DownloadCallBack", "onConnecting()");
        appInfo.setDownloadPerSize("");
        appInfo.setStatus(1);
        removeCachedInfo(appInfo);
        if (showNotification) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.download_progress);
            views.setTextViewText(R.id.download_title, appInfo.getName());
            views.setTextViewText(R.id.download_progress, context.getString(R.string.download_progress_waiting));
            views.setImageViewResource(R.id.download_button, R.drawable.action_pause);
            views.setProgressBar(R.id.progress, 100, appInfo.getProgress(), false);
            views.setOnClickPendingIntent(R.id.download_button, getPauseIntent());
            views.setViewVisibility(R.id.download_button, View.VISIBLE);
            setOngoing(true);
            updateNotification(views);
        }
        if (callback != null) {
            callback.onConnecting();
        }
    }

    @Override
    public void onConnected(long total, boolean isRangeSupport) {
        L.info("DownloadCallBack", "onConnected()");
        // Setting 0 makes the next onProgress call update at once, because the current time minus
        // 0 is far above one second.
        lastUpdateTime = 0;
        appInfo.setDownloadPerSize("");
        if (showNotification) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.download_progress);
            views.setTextViewText(R.id.download_title, appInfo.getName());
            views.setTextViewText(R.id.download_progress, context.getString(R.string.download_progress_waiting));
            views.setImageViewResource(R.id.download_button, R.drawable.action_pause);
            views.setProgressBar(R.id.progress, 100, appInfo.getProgress(), false);
            views.setOnClickPendingIntent(R.id.download_button, getPauseIntent());
            views.setViewVisibility(R.id.download_button, View.VISIBLE);
            setOngoing(true);
            updateNotification(views);
        }
        if (callback != null) {
            callback.onConnected(total, isRangeSupport);
        }
    }

    @Override
    public void onProgress(long finished, long length, int progress) {
        // appInfo and notification updates are throttled to one per second, while the wrapped
        // callback gets every call. Example: with the last update at 5000 ms, a call at 5800 ms is
        // only forwarded, and a call at 6100 ms refreshes speed, sizes and the notification.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastUpdateTime > 1000) {
            // On the first update after a reset, the markers start from this call because there is
            // no earlier sample.
            if (lastUpdateTime == 0) {
                lastUpdateTime = currentTime;
            }
            if (lastBytes == 0) {
                lastBytes = finished;
            }
            appInfo.getProgress();
            String downloadSpeed;
            // Uses the average that MetricRegistry holds for this URL when there is one; otherwise
            // the speed comes from the bytes and milliseconds since the previous shown update.
            if (MetricRegistry.getInstance().containsMetric(appInfo.getUrl())) {
                downloadSpeed = TransferUtil.formatSpeed(MetricRegistry.getInstance().getAverage(appInfo.getUrl()));
            } else {
                downloadSpeed = TransferUtil.formatSpeedDelta(lastBytes, finished, lastUpdateTime, currentTime);
            }
            appInfo.setStatus(2);
            appInfo.setProgress(progress);
            appInfo.setDownloadSpeed(downloadSpeed);
            appInfo.setDownloadPerSize(TransferUtil.formatMemory(finished, length));
            appInfo.setTotal(length);
            if (showNotification) {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.download_progress);
                views.setTextViewText(R.id.download_title, appInfo.getName());
                views.setTextViewText(R.id.download_progress, appInfo.getDownloadPerSize() + "  " + appInfo.getDownloadSpeed());
                views.setImageViewResource(R.id.download_button, R.drawable.action_pause);
                views.setProgressBar(R.id.progress, 100, progress, false);
                views.setOnClickPendingIntent(R.id.download_button, getPauseIntent());
                views.setViewVisibility(R.id.download_button, View.VISIBLE);
                setOngoing(true);
                updateNotification(views);
            }
            // The markers move only when an update is shown, so the next speed covers the span
            // between two shown updates.
            lastUpdateTime = currentTime;
            lastBytes = finished;
        }
        if (callback != null) {
            callback.onProgress(finished, length, progress);
        }
    }

    @Override
    public void onCompleted() {
        L.info("DownloadCallBack", "onCompleted()");
        // Clears RateLimiter4's record for this URL, so later onError calls for it are judged
        // afresh by allowRequest.
        RateLimiter4.reset(appInfo.getUrl());
        // Formats total over total, so the size text shows the full file as finished.
        appInfo.setDownloadPerSize(TransferUtil.formatMemory(appInfo.getTotal(), appInfo.getTotal()));
        appInfo.setStatus(5);
        appInfo.setProgress(100);
        removeCachedInfo(appInfo);
        if (showNotification) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.download_progress);
            views.setTextViewText(R.id.download_title, appInfo.getName());
            views.setTextViewText(R.id.download_progress, appInfo.getDownloadPerSize() + "  " + context.getString(R.string.download_completed));
            views.setProgressBar(R.id.progress, 100, 100, false);
            views.setViewVisibility(R.id.download_button, View.GONE);
            // Tapping the finished notification sends the install action to DownloadService, and
            // auto-cancel removes the notification on tap.
            notificationBuilder.setContentIntent(getInstallIntent());
            setOngoing(false);
            setAutoCancel2(true);
            updateNotification(views);
        }
        // 自动安装
        if (autoInstall) {
            installApk();
        }
        if (callback != null) {
            callback.onCompleted();
        }
    }

    @Override
    public void onDownloadPaused() {
        L.info("DownloadCallBack", "onDownloadPaused()");
        RateLimiter4.reset(appInfo.getUrl());
        appInfo.setStatus(3);
        removeCachedInfo(appInfo);
        if (showNotification) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.download_progress);
            views.setTextViewText(R.id.download_title, appInfo.getName());
            views.setTextViewText(R.id.download_progress, appInfo.getDownloadPerSize() + "  " + context.getString(R.string.download_pause));
            views.setProgressBar(R.id.progress, 100, appInfo.getProgress(), false);
            // The button switches to the start icon and fires getStartIntent, which resends the
            // original action with appInfo to resume.
            views.setImageViewResource(R.id.download_button, R.drawable.action_start);
            views.setOnClickPendingIntent(R.id.download_button, getStartIntent());
            views.setViewVisibility(R.id.download_button, View.VISIBLE);
            setOngoing(false);
            updateNotification(views);
        }
        if (callback != null) {
            callback.onDownloadPaused();
        }
    }

    @Override
    public void onDownloadCanceled() {
        L.info("DownloadCallBack", "onDownloadCanceled()");
        RateLimiter4.reset(appInfo.getUrl());
        // Status, progress and size are reset, so the info reads as if the download never started.
        appInfo.setStatus(0);
        appInfo.setProgress(0);
        appInfo.setDownloadPerSize("");
        removeCachedInfo(appInfo);
        if (showNotification) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.download_progress);
            views.setTextViewText(R.id.download_title, appInfo.getName());
            views.setTextViewText(R.id.download_progress, context.getString(R.string.download_prepare));
            views.setViewVisibility(R.id.download_button, View.GONE);
            // The views are posted first, and the notification is then canceled by its id.
            updateNotification(views);
            notificationManager.cancel(notificationId);
        }
        if (callback != null) {
            callback.onDownloadCanceled();
        }

    }

    @Override
    public void onError(DownloadException e) {
        L.info("DownloadCallBack", "onFailed():" + e.getErrorMessage());
        e.printStackTrace();
        // A retry happens only on Wi-Fi when RateLimiter4 allows another attempt for this URL; no
        // network, or a connection other than Wi-Fi, goes straight to handleFailure. A retry sets
        // no status and does not call the wrapped callback's onError.
        if(!NetworkUtils2.isNetworkAvailable(context)) {
            handleFailure(e);
        }else if(NetworkUtils2.isWifiConnected(context)){
            if(RateLimiter4.allowRequest(appInfo.getUrl())) {
                restartService();
            }else{
                handleFailure(e);
            }
        }else {
            handleFailure(e);
        }
    }

    /**
     * Sends DownloadService the same start request that getStartIntent builds for the notification
     * button: the original action, with appInfo as extra_app_info.
     */
    public final void restartService(){
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(action);
        intent.putExtra("extra_app_info", appInfo);
        context.startService(intent);
    }

    public final void handleFailure(DownloadException e){
        appInfo.setStatus(4);
        removeCachedInfo(appInfo);
        if (showNotification) {
            // An error message of exactly "file md5 failed" shows the checksum error text;
            // otherwise, with no network the pause text is shown, and in any other case the
            // generic error text.
            String errorMsg = e.getErrorMessage().equals("file md5 failed") ? context.getString(R.string.download_file_md5_error) : (!NetworkUtils2.isNetworkAvailable(context)) ? context.getString(R.string.download_pause) : context.getString(R.string.download_error);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.download_progress);
            views.setTextViewText(R.id.download_title, appInfo.getName());
            views.setTextViewText(R.id.download_progress, appInfo.getDownloadPerSize() + "  " + errorMsg);
            views.setProgressBar(R.id.progress, 100, appInfo.getProgress(), false);
            views.setImageViewResource(R.id.download_button, R.drawable.action_start);
            views.setOnClickPendingIntent(R.id.download_button, getStartIntent());
            views.setViewVisibility(R.id.download_button, View.VISIBLE);
            setOngoing(false);
            setAutoCancel2(true);
            updateNotification(views);
        }


        // After a checksum failure, the file at the path installApk uses is deleted, so that file
        // cannot be installed from there.
        if (e.getErrorMessage().equals("file md5 failed")) {
            File file = new File(appInfo.getDownloadFolderDir(), appInfo.getName() + appInfo.getFileSuffix());
            if (file.exists()) {
                file.delete();
            }
        }

        if (callback != null) {
            callback.onError(e);
        }

    }

    /**
     * The install, pause and start intents share notificationId as request code and are told apart
     * by their actions; FLAG_UPDATE_CURRENT refreshes the extras of an existing match, and
     * FLAG_IMMUTABLE stops the receiver from changing the intent.
     */
    public final PendingIntent getInstallIntent() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("com.aspsine.multithreaddownload:action_install_app");
        intent.putExtra("extra_app_info", appInfo);
        return PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public final PendingIntent getPauseIntent() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("com.aspsine.multithreaddownload:action_pause");
        // Pause names the download by its URL under extra_tag instead of sending the whole info.
        intent.putExtra("extra_tag", appInfo.getUrl());
        return PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public final PendingIntent getStartIntent() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(action);
        intent.putExtra("extra_app_info", appInfo);
        return PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void installApk() {
        // Same folder, name and suffix as the checksum-failure delete in handleFailure.
        File file = new File(appInfo.getDownloadFolderDir(), appInfo.getName() + appInfo.getFileSuffix());
        TransferUtil.installApk(context, file);
    }

    public final void updateNotification(final RemoteViews remoteViews){
        // When both ClickThrottle5 checks hold for this URL, the post runs 500 ms later on the
        // main thread. At status 5, 4 or 0, set by the callbacks that end a download, the URL's
        // key is cleared so it does not outlive the download.
        if(ClickThrottle5.isVivoDevice() && ClickThrottle5.isRepeated(appInfo.getUrl())){
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showNotification(remoteViews);
                }
            }, 500);
            int status = appInfo.getStatus();
            if(status == 5 || status == 4 || status == 0){
                ClickThrottle5.clearKey(appInfo.getUrl());
            }
        }else {
            showNotification(remoteViews);
        }

    }

    /**
     * Built from NotificationHelper2's builder, taking the content intent, ongoing and auto-cancel
     * settings from notificationBuilder. A small icon is required to post, so the app's own icon
     * is used.
     */
    public final void showNotification(final RemoteViews remoteViews) {
        NotificationCompat.Builder builder = NotificationHelper2.getNotificationBuilder(context);
        builder.setCustomContentView(remoteViews);
        builder.setSmallIcon(ArkValue.gContext.getApplicationInfo().icon);
        Notification base = notificationBuilder.build();
        builder.setContentIntent(base.contentIntent);
        builder.setOngoing((base.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        builder.setAutoCancel((base.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Notification notification = builder.build();
        if(notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    public final void removeCachedInfo(AppDownloadInfo appInfo) {
        if(appInfo != null){
            // Several callbacks call this after setting their status, but only a status of 5
            // passes the check, so only onCompleted removes the entry.
            int status = appInfo.getStatus();
            // drop the registered entry once the download has completed
            if(status == 5 && MapUtils2.containsKey(DownloadCallbackRegistry.callbacks, appInfo.getUrl(), false)){
                MapUtils2.remove(DownloadCallbackRegistry.callbacks, appInfo.getUrl());
            }
        }
    }

    public final void setAutoCancel2(boolean autoCancel){
        // When DeviceChecker.isSpecialDevice() is true, both setters ignore their argument and
        // turn ongoing and auto-cancel on together; on other devices only the named flag changes.
        if(DeviceChecker.isSpecialDevice()){
            notificationBuilder.setOngoing(true).setAutoCancel(true);
        }else{
            notificationBuilder.setAutoCancel(autoCancel);
        }
    }

    public final void setOngoing(boolean ongoing){
        // Same device rule as setAutoCancel2, so on those devices a paused or failed notification
        // also stays ongoing.
        if(DeviceChecker.isSpecialDevice()){
            notificationBuilder.setOngoing(true).setAutoCancel(true);
        }else {
            notificationBuilder.setOngoing(ongoing);
        }
    }

    /**
     * Fluent builder. Context and appInfo must be set before build, because the callbacks read
     * appInfo and, with showNotification, the constructor reads its URL and name and asks context
     * for the notification service.
     */
    public static class DownloadRequestBuilder {
        public Context context;
        public AppDownloadInfo appInfo;
        public String action;
        public boolean showNotification;
        public boolean autoInstall;
        public CallBack callback;

        public DownloadRequestBuilder() {
        }

        public DownloadRequest build(){
            return new DownloadRequest(context, appInfo, action, callback, showNotification, autoInstall);
        }

        public DownloadRequestBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public DownloadRequestBuilder setAppInfo(AppDownloadInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public DownloadRequestBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public DownloadRequestBuilder setAutoInstall(boolean autoInstall) {
            this.autoInstall = autoInstall;
            return this;
        }

        public DownloadRequestBuilder setCallback(CallBack callback) {
            this.callback = callback;
            return this;
        }

        public DownloadRequestBuilder setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

    }

}
