package com.duowan.live.upgrade.multithreaddownload;

/**
 * Callbacks reported to callers for one download, from connecting through progress to its end
 * state.
 */
public interface CallBack {

    /**
     * Connecting
     */
    void onConnecting();

    /**
     * Connected
     *
     * @param total     The total size of the downloaded file
     * @param isRangeSupport Whether to support relocation download
     */
    void onConnected(long total, boolean isRangeSupport);

    /**
     * downloading progress
     *
     * @param finished downloaded size
     * @param total    file total size
     * @param progress file downloaded progress
     */
    void onProgress(long finished, long total, int progress);

    /**
     * download error
     *
     * @param e {@link DownloadException}
     */
    void onError(DownloadException e);


    /**
     * Start downloading
     */
    void onStarted();

    /**
     * Download completed
     */
    void onCompleted();

    /**
     * Download paused
     */
    void onDownloadPaused();

    /**
     * Download canceled
     */
    void onDownloadCanceled();
}
