package com.dallevex.hybrid.react.download;

import com.dallevex.hybrid.react.utils.DownloadListener;

import java.io.File;

public interface IHYRNDownloader {
    /**
     * 下载接口
     *
     * @param url            资源的 URL
     * @param outputFile     资源保存到的文件
     * @param listener       资源下载回调，回调出现的线程不保证
     * @param timeout        读取超时时间，单位为毫秒
     * @param connectTimeout 连接超时时间，单位为毫秒
     */
    void download(final String url, final File outputFile, final boolean loadImmediate, final DownloadListener listener, final int timeout,final int connectTimeout);

    /**
     * 提升下载任务的优先级
     */
    void upgradeTaskPriority(final String url, final File outputFile);
}
