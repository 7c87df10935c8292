package com.duowan.live.upgrade.multithreaddownload.architecture;

import com.duowan.live.upgrade.multithreaddownload.DownloadException;

/**
 * A Runnable that moves bytes once the connection is made; isStarted and isComplete let callers
 * check its state without callbacks.
 */
public interface DownloadTask extends Runnable {

    /**
     * Pause download
     */
    void pause();

    /**
     * Cancel download
     */
    void cancel();

    /**
     * @return if download start
     */
    boolean isStarted();

    /**
     * @return Whether the download is completed
     */
    boolean isComplete();

    /**
     * Unlike CallBack.onProgress, this has no percent value; the caller works it out from finished
     * and total.
     */
    interface OnDownloadListener {
        /**
         * download progress
         *
         * @param finished downloaded size
         * @param total    file total size
         */
        void onProgress(long finished, long total);

        /**
         * Download completed
         */
        void onCompleted();

        /**
         * download error
         *
         * @param e {@link DownloadException}
         */
        void onError(DownloadException e);

        /**
         * Download paused
         */
        void onDownloadPaused();

        /**
         * Download canceled
         */
        void onDownloadCanceled();
    }
}
