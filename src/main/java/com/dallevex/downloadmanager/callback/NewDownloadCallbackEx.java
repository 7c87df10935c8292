package com.dallevex.downloadmanager.callback;

import com.dallevex.downloadmanager.NewDownloadInfo;

/**
 *    新下载进度回调
 */
public interface NewDownloadCallbackEx extends NewDownloadCallback {

    /**
     *  下载被延迟
     *  @param delayTimeMs 延迟毫秒数
     */
    void onDownloadDelay(NewDownloadInfo info, long delayTimeMs);

    /**
     * url 出错
     */
    void onUrlFailed(NewDownloadInfo info, String url, String reason);

    /**
     * 开始下载使用缓存
     * @param totalSize  下载文件大小
     */
    void onDownloadUseFileCache(NewDownloadInfo info, long totalSize);

}
