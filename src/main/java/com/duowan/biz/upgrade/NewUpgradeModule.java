/*
 * Checks the server for a newer app build, downloads the APK through the download component,
 * verifies it, installs it and reports each outcome back to the server. onStart starts an
 * asynchronous check. onResponse stores an accepted response in
 * MobileUpdateProperties.mobileUpdateInfo, clears stale packages and may start a silent download,
 * while a DownloadUpgradeEvent switches to a user-visible download whose progress is published
 * through mobileUpdateState. The shared fields mDownloadStatus and mUpgradeEvent decide how
 * network changes and listener callbacks react, and reset() returns the mode to invalid after a
 * success. Joining a live channel caps the download speed and leaving it lifts the cap; the
 * install attempt is written to Config and checked on the next app resume.
 */
package com.duowan.biz.upgrade;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.upgrade.api.INewUpgradeModule;
import com.duowan.biz.upgrade.api.UpgradeInterface;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.device.api.IDeviceInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.Ver;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

import java.io.File;

import app.core.BindingHelper;
import app.core.DownloadListener3;
import app.core.MobileUpdateState;
import app.core.DownloadUtils;
import app.core.MobileUpdateProperties;
import app.core.ServiceCenter2;

/**
 * 包含下载，安装, 频道升级限速
 */
@Service
public class NewUpgradeModule extends AbsXService implements INewUpgradeModule, ILiveInfoModule.ILiveInfoDispatcher {

    /**
     * Computed once when the class loads; every AppDownloadInfo built by getAppDownloadInfo uses
     * it as the download folder.
     */
    public static final String APK_FILE_PATH = getDownloadPath();
    public static final String TAG = NewUpgradeModule.class.getSimpleName();
    /**
     * Static, so every instance shares it; resetShowUpgradeDialog restores the default of false.
     */
    public static DependencyProperty<Boolean> isShowUpgradeDialog = new DependencyProperty<>(false);

    /**
     * Read from resources when the class loads, so BaseApp.gContext must already be set by then;
     * this prefix plus the server version string forms the APK file name.
     */
    public static final String INSTALL_PREFIX = BaseApp.gContext.getString(R.string.update_version);
    /**
     * Config keys written by recordInstallBegin just before installing, then read and cleared by
     * onAppResumed.
     */
    public static final String INSTALL_VER = "install_ver";
    public static final String INSTALL_RULE_ID = "install_rule_id";

    /**
     * Download modes held in mDownloadStatus: implicit is the silent background download that
     * needs Wi-Fi, and the two explicit modes are user-started downloads that differ in how they
     * react when the network changes.
     */
    public static final int STATUS_INVALID = 0;
    public static final int STATUS_IMPLICIT = 1;
    public static final int STATUS_EXPLICIT_NON_WIFI = 2;
    public static final int STATUS_EXPLICIT_WIFI = 3;

    /**
     * Listener callbacks read this when they fire, not when the download started, so a mode change
     * during a download changes how progress, success and failure are handled.
     */
    public int mDownloadStatus = STATUS_INVALID;
    /**
     * Last user download request, kept so onNetworkChanged can restart it; reset() clears it after
     * a success.
     */
    public UpgradeInterface.DownloadUpgradeEvent mUpgradeEvent;
    /**
     * Once ignore() sets this, showUpgradeDialog stops sending callbacks; nothing here clears it
     * again.
     */
    public boolean mUpgradeIgnored = false;
    /**
     * Makes onAppResumed report an install result at most once per install attempt;
     * recordInstallBegin clears it.
     */
    public boolean mAppResumeChecked = false;

    /**
     * Speed passed to setTaskSpeed while a channel is joined; limitUpgradeSpeed passes 0 to remove
     * the cap.
     */
    public static final long LIMITED_SPEED = 100L;

    /**
     * Prefers an "upgrade" folder under the app's external files directory; getExternalFilesDir
     * can return null, and the resulting exception is swallowed so the fixed fallback path is used
     * instead.
     */
    public static String getDownloadPath() {
        String path = null;
        try {
            path = ArkValue.gContext.getExternalFilesDir("").getAbsolutePath() + "/upgrade";
        } catch (Exception e) {
        }
        if (path == null) {
            path = "/kiwi/upgrade";
        }
        return path;
    }


