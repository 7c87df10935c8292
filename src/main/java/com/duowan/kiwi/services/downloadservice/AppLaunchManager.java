/*
 * Downloads and installs APKs through the download component, and launches installed apps through
 * intents. appDownloadAndInstall checks for a duplicate task, a missing network or 2G/3G, then
 * calls appRealDownload. appRealDownload either reuses an APK already on disk or fills in the
 * AppDownloadInfo and starts a task whose DownloadListener3 forwards callbacks to the caller's
 * IAppDownloadStateListener and posts GameDownloadEvent reports. readyDownloadAndInstall follows a
 * lighter path for AppInfo: it copies the fields into a new AppDownloadInfo in
 * startDownloadAndInstall. startAppOrAskInstall launches the package and, when the package is not
 * installed, falls back to an install prompt that re-enters readyDownloadAndInstall. Persisted
 * configuration holds the per-game network-tip counts as JSON, and WifiAutoDownloadHelper holds
 * the set of start reports already sent.
 */
package com.duowan.kiwi.services.downloadservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.AppInfo;
import com.duowan.kiwi.IAppDownloadStateListener;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.download.IGameCenterDownload;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.download.event.GameDownloadRNEvent;
import com.duowan.kiwi.download.impl.WifiAutoDownloadHelper;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.gamedownload.NetWorkDialogHelper;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.DownloadListener3;
import app.core.DownloadUtils;
import app.core.GameDownloadExtraInfo;
import app.core.MapUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.SystemActivityLauncher;

/**
 * Registered as a service and implements ILaunchAppModule, so callers reach these methods through
 * the service lookup rather than by constructing the class.
 */
@Service
public class AppLaunchManager extends AbsXService implements ILaunchAppModule {

    public static final String TAG = "AppLaunchManager";

    /**
     * Configuration key under which the per-game map of GameSwitchNetworkTipInfo is stored as one
     * JSON string, read by getSwitchNetWorkShowInfo and written by setSwitchNetworkShowInfoConfig.
     */
    public static final String SWITCH_NETWORK_SHOW_INFO = "switch_network_show_info";
    public static final int PER_GAME_SWITCH_NETWORK_SHOW_MAX_TIME = 3;

    public boolean mIsPermissionRequest = false;

    public static final int RC_REQUIRED_PERMISSIONS = 178;

    /**
     * 根据传进来的AppDownloadInfo自动下载安装应用
     */
    @Override
    public void appDownloadAndInstall(final Activity activity, final AppDownloadInfo downloadInfo, IAppDownloadStateListener downloadStateListener) {

        // A null info ends the call without any report or listener callback, since every report
        // below needs the info.
        if (downloadInfo == null) {
            KLog.error(TAG, "appDownloadAndInstall return, cause: appDownloadInfo is null");
            return;
        }

        // For a stored status of 3 or 21, the download type is recomputed and written back onto
        // the info before any other step. appRealDownload derives a type from the extra info only
        // while the type is still -1, so a type set here is kept.
        if (downloadInfo.getStatus() == 3
                || downloadInfo.getStatus() == 21) {
            int downloadType = GameDownloadConstants.getDownloadActionType(downloadInfo, true);
            downloadInfo.setDownloadType(downloadType);
        }
        // A task is a duplicate when its URL and custom tag match one already running. The call
        // then only posts pre-download code "5"; the state listener gets no callback.
        if (DownloadService.isTaskRunning(downloadInfo.getUrl(), downloadInfo.getCustomTag())) {
            KLog.info(TAG, "readyDownloadAndInstall return, cause: task is running");
            reportPreDownloadEvent(downloadInfo, "5");
            return;
        }

        // Without a network, the no-network dialog is shown and code "6" is reported; nothing is
        // queued for later.
        if (!ArkUtils.networkAvailable()) {
            showNoNetwork(activity);
            reportPreDownloadEvent(downloadInfo, "6");
            return;
        }

        // On 2G/3G the switch-network dialog is skipped only when the caller has already marked it
        // as shown for this info. The else branch clears that mark, so a later call with the same
        // object on mobile data prompts again.
        boolean is2G3G = NetworkUtils.is2GOr3GActive();
        if (is2G3G && !downloadInfo.isShownNetworkDialog()) {
            showSwitchNetwork(activity, downloadInfo, downloadStateListener);
        } else {
            downloadInfo.setIsShownNetworkDialog(false);
            appRealDownload(downloadInfo, downloadStateListener);
        }
    }

