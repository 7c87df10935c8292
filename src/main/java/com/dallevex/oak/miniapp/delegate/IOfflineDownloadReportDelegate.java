/*
 * Reports offline download results and errors with host, extUuid, version, result code, message,
 * cost time and bytes; errors also carry entry ID and origin.
 */
package com.dallevex.oak.miniapp.delegate;

/**
 * 离线下载上报
 */
public interface IOfflineDownloadReportDelegate {

    void reportDownloadResult(String hostId, String extUuid, String version, int resultCode, String resultMessage, long costTime, long downloadBytes);

    void reportDownloadError(String hostId, String extUuid, String version, int resultCode, String resultMessage, long costTime, long downloadBytes, String appEntryId, String from);

    String getSessionId();
}
