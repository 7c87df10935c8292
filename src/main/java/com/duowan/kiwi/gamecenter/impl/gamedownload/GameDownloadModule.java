/*
 * Coordinates game-package downloads: download status changes arrive through GameDownloadListener,
 * are checked against a cached download list backed by the wifi auto-download helper, and are
 * fanned out to registered DownloadListener objects, the tip and share-assist managers, reporters
 * and Config flags. The status listener ignores every status except -1 until startDownloadManager
 * sets mIsDownloadManagerInit. That call also drains queued auto-downloads and init listeners,
 * then starts the installed-app scan, config queries and resumed downloads. Pushed bubbles arrive
 * in onCastPush, may start auto-downloads, and are posted through mCurrentGamePushInfo. An update
 * bubble waits in mUpgradePushInfo and a reserve-online bubble waits in mWaitShowGamePushInfo
 * until a later call releases it. Shown bubbles are recorded as JSON in Config so the same game or
 * bubble id is not shown again.
 */
package com.duowan.kiwi.gamecenter.impl.gamedownload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.BubbleInfo;
import com.duowan.GameCenter.BubbleInfoNotify;
import com.duowan.GameCenter.GameDlInterceptEduResp;
import com.duowan.GameCenter.GameDlMindInstallResp;
import com.duowan.GameCenter.GameUpdatePushInfo;
import com.duowan.GameCenter.GetGameFileMd5Rsp;
import com.duowan.GameCenter.GetGameUpdatePushRsp;
import com.duowan.GameCenter.GetHyAppGlobalConfigRsp;
import com.duowan.GameCenter.GetWechatInfoByUidResp;
import com.duowan.GameCenter.UploadUserDownloadThirdGameDetailReq;
import com.duowan.GameCenter.UploadUserDownloadThirdGameRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.base.uploadlog.api.IAutoAnalyzeLogModule;
import com.duowan.biz.LogHelper;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.videoad.api.event.VideoAdEvent;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.common.util.CallBack;
import com.duowan.kiwi.download.IGameCenterDownload;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.api.DownloadListener;
import com.duowan.kiwi.gamecenter.api.GameAppointmentEvent;
import com.duowan.kiwi.gamecenter.api.GameDownloadRedDotHelper;
import com.duowan.kiwi.gamecenter.api.GamePushInfo;
import com.duowan.kiwi.gamecenter.api.IGameCenterModule;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamecenter.api.RNGameBubbleInfo;
import com.duowan.kiwi.gamecenter.api.callback.OnDownloadManagerInitListener;
import com.duowan.kiwi.gamecenter.impl.R;
import com.duowan.kiwi.gamecenter.impl.view.GameShareAssistDialog;
import com.duowan.kiwi.gamecenter.impl.wupfunction.WupFunction;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.duowan.kiwi.gamedownload.NetWorkDialogHelper;
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.huyaui.dialog.HuyaDialog;
import com.dallevex.huyaui.widget.HuyaButton;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.kiwiui.dialog.KiwiDialog;
import com.dallevex.kiwiui.ext.HuyaUIExtKt;
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle;
import com.dallevex.kiwiui.widget.KiwiButtonSizeStyle;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppInstalledEvent;
import app.core.DeviceHelper;
import app.core.FileUtils2;
import app.core.GameDownloadExtraInfo;
import app.core.GameDownloadFileManager;
import app.core.GameDownloadReporter;
import app.core.GameInfoUtils;
import app.core.LoginResult;
import app.core.DownloadUtils;
import app.core.ReactGameCenterHelper;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * Registered as a service; onStart registers the push packet and creates the download listener, so
 * it has to run before status changes or bubble pushes can reach this class.
 */
@Service
public class GameDownloadModule extends AbsXService implements IGameDownloadModule, IPushWatcher {

    public static final String TAG = "GameDownloadModule";

    /**
     * Cached download list shared by most methods; getDownloadList may replace it with the
     * helper's list, and edits to its entries reach storage only when saveDownloadListToConfig is
     * called with it. It is null until first assigned, so the package lookup used by install
     * handling checks for null.
     */
    public CopyOnWriteArrayList<LocalGameInfo> mDownloadListAll;
    /**
     * 下载管理初始化完成
     */
    public boolean mIsDownloadManagerInit = false;
    public boolean mIsInstallCompleteChecking = false;

    /**
     * Copy-on-write so listeners can be added or removed while an event is being fanned out over
     * it; addDownloadListener keeps it free of duplicates.
     */
    public final List<DownloadListener> mDownloadListenerList = new CopyOnWriteArrayList<>();
    /**
     * Created in onStart and given mOnDownloadListener; it is the source of all download status
     * callbacks here.
     */
    public GameDownloadListener mGameDownloadListener;
    /**
     * Holds callbacks registered before startDownloadManager; sendInitListeners calls them and the
     * list is never cleared here, and since initialisation runs once each is called once.
     */
    public final ArrayList<OnDownloadManagerInitListener> mInitListeners = new ArrayList<>();
    /**
     * Written only by onAppGround after initialisation; it starts as true.
     */
    public boolean mIsForeground = true;

    /**
     * Auto-downloads asked for by pushes before initialisation, one entry per game id, drained by
     * readyAutoDownloadStartOfWaiting.
     */
    public List<AutoDownloadItem> mAutoDownloadInfoList = new ArrayList<>();
    public ShareAssistManager mShareAssistManager = new ShareAssistManager();
    public GameDownloadTipsManager mGameDownloadTipsManager = new GameDownloadTipsManager();
    /**
     * Single-slot store, under one fixed key, of the game whose install waits for the user to come
     * back from accessibility settings; written by the dialog's positive button and read by
     * scanCompleteApkList.
     */
    public HashMap<String, AppDownloadInfo> mLastGameInfo = new HashMap<>(1);
    /**
     * Set as soon as reserveAutoStartDownload passes its login check, so onLogin does not request
     * the reserve list a second time.
     */
    public boolean mWifiAutoDownloadRequest = false;
    /**
     * Single waiting consumer of the installed-app scan; getInstalledAppInfoList keeps only the
     * latest one and scanInstallAppList calls it without clearing it.
     */
    public CallBack<ArrayList<UploadUserDownloadThirdGameDetailReq>> mGetInstalledAppInfoListCallBack;
    /**
     * Result of the latest installed-app scan; while it is null getInstalledAppInfoList parks the
     * caller instead of answering.
     */
    public ArrayList<UploadUserDownloadThirdGameDetailReq> mInstalledAppInfoList;
    /**
     * Reset on login and logout; once a push batch has been accepted it makes onCastPush drop
     * later batches whose iOnline is 0.
     */
    public boolean mIsReceivedPush;
    public final HashMap<String, Long> mDownloadVersionCodeMap = new HashMap<>();

    /**
     * Pair of push source text and game info queued while the manager is not initialised; the
     * queue code reads it through the static getters.
     */
    public static class AutoDownloadItem {

        public final String source;
        public final GamePushInfo.GameInfo gameInfo;

        public AutoDownloadItem(String source, GamePushInfo.GameInfo gameInfo) {

            this.source = source;
            this.gameInfo = gameInfo;
        }

        public static String getSource(AutoDownloadItem item) {
            return item.source;
        }

        public static GamePushInfo.GameInfo getGameInfo(AutoDownloadItem item) {
            return item.gameInfo;
        }
    }

    /**
     * Entry point for every status change. Any non-null info with status -1 is processed; every
     * other status is dropped until initialisation. Each accepted info is first fanned out by
     * updateDownloadInfo, then the switch adds it to the list for -1, runs the near-finish tips
     * for 2, runs completion handling for 5 and 22, or install handling for 6; any other status
     * only gets the fan-out.
     */
    public final GameDownloadListener.OnDownloadListener mOnDownloadListener = new GameDownloadListener.OnDownloadListener() {
        @Override
        public void onDownloadInfo(AppDownloadInfo appDownloadInfo) {
            if (appDownloadInfo == null) {
                return;
            }
            // Only -1 bypasses the init gate, so entries announced before startDownloadManager
            // still reach addDownloadInfo.
            if (appDownloadInfo.getStatus() != -1) {
                if (!handleEventAllowed()) {
                    return;
                }
            }
            // Runs before the switch so listeners see progress even for statuses the switch
            // ignores; updateDownloadInfo itself skips status 6.
            updateDownloadInfo(appDownloadInfo);

            switch (appDownloadInfo.getStatus()) {
                case -1: {
                    addDownloadInfo(appDownloadInfo);
                    break;
                }
                case 2: {
                    handleDownloadingEvent(appDownloadInfo);
                    break;
                }
                case 22:
                case 5: {
                    // addDownloadInfo refreshes webId, adConfig and the direct flag of a matching
                    // list entry before the completion steps read the list.
                    addDownloadInfo(appDownloadInfo);
                    handleDownloadCompleteEvent(appDownloadInfo);
                    // Reads the package name from the finished apk and writes it into the matching
                    // list entry and into this info.
                    adjustGamePackageNameFromOther(appDownloadInfo);
                    break;
                }
                case 6: {
                    doOnInstall(appDownloadInfo);
                    break;
                }
            }
        }
    };

    /**
     * Copies every entry of the stored auto-download list, whatever its status, and reports them
     * only when there is at least one.
     */
    private void reportDownLoadIngList() {
        CopyOnWriteArrayList<LocalGameInfo> downloadList = ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().getWifiAutoDownloadList();
        List<LocalGameInfo> statusDownList = new ArrayList<>();
        for (LocalGameInfo local : downloadList) {
            ListUtils.add(statusDownList, local);
        }

        if (statusDownList.size() > 0) {
            reportDownloadList(statusDownList);
        }
    }

    /**
     * Sends one statistics event per entry, skipping third-area entries; the network name and
     * report mark are read once and shared, and permission is always sent as true.
     */
    private void reportDownloadList(List<LocalGameInfo> localGameInfoList) {
        String mainType = NetworkUtils.getNetworkName();
        String isSysWakeUp = GameInfoUtils.getReportMark();
        for (LocalGameInfo localGameInfo : localGameInfoList) {
            if (localGameInfo.isFromThirdArea()) {
                continue;
            }
            HashMap<String, String> staticsMap = new HashMap<>();
            MapUtils.put(staticsMap, "networktype", mainType);
            MapUtils.put(staticsMap, "permission", "true");
            MapUtils.put(staticsMap, "gameid", String.valueOf(localGameInfo.gameId));
            MapUtils.put(staticsMap, "packageName", localGameInfo.packageName);
            MapUtils.put(staticsMap, "traceId", localGameInfo.getTraceId());
            MapUtils.put(staticsMap, "status", String.valueOf(localGameInfo.status));
            MapUtils.put(staticsMap, "mark", isSysWakeUp);
            GameDownloadReporter.realReportToStatics("sys/download-list/gc", staticsMap);
        }
    }

