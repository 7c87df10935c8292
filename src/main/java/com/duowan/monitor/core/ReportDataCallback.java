package com.duowan.monitor.core;

/**
 * Told after each report: the bytes sent, the number of details in it, and how many are kept
 * in the disk cache.
 */
public interface ReportDataCallback {
    void onReportDataProvider(int sent, int buffered, int saved);
}
