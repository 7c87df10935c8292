/*
 * Runs downloads as an Android service. onStartCommand decodes an intent action plus serialized
 * extras and routes each request to one of two IDownloader instances, while static query methods
 * give progress and existence answers without a service instance. The static initDownloaders step
 * must run first; until it sets initialized, each static query returns a zero, false or empty
 * value. Requests whose AppDownloadInfo asks for the force-new downloader record their URL in
 * forceNewUrls, and the routing methods pick forceNewDownloader only when their key string is in
 * that set. Two receivers, registered in onCreate and removed in onDestroy, watch Wi-Fi state and
 * local download-finished broadcasts.
 */
package com.duowan.kiwi.services.downloadservice;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.IGameCenterDownload;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;
import com.duowan.kiwi.services.downloadservice.downloader.IDownloader;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.AppDownloadCallback;
import app.core.DownloadListener3;
import app.core.DownloadUtils;
import app.core.NewDownloadManagerDownloader;
import app.core.MapUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

public class DownloadService extends Service {

    /**
     * Listeners keyed by download URL. onStartCommand hands the one for a request's URL to
     * AppDownloadCallback.create, and the finish receiver drops the entry once that URL is
     * reported finished.
     */
    public static HashMap<String, DownloadListener3> pendingInfos = new HashMap<>();
    /**
     * Both downloaders are set together in initDownloaders and are null before it runs. The
     * instance routing methods skip the initialized check and rely on onCreate having called it.
     */
    public static IDownloader defaultDownloader;
    public static IDownloader forceNewDownloader;
    /**
     * Holds URLs started with the force-new flag. A CopyOnWriteArraySet lets static queries on
     * other threads read it while downloads add or remove entries.
     */
    public static Set<String> forceNewUrls = new CopyOnWriteArraySet<>();
    /**
     * Callbacks per task, keyed by custom tag, or by URL when the tag is empty. cancel looks its
     * callback up here using the tag from the intent.
     */
    public HashMap<String, AppDownloadCallback> taskMap = new HashMap<>();
    /**
     * Volatile because static queries read it without the class lock that initDownloaders takes to
     * write it.
     */
    public static volatile boolean initialized = false;

    static {
        new AtomicBoolean(false);
    }

    public WifiStateReceiver wifiReceiver;
    public DownloadFinishReceiver finishReceiver;

    @Override
    public void onCreate() {
        super.onCreate();

        KLog.info("DownloadService", "onCreate()");

        initComponents();
    }

