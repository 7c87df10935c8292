/*
 * Receives install events from an installer: start with the file name, success, failure with its
 * exception, and progress as current and total byte counts.
 */
package com.dallevex.cast.control.install.callback;

import com.dallevex.cast.control.install.operate.OperateException;

import app.core.DeviceAppInstaller;

public interface InstallCallback {
    void onInstallStart(DeviceAppInstaller deviceAppInstaller, String filename);

    void onInstallSuccess(DeviceAppInstaller deviceAppInstaller);

    void onInstallFailure(DeviceAppInstaller deviceAppInstaller, OperateException e);

    void onProgress(long current, long total);
}
