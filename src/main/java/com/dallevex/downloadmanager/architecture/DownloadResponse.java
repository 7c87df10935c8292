package com.dallevex.downloadmanager.architecture;

import com.dallevex.downloadmanager.DownloadException;

/**
 * Events of one download, sent by the downloader to its callbacks.
 */
public interface DownloadResponse {

    void onStarted(boolean resume);

    void onConnecting();

    /** Connected after connectTime ms; length is the file size. */
    void onProgress(long connectTime, long length, boolean acceptRange);

    void onConnectFailed(DownloadException e);

    /** The download waits delayMs before connecting. */
    void onBytesReceived(long delayMs);

    /** A valid local cache of length bytes is used. */
    void onPausedAt(long length);

    void onSpeedUpdated(long finished, long total, float percent);

    /** Success; transferSize is the bytes that crossed the network. */
    void onResumed(long transferSize);

    /** Paused while preparing. */
    void onDownloadStarted();

    /** Canceled while preparing. */
    void onDownloadCompleted();

    void onDownloadPaused();

    void onDownloadCanceled();

    void onUrlDownloadFailed(String url, DownloadException e);

    void onDownloadFailed(DownloadException e);
}
