/*
 * Discovers which TVs can take an app, downloads that app's APK into a local cache folder, and
 * pushes the APK to a chosen TV for installation. Progress is tracked in the shared mCurrentState,
 * and every change is announced to the UI by posting TVScreenEvent objects through ArkUtils. A
 * silent path runs updateDeviceList, then downloadIfNeeded, then fetchDownloadUrl and
 * downloadSilently. A user path runs from handleClickMyTab or installToSelectedDevice through
 * downloadWithNotification to installTVApp, whose install callbacks set the final state.
 * mAppDownloadInfo stays null until fetchDownloadUrl answers, so file cleanup, download and
 * install all depend on that request finishing first.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.MLuanchConfigRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent;
import com.duowan.kiwi.tvscreen.impl.device.TvIpSelectedDialog;
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper;
import com.duowan.kiwi.tvscreen.state.TVState;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.operate.OperateException;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.io.File;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TvScreenHelper {
    /**
     * Static, so one IP-picker dialog is shared by every instance; updateDeviceList checks whether
     * it is showing to choose between refreshing it and starting a silent download.
     */
    public static TvIpSelectedDialog mSelectedIpDialog = null;
    /**
     * IP of the TV chosen as install target; reset stores "" and it starts as null, and
     * TextUtils.isEmpty treats both as "no TV chosen", which many branches test.
     */
    public String mInstallIpAddress;
    /**
     * Devices that can receive the install; its size (0, 1 or more than 1) decides most branches
     * below, and setPhysicalSupportInstallDevice replaces the whole list.
     */
    public List<TVDevice> mPhysicalSupportDeviece = new LinkedList();
    /**
     * Rewritten by every downloadSilently call, so it reflects the most recent download start;
     * showNetworkErrorToast only toasts when it is true.
     */
    public boolean mNeedNotification;
    public TVState mCurrentState = TVState.INVALID;

    public static KiwiAlert mTvTipsDialog;
    /**
     * Built once when the class loads; it is both the folder passed to the download component and
     * the folder installTVApp reads the APK from.
     */
    public static final String DOWNLOAD_CACHE_PATH = FileUtils2.getCacheDir().getAbsolutePath() +"/kiwi" + "/tv";
    /**
     * Stays null until a fetchDownloadUrl response arrives; null makes isAppDownloaded false and
     * sends downloadWithNotification to fetch the URL first.
     */
    public AppDownloadInfo mAppDownloadInfo;
    /**
     * Clears only the chosen TV and the state; the device list and download info are kept.
     */
    public void reset() {
        mInstallIpAddress = "";
        mCurrentState = TVState.INVALID;
    }
    public void setState(TVState state) {
        mCurrentState = state;
    }

    /**
     * The first non-empty IP turns any running silent download into a visible one and records that
     * the user asked for the TV app, which stops downloadIfNeeded from starting later silent
     * downloads.
     */
    public void setInstallIpAddress(String installIpAddress) {
        KLog.info("TVScreenHelper", "setInstallIpAddress: " + installIpAddress);
        this.mInstallIpAddress = installIpAddress;
        // changeDownloadStatusToUser only acts while the user-click flag is still false, so it
        // must run before the flag is set on the next line.
        if (!TextUtils.isEmpty(installIpAddress) && !DeviceValidator.isUserClickTvDownload()) {
            changeDownloadStatusToUser();
            DeviceValidator.setUserClickTvDownload(true);
        }
    }

    /**
     * Dismisses any tips alert still on screen and builds a new one on the activity at the top of
     * the stack; its positive button dismisses it and posts UpdateTvTips.
     */
    public final void showTvTipsDialog() {
        if (mTvTipsDialog != null && mTvTipsDialog.isShowing()) {
            KLog.info("TVScreenHelper", "mDialog is showing");
            mTvTipsDialog.dismiss();
        }

        String installTip = BaseApp.gContext.getString(R.string.auto_install_tip);
        Context activityContext = BaseApp.gStack.getCurrentActivity();

        // An alert needs a live activity window, so nothing is shown when the top context is not
        // an Activity or is finishing.
        if (activityContext instanceof Activity && !((Activity) activityContext).isFinishing()) {
            KiwiAlert.Builder builder = new KiwiAlert.Builder(activityContext);
            builder.setMessage(installTip);

            builder.setPositiveButton(R.string.kiwi_common_button_boardcast);
            builder.setFloatingType(false);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        dialog.dismiss();
                        ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                    }
                }
            });
            mTvTipsDialog = builder.create();
            mTvTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(mTvTipsDialog != null && mTvTipsDialog.isShowing()) {
                        mTvTipsDialog.dismiss();
                    }
                }
            });
            // create() was just called, so this check only stops a second show() if the alert is
            // already visible.
            if (mTvTipsDialog != null && !mTvTipsDialog.isShowing()) {
                KLog.info("TVScreenHelper", "mTvTipsDialog is not showing");
                mTvTipsDialog.show();
            }
        }
    }
    /**
     * Replaces any visible picker with a new one listing the current devices, then records a
     * page-view report event.
     */
    public void showIpSelectedDialog(Activity activity) {
        if (mSelectedIpDialog != null && mSelectedIpDialog.isShowing()) {
            KLog.info("TVScreenHelper", "mSelectedIpDialog is showing");
            mSelectedIpDialog.dismiss();
        }
        mSelectedIpDialog = new TvIpSelectedDialog(activity);
        mSelectedIpDialog.showDevice(activity, mPhysicalSupportDeviece);
        ServiceCenter2.getService(IReportModule.class).event("PageView/InstallationTV/MoreTVPop");
    }

    /**
     * Stays quiet when Wi-Fi is up or the current download is silent; called from the download
     * pause callback.
     */
    public final void showNetworkErrorToast() {
        if (!isWifiNetworkReady() && mNeedNotification) {
            KLog.info("TVScreenHelper", "showNetWorkError");
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.network_invalidate_exception));
        }
    }

    /**
     * Clears the last play info and refreshes both tip views before showing the toast; both the
     * install-success callback and failure code -6 go through here.
     */
    public final void showLaunchFailToast() {
        TVScreenHelper.getInstance().setLastPlayInfo("");
        refreshTvTips();
        KLog.info("TVScreenHelper", "onShowLaunchFailDialog");
        ToastUtil.showToast(BaseApp.gContext.getString(R.string.launch_huyatv_toast_tip_fail));
    }

    /**
     * Refreshes the main tips view and the channel-page tips view, passing the current play
     * reference to the channel page.
     */
    public final void refreshTvTips() {
        ArkUtils.send(new TVScreenEvent.UpdateTvTips());
        ArkUtils.send(new TVScreenEvent.UpdateChannelPageTvTips(TVScreenHelper.getInstance().getPlayRef()));
    }



    public List<TVDevice> getPhysicalSupportInstallDevice() {
        return mPhysicalSupportDeviece;
    }

    /**
     * Maps a tap to an action using the current state, the device count and whether a TV is
     * already chosen. For example, DOWNLOADING with one device makes the download visible and then
     * targets that device's IP; INVALID with an IP already chosen posts InstallTVApp. With an
     * empty list, DOWNLOAD_SUCCESS and DOWNLOAD_FAIL still post InstallTVApp, while most other
     * states do nothing.
     */
    public void handleClickMyTab(List<TVDevice> deviceArrayList) {

        TVState currentState = getCurrentState();
        String installIp = getInstallIpAddress();
        KLog.info("TVScreenHelper", "handleClickMyTab physicialDeviceSize  =" + deviceArrayList.size() + " ,state = " + currentState + " ,instsllIpAdr =" + installIp);
        // Runs before any state is checked, so several devices with no chosen TV always end at the
        // multi-device dialog, whatever the state.
        if (deviceArrayList.size() > 1 && TextUtils.isEmpty(installIp)) {
            ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
            return;
        }
        if (currentState == TVState.DOWNLOADING) {
            RefInfo mRefInfo = UnbindViewRefs.takeUnbindViewRef("推荐服务/虎牙TV版");
            ServiceCenter2.getService(IReportModule.class).event("click/My/HuyaTV", "下载", mRefInfo);
            // This is reached with several devices only when a TV is already chosen; the user is
            // still sent to the picker instead of downloading.
            if (deviceArrayList.size() > 1) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                return;
            } else if (deviceArrayList.size() > 1 && TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                return;
            } else if (deviceArrayList.size() == 1) {
                changeDownloadStatusToUser();
                // The list holds exactly one device here, so index 0 exists; the default TVDevice
                // is only a fallback for ListUtils.get.
                downloadWithNotification(ListUtils.get(deviceArrayList, 0, new TVDevice(new Device())).getDevice().getIp());
                return;
            }
        } else if (currentState == TVState.INSTALLING ||
                currentState == TVState.PUSHING || currentState == TVState.VERIFY_SHOWING) {
            RefInfo mRefInfo = UnbindViewRefs.takeUnbindViewRef("推荐服务/虎牙TV版");
            ServiceCenter2.getService(IReportModule.class).event("click/My/HuyaTV", "安装", mRefInfo);
            if (deviceArrayList.size() > 1 && TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                return;
            } else if (deviceArrayList.size() == 1 && TextUtils.isEmpty(installIp)) {
                // installTVApp returns at once in INSTALLING, PUSHING and VERIFY_SHOWING, so in
                // these states this call mainly records the IP and re-checks the download.
                downloadWithNotification(ListUtils.get(deviceArrayList, 0, new TVDevice(new Device())).getDevice().getIp());
                if (currentState == TVState.INSTALLING || currentState == TVState.PUSHING) {
                    ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                    ToastUtil.showToast(BaseApp.gContext.getString(R.string.huyatv_install_tip));
                }
                return;
            } else if (deviceArrayList.size() == 1) {
                downloadWithNotification(ListUtils.get(deviceArrayList, 0, new TVDevice(new Device())).getDevice().getIp());
            }

            if (currentState == TVState.INSTALLING || currentState == TVState.PUSHING) {
                ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                ToastUtil.showToast(BaseApp.gContext.getString(R.string.huyatv_install_tip));
            }

        } else if (currentState == TVState.DOWNLOAD_SUCCESS || currentState == TVState.DOWNLOAD_FAIL) {
            if (deviceArrayList.size() > 1 && TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                return;
            } else if (deviceArrayList.size() == 1 && TextUtils.isEmpty(installIp)) {
                downloadWithNotification(ListUtils.get(deviceArrayList, 0, new TVDevice(new Device())).getDevice().getIp());
                return;
            } else if (deviceArrayList.size() == 1) {
                downloadWithNotification(ListUtils.get(deviceArrayList, 0, new TVDevice(new Device())).getDevice().getIp());
                return;
            } else {
                ArkUtils.send(new TVScreenEvent.InstallTVApp());
            }
        } else if (currentState == TVState.VERIFY_ERROR) {
            if (deviceArrayList.size() > 1 && TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                DeviceValidator.setMultiDeviceDialogShown(true);
                return;
            } else if (deviceArrayList.size() > 1 && !TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                DeviceValidator.setMultiDeviceDialogShown(true);
                return;
            } else if (deviceArrayList.size() == 1) {
                setInstallIpAddress(ListUtils.get(deviceArrayList, 0, new TVDevice(new Device())).getDevice().getIp());
                ArkUtils.send(new TVScreenEvent.InstallTVApp());
            }
        } else if (currentState == TVState.INVALID) {
            if (deviceArrayList.size() > 1 && TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                DeviceValidator.setMultiDeviceDialogShown(true);
                return;
            } else if (!TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.InstallTVApp());
            } else if (deviceArrayList.size() == 1) {
                changeDownloadStatusToUser();
                downloadWithNotification(ListUtils.get(deviceArrayList, 0, new TVDevice(new Device())).getDevice().getIp());
            }
        } else if (currentState == TVState.INSTALL_SUCCESS) {
            if (deviceArrayList.size() > 1 && TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                DeviceValidator.setMultiDeviceDialogShown(true);
                return;
            } else if (deviceArrayList.size() > 1 && !TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                DeviceValidator.setMultiDeviceDialogShown(true);
                return;
            } else if (deviceArrayList.size() == 1) {
                setInstallIpAddress(ListUtils.get(deviceArrayList, 0, new TVDevice(new Device())).getDevice().getIp());
                ArkUtils.send(new TVScreenEvent.InstallTVApp());
            }
        } else if (currentState == TVState.DOWNLOAD_PAUSE) {
            // A paused download is resumed, visibly, only when one device exists and a TV is
            // already chosen; one device with no chosen TV does nothing here.
            if (deviceArrayList.size() == 1 && !TextUtils.isEmpty(installIp)) {
                downloadWithNotification(mInstallIpAddress);
            }else if (deviceArrayList.size() > 1){
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                DeviceValidator.setMultiDeviceDialogShown(true);
                return;
            }
        } else if (currentState == TVState.INSTALL_FAIL) {
            if (deviceArrayList.size() > 1 && TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                DeviceValidator.setMultiDeviceDialogShown(true);
                return;
            } else if (deviceArrayList.size() > 1 && !TextUtils.isEmpty(installIp)) {
                ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
                DeviceValidator.setMultiDeviceDialogShown(true);
                return;
            } else if (deviceArrayList.size() == 1) {
                setInstallIpAddress(ListUtils.get(deviceArrayList, 0, new TVDevice(new Device())).getDevice().getIp());
                ArkUtils.send(new TVScreenEvent.InstallTVApp());
            }

        }
    }

    /**
     * While a silent download runs and the user has not yet asked for the TV app, pauses the task
     * for the same URL and starts it again with notification on, so the user sees its progress. In
     * any other case it only logs, and shows a "downloading" toast if a download is in progress.
     */
    public void changeDownloadStatusToUser() {
        KLog.info("TVScreenHelper", "changeDownloadStatusVisibleToUser hasUserClickTVDownload =" + DeviceValidator.isUserClickTvDownload());
        if (mCurrentState == TVState.DOWNLOADING && mAppDownloadInfo != null && !DeviceValidator.isUserClickTvDownload()) {
            KLog.info("TVScreenHelper", "DownloadService change notification is true");
            ServiceCenter2.getService(IDownloadComponent.class).pause(BaseApp.gContext, mAppDownloadInfo.getUrl());
            downloadSilently(mAppDownloadInfo, true);
            DeviceValidator.setUserClickTvDownload(true);
            mCurrentState = TVState.DOWNLOADING;
            ArkUtils.send(new TVScreenEvent.UpdateTvTips());
            ArkUtils.send(new TVScreenEvent.UpdateChannelPageTvTips(TVScreenHelper.getInstance().getPlayRef()));

        } else {
            KLog.info("TVScreenHelper", "error changeDownloadStatusVisibleToUser ");
            if (mCurrentState == TVState.DOWNLOADING) {
                ToastUtil.showToast(BaseApp.gContext.getString(R.string.huyatv_download_tip));
            }
        }

    }


    /**
     * With the picker open, pushes the new list into it and hides its searching indicator, unless
     * the list is empty, which keeps the dialog searching; with no picker open, tries a silent
     * download.
     */
    public void updateDeviceList() {
        if (mSelectedIpDialog != null && mSelectedIpDialog.isShowing()) {
            if (mPhysicalSupportDeviece.size() == 0) {
                return;
            }
            mSelectedIpDialog.setDeviceList(mPhysicalSupportDeviece);
            mSelectedIpDialog.hideSearching();
        } else {
            downloadIfNeeded();
        }
    }

    /**
     * Cleans the cache folder so that only the file named from mAppDownloadInfo survives.
     * mAppDownloadInfo must be set, because its name is read first. Example: when the fixed base
     * name plus DeviceValidator's suffix equals the current name N, the file named with the base
     * name plus ".apk" is renamed to N.apk; a file old.apk is deleted and N.apk is kept.
     */
    public final void deleteOrRenameFiles() {
        final String mOldName = mAppDownloadInfo.getName();
        String mNewName = mOldName + ".apk";
        String huyaTvSuffix = "虎牙直播TV" + DeviceValidator.getDownloadFileSuffix();
        File mDownloadTask = new File(DOWNLOAD_CACHE_PATH);
        if (!mDownloadTask.exists() || !mDownloadTask.isDirectory()) {
            return;
        }
        File[] listFiles = mDownloadTask.listFiles();
        // listFiles returns null on an I/O error, so the loop is skipped.
        if (listFiles == null) {
            return;
        }
        for (File file : listFiles) {
            final boolean isTempFile = "虎牙直播TV.apk".equals(file.getName());
            // The base-named file is renamed only when the names match; otherwise it falls to the
            // delete branch like any other file not named N.apk.
            if (isTempFile && huyaTvSuffix.equals(mOldName)) {
                boolean result = file.renameTo(new File(mDownloadTask, mNewName));
                KLog.info("TVScreenHelper", "=====deleteOrRenameFile: rename result:%b======", result);
            } else if (!mNewName.equals(file.getName())) {
                boolean result = file.delete();
                KLog.info("TVScreenHelper", "=====deleteOrRenameFile: delete result:%b======", result);
            }
        }
    }
    /**
     * With no download info there is no file name to check, so the answer is false; otherwise
     * DownloadUtils judges the file in the info's folder and name.
     */
    public boolean isAppDownloaded() {
        if (mAppDownloadInfo == null) {
            return false;
        }
        return DownloadUtils.isDownloadFinished(BaseApp.gContext, mAppDownloadInfo.getDownloadFolderDir(), mAppDownloadInfo.getName());
    }
    /**
     * Starts a background download only when Wi-Fi is up, at least one device exists and the user
     * has not asked for the TV app. An empty device list also clears the chosen TV and refreshes
     * the tips.
     */
    public final void downloadIfNeeded() {
        KLog.info("TVScreenHelper", "downloadHuyaTvIfNeed mPhysicalSupportDeviece size=" + mPhysicalSupportDeviece.size() + ",hasUserClickTVDownload =" + DeviceValidator.isUserClickTvDownload());
        if (!isWifiNetworkReady() || mPhysicalSupportDeviece.size() <= 0 || DeviceValidator.isUserClickTvDownload()) {
            if (mPhysicalSupportDeviece.size() == 0) {
                setInstallIpAddress("");
                ArkUtils.send(new TVScreenEvent.UpdateTvTips());
            }
            KLog.info("TVScreenHelper", "no need to download huyaTV in silent");
            return;
        }

        if(mAppDownloadInfo == null) {
            KLog.info("TVScreenHelper", "downloadHuyaTvIfNeed null == mAppDownloadInfo");
            // Passing null means the response only builds mAppDownloadInfo and cleans the cache;
            // no download starts until a later call of this method or of downloadWithNotification.
            fetchDownloadUrl(null);
        }else if (!isAppDownloaded()) {
            KLog.info("TVScreenHelper", "downloadHuyaTvIfNeed and start download Huya TV");
            downloadSilently(mAppDownloadInfo, false);
        }
    }
    /**
     * Records the target IP, then installs if the APK is already present, starts a visible
     * download if it is not, or fetches the URL first when none is known. Passing the IP to
     * fetchDownloadUrl makes its response call back into this method.
     */
    public void downloadWithNotification(String setletedIp) {
        KLog.info("TVScreenHelper", "downloadHuyaTvWithNotification setletedIp =" + setletedIp);
        setInstallIpAddress(setletedIp);
        if (mAppDownloadInfo != null) {
            if (isAppDownloaded()) {
                KLog.info("TVScreenHelper", "downloadHuyaTvWithNotification installTVApp");
                installTVApp(setletedIp);
            } else {
                KLog.info("TVScreenHelper", "downloadHuyaTvWithNotification and start download Huya TV");
                downloadSilently(mAppDownloadInfo, true);
                setState(TVState.DOWNLOADING);
                refreshTvTips();
            }
        } else {
            fetchDownloadUrl(setletedIp);
        }
    }
    public TVState getCurrentState() {
        return mCurrentState;
    }

    /**
     * Requests the launch config with the cached answer taken first; the response's TV download
     * URL becomes mAppDownloadInfo, and old cache files are cleaned before any download starts.
     */
    public void fetchDownloadUrl(final String setletedIp) {
        KLog.info("TVScreenHelper", "getDownloadUrl ");
        new GameLiveWupFunction.getMLaunchConfig() {
            @Override
            public void onResponse(MLuanchConfigRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info("TVScreenHelper", "getDownloadUrl response =%s", response.sTvDownUrl);
                mAppDownloadInfo = TvScreenHelper.this.getAppDownloadInfo(response.sTvDownUrl);
                deleteOrRenameFiles();
                // An empty IP marks a silent fetch, which stops after preparing the info; a
                // non-empty IP resumes the user's download.
                if (!FP.empty(setletedIp)) {
                    downloadWithNotification(setletedIp);
                }
            }

            @Override
            public void onError(DataException e) {
                KLog.error("TVScreenHelper", "getDownloadUrl error " + e.toString());
                // Errors are shown to the user only for fetches the user started; silent fetch
                // failures are only logged.
                if (!FP.empty(setletedIp)) {
                    mCurrentState = TVState.DOWNLOAD_FAIL;
                    refreshTvTips();
                    ToastUtil.showToast(BaseApp.gContext.getString(R.string.huyatv_csc_net_fail_detail));
                }
            }

            @Override
            public boolean shouldDeliverInBackground() {
                return true;
            }
        }.execute(CacheType.CacheFirst);
    }

    /**
     * Stores the caller's list as is; it must not be null, because later methods call size() on it
     * directly.
     */
    public void setPhysicalSupportInstallDevice(List<TVDevice> list) {
        mPhysicalSupportDeviece = list;
    }
    public String getInstallIpAddress() {
        return mInstallIpAddress;
    }
    @NonNull
    private AppDownloadInfo getAppDownloadInfo(String url) {
        String mDownLoadFileName = "虎牙直播TV";
        try {
            mDownLoadFileName = mDownLoadFileName + TvScreenHelper.this.parseQueryValue(new URL(url).getQuery());
        } catch (Exception e) {

        }
        AppDownloadInfo mAppDownloadInfo = new AppDownloadInfo(mDownLoadFileName, ".apk", url, DOWNLOAD_CACHE_PATH);
        return mAppDownloadInfo;
    }

    /**
     * Returns the text after the last "=", or the whole query when there is none, since
     * lastIndexOf gives -1 and the substring then starts at 0; a null query throws.
     */
    public final String parseQueryValue(String query) {
        return query.substring(query.lastIndexOf("=") + 1);
    }
    /**
     * Installs on the chosen TV while it is still listed; otherwise lets the user pick among
     * several devices, uses the only device, or shows "not found". The last branch is reached only
     * with an empty list.
     */
    public void installToSelectedDevice() {

        if (containsDeviceIp(mInstallIpAddress)) {
            installTVApp(mInstallIpAddress);
        } else if (mPhysicalSupportDeviece.size() > 1) {
            ArkUtils.send(new TVScreenEvent.ShowMultiDialog());
        } else if (mPhysicalSupportDeviece.size() == 1) {
            installTVApp(ListUtils.get(mPhysicalSupportDeviece, 0, new TVDevice(new Device())).getDevice().getIp());
        } else if (mPhysicalSupportDeviece.size() != 1) {
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.huyatv_device_not_found));
        }
    }
    /**
     * Ignores calls while a push, install or verification is running, so a second tap cannot start
     * a parallel install. The state becomes PUSHING before the file check, so a missing APK leaves
     * PUSHING in place until the download path changes it.
     */
    public void installTVApp(String selecedip) {
        if (mCurrentState == TVState.PUSHING || mCurrentState == TVState.INSTALLING || mCurrentState == TVState.VERIFY_SHOWING) {
            KLog.info("TVScreenHelper", "return installTVApp cause mCurrentState is : " + mCurrentState.toString());
            return;
        }
        KLog.info("TVScreenHelper", "installTVApp selecedip = %s ", selecedip);
        setInstallIpAddress(selecedip);
        mCurrentState = TVState.PUSHING;
        if (!isAppDownloaded()) {
            KLog.info("TVScreenHelper", "File  not exist ");
            downloadWithNotification(selecedip);
            refreshTvTips();
        } else {
            // A chosen IP that matches no known device ends in VERIFY_ERROR without any install
            // attempt.
            DeviceAppInstaller selectedDevice = TVScreenHelper.getInstance().findEquipmentByIp(selecedip);
            if (selectedDevice != null) {

                if (mAppDownloadInfo == null) {
                    KLog.error("TVScreenHelper", "mAppDownloadInfo is null");
                    return;
                }
                // A task still running for this URL means the file may be incomplete, so the state
                // goes back to DOWNLOADING and the push is not attempted.
                if (ServiceCenter2.getService(IDownloadComponent.class).isTaskRunning(mAppDownloadInfo.getUrl())) {
                    KLog.info("TVScreenHelper", "return the file downloading ");
                    mCurrentState = TVState.DOWNLOADING;
                    ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                    ArkUtils.send(new TVScreenEvent.UpdateChannelPageTvTips(selecedip));
                    return;
                }
                mCurrentState = TVState.PUSHING;
                ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                ArkUtils.send(new TVScreenEvent.UpdateChannelPageTvTips(selecedip));
                // This path must match the one deleteOrRenameFiles keeps: cache folder, then the
                // info's name, then ".apk".
                selectedDevice.installApplication(DOWNLOAD_CACHE_PATH + "/" + mAppDownloadInfo.getName() + ".apk", new InstallCallback() {
                    @Override
                    public void onInstallStart(DeviceAppInstaller installer, String name) {
                        KLog.info("TVScreenHelper", "show Verify ");
                        // A failure reported earlier wins over a late start callback, so no verify
                        // dialog appears after INSTALL_FAIL.
                        if (mCurrentState == TVState.INSTALL_FAIL) {
                            KLog.info("TVScreenHelper", "onShowVerify retrun cause INSTALL_FAIL ");
                            return;
                        }
                        mCurrentState = TVState.VERIFY_SHOWING;
                        ArkUtils.send(new TVScreenEvent.ShowVerifyDialog(installer));
                    }

                    @Override
                    public void onInstallSuccess(DeviceAppInstaller deviceAppInstaller) {
                        KLog.info("TVScreenHelper", "installApplication Success");
                        mCurrentState = TVState.INSTALL_SUCCESS;
                        ServiceCenter2.getService(IReportModule.class).event("Status/toupin/InstallationTV/Installation"
                                , "成功");
                        ServiceCenter2.getService(IReportModule.class).event("click/InstallationTV/Installation"
                                , "成功");
                        // Clears the last play info, refreshes the tips and shows the launch toast
                        // after a successful install.
                        showLaunchFailToast();
                        ServiceCenter2.getService(IReportModule.class).event("Status/TvScreen/InstallationTV/Installation", "成功");
                    }

                    @Override
                    public void onInstallFailure(DeviceAppInstaller deviceAppInstaller, OperateException error) {
                        KLog.info("TVScreenHelper", "installApplication Fail code=%s ", error.toString());
                        ServiceCenter2.getService(IReportModule.class).event("click/InstallationTV/Installation"
                                , "失败");
                        ServiceCenter2.getService(IReportModule.class).event("Status/toupin/InstallationTV/Installation"
                                , "失败");
                        // Codes -6 and -7 lie inside -8..-1 but are tested first, so they never
                        // reach the generic failure branch. Any code in no branch leaves
                        // mCurrentState at its previous value, for example INSTALLING.
                        int errorCode = error.mErrorCode;
                        if (errorCode == -6) {
                            ToastUtil.showToast(BaseApp.gContext.getString(R.string.launch_huyatv_toast_tip_fail));
                            // Code -6 is treated as an app that is installed: the TV flag is set
                            // true and the state becomes INSTALL_SUCCESS.
                            showLaunchFailToast();
                            DeviceValidator.setTvInstalled(true);
                            mCurrentState = TVState.INSTALL_SUCCESS;
                        } else if (errorCode == -7 || errorCode == 1012) {  //校验异常
                            mCurrentState = TVState.VERIFY_ERROR;
                            ToastUtil.showToast(BaseApp.gContext.getString(R.string.verify_error_tips));
                            ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                            DeviceValidator.setTvInstalled(false);
                        } else if (errorCode == 408) {
                            ToastUtil.showToast(BaseApp.gContext.getString(R.string.verify_reject_tips));
                            mCurrentState = TVState.VERIFY_ERROR;
                            ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                            // Only this code also refreshes the channel-page tips, passing null as
                            // the reference.
                            ArkUtils.send(new TVScreenEvent.UpdateChannelPageTvTips(null));
                            DeviceValidator.setTvInstalled(false);
                        } else if (errorCode == 400) {
                            ToastUtil.showToast(BaseApp.gContext.getString(R.string.verify_reject_tips));
                            mCurrentState = TVState.VERIFY_ERROR;
                            ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                            DeviceValidator.setTvInstalled(false);
                        } else if ((errorCode == -1024 || errorCode == 404 || errorCode == 500) || (errorCode >= -8 && errorCode <= -1)) {
                            showTvTipsDialog();
                            DeviceValidator.setTvInstalled(false);
                            mCurrentState = TVState.INSTALL_FAIL;
                            ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                        }
                        // The device list is refreshed after every failure, matched or not, before
                        // the failure report.
                        TVScreenHelper.getInstance().checkDevices();
                        ServiceCenter2.getService(IReportModule.class).event("Status/TvScreen/InstallationTV/Installation", "失败");
                    }

                    @Override
                    public void onProgress(long now, long total) {
                        if (ArkValue.debuggable()) {
                            // Debug-only percentage: for example 512 of 2048 bytes gives 512 * 100
                            // / 2048 = 25.
                            KLog.debug("TVScreenHelper", "[onProgress] " + (now * 100L) / MathUtils2.safeDivisor(total, 1L));
                        }

                        // Only the first progress callback still finds PUSHING, so the install
                        // toast appears once before the state moves to INSTALLING.
                        if (mCurrentState == TVState.PUSHING) {
                            ToastUtil.showToastWithFlag(BaseApp.gContext.getString(R.string.huyatv_install_tip), true);
                        }
                        mCurrentState = TVState.INSTALLING;
                    }
                });
            } else {
                KLog.info("TVScreenHelper", "error selectedDevice is null");
                mCurrentState = TVState.VERIFY_ERROR;
            }
        }
    }
    /**
     * Refreshes the devices first, then scans the list linearly; an empty or null IP never matches
     * and yields false.
     */
    public final boolean containsDeviceIp(String selectIp) {
        TVScreenHelper.getInstance().checkDevices();
        Iterator iterator = ListUtils.iterator(mPhysicalSupportDeviece);
        while (iterator.hasNext()) {
            TVDevice device = (TVDevice) iterator.next();
            if (!TextUtils.isEmpty(selectIp) && device.getDevice().getIp().equals(selectIp)) {
                return true;
            }
        }
        return false;
    }


    /**
     * True only when a network is available and Wi-Fi is the active link; mobile data alone gives
     * false.
     */
    public boolean isWifiNetworkReady() {
        if (!NetworkUtils.isNetworkAvailable()) {
            KLog.info("TVScreenHelper", "return FALSE cause isNetworkAvialable");
            return false;
        }
        if (NetworkUtils.isWifiActive()) {
            KLog.info("TVScreenHelper", "return  TRUE cause wifi active");
            return true;
        }
        return false;
    }
    /**
     * Despite its name, the download is visible whenever hasNotification is true. The listener
     * moves mCurrentState through DOWNLOADING, DOWNLOAD_PAUSE, DOWNLOAD_FAIL or DOWNLOAD_SUCCESS.
     */
    public final void downloadSilently(AppDownloadInfo appDownloadInfo, boolean hasNotification) {
        KLog.info("TVScreenHelper", "reallyDownloadSilent hasNotification =%b", hasNotification);
        DownloadListener3 mDownloadListener = new DownloadListener3() {
            @Override
            public void onComplete() {

                KLog.info("TVScreenHelper", "downloadHuyaTVApp, onCompleted  mInstallIpAddress=" + TvScreenHelper.this.getInstallIpAddress());
                mCurrentState = TVState.DOWNLOAD_SUCCESS;
                // A silent download with no chosen TV just finishes; the install starts only when
                // an IP was picked earlier.
                if (!TextUtils.isEmpty(TvScreenHelper.this.getInstallIpAddress())) {
                    installTVApp(getInstallIpAddress());
                } else {
                    KLog.info("TVScreenHelper", "mInstallIpAddress is empty or null == mActivity");
                }
                ArkUtils.send(new TVScreenEvent.UpdateChannelPageTvTips(TvScreenHelper.this.getInstallIpAddress()));
                ArkUtils.send(new TVScreenEvent.TVState(TVState.DOWNLOAD_SUCCESS));
                ArkUtils.send(new TVScreenEvent.UpdateMyTabDot());
                ServiceCenter2.getService(IReportModule.class).
                        event("Status/InstallationTV/Download", "成功");
            }

            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnected(long total, boolean isSupportBreakpoints) {
            }

            @Override
            public void onCancel() {
                KLog.info("TVScreenHelper", "downloadApp, onDownloadCanceled, mDownloadStatus = %d");

            }

            @Override
            public void onPause() {
                KLog.info("TVScreenHelper", "downloadApp huyaTV apponDownloadPaused");
                // The pause state lets handleClickMyTab resume the download later; the network
                // toast appears only for visible downloads without Wi-Fi.
                mCurrentState = TVState.DOWNLOAD_PAUSE;
                refreshTvTips();
                showNetworkErrorToast();
            }

            @Override
            public void onFailed(String exception) {
                KLog.info("TVScreenHelper", "downloadApp, onFailed, mDownloadStatus = %s", exception.toString());
                // Unlike a pause, a failure always shows a toast, whether or not the download is
                // visible.
                mCurrentState = TVState.DOWNLOAD_FAIL;
                ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                ArkUtils.send(new TVScreenEvent.UpdateChannelPageTvTips(TVScreenHelper.getInstance().getPlayRef()));
                ToastUtil.showToast(BaseApp.gContext.getString(R.string.huyatv_csc_net_fail_detail));
                ServiceCenter2.getService(IReportModule.class).
                        event("Status/InstallationTV/Download", "失败");
            }

            @Override
            public void onProgress(long downloadSize, long totalSize, float progress) {
                if (ArkValue.debuggable()) {
                    KLog.debug("TVScreenHelper", "downloading progress :" + progress);
                }
                mCurrentState = TVState.DOWNLOADING;
            }

            @Override
            public void onStart() {
                KLog.info("TVScreenHelper", "download start");
                mCurrentState = TVState.DOWNLOADING;
                refreshTvTips();
            }
        };
        // mNeedNotification is shared by every listener, so this call also changes what earlier
        // listeners' onPause checks see.
        mNeedNotification = hasNotification;
        appDownloadInfo.setNeedNotification(mNeedNotification);
        // Auto-install is turned off because the APK is pushed to a TV through installTVApp, not
        // installed on this device.
        appDownloadInfo.setNeedAutoInstall(false);
        ServiceCenter2.getService(IDownloadComponent.class).start(
                BaseApp.gContext, appDownloadInfo, true, mDownloadListener);
    }
}
