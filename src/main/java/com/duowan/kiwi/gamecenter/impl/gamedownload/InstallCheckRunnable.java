/*
 * Scans the installed user apps, stores the list on the module, and starts the update-bubble
 * request. While the module's mIsInstallCompleteChecking flag is set, a new run returns at once.
 * The list is saved as a hash and uploaded when isInstallAppChanged returns false. Any waiting
 * one-shot callback receives the list, and then this runnable is wrapped in UpgradeBubbleCallback
 * so the later response can reach the module.
 */
package com.duowan.kiwi.gamecenter.impl.gamedownload;

import android.annotation.SuppressLint;

import java.util.ArrayList;

class InstallCheckRunnable implements Runnable{
    final GameDownloadModule module;

    InstallCheckRunnable(GameDownloadModule module) {
        this.module = module;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void run() {
        if (module.mIsInstallCompleteChecking) {
            return;
        }
        module.mIsInstallCompleteChecking = true;
        ArrayList installedAppInfoList = module.getUserApps();
        module.checkInstallComplete(installedAppInfoList);
        module.mIsInstallCompleteChecking = false;
        module.mInstalledAppInfoList = installedAppInfoList;

        //保存安装列表哈希并上报服务端
        if (!module.isInstallAppChanged(installedAppInfoList)) {
            module.saveAppsHashCodeToConfig(installedAppInfoList.hashCode());
            module.uploadInstallAppsToServer(installedAppInfoList);
        }

        if (module.mGetInstalledAppInfoListCallBack != null) {
            module.mGetInstalledAppInfoListCallBack.onCallback(module.mInstalledAppInfoList);
            // Clearing the field after the call means each waiting callback gets the list once.
            module.mGetInstalledAppInfoListCallBack = null;
        }

        //获取游戏更新泡泡信息
        module.getUpgradeBubbleInfo(installedAppInfoList, new UpgradeBubbleCallback(this));
    }
}
