/*
 * Chooses a download thread count from the file's total byte size in five tiers (1 to 5), then
 * caps it at the caller's maximum.
 */
package com.dallevex.downloadmanager.config;

/**
 * 动态调整下载线程数，可以实现DownloadThreadCountAdapter接口定制算法
 */
public class DefaultDownloadThreadCountAdapter implements DownloadThreadCountAdapter {

    /**
     * These are exclusive upper bounds in bytes (1, 5, 50 and 100 MiB), so a size exactly on a
     * bound moves to the next tier.
     */
    public static final long ONE_CONNECTION_UPPER_LIMIT = 1024 * 1024;
    public static final long TWO_CONNECTION_UPPER_LIMIT = 5 * 1024 * 1024;
    public static final long THREE_CONNECTION_UPPER_LIMIT = 50 * 1024 * 1024;
    public static final long FOUR_CONNECTION_UPPER_LIMIT = 100 * 1024 * 1024;

    /**
     * 按文件大小分档决定下载线程数（1~5），且不超过 maxThreadCount
     */
    @Override
    public  int getDownloadThreadCount(long totalBytes,int maxThreadCount) {
        int count;
        if (totalBytes < ONE_CONNECTION_UPPER_LIMIT) {
            count = 1;
        } else if (totalBytes < TWO_CONNECTION_UPPER_LIMIT) {
            count = 2;
        } else if (totalBytes < THREE_CONNECTION_UPPER_LIMIT) {
            count = 3;
        } else if (totalBytes < FOUR_CONNECTION_UPPER_LIMIT) {
            count = 4;
        } else {
            count = 5;
        }
        // For example, 10 MiB falls below 50 MiB, giving 3, and with maxThreadCount 2 the result
        // is 2; a zero or negative cap is returned unchanged.
        return Math.min(count,maxThreadCount);
    }
}
