/*
 * Turns a total byte count and a thread cap into the thread count to use for one download.
 */
package com.dallevex.downloadmanager.config;

/**
 * 动态调整下载线程数
 */
public interface DownloadThreadCountAdapter {
    int getDownloadThreadCount(long totalBytes, int maxThreadCount);
}
