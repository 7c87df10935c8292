/*
 * Checks the server for a newer app package, downloads it through DownloadService either silently
 * (implicit, Wi-Fi only) or at the user's request (explicit), verifies it by MD5, installs it, and
 * reports download and install outcomes back to the server. Each check response is compared with
 * the stored UpgradeProperties.mobileUpdateInfo, and a changed, newer response replaces it, prunes
 * old files and may start an implicit download. mDownloadStatus is the shared mode that decides
 * whether listener callbacks publish to UpgradeProperties.upgradeStatus, whether completion
 * installs or shows a dialog, and how network changes resume work. Before installing, the target
 * version and rule id are persisted so the next resume can compare versions and report the install
 * result.
 */
package com.duowan.live.upgrade;

import android.Manifest;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.live.upgrade.api.UpgradeConfig;
import com.duowan.live.upgrade.downloadservice.DownloadService;
import com.duowan.live.upgrade.downloadservice.entity.AppDownloadInfo;
import com.duowan.live.upgrade.multithreaddownload.DownloadException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.mtp.utils.Ver;
import com.dallevex.mtp.utils.VersionUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.DynamicConfigManager2;
import app.core.BooleanFlags;
import app.core.DownloadListener4;
import app.core.EmptyHolder13;
import app.core.MobileUpdateResult;
import app.core.Md5Utils2;
import app.core.NetworkUtils2;
import app.core.PermissionFacade;
import app.core.ProcessUtils4;
import app.core.ReportStringUtil;
import app.core.ToastUtil3;
import app.core.UpgradeProperties;
import app.core.MobileUpdateState;

/**
 * Module to handle most of upgrade related logic, except the dialog/notification notify to user
 */
public class NewUpgradeModule extends ArkModule {
    public static final String TAG = "NewUpgradeModule";

    // file name prefix of the downloaded package
    public static final String INSTALL_PREFIX = "示例应用";
    /**
     * Config key holding the version name written just before the installer is launched;
     * onAppResumed reads it and then clears it.
     */
    public static final String INSTALL_VER = "install_ver";
    /**
     * Config key for the rule id of that install; -1 means none recorded.
     */
    public static final String INSTALL_RULE_ID = "install_rule_id";

    /**
     * Download modes: INVALID when idle or after a successful download; IMPLICIT for silent
     * downloads that proceed only on Wi-Fi; the two EXPLICIT values for user-started downloads,
     * split by whether Wi-Fi was the network at the time, which onNetworkChanged uses to decide
     * where to resume.
     */
    public static final int STATUS_INVALID = 0;
    public static final int STATUS_IMPLICIT = 1;
    public static final int STATUS_EXPLICIT_NON_WIFI = 2;
    public static final int STATUS_EXPLICIT_WIFI = 3;
    /**
     * Passed to DownloadService.startTaskSpeedLimit by limitUpgradeSpeed; its unit is defined by
     * that service.
     */
    public static final long LIMITED_SPEED = 100;

    /**
     * Computed once at class initialization, so a storage permission granted later does not change
     * the folder used by this process.
     */
    public static final String APK_FILE_PATH = getApkPath();

    public int mDownloadStatus = STATUS_INVALID;
    /**
     * Last user download request, kept so onNetworkChanged can re-run downloadAppExplicit with it;
     * cleared by reset.
     */
    public MobileUpdateResult mUpgradeEvent;
    /**
     * Makes onAppResumed report at most once until recordInstallBegin sets it back to false.
     */
    public boolean mAppResumeChecked = false;

