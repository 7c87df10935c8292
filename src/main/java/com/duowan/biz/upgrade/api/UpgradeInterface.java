package com.duowan.biz.upgrade.api;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;

/**
 * @Description: 升级相关事件
 */
public interface UpgradeInterface {

    /**
     * Sent when the app comes back to the foreground; the upgrade module checks once per launch.
     */
    class OnAppResumeEvent {
    }

    /**
     * Asks for the update info; an explicit check reports its result to the user.
     */
    class CheckUpgradeEvent {
        public boolean mExplicit;

        public CheckUpgradeEvent(boolean explicit) {
            mExplicit = explicit;
        }
    }

    /**
     * The result of a check: whether it succeeded, whether there is a newer version, whether its
     * package is already downloaded and whether it may be downloaded silently.
     */
    class CheckUpgradeCallback {
        public boolean mHasUpgrade;
        public boolean mCheckSucceed;
        public boolean mDownloadDone;
        public boolean mAllowSilent;

        public CheckUpgradeCallback(boolean hasUpgrade, boolean checkSucceed, boolean downloadDone, boolean allowSilent) {
            mHasUpgrade = hasUpgrade;
            mCheckSucceed = checkSucceed;
            mDownloadDone = downloadDone;
            mAllowSilent = allowSilent;
        }
    }

    /**
     * Asks to download the package the update info names, with or without a notification, and
     * whether to install it when done.
     */
    class DownloadUpgradeEvent {
        public GetMobileUpdateInfoRsp mRsp;
        public boolean mShowNotification;
        public boolean mAutoInstall;

        public DownloadUpgradeEvent(GetMobileUpdateInfoRsp rsp, boolean showNotification, boolean autoInstall) {
            mRsp = rsp;
            mShowNotification = showNotification;
            mAutoInstall = autoInstall;
        }
    }
}
