/*
 * Entry points for launching an app described by an AppInfo, or for downloading and installing it,
 * either at once or after a separate user confirmation step.
 */
package com.duowan.kiwi;

import android.app.Activity;
import android.content.Context;

public interface ILaunchAppModule {
    /**
     * 启动APP，没有安装会去下载并安装
     */
    void startAppOrAskInstall(Context context, AppInfo appInfo);

    /**
     * 直接下载应用并安装
     */
    void appDownloadAndInstall(Activity context, AppDownloadInfo appDownloadInfo, IAppDownloadStateListener appDownloadStateListener);

    /**
     * 执行此方法后需要手动调用 {@link #appDownloadAndInstall(Activity, AppDownloadInfo, IAppDownloadStateListener)}
     * 向用户确认是否下载并安装应用
     */
    void readyDownloadAndInstall(Activity context, AppInfo appInfo);
}