    /**
     * 检测是否需要APP更新
     * @param bManual 是否手动检测
     */
    public void checkUpgradeInfo(final boolean bManual, long yyuid) {
        try {
            // Asynchronous request: both callbacks call onUpgradeCheckFinish first and then
            // broadcast a BooleanFlags event, with the error path sending all four flags false.
            new WupFunction.getMobileUpdateInfo(yyuid) {
                @Override
                public void onResponse(GetMobileUpdateInfoRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    L.info(TAG, "[checkUpgradeInfo]->[onResponse] response=%s fromCache=%s", response, fromCache);
                    onUpgradeCheckFinish();
                    L.info(TAG, "upgrade check onResponse");

                    // A null response is routed into onError so subscribers still receive the
                    // all-false BooleanFlags.
                    if (response == null) {
                        ArkUtils.crashIfDebug("GetMobileUpdateInfoRsp is null!");
                        onError((VolleyError) null);
                        return;
                    }

                    boolean hasUpgradeInfo = true;
                    boolean needReSetDialogBase64 = false;

                    GetMobileUpdateInfoRsp oldInfo = UpgradeProperties.mobileUpdateInfo.get();
                    // Only a response that differs from the stored one is evaluated; an identical
                    // response skips the version checks and download and keeps hasUpgradeInfo
                    // true.
                    if (!response.equals(oldInfo)) {
                        needReSetDialogBase64 = true;
                        if (oldInfo != null) {
                            // delete cached old package
                            DownloadService.cancelTask(ArkValue.gContext, oldInfo.sAppUrl);
                        }

                        // Version codes are compared first, and a negative server code skips to
                        // the name comparison. Example: local 200, server 150 gives no upgrade;
                        // server 201 or -1 falls through to compare names, where local 5.2.0
                        // against server 5.1.0 also gives no upgrade.
                        if (DynamicConfigManager2.getVersionCode(ArkValue.gContext) >= response.iVersionCode && response.iVersionCode >= 0) {
                            hasUpgradeInfo = false;
                            L.info(TAG, "hasUpgrade false, version code smaller:%s", DynamicConfigManager2.getVersionCode(ArkValue.gContext));
                        } else {
                            Ver ver = VersionUtil.getVerFromStr(response.sNewVersion);
                            Ver localVer = VersionUtil.getLocalVer(ArkValue.gContext);
                            // An unparsable server version name counts as no upgrade.
                            if (ver == null || localVer.bigThan(ver) ) {
                                hasUpgradeInfo = false;
                                L.info(TAG, "hasUpgrade false, version name smaller");
                            }
                        }

                        L.info(TAG, "hasUpgrade:%s", hasUpgradeInfo);
                        if (hasUpgradeInfo) {
                            // Storing the response before the download lets onNetworkChanged and
                            // downloadAppExplicit find it later; downloadAppImplicit only starts
                            // when the response asks for silent download.
                            UpgradeProperties.mobileUpdateInfo.set(response);
                            cleanOldPackages(response);
                            downloadAppImplicit(response);
                        } else if (!hasUpgradeInfo) {
                            // Resetting the stored info means a later identical response is
                            // evaluated again instead of being skipped.
                            UpgradeProperties.mobileUpdateInfo.reset();
                        }
                    }
                    L.info(TAG, "explicit:%b hasUpgrade:%b, isNewKUpgrade:%b", bManual, hasUpgradeInfo, needReSetDialogBase64 );
                    // The second flag is true on every response, unlike the error path; the
                    // download and force flags are computed from the response even when
                    // hasUpgradeInfo is false.
                    ArkUtils.send(new BooleanFlags(hasUpgradeInfo, true, hasUpgradeDownloaded(response), isForce(response)));
                }

                @Override
                public void onError(VolleyError e) {
                    super.onError(e);
                    onUpgradeCheckFinish();
                    L.error(TAG, "upgrade check onError " + e);
                    ArkUtils.send(new BooleanFlags(false, false, false, false));
                }
            }.execute();
        } catch (Throwable e) {
            // Exceptions from building or executing the request are only logged, so no
            // BooleanFlags event is sent in that case.
            L.info(TAG, "upgrade check exception:" + e.getMessage());
        }
    }

    /**
     * 下载最新的Upgrade版本
     */
    public void downUpgradeInfo() {
        // Builds a response from separately stored apk properties and does nothing when no apk URL
        // is stored.
        if (TextUtils.isEmpty(UpgradeProperties.apkUrl.get())) return;
        GetMobileUpdateInfoRsp info = new GetMobileUpdateInfoRsp();
        info.sInfo = "";
        info.sNewVersion = UpgradeProperties.apkVersion.get();
        info.sAppUrl = UpgradeProperties.apkUrl.get();
        info.sFileMd5 = UpgradeProperties.apkMd5.get();
        // Type 2 is what isForce treats as forced, and iIsSilenceDown 1 is required by the
        // single-argument downloadApp to proceed.
        info.iIsUpdateType = 2;//force update
        info.iIsSilenceDown = 1;//silence download
        UpgradeProperties.mobileUpdateInfo.set(info);
        // Explicit Wi-Fi mode bypasses the Wi-Fi gate in downloadApp and makes a completed
        // download install directly.
        mDownloadStatus = STATUS_EXPLICIT_WIFI;
        cleanOldPackages(info);
        downloadApp(info);
        ArkUtils.send(new BooleanFlags(true, true, hasUpgradeDownloaded(info), isForce(info)));
    }