    /**
     * Does the actual work for the AppDownloadInfo path, and is called both from
     * appDownloadAndInstall and from the dialog's positive button. If the APK is already on disk,
     * it marks the info complete and may install it. Otherwise it fills in the file name, folder,
     * priority, download type and from-id, queues a copy for Wi-Fi auto-download, and starts the
     * task. The listener attached to the task reports progress with a throttle.
     */
    private void appRealDownload(final AppDownloadInfo downloadInfo, final IAppDownloadStateListener downloadStateListener) {
        if (downloadInfo == null) {
            return;
        }

        // An empty URL stops here with pre-download code "11-url为空"; no file lookup and no task
        // start happen.
        if (TextUtils.isEmpty(downloadInfo.getUrl())) {
            reportPreDownloadEvent(downloadInfo, "11-url为空");
            KLog.info(TAG, "【GameDownload】 appRealDownload url is empty");
            return;
        }

        KLog.info(TAG, "【GameDownload】 appRealDownload start " + downloadInfo);
        // Every ASCII colon is replaced by a full-width colon before the name goes into the APK
        // file name lookup and build below. For example, "A:B" becomes "A：B", so the stored name
        // and the file name agree.
        if (!TextUtils.isEmpty(downloadInfo.getName()) && downloadInfo.getName().contains(":")) {
            KLog.info(TAG, "realDownload, game name: %s", downloadInfo.getName());
            downloadInfo.setName(downloadInfo.getName().replace(":", "："));
        }
        // The id passed here is the game id when it is positive and the base game id otherwise.
        // For example, game id 0 with base id 42 uses 42. A non-null result means a finished APK
        // for this id, name, package, version and URL already exists.
        File file = GameDownloadUtils.getDownloadApkFile(downloadInfo.getGameId() > 0 ?
                        downloadInfo.getGameId() : downloadInfo.getBaseGameId(),
                downloadInfo.getName(),
                downloadInfo.getPackageName(), downloadInfo.getVersionCode(), downloadInfo.getUrl());

        boolean isDownloadComplete = file != null;
        downloadInfo.setIsDownloadCompleteBefore(isDownloadComplete);
        downloadInfo.setFileSuffix(".apk");
        // A missing custom tag is built from the ids, package and URL, so that the isTaskExist
        // lookup below and the component both have a key for this task.
        if (TextUtils.isEmpty(downloadInfo.getCustomTag())) {
            KLog.info(TAG, " customTag is empty ");
            downloadInfo.setCustomTag(GameDownloadUtils.getDownloadKey(downloadInfo.getGameId(),
                    downloadInfo.getBaseGameId(),
                    downloadInfo.getPackageName(), downloadInfo.getUrl()));
        }

        //下载完成 不展示流量拦截弹窗
        boolean needShowNetworkIntercepDlg = true;
        // In the already-downloaded branch no task is started, so neither the download listener
        // nor the caller's state listener receives any callback.
        if (isDownloadComplete) {
            ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().canAutoDownload(downloadInfo, 2);
            // These steps split the found file into its name without ".apk" and its parent folder
            // by string index. For "/d/games/abc.apk", apkTmpIndex is 3, giving "abc", and
            // apkDirIndex is 9 - 1 = 8, giving "/d/games". An index of 0 or below leaves the old
            // value on the info.
            String apkFileName = file.getName();
            int apkTmpIndex = -1;
            if (!StringUtils.isNullOrEmpty(apkFileName)) {
                apkTmpIndex = apkFileName.indexOf(".apk");
            }

            String apkDir = file.getAbsolutePath();
            int apkDirIndex = -1;
            if (!StringUtils.isNullOrEmpty(apkDir)) {
                apkDirIndex = apkDir.indexOf(apkFileName) - 1;
            }

            if (apkTmpIndex > 0) {
                downloadInfo.setDownloadFileName(apkFileName.substring(0, apkTmpIndex));
            }
            if (apkDirIndex > 0) {
                downloadInfo.setDownloadFolderDir(apkDir.substring(0, apkDirIndex));
            }
            // Progress 100 and status 5 are set on the info before pre-download code "8" is
            // reported, so the event carries the finished state.
            downloadInfo.setProgress(100);
            downloadInfo.setStatus(5);
            reportPreDownloadEvent(downloadInfo, "8");
            // Installation runs only when the info asks for auto-install, and it uses the current
            // top activity from the app stack, not the activity passed to appDownloadAndInstall.
            if (downloadInfo.isNeedAutoInstall()) {
                DownloadUtils.installApkFile(BaseApp.gStack.getCurrentActivity(), file, downloadInfo);
            }
            // 下载完成
            return;
        }
        // The new file name is built from the same id choice and the same arguments as the
        // getDownloadApkFile lookup above. This keeps a later lookup able to find the finished
        // file.
        String pkgName = DownloadUtils.buildDownloadFileName(downloadInfo.getGameId() > 0 ?
                        downloadInfo.getGameId() : downloadInfo.getBaseGameId(), downloadInfo.getName(),
                downloadInfo.getPackageName(), downloadInfo.getVersionCode(),
                downloadInfo.getUrl());
        downloadInfo.setDownloadFileName(pkgName);

        String fileFolderDir = GameDownloadUtils.getDownloadDir();
        downloadInfo.setDownloadFolderDir(fileFolderDir);
        // The value returned by updateDownloadPriority for this download tag is stored as the
        // task's priority; onComplete, onCancel, onPause and onFailed later drop the tag again
        // through removeHighPriorityGame.
        int status = ServiceCenter2.getService(IGameDownloadHelper.class).updateDownloadPriority(downloadInfo.getDownloadTag());
        downloadInfo.setDownloadPriority(status);
        // A LocalGameInfo copy with status -1 is handed to the Wi-Fi auto-download helper before
        // the task starts, so every started task is also registered there.
        LocalGameInfo localGameInfo = GameDownloadObjectUtil.transformation(downloadInfo);
        localGameInfo.status = -1;
        ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().addWifiAutoDownload(localGameInfo);
        // Checked before start so that the total-download report, the "4" pre-download event and
        // the 0 progress event are sent only for a new task, and the monitor start report in
        // onStart is also limited to new tasks.
        boolean taskExists = DownloadService.isTaskExist(downloadInfo.getUrl(), downloadInfo.getCustomTag());//在前面已进行空判断,这里就不再进行判空了
        if (!taskExists) {
            ServiceCenter2.getService(IGameDownloadHelper.class).getGameDownloadReportHelper().reportGameDownloadTotalEvent(downloadInfo);
            reportPreDownloadEvent(downloadInfo, "4");
            // A new task starts its progress reports at 0; after that, the listener's onProgress
            // sends only throttled reports.
            reportDownloadProgressEvent(downloadInfo, 0);
        }

        downloadInfo.setNeedNotification(true);//显示下载通知
        downloadInfo.setCleanFileWhenFail(false);//source folder中的文件，不管download失败或成功，永远不移除它。

        // The intercept flag passed to the component defaults to true. It is recomputed only when
        // checkIfNeedShowInterceptDialog holds: the local finished state is fed to the game-center
        // check, and a true answer from that check turns the dialog off.
        if (checkIfNeedShowInterceptDialog(downloadInfo)) {//需要展示流量拦截弹窗的话，由用户二次确认。
            boolean isDownloadFinished = DownloadUtils.isDownloadFinished(BaseApp.gContext, downloadInfo.getDownloadFolderDir(), downloadInfo.getDownloadName());
            isDownloadFinished = ServiceCenter2.getService(IGameCenterDownload.class).checkIfNeedShowingInterceptionDialog(
                    downloadInfo.getGameId(), downloadInfo.getName(), downloadInfo.getPackageName(), downloadInfo.getVersionCode(), downloadInfo.getJoint(), isDownloadFinished);
            needShowNetworkIntercepDlg = !isDownloadFinished;
        }

        int downloadType = downloadInfo.getDownloadType();
        String fromId = downloadInfo.getFromId();

        final String gameDownloadExtra = downloadInfo.getGameDownloadExtra();
        // The extra info is parsed only to fill gaps. A download type of -1 and an empty from-id
        // are taken from it, while values already set on the info win.
        if (!TextUtils.isEmpty(gameDownloadExtra)) {
            GameDownloadExtraInfo extraInfo = GameDownloadObjectUtil.getGameDownloadExtraInfo(gameDownloadExtra);
            if (downloadType == -1) {
                downloadType = GameDownloadObjectUtil.getGameDownloadType(extraInfo);
            }
            if (TextUtils.isEmpty(fromId)) {
                fromId = GameDownloadObjectUtil.getGameDownloadFromId(extraInfo);
            }
        }

        // The from-id is normalised to an empty string, so the info never leaves here with a null
        // from-id.
        if (TextUtils.isEmpty(fromId)) {
            fromId = "";
        }
        downloadInfo.setDownloadType(downloadType);
        downloadInfo.setFromId(fromId);
        // When MD5 verification is switched off, the expected hash is cleared, so the component
        // gets an empty MD5 instead of the one copied from the caller.
        if (!ServiceCenter2.getService(IGameDownloadHelper.class).verifyGameApkMd5()) {
            downloadInfo.setFileMd5("");
        }
        KLog.info(TAG, "【GameDownload】 appRealDownload final info " + downloadInfo);
        // Each start creates a fresh listener, so the progress throttle state below begins at zero
        // for every call, even when it resumes an existing task.
        ServiceCenter2.getService(IDownloadComponent.class).start(BaseApp.gContext, downloadInfo, needShowNetworkIntercepDlg, new DownloadListener3() {
            // lastProgress is the last reported progress value, with 0 meaning none yet.
            // lastReportTime is the elapsed-realtime millisecond count of the last throttled
            // report, kept as a float, with 0 meaning none yet.
            private float lastProgress = 0f;
            private float lastReportTime = 0f;

            @Override
            public void onStart() {
                // 任务拉起事件
                if (!taskExists) {
                    ServiceCenter2.getService(IMonitorCenter.class).reportDownloadStart(DownloadService.getDownloaderName(), downloadInfo.getUrl());
                }
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadStarted();
                }

                // The React Native side is told about the start with status -1 and both ids as
                // strings.
                HashMap params = new HashMap<String, String>();
                MapUtils.put(params, "status", String.valueOf(-1));
                MapUtils.put(params, "gameBaseId", String.valueOf(downloadInfo.getBaseGameId()));
                MapUtils.put(params, "gameCenterId", String.valueOf(downloadInfo.getGameId()));
                GameDownloadRNEvent event = new GameDownloadRNEvent(params);
                ArkUtils.send(event);
                // A trace id triggers the start event only once: it is recorded in the persisted
                // set and dropped again in onComplete. An empty trace id cannot be de-duplicated,
                // so it reports on every start.
                HashSet<String> triggerReportSet = WifiAutoDownloadHelper.getTriggerReportSetFromConfig();
                if (!TextUtils.isEmpty(downloadInfo.getTraceId()) && !CollectionUtils.contains(triggerReportSet, downloadInfo.getTraceId(), false)) {
                    reportDownloadStartEvent(downloadInfo);
                    CollectionUtils.add(triggerReportSet, downloadInfo.getTraceId());
                    WifiAutoDownloadHelper.saveTriggerReportSet(triggerReportSet);
                } else if (TextUtils.isEmpty(downloadInfo.getTraceId())) {
                    reportDownloadStartEvent(downloadInfo);
                }
                KLog.info(TAG, "【GameDownload】  DownloadListener_onStarted ");
            }

            @Override
            public void onComplete() {
                // The monitor end report is sent on every completion, including for tasks that
                // existed before this call. Removing the trace id from the trigger set lets a
                // later download with the same trace id report its start again.
                ServiceCenter2.getService(IMonitorCenter.class).reportDownloadEnd(DownloadService.getDownloaderName(), downloadInfo.getUrl());
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadResult(true);
                }
                ServiceCenter2.getService(IGameDownloadHelper.class).removeHighPriorityGame(downloadInfo.getDownloadTag());
                WifiAutoDownloadHelper.removeTriggerReport(downloadInfo.getTraceId());
                KLog.info(TAG, "【GameDownload】  DownloadListener_onCompleted");
            }

            @Override
            public void onConnected(long total, boolean supportRanges) {
                // The state listener's onDownloadCompleted is invoked here, when the connection
                // reports its total size, not in onComplete. After that, the total is stored and
                // the auto-download helper is asked about case 3. Exceptions from these steps are
                // only logged.
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadCompleted();
                }
                try {
                    downloadInfo.setTotal(total);
                    KLog.info(TAG, "【GameDownload】  DownloadListener_onConnected total " + total);
                    ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().canAutoDownload(downloadInfo, 3);
                } catch (Exception e) {
                    KLog.error(TAG, "【GameDownload】 onConnected execption");
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                // Cancel tells the state listener about a failed result and then about the cancel,
                // drops the priority entry, and reports error event 4 with code "4".
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadResult(false);
                }
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadCanceled();
                }
                ServiceCenter2.getService(IGameDownloadHelper.class).removeHighPriorityGame(downloadInfo.getDownloadTag());
                KLog.info(TAG, "【GameDownload】  DownloadListener_onDownloadCanceled");
                reportDownloadErrorEvent(downloadInfo, 4, "4");
            }

            @Override
            public void onPause() {
                // Pause gives no result callback, only onDownloadPaused. It still drops the
                // priority entry and reports error code "7".
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadPaused();
                }
                ServiceCenter2.getService(IGameDownloadHelper.class).removeHighPriorityGame(downloadInfo.getDownloadTag());
                KLog.info(TAG, "【GameDownload】  DownloadListener_onDownloadPaused");
                reportDownloadErrorEvent(downloadInfo, 4, "7");
            }

            @Override
            public void onFailed(String reason) {
                // The failure reason is appended to code "2-", so a reason "timeout" is reported
                // as "2-timeout".
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadResult(false);
                }
                ServiceCenter2.getService(IGameDownloadHelper.class).removeHighPriorityGame(downloadInfo.getDownloadTag());
                KLog.info(TAG, "【GameDownload】  DownloadListener_onFailed reason: " + reason);
                reportDownloadErrorEvent(downloadInfo, 4, "2-" + reason);
            }

            @Override
            public void onConnecting() {

            }

            @Override
            public void onProgress(long finished, long total, float progress) {
                // Progress and the finished byte count are stored on the shared info before the
                // throttle check; a failure in storing them is logged and does not stop reporting.
                try {
                    downloadInfo.setProgress(progress);
                    downloadInfo.setFinished(finished);
                } catch (Exception e) {
                    KLog.error(TAG, "【GameDownload】  update onProgress error");
                }
                // Progress below 1 is never reported. The first value of at least 1 is reported at
                // once, without setting lastReportTime. (int) truncates, so 1.9 is reported as 1.
                if (progress >= 1f) {
                    if (lastProgress == 0) {
                        reportDownloadProgressEvent(downloadInfo, (int) progress);
                        lastProgress = progress;
                        KLog.info(TAG, "【GameDownload】  downloading total: " + total + " progress: " + progress
                                + " appDownloadInfo " + downloadInfo);
                        return;
                    }

                    // 按文件大小动态调整上报的进度步长
                    int sizeStep = (total > 1024 * 1024 * 1024) ? 5 : 10;

                    float currentTime = SystemClock.elapsedRealtime();
                    // Both gates must pass. For a 500 MB file, a report at 1 followed by progress
                    // 11.5 sends 11, because no time is stored yet and the difference is 10.5.
                    // Progress 25 within 60 s is then skipped even though the step is met.
                    if ((lastReportTime == 0f || currentTime - lastReportTime >= 60 * 1000) // 每分钟最多上报一次
                            && progress - lastProgress >= sizeStep) {
                        KLog.info(TAG, "【GameDownload】  downloading total: " + total + " progress: " + progress);
                        reportDownloadProgressEvent(downloadInfo, (int) progress);
                        lastReportTime = SystemClock.elapsedRealtime();
                        lastProgress = progress;
                    }
                }
            }
        });

    }

    /**
     * Sends a GameDownloadEvent of type 15 carrying the whole-number progress; a null info sends
     * nothing.
     */
    private void reportDownloadProgressEvent(AppDownloadInfo downloadInfo, int currentProgress) {
        if (downloadInfo == null) {
            return;
        }
        GameDownloadObjectUtil.getGameDownloadExtraInfo(downloadInfo.getGameDownloadExtra());
        GameDownloadEvent event = new GameDownloadEvent(downloadInfo, 15);
        event.setDownloadProgress(currentProgress);
        ArkUtils.send(event);
    }

    /**
     * Returns true only when all of these hold: the info has extra data, its download area is a
     * downloadable status, it asks for the intercept dialog, and the parsed extra is non-null with
     * download type 3. Any missing piece yields false.
     */
    private boolean checkIfNeedShowInterceptDialog(AppDownloadInfo appDownloadInfo) {
        boolean isNeedShowDialog = false;
        String gameDownloadExtra = appDownloadInfo.getGameDownloadExtra();
        if (!TextUtils.isEmpty(gameDownloadExtra)) {
            GameDownloadExtraInfo extraInfo = GameDownloadObjectUtil.getGameDownloadExtraInfo(gameDownloadExtra);
            if (GameDownloadConstants.isDownloadableStatus(appDownloadInfo.getDownloadArea()) && appDownloadInfo.isShowInterceptDialog() && extraInfo != null && 3 == extraInfo.downloadType) {
                isNeedShowDialog = true;
            }
        }
        return isNeedShowDialog;
    }

    /**
     * 根据传进来的AppInfo自动下载安装应用
     */
    @Override
    public void readyDownloadAndInstall(@Nullable final Activity activity, final AppInfo downloadApp) {
        // Unlike the AppDownloadInfo path, this one shows the caller's mTxtDownloading toast for a
        // running task, reports nothing, and on 2G/3G prompts on every call, with no "already
        // shown" mark.
        if (downloadApp == null) {
            KLog.error(TAG, "readyDownloadAndInstall return, cause: AppInfo is null");
            return;
        }
        if (DownloadService.isTaskRunning(downloadApp.mUrl, downloadApp.mCustomTag)) {
            KLog.info(TAG, "readyDownloadAndInstall return, cause: task is running");
            ToastUtil.showLongToast(downloadApp.mTxtDownloading);
            return;
        }

        if (!ArkUtils.networkAvailable()) {
            showNoNetwork(activity);
            return;
        }
        boolean is2G3G = NetworkUtils.is2GOr3GActive();
        if (is2G3G) {
            showSwitchNetwork(activity, downloadApp);
        } else {
            startDownloadAndInstall(activity, downloadApp);
        }
    }

    /**
     * With no activity name, the package's launch intent is used; otherwise the named component is
     * started. Either way, getPackageInfo throws NameNotFoundException when the package is absent,
     * which leads to the install prompt or to onStartAppCancel.
     */
    @Override
    public void startAppOrAskInstall(Context context, AppInfo packageInfo) {
        try {
            if (TextUtils.isEmpty(packageInfo.mActivityName)) {
                startApp(context, packageInfo.mPackageName, packageInfo.mUserName, packageInfo.mPassword, packageInfo.mExtraInfo, packageInfo.mToken, packageInfo.mUid);
                // checkFinishActivity runs only after startApp returns normally, so a missing
                // package never finishes the calling activity.
                checkFinishActivity(context, packageInfo);
            } else {
                startAppWithSpecifyActivity(context, packageInfo.mPackageName, packageInfo.mActivityName, packageInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (ArkValue.debuggable())
                KLog.debug(TAG, e);
            if (packageInfo.mIsShowFailDialog && context instanceof Activity) {
                showInstallDialog((Activity) context, packageInfo.mStartAppFailCallback, packageInfo);
            } else {
                if (packageInfo.mStartAppFailCallback != null) {
                    packageInfo.mStartAppFailCallback.onStartAppCancel();
                }
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void startApp(Context context, String packageName, byte[] userName, byte[] password, @Nullable Map<String, String> extraInfo, String token, long uid)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();

        // The returned package info is not used; the call is here for its NameNotFoundException,
        // which tells startAppOrAskInstall that the app is not installed.
        pm.getPackageInfo(packageName, 0);
        Intent intent = SystemInfoUtils.getLaunchIntentForPackage(pm, packageName);
        // A null launch intent starts nothing and throws nothing, so the caller still goes on to
        // checkFinishActivity.
        if (intent != null) {
            // Credentials are attached only as a pair; if either byte array is null, neither is
            // sent.
            if (userName != null && password != null) {
                if (ArkValue.debuggable())
                    KLog.debug(TAG, "userName != null && password != null");
                intent.putExtra("userName", userName);
                intent.putExtra("password", password);
            }

            // A non-null token also sends the uid as a decimal string and the HY_APPID manifest
            // value, which defaults to an empty string when absent.
            if (token != null) {
                intent.putExtra("udbToken", token);
                intent.putExtra("user_uid", uid + "");
                intent.putExtra("app_id", ResourceUtils.getMetaValue(BaseApp.gContext, "HY_APPID", ""));
                if(ArkValue.debuggable())
                    KLog.info("tester01", "set token2, uid:" + uid);
            }
            // Each entry of the extra map is copied as a string extra, after the fixed keys. A map
            // key equal to one of the fixed names such as "udbToken" therefore replaces that
            // value.
            if ( !FP.empty(extraInfo) ) {
                Set<String> keySet = MapUtils.keySet(extraInfo);
                if ( keySet != null ) {
                    for ( String key : keySet ) {
                        intent.putExtra(key, MapUtils.get(extraInfo, key, null));
                    }
                }
            }
            SystemActivityLauncher.startActivitySafely(context, intent);
        }
    }

    /**
     * Builds an explicit intent for the given package and activity with the same extras as
     * startApp. Unlike startApp, it calls checkFinishActivity itself, because startAppOrAskInstall
     * does not call it on this branch.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void startAppWithSpecifyActivity(Context context, String packageName, String activityName, AppInfo appInfo)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // As in startApp, this call only checks that the package is installed, so
        // NameNotFoundException reaches startAppOrAskInstall before any intent is built.
        pm.getPackageInfo(packageName, 0);
        ComponentName com = new ComponentName(packageName, activityName);
        Intent intent = new Intent();
        intent.setComponent(com);
        if (appInfo.mUserName != null && appInfo.mPassword != null) {
            intent.putExtra("userName", appInfo.mUserName);
            intent.putExtra("password", appInfo.mPassword);
        }

        if (appInfo.mToken != null) {
            intent.putExtra("udbToken", appInfo.mToken);
            intent.putExtra("user_uid", appInfo.mUid + "");
            intent.putExtra("app_id", ResourceUtils.getMetaValue(BaseApp.gContext, "HY_APPID", ""));
            if(ArkValue.debuggable())
                KLog.info("tester01", "set token3, uid:" + appInfo.mUid);
        }

        if ( !FP.empty(appInfo.mExtraInfo) ) {
            Set<String> keySet = MapUtils.keySet(appInfo.mExtraInfo);
            if ( keySet != null ) {
                for ( String key : keySet ) {
                    intent.putExtra(key, MapUtils.get(appInfo.mExtraInfo, key, null));
                }
            }
        }
        SystemActivityLauncher.startActivitySafely(context, intent);
        checkFinishActivity(context, appInfo);
    }

    /**
     * The context is finished only when the app info asks for it and the context is an Activity; a
     * null or non-activity context is left alone.
     */
    private void checkFinishActivity(@Nullable Context context, AppInfo packageInfo) {
        if (packageInfo.mFinishActivityAfterStartApp) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * With no activity, no dialog is shown and the download is dropped without notice. The dialog
     * is built on the UI thread, so callers may come from any thread.
     */
    private void showSwitchNetwork(@Nullable Activity activity, AppInfo downloadApp) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> new KiwiAlert.Builder(activity)
                .setTitle(R.string.not_wifi_environment)
                .setMessage(R.string.not_wifi_download_tips)
                .setNegativeButton(R.string.app_setting_goto_setting)
                .setPositiveButton(R.string.app_version_upgrade_download_next_time)
                .setOnClickListener((dialog, which) -> {
                    // Any click other than the positive button opens Wi-Fi settings; only the
                    // positive button starts the download.
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        SystemActivityLauncher.openWifiSettings(activity);
                    } else {
                        startDownloadAndInstall(activity, downloadApp);    //下载应用
                    }
                }).show());
    }

    /**
     * A null activity ends the call here, even though the helper's dialog is shown without the
     * activity.
     */
    private void showSwitchNetwork(@Nullable Activity activity, AppDownloadInfo downloadInfo, IAppDownloadStateListener downloadStateListener) {
        if (activity == null) {
            return;
        }
        NetWorkDialogHelper.showSwitchNetwork(new NetWorkDialogHelper.OnDialogClickListener() {
            @Override
            public void onPositive() {
                appRealDownload(downloadInfo, downloadStateListener);//下载游戏
            }

            @Override
            public void onNegative() {//转WIFI自动下载
                LocalGameInfo localGameInfo = GameDownloadObjectUtil.transformation(downloadInfo);
                if (localGameInfo != null) {
                    localGameInfo.status = -1;
                }
                ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().addWifiAutoDownload(localGameInfo);
            }

            @Override
            public void onRefuse() {
                // Refusing records pre-download code "7", and nothing is downloaded.
                reportPreDownloadEvent(downloadInfo, "7");
            }
        });
    }

    private void showNoNetwork(@Nullable Activity activity) {
        NetWorkDialogHelper.showNoNetWorkDialog();
    }

    //显示启动app失败Dialog
    private void showInstallDialog(final Activity activity, final AppInfo.StartAppFailCallback callback, final AppInfo downloadApp) {
        // The running-task check here uses the URL alone, while readyDownloadAndInstall also
        // matches the custom tag.
        if (DownloadService.isTaskRunning(downloadApp.mUrl)) {
            ToastUtil.showLongToast(downloadApp.mTxtDownloading);
            return;
        }

        activity.runOnUiThread(() -> {
            // Confirming, or having no confirm dialog at all, goes through
            // readyDownloadAndInstall, which repeats the running, network and 2G/3G checks. Any
            // other button calls onStartAppFail, not onStartAppCancel.
            if (downloadApp.isShowConfirmDialog) {
                KiwiAlert.Builder dialog = new KiwiAlert.Builder(activity);
                dialog.setTitle(downloadApp.mTxtTitle);
                dialog.setMessage(downloadApp.mTxtMessage);
                dialog.setNegativeButton(downloadApp.mTxtCancel);
                dialog.setPositiveButton(downloadApp.mTxtConfirm);
                dialog.setOnClickListener((d, btnType) -> {
                    if (btnType != DialogInterface.BUTTON_POSITIVE) {
                        if (callback != null) {
                            callback.onStartAppFail();
                        }
                        return;
                    }
                    readyDownloadAndInstall(activity, downloadApp);
                });
                dialog.show();
            } else {
                readyDownloadAndInstall(activity, downloadApp);
            }
        });
    }

    /**
     * Sends a GameDownloadEvent of type 14 with the given result code. This class passes "4", "5",
     * "6", "7", "8" and "11-url为空".
     */
    private void reportPreDownloadEvent(@Nullable AppDownloadInfo info, String preDownloadErrorCode) {
        if (info == null) {
            return;
        }

        KLog.info(TAG, "AppLaunch reportPreDownloadEvent " + info.toString());
        GameDownloadObjectUtil.getGameDownloadExtraInfo(info.getGameDownloadExtra());
        GameDownloadEvent event = new GameDownloadEvent(info, 14);
        event.setPreDownloadResultCode(preDownloadErrorCode);
        ArkUtils.send(event);
    }

    /**
     * The status argument becomes the event type. Callers here always pass 4, together with "4"
     * for cancel, "7" for pause and "2-" plus the reason for failure.
     */
    private void reportDownloadErrorEvent(AppDownloadInfo info, int status, String downloadError) {
        if (info == null) {
            return;
        }
        KLog.info(TAG, "AppLaunch reportDownloadErrorEvent " + info.toString());
        GameDownloadObjectUtil.getGameDownloadExtraInfo(info.getGameDownloadExtra());

        GameDownloadEvent event = new GameDownloadEvent(info, status);
        event.setDownloadError(downloadError);
        ArkUtils.send(event);
    }

    /**
     * Sends the type 16 start event. In appRealDownload it is limited to once per non-empty trace
     * id through the trigger set.
     */
    private void reportDownloadStartEvent(AppDownloadInfo info) {
        if (info == null) {
            return;
        }

        GameDownloadObjectUtil.getGameDownloadExtraInfo(info.getGameDownloadExtra());

        GameDownloadEvent event = new GameDownloadEvent(info, 16);
        ArkUtils.send(event);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean shouldShowSwitchNetwork(@Nullable Activity activity, AppDownloadInfo appDownloadInfo, IAppDownloadStateListener downloadStateListener) {
        if (appDownloadInfo != null) {
            int gameId = appDownloadInfo.getGameId();
            int downloadArea = appDownloadInfo.getDownloadArea();
            boolean shouldShow = GameDownloadConstants.isDownloadableStatus(downloadArea) || GameDownloadConstants.isFailedStatus(downloadArea);
            if (!shouldShow) {
                return true;
            }
            if (downloadArea == 7) {
                gameId = 0;
            }
            Map<Integer, GameSwitchNetworkTipInfo> showInfo = getSwitchNetWorkShowInfo();
            if (showInfo != null) {
                KLog.info(TAG, "GameSwitchtipsList " + showInfo + " gameId " + gameId);
                GameSwitchNetworkTipInfo info = MapUtils.get(showInfo, gameId, null);
                if ((info != null) && (info.gameId == gameId) && (info.showedTimes >= PER_GAME_SWITCH_NETWORK_SHOW_MAX_TIME)) {
                    appRealDownload(appDownloadInfo, downloadStateListener);
                }
            }
            setSwitchNetworkShowInfoConfig(gameId);
        }
        return true;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void setSwitchNetworkShowInfoConfig(int gameId) {
        Map<Integer, GameSwitchNetworkTipInfo> showInfo = getSwitchNetWorkShowInfo();
        if (showInfo == null) {
            showInfo = new HashMap<>();
        }
        KLog.info(TAG, "AppInfo mGameId " + gameId);

        GameSwitchNetworkTipInfo info = MapUtils.get(showInfo, gameId, null);
        if (info == null) {
            info = new GameSwitchNetworkTipInfo(gameId, 1);
            MapUtils.put(showInfo, gameId, info);
        } else {
            info.showedTimes++;
        }

        try {
            Config.getInstance(BaseApp.gContext).setString(SWITCH_NETWORK_SHOW_INFO, JsonUtils.toJson(showInfo));
        } catch (Exception e) {
            KLog.error(TAG, e.getMessage());
        }
    }

    /**
     * Returns null both when the key is unset or empty and when parsing fails, so callers must
     * treat null as "no counts yet".
     */
    @Nullable
    public static Map<Integer, GameSwitchNetworkTipInfo> getSwitchNetWorkShowInfo() {
        Map<Integer, GameSwitchNetworkTipInfo> info = null;
        try {
            String jsonStr = Config.getInstance(BaseApp.gContext).getString(SWITCH_NETWORK_SHOW_INFO, "");
            if (TextUtils.isEmpty(jsonStr)) {
                KLog.info(TAG, "getSwitchNetWorkShowInfo jsonStr null");
            } else {
                KLog.info(TAG, "getSwitchNetWorkShowInfo jsonStr " + jsonStr);
                // The anonymous TypeToken subclass keeps the generic Map<Integer,
                // GameSwitchNetworkTipInfo> type at runtime, so the JSON object's string keys are
                // parsed back into Integer keys.
                Type type = new TypeToken<Map<Integer, GameSwitchNetworkTipInfo>>() {
                }.getType();
                info = (Map<Integer, GameSwitchNetworkTipInfo>) JsonUtils.parseJson(jsonStr, type);
            }
        } catch (Exception e) {
            info = null;
        }
        return info;
    }

    /**
     * Serialised into the switch-network JSON as one entry per game; showedTimes counts the
     * prompts recorded by setSwitchNetworkShowInfoConfig.
     */
    public static class GameSwitchNetworkTipInfo {

        public int showedTimes;
        public int gameId;

        public GameSwitchNetworkTipInfo(int gameId, int showedTimes) {
            this.gameId = gameId;
            this.showedTimes = showedTimes;
        }

        @Override
        public String toString() {
            return "GameSwitchNetworkTipInfo{" +
                    "showedTimes=" + showedTimes +
                    ", gameId=" + gameId +
                    '}';
        }
    }

    /**
     * Copies the AppInfo into a new AppDownloadInfo and starts it with the intercept flag always
     * true. The calling activity is finished first, when the app info asks for that. The listener
     * only forwards state callbacks; unlike appRealDownload, it sends no GameDownloadEvent reports
     * and ignores progress.
     */
    private void startDownloadAndInstall(@Nullable final Activity activity, AppInfo appInfo) {
        KLog.info(TAG, "startDownloadAndInstall, %s", appInfo.getKey());
        checkFinishActivity(activity, appInfo);
        final AppDownloadInfo downloadInfo = new AppDownloadInfo();
        downloadInfo.setName(appInfo.mName);
        downloadInfo.setFileSuffix(".apk");
        downloadInfo.setPackageName(appInfo.mPackageName);
        downloadInfo.setUrl(appInfo.mUrl);
        downloadInfo.setExtra(appInfo.mExtra);
        downloadInfo.setWebId(appInfo.mWebId);
        downloadInfo.setAdConfig(appInfo.mAdConfig);
        downloadInfo.setNeedNotification(true);
        downloadInfo.setNeedAutoInstall(appInfo.needAutoInstall);
        downloadInfo.setIconUrl(appInfo.mIconUrl);
        downloadInfo.setIsDownloadDirectly(appInfo.isDownloadDirectly);
        downloadInfo.setGameDownloadExtra(appInfo.mGameDownloadExtra);
        downloadInfo.setDownloadArea(appInfo.mDownloadArea);
        downloadInfo.setVersionCode(appInfo.mVersionCode);
        downloadInfo.setGameId(appInfo.mGameId);
        downloadInfo.setSlotCode(appInfo.getSlotCode());
        downloadInfo.setFileMd5(appInfo.mFileMd5);
        downloadInfo.setJoint(appInfo.mJoint);
        downloadInfo.setTraceId(appInfo.getTraceId());
        downloadInfo.setShowInterceptDialog(appInfo.mIsShowInterceptDialog);
        // The caller's custom tag is used only when no task exists for the URL alone. Otherwise
        // the tag stays unset, and the lookup below matches on the URL with that unset tag.
        if (!DownloadService.isTaskExist(appInfo.mUrl)) {
            downloadInfo.setCustomTag(appInfo.mCustomTag);
        }

        boolean taskExists = DownloadService.isTaskExist(downloadInfo.getUrl(), downloadInfo.getCustomTag());//在前面已进行空判断,这里就不再进行判空了
        // An existing task keeps the caller's file name when one is given. A new task gets a built
        // name from mGameId directly, with no fallback to a base game id.
        if (taskExists) {
            if (!TextUtils.isEmpty(appInfo.mDownloadFileName)) {
                downloadInfo.setDownloadFileName(appInfo.mDownloadFileName);
            }
        } else {
            downloadInfo.setDownloadFileName(DownloadUtils.buildDownloadFileName(appInfo.mGameId, appInfo.mName, appInfo.mPackageName, appInfo.mVersionCode, appInfo.mUrl));
        }

        // The folder is filled with the app files directory only when the info does not already
        // name one.
        if (TextUtils.isEmpty(downloadInfo.getDownloadFolderDir())) {
            downloadInfo.setDownloadFolderDir(DownloadUtils.getFilesDirPath(BaseApp.gContext));
        }
        KLog.info(TAG, "【GameDownload】AppLaunchManager startDownloadAndInstall downloadInfo" + downloadInfo);
        final IAppDownloadStateListener downloadStateListener = appInfo.downloadStateListener;
        ServiceCenter2.getService(IDownloadComponent.class).start(BaseApp.gContext, downloadInfo, true, new DownloadListener3() {
            @Override
            public void onStart() {
                if (!taskExists) {
                    ServiceCenter2.getService(IMonitorCenter.class).reportDownloadStart(DownloadService.getDownloaderName(), downloadInfo.getUrl());
                }
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadStarted();
                }
            }

            @Override
            public void onConnecting() {
            }

            @Override
            public void onComplete() {
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadResult(true);
                }
            }

            @Override
            public void onPause() {
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadPaused();
                }
            }

            @Override
            public void onConnected(long total, boolean supportRanges) {
                // As in appRealDownload, onDownloadCompleted is invoked when the connection is
                // made, and the final result comes later through onDownloadResult.
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadCompleted();
                }
            }

            @Override
            public void onProgress(long finished, long total, float progress) {

            }

            @Override
            public void onFailed(String reason) {
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadResult(false);
                }
            }

            @Override
            public void onCancel() {
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadResult(false);
                }
                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadCanceled();
                }
            }
        });
    }

}
