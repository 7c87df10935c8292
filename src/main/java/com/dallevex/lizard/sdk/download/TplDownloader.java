/*
 * Forwards template downloads and priority upgrades to the downloader registered with LizardSdk,
 * reached through one lazily created shared instance. When no downloader is registered, each call
 * returns without doing anything, so the listener is never notified.
 */
package com.dallevex.lizard.sdk.download;

import com.dallevex.lizard.sdk.LizardSdk;

import java.io.File;

public class TplDownloader {
    public static volatile TplDownloader sInstance;

    /**
     * Double-checked locking on the volatile field creates at most one instance, even when several
     * threads make the first call.
     */
    public static TplDownloader instance() {
        if (sInstance == null) {
            synchronized (TplDownloader.class) {
                if (sInstance == null) {
                    sInstance = new TplDownloader();
                }
            }
        }
        return sInstance;
    }

    /**
     * 下载
     *
     * @param url
     * @param file
     * @param listener
     * @param usingLargeFileDownloader
     */
    public void download(String url, File file, IDownloadListener listener, boolean usingLargeFileDownloader) {
        // Uses priority 0 and a retry count of 0.
        download(url, file, listener, 0, 0, usingLargeFileDownloader);
    }

    /**
     * 提供URL提升Task的优先级
     *
     * @param url      下载URL
     * @param saveFile 文件
     */
    public void upgradeTaskPriority(String url, File saveFile) {
        // The downloader is looked up on every call, so one registered after this instance was
        // created is still used.
        ILZDownloader downloader = LizardSdk.getDownloader();
        if (downloader != null) {
            downloader.upgradeTaskPriority(url, saveFile);
        }
    }

    /**
     * 下载
     *
     * @param url
     * @param file
     * @param listener
     * @param priority
     * @param retryCount
     * @param usingLargeFileDownloader
     */
    public void download(String url, File file, IDownloadListener listener, int priority, int retryCount, boolean usingLargeFileDownloader) {
        ILZDownloader downloader = LizardSdk.getDownloader();
        if (downloader != null) {
            downloader.download(url, file, listener, priority, retryCount, usingLargeFileDownloader);
        }
    }
}
