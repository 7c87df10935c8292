/*
 * Receives every stage of a download: connection results with range support, progress counts,
 * completion, pause or resume, and errors.
 */
package com.duowan.live.upgrade.multithreaddownload.architecture;

import com.duowan.live.upgrade.multithreaddownload.DownloadException;

public interface DownloadResponse {

    void onStarted();

    void onConnecting();

    void onConnected(long total, long finished, boolean isRangeSupport);

    void onProgress(long finished, long total, int progress);

    void onError(DownloadException e);

    void onCompleted();

    void onDownloadCanceled();

    void onDownloadPaused();

    void onDownloadResumed();

    void onDownloadDone();

    void onFailed(DownloadException e);
}
