package com.duowan.monitor.core;

/**
 * Counts of the monitor SDK's own reporting: requests, successes and failures of the live path and
 * of the disk cache, and the average request time.
 */
public interface MonitorReportListener {

    void onAddDiskReportFail(int diskFailCount);

    void onAddDiskReportSuccess(int diskSuccessCount);

    void onAddDiskStartCount(int diskStartCount);

    void onAddDiskTotal(int diskTotalCount);

    void onAddOneRequest(int requestCount);

    void onAddTotalReportFail(int failCount);

    void onAddTotalReportSuccess(int successCount);

    void onAddTotalRequest();

    void onRequestAvgTime(long averageTime, int requestCount);
}
