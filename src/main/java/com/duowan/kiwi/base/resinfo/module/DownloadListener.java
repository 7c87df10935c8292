/*
 * Receives the DownLoader callbacks for one queued resource and hands the outcome to the
 * downloader's handler thread. A failure posts a FailedRunnable and a success posts an
 * UnzipRunnable. Both carry this listener's downloader, task, item and start time, so the runnable
 * can report the result and start the next queued download.
 */
package com.duowan.kiwi.base.resinfo.module;

import com.duowan.ark.util.http.downloader.DownLoader;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

import java.io.File;

public class DownloadListener implements DownLoader.DownLoaderListener {
    public final ResDownloader downloader;
    public final ResDownloaderTask task;
    public final ResDownloadItem item;
    public final long startTime;

    public DownloadListener(ResDownloader downloader, ResDownloaderTask task, ResDownloadItem item, long startTime) {
        this.downloader = downloader;
        this.task = task;
        this.item = item;
        this.startTime = startTime;
    }

    /**
     * Progress is ignored; only the final outcome is forwarded.
     */
    @Override
    public void onProgress(int read, int total) {
    }

    @Override
    public void onFailed(int statusCode, final File file) {
        downloader.mHandler.post(new FailedRunnable(DownloadListener.this, file, statusCode));
    }

    @Override
    public void onSuccess(final File downloadFile) {
        downloader.mHandler.post(new UnzipRunnable(DownloadListener.this, downloadFile));
    }
}
