package com.duowan.live.upgrade.multithreaddownload.architecture;

import com.duowan.live.upgrade.multithreaddownload.DownloadException;

/**
 * A Runnable that opens the connection and finds the file size and range support before
 * downloading begins.
 */
public interface ConnectTask extends Runnable {

    /**
     * Pause download
     */
    void pause();

    /**
     * Cancel download
     */
    void cancel();

    /**
     * finished is reported along with total, so a resumed download can carry on from saved
     * progress.
     */
    interface OnConnectListener {

        /**
         * Connecting
         */
        void onConnecting();

        /**
         * Connected
         *
         * @param total     The total size of the downloaded file
         * @param finished  downloaded size
         * @param supportRange Whether to support relocation download
         */
        void onConnected(long total, long finished, boolean supportRange);

        /**
         * Connection paused
         */
        void onConnectPaused();

        /**
         * Connection canceled
         */
        void onConnectCanceled();

        /**
         * connection error
         *
         * @param e {@link DownloadException}
         */
        void onConnectFailed(DownloadException e);

    }
}
