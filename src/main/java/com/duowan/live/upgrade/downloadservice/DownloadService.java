/*
 * An Android service runs APK downloads through the TaskManager2 singleton. Static helpers first
 * check whether the file is already on disk with the expected MD5; if it is, they finish at once
 * without starting the service. Otherwise they store the listener in DownloadCallbackRegistry
 * under the URL and send an action intent through startForegroundService. onStartCommand reads the
 * AppDownloadInfo, promotes the service to the foreground and dispatches on the action. For the
 * four download actions, the action string itself becomes the task tag. A receiver registered on
 * the application context in onCreate pauses every task on some Wi-Fi state changes, and onDestroy
 * unregisters it.
 */
package com.duowan.live.upgrade.downloadservice;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.upgrade.downloadservice.entity.AppDownloadInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;

import app.core.DownloadCallbackRegistry;
import app.core.DownloadRequest;
import app.core.DownloadListener4;
import app.core.FileInfo;
import app.core.MapUtils2;
import app.core.NotificationHelper2;
import app.core.TaskManager2;
import app.core.TransferUtil;

public class DownloadService extends Service {

    /**
     * The four download actions encode notification on/off crossed with auto-install on/off. Each
     * is also passed on as the task's tag.
     */
    private static final String ACTION_DOWNLOAD_NOTIFICATION_INSTALL = "com.aspsine.multithreaddownload:action_download_notification_install";
    private static final String ACTION_DOWNLOAD_NO_NOTIFICATION_INSTALL = "com.aspsine.multithreaddownload:action_download_no_notification_install";

    private static final String ACTION_DOWNLOAD_NO_NOTIFICATION_NO_INSTALL = "com.aspsine.multithreaddownload:action_download_no_notification_no_install";
    private static final String ACTION_DOWNLOAD_NOTIFICATION_NO_INSTALL = "com.aspsine.multithreaddownload:action_download_notification_no_install";

    private static final String ACTION_PAUSE = "com.aspsine.multithreaddownload:action_pause";
    private static final String ACTION_CANCEL = "com.aspsine.multithreaddownload:action_cancel";
    private static final String ACTION_PAUSE_ALL = "com.aspsine.multithreaddownload:action_pause_all";
    private static final String ACTION_CANCEL_ALL = "com.aspsine.multithreaddownload:action_cancel_all";
    private static final String ACTION_INSTALL_APP = "com.aspsine.multithreaddownload:action_install_app";

    private static final String ACTION_SET_GLOBAL_SPEED_LIMIT = "com.aspsine.multithreaddownload:action_set_global_speed_limit";
    private static final String ACTION_STOP_GLOBAL_SPEED_LIMIT = "com.aspsine.multithreaddownload:action_stop_global_speed_limit";
    private static final String ACTION_SET_TASK_SPEED_LIMIT = "com.aspsine.multithreaddownload:action_set_task_speed_limit";
    private static final String ACTION_STOP_TASK_SPEED_LIMIT = "com.aspsine.multithreaddownload:action_stop_task_speed_limit";

    private static final String EXTRA_APP_INFO = "extra_app_info";
    private static final String EXTRA_TAG = "extra_tag";
    private static final String EXTRA_SPEED_LIMIT = "extra_speed_limit";
    private static final String EXTRA_FOREGROUND = "extra_foreground";

    /**
     * Set once startForeground has been called, so startForeground2 does nothing on later
     * commands. onDestroy clears it.
     */
    public boolean mForeground = false;

    /**
     * Sticky: once any intent asks for the foreground, every later command also calls
     * startForeground2. No code here sets it back to false.
     */
    public boolean needForeground = false;