    /**
     * Check if the target new version package has been downloaded
     */
    public boolean hasUpgradeDownloaded(GetMobileUpdateInfoRsp mobileUpdateInfo) {
        if (mobileUpdateInfo == null) return false;
        AppDownloadInfo appDownloadInfo = getAppDownloadInfo(mobileUpdateInfo);
        return DownloadService.isDownloaded(ArkValue.gContext, appDownloadInfo);
    }

    public void onAppCrash(long yyuid, final boolean bManual) {
        // Separate request whose only effect is saving into UpgradeConfig whether the latest
        // response is forced; an error stores false.
        try {
            new WupFunction.getMobileUpdateInfo(yyuid) {
                @Override
                public void onResponse(GetMobileUpdateInfoRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    L.info(TAG, "onAppCrash upgrade check rsp:" + response);
                    UpgradeConfig.setCrashUpgrade(isForce(response));
                }

                @Override
                public void onError(VolleyError e) {
                    super.onError(e);
                    L.info(TAG, "onAppCrash upgrade check onError:" + e);
                    UpgradeConfig.setCrashUpgrade(false);
                }
            }.execute();
        } catch (Throwable e) {
            L.error(TAG, "onAppCrash upgrade check error:" + e);
        }
        // Logged as soon as the request is issued, before either callback has run.
        L.info(TAG, "onAppCrash upgrade check result:");
    }

    /**
     * Compares the local version with the version recorded before installing,
     * and reports whether the install succeeded.
     */
    @IASlot(executorID = 1)
    public void onAppResumed(EmptyHolder13 event) {
        // Triggered by the EmptyHolder13 that onStart sends, on executor 1.
        if (mAppResumeChecked) {
            return;
        }

        Ver currentVer = VersionUtil.getLocalVer(ArkValue.gContext);
        // Empty when no install was started through recordInstallBegin.
        String lastVer = Config.getInstance(ArkValue.gContext).getString(INSTALL_VER, "");
        // it invalid if not trigger install by app
        if (TextUtils.isEmpty(lastVer)) {
            return;
        }

        int ruleId = Config.getInstance(ArkValue.gContext).getInt(INSTALL_RULE_ID, -1);
        // Both keys are cleared before reporting, so each recorded install is reported at most
        // once even if mAppResumeChecked is lost with the process.
        Config.getInstance(ArkValue.gContext).setString(INSTALL_VER, "");
        Config.getInstance(ArkValue.gContext).setInt(INSTALL_RULE_ID, -1);

        // Running the recorded version means the install took effect (server code 2); anything
        // else is reported as a failure (code 3).
        if (currentVer.equals(VersionUtil.getVerFromStr(lastVer))) {
            // 安装成功
            reportInstallStatus(ruleId, true);
        } else {
            // 安装失败
            reportInstallStatus(ruleId, false);
        }

        // Set only after a recorded install has been handled; the early returns leave it false.
        mAppResumeChecked = true;

    }

    /**
     * 点击下载的Button后发送此EventHolder,通过onDownloadUpgradeEvent激活downloadAppExplicit完成从下载到安装
     */
    @IASlot(executorID = 1)
    public void onDownloadUpgradeEvent(MobileUpdateResult event) {
        mUpgradeEvent = event;
        // The implicit task for the same URL is cancelled so the download restarts with the
        // explicit flag.
        if (mDownloadStatus == STATUS_IMPLICIT) {
            // 隐式更新时有代理当前下载任务，download 若已经创建，取消已创建的任务
            DownloadService.cancelTask(ArkValue.gContext, event.result.sAppUrl);
        }
        if (NetworkUtils2.isNetworkAvailable(ArkValue.gContext)) {
            // With no network the mode becomes explicit Wi-Fi, so onNetworkChanged resumes the
            // download only once Wi-Fi returns.
            mDownloadStatus = NetworkUtils2.isWifi(ArkValue.gContext) ? STATUS_EXPLICIT_WIFI : STATUS_EXPLICIT_NON_WIFI;
        } else {
            mDownloadStatus = STATUS_EXPLICIT_WIFI;
        }
        downloadAppExplicit(event);
    }

