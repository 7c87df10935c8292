/*
 * Start, pause, cancel and running-state control for one download.
 */
package com.duowan.live.upgrade.multithreaddownload.architecture;

public interface Downloader {

    void start();

    void pause();

    void cancel();

    boolean isRunning();

    /**
     * Receives a destroyed downloader together with its string key.
     */
    interface OnDownloaderDestroyedListener {
        void onDestroyed(String key, Downloader downloader);
    }
}