    /**
     * Assigned in initDownloader. It stays null if onCreate stopped early because there was no
     * global context.
     */
    public TaskManager2 downloader;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        L.info("DownloadService", "onCreate()");
        // Without the global context the receiver can't be registered and the downloader can't be
        // initialised, so the service stops itself.
        if (ArkValue.gContext == null) {
            L.error("DownloadService", "ArkValue.gContext == null return");
            stopSelf();
            return;
        }
        initDownloader();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                AppDownloadInfo info = null;
                try {
                    // A missing extra gives null, and the download methods ignore null. A failed
                    // cast ends the command before any dispatch.
                    info = (AppDownloadInfo) intent.getSerializableExtra(EXTRA_APP_INFO);
                } catch (Exception e) {
                    ArkUtils.crashIfDebug("get AppDownloadInfo error:%s", e.getMessage());
                    return START_NOT_STICKY;
                }
                // Every intent sent by startForegroundService carries true here, so each download
                // request counts, even a silent one.
                boolean needForeground = intent.getBooleanExtra(EXTRA_FOREGROUND, false);
                L.info("DownloadService", "onStartCommand action:" + action + ",needForeground:" + needForeground + ",mForeground:" + mForeground);
                new StringBuilder().append("onStartCommand action:").append(action).append(",needForeground:").append(needForeground).append(",mForeground:").append(mForeground);
                if (needForeground) {
                    this.needForeground = true;
                }
                if (this.needForeground) {
                    // On API 26+, a service started with startForegroundService must call
                    // startForeground soon after or the system stops it; this call meets that
                    // rule.
                    startForeground2();
                }
                String tag = intent.getStringExtra(EXTRA_TAG);
                // An unknown action matches no case and does nothing. For the download cases, the
                // action string is passed as the tag.
                switch (action) {
                    case ACTION_DOWNLOAD_NOTIFICATION_INSTALL:
                        startNotifyInstall(info, action);
                        break;
                    case ACTION_DOWNLOAD_NOTIFICATION_NO_INSTALL:
                        startNotify(info, action);
                        break;
                    case ACTION_DOWNLOAD_NO_NOTIFICATION_INSTALL:
                        startSilentInstall(info, action);
                        break;
                    case ACTION_DOWNLOAD_NO_NOTIFICATION_NO_INSTALL:
                        startSilent(info, action);
                        break;
                    case ACTION_PAUSE:
                        pauseTask(tag);
                        break;
                    case ACTION_CANCEL:
                        cancelTaskInstance(tag);
                        break;
                    case ACTION_PAUSE_ALL:
                        pauseAll();
                        break;
                    case ACTION_CANCEL_ALL:
                        cancelAll();
                        break;
                    case ACTION_INSTALL_APP:
                        installApp(info);
                        break;
                    case ACTION_SET_GLOBAL_SPEED_LIMIT:
                        // A missing extra gives 0, which setGlobalSpeedLimit ignores.
                        long speedGlobalLimit = intent.getLongExtra(EXTRA_SPEED_LIMIT, 0);
                        setGlobalSpeedLimit(speedGlobalLimit);
                        break;
                    case ACTION_STOP_GLOBAL_SPEED_LIMIT:
                        stopGlobalSpeedLimit();
                        break;
                    case ACTION_SET_TASK_SPEED_LIMIT:
                        // The task limit is passed on unchecked, so 0 reaches the downloader as it
                        // is.
                        long speedLimit = intent.getLongExtra(EXTRA_SPEED_LIMIT, 0);
                        String t = intent.getStringExtra(EXTRA_TAG);
                        setTaskSpeedLimit(t, speedLimit);
                        break;
                    case ACTION_STOP_TASK_SPEED_LIMIT:
                        String tag1 = intent.getStringExtra(EXTRA_TAG);
                        stopTaskSpeedLimitInstance(tag1);
                        break;
                }
            } else {
                L.info("DownloadService", "onStartCommand,intent=null");
            }
        } catch (Exception e) {
            L.error("DownloadService", "onStartCommand error", e);
        }
        // With START_NOT_STICKY the system does not restart the service after killing it unless
        // intents are still waiting.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        L.info("DownloadService", "onTaskRemoved");
    }

    /**
     * @param needForeground true:下载时显示通知
     * @param needInstall    true:下载完成后安装
     */
    public static void startDownload(final Context context, final AppDownloadInfo appInfo, boolean needForeground, boolean needInstall, final DownloadListener4 downloadListener) {
        try {
            if (needForeground && needInstall) {
                startNotifyInstallDownload(context, appInfo, downloadListener);
            } else if (needForeground && !needInstall) {
                startNotifyDownload(context, appInfo, downloadListener);
            } else if (!needForeground && needInstall) {
                startSilentInstallDownload(context, appInfo, downloadListener);
            } else if (!needForeground && !needInstall) {
                startSilentDownload(context, appInfo, downloadListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that the Wi-Fi receiver uses to reach a live service instance.
     */
    public static void pauseAllOnDisconnect(DownloadService service) {
        service.pauseAll();
    }

    public static void installApk(Context context, AppDownloadInfo downloadInfo) {
        // The APK path is folder/name+suffix, the same layout that isDownloaded and installApp
        // check.
        TransferUtil.installApk(context, new File(downloadInfo.getDownloadFolderDir(), downloadInfo.getName() + downloadInfo.getFileSuffix()));
    }

    /**
     * When the file is already valid it is installed and onCompleted is called on the caller's
     * thread, without starting the service.
     */
    public static void startSilentInstallDownload(Context context, AppDownloadInfo appInfo, DownloadListener4 downloadListener) {
        if (isDownloaded(context, appInfo)) {
            installApk(context, appInfo);
            downloadListener.onCompleted();
        } else {
            enqueueSilentInstall(context, appInfo, downloadListener);
        }
    }

    /**
     * A valid existing file completes at once. Otherwise the download is queued with no
     * notification and no install.
     */
    public static void startSilentDownload(Context context, AppDownloadInfo appInfo, DownloadListener4 downloadListener) {
        if (isDownloaded(context, appInfo)) {
            downloadListener.onCompleted();
        } else {
            enqueueSilent(context, appInfo, downloadListener);
        }
    }

    /**
     * The same as the silent-install path, except that a fresh download shows a notification.
     */
    public static void startNotifyInstallDownload(Context context, AppDownloadInfo appInfo, DownloadListener4 downloadListener) {
        if (isDownloaded(context, appInfo)) {
            installApk(context, appInfo);
            downloadListener.onCompleted();
        } else {
            enqueueNotifyInstall(context, appInfo, downloadListener);
        }
    }

    /**
     * An existing valid file completes at once. Otherwise the download is queued with a
     * notification and without auto-install.
     */
    public static void startNotifyDownload(Context context, AppDownloadInfo appInfo, DownloadListener4 downloadListener) {
        if (isDownloaded(context, appInfo)) {
            downloadListener.onCompleted();
        } else {
            enqueueNotify(context, appInfo, downloadListener);
        }
    }

    /**
     * Uses plain startService, so EXTRA_FOREGROUND stays false; the service only enters the
     * foreground if an earlier request already set needForeground.
     */
    public static void cancelTask(Context context, String tag) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_CANCEL);
        intent.putExtra(EXTRA_TAG, tag);
        context.startService(intent);
    }

    /**
     * Sends ACTION_PAUSE with the tag. An empty or null tag is ignored once it reaches pauseTask.
     */
    public static void pauseTaskStatic(Context context, String tag) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_PAUSE);
        intent.putExtra(EXTRA_TAG, tag);
        context.startService(intent);
    }

    /**
     * Both checks must pass. An empty expected MD5 counts as a match, so only TransferUtil's
     * presence check then decides.
     */
    public static boolean isDownloaded(Context context, AppDownloadInfo downloadInfo) {
        return TransferUtil.isApkDownloaded(context, downloadInfo.getDownloadFolderDir(), downloadInfo.getName())
                && matchesMd5(new File(downloadInfo.getDownloadFolderDir(), downloadInfo.getName() + downloadInfo.getFileSuffix()), downloadInfo.getFileMd5());
    }

    /**
     * Hashes the file in 8 KB chunks and compares lowercase hex with the trimmed expected value,
     * ignoring case. An empty expectation passes; a missing file or any I/O error fails.
     */
    private static boolean matchesMd5(File file, String expectedMd5) {
        if (TextUtils.isEmpty(expectedMd5)) {
            return true;
        }
        if (!file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Formatter adds 256 to a negative byte for %x, so -1 becomes "ff" and 10 becomes
                // "0a". The 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString().equalsIgnoreCase(expectedMd5.trim());
        } catch (Exception e) {
            L.error("DownloadService", "md5 check error", e);
            return false;
        }
    }

    /**
     * enqueue Task to download queue silentInstall
     */
    public static void enqueueSilentInstall(Context context, AppDownloadInfo appInfo, DownloadListener4 downloadListener) {
        // The listener must be registered before the intent is sent, because the service looks it
        // up by this same URL when it builds the request.
        MapUtils2.put(DownloadCallbackRegistry.callbacks, appInfo.getUrl(), downloadListener);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_DOWNLOAD_NO_NOTIFICATION_INSTALL);
        intent.putExtra(EXTRA_APP_INFO, appInfo);
        // Sets EXTRA_FOREGROUND, which makes the service call startForeground2 for this command.
        startForegroundService(context, intent);
    }

    /**
     * enqueue Task to download queue silent
     */
    public static void enqueueSilent(Context context, AppDownloadInfo appInfo, DownloadListener4 downloadListener) {
        MapUtils2.put(DownloadCallbackRegistry.callbacks, appInfo.getUrl(), downloadListener);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_DOWNLOAD_NO_NOTIFICATION_NO_INSTALL);
        intent.putExtra(EXTRA_APP_INFO, appInfo);
        startForegroundService(context, intent);
    }

    /**
     * enqueue Task to download queue Notify install
     */
    public static void enqueueNotifyInstall(Context context, AppDownloadInfo appInfo, DownloadListener4 downloadListener) {
        MapUtils2.put(DownloadCallbackRegistry.callbacks, appInfo.getUrl(), downloadListener);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_DOWNLOAD_NOTIFICATION_INSTALL);
        intent.putExtra(EXTRA_APP_INFO, appInfo);
        startForegroundService(context, intent);
    }

    /**
     * enqueue Task to download queue Notify
     */
    public static void enqueueNotify(Context context, AppDownloadInfo appInfo, DownloadListener4 downloadListener) {
        MapUtils2.put(DownloadCallbackRegistry.callbacks, appInfo.getUrl(), downloadListener);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_DOWNLOAD_NOTIFICATION_NO_INSTALL);
        intent.putExtra(EXTRA_APP_INFO, appInfo);
        startForegroundService(context, intent);
    }

    /**
     * pause Task
     */
    public final void pauseTask(String tag) {
        // A null or empty tag is ignored rather than passed to the downloader.
        if (!TextUtils.isEmpty(tag)) {
            downloader.pauseTask(tag);
        }
    }

    /**
     * pause all Task
     */
    public final void pauseAll() {
        // Also called from onDestroy and from the Wi-Fi receiver.
        downloader.pauseAll();
    }

    /**
     * cancel all Task
     */
    public final void cancelAll() {
        // Cancels every task in the shared downloader, not just those started by this service
        // instance.
        downloader.cancelAll();


    }

    /**
     * cancel Task
     */

    public final void cancelTaskInstance(String tag) {
        // A null or empty tag is ignored.
        if (!TextUtils.isEmpty(tag)) {
            downloader.cancelTask(tag);
        }
    }

    /**
     * set GlobalSpeedLimit
     */
    public final void setGlobalSpeedLimit(long speedLimit) {
        // Only a positive limit is applied, so the default 0 from a missing extra leaves the
        // current limit unchanged.
        if (speedLimit > 0) {
            downloader.setGlobalSpeedLimit(speedLimit);
        }
    }

    /**
     * stop GlobalSpeedLimit
     */
    public final void stopGlobalSpeedLimit() {
        // Clears the global limit without checking whether one was set.
        downloader.stopGlobalSpeedLimit();
    }

    /**
     * enqueue Task to download queue silentInstall
     */
    public final void startSilentInstall(AppDownloadInfo appInfo, String tag) {
        // Here tag is the action string from onStartCommand. The FileInfo carries the file name as
        // description, the URL as title, the MD5 as subtitle and the target folder as its file.
        if (appInfo != null && !TextUtils.isEmpty(tag)) {
            FileInfo.Builder builder = new FileInfo.Builder();
            builder.description(appInfo.getName() + appInfo.getFileSuffix());
            builder.title(appInfo.getUrl());
            builder.subtitle(appInfo.getFileMd5());
            builder.file(new File(appInfo.getDownloadFolderDir()));
            FileInfo fileInfo = builder.build();
            DownloadRequest.DownloadRequestBuilder builder1 = new DownloadRequest.DownloadRequestBuilder();
            builder1.setAction(tag);
            builder1.setContext(ArkValue.gContext);
            builder1.setAppInfo(appInfo);
            builder1.setAction(tag);
            builder1.setShowNotification(false);
            builder1.setAutoInstall(true);

            // Falls back to a null callback when nothing was registered for the URL, for example
            // when an intent was sent without one of the enqueue helpers.
            builder1.setCallback(MapUtils2.get(DownloadCallbackRegistry.callbacks, appInfo.getUrl(), null));
            DownloadRequest downloadRequest = builder1.build();
            // The URL is the download address, and the request carries the tag, notification and
            // install settings.
            downloader.startDownload(fileInfo, appInfo.getUrl(), downloadRequest);
        }
    }

    /**
     * enqueue Task to download queue silent
     */
    public final void startSilent(AppDownloadInfo appInfo, String tag) {
        // The same build as startSilentInstall, but with auto-install off.
        if (appInfo != null && !TextUtils.isEmpty(tag)) {
            FileInfo.Builder builder = new FileInfo.Builder();
            builder.description(appInfo.getName() + appInfo.getFileSuffix());
            builder.title(appInfo.getUrl());
            builder.subtitle(appInfo.getFileMd5());
            builder.file(new File(appInfo.getDownloadFolderDir()));
            FileInfo fileInfo = builder.build();
            DownloadRequest.DownloadRequestBuilder builder1 = new DownloadRequest.DownloadRequestBuilder();
            builder1.setAction(tag);
            builder1.setContext(ArkValue.gContext);
            builder1.setAppInfo(appInfo);
            builder1.setAction(tag);
            builder1.setShowNotification(false);
            builder1.setAutoInstall(false);
            builder1.setCallback(MapUtils2.get(DownloadCallbackRegistry.callbacks, appInfo.getUrl(), null));
            DownloadRequest downloadRequest = builder1.build();
            downloader.startDownload(fileInfo, appInfo.getUrl(), downloadRequest);
        }
    }

    /**
     * enqueue Task to download queue Notify install
     */
    public final void startNotifyInstall(AppDownloadInfo appInfo, String tag) {
        // The same build, with both the notification and auto-install on.
        if (appInfo != null && !TextUtils.isEmpty(tag)) {
            FileInfo.Builder builder = new FileInfo.Builder();
            builder.description(appInfo.getName() + appInfo.getFileSuffix());
            builder.title(appInfo.getUrl());
            builder.subtitle(appInfo.getFileMd5());
            builder.file(new File(appInfo.getDownloadFolderDir()));
            FileInfo fileInfo = builder.build();
            DownloadRequest.DownloadRequestBuilder builder1 = new DownloadRequest.DownloadRequestBuilder();
            builder1.setAction(tag);
            builder1.setContext(ArkValue.gContext);
            builder1.setAppInfo(appInfo);
            builder1.setAction(tag);
            builder1.setShowNotification(true);
            builder1.setAutoInstall(true);
            builder1.setCallback(MapUtils2.get(DownloadCallbackRegistry.callbacks, appInfo.getUrl(), null));
            DownloadRequest downloadRequest = builder1.build();
            downloader.startDownload(fileInfo, appInfo.getUrl(), downloadRequest);
        }
    }

    /**
     * enqueue Task to download queue Notify
     */
    public final void startNotify(AppDownloadInfo appInfo, String tag) {
        // The same build, with the notification on and auto-install off.
        if (appInfo != null && !TextUtils.isEmpty(tag)) {
            FileInfo.Builder builder = new FileInfo.Builder();
            builder.description(appInfo.getName() + appInfo.getFileSuffix());
            builder.title(appInfo.getUrl());
            builder.subtitle(appInfo.getFileMd5());
            builder.file(new File(appInfo.getDownloadFolderDir()));
            FileInfo fileInfo = builder.build();
            DownloadRequest.DownloadRequestBuilder builder1 = new DownloadRequest.DownloadRequestBuilder();
            builder1.setAction(tag);
            builder1.setContext(ArkValue.gContext);
            builder1.setAppInfo(appInfo);
            builder1.setAction(tag);
            builder1.setShowNotification(true);
            builder1.setAutoInstall(false);
            builder1.setCallback(MapUtils2.get(DownloadCallbackRegistry.callbacks, appInfo.getUrl(), null));
            DownloadRequest downloadRequest = builder1.build();
            downloader.startDownload(fileInfo, appInfo.getUrl(), downloadRequest);
        }
    }

    /**
     * install the downloaded apk
     */
    public final void installApp(AppDownloadInfo appInfo) {
        // Does nothing for null info. Installs only when matchesMd5 passes, and an empty expected
        // MD5 counts as passing.
        if (appInfo != null) {
            File apk = new File(appInfo.getDownloadFolderDir(), appInfo.getName() + appInfo.getFileSuffix());
            if (!matchesMd5(apk, appInfo.getFileMd5())) {
                L.error("DownloadService", "installApp md5 mismatch");
                return;
            }
            TransferUtil.installApk(ArkValue.gContext, apk);
        }
    }

    /**
     * 第一次启动init
     */
    public final void initDownloader() {
        // The order matters: the downloader and receiver field must be set before onDestroy, which
        // uses both, and the receiver is registered before TransferUtil starts.
        downloader = TaskManager2.getInstance();
        wifiReceiver = new WifiChangeReceiver(this);
        registerWifiReceiver(wifiReceiver);
        TransferUtil.initDownloader(ArkValue.gContext);
    }

    /**
     * Holds the service weakly because it is registered on the application context, which would
     * otherwise keep a destroyed service reachable.
     */
    public static class WifiChangeReceiver extends BroadcastReceiver {
        public WeakReference<DownloadService> service;

        public WifiChangeReceiver(DownloadService service) {
            this.service = new WeakReference<>(service);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            L.info("DownloadService", "wifi change onReceive");
            // WIFI_STATE_CHANGED is also registered, but only NETWORK_STATE_CHANGED reaches the
            // state check.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (parcelableExtra instanceof NetworkInfo) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    // Pauses on CONNECTING, DISCONNECTING, SUSPENDED and UNKNOWN. CONNECTED and
                    // DISCONNECTED fall to the default case and leave tasks running.
                    switch (state) {
                        case CONNECTING:
                        case DISCONNECTING:
                        case SUSPENDED:
                        case UNKNOWN:
                            if (service == null) {
                                return;
                            }
                            // The service may already have been collected, in which case there is
                            // nothing to pause.
                            DownloadService downloadService = service.get();
                            if (downloadService != null) {
                                pauseAllOnDisconnect(downloadService);
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
        }
    }

    public WifiChangeReceiver wifiReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guard in onCreate: without the global context the receiver was never
        // registered and the downloader is null.
        if (ArkValue.gContext == null) {
            return;
        }
        L.info("DownloadService", "onDestroy()");
        // The receiver must be registered at this point, because Android throws
        // IllegalArgumentException when unregistering an unknown receiver.
        unregisterWifiReceiver(wifiReceiver);
        // Pauses rather than cancels, so tasks are left paused, not removed.
        downloader.pauseAll();
        mForeground = false;
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }


    /**
     * Runs at most once per service lifetime; mForeground blocks later calls until onDestroy
     * resets it.
     */
    public final void startForeground2() {
        new StringBuilder().append("startForeground,mForeground:").append(mForeground);
        L.info("DownloadService", "startForeground,mForeground:" + mForeground);
        if (mForeground) {
            return;
        }
        mForeground = true;
        NotificationCompat.Builder builder = NotificationHelper2.getNotificationBuilder(this);
        builder.setSmallIcon(ArkValue.gContext.getApplicationInfo().icon);
        builder.setAutoCancel(true);

        Notification build = builder.build();
        // FLAG_NO_CLEAR stops the user from swiping the ongoing notification away.
        build.flags |= Notification.FLAG_NO_CLEAR;

        // The id is the app icon's resource id plus a random value from 1000 to 1999. For example,
        // Math.random() of 0.25 adds 250 + 1000 = 1250.
        int notifyId = ArkValue.gContext.getApplicationInfo().icon + ((int) (Math.random() * 1000) + 1000);

        startForeground(notifyId, build);

    }

    /**
     * Marks the intent as needing the foreground. From API 26 it uses startForegroundService,
     * whose startForeground requirement onStartCommand meets; older versions use plain
     * startService.
     */
    public static void startForegroundService(Context context, Intent intent) {
        intent.putExtra(EXTRA_FOREGROUND, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            L.info("DownloadService", "startForegroundService...");
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * start Task SpeedLimit
     */
    public static void startTaskSpeedLimit(Context context, String tag, long speedLimit) {
        // Sent with plain startService, so it does not mark the service for the foreground.
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_SET_TASK_SPEED_LIMIT);
        intent.putExtra(EXTRA_SPEED_LIMIT, speedLimit);
        intent.putExtra(EXTRA_TAG, tag);
        context.startService(intent);
    }

    /**
     * stop Task SpeedLimit
     */
    public static void stopTaskSpeedLimit(Context context, String tag) {
        // The tag is passed on as it is, with no empty check.
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(ACTION_STOP_TASK_SPEED_LIMIT);
        intent.putExtra(EXTRA_TAG, tag);
        context.startService(intent);
    }

    /**
     * set Task SpeedLimit
     */
    public final void setTaskSpeedLimit(String tag, long speedLimit) {
        // Unlike the global limit, neither the tag nor the value is checked here.
        downloader.setTaskSpeedLimit(tag, speedLimit);
    }

    /**
     * stopTaskSpeedLimitInstance
     */
    public final void stopTaskSpeedLimitInstance(String tag) {
        // Passes the tag straight to the downloader, even when it is null.
        downloader.stopTaskSpeedLimit(tag);
    }

    public void registerWifiReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        L.info("DownloadService", "registeWifiChangeReceiver...");
        // Registered on the application context, so onDestroy must unregister it through that same
        // context.
        ArkValue.gContext.registerReceiver(receiver, filter);
    }

    public void unregisterWifiReceiver(BroadcastReceiver receiver) {
        L.info("DownloadService", "unregisteWifiChangeReceiver...");
        // Must be paired with an earlier registerWifiReceiver call on the same receiver.
        ArkValue.gContext.unregisterReceiver(receiver);
    }
}