    /**
     * Finds the first list entry with the same non-empty package name and copies its game id,
     * name, url, tags, icon, extra, area, version, file name, md5, ids, web id and ad data into
     * the given info, forcing notification and auto-install on and the folder to the current
     * download dir. Returns false for a null info, an empty package name, a null list or no match.
     */
    private boolean checkIsDownloadFromHuya(final AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return false;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "checkIsDownloadFromHuya %s", appDownloadInfo.toString());
        }
        String packageName = appDownloadInfo.getPackageName();
        if (TextUtils.isEmpty(packageName) || null == mDownloadListAll) {
            return false;
        }

        KLog.info(TAG, "checkIsDownloadFromHuya mDownloadListAll " + mDownloadListAll.toString());
        for (final LocalGameInfo localGameInfo : mDownloadListAll) {
            if (localGameInfo == null || TextUtils.isEmpty(localGameInfo.packageName)) {
                continue;
            }
            if (localGameInfo.packageName.equals(packageName)) {
                appDownloadInfo.setGameId(localGameInfo.gameId);

                appDownloadInfo.setName(localGameInfo.gameName);
                appDownloadInfo.setUrl(localGameInfo.url);
                appDownloadInfo.setCustomTag(localGameInfo.customTag);
                appDownloadInfo.setIconUrl(localGameInfo.gameIcon);
                appDownloadInfo.setGameDownloadExtra(localGameInfo.gameDownloadExtra);
                appDownloadInfo.setDownloadArea(localGameInfo.downloadArea);
                appDownloadInfo.setVersionCode(localGameInfo.versionCode);
                appDownloadInfo.setNeedNotification(true);
                appDownloadInfo.setNeedAutoInstall(true);
                appDownloadInfo.setDownloadFileName(localGameInfo.mDownloadFileName);
                appDownloadInfo.setFileMd5(localGameInfo.mFileMd5);
                appDownloadInfo.setAppId(localGameInfo.appId);
                appDownloadInfo.setBaseGameId(localGameInfo.baseGameId);
                // Always true here because only entries with a non-empty package name can match,
                // so every match gets the .apk suffix.
                if (!StringUtils.isNullOrEmpty(localGameInfo.packageName)) {
                    appDownloadInfo.setFileSuffix(".apk");
                }
                appDownloadInfo.setWebId(localGameInfo.webId);
                appDownloadInfo.setAdConfig(localGameInfo.adConfig);
                appDownloadInfo.setIsDownloadDirectly(localGameInfo.isDownloadDirectly);
                appDownloadInfo.setDownloadFolderDir(GameDownloadUtils.getDownloadDir());
                KLog.info(TAG, "DowloadFromHuya");
                return true;
            }
        }
        return false;
    }

    /**
     * Fires a network-only upload of the installed app list; the response and any error are only
     * logged.
     */
    final void uploadInstallAppsToServer(ArrayList<UploadUserDownloadThirdGameDetailReq> userAppsList) {
        new WupFunction.GameCenterUiWupFunction.UploadUserDownloadThirdGame(userAppsList) {
            @Override
            public void onResponse(UploadUserDownloadThirdGameRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "uploadInstallAppsToServer %s", rsp.toString());
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                if (e != null) {
                    KLog.error(TAG, "uploadInstallAppsToServer error : " + e);
                } else {
                    KLog.error(TAG, "uploadInstallAppsToServer error");
                }
            }
        }.execute(CacheType.NetOnly);
    }

    final ArrayList<UploadUserDownloadThirdGameDetailReq> getUserApps() {
        return getApps(BaseApp.gContext);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private ArrayList<UploadUserDownloadThirdGameDetailReq> getApps(Context context) {
        ArrayList<UploadUserDownloadThirdGameDetailReq> userAppsList = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfoList = SystemInfoUtils.getInstalledPackages(pm, 0);
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo packInfo = ListUtils.get(packageInfoList, i, null);
                if (packInfo == null) {
                    continue;
                }
                // FLAG_SYSTEM is a bit in flags, so a positive AND marks a system app.
                if ((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    continue;
                } else {
                    UploadUserDownloadThirdGameDetailReq userApp = new UploadUserDownloadThirdGameDetailReq();
                    userApp.packageName = packInfo.applicationInfo.packageName;
                    userApp.version = packInfo.versionName;
                    userApp.versionCode = packInfo.versionCode;
                    ListUtils.add(userAppsList, userApp);
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return userAppsList;
    }

    /**
     * Runs 500 ms later on a background thread: scans apps, caches the list for
     * getInstalledAppInfoList, uploads it only when its hash differs from the stored one, hands it
     * to the waiting callback, then matches it against finished downloads.
     */
    private void scanInstallAppList() {
        KLog.info(TAG, "scanInstallAppList");
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                ArrayList<UploadUserDownloadThirdGameDetailReq> userAppsList = getUserApps();
                mInstalledAppInfoList = userAppsList;
                // isInstallAppChanged returns true when the hash equals the stored one, so the
                // upload branch runs for a changed list. Example: nothing stored yet reads as 0, a
                // list hashing to 7 gives false, the list is uploaded and 7 is stored.
                if (!isInstallAppChanged(userAppsList)) {
                    uploadInstallAppsToServer(userAppsList);
                    // The hash is stored as soon as the request is issued; the upload callbacks do
                    // not touch it.
                    saveAppsHashCodeToConfig(userAppsList.hashCode());
                } else {
                    KLog.info(TAG, "isInstallAppChanged same");
                }
                // Called on the runAsync worker thread, not the main thread.
                if (mGetInstalledAppInfoListCallBack != null) {
                    mGetInstalledAppInfoListCallBack.onCallback(mInstalledAppInfoList);
                }
                // checkInstallComplete posts its install handling to the main thread itself.
                checkInstallComplete(userAppsList);
            }
        }, 500L);
    }

    /**
     * Completion steps in order: try the completion tip, mark the red dot by the apk's real
     * package, start the async md5 check, notify the auto-download helper, report only the first
     * completion of this info, then offer installation.
     */
    private void handleDownloadCompleteEvent(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        KLog.info(TAG, "【GameDownload】 handleDownloadCompleteEvent " + appDownloadInfo.toString());
        mGameDownloadTipsManager.tryShowDownloadCompleteTipDialog(false);

        GameDownloadRedDotHelper.getInstance().downloadComplete(getApkPackage(appDownloadInfo));

        verifyFileMd5(appDownloadInfo);

        ServiceCenter2
                .getService(IGameDownloadHelper.class)
                .getWifiAutoDownloadHelper()
                .canAutoDownload(appDownloadInfo, 2);
        // getIsDownloadCompleteBefore keeps a repeated completion event for the same info from
        // being reported twice.
        if (!appDownloadInfo.getIsDownloadCompleteBefore()) {
            GameDownloadReporter.reportToStatics(5, appDownloadInfo);
            GameDownloadReporter.reportToServer(5, appDownloadInfo);
        }
        showAutoInstallTips(PermissionUtils.getTopActivity(), appDownloadInfo);
    }

    /**
     * Rewrites the stored package name with the one read from the finished apk, for the first
     * entry isSameDownload matches; skipped when the info's area is unavailable or the apk gives
     * no name.
     */
    private void adjustGamePackageNameFromOther(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        KLog.info(TAG, "adjustGamePackageNameFromOther " + appDownloadInfo);
        if (!GameDownloadConstants.isUnavailableStatus(appDownloadInfo.getDownloadArea())) {
            // Refreshes the cached list before matching, so the edited entry belongs to the list
            // that is then persisted.
            mDownloadListAll = getDownloadList();
            String pac = null;
            for (LocalGameInfo localGameInfo : mDownloadListAll) {
                if (GameInfoUtils.isSameDownload(localGameInfo, appDownloadInfo)) {
                    pac = getApkPackage(appDownloadInfo);

                    if (!StringUtils.isNullOrEmpty(pac)) {
                        KLog.info(TAG, "adjustGamePackageNameFromOther pac " + pac);
                        localGameInfo.packageName = pac;
                        appDownloadInfo.setPackageName(pac);
                        saveDownloadListToConfig(mDownloadListAll);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds the path from folder, download name and suffix; returns an empty string when that
     * file is absent, which callers test with isNullOrEmpty.
     */
    private String getApkPackage(@NonNull final AppDownloadInfo appDownloadInfo) {
        File apkFile = new File(appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getDownloadName() + appDownloadInfo.getFileSuffix());
        if (apkFile.exists() && apkFile.isFile()) {
            return DownloadUtils.readApkPackageName(BaseApp.gContext, apkFile);
        }
        return "";
    }

    /**
     * Persists through the auto-download helper, the same store getDownloadList reloads from.
     */
    private void saveDownloadListToConfig(CopyOnWriteArrayList<LocalGameInfo> downloadList) {
        ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().saveWifiAutoDownloadList(downloadList);
    }

    /**
     * Acts only when a list entry with this package has status 2 and both package name and
     * expected md5 are known. On a worker thread it sets IsSuccessInstallLastTime true when the
     * install state is 2 and the installed apk's md5 equals the expected one; otherwise it sets a
     * per-package flag, reports an intercepted install and sets IsSuccessInstallLastTime false.
     */
    private void saveLastTimeIsSuccessInstall(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "checkIsDownloadFromHuya %s", appDownloadInfo.toString());
        }
        String packageName = appDownloadInfo.getPackageName();
        if (TextUtils.isEmpty(packageName) || null == mDownloadListAll) {
            return;
        }
        // 这里需要判断一下是否是下载完成而不是安装完成状态导致安装完成之后，上报那条标志安装正确的日志
        boolean isCurrentCheckItem = false;
        for (LocalGameInfo localGameInfo : mDownloadListAll) {
            if (localGameInfo == null || TextUtils.isEmpty(localGameInfo.packageName)) {
                continue;
            }
            if (localGameInfo.packageName.equals(packageName) && localGameInfo.status == 2) {
                isCurrentCheckItem = true;
                break;
            }
        }

        if (isCurrentCheckItem) {
            if (FP.empty(appDownloadInfo.getPackageName()) || FP.empty(appDownloadInfo.getFileMd5())) {
                return;
            }
            KLog.info(TAG, "[saveLastTimeIsSuccessInstall]start to check apk");
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    // DownloadInstallApkState is written by onInstallApkOfSaveState just before
                    // this is scheduled in handleInstalledEvent; its default 1 fails the check. An
                    // empty md5 from getApkInstallMd5 never equals the non-empty expected md5
                    // checked above.
                    if (Config.getInstance(BaseApp.gContext).getString("DownloadInstallApkState", "1").equals("2") && Objects.equals(appDownloadInfo.getFileMd5(), getApkInstallMd5(appDownloadInfo))) {
                        Config.getInstance(BaseApp.gContext).setBoolean("IsSuccessInstallLastTime", true);
                    } else {
                        // This per-package flag is read by checkInstallComplete and removed by
                        // removeItemAndShowTip once the package is handled as installed.
                        Config.getInstance(BaseApp.gContext).setBoolean(appDownloadInfo.getPackageName(), true);
                        GameDownloadReporter.reportInterceptInstall(appDownloadInfo.getGameId(), appDownloadInfo.getName());
                        Config.getInstance(BaseApp.gContext).setBoolean("IsSuccessInstallLastTime", false);
                        KLog.info(TAG, "[saveLastTimeIsSuccessInstall]it is different form apk");
                    }
                }
            });
        }
    }

    /**
     * Hashes the installed apk found at the package's sourceDir; returns an empty string when the
     * package is not found.
     */
    private String getApkInstallMd5(AppDownloadInfo appDownloadInfo) {
        final PackageManager packageManager = BaseApp.gContext.getPackageManager();
        String sourceDir = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appDownloadInfo.getPackageName(), PackageManager.GET_ACTIVITIES);// 获取安装包的包信息

            if (packageInfo != null) {
                sourceDir = packageInfo.applicationInfo.sourceDir;
                String md5 = ReactIoUtils.getMD5(new File(sourceDir));
                return md5;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            KLog.error("TAG", "getApkInstallMd5" + e);
        }
        return "";
    }

    /**
     * Asks the server until a positive answer is stored: the flag becomes true only when the
     * response carries a non-empty title, and an error or empty answer leaves it false, so the
     * next startDownloadManager asks again.
     */
    private void saveIfExistBrand() {
        boolean ifExistBrand = Config.getInstance(BaseApp.gContext).getBoolean("ifExistBrand", false);
        if (ifExistBrand) {
            return;
        }
        String brand = SystemInfoUtils.getBrand();
        int osApiVersion = SystemInfoUtils.getPhoneVersion();
        ServiceCenter2.getService(IGameCenterModule.class).queryGameDlInterceptEdu(brand, osApiVersion, new DataCallback<GameDlInterceptEduResp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                Config.getInstance(BaseApp.gContext).setBoolean("ifExistBrand", false);
            }

            @Override
            public void onResponse(GameDlInterceptEduResp data, Object adapterParam) {
                Config.getInstance(BaseApp.gContext).setBoolean("ifExistBrand", data != null && data.dlInterceptEdu != null && !FP.empty(data.dlInterceptEdu.title));
            }
        });
    }

    /**
     * Caches the server's interception alert count in Config; an error stores -1 and a null
     * response leaves the old value.
     */
    private void saveInterceptDialogShowCount() {
        ServiceCenter2.getService(IGameCenterModule.class).queryHyAppGlobalConfig(new DataCallback<GetHyAppGlobalConfigRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.info(TAG, "[checkIfNeedShowingInterceptionDialog]try to show interception dialog onError");
                Config.getInstance(BaseApp.gContext).setInt("allShowInterceptionCountService", -1);
            }

            @Override
            public void onResponse(GetHyAppGlobalConfigRsp data, Object adapterParam) {
                if (data != null) {
                    KLog.info(TAG, "[checkIfNeedShowingInterceptionDialog]try to show interception dialog onResponse %s", data);
                    Config.getInstance(BaseApp.gContext).setInt("allShowInterceptionCountService", data.interceptAlertNum);
                }

            }
        });
    }

    /**
     * Maps the flag to the string values compared in saveLastTimeIsSuccessInstall: true stores 2,
     * false stores 1.
     */
    private void saveInstallApkStateToConfig(boolean add) {
        if (add) {
            setInstallApkStateToConfig("2");
        } else {
            setInstallApkStateToConfig("1");
        }
    }

    private void setInstallApkStateToConfig(String value) {
        Config.getInstance(BaseApp.gContext).setString("DownloadInstallApkState", value);
    }

    /**
     * Skipped when the dynamic config flag is off (default on). Otherwise asks the server for the
     * file's md5 by url and compares it with the local file's; on a mismatch it sends feedback,
     * calls the download monitor and reports a download error event. Nothing happens on a query
     * error or when either md5 is empty.
     */
    private void verifyFileMd5(final AppDownloadInfo appDownloadInfo) {
        boolean verifyMd5Monitor = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("verify_gameapk_md5_monitor", true);
        if (!verifyMd5Monitor) {
            KLog.info(TAG, "verifyFileMd5 verifyMd5Monitor is false");
            return;
        }
        final String downloadUrl = appDownloadInfo.getUrl();
        KLog.info(TAG, "【GameDownload】  TEST " + Thread.currentThread().getName());
        queryGameFileMd5(downloadUrl, new DataCallback<GetGameFileMd5Rsp>() {
            @Override
            public void onResponse(GetGameFileMd5Rsp rsp, Object adapterParam) {
                String serverFileMd5 = rsp == null ? "" : rsp.adrFileMd5;
                final File downloadFile = GameDownloadUtils.getApkFile(appDownloadInfo);
                long size = 0;
                // Stays as this marker when the file is missing, so a missing file with a known
                // server md5 counts as a mismatch with size 0.
                String fileMd5 = "default";
                if (downloadFile != null && downloadFile.isFile() && downloadFile.exists()) {
                    size = downloadFile.length();
                    KLog.info(TAG, "【GameDownload】  getFileMD5 before" + Thread.currentThread().getName());
                    fileMd5 = FileUtils2.computeMd5(downloadFile);
                    KLog.info(TAG, "【GameDownload】  getFileMD5 end " + Thread.currentThread().getName());
                }
                KLog.info(TAG, "【GameDownload】 verifyFileMd5  serverFileMd5:" + serverFileMd5 + " localFileMd5:" + fileMd5);
                if (!TextUtils.isEmpty(fileMd5) && !TextUtils.isEmpty(serverFileMd5)) {
                    // Case-insensitive, so the same digits in upper and lower case pass.
                    if (!serverFileMd5.equalsIgnoreCase(fileMd5)) {
                        String fileMd5WithUrl = "serverMd5:" + serverFileMd5 + " localMd5:" + fileMd5 + " size:" + size;
                        sendFeedBackForMd5(fileMd5WithUrl + " url: " + downloadUrl);
                        ServiceCenter2.getService(IGameDownloadHelper.class)
                                .getGameDownloadMonitor()
                                .downloadMonitor(appDownloadInfo, 23, fileMd5WithUrl);

                        GameDownloadEvent event = new GameDownloadEvent(appDownloadInfo, 4);
                        event.setDownloadError("8-" + fileMd5WithUrl);
                        GameDownloadReporter.reportDownloadStatus(event);
                    }
                }
            }

            @Override
            public void onError(@NonNull CallbackError error) {

            }
        });
    }


    /**
     * Gated by its own dynamic config flag (default on). Generates a crash-log file under a random
     * UUID name and sends it as a feedback item carrying the mismatch text.
     */
    private void sendFeedBackForMd5(final String message) {
        boolean shouldFeedback = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("verify_gameapk_md5_feedback", true);
        if (!shouldFeedback) {
            KLog.info(TAG, "sendFeedBackForMd5 shouldFeedback config is false");
            return;
        }
        KLog.info(TAG, "【GameDownload】  sendFeedBackForMd5 ");
        final String errorDetails = String.format("【Md5校验失败】: %s", new Object[]{message});
        String fileName = LogHelper.generateCrashLog(UUID.randomUUID().toString(), TAG);
        HashMap<String, String> params = new HashMap<>();
        MapUtils.put(params, "fbType", "游戏下载");
        MapUtils.put(params, "fileType", "dump");
        MapUtils.put(params, "fbDetails", errorDetails);
        ServiceCenter2.getService(IAutoAnalyzeLogModule.class).sendFeedback(params, fileName, null);
    }

    /**
     * Wraps the request so both outcomes reach the DataCallback; a null exception still yields an
     * error with a fixed message.
     */
    private void queryGameFileMd5(final String downloadUrl, final DataCallback<GetGameFileMd5Rsp> dataCallback) {
        new WupFunction.GameDownloadUiWupFunction.GetGameFileMd5(downloadUrl) {
            @Override
            public void onResponse(GetGameFileMd5Rsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "【GameDownload】  downloadUrl " + downloadUrl + " queryGameFileMd5 onResponse : " + rsp);
                dataCallback.onResponseInner(rsp, fromCache);
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                if (e != null) {
                    KLog.error(TAG, "【GameDownload】  queryGameFileMd5 callback : " + e.getMessage());
                    dataCallback.onErrorInner(0, e.getMessage(), isCache);
                } else {
                    KLog.error(TAG, "【GameDownload】  queryGameFileMd5 callback : null ");
                    dataCallback.onErrorInner(0, "onError", isCache);
                }
            }
        }.execute();
    }


    /**
     * Offers installation after a download. Returns early without package name or name, when the
     * accessibility service is already on, when the parsed extra or the info itself has an app
     * download type, or when the area is not downloadable. Otherwise the server decides: flag 1
     * shows the accessibility dialog, any other answer or an error installs the apk at once and
     * reports the pull-up.
     */
    private void showAutoInstallTips(Activity activity, AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        if (FP.empty(appDownloadInfo.getPackageName()) || FP.empty(appDownloadInfo.getName())) {
            return;
        }
        // Only on HarmonyOS devices is the pure-mode state reported.
        if (DeviceHelper.isHarmonyOs()) {
            GameDownloadReporter.reportPureMode(PermissionUtils.isPureModeEnabled() ? 1 : 0);
        }
        GameDownloadExtraInfo downloadExtraInfo = GameDownloadObjectUtil.getGameDownloadExtraInfo(appDownloadInfo.getGameDownloadExtra());
        // A missing or unparsable extra counts as normal.
        boolean isNormal = downloadExtraInfo == null || !GameDownloadConstants.isAppDownloadType(downloadExtraInfo.downloadType);
        if (PermissionUtils.isAccessibilityServiceEnabled() || !isNormal || GameDownloadConstants.isAppDownloadType(appDownloadInfo.getDownloadType())) {
            KLog.info(TAG, "[showAutoInstallTips]try to show it return");
            return;
        }
        if (!GameDownloadConstants.isDownloadableStatus(appDownloadInfo.getDownloadArea())) {
            KLog.info(TAG, "[showAutoInstallTips]return because this in no gamecenter");
            return;
        }
        String brand = SystemInfoUtils.getBrand();
        int osApiVersion = SystemInfoUtils.getPhoneVersion();
        // Built once and captured by both callbacks below.
        File file = new File(GameDownloadUtils.getDownloadDir(), appDownloadInfo.getDownloadName() + ".apk");
        ServiceCenter2.getService(IGameCenterModule.class).queryGameDlMindInstall(brand, osApiVersion, appDownloadInfo.getGameId(), new DataCallback<GameDlMindInstallResp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.info(TAG, "[showAutoInstallTips]shwo onError");
                DownloadUtils.installApkFile(activity, file, appDownloadInfo);
                GameDownloadReporter.reportPullUpInstall(appDownloadInfo.getGameId(), appDownloadInfo.getName());
            }

            @Override
            public void onResponse(GameDlMindInstallResp data, Object adapterParam) {
                if (data != null && data.flag == 1) {
                    KLog.info(TAG, "[showAutoInstallTips]shwo flag=1");
                    realShowMindInstallDialog(activity, file, appDownloadInfo);
                } else {
                    KLog.info(TAG, "[showAutoInstallTips]install app");
                    DownloadUtils.installApkFile(activity, file, appDownloadInfo);
                    GameDownloadReporter.reportPullUpInstall(appDownloadInfo.getGameId(), appDownloadInfo.getName());
                }
            }
        });
    }

    /**
     * Accessibility prompt. The positive button opens accessibility settings, remembers this info
     * in mLastGameInfo and sets isJumpToAccessibility so scanCompleteApkList installs it on
     * return; the negative button installs at once unless the interception check decides to show
     * its own dialog. Both buttons return true.
     */
    private void realShowMindInstallDialog(Activity activity, File file, AppDownloadInfo appDownloadInfo) {
        GameDownloadReporter.reportEasyInstallShow();
        // The left view gets the lined color style and the right the filled one, both large; views
        // of another type are left unstyled.
        new KiwiDialog().onViewCreated((viewRoot, savedInstanceState) -> {
            View acceptBtn = viewRoot.findViewById(R.id.confirm_dialog_left_btn);
            View cancelBtn = viewRoot.findViewById(R.id.confirm_dialog_right_btn);
            if (acceptBtn instanceof HuyaButton) {
                HuyaButton btnConfirm = (HuyaButton) acceptBtn;
                HuyaUIExtKt.setColorStyle(btnConfirm, KiwiButtonColorStyle.LINED_03);
                HuyaUIExtKt.setSizeStyle(btnConfirm, KiwiButtonSizeStyle.LARGE);
            }
            if (cancelBtn instanceof HuyaButton) {
                HuyaButton btnCancel = (HuyaButton) cancelBtn;
                HuyaUIExtKt.setColorStyle(btnCancel, KiwiButtonColorStyle.FILLED_02);
                HuyaUIExtKt.setSizeStyle(btnCancel, KiwiButtonSizeStyle.LARGE);
            }
            return null;
        }).withPositive("去开启", new Object[0], () -> {
            GameDownloadReporter.reportEasyInstallClick("go");
            PermissionUtils.openAccessibilitySettings(activity);
            MapUtils.put(mLastGameInfo, "lastGamePackageName", appDownloadInfo);
            Config config = Config.getInstance(BaseApp.gContext);
            config.setBoolean("isJumpToAccessibility", true);
            return true;
        }).withNegative("暂不开启", new Object[0], () -> {
            GameDownloadReporter.reportEasyInstallClick("wait");
            //不开，直接安装
            if (!ServiceCenter2.getService(IGameCenterDownload.class).checkIfNeedShowingInterceptionDialog(appDownloadInfo.getGameId(), appDownloadInfo.getName(), appDownloadInfo.getPackageName(), appDownloadInfo.getVersionCode(), appDownloadInfo.getJoint(), true)) {
                DownloadUtils.installApkFile(activity, file, appDownloadInfo);//安装
            }
            return true;
        }).withCustomize(HuyaDialog.CustomAreaStyle.TOP, BaseApp.gContext.getResources().getDrawable(R.drawable.img_dialog_confirm), new Size(BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.px176), BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.px112))).withTitle("开启省心装，自动安装交给它").show(activity, "");
    }


    /**
     * Install handling for status 6: state, reports and list removal first, then share-assist; the
     * welfare tip is tried only when share-assist has nothing pending.
     */
    private void doOnInstall(AppDownloadInfo appDownloadInfo) {
        KLog.info(TAG, "【GameDownload】  doOnInstall ");
        handleInstalledEvent(appDownloadInfo);
        removeItemAndShowTip(appDownloadInfo);

        mShareAssistManager.handleShareAssistEvent(appDownloadInfo);
        if (!mShareAssistManager.hasPendingInfo()) {
            mGameDownloadTipsManager.tryShowInstalledWelfareTipDialog();
        }
    }


    /**
     * The package lookup runs first because it fills the info's game id, name, md5, area and ad
     * config from the matching list entry, which the md5 check, the report condition and the ad
     * report below read. The install state is saved before the md5 check reads it. Reports go out
     * only when the lookup matched and the area is downloadable, failed or unknown; the entry is
     * then removed from the auto-download list.
     */
    private void handleInstalledEvent(AppDownloadInfo appDownloadInfo) {
        final boolean isDownloadFromHuya = checkIsDownloadFromHuya(appDownloadInfo);
        onInstallApkOfSaveState(appDownloadInfo);
        saveLastTimeIsSuccessInstall(appDownloadInfo);
        GameDownloadRedDotHelper.getInstance().install(appDownloadInfo.getPackageName());
        KLog.info(TAG, "【GameDownload】 handleInstalledEvent; " + appDownloadInfo.toString());
        if (isDownloadFromHuya && (GameDownloadConstants.isDownloadableStatus(appDownloadInfo.getDownloadArea()) || GameDownloadConstants.isFailedStatus(appDownloadInfo.getDownloadArea()) || GameDownloadConstants.isUnknownStatus(appDownloadInfo.getDownloadArea()))) {
            GameDownloadReporter.reportToStatics(6, appDownloadInfo);
            GameDownloadReporter.reportToServer(6, appDownloadInfo);
        } else {
            KLog.info(TAG, "【GameDownload】 is not huya download; " + appDownloadInfo.toString());
        }
        reportAdToStatics(appDownloadInfo);
        ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().removeWifiAutoDownload(GameDownloadObjectUtil.transformation(appDownloadInfo));
    }

    /**
     * Only infos with ad config produce ad reports: an event report and an install-complete
     * report.
     */
    private void reportAdToStatics(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(appDownloadInfo.getAdConfig())) {
            ServiceCenter2.getService(IHyAdModule.class).reportAdDownloadEvent(appDownloadInfo, "state/installed_complete");
            ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().onReportCompleteInstallApk(appDownloadInfo.getAdConfig(), appDownloadInfo.isDownloadDirectly(), null, appDownloadInfo.getSlotCode(), appDownloadInfo.getPackageName());
        }
    }

    private boolean isLiveRoomStartOrUpdate(int downloadEvent, int downloadType) {
        return (downloadEvent == 1 || downloadEvent == 3) && downloadType == 2;
    }

    private boolean isReverseGameOnline(int downloadEvent, int downloadType) {
        return downloadEvent == 1 && downloadType == 2;
    }

    private boolean isH5GameStart(int downloadEvent, int downloadType) {
        return downloadEvent == 1 && GameDownloadConstants.isFailedStatus(downloadType);
    }

    private boolean isImmersiveAdGameStart(int downloadEvent, int downloadType) {
        return downloadEvent == 1 && GameDownloadConstants.isSpecialStatus(downloadType);
    }

    private boolean isStoragePermissionDialog(int downloadEvent) {
        return downloadEvent == 13;
    }

    /**
     * Status 2 handling: the near-finish tip and the lucky tip.
     */
    private void handleDownloadingEvent(AppDownloadInfo appDownloadInfo) {
        mGameDownloadTipsManager.onDownloadNearlyFinished(appDownloadInfo);
        mGameDownloadTipsManager.showLuckyCompleteTip(appDownloadInfo);
    }

    /**
     * Listeners with game id 0 and no url receive every progress update; others receive only
     * updates that isSameGame matches on their ids and url.
     */
    private void sendListenerDownloading(final AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        for (DownloadListener downloadListener : mDownloadListenerList) {
            if (downloadListener.getGameId() == 0 && TextUtils.isEmpty(downloadListener.getDownloadUrl())) {
                downloadListener.onDownloading(appDownloadInfo);
            } else {
                boolean isMatch = GameDownloadUtils.isSameGame(
                    downloadListener.getGameId(),
                    appDownloadInfo.getGameId(),
                    downloadListener.getBaseGameId(),
                    appDownloadInfo.getBaseGameId(),
                    downloadListener.getDownloadUrl(),
                    appDownloadInfo.getUrl()
                );
                if (isMatch) {
                    downloadListener.onDownloading(appDownloadInfo);
                }
            }
        }
    }

    /**
     * Unlike progress updates, a game id of 0 alone makes a listener receive every addition,
     * whatever its url.
     */
    private void sendListenerDownloadListAdd(LocalGameInfo localGameInfo, AppDownloadInfo appDownloadInfo) {
        if (localGameInfo == null) {
            return;
        }
        for (DownloadListener downloadListener : mDownloadListenerList) {
            if (downloadListener.getGameId() == 0) {
                downloadListener.onDownloadListAdd(localGameInfo, appDownloadInfo);
            } else {
                boolean isMatch = GameDownloadUtils.isSameGame(
                    downloadListener.getGameId(),
                    localGameInfo.gameId,
                    downloadListener.getBaseGameId(),
                    localGameInfo.baseGameId,
                    downloadListener.getDownloadUrl(),
                    localGameInfo.url
                );
                if (isMatch) {
                    downloadListener.onDownloadListAdd(localGameInfo, appDownloadInfo);
                }
            }
        }
    }

    /**
     * Same routing as additions; actionType is 6 from install handling, otherwise 20 or 0 as
     * computed in onSendRemoveEvent.
     */
    private void sendListenerDownloadListRemove(LocalGameInfo localGameInfo, int actionType) {
        if (localGameInfo == null) {
            return;
        }
        for (DownloadListener downloadListener : mDownloadListenerList) {
            if (downloadListener.getGameId() == 0) {
                downloadListener.onDownloadListRemove(localGameInfo, actionType);
            } else {
                boolean isMatch = GameDownloadUtils.isSameGame(
                    downloadListener.getGameId(),
                    localGameInfo.gameId,
                    downloadListener.getBaseGameId(),
                    localGameInfo.baseGameId,
                    downloadListener.getDownloadUrl(),
                    localGameInfo.url
                );
                if (isMatch) {
                    downloadListener.onDownloadListRemove(localGameInfo, actionType);
                }
            }
        }
    }

    /**
     * Refreshes the cached list and, when an entry isSameGame matches, copies webId, adConfig and
     * the direct-download flag into it and persists the list. Returns true on both paths, so
     * addDownloadInfo always notifies listeners.
     */
    private boolean checkIfNeedAddDownloadInfo(LocalGameInfo localGameInfo) {
        mDownloadListAll = getDownloadList();
        for (LocalGameInfo localGame : mDownloadListAll) {
            if (GameInfoUtils.isSameGame(localGame, localGameInfo)) {
                KLog.info(
                    TAG,
                    "adding game:" + localGameInfo.gameName + " while gameId already exists, updating."
                );
                localGame.webId = localGameInfo.webId;
                localGame.adConfig = localGameInfo.adConfig;
                localGame.isDownloadDirectly = localGameInfo.isDownloadDirectly;
                saveDownloadListToConfig(mDownloadListAll);
                return true;
            }
        }
        KLog.info(TAG, "add game:" + localGameInfo.gameName + " successful.");
        return true;
    }

    /**
     * Drops infos that isEffectiveGame rejects; otherwise converts to a LocalGameInfo and
     * announces it.
     */
    private void addDownloadInfo(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        if (!GameInfoUtils.isEffectiveGame(appDownloadInfo)) {
            KLog.info(TAG, "not isEffectiveGame:  %s", appDownloadInfo.toString());
            return;
        }
        LocalGameInfo localGameInfo = GameDownloadObjectUtil.transformation(appDownloadInfo);
        boolean ifNeedAddDownloadInfo = checkIfNeedAddDownloadInfo(localGameInfo);
        if (ifNeedAddDownloadInfo) {
            sendListenerDownloadListAdd(localGameInfo, appDownloadInfo);
        }
    }

    /**
     * Fans progress to listeners for every status except 6; for 5 and 22 it also records the game
     * for the not-installed tip.
     */
    private void updateDownloadInfo(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        if (appDownloadInfo.getStatus() == 6) {
            return;
        }
        sendListenerDownloading(appDownloadInfo);
        if (appDownloadInfo.getStatus() == 5 || appDownloadInfo.getStatus() == 22) {
            mGameDownloadTipsManager.updateNotInstallGamesShowInfo(appDownloadInfo);
        }
    }

    /**
     * Compares the list's hash with the one saved by saveAppsHashCodeToConfig and returns true
     * when they are equal; null gives false. By List's contract the hash depends on order and on
     * each element's hashCode, so a reordered list counts as different.
     */
    final boolean isInstallAppChanged(List<UploadUserDownloadThirdGameDetailReq> apps) {
        if (apps == null) {
            return false;
        }
        int hashCode = apps.hashCode();
        int oldHashCode = getAppsHashCodeFromConfig();
        if (hashCode == oldHashCode) {
            return true;
        }
        return false;
    }

    /**
     * A failure is logged and the old value stays.
     */
    final void saveAppsHashCodeToConfig(int hashCode) {
        try {
            Config config = Config.getInstance(BaseApp.gContext);
            config.setInt("AppsHasCode", hashCode);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Returns 0 when nothing is stored or the read fails.
     */
    private int getAppsHashCodeFromConfig() {
        try {
            Config config = Config.getInstance(BaseApp.gContext);
            return config.getInt("AppsHasCode", 0);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Single gate read by the status listener, getDownloadList and onAppGround.
     */
    public boolean handleEventAllowed() {
        return mIsDownloadManagerInit;
    }

    /**
     * Ignores null and listeners already present.
     */
    @Override
    public void addDownloadListener(DownloadListener downloadListener) {
        if (downloadListener == null) {
            return;
        }
        if (ListUtils.contains(mDownloadListenerList, downloadListener)) {
            return;
        }
        ListUtils.add(mDownloadListenerList, downloadListener);
    }

    @Override
    public void removeDownloadListener(DownloadListener downloadListener) {
        if (downloadListener == null) {
            return;
        }
        ListUtils.remove(mDownloadListenerList, downloadListener);
    }

    /**
     * Calls back at once when already initialised; otherwise queues for sendInitListeners.
     */
    @Override
    public void addDownloadManagerInitListener(OnDownloadManagerInitListener initListener) {
        if (initListener != null) {
            if (mIsDownloadManagerInit) {
                initListener.onDownloadManagerInit();
            } else {
                ListUtils.add(mInitListeners, initListener);
            }
        }
    }

    private void sendInitListeners() {
        for (OnDownloadManagerInitListener onDownloadManagerInitListener : mInitListeners) {
            onDownloadManagerInitListener.onDownloadManagerInit();
        }
    }

    /**
     * Before init it returns the cache untouched, creating an empty list when null, so nothing is
     * loaded early. After init an empty cache is reloaded from the helper and entries with area -1
     * take the area of their parsed extra, or 0 when the extra cannot be parsed. A non-empty cache
     * is returned as is, and callers edit that shared copy.
     */
    final CopyOnWriteArrayList<LocalGameInfo> getDownloadList() {
        if (!handleEventAllowed()) {
            KLog.info(TAG, "getDownloadList return; not Allowed ");
            if (mDownloadListAll == null) {
                mDownloadListAll = new CopyOnWriteArrayList<>();
            }
            return mDownloadListAll;
        }
        if (ListUtils.empty(mDownloadListAll)) {
            mDownloadListAll = ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().getWifiAutoDownloadList();
            for (LocalGameInfo localGameInfo : mDownloadListAll) {
                // Example: an entry with area -1 whose extra parses with area 3 ends up with 3.
                if (localGameInfo.downloadArea == -1) {
                    GameDownloadExtraInfo gameDownloadExtraInfo = GameDownloadObjectUtil.getGameDownloadExtraInfo(localGameInfo.gameDownloadExtra);
                    if (gameDownloadExtraInfo == null) {
                        KLog.error(TAG, "gameDownloadExtra error;");
                        localGameInfo.downloadArea = 0;
                    } else {
                        localGameInfo.downloadArea = gameDownloadExtraInfo.area;
                    }
                }
            }
        }
        return mDownloadListAll;
    }

    /**
     * Only for status 6: stores 2 in DownloadInstallApkState when some list entry isSameInstall
     * matches, else 1.
     */
    private void onInstallApkOfSaveState(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo.getStatus() != 6) {
            return;
        }
        boolean add = false;
        for (LocalGameInfo localGameInfo : getDownloadList()) {
            if (GameInfoUtils.isSameInstall(localGameInfo, appDownloadInfo)) {
                add = true;
                break;
            }
        }

        if (add) {
            saveInstallApkStateToConfig(true);
        } else
            saveInstallApkStateToConfig(false);
    }

    /**
     * For status 6: clears the per-package Config flag, deletes old apks, and for each matching
     * entry sends a remove event with action 6 and updates the installed tip.
     */
    private void removeItemAndShowTip(AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo.getStatus() == 6) {
            if (!FP.empty(appDownloadInfo.getPackageName())) {
                Config.getInstance(BaseApp.gContext).remove(appDownloadInfo.getPackageName());
            }
            GameDownloadFileManager.deleteOldApk(appDownloadInfo);
            for (LocalGameInfo localGameInfo : getDownloadList()) {
                if (GameInfoUtils.isSameInstall(localGameInfo, appDownloadInfo)) {
                    onSendRemoveEvent(localGameInfo, true);

                    mGameDownloadTipsManager.updateInstalledGamesShowInfo(appDownloadInfo);
                }
            }

        }
    }

    /**
     * Public removal notice; the action type is worked out from the installed version.
     */
    @Override
    public void onSendRemoveEvent(LocalGameInfo localGameInfo) {
        if (localGameInfo == null) {
            return;
        }
        onSendRemoveEvent(localGameInfo, false);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void onSendRemoveEvent(LocalGameInfo localGameInfo, boolean isInstall) {
        if (localGameInfo == null) {
            return;
        }
        int actionType = 0;
        if (isInstall) {
            actionType = 6;
        } else {
            int versionCode = DownloadUtils.getInstalledVersionCode(BaseApp.gContext, localGameInfo.packageName);
            if (localGameInfo.versionCode > versionCode && versionCode > 0) {
                actionType = 20;
            }
        }
        KLog.info(TAG, "remove game:" + localGameInfo.gameName + " successful. downloadState:" + actionType);
        sendListenerDownloadListRemove(localGameInfo, actionType);
    }

    /**
     * Main-thread bus handler, also called directly by reserveAutoStartDownload. Reports the
     * event, lets the auto-download helper react to event 2, and shows the download tip dialog
     * when isReverseGameOnline, event 13 or isH5GameStart holds; the third check receives the
     * event's area.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGameDownloadEvent(GameDownloadEvent event) {
        if (event != null) {
            if (event.needReportStatics) {
                GameDownloadReporter.reportDownloadStatus(event);
            }
            GameDownloadReporter.reportGameDownloadEvent(event);
            KLog.info(TAG, "onGameDownloadEvent %s", event.toString());
            KLog.info(TAG, "cjl-test: extFromId: %s, curFromId: %s", event.mAppDownloadInfo.getExtFromId(), event.mAppDownloadInfo.getCurFromId());
            KLog.info(TAG, "cjl-test: traceId: %s", event.mAppDownloadInfo.getTraceId());
            tryUpdateWifiAutoDownloadStatus(event);
            final int downloadEvent = event.downloadEvent;
            final int gameDownloadType = event.downloadType;
            final int downloadArea = event.area;
            if (isReverseGameOnline(downloadEvent, gameDownloadType) || isStoragePermissionDialog(downloadEvent) || isH5GameStart(downloadEvent, downloadArea)) {
                mGameDownloadTipsManager.showDownloadTipDialog(event);
            }
        }
    }

    /**
     * Only event 2 passes; the helper receives the event's info.
     */
    private void tryUpdateWifiAutoDownloadStatus(final GameDownloadEvent gameDownloadEvent) {
        if (gameDownloadEvent == null || gameDownloadEvent.downloadEvent != 2) {
            return;
        }
        KLog.info(TAG, "tryUpdateWifiAutoDownloadStatus gameDownloadEvent" + gameDownloadEvent);
        ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().canAutoDownload(gameDownloadEvent.mAppDownloadInfo, 4);
    }

    /**
     * Needs a logged-in user; the flag is set before the request, so onLogin skips a second
     * request even if this one fails. Each returned game is converted, given type 2 and
     * auto-install matching the accessibility state, started through the launch module, and
     * announced through onGameDownloadEvent with event 1.
     */
    public void reserveAutoStartDownload() {
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            KLog.info(TAG, "getReserveOnlineDownloadList but not logined");
            return;
        }
        mWifiAutoDownloadRequest = true;
        ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().getReserveOnlineDownloadList(new DataCallback<List<LocalGameInfo>>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.info(TAG, "getReserveOnlineDownloadList but error");
            }

            @Override
            public void onResponse(List<LocalGameInfo> localGameInfoList, Object adapterParam) {
                if (localGameInfoList == null || localGameInfoList.isEmpty()) {
                    return;
                }
                for (final LocalGameInfo localGameInfo : localGameInfoList) {
                    AppDownloadInfo appInfo = GameDownloadObjectUtil.transformation(localGameInfo);
                    appInfo.setDownloadType(2);
                    appInfo.setNeedAutoInstall(PermissionUtils.isAccessibilityServiceEnabled());
                    ServiceCenter2.getService(ILaunchAppModule.class).appDownloadAndInstall(PermissionUtils.getTopActivity(), appInfo, null);
                    GameDownloadEvent event = new GameDownloadEvent(appInfo, 1);
                    event.gameBrief = localGameInfo.gameBrief;
                    event.dlWndContent = localGameInfo.dlWndContent;
                    onGameDownloadEvent(event);
                }
            }
        });
    }

    /**
     * Promotes the parked reserve-online bubble to the current one and posts it once; further
     * calls do nothing until another is parked.
     */
    @Override
    public void tryShowWaitAppointmentGame() {
        if (mWaitShowGamePushInfo != null) {
            mCurrentGamePushInfo = new GamePushInfo(mWaitShowGamePushInfo.mBubbleInfo, mWaitShowGamePushInfo.mGameInfo);
            MTPApi.LOGGER.info(TAG, " tryShowWaitAppointmentGame: %s", mCurrentGamePushInfo);
            ArkUtils.send(new GameAppointmentEvent(mCurrentGamePushInfo));
            mWaitShowGamePushInfo = null;
        }
    }

    /**
     * Current bubble for the appointment UI; set when a bubble is posted, cleared by
     * showBubbleDialog.
     */
    public GamePushInfo mCurrentGamePushInfo;
    /**
     * Reserve-online bubble waiting for tryShowWaitAppointmentGame.
     */
    public GamePushInfo mWaitShowGamePushInfo;
    /**
     * Update bubble waiting for dismissBubbleDialog; a newer update overwrites it.
     */
    public GamePushInfo mUpgradePushInfo;

    @Override
    public GamePushInfo getAppointmentGameInfo() {
        return mCurrentGamePushInfo;
    }

    /**
     * Marks the bubble as on screen: clears the current slot, records it so
     * isShowedAppointmentGame rejects it later, and sets the flag that holds back update bubbles.
     */
    @Override
    public void showBubbleDialog(GamePushInfo info) {
        if (info == null) {
            return;
        }
        mCurrentGamePushInfo = null;
        saveShowedAppointmentGame(info);
        mIsBubbleDialogShowing = true;
    }

    /**
     * Clears the on-screen flag and posts the parked update bubble, if any, as the new current
     * one.
     */
    @Override
    public void dismissBubbleDialog() {
        MTPApi.LOGGER.info(TAG, "dismissBubbleDialog");
        mIsBubbleDialogShowing = false;
        if (mUpgradePushInfo != null) {
            mCurrentGamePushInfo = new GamePushInfo(mUpgradePushInfo.mBubbleInfo, mUpgradePushInfo.mGameInfo);
            MTPApi.LOGGER.info(TAG, "dismissBubbleDialog gameUpdate send show; bubbleInfo: %s", mCurrentGamePushInfo);
            ArkUtils.send(new GameAppointmentEvent(mCurrentGamePushInfo));
            mUpgradePushInfo = null;
        }
    }

    /**
     * Runs in startDownloadManager after mIsDownloadManagerInit is true, so each item goes
     * straight to autoDownloadStart instead of being queued again into the list being iterated;
     * the list is cleared afterwards.
     */
    private void readyAutoDownloadStartOfWaiting() {
        if (FP.empty(mAutoDownloadInfoList)) {
            return;
        }
        MTPApi.LOGGER.info(TAG, "  readyAutoDownloadStartOfWaiting,,,, size:" + ListUtils.size(mAutoDownloadInfoList));
        for (AutoDownloadItem info : mAutoDownloadInfoList) {
            readyAutoDownloadStartAndReport(AutoDownloadItem.getSource(info), AutoDownloadItem.getGameInfo(info));
        }
        ListUtils.clear(mAutoDownloadInfoList);
    }

    /**
     * Skips a game id already queued, so the first source wins; gameInfo is non-null here because
     * the caller checks it.
     */
    private void addAutoDownloadInfo(String source, GamePushInfo.GameInfo gameInfo) {
        for (AutoDownloadItem info : mAutoDownloadInfoList) {
            if (gameInfo.gameId == AutoDownloadItem.getGameInfo(info).gameId) {
                return;
            }
        }
        ListUtils.add(mAutoDownloadInfoList, new AutoDownloadItem(source, gameInfo));
        MTPApi.LOGGER.info(TAG, source + "  addAutoDownloadInfo size : " + ListUtils.size(mAutoDownloadInfoList));

    }

    /**
     * Builds the download info, reports the start event with the push's uid, brief and window
     * text, and hands the download to the launch module.
     */
    private void autoDownloadStart(String source, GamePushInfo.GameInfo gameInfo) {
        if (gameInfo == null) {
            MTPApi.LOGGER.error(TAG, source + "null  return");
            return;
        }
        AppDownloadInfo appDownloadInfo = createAppDownloadInfo(gameInfo);
        if (null == appDownloadInfo) {
            KLog.info(TAG, " autoDownloadStart appDownloadInfo == null ");
            return;
        }
        GameDownloadEvent event = new GameDownloadEvent(appDownloadInfo, 1);
        event.gameUid = gameInfo.gameUid;
        event.gameBrief = gameInfo.gameBrief;
        event.dlWndContent = gameInfo.dlWndContent;
        GameDownloadReporter.reportDownloadStatus(event);
        GameDownloadReporter.reportGameDownloadEvent(event);
        ServiceCenter2.getService(ILaunchAppModule.class).appDownloadAndInstall(PermissionUtils.getTopActivity(), appDownloadInfo, null);
    }


    /**
     * Starts now when initialised, otherwise queues for readyAutoDownloadStartOfWaiting.
     */
    private void readyAutoDownloadStartAndReport(String source, GamePushInfo.GameInfo gameInfo) {
        if (gameInfo == null) {
            return;
        }
        KLog.info(TAG, source + " readyAutoDownloadStartAndReport " + gameInfo);

        if (mIsDownloadManagerInit) {
            autoDownloadStart(source, gameInfo);
        } else {
            MTPApi.LOGGER.info(TAG, source + "  no auto Download8, no init: " + gameInfo.gameId);
            addAutoDownloadInfo(source, gameInfo);
        }
    }

    /**
     * Filters a reserve-online push by its wifi mode. A missing url or the placeholder literal
     * stops here. Default mode also needs the game to be reserved; default and enable modes skip a
     * game installed at the pushed version or newer and report that, but let an older install
     * through as an update. Disable and downloaded modes only report; any other mode only logs.
     */
    private void doAutoDownloadStartAndReport(String source, GamePushInfo.GameInfo gameInfo) {
        if (gameInfo == null || TextUtils.isEmpty(gameInfo.adrDownloadUrl) || "待定".equals(gameInfo.adrDownloadUrl))/*下载链接不可用*/ {
            MTPApi.LOGGER.error(TAG, source + " doAutoDownloadStartAndReport data error " + gameInfo);
            return;
        }
        if (gameInfo.wifi == GamePushInfo.GameInfo.MODE_DEFAULT) {
            boolean isChecked = ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().isReservedGame(gameInfo.gameId, gameInfo.baseGameId);
            if (isChecked) {
                if (DownloadUtils.isAppInstalled(BaseApp.gContext, gameInfo.adrBundleId)) {
                    int installedVersionCode = DownloadUtils.getInstalledVersionCode(BaseApp.gContext, gameInfo.adrBundleId);
                    // Example: pushed 120 with 118 installed falls through as an update; pushed
                    // 118 with 118 installed is reported with the mode appended and stops.
                    if (gameInfo.adrVersionCode <= installedVersionCode) {
                        AppDownloadInfo appInfo = createAppDownloadInfo(gameInfo);
                        ServiceCenter2.getService(IGameDownloadHelper.class).reportPreDownloadEvent(appInfo, "9-" + gameInfo.wifi);
                        MTPApi.LOGGER.error(TAG, source + "  no auto Download9, isAppInstalled:" + gameInfo.gameId);
                        return;
                    } else {
                        MTPApi.LOGGER.info(TAG, source + "  update game app;  gameId:%s  v: %s-->%s", gameInfo.gameId, installedVersionCode, gameInfo.adrVersionCode);
                    }
                }
                readyAutoDownloadStartAndReport(source, gameInfo);
            } else {
                MTPApi.LOGGER.error(TAG, source + " no auto Download4, not checked: " + gameInfo.gameId);
            }
        } else if (gameInfo.wifi == GamePushInfo.GameInfo.MODE_ENABLE_WIFI_AUTO_DOWNLOAD) {
            if (DownloadUtils.isAppInstalled(BaseApp.gContext, gameInfo.adrBundleId)) {
                int installedVersionCode = DownloadUtils.getInstalledVersionCode(BaseApp.gContext, gameInfo.adrBundleId);
                if (gameInfo.adrVersionCode <= installedVersionCode) {
                    AppDownloadInfo appInfo = createAppDownloadInfo(gameInfo);
                    ServiceCenter2.getService(IGameDownloadHelper.class).reportPreDownloadEvent(appInfo, "9-" + gameInfo.wifi);
                    MTPApi.LOGGER.error(TAG, source + "  no auto Download8, isAppInstalled:" + gameInfo.gameId);
                    return;
                } else {
                    MTPApi.LOGGER.info(TAG, source + "  update game app;  gameId:%s  v: %s-->%s", gameInfo.gameId, installedVersionCode, gameInfo.adrVersionCode);
                }
            }
            readyAutoDownloadStartAndReport(source, gameInfo);
        } else if (gameInfo.wifi == GamePushInfo.GameInfo.MODE_DISABLE_WIFI_AUTO_DOWNLOAD) {
            AppDownloadInfo appInfo = createAppDownloadInfo(gameInfo);
            ServiceCenter2.getService(IGameDownloadHelper.class).reportPreDownloadEvent(appInfo, "9-" + gameInfo.wifi);
            MTPApi.LOGGER.error(TAG, source + "  no auto Download5, not checked: " + gameInfo.gameId);
        } else if (gameInfo.wifi == GamePushInfo.GameInfo.MODE_DOWNLOADED) {
            AppDownloadInfo appInfo = createAppDownloadInfo(gameInfo);
            ServiceCenter2.getService(IGameDownloadHelper.class).reportPreDownloadEvent(appInfo, "9-" + gameInfo.wifi);
            MTPApi.LOGGER.error(TAG, source + "  no auto Download6, already download;not checked: " + gameInfo.gameId);
        } else {
            MTPApi.LOGGER.error(TAG, source + "  no auto Download7, not checked: " + gameInfo.gameId);
        }
    }

    /**
     * Type 7 matches any update record (c 2) whose bubble id is at least this one; type 0 matches
     * a game record (c 0) with the same positive game id; any other type matches a bubble record
     * (c 1) with the same id. No bubble info counts as not shown. Example: a stored update record
     * 12 makes a new update bubble 10 count as shown.
     */
    @Override
    public boolean isShowedAppointmentGame(GamePushInfo pushInfo) {
        if (pushInfo.mBubbleInfo == null) {
            return false;
        }
        List<ShowAppointmentRecord> list = getShowAppointmentGameFromConfig();
        for (ShowAppointmentRecord record : list) {
            boolean isShowed = false;
            if (null == record) {
                continue;
            }
            BubbleInfo bubbleInfo = pushInfo.mBubbleInfo;
            if (bubbleInfo.iMsgType == 7) {
                if (record.c == 2) {
                    if (record.d >= bubbleInfo.lBubbleId) {
                        isShowed = true;
                    }
                }
            } else if (bubbleInfo.iMsgType == 0) {
                if (record.c == 0 && record.a == pushInfo.mGameInfo.gameId && pushInfo.mGameInfo.gameId > 0) {
                    isShowed = true;
                }
            } else {
                if (record.c == 1 && record.d == bubbleInfo.lBubbleId) {
                    isShowed = true;
                }
            }
            if (!isShowed) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles one bubble of a batch and returns the updated shown type, which starts at -1. Types
     * 1 to 6, 8 and 9 are shown only while nothing in the batch was shown, and return their own
     * type when shown. Type 0 always runs the auto-download filter; with SHOW_BUBBLE it is shown
     * unless a type 0 was already shown, otherwise the download tip dialog is used. Any other
     * type, 7 included, is ignored.
     */
    private int doCastPushOnBubbleInfo(final String source, BubbleInfo bubbleInfo, int showedBubbleType) {
        int msgType = bubbleInfo.iMsgType;
        if (msgType == 1 || msgType == 2 || msgType == 3 || msgType == 4 || msgType == 5 || msgType == 6
                || msgType == 8 || msgType == 9) {
            // Example: a batch of types 3 then 4 shows only the 3; types 0 then 0 runs both
            // auto-downloads but shows only the first.
            if (showedBubbleType == -1) {
                GamePushInfo.GameInfo gameInfo = JsonUtils.parseJson(bubbleInfo.sExtraInfo, GamePushInfo.GameInfo.class);
                if (gameInfo == null) {
                    MTPApi.LOGGER.error(TAG, source + " gameInfo == null");
                    return showedBubbleType;
                }
                KLog.info(TAG, source + " showedBubbleType " + showedBubbleType + "  " + gameInfo.toString());

                GameInfoUtils.checkGameName(gameInfo.gameName);

                boolean isShowed = doSendShowGameAppointmentEvent(source, bubbleInfo, gameInfo);
                if (isShowed) {
                    return bubbleInfo.iMsgType;
                }
            }
        } else if (msgType == 0) {
            GamePushInfo.GameInfo gameInfo = JsonUtils.parseJson(bubbleInfo.sExtraInfo, GamePushInfo.GameInfo.class);
            if (gameInfo == null) {
                MTPApi.LOGGER.error(TAG, source + " gameInfo == null");
                return showedBubbleType;
            }
            KLog.info(TAG, "【GameDownload】 " + source + " _USM_RESERVE_ONLINE showedBubbleType " + showedBubbleType + " gameInfo " + gameInfo.toString());
            // The bubble avatar becomes the game icon, so the download info and tips carry it.
            gameInfo.gameIcon = bubbleInfo.sBubbleAvatar;
            GameDownloadReporter.reportAutoDownloadPush(gameInfo.gameId, gameInfo.baseGameId, gameInfo.wifi, gameInfo.gameName);

            doAutoDownloadStartAndReport(source, gameInfo);

            if (gameInfo.hide == GamePushInfo.GameInfo.SHOW_BUBBLE) {
                if (showedBubbleType != 0 && doSendShowGameAppointmentEvent(source, bubbleInfo, gameInfo)) {
                    KLog.info(TAG, source + " _USM_RESERVE_ONLINE BubbleType showed");
                    return 0;
                }
            } else {
                GameDownloadEvent event = new GameDownloadEvent(createAppDownloadInfo(gameInfo), 1);
                mGameDownloadTipsManager.showDownloadTipDialog(event);
            }
        }
        return showedBubbleType;
    }

    /**
     * True between showBubbleDialog and dismissBubbleDialog; update bubbles wait while it is set.
     */
    public boolean mIsBubbleDialogShowing = false;

    /**
     * Needs avatar and content text and a bubble not yet recorded. A reserve-online bubble is
     * parked and the download tip dialog is shown now; any other type replaces the current bubble,
     * an existing one only being logged, and is posted at once. Returns true whenever the checks
     * pass.
     */
    private boolean doSendShowGameAppointmentEvent(String source, BubbleInfo bubbleInfo, GamePushInfo.GameInfo gameInfo) {
        if (bubbleInfo == null || TextUtils.isEmpty(bubbleInfo.sBubbleAvatar) || TextUtils.isEmpty(bubbleInfo.sBubbleContent)) {
            MTPApi.LOGGER.error(TAG, source + " doSendShowGameAppointmentEvent bubbleInfo is null " + bubbleInfo);
            return false;
        }
        GamePushInfo pushInfo = new GamePushInfo(bubbleInfo, gameInfo);
        if (isShowedAppointmentGame(pushInfo)) {
            MTPApi.LOGGER.error(TAG, source + " already showed;  pushInfo: %s", bubbleInfo.lBubbleId);
            return false;
        }
        if (mCurrentGamePushInfo != null) {
            MTPApi.LOGGER.error(TAG, source + " mCurrentGamePushInfo already exist;  info: %s", mCurrentGamePushInfo.toString());
        }
        // Type 0 does not take the current slot; it waits for tryShowWaitAppointmentGame.
        if (bubbleInfo.iMsgType == 0) {

            KLog.info(TAG, source + " RESERVE_ONLINE Show Appointment");
            mWaitShowGamePushInfo = pushInfo;
            GameDownloadEvent event = new GameDownloadEvent(createAppDownloadInfo(gameInfo), 1);
            mGameDownloadTipsManager.showDownloadTipDialog(event);
        } else {
            mCurrentGamePushInfo = pushInfo;
            MTPApi.LOGGER.info(TAG, source + " send show; bubbleInfo: %s", mCurrentGamePushInfo);
            ArkUtils.send(new GameAppointmentEvent(mCurrentGamePushInfo));
        }
        return true;
    }

    /**
     * Returns null for null input; other fields are copied from the push.
     */
    private AppDownloadInfo createAppDownloadInfo(GamePushInfo.GameInfo gameInfo) {
        if (gameInfo == null) {
            return null;
        }
        // Example: appId 2 gives download type 99; any other appId gives 1.
        int downloadType = gameInfo.appId == 2 ? 99 : 1;
        HashMap reportMap = new HashMap();
        MapUtils.put(reportMap, "fromid", "other");
        MapUtils.put(reportMap, "autoInstall", PermissionUtils.isAccessibilityServiceEnabled());
        return GameDownloadUtils.createAppDownloadInfo(gameInfo.gameId, gameInfo.baseGameId, gameInfo.adrBundleId, gameInfo.adrVersionCode, gameInfo.adrDownloadUrl, gameInfo.adrFileMd5, gameInfo.gameName, gameInfo.gameIcon, downloadType, 2, gameInfo.appId, gameInfo.extFromId, gameInfo.curFromId, 0, null);
    }

    /**
     * Network-only request for update pushes for the given app list, relayed to the callback; a
     * null exception becomes a fixed message.
     */
    final void getUpgradeBubbleInfo(ArrayList<UploadUserDownloadThirdGameDetailReq> userAppsList, final DataCallback<GetGameUpdatePushRsp> callback) {
        new WupFunction.GameCenterUiWupFunction.GetGameUpdatePush(userAppsList) {
            @Override
            public void onResponse(GetGameUpdatePushRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "getUpgradePromptInfo %s", rsp.toString());
                callback.onResponseInner(rsp, fromCache);
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                if (e != null) {
                    KLog.error(TAG, "getUpgradePromptInfo onError : " + e.getMessage());
                    callback.onErrorInner(0, e.getMessage(), isCache);
                } else {
                    KLog.error(TAG, "getUpgradePromptInfo onError : null ");
                    callback.onErrorInner(0, "onError", isCache);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * Builds a local type 7 bubble for updates. The text names the game alone for count 1,
     * otherwise the first game plus the count, e.g. count 3 shows that game and 3. The jump url
     * opens the download manager tagged with this bubble id.
     */
    final void doSendShowGameUpdateBubbleEvent(GameUpdatePushInfo info, int count, int bubbleId) {
        BubbleInfo bubbleInfo = new BubbleInfo();
        bubbleInfo.lBubbleId = bubbleId;
        bubbleInfo.iMsgType = 7;
        bubbleInfo.sBubbleAvatar = info.gameIcon;
        bubbleInfo.sIconText = "更新";
        bubbleInfo.iButtonAnimation = 1;
        if (count == 1) {
            bubbleInfo.sBubbleContent = String.format(Locale.getDefault(), "%s可更新", info.gameName);
        } else {
            bubbleInfo.sBubbleContent = String.format(Locale.getDefault(), "%s等%d个游戏可更新", info.gameName, count);
        }
        bubbleInfo.sV2JumpUrl = ReactGameCenterHelper.buildDownloadManagerUrl("bubble", bubbleId);


        GamePushInfo.GameInfo gameInfo = new GamePushInfo.GameInfo();
        gameInfo.adrVersionCode = info.versionCode;
        gameInfo.gameId = info.gameId;
        gameInfo.appId = info.appId;
        // The cast narrows baseGameId to int, so a value beyond the int range would wrap.
        gameInfo.baseGameId = (int) info.baseGameId;
        gameInfo.gameUid = info.gameUid;
        gameInfo.gameName = info.gameName;
        gameInfo.gameIcon = info.gameIcon;

        // Example: with a bubble still current or the dialog open, this update is parked and
        // dismissBubbleDialog posts it later.
        if (mCurrentGamePushInfo != null || mIsBubbleDialogShowing) {
            mUpgradePushInfo = new GamePushInfo(bubbleInfo, gameInfo);
            MTPApi.LOGGER.info(TAG, "gameUpdate waiting; mIsBubbleDialogShowing: %s; bubbleInfo: %s", mIsBubbleDialogShowing, mCurrentGamePushInfo);
            return;
        }
        mCurrentGamePushInfo = new GamePushInfo(bubbleInfo, gameInfo);
        MTPApi.LOGGER.info(TAG, "gameUpdate send show; bubbleInfo: %s", mCurrentGamePushInfo);
        ArkUtils.send(new GameAppointmentEvent(mCurrentGamePushInfo));
    }


    /**
     * Foreground check: each entry whose file is finished, by folder and name or by the game-level
     * completeness check, and whose package isAppInstalled accepts for the stored version code,
     * goes through install handling and removal. Pending dialogs are tried afterwards.
     */
    private void checkHasNewInstalledApk() {
        CopyOnWriteArrayList<LocalGameInfo> downloadList = getDownloadList();
        if (!ListUtils.empty(downloadList)) {
            for (LocalGameInfo localGameInfo : downloadList) {
                KLog.info(TAG, "【GameDownload】 checkHasNewInstalledApk gameInfo: " + localGameInfo);
                boolean finish = DownloadUtils.isDownloadFinished(BaseApp.gContext, localGameInfo.downloadFolderDir, localGameInfo.mDownloadFileName);
                if (!finish) {
                    finish = GameDownloadUtils.isApkDownloadComplete(localGameInfo.gameId, localGameInfo.gameName, localGameInfo.packageName, localGameInfo.versionCode, localGameInfo.url);
                }
                if (finish) {
                    KLog.info(TAG, "【GameDownload】 checkHasNewInstalledApk finishedDownloadFile: " + localGameInfo);
                    String apkPackage = localGameInfo.packageName;
                    if (!StringUtils.isNullOrEmpty(apkPackage)) {
                        boolean isInstalled = GameDownloadUtils.isAppInstalled(BaseApp.gContext, apkPackage, localGameInfo.versionCode);
                        if (isInstalled) {
                            AppDownloadInfo appDownloadInfo = GameDownloadObjectUtil.transformation(localGameInfo);
                            KLog.info(TAG, "【GameDownload】 updateInstalledAppInfo:" + appDownloadInfo.toString());
                            handleInstalledEvent(appDownloadInfo);
                            removeItemAndShowTip(appDownloadInfo);
                        }
                    }
                }
            }
        }
        handleBackgroundNotShowedDialog();
    }

    /**
     * Both tips wait while share-assist holds pending info.
     */
    private void handleBackgroundNotShowedDialog() {
        if (!mShareAssistManager.hasPendingInfo()) {
            mGameDownloadTipsManager.tryShowInstalledWelfareTipDialog();
            mGameDownloadTipsManager.tryShowDownloadCompleteTipDialog(true);
        }

    }


    /**
     * Runs once; later calls return at once. Order: set the flag, allow tips, start queued
     * auto-downloads, notify init listeners, try share-assist and download tips, register the ad
     * lookup, start the app scan and config queries, report the list, load it, clean expired
     * cache, request reserve downloads and resume downloads.
     */
    @Override
    public void startDownloadManager() {
        KLog.info(TAG, "startDownloadManager  isLogin:" + ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin());
        if (mIsDownloadManagerInit) {
            KLog.info(TAG, "startDownloadManager  return");
            return;
        }
        // Set before the steps below, because the queue drain, getDownloadList and the status
        // listener gate all read it.
        mIsDownloadManagerInit = true;

        mGameDownloadTipsManager.setShowAllowed(true);

        readyAutoDownloadStartOfWaiting();
        sendInitListeners();

        mShareAssistManager.tryShowShareAssistDialog();
        mGameDownloadTipsManager.tryShowDownloadTipDialog();

        printShowBubbleConfig();

        // The ad module looks up downloads by package name here; the first list entry with that
        // package is converted, or null is returned.
        ServiceCenter2.getService(IHyAdModule.class).setAppDownloadInfoDelegate(new IHyAdModule.IAppDownloadInfoDelegate() {
            @Override
            public AppDownloadInfo getByPackageName(String packageName) {
                List<LocalGameInfo> downloadList = getDownloadList();
                if (!ListUtils.empty(downloadList)) {
                    for (LocalGameInfo mDownLoadItem : downloadList) {
                        if (mDownLoadItem != null && TextUtils.equals(packageName, mDownLoadItem.packageName)) {
                            return GameDownloadObjectUtil.transformation(mDownLoadItem);
                        }
                    }
                }
                return null;
            }
        });

        scanInstallAppList();

        saveIfExistBrand();

        saveInterceptDialogShowCount();

        reportDownLoadIngList();

        mDownloadListAll = getDownloadList();

        GameDownloadFileManager.cleanExpiredCache();

        reserveAutoStartDownload();
        autoDownloadStart();
    }

    /**
     * Checks the auto-download list for status -1 or 3 and the game resource list for status 2.
     * With something pending and no network, a no-network dialog is shown and nothing starts; on
     * 2G or 3G the user is asked and downloads start only on the positive button. Otherwise,
     * including when nothing is pending, both kinds of download resume at once.
     */
    private void autoDownloadStart() {
        boolean isWifiAutoDownloadListNeedStart = false;
        {
            final CopyOnWriteArrayList<LocalGameInfo> autoDownloadList = ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().getWifiAutoDownloadList();
            if (!FP.empty(autoDownloadList)) {
                for (LocalGameInfo gameInfo : autoDownloadList) {
                    if (gameInfo == null) {
                        continue;
                    }
                    if (gameInfo.status == -1 || gameInfo.status == 3) {
                        isWifiAutoDownloadListNeedStart = true;
                        break;
                    }
                }
            }
        }

        boolean isGameRES = false;
        {
            CopyOnWriteArrayList<GameResInfo> gameResList = ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().getGameResList();
            if (!FP.empty(gameResList)) {
                for (GameResInfo item : gameResList) {
                    if (item == null) {
                        continue;
                    }
                    if (item.getStatus() == 2) {
                        isGameRES = true;
                        break;
                    }
                }
            }
        }

        if (!ArkUtils.networkAvailable() && (isWifiAutoDownloadListNeedStart || isGameRES)) {
            NetWorkDialogHelper.showNoNetWorkDialog();
            return;
        }
        if (NetworkUtils.is2GOr3GActive() && (isWifiAutoDownloadListNeedStart || isGameRES)) {
            NetWorkDialogHelper.showSwitchNetwork(new NetWorkDialogHelper.OnDialogClickListener() {
                @Override
                public void onPositive() {
                    ServiceCenter2.getService(IGameCenterModule.class).startGameCenterDownloads();
                    ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().autoContinueDownload();
                }

                @Override
                public void onNegative() {
                }

                @Override
                public void onRefuse() {
                }
            });
        } else {
            ServiceCenter2.getService(IGameCenterModule.class).startGameCenterDownloads();
            ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().autoContinueDownload();
        }
    }

    /**
     * When not logged in the callback gets a null response and false is returned. Otherwise the
     * query runs and true is returned; an inner res of 0 passes the response on, any other or
     * missing inner response becomes an empty response object, and errors go to onErrorInner.
     */
    @Override
    public boolean queryBindWeChatInfo(final DataCallback<GetWechatInfoByUidResp> callback) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            callback.onResponseInner(null, "");
            return false;
        }
        new WupFunction.GameCenterUiWupFunction.GetWechatInfoByUid() {
            @Override
            public void onResponse(GetWechatInfoByUidResp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                if (rsp != null && rsp.response != null) {
                    if (rsp.response.res == 0) {
                        callback.onResponseInner(rsp, "");
                        return;
                    }
                }
                callback.onResponseInner(new GetWechatInfoByUidResp(), "");
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                if (e != null) {
                    KLog.error(TAG, "GetWechatInfoByUid onError : " + e.getMessage());
                    callback.onErrorInner(0, e.getMessage(), isCache);
                } else {
                    KLog.error(TAG, "GetWechatInfoByUid onError : null ");
                    callback.onErrorInner(0, "onError", isCache);
                }
            }
        }.execute();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bubble pushes of this packet type are routed to onCastPush.
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 1800007, BubbleInfoNotify.class);

        mGameDownloadListener = new GameDownloadListener();
        mGameDownloadListener.addListener(mOnDownloadListener);

        // Replaces the manager created at field init, so state set on that earlier instance is
        // dropped.
        mGameDownloadTipsManager = new GameDownloadTipsManager();
    }

    /**
     * Install broadcasts go through the same status listener, so their status chooses the path.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onApkInstalled(AppInstalledEvent event) {
        if (mOnDownloadListener != null) {
            mOnDownloadListener.onDownloadInfo(event.appDownloadInfo);
        }
    }

    /**
     * Clearing the flag lets the next offline batch through; after init it retries share-assist
     * and, only if never requested, the reserve list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogin(LoginResult event) {
        mIsReceivedPush = false;
        KLog.info(TAG, "onLogin LoginSuccess mIsDownloadManagerInit " + mIsDownloadManagerInit);
        if (mIsDownloadManagerInit) {
            mShareAssistManager.tryShowShareAssistDialog();
            if (!mWifiAutoDownloadRequest) {
                reserveAutoStartDownload();
            }
        }
    }

    /**
     * Also clears the push flag and closes any share-assist dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut event) {
        mIsReceivedPush = false;
        KLog.info(TAG, "onLogin logout");
        GameShareAssistDialog.forceDismiss();
    }

    /**
     * Delivered on the posting thread and ignored until init. On foreground: pending tips unless
     * share-assist is pending, install detection, the post-accessibility install, and pending
     * share-assist info.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        KLog.info(TAG, "DownloadTipDialog onAppGround mIsForeGround = " + event.foreground);
        if (!handleEventAllowed()) {
            KLog.info(TAG, "not Allowed");
            return;
        }
        mIsForeground = event.foreground;
        mShareAssistManager.setIsForeground(mIsForeground);
        mGameDownloadTipsManager.setForeground(mIsForeground);

        if (mIsForeground) {
            if (!mShareAssistManager.hasPendingInfo()) {
                mGameDownloadTipsManager.tryShowPendingEvent();
            }
            checkHasNewInstalledApk();
            scanCompleteApkList();
            mShareAssistManager.showPendingAssistInfo();
        }
    }

    /**
     * 从无障碍设置返回后，安装之前待安装的游戏包
     */
    private void scanCompleteApkList() {
        // Worker-thread body: when the jump flag is set, installs the remembered apk from its own
        // folder and suffix, reports it and clears the flag. A missing entry yields a fresh
        // AppDownloadInfo, not null.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                Config config = Config.getInstance(BaseApp.gContext);
                final boolean isJumpToAccessibility = config.getBoolean("isJumpToAccessibility", false);
                if (isJumpToAccessibility) {
                    AppDownloadInfo appDownloadInfo = MapUtils.get(mLastGameInfo, "lastGamePackageName", new AppDownloadInfo());
                    if (appDownloadInfo != null) {
                        File apkFile = new File(appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getDownloadName() + appDownloadInfo.getFileSuffix());
                        DownloadUtils.installApkFile(BaseApp.gContext, apkFile, appDownloadInfo);
                        GameDownloadReporter.reportPullUpInstall(appDownloadInfo.getGameId(), appDownloadInfo.getName());
                        Config.getInstance(BaseApp.gContext).setBoolean("isJumpToAccessibility", false);
                    }
                }
            }
        });
    }

    /**
     * source is a log prefix of packet type and uid, -1 when logged out. Only packet 1800007 is
     * handled: a wrong payload type, null or empty lists and repeat offline batches are dropped,
     * the first and last also reported. Bubbles are processed in order, passing showedBubbleType
     * through doCastPushOnBubbleInfo; null items are reported and skipped.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onCastPush(int uPacketType, Object protocol) {
        String source = uPacketType + " uid:";
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            source += ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        } else {
            source += "-1";
        }
        if (protocol == null) {
            MTPApi.LOGGER.error(TAG, source + " protocol == null");
            return;
        }
        if (uPacketType == 1800007) {
            AppDownloadInfo info = new AppDownloadInfo();
            KLog.info(TAG, "【GameDownload】  SecPackType._kSecPackTypeGameReleaseUserSysMsg");

            BubbleInfoNotify bubbleInfoNotify = null;
            if (protocol instanceof BubbleInfoNotify) {
                bubbleInfoNotify = (BubbleInfoNotify) protocol;
            } else {
                info.setGameId(-100);
                info.setBaseGameId(-100);
                info.setDownloadArea(1);
                ServiceCenter2.getService(IGameDownloadHelper.class).reportPreDownloadEvent(info, "10-not_instanceof");
                MTPApi.LOGGER.error(TAG, source + " instanceof  failed;  " + protocol);
                return;
            }
            if (bubbleInfoNotify == null) {
                MTPApi.LOGGER.error(TAG, source + " bubbleInfoNotify == null");
                return;
            }

            ArrayList<BubbleInfo> bubbleInfoList = bubbleInfoNotify.vBubble;
            if (ListUtils.empty(bubbleInfoList)) {
                MTPApi.LOGGER.error(TAG, source + " bubbleInfoList data is null");
                return;
            }
            // Example: after login the first batch is accepted and sets the flag; a later batch
            // with iOnline 0 is dropped, while one with any other iOnline is still processed.
            if (bubbleInfoNotify.iOnline == 0 && mIsReceivedPush) {
                info.setGameId(-100);
                info.setBaseGameId(-100);
                info.setDownloadArea(1);
                ServiceCenter2.getService(IGameDownloadHelper.class).reportPreDownloadEvent(info, "10-isReceive");
                MTPApi.LOGGER.error(TAG, source + " bubbleInfoList data is Received;  size:" + bubbleInfoList.size() + ";  iOnline:" + bubbleInfoNotify.iOnline + ";  isInit:" + mIsDownloadManagerInit);
                return;
            }
            // Set before processing, so a later offline batch is dropped even if this one showed
            // nothing.
            mIsReceivedPush = true;

            MTPApi.LOGGER.info(TAG, "【GameDownload】 " + source + " bubbleInfoList data size:" + bubbleInfoList.size() + ";  iOnline:" + bubbleInfoNotify.iOnline + ";  isInit:" + mIsDownloadManagerInit);

            // -1 means nothing in this batch has been shown yet.
            int showedBubbleType = -1;

            final int bubbleInfoListSize = ListUtils.size(bubbleInfoList);
            for (int index = 0; index < bubbleInfoListSize; index++) {
                BubbleInfo bubbleInfo = ListUtils.get(bubbleInfoList, index, null);
                if (null == bubbleInfo) {
                    info.setGameId(-100);
                    info.setBaseGameId(-100);
                    info.setDownloadArea(1);
                    ServiceCenter2.getService(IGameDownloadHelper.class).reportPreDownloadEvent(info, "10-bubbleInfo_null");
                    MTPApi.LOGGER.error(TAG, source + " push item :" + index + " bubbleInfo is null");

                } else {
                    MTPApi.LOGGER.info(TAG, source + " push item :" + index + "  bubbleInfo: %s", bubbleInfo);
                    showedBubbleType = doCastPushOnBubbleInfo(source, bubbleInfo, showedBubbleType);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowLuckyDownloadComplete(VideoAdEvent.ShowAdLuckyDownloadComplete event) {
        // Forwards the ad event's info to the lucky-finish tip.
        mGameDownloadTipsManager.tryShowLuckyFinishedTip(event.mAppDownloadInfo);
    }

    @Override
    public void gameShareAssistFinished(String packageName) {
        // Forwards the finished package name to the share-assist manager.
        mShareAssistManager.onShareAssistFinished(packageName);
    }

    /**
     * Same value as the starting shown type in onCastPush and the check in doCastPushOnBubbleInfo,
     * which use the literal.
     */
    public static final int SHOWED_BUBBLE_TYPE_NONE = -1;

    @SuppressLint("AvoidExMethodDefaultNull")
    private void printShowBubbleConfig() {
        List<ShowAppointmentRecord> list = getShowAppointmentGameFromConfig();
        int size = ListUtils.size(list);
        for (int i = 0; i < size; i++) {
            ShowAppointmentRecord item = ListUtils.get(list, i, null);
            if (null != item) {
                KLog.info(TAG, "GameShowInfoConfig item: %s;  %s", i, item);
            }
        }
    }

    /**
     * A missing key, unparsable text or any exception gives an empty list, never null.
     */
    private ArrayList<ShowAppointmentRecord> getShowAppointmentGameFromConfig() {
        try {
            Config config = Config.getInstance(BaseApp.gContext);
            String json = config.getString("ShowAppointmentGame", null);
            if (json == null) {
                return new ArrayList<>();
            }
            Type type = new TypeToken<ArrayList<ShowAppointmentRecord>>() {
            }.getType();
            ArrayList<ShowAppointmentRecord> list = JsonUtils.parseJson(json, type);
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * Rewrites the record list: saving an update bubble drops every update record, and recent
     * records (under 7 days) with the same positive game id or the same bubble id are dropped;
     * older non-matching records are kept. It then appends a game record for type 0 with game
     * info, an update record (c 2) for type 7, or a bubble record otherwise.
     */
    private void saveShowedAppointmentGame(GamePushInfo info) {
        if (info == null) {
            return;
        }
        if (info.mBubbleInfo == null) {
            return;
        }
        ArrayList<ShowAppointmentRecord> saveRecords = new ArrayList<>();
        List<ShowAppointmentRecord> list = getShowAppointmentGameFromConfig();
        for (ShowAppointmentRecord record : list) {
            if (null == record) {
                continue;
            }
            boolean isSave = false;
            if (info.mBubbleInfo.iMsgType == 7) {
                if (record.c == 2) {
                    isSave = true;
                }
            }
            if (ShowAppointmentRecord.isRecentRecord(record)) {
                if ((info.mGameInfo != null && info.mGameInfo.gameId == record.a && record.a > 0) ||
                        (info.mBubbleInfo.lBubbleId == record.d)) {
                    isSave = true;
                }
            }
            if (isSave) {
                continue;
            }
            ListUtils.add(saveRecords, record);
        }
        if (info.mGameInfo != null && info.mBubbleInfo.iMsgType == 0) {
            ShowAppointmentRecord record = new ShowAppointmentRecord(info.mGameInfo.gameId);
            ListUtils.add(saveRecords, record);
            MTPApi.LOGGER.info(TAG, " saveShowedAppointmentGameInfo: gameId:" + info.mGameInfo.gameId + "  size:" + saveRecords.size());
        } else {
            if (info.mBubbleInfo.iMsgType == 7) {
                ShowAppointmentRecord record = new ShowAppointmentRecord(info.mBubbleInfo.lBubbleId, 2);
                ListUtils.add(saveRecords, record);
                MTPApi.LOGGER.info(TAG, " saveShowedAppointmentGameInfo: lBubbleId:" + info.mBubbleInfo.lBubbleId + "  size:" + saveRecords.size());
            } else {
                ShowAppointmentRecord record = new ShowAppointmentRecord(info.mBubbleInfo.lBubbleId);
                ListUtils.add(saveRecords, record);
                MTPApi.LOGGER.info(TAG, " saveShowedAppointmentGameInfo: lBubbleId:" + info.mBubbleInfo.lBubbleId + "  size:" + saveRecords.size());
            }

        }

        saveShowAppointmentGameToConfig(saveRecords);
    }

    private void saveShowAppointmentGameToConfig(ArrayList<ShowAppointmentRecord> records) {
        try {
            Config config = Config.getInstance(BaseApp.gContext);
            String json = JsonUtils.toJson(records);
            config.setString("ShowAppointmentGame", json);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Stored shape of a shown bubble, serialized by JsonUtils under these short field names; c
     * selects which id counts: 0 for game id a, 1 for bubble id d, 2 for an update bubble id in d.
     */
    public static class ShowAppointmentRecord {

        // 字段名即保存到配置中的 JSON 键，不可改名
        public int c;
        // 游戏 id
        public int a;
        // 展示时间
        public long b;
        // 气泡 id
        public long d;

        /**
         * Game record; d stays 0.
         */
        public ShowAppointmentRecord(int gameId) {
            this.c = 0;
            this.a = gameId;
            this.b = System.currentTimeMillis();
        }

        /**
         * Bubble record; a stays 0.
         */
        public ShowAppointmentRecord(long bubbleId) {
            this.c = 1;
            this.d = bubbleId;
            this.b = System.currentTimeMillis();
        }

        /**
         * Record of an explicit kind, used with 2 for update bubbles.
         */
        public ShowAppointmentRecord(long bubbleId, int showType) {
            this.c = showType;
            this.d = bubbleId;
            this.b = System.currentTimeMillis();
        }

        public static boolean isRecentRecord(ShowAppointmentRecord record) {
            return record.isRecent();
        }

        /**
         * True when shown less than 7 days ago: 7 * 24 * 3600 * 1000 = 604,800,000 ms. A b later
         * than the current clock gives a negative difference and also counts as recent.
         */
        public final boolean isRecent() {
            return System.currentTimeMillis() - b < 7 * 24 * 3600 * 1000L;
        }

        @Override
        public String toString() {
            // Prints readable names instead of the single-letter JSON keys.
            final StringBuilder sb = new StringBuilder("GameShowInfo{");
            sb.append("gameId=").append(a);
            sb.append(", showTime=").append(b);
            sb.append(", type=").append(c);
            sb.append(", bubbleId=").append(d);
            sb.append('}');
            return sb.toString();
        }
    }


    @Override
    public void enterGameCenterDetail(Activity activity, String source, int gameId, String gameBrief, int baseGameId, String webId) {
        // Delegates to the helper that opens the detail page.
        ReactGameCenterHelper.openGameCenterDetail(activity, source, gameId, gameBrief, baseGameId, webId);
    }

    /**
     * Answers at once when a scan result exists; otherwise keeps only this callback for
     * scanInstallAppList, replacing any earlier one.
     */
    @Override
    public void getInstalledAppInfoList(CallBack<ArrayList<UploadUserDownloadThirdGameDetailReq>> callBack) {
        if (callBack == null) {
            return;
        }
        if (mInstalledAppInfoList != null) {
            callBack.onCallback(mInstalledAppInfoList);
        } else {
            mGetInstalledAppInfoListCallBack = callBack;
        }
    }

    /**
     * Runs on the scan's worker thread. For each finished download it walks the installed apps: an
     * exact package match with an equal version code, or any version when the stored one is 0 or
     * less, is copied with status 6 into installedList. A different installed package containing
     * the local name minus its fixed prefix triggers the md5 check unless the per-package flag is
     * set, and ends the walk. Matches are handled on the main thread.
     */
    final void checkInstallComplete(ArrayList<UploadUserDownloadThirdGameDetailReq> installedApps) {
        final ArrayList<AppDownloadInfo> installedList = new ArrayList<>();
        CopyOnWriteArrayList<LocalGameInfo> downloadList = getDownloadList();
        if (!ListUtils.empty(downloadList) && !ListUtils.empty(installedApps)) {
            for (LocalGameInfo localGameInfo : downloadList) {
                boolean finishDownload = false;
                KLog.info(TAG, "checkInstallComplete :" + localGameInfo);
                finishDownload = DownloadUtils.isDownloadFinished(BaseApp.gContext, localGameInfo.downloadFolderDir, localGameInfo.mDownloadFileName);
                if (!finishDownload) {
                    finishDownload = GameDownloadUtils.isApkDownloadComplete(localGameInfo.gameId, localGameInfo.gameName, localGameInfo.packageName, localGameInfo.versionCode, localGameInfo.url);
                }
                if (finishDownload) {
                    String localPackageName = localGameInfo.packageName;
                    String localPackageNameTemp = "";
                    if (!TextUtils.isEmpty(localPackageName)) {
                        // Strips a fixed prefix so the remainder can be searched for; an empty
                        // local name leaves it empty, which disables that search.
                        localPackageNameTemp = localPackageName.replace("com.dallevex.berry.", "");
                    }
                    KLog.info(TAG, "【GameDownload】 checkInstallComplete finishDownload :" + localGameInfo.gameName + "   " + localGameInfo.packageName);
                    for (UploadUserDownloadThirdGameDetailReq userDownloadThirdGameDetailReq : installedApps) {
                        String packageName = userDownloadThirdGameDetailReq.packageName;
                        if (StringUtils.equal(localGameInfo.packageName, packageName)) {
                            AppDownloadInfo appDownloadInfo = GameDownloadObjectUtil.transformation(localGameInfo);
                            if (localGameInfo.versionCode > 0) {
                                if (localGameInfo.versionCode != userDownloadThirdGameDetailReq.versionCode) {
                                    // A version mismatch skips this installed app and keeps
                                    // walking.
                                    continue;
                                }
                            }
                            appDownloadInfo.setStatus(6);
                            ListUtils.add(installedList, appDownloadInfo);
                            KLog.info(TAG, "【GameDownload】 checkInstallComplete add to list:" + appDownloadInfo.getName() + "   " + appDownloadInfo.getPackageName());
                        } else {
                            boolean isLastSuccess = true;
                            if (!TextUtils.isEmpty(localPackageName)) {
                                // Defaults to false, so an unflagged package gets the md5 check;
                                // with no local name it stays true.
                                isLastSuccess = Config.getInstance(BaseApp.gContext).getBoolean(localPackageName, false);

                            }

                            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(localPackageNameTemp)) {
                                if (packageName.contains(localPackageNameTemp)) {
                                    if (!isLastSuccess) {
                                        AppDownloadInfo appDownloadInfo = GameDownloadObjectUtil.transformation(localGameInfo);
                                        saveLastTimeIsSuccessInstall(appDownloadInfo);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // installedList is complete before posting and is not touched afterwards, so the runnable
        // reads a finished list.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (AppDownloadInfo appDownloadInfo : installedList) {
                    KLog.info(TAG, "【GameDownload】 updateInstalledAppInfo:" + appDownloadInfo.toString());
                    handleInstalledEvent(appDownloadInfo);
                    removeItemAndShowTip(appDownloadInfo);
                }
            }
        });
        // Runs on the calling thread right after posting, so it may run before the install
        // handling above.
        handleBackgroundNotShowedDialog();
    }

    @Override
    public void getUpgradeCount(CallBack<RNGameBubbleInfo> callback) {
        if (callback == null) {
            return;
        }
        if (mRNGameBubbleInfo != null) {
            mRNGameBubbleInfo.setDownloadCount(ListUtils.size(getDownloadList()));
            callback.onCallback(mRNGameBubbleInfo);
        } else {
            startDownloadManager();
            mRNGameBubbleInfoCallBack = callback;
        }
    }

    /**
     * Last summary built by callBackRNGameBubbleInfo; null until then.
     */
    public RNGameBubbleInfo mRNGameBubbleInfo = null;

    /**
     * Short form with zero count, empty message and type 0.
     */
    final void callBackRNGameBubbleInfo(int upgradeBubbleInfo) {
        callBackRNGameBubbleInfo(upgradeBubbleInfo, 0, "", 0);
    }

    /**
     * Caches the summary and answers the waiting callback once, then clears it.
     */
    final void callBackRNGameBubbleInfo(int upgradeBubbleInfo, int count, String msg, int pushSenUiType) {
        mRNGameBubbleInfo = new RNGameBubbleInfo(upgradeBubbleInfo, count, msg, pushSenUiType);
        if (mRNGameBubbleInfoCallBack != null) {
            mRNGameBubbleInfoCallBack.onCallback(mRNGameBubbleInfo);
            mRNGameBubbleInfoCallBack = null;
        }
    }

    /**
     * Waiting getUpgradeCount callback; cleared after its one answer.
     */
    public CallBack<RNGameBubbleInfo> mRNGameBubbleInfoCallBack;

}
