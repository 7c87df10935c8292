/*
 * Callbacks reporting a download's lifecycle; AppInfo holds one in downloadStateListener, and
 * launch module methods accept one directly.
 */
package com.duowan.kiwi;

public interface IAppDownloadStateListener {
    /**
     * 下载开始的时候调用
     */
    void onDownloadStarted();
    /**
     * 下载结束的时候调用
     */
    void onDownloadResult(boolean isSuccess);
    /**
     * 下载完成的时候调用，这个时候没有安装
     */
    void onDownloadCompleted();
    /**
     * 下载停止的时候调用
     */
    void onDownloadCanceled();
    /**
     * 下载暂停的时候调用
     */
    void onDownloadPaused();
}