    @Override
    public void onStart() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onStart]");
        }
        super.onStart();
        // Registered on a child work thread so onLivingInfoDispatched runs when channel info
        // arrives; onStop removes it with the same priority.
        ServiceCenter2.getService(ILiveInfoModule.class)
                .addLiveInfoDispatcher(this,
                        ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle,
                        ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child,
                        "版本更新：NewUpgradeModule");
        // Every change of the network type property is routed to onNetworkChanged, which resumes
        // or pauses the download for the current mode.
        BindingHelper.bindingView(this, Properties.networkType, new ViewBinder<NewUpgradeModule, String>() {
            @Override
            public boolean bindView(NewUpgradeModule host, String newValue) {
                KLog.info(TAG, "netChanged: " + newValue);
                return onNetworkChanged(newValue);
            }
        });

        // The startup check runs off the calling thread with explicit set to true, so its response
        // may raise the upgrade dialog when the app is in the foreground.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                checkUpgradeInfo(new UpgradeInterface.CheckUpgradeEvent(true));
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes both registrations made in onStart, so no network or channel callbacks reach a
        // stopped module.
        BindingHelper.unbinding(this, Properties.networkType);
        ServiceCenter2.getService(ILiveInfoModule.class)
                .removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
    }

    /**
     * With no network, only a state that is currently Progress becomes Paused. Otherwise stored
     * update info is required. Example: an explicit download begun on Wi-Fi (status 3) shows
     * Paused when the phone moves to mobile data and restarts from mUpgradeEvent once Wi-Fi
     * returns. Status 0 matches no case and still returns true.
     */
    private boolean onNetworkChanged(String networkType) {
        if (networkType.equals("none")) {
            if (MobileUpdateProperties.mobileUpdateState.get() instanceof MobileUpdateState.Progress) {
                MobileUpdateProperties.mobileUpdateState.set(new MobileUpdateState.Paused());
            }
            return false;
        }

        GetMobileUpdateInfoRsp rsp = MobileUpdateProperties.mobileUpdateInfo.get();
        if (rsp == null) {
            return false;
        }

        switch (mDownloadStatus) {
            case STATUS_EXPLICIT_NON_WIFI:
                // Restarts on any connected network; a null mUpgradeEvent makes
                // downloadAppExplicit report Finished(false).
                downloadAppExplicit(mUpgradeEvent);
                break;
            case STATUS_EXPLICIT_WIFI:
                if (!networkType.equals("wifi")) {
                    MobileUpdateProperties.mobileUpdateState.set(new MobileUpdateState.Paused());
                    return false;
                } else {
                    downloadAppExplicit(mUpgradeEvent);
                }
                break;
            case STATUS_IMPLICIT:
                // A silent download only resumes on Wi-Fi, matching the Wi-Fi check inside
                // downloadApp.
                if (networkType.equals("wifi")) {
                    downloadAppImplicit(rsp);
                }
                break;
        }

        return true;
    }

    /**
     * Called by onStart and as an event subscriber. Both request callbacks hand work to a
     * background thread, and event.mExplicit decides whether the result is shown. mobileUpdateFlag
     * becomes true on a response, on an error and on a thrown exception, marking the check as
     * finished in every path.
     */
    @Subscribe
    public void checkUpgradeInfo(UpgradeInterface.CheckUpgradeEvent event) {
        KLog.info(TAG, "checkUpgradeInfo");
        try {
            new MobileUiWupFunction.getMobileUpdateInfo() {
                @Override
                public void onResponse(GetMobileUpdateInfoRsp response, boolean isFromCache) {
                    super.onResponse(response, isFromCache);
                    ThreadUtils.runAsync(() -> NewUpgradeModule.this.onResponse(response, event.mExplicit));
                }

                @Override
                public void onError(DataException e) {
                    super.onError(e);
                    ThreadUtils.runAsync(() -> NewUpgradeModule.this.onError(event));
                }
            }.execute();
        } catch (Throwable t) {
            KLog.info(TAG, "upgrade check exception:" + t.getMessage());
            MobileUpdateProperties.mobileUpdateFlag.set(true);
        }
    }

    /**
     * An identical response to the stored one only re-shows the dialog for an explicit check and
     * starts no new download; a different response first pauses the download for the old URL. The
     * final decision requires iIsUpdate == 1 plus a version test, so an equal version also passes
     * both branches.
     */
    private void onResponse(GetMobileUpdateInfoRsp rsp, boolean explicit) {
        KLog.info(TAG, "upgrade check onResponse");
        MobileUpdateProperties.mobileUpdateFlag.set(true);

        if (rsp == null) {
            ArkUtils.crashIfDebug("GetMobileUpdateInfoRsp is null!");
            return;
        }

        GetMobileUpdateInfoRsp localRsp = MobileUpdateProperties.mobileUpdateInfo.get();
        if (rsp.equals(localRsp)) {
            if (explicit) {
                showUpgradeDialog(rsp);
            }
            return;
        } else if (localRsp != null) {
            ServiceCenter2.getService(IDownloadComponent.class).pause(BaseApp.gContext, localRsp.sAppUrl);
        }

        boolean upgrade = rsp.iIsUpdate == 1;

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "response: " + rsp.toString());
        }

        // Example: installed version number 100 with server iVersionCode 100 keeps the server
        // flag, while 99 turns the upgrade off.
        if (rsp.iVersionCode > 0) {
            upgrade = rsp.iVersionCode >= ServiceCenter2.getService(IDeviceInfoModule.class).getVersionNo(BaseApp.gContext) && upgrade;
        } else {
            // Used when the server sends no version code; an unparsable sNewVersion yields null
            // and rejects the upgrade, and local 9.1.0 against target 9.2.0 passes because local
            // is not bigger.
            Ver target = VersionUtil.getVerFromStr(rsp.sNewVersion);
            Ver local = VersionUtil.getLocalVer(BaseApp.gContext);
            upgrade = target != null && (!local.bigThan(target)) && upgrade;
        }

        if (upgrade) {
            MobileUpdateProperties.mobileUpdateInfo.set(rsp);
            // Clears stale packages before the silent download, which itself only starts when
            // iIsSilenceDown is 1.
            cleanOldPackages(rsp);
            downloadAppImplicit(rsp);
        } else {
            // A rejected response clears the stored info, so onNetworkChanged and
            // limitUpgradeSpeed then do nothing.
            MobileUpdateProperties.mobileUpdateInfo.reset();
        }

        // The dialog callback is sent even when the upgrade was rejected; it carries the server's
        // iIsUpdate, not the version comparison.
        if (explicit) {
            showUpgradeDialog(rsp);
        }
    }

    /**
     * The callback holds the server update flag, whether the APK file is already complete, and the
     * silent-download flag, and is sent only while the app is in the foreground and not ignored.
     */
    private void showUpgradeDialog(GetMobileUpdateInfoRsp rsp) {
        boolean update = rsp.iIsUpdate == 1;

        UpgradeInterface.CheckUpgradeCallback callback = new UpgradeInterface.CheckUpgradeCallback(
                update, true, hasUpgradeDownloaded(rsp), rsp.iIsSilenceDown == 1);

        if (BaseApp.isForeGround() && (!isIgnore())) {
            ArkUtils.send(callback);
        }
    }

    /**
     * Only an explicit check gets a callback, with every flag false so the UI can report that no
     * result came back; a silent check just ends.
     */
    private void onError(UpgradeInterface.CheckUpgradeEvent event) {
        KLog.info(TAG, "upgrade check onError");
        MobileUpdateProperties.mobileUpdateFlag.set(true);
        if (event.mExplicit) {
            ArkUtils.send(new UpgradeInterface.CheckUpgradeCallback(false, false, false, false));
        }
    }

    @Override
    public boolean getShowUpgradeDialog() {
        return isShowUpgradeDialog.get();
    }

    @Override
    public void setShowUpgradeDialog(boolean isShow) {
        isShowUpgradeDialog.set(isShow);
    }

    @Override
    public void resetShowUpgradeDialog() {
        isShowUpgradeDialog.reset();
    }

    @Override
    public void ignore() {
        mUpgradeIgnored = true;
    }

    @Override
    public void showNewUpgradeDialog(FragmentActivity activity) {
        NewUpgradeDialog.showInstance(activity);
    }

    @Override
    public boolean hasUpgradeDownloaded(GetMobileUpdateInfoRsp info) {
        if (info == null) {
            return false;
        }
        AppDownloadInfo appDlInfo = getAppDownloadInfo(info);
        boolean isFinish = DownloadUtils.isDownloadFinished(BaseApp.gContext, appDlInfo.getDownloadFolderDir(), appDlInfo.getName());
        return isFinish;
    }

    /**
     * Silent mode needs Wi-Fi. An already finished file is installed only in explicit mode after
     * its MD5 passes, a bad MD5 deletes it and reports failure, and silent mode just returns.
     * Otherwise the notification and auto-install options are set and a new download starts with
     * the listener below.
     */
    private void downloadApp(final GetMobileUpdateInfoRsp info, final boolean needNotification, final boolean needAutoInstall) {
        if (isImplicitDownload() && (!NetworkUtils.isWifiActive())) {
            KLog.info(TAG, "downloadApp, implicit download, and wifi is not available");
            return;
        }

        final AppDownloadInfo appDownloadInfo = getAppDownloadInfo(info);
        // Captured once for the already-finished case; the listener callbacks instead test the
        // mode when they fire.
        final boolean install = isExplicitDownload();
        boolean isFinish = DownloadUtils.isDownloadFinished(BaseApp.gContext, appDownloadInfo.getDownloadFolderDir(), appDownloadInfo.getName());

        KLog.info(TAG, "downloadApp install = " + install + " isFinish = " + isFinish);

        if (isFinish) {
            if (install) {
                if (md5Check(info, appDownloadInfo)) {
                    installUpgrade(info);
                } else {
                    onDownloadFailed(info);
                }
            }
            return;
        }
        DownloadListener3 listener = new DownloadListener3() {
            @Override
            public void onStart() {
                KLog.info(TAG, "downloadApp, onStarted, mDownloadStatus = %d", mDownloadStatus);
                onDownloadStart();
            }

            @Override
            public void onComplete() {
                KLog.info(TAG, "downloadApp, onCompleted, mDownloadStatus = %d", mDownloadStatus);
                // The file is verified after every completed download; a mismatch is handled
                // exactly like a failed download.
                if (md5Check(info, appDownloadInfo)) {
                    onDownloadSucceed(info);
                } else {
                    onDownloadFailed(info);
                }
            }

            @Override
            public void onFailed(String s) {
                KLog.info(TAG, "downloadApp, onFailed, mDownloadStatus = %d", mDownloadStatus);
                onDownloadFailed(info);
            }

            @Override
            public void onProgress(long l, long l1, float v) {
                // The float percent is rounded, so 49.6 is published as 50.
                onDownloadProgressUpdate(l, l1, Math.round(v));
            }

            @Override
            public void onPause() {
                KLog.info(TAG, "downloadApp, onDownloadPaused, mDownloadStatus = %d", mDownloadStatus);
            }

            @Override
            public void onCancel() {
                KLog.info(TAG, "downloadApp, onDownloadCanceled, mDownloadStatus = %d", mDownloadStatus);
            }

            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnected(long total, boolean isSupportBreakpoints) {
            }
        };
        KLog.info(TAG, "downloadApp, explicit = %d", mDownloadStatus);

        appDownloadInfo.setNeedNotification(needNotification);
        appDownloadInfo.setNeedAutoInstall(needAutoInstall);
        ServiceCenter2.getService(IDownloadComponent.class).start(BaseApp.gContext, appDownloadInfo, true, listener);
    }

    /**
     * Silent downloads publish no progress, so the UI state moves only for explicit ones.
     */
    private void onDownloadProgressUpdate(long loaded, long total, int percent) {
        if (isExplicitDownload()) {
            MobileUpdateProperties.mobileUpdateState.set(new MobileUpdateState.Progress(loaded, total, percent));
        }
    }

    /**
     * Started is followed at once by Paused when there is no network, so the UI never shows an
     * offline download as active.
     */
    private void onDownloadStart() {
        if (isExplicitDownload()) {
            MobileUpdateProperties.mobileUpdateState.set(new MobileUpdateState.Started());
            if (!NetworkUtils.isNetworkAvailable()) {
                MobileUpdateProperties.mobileUpdateState.set(new MobileUpdateState.Paused());
            }
        }
    }

    /**
     * Explicit mode installs at once, while silent mode raises the dialog so the user can choose.
     * Finished(true) is set in both modes, then reset() sets the mode to invalid so later network
     * changes leave this download alone.
     */
    private void onDownloadSucceed(final GetMobileUpdateInfoRsp info) {
        KLog.info(TAG, "onDownloadSucceed status = " + mDownloadStatus);

        if (isExplicitDownload()) {
            installUpgrade(info);
        } else if (isImplicitDownload()) {
            showUpgradeDialog(info);
        }

        MobileUpdateProperties.mobileUpdateState.set(new MobileUpdateState.Finished(true));
        reset();

        reportDownloadStatus(info.iRuleId, true);
    }

    /**
     * An empty server MD5 skips verification and passes. Otherwise the file at folder/name+suffix
     * is hashed and compared ignoring case, so "ABC1" matches "abc1".
     */
    private boolean md5Check(GetMobileUpdateInfoRsp info, AppDownloadInfo downloadInfo) {
        if (!FP.empty(info.sFileMd5)) {
            String verifyMd5 = ServiceCenter2.getService(IDeviceInfoModule.class)
                    .encryptFileMD5(downloadInfo.getDownloadFolderDir()
                            + "/" + downloadInfo.getName() + downloadInfo.getFileSuffix());
            if (info.sFileMd5.equalsIgnoreCase(verifyMd5)) {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * The bad or partial file is deleted so the next attempt starts fresh; the error is also
     * logged when no file existed. The mode is not reset, so a later network change can retry.
     */
    private void onDownloadFailed(final GetMobileUpdateInfoRsp info) {
        AppDownloadInfo appDownloadInfo = getAppDownloadInfo(info);
        File file = new File(appDownloadInfo.getDownloadFolderDir() + "/"
                + appDownloadInfo.getName() + appDownloadInfo.getFileSuffix());
        boolean res = file.exists() && file.delete();
        if (!res) {
            KLog.error(TAG, "download failed and clean failed");
        }

        if (isExplicitDownload()) {
            MobileUpdateProperties.mobileUpdateState.set(new MobileUpdateState.Finished(false));
            ToastUtil.showToastResId(R.string.upgrade_download_fail);
        }

        reportDownloadStatus(info.iRuleId, false);
    }

    /**
     * Without a request there is nothing to download, so the UI is told the download finished
     * unsuccessfully.
     */
    private void downloadAppExplicit(UpgradeInterface.DownloadUpgradeEvent event) {
        if (event == null) {
            MobileUpdateProperties.mobileUpdateState.set(new MobileUpdateState.Finished(false));
            return;
        }
        downloadApp(event.mRsp, event.mShowNotification, event.mAutoInstall);
    }

    /**
     * Only a response marked for silent download sets implicit mode and starts, with no
     * notification and no auto-install.
     */
    private void downloadAppImplicit(GetMobileUpdateInfoRsp info) {
        if (info.iIsSilenceDown == 1) {
            mDownloadStatus = STATUS_IMPLICIT;
            downloadApp(info, false, false);
        }
    }

    private void reset() {
        mUpgradeEvent = null;
        mDownloadStatus = STATUS_INVALID;
    }

    /**
     * The version and rule id are saved before handing the file to the installer, so the next
     * resume can tell whether the install took effect.
     */
    private void installUpgrade(GetMobileUpdateInfoRsp info) {
        AppDownloadInfo appDownloadInfo = getAppDownloadInfo(info);
        KLog.info(TAG, "installUpgrade ruleId = " + info.iRuleId + " version = " + info.sNewVersion);
        recordInstallBegin(info);
        File file = new File(appDownloadInfo.getDownloadFolderDir(),
                appDownloadInfo.getName() + appDownloadInfo.getFileSuffix());
        DownloadUtils.installApp(BaseApp.gContext, file);
    }

    private void recordInstallBegin(GetMobileUpdateInfoRsp info) {
        mAppResumeChecked = false;
        Config.getInstance(BaseApp.gContext).setString(INSTALL_VER, info.sNewVersion);
        Config.getInstance(BaseApp.gContext).setInt(INSTALL_RULE_ID, info.iRuleId);
    }

    /**
     * Builds a new object on each call, but the same response always yields the same folder, name
     * and ".apk" suffix, so the completion check, MD5 check, deletion and install all refer to one
     * file.
     */
    @NonNull
    private AppDownloadInfo getAppDownloadInfo(GetMobileUpdateInfoRsp info) {
        AppDownloadInfo appDownloadInfo = new AppDownloadInfo(
                INSTALL_PREFIX + info.sNewVersion,
                ".apk",
                info.sAppUrl,
                APK_FILE_PATH
        );

        appDownloadInfo.setForceNewDownloader(true); // 强制创建一个新的任务
        return appDownloadInfo;
    }

    private boolean isExplicitDownload() {
        return (mDownloadStatus == STATUS_EXPLICIT_NON_WIFI
                || mDownloadStatus == STATUS_EXPLICIT_WIFI);
    }

    private boolean isImplicitDownload() {
        return mDownloadStatus == STATUS_IMPLICIT;
    }

    private boolean isIgnore() {
        return mUpgradeIgnored;
    }

    private boolean isForce(GetMobileUpdateInfoRsp info) {
        return info.iIsUpdateType == 2;
    }

    /**
     * Applies to the download of the stored response's URL; without stored info there is no task
     * to adjust.
     */
    private void limitUpgradeSpeed(boolean isLimit) {
        GetMobileUpdateInfoRsp info = MobileUpdateProperties.mobileUpdateInfo.get();
        if (info == null) {
            return;
        }

        if (isLimit) {
            ServiceCenter2.getService(IDownloadComponent.class)
                    .setTaskSpeed(BaseApp.gContext, info.sAppUrl, LIMITED_SPEED);
        } else {
            ServiceCenter2.getService(IDownloadComponent.class)
                    .setTaskSpeed(BaseApp.gContext, info.sAppUrl, 0L);
        }
    }

    /**
     * Sends result code 0 for a successful download and 1 for a failed one; debug builds also show
     * a toast.
     */
    private void reportDownloadStatus(int ruleId, boolean downloadSucceed) {
        KLog.info(TAG, "reportDownloadStatus ruleId = " + ruleId + " success = " + downloadSucceed);
        if (ArkValue.debuggable()) {
            ToastUtil.showToast(downloadSucceed ? "升级下载成功" : "升级下载失败");
        }
        new MobileUiWupFunction.reportMobileUpdateResult(
                ruleId,
                downloadSucceed ? 0 : 1
        ).execute();
    }

    private void reportInstallStatus(int ruleId, boolean installSucceed) {
        KLog.info(TAG, "reportInstallStatus ruleId = " + ruleId + " success = " + installSucceed);
        if (ArkValue.debuggable()) {
            ToastUtil.showToast(installSucceed ? "升级安装成功" : "升级安装失败");
        }
        // Install results use code 2 for success and 3 for failure, after the download codes 0 and
        // 1.
        new MobileUiWupFunction.reportMobileUpdateResult(
                ruleId,
                installSucceed ? 2 : 3
        ).execute();
        if (ArkValue.debuggable()) {
            KLog.error(TAG, "reportInstallStatus execute");
        }
    }

    /**
     * Runs later on the startup handler. Every file in the download folder whose name does not
     * contain the new version string is deleted; example: with "9.2.0", a package named for
     * "9.1.0" is removed while one containing "9.2.0" stays.
     */
    private void cleanOldPackages(@NonNull final GetMobileUpdateInfoRsp rsp) {
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                AppDownloadInfo dlInfo = getAppDownloadInfo(rsp);

                File downloadFolder = new File(dlInfo.getDownloadFolderDir());
                boolean res = false;
                if (downloadFolder.exists() && downloadFolder.isDirectory()) {
                    File[] files = downloadFolder.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            String fileName = f.getName();
                            if (!fileName.contains(rsp.sNewVersion)) {
                                res = f.delete();
                                if (!res) {
                                    KLog.error(TAG, "delete old package %s failed", fileName);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    // =============== start == Event handle ==============

    @Subscribe
    public void onDownloadUpgradeEvent(UpgradeInterface.DownloadUpgradeEvent event) {
        // Kept so onNetworkChanged can restart this request later.
        mUpgradeEvent = event;

        if (mDownloadStatus == STATUS_IMPLICIT) {    // 取消隐式升级
            ServiceCenter2.getService(IDownloadComponent.class).pause(BaseApp.gContext, event.mRsp.sAppUrl);
        }

        // No network is treated as Wi-Fi mode, so reconnecting on mobile data shows Paused instead
        // of downloading; Wi-Fi gives mode 3 and mobile data gives mode 2, which downloads on any
        // network.
        mDownloadStatus = !NetworkUtils.isNetworkAvailable()
                ? STATUS_EXPLICIT_WIFI : NetworkUtils.isWifiActive()
                ? STATUS_EXPLICIT_WIFI : STATUS_EXPLICIT_NON_WIFI;

        downloadAppExplicit(event);
    }

    @Subscribe
    public void onAppResumed(UpgradeInterface.OnAppResumeEvent event) {
        // Reports at most once per install attempt. An empty stored version means no install is
        // pending. The keys are cleared before comparing so the same attempt is never reported
        // twice, and a missing rule id is sent as -1. A current version equal to the stored one
        // counts as a successful install.
        KLog.info(TAG, "onAppResumed " + mAppResumeChecked);

        if (mAppResumeChecked) {
            if (ArkValue.debuggable()) {
                KLog.error(TAG, "ResumeChecked");
            }
            return;
        }
        Ver curVersion = VersionUtil.getLocalVer(BaseApp.gContext);
        String version = Config.getInstance(BaseApp.gContext).getString(INSTALL_VER, "");
        if (ArkValue.debuggable()) {
            KLog.error(TAG, "curVersion:" + curVersion + "|vsersion:" + version);
        }
        if (TextUtils.isEmpty(version)) {
            if (ArkValue.debuggable()) {
                KLog.error(TAG, "version empty return");
            }
            return;
        }
        int ruleId = Config.getInstance(BaseApp.gContext).getInt(INSTALL_RULE_ID, -1);
        Config.getInstance(BaseApp.gContext).setString(INSTALL_VER, "");
        Config.getInstance(BaseApp.gContext).setInt(INSTALL_RULE_ID, -1);
        Ver installVersion = VersionUtil.getVerFromStr(version);
        if (ArkValue.debuggable()) {
            KLog.error(TAG, "ruleId:" + ruleId + "|:installVersion:" + installVersion);
        }
        if (curVersion.equals(installVersion)) {
            reportInstallStatus(ruleId, true);
        } else {
            reportInstallStatus(ruleId, false);
        }
        mAppResumeChecked = true;
    }

    @Subscribe
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        KLog.info(TAG, "channel leaved, end upgrade limit");
        limitUpgradeSpeed(false);
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event,
                                       @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        KLog.info(TAG, "channel joined, start upgrade limit");
        limitUpgradeSpeed(true);
    }
    // =============== end == Event handle ==============

}
