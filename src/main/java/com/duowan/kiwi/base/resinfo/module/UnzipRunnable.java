/*
 * Runs on the downloader's handler thread after a successful download. It unpacks the file through
 * the task and reports success with the unzip outcome and file length (-1 for a null file), then
 * starts the next queued download.
 */
package com.duowan.kiwi.base.resinfo.module;

import com.duowan.ark.util.KLog;

import java.io.File;

public class UnzipRunnable implements Runnable {
    public final DownloadListener listener;
    public final File file;

    public UnzipRunnable(DownloadListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void run() {
        boolean unzipResult = listener.task.unZipDownloaderFile(file);
        KLog.info(ResDownloader.TAG, "downloadRes succeed for %s, unzipped = %b", listener.item, unzipResult);
        listener.downloader.dispatchDownloaderResult(true, unzipResult, 0, listener.task, listener.item, listener.startTime, null == file ? -1 : file.length());
        listener.downloader.download();
    }
}
