/*
 * Declares a pre-download check that returns whether an interception dialog is shown, with a flag
 * for a wifi prompt, plus start and manual-pause notifications.
 */
package com.duowan.kiwi.download;

import com.duowan.kiwi.AppDownloadInfo;

public interface IGameCenterDownload {

    /**
     * @param wifiTip     是否需要wifi提示
     * @return 是否弹框提示提示
     */
    boolean checkIfNeedShowingInterceptionDialog(int vUid, String presenterId, String url, long fileSize, int type, boolean wifiTip);

    void downloadStart(AppDownloadInfo appDownloadInfo);

    void downloadPausedManually(AppDownloadInfo appDownloadInfo);
}