    /**
     * Downloaders are initialized before the receivers are registered. initDownloaders returns
     * early if DownloadComponent.init already ran, so calling it here again changes nothing.
     */
    public final void initComponents() {
        initDownloaders(this);

        // 监听网络变化与下载完成广播。
        wifiReceiver = new WifiStateReceiver();
        finishReceiver = new DownloadFinishReceiver();

        registerWifiReceiver(wifiReceiver);
        registerLocalReceiver(finishReceiver);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        KLog.info("DownloadService", "onTaskRemoved");

        // Removes any foreground notification when the app's task is removed from recents.
        stopForeground(true);
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.info("DownloadService", "onStartCommand");

        // A null intent carries no action, so no work is done. Every path returns
        // START_NOT_STICKY, so the system does not recreate the service just to redeliver an
        // intent.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        AppDownloadInfo gameInfo;
        String action = intent.getAction();
        GameResInfo gameResInfo;
        // The extras are cast before the action is checked. A failed cast is reported through
        // ArkUtils.crashIfDebug and the request is dropped.
        try {
            gameResInfo = (GameResInfo) intent.getSerializableExtra("extra_game_res_info");
            gameInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
        } catch (Exception e) {
            ArkUtils.crashIfDebug("get AppDownloadInfo error:%s", e.getMessage());
            return START_NOT_STICKY;
        }
        if (action == null) {
            return START_NOT_STICKY;
        }
        // The tag that pause, cancel and res-pause use to pick their task.
        String custom = intent.getStringExtra("extra_tag");
        KLog.info("DownloadService", "GameDownloadModule action " + action + " AppDownloadInfo " + gameInfo);
        switch (action) {
            case "com.duowan.kiwi.services.downloadservice:action_download_notification_no_install":
            case "com.duowan.kiwi.services.downloadservice:action_download_no_notification_no_install":
            case "com.duowan.kiwi.services.downloadservice:action_download_no_notification_install":
            case "com.duowan.kiwi.services.downloadservice:action_download_notification_install":
                if (gameInfo != null && !TextUtils.isEmpty(action)) {
                    String url = gameInfo.getUrl();
                    // If customTag is empty, the URL becomes the tag; with customTag "g1" the tag
                    // is "g1" whatever the URL is.
                    String tag = !TextUtils.isEmpty(gameInfo.getCustomTag()) ? gameInfo.getCustomTag() : url;
                    // The listener registered in pendingInfos for this URL, or null, goes into the
                    // callback.
                    AppDownloadCallback callback = AppDownloadCallback.create(this, gameInfo, action, MapUtils.get(pendingInfos, gameInfo.getUrl(),null));

                    // The callback is stored before the download starts, so it is in taskMap even
                    // if normalDownload returns early on an empty URL.
                    MapUtils.put(taskMap, tag, callback);
                    normalDownload(gameInfo, callback);

                    // The game center service is told about starts, and below about manual pauses,
                    // only when AppConstant.getPitaya() returns false.
                    if (!AppConstant.getPitaya()) {
                        ServiceCenter2.getService(IGameCenterDownload.class).downloadStart(gameInfo);
                    }

                }
                break;
            // Both all-task actions only log; no download is paused or cancelled through this
            // service.
            case "com.duowan.kiwi.services.downloadservice:action_pause_all":
                KLog.info("DownloadService", "action pauseAll, invalid action");
                break;
            case "com.duowan.kiwi.services.downloadservice:action_cancel_all":
                KLog.info("DownloadService", "action cancelAll, invalid action");
                break;
            case "com.duowan.kiwi.services.downloadservice:action_pause":
                KLog.info("DownloadService", "action pause");
                pauseTask(custom);
                if (!AppConstant.getPitaya()) {
                    ServiceCenter2.getService(IGameCenterDownload.class).downloadPausedManually(gameInfo);
                }
                break;
            case "com.duowan.kiwi.services.downloadservice:action_cancel":
                KLog.info("DownloadService", "action cancel");
                cancel(intent.getStringExtra("extra_url"), custom);
                break;
            case "com.duowan.kiwi.services.downloadservice:action_install_app":
                KLog.info("DownloadService", "action INSTALL_APP");
                installApp(gameInfo);
                break;
            case "com.duowan.kiwi.services.downloadservice:action_set_task_speed_limit":
                // A missing extra reads as 0.
                long maxSpeedKb = intent.getLongExtra("extra_speed_limit", 0);
                setSpeedLimit(intent.getStringExtra("extra_tag"), maxSpeedKb);
                break;
            case "com.duowan.kiwi.services.downloadservice:action_stop_task_speed_limit":
                removeSpeedLimit(intent.getStringExtra("extra_tag"));
                break;
            // Resource actions bypass the IDownloader pair and go to the game resource helper;
            // res_pause identifies its task by extra_tag.
            case "com.duowan.kiwi.services.downloadservice:action_res_continue":
                KLog.info("DownloadService", "action res continue");
                ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().startDownload(gameResInfo);
                break;
            case "com.duowan.kiwi.services.downloadservice:action_res_pause":
                KLog.info("DownloadService", "action res continue");
                ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().pauseDownload(custom);
                break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        KLog.info("DownloadService", "onBind");

        // In-process clients reach the service instance itself through LocalBinder.getService.
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        KLog.info("DownloadService", "onDestroy()");

        // This assumes onCreate registered both receivers, because Context.unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        unregisterWifiReceiver(wifiReceiver);
        unregisterLocalReceiver(finishReceiver);
        stopForeground(true);

        // From here, queries return default values until initDownloaders runs again and reassigns
        // the downloaders.
        initialized = false;
    }

    /**
     * An empty URL aborts before the callback hears onStarting, so the caller gets no start event.
     * For force-new requests the URL is added to forceNewUrls before the download begins. Progress
     * and existence queries made by that URL while it runs therefore reach forceNewDownloader.
     */
    public final void normalDownload(AppDownloadInfo info, AppDownloadCallback callback) {
        if (FP.empty(info.getUrl())) {
            KLog.error("DownloadService", "app info url is empty,app name:" + info.getName());
            return;
        }
        KLog.info("DownloadService", "normalDownload, force use newDownloader %s, %s", info.isForceNewDownloader(), info.getKey());
        if (callback != null) {
            callback.onStarting();
        }
        IDownloader downloader = defaultDownloader;
        if (info.isForceNewDownloader()) {
            downloader = forceNewDownloader;
        }

        if (info.isForceNewDownloader() ) {
            CollectionUtils.add(forceNewUrls, info.getUrl());
        }
        downloader.startAppDownload(info, info.getUrl(), info.getCustomTag(), callback);
    }

    /**
     * The receiver is registered on the application context, not the service, so
     * unregisterWifiReceiver must use that same context, as it does.
     */
    public void registerWifiReceiver(final BroadcastReceiver wifiReceiver) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        BaseApp.gContext.registerReceiver(wifiReceiver, filter);
    }

