package com.duowan.kiwi.base.resinfo.module;

import com.duowan.ark.util.KLog;

import java.io.File;

import ryxq.ResFileUtils;

public class FailedRunnable implements Runnable {
    public final DownloadListener listener;
    public final File file;
    public final int statusCode;

    public FailedRunnable(DownloadListener listener, File file, int statusCode) {
        this.listener = listener;
        this.file = file;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        // The partial file's length is read before it is deleted, so the reported size is the
        // downloaded byte count.
        long fileLength = null == file ? -1 : file.length();
        ResFileUtils.deleteFile(file);
        listener.downloader.dispatchDownloaderResult(false, false, statusCode, listener.task, listener.item, listener.startTime, fileLength);
        KLog.info(ResDownloader.TAG, "downloadRes failed for %s, status code = %d", listener.item, statusCode);
        // Moves on to the next queued task even after a failure, so one failure does not stall the
        // queue.
        listener.downloader.download();
    }
}
