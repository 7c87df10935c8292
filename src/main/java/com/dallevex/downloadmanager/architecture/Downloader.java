package com.dallevex.downloadmanager.architecture;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.core.PriorityTask;

import java.util.List;

/**
 * One download: its prepare task and the tasks that fetch the file's ranges.
 */
public interface Downloader {

    void start(boolean isResumed);

    void pause();

    void cancel();

    boolean isRunning();

    NewDownloadInfo getInfo();

    List<PriorityTask> getTaskList();

    /**
     * Fires when a downloader ends so its owner can remove it under key.
     */
    interface OnDownloaderDestroyedListener {
        void onDestroyed(String key, Downloader downloader);
    }
}