    public void unregisterWifiReceiver(final BroadcastReceiver wifiReceiver) {
        BaseApp.gContext.unregisterReceiver(wifiReceiver);
    }

    /**
     * Uses LocalBroadcastManager, so only in-process broadcasts with this action sent through the
     * same manager reach DownloadFinishReceiver.
     */
    public void registerLocalReceiver(final BroadcastReceiver finReceiver) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");
        LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(finReceiver, filter);
    }

    public void unregisterLocalReceiver(final BroadcastReceiver finReceiver) {
        LocalBroadcastManager.getInstance(BaseApp.gContext).unregisterReceiver(finReceiver);
    }

    /**
     * Reacts only to NETWORK_STATE_CHANGED_ACTION; WIFI_STATE_CHANGED_ACTION broadcasts get at
     * most a debug log. A state other than CONNECTED is logged, and no download is paused.
     */
    public class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ArkValue.debuggable()) {
                KLog.debug("DownloadService", "wifi change onReceive,action:" + intent.getAction());
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (parcelableExtra instanceof NetworkInfo) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    if (ArkValue.debuggable()) {
                        KLog.debug("DownloadService", "wifi change onReceive,state:" + state);
                    }
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    if (!isConnected) {
                        KLog.info("DownloadService", "wifi change onReceive pause all, invalid action");
                    }
                }
            }

        }
    }

    public class DownloadFinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            AppDownloadInfo info = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
            if (info != null) {
                // 5: download finished
                if (info.getStatus() == 5) {
                    // Cleanup happens only for URLs with a pending listener. Finished tasks
                    // without one keep their taskMap entry and their forceNewUrls membership.
                    if (MapUtils.containsKey(pendingInfos, info.getUrl(), false) ) {
                        MapUtils.remove(pendingInfos, info.getUrl());
                        MapUtils.remove(getTaskMap(DownloadService.this), info.getUrl());
                        CollectionUtils.remove(getForceNewUrls(), info.getUrl());
                    }
                }
            }
        }
    }

    /**
     * Chooses forceNewDownloader only when the tag is in forceNewUrls, then passes the taskMap
     * callback stored under that tag, or null. URL-shaped tags and plain tags go to different
     * IDownloader methods, and an empty tag does nothing.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void cancel(String url, String custom) {
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, custom, false)) {
            downloader = forceNewDownloader;
        }
        if (!TextUtils.isEmpty(custom)) {
            if (isUrl(custom)) {
                downloader.setCallback(custom, MapUtils.get(taskMap, custom, null));
            } else {
                downloader.startTaskWithCallback(url, custom, MapUtils.get(taskMap, custom, null));
            }
        }
    }

    /**
     * Picks the downloader the same way as cancel. A URL-shaped tag is passed to pause, any other
     * non-empty tag goes to startTask with an empty URL, and a null or empty tag is ignored.
     */
    public final void pauseTask(String custom) {
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, custom, false)) {
            downloader = forceNewDownloader;
        }
        if (!TextUtils.isEmpty(custom)) {
            if (isUrl(custom)) {
                downloader.pause(custom);
            } else {
                downloader.startTask("", custom);
            }
        }
    }

    /**
     * The APK path is the download folder plus download name plus file suffix: folder /d, name
     * game and suffix .apk give /d/game.apk. A null info does nothing.
     */
    public final void installApp(AppDownloadInfo info) {
        if (info != null) {
            File appFile = new File(info.getDownloadFolderDir(), info.getDownloadName() + info.getFileSuffix());
            DownloadUtils.installApkFile(BaseApp.gContext, appFile, info);
        }
    }

    /**
     * Unlike cancel and pauseTask there is no empty-tag guard here, so the tag reaches the
     * downloader as it is.
     */
    public final void setSpeedLimit(String  custom, long speed) {
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, custom, false)) {
            downloader = forceNewDownloader;
        }
        downloader.updateProgress(custom, speed);
    }

    public final void removeSpeedLimit(String custom) {
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, custom, false)) {
            downloader = forceNewDownloader;
        }
        downloader.cancelTask(custom);
    }

    /**
     * Idempotent under the class lock. The first call after process start, or after onDestroy,
     * assigns both downloaders from NewDownloadManagerDownloader.getInstance() and sets
     * initialized; later calls only log. The context parameter is not used.
     */
    public static void initDownloaders(Context context) {
        synchronized (DownloadService.class) {
            if (initialized) {
                KLog.info("DownloadService", "initDownloader is already init,do nothing");
                return;
            }
            defaultDownloader = NewDownloadManagerDownloader.getInstance();
            forceNewDownloader = NewDownloadManagerDownloader.getInstance();
            initialized = true;
            KLog.info("DownloadService", "initDownloader done");
        }
    }

    /**
     * Returns 0 before initialization. Otherwise it routes by whether the URL is in forceNewUrls
     * and returns the chosen downloader's value.
     */
    public static float getCurrentProgress(String url, String customTag) {
        if (!initialized) {
            return 0;
        }
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, url, false)) {
            downloader = forceNewDownloader;
        }
        return downloader.getCurrentProgress(url, customTag);
    }
    /**
     * This form checks the tag itself against forceNewUrls, so it reaches forceNewDownloader only
     * when the tag equals a recorded URL.
     */
    public static float getCurrentProgress(String tag) {
        if (!initialized) {
            return 0;
        }
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, tag, false)) {
            downloader = forceNewDownloader;
        }
        return downloader.getProgress(tag);
    }

    /**
     * Before initialization it returns (0, 0), a new Pair on each call.
     */
    public static Pair<Long, Long> getTaskCurrentAndTotal(String url, String customTag) {
        if (!initialized) {
            return new Pair<>(0L, 0L);
        }
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, url, false)) {
            downloader = forceNewDownloader;
        }
        return downloader.getTaskCurrentAndTotal(url, customTag);
    }

    public static Pair<Long, Long> getTaskCurrentAndTotal(String tag) {
        if (!initialized) {
            return new Pair<>(0L, 0L);
        }
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, tag, false)) {
            downloader = forceNewDownloader;
        }
        return downloader.getTaskCurrentAndTotal(tag);
    }

    /**
     * Returns false before initialization; debug builds log the calling thread id on both paths.
     */
    public static boolean isTaskExist(String url, String customTag) {
        if (!initialized) {
            if (ArkValue.debuggable()) {
                KLog.debug("DownloadService", "isTaskExist not init,thread:" + Thread.currentThread().getId());
            }
            return false;
        }
        if (ArkValue.debuggable()) {
            KLog.debug("DownloadService", "isTaskExist is init halley,thread:" + Thread.currentThread().getId());
        }
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, url, false)) {
            downloader = forceNewDownloader;
        }
        return downloader.isTaskExist(url, customTag);
    }
    public static boolean isTaskExist(String tag) {
        if (!initialized) {
            if (ArkValue.debuggable()) {
                KLog.debug("DownloadService", "isTaskExist not init,thread:" + Thread.currentThread().getId());
            }
            return false;
        }
        if (ArkValue.debuggable()) {
            KLog.debug("DownloadService", "isTaskExist is init halley,thread:" + Thread.currentThread().getId());
        }
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, tag, false)) {
            downloader = forceNewDownloader;
        }
        return downloader.isTaskExist(tag);
    }

    /**
     * Same gate and routing as isTaskExist, with false before initialization.
     */
    public static boolean isTaskRunning(String url, String customTag) {
        if (!initialized) {
            return false;
        }
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, url, false)) {
            downloader = forceNewDownloader;
        }
        return downloader.isTaskRunning(url, customTag);
    }
    public static boolean isTaskRunning(String tag) {
        if (!initialized) {
            return false;
        }
        IDownloader downloader = defaultDownloader;
        if (CollectionUtils.contains(forceNewUrls, tag, false)) {
            downloader = forceNewDownloader;
        }
        return downloader.isTaskRunning(tag);
    }
    /**
     * Returns an empty string until initialized, and afterwards one fixed name whichever
     * downloader a task uses.
     */
    public static String getDownloaderName() {
        if (!initialized) {
            return "";
        }
        return "HalleyDownloader";
    }

    /**
     * A raw-typed accessor used by DownloadFinishReceiver. It needs an instance because taskMap
     * belongs to each service, while forceNewUrls is static.
     */
    public static HashMap getTaskMap(DownloadService service) {
        return service.taskMap;
    }

    public static Set getForceNewUrls() {
        return forceNewUrls;
    }

    public final boolean isUrl(String url) {
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return true;
        }
        return false;
    }

    /**
     * Created once with the service instance, so each onBind call returns this same binder.
     */
    public final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {

        public DownloadService getService() {
            return DownloadService.this;
        }
    }
}
