/*
 * Declares a downloader with plain and zip downloads that report through a DownloadCallback and
 * return an IDownloadTask handle. Tasks can be looked up by tag or stopped by handle. Traffic
 * counting is grouped by a tag string across the start, period and end calls.
 */
package com.dallevex.live.common.api.download;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadApi {
    /**
     * Priority levels rise in steps of 100, so PRIORITY_SILENT_LOW (100) is the smallest value and
     * PRIORITY_USER_ACTION (400) the largest.
     */
    int PRIORITY_SILENT_LOW = 100;
    int PRIORITY_SILENT_NORMAL = 200;
    int PRIORITY_SILENT_HIGH = 300;
    int PRIORITY_USER_ACTION = 400;

    /**
     * 下载一个文件
     *
     * @param saveDir 文件存储路径
     * @param tag     下载任务持有者，标识不同下载主体
     */
    IDownloadTask download(String downloadUrl,
                           String saveDir, String fileName,
                           int priority, String tag,
                           DownloadCallback callback);

    /**
     * Same as the full download method but without a priority argument.
     */
    IDownloadTask download(String downloadUrl,
                           String saveDir, String fileName,
                           String tag,
                           DownloadCallback callback);

    /**
     * Zip variant that takes an unzipperPriority in addition to the download priority, so the
     * unpacking step gets its own level.
     */
    IDownloadTask downloadZip(String downloadUrl,
                           String saveDir, String fileName,
                           int priority, int unzipperPriority, String tag,
                           DownloadCallback callback);

    /**
     * Zip overloads below drop the unzipper priority, and then the download priority too.
     */
    IDownloadTask downloadZip(String downloadUrl,
                           String saveDir, String fileName,
                           int priority, String tag,
                           DownloadCallback callback);

    IDownloadTask downloadZip(String downloadUrl,
                           String saveDir, String fileName,
                           String tag,
                           DownloadCallback callback);

    /**
     * 停止下载任务
     */
    void stopDownload(IDownloadTask task);

    /**
     * Callers must handle a null result, which the Nullable mark permits.
     */
    @Nullable
    IDownloadTask getDownloadTask(String tag);

    /**
     * 流量统计
     * @param tag 流量统计任务tag，按tag统计流量
     */
    void startTrafficStatistics( @NotNull String tag);

    /**
     * 流量统计播报
     * @param tag 流量统计任务tag，按tag统计流量
     * @param statisticsPeriodTotal 流量统计周期总数
     */
    void trafficStatisticsPeriod( @NotNull String tag, long statisticsPeriodTotal);

    /**
     * 结束流量统计
     * @param tag 流量统计任务tag，按tag统计流量
     */
    void endTrafficStatistics( @NotNull String tag);

}
