/*
 * Declares the listener for one download's lifecycle, from start and connection through progress
 * to the ending events of success, failure, pause, cancel or an already existing file. Each method
 * receives the task's NewDownloadInfo, and NewDownloadResultReceiver implements it for both
 * sending and receiving.
 */
package com.dallevex.downloadmanager.callback;

import com.dallevex.downloadmanager.NewDownloadInfo;

public interface NewDownloadCallback {
    /**
     * 任务开始，continueDownload表示是否接着前面的下载
     */
    void onStart(NewDownloadInfo info,boolean continueDownload);

    /**
     * 任务开始连接到服务器
     */
    void onConnecting(NewDownloadInfo info);

    /**
     * 文件已经存在
     */
    void onFileAlreadyExist(NewDownloadInfo info, String dirName, String fileName);

    /**
     * 任务已连接到服务器
     */
    void onConnected(NewDownloadInfo info, long total, boolean isRangeSupport);

    /**
     * 任务进度回调
     */
    void onProgress(NewDownloadInfo info, long current, long total);

    /**
     * 任务下载成功的回调
     */
    void onSuccess(NewDownloadInfo info, String dirName, String fileName, long totalBytes);

    /**
     * 任务下载失败的回调
     */
    void onFailed(NewDownloadInfo info, String errorInfo);

    /**
     * 任务下载暂停的回调
     */
    void onPause(NewDownloadInfo info);

    /**
     * 任务下载被取消的回调
     */
    void onCancel(NewDownloadInfo info);
}