    @IASlot(mark = "networkAvailable")
    public void onNetworkStatusChanged(PropertySet<Boolean> set) {
        onNetworkAvailable(set.newValue);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting this event drives the install-result check in onAppResumed.
        ArkUtils.send(new EmptyHolder13());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Silent download only; shows a toast first when the package has not been downloaded yet.
     */
    private void downloadApp(GetMobileUpdateInfoRsp appUpdateInfo) {
        // Responses that are not marked for silent download are ignored entirely; a toast is shown
        // only when the package is not already on disk, its resource chosen by network
        // availability.
        if (appUpdateInfo.iIsSilenceDown == 1) {
            AppDownloadInfo appDownloadInfo = getAppDownloadInfo(appUpdateInfo);
            if (!DownloadService.isDownloaded(ArkValue.gContext, appDownloadInfo)) {
                if (NetworkUtils2.isNetworkAvailable(ArkValue.gContext)) {
                    ToastUtil3.showToastRes(2131823848);
                } else {
                    ToastUtil3.showToastRes(2131823332);
                }
            }
            downloadApp(appUpdateInfo, false);
        }
    }

    private void downloadApp(final GetMobileUpdateInfoRsp appUpdateInfo, boolean couldContinueBreakPointDownload) {
        // Implicit downloads need Wi-Fi, while explicit ones go ahead on any network.
        if (isImplicitDownload() && !NetworkUtils2.isWifi(ArkValue.gContext)) {
            L.info(TAG, "downloadApp, implicit download, and wifi is not available");
            return;
        }
        final AppDownloadInfo appDownloadInfo = getAppDownloadInfo(appUpdateInfo);
        final boolean explicit = isExplicitDownload();

        // For an already downloaded file, explicit mode checks the MD5 and either installs or
        // handles it as a failure, which deletes the file; implicit mode stops here without a
        // dialog.
        if (DownloadService.isDownloaded(ArkValue.gContext, appDownloadInfo)) {
            if (explicit) {
                if (md5Check(appUpdateInfo, appDownloadInfo)) {
                    installUpgrade(appUpdateInfo);
                } else {
                    onDownloadFailed(appUpdateInfo);
                }
            }
            return;
        }
        // The callbacks run after this method returns and read mDownloadStatus at that time, so a
        // user click that turns an implicit download explicit changes whether completion installs.
        DownloadListener4 listen = new DownloadListener4() {
            @Override
            public void onFailed(DownloadException errorMessage) {
                L.info(TAG, "downloadApp, onFailed, mDownloadStatus = %d", mDownloadStatus);
                onDownloadFailed(appUpdateInfo);
            }

            @Override
            public void onCompleted() {
                L.info(TAG, "downloadApp, onCompleted, mDownloadStatus = %d", mDownloadStatus);
                // A completed file whose MD5 does not match is handled as a failed download.
                if (md5Check(appUpdateInfo, appDownloadInfo)) {
                    onDownloadSucceed(appUpdateInfo);
                } else {
                    onDownloadFailed(appUpdateInfo);
                }
            }

            @Override
            public void onDownloadCanceled() {
                L.info(TAG, "downloadApp, onDownloadCanceled, mDownloadStatus = %d", mDownloadStatus);
            }

            @Override
            public void onDownloadPaused() {
                L.info(TAG, "downloadApp, onDownloadPaused, mDownloadStatus = %d", mDownloadStatus);
                super.onDownloadPaused();
            }

            @Override
            public void onProgress(long finished, long total, int progress) {
                NewUpgradeModule.this.onDownloadProgressUpdate(finished, total, progress);
                L.debug(TAG, "downloadApp,onProgress = %d", progress);
            }


            @Override
            public void onStarted() {
                super.onStarted();
                L.info(TAG, "downloadApp, onStarted, mDownloadStatus = %d", mDownloadStatus);
                onDownloadStart();
            }
        };

        L.info(TAG, "downloadApp, explicit = %d", mDownloadStatus);

        DownloadService.startDownload(ArkValue.gContext, appDownloadInfo, couldContinueBreakPointDownload, explicit, listen);
    }

    private void installUpgrade(GetMobileUpdateInfoRsp appUpdateInfo) {
        // this downloadInfo must exist, or there is a bug in download module
        AppDownloadInfo appDownloadInfo = getAppDownloadInfo(appUpdateInfo);

        // Recording before the installer starts lets the next resume compare versions.
        recordInstallBegin(appUpdateInfo);

        DownloadService.installApk(ArkValue.gContext, appDownloadInfo);

    }

    private void onUpgradeCheckFinish() {
        // Stores today's date as yyyyMMdd under a config key, writing only when it changed; two
        // checks on the same day write once.
        String currentDate = new SimpleDateFormat("yyyyMMdd",
                Locale.getDefault()).format(new Date());
        String localDate = Config.getInstance(ArkValue.gContext).getString("omxreport", "");
        if (!currentDate.equals(localDate)) {
            Config.getInstance(ArkValue.gContext).setString("omxreport", currentDate);
        }

    }

    private void showUpgradeDialog(GetMobileUpdateInfoRsp appUpdateInfo, boolean isForceUpdate) {
        L.info(TAG, "showUpgradeDialog:%s, hasUpgrade:%s", appUpdateInfo, isForceUpdate);
        // The first flag here is the isForceUpdate argument, which onDownloadSucceed derives from
        // iIsUpdate == 1.
        ArkUtils.send(new BooleanFlags(isForceUpdate, true, hasUpgradeDownloaded(appUpdateInfo), isForce(appUpdateInfo)));
    }

    private void cleanOldPackages(@NonNull final GetMobileUpdateInfoRsp appUpdateInfo) {
        // On a pool thread, deletes every file in the download folder whose name does not contain
        // the new version string; for version 5.3.0, the prefix plus 5.3.0 .apk file stays while
        // the 5.2.0 one is removed.
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                final AppDownloadInfo appDownloadInfo = getAppDownloadInfo(appUpdateInfo);
                File downloadFolder = new File(appDownloadInfo.getDownloadFolderDir());
                if (!downloadFolder.exists() || !downloadFolder.isDirectory()) {
                    return;
                }
                // listFiles returns null when the folder cannot be read, which is treated like an
                // empty folder.
                if (downloadFolder.listFiles() == null || downloadFolder.listFiles().length == 0) {
                    return;
                }
                for (File file : downloadFolder.listFiles()) {
                    String fileName = file.getName();
                    if (!fileName.contains(appUpdateInfo.sNewVersion)) {
                        if (!file.delete()) {
                            L.error(TAG, "delete old package %s failed", fileName);
                        }
                    }
                }
            }
        });
    }

    private void onDownloadFailed(GetMobileUpdateInfoRsp appUpdateInfo) {
        AppDownloadInfo appDownloadInfo = getAppDownloadInfo(appUpdateInfo);
        // Same path that md5Check hashes: folder, slash, name plus suffix.
        File file = new File(appDownloadInfo.getDownloadFolderDir() + "/" + appDownloadInfo.getName() + appDownloadInfo.getFileSuffix());
        if (!file.exists() || !file.delete()) {
            L.error(TAG, "download failed and clean failed");
        }
        // The failure state is published only in explicit mode, but the server report (code 1) is
        // sent in every mode.
        if (isExplicitDownload()) {
            UpgradeProperties.upgradeStatus.set(new MobileUpdateState.Finished(false));
        }
        reportDownloadStatus(appUpdateInfo.iRuleId, false);
    }

    private void onDownloadProgressUpdate(long finished, long total, int progress) {
        if (isExplicitDownload()) {
            // Progress is published only for user-started downloads.
            UpgradeProperties.upgradeStatus.set(new MobileUpdateState.Progress(finished, total, progress));
        }
    }

    private boolean isForce(GetMobileUpdateInfoRsp appUpdateInfo) {
        if (appUpdateInfo == null) {
            return false;
        }
        return appUpdateInfo.iIsUpdateType == 2 ? true : false;
    }

    private boolean isExplicitDownload() {
        return mDownloadStatus == STATUS_EXPLICIT_NON_WIFI || mDownloadStatus == STATUS_EXPLICIT_WIFI;
    }

    private boolean isImplicitDownload() {
        return mDownloadStatus == STATUS_IMPLICIT;
    }

    private void onDownloadStart() {
        if (isExplicitDownload()) {
            // When offline, Started is immediately followed by NoNetwork, so observers end on
            // NoNetwork.
            UpgradeProperties.upgradeStatus.set(new MobileUpdateState.Started());
            if(!NetworkUtils2.isNetworkAvailable(ArkValue.gContext)) {
                UpgradeProperties.upgradeStatus.set(new MobileUpdateState.NoNetwork());
            }
        }
    }

    private void onDownloadSucceed(GetMobileUpdateInfoRsp appUpdateInfo) {
        // Explicit mode installs right away; implicit mode shows the dialog unless iTipType is 2.
        if (isExplicitDownload()) {
            installUpgrade(appUpdateInfo);
        } else if (isImplicitDownload()) {
            if (appUpdateInfo.iTipType != 2) {
                showUpgradeDialog(appUpdateInfo, appUpdateInfo.iIsUpdate == 1 );
            }
        }
        UpgradeProperties.upgradeStatus.set(new MobileUpdateState.Finished(true));
        // Returning to INVALID makes later network changes skip the switch in onNetworkChanged, so
        // a finished download is not restarted.
        reset();
        reportDownloadStatus(appUpdateInfo.iRuleId, true);
    }

    private void downloadAppImplicit(GetMobileUpdateInfoRsp appUpdateInfo) {
        // The implicit mode is set only for silent-download responses, leaving the mode unchanged
        // otherwise.
        if (appUpdateInfo.iIsSilenceDown == 1) {
            mDownloadStatus = STATUS_IMPLICIT;
            downloadApp(appUpdateInfo, false);
        }
    }

    private void downloadAppExplicit(MobileUpdateResult event) {
        // A null event, as after reset or before any click, falls back to the stored info with
        // resuming allowed; without stored info the download is reported finished with failure.
        if (event == null) {
            GetMobileUpdateInfoRsp info = UpgradeProperties.mobileUpdateInfo.get();
            if (info != null) {
                downloadApp(info, true);
            } else {
                UpgradeProperties.upgradeStatus.set(new MobileUpdateState.Finished(false));
            }
        } else {
            // The event's forceUpdate value is passed as the resume flag.
            downloadApp(event.result, event.forceUpdate);
        }
    }

    private void recordInstallBegin(GetMobileUpdateInfoRsp appUpdateInfo) {
        // Reopens the resume check so the next resume reports this install.
        mAppResumeChecked = false;
        Config.getInstance(ArkValue.gContext).setString(INSTALL_VER, appUpdateInfo.sNewVersion);
        Config.getInstance(ArkValue.gContext).setInt(INSTALL_RULE_ID, appUpdateInfo.iRuleId);
    }

    private boolean md5Check(GetMobileUpdateInfoRsp appUpdateInfo, AppDownloadInfo appDownloadInfo) {
        // An empty expected MD5 skips verification and the file is accepted; otherwise the hashes
        // are compared ignoring case.
        if (!FP.empty(appUpdateInfo.sFileMd5)) {
            String md5 = Md5Utils2.md5ByPath(appDownloadInfo.getDownloadFolderDir() + "/" + appDownloadInfo.getName() + appDownloadInfo.getFileSuffix());
            return appUpdateInfo.sFileMd5.equalsIgnoreCase(md5);
        }
        return true;
    }


    private boolean onNetworkAvailable(Boolean isAvailable) {
        String networkType = NetworkUtils2.getNetworkType(ArkValue.gContext);
        L.debug(TAG, "onNetworkAvailable() " + isAvailable);
        // Acts only when the network type string differs from the last one stored, so repeated
        // wifi notifications are ignored.
        if (!UpgradeProperties.updateState.get().equals(networkType)) {
            UpgradeProperties.updateState.set(networkType);
            onNetworkChanged(networkType);
        }

        return true;
    }

    private boolean onNetworkChanged(String networkType) {
        L.debug(TAG, "onNetworkChanged() type： " + networkType);
        GetMobileUpdateInfoRsp updateInfo;
        // Losing the network only changes state when a download is in progress.
        if (networkType.equals("none")) {
            if (UpgradeProperties.upgradeStatus.get() instanceof MobileUpdateState.Progress) {
                UpgradeProperties.upgradeStatus.set(new MobileUpdateState.NoNetwork());
            }
            return false;
        }
        updateInfo = UpgradeProperties.mobileUpdateInfo.get();

        if (updateInfo == null) {
            return false;
        }
        // INVALID mode matches no case, so nothing resumes.
        switch (mDownloadStatus) {
            case STATUS_IMPLICIT:
                if (networkType.equals("wifi")) {
                    downloadAppImplicit(updateInfo);
                }
                break;
            case STATUS_EXPLICIT_NON_WIFI:
                //status preserve and download
                downloadAppExplicit(mUpgradeEvent);
                break;
            case STATUS_EXPLICIT_WIFI:
                // The Wi-Fi explicit mode waits for Wi-Fi and publishes NoNetwork on any other
                // type.
                if (!networkType.equals("wifi")) {
                    UpgradeProperties.upgradeStatus.set(new MobileUpdateState.NoNetwork());
                    return false;
                } else {
                    downloadAppExplicit(mUpgradeEvent);
                }
                break;
        }

        return true;
    }

    private void reportDownloadStatus(int id, boolean succeed) {
        if (ProcessUtils4.isDebugMode()) {
            ToastUtil3.showToast(succeed ? "升级下载成功":"升级下载失败");
        }
        // Server result codes: 0 for download success, 1 for failure.
        new WupFunction.reportMobileUpdateResult(id, succeed ? 0 : 1).execute();
    }

    private void reportInstallStatus(int id, boolean succeed) {
        if (ProcessUtils4.isDebugMode()) {
            ToastUtil3.showToast(succeed ? "升级安装成功":"升级安装失败");
        }
        // Server result codes: 2 for install success, 3 for failure.
        new WupFunction.reportMobileUpdateResult(id, succeed ? 2 : 3).execute();
    }

    private void reset() {
        mUpgradeEvent = null;
        mDownloadStatus = STATUS_INVALID;
    }

    @NonNull
    private AppDownloadInfo getAppDownloadInfo(GetMobileUpdateInfoRsp appUpdateInfo) {
        L.info(TAG, "getAppDownloadInfo: " + APK_FILE_PATH);
        // The file name is the prefix plus the version name, with suffix .apk, the package URL and
        // the folder from APK_FILE_PATH.
        return  new AppDownloadInfo(INSTALL_PREFIX + appUpdateInfo.sNewVersion, ".apk", appUpdateInfo.sAppUrl, APK_FILE_PATH);
    }

    public static String getApkPath() {
        String path = null;
        // Folder fallback order: a subfolder of external storage when write permission is held,
        // then the app's external files directory, then the internal files directory, the last two
        // under /upgrade.
        if (PermissionFacade.with(ArkValue.gContext).runtime().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            path = FileUtils.getExternalStorageDirectoryAbsolutePath() + "/hylive";
            L.info(TAG, "getApkPath: ExternalStorage: " + path);
        }
        if (TextUtils.isEmpty(path)) {
            //是用户可以私有的
            File file = ArkValue.gContext.getExternalFilesDir(null);
            if (file != null) {
                path = file.getAbsolutePath() + "/upgrade";
                L.info(TAG, "getApkPath: ExternalFilesDir: " + path);
            }
        }

        if (TextUtils.isEmpty(path)) {
            //应用内部目录, 不需要特殊 permission
            path = ArkValue.gContext.getFilesDir().getAbsolutePath() + "/upgrade";
            L.info(TAG, "getApkPath: getFilesDir: " + path);
        }

        return path;
    }

    private void limitUpgradeSpeed(boolean b) {
        GetMobileUpdateInfoRsp appUpdateInfo = UpgradeProperties.mobileUpdateInfo.get();
        // Does nothing when no update info is stored.
        if (appUpdateInfo != null) {
            if (b) {
                DownloadService.startTaskSpeedLimit(ArkValue.gContext, appUpdateInfo.sAppUrl, LIMITED_SPEED);
            } else {
                DownloadService.stopTaskSpeedLimit(ArkValue.gContext, appUpdateInfo.sAppUrl);
            }
        }
    }
}
