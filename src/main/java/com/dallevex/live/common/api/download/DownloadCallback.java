package com.dallevex.live.common.api.download;

/**
 * Download results: every call echoes the url, directory and file name, so one callback can serve
 * several tasks.
 */
public interface DownloadCallback {
    /**
     * 下载成功
     * @param downloadUrl 下载地址
     * @param downloadDir 下载路径
     * @param fileName 下载成功后的文件名
     */
    void onSuccess(String downloadUrl, String downloadDir, String fileName);

    /**
     * 下载失败
     * @param downloadUrl 下载地址
     * @param downloadDir 下载路径
     * @param fileName 下载文件名
     */
    void onFailed(String downloadUrl, String downloadDir, String fileName, Throwable t);

    /**
     * 下载进度
     * @param downloadUrl 下载地址
     * @param downloadDir 下载路径
     * @param fileName 下载文件名
     * @param progress 进度
     * @param speed 下载速度
     * @param totalSize 文件总大小
     */
    void onProgress(String downloadUrl, String downloadDir, String fileName, int progress, long speed, long totalSize);

}
