package com.dallevex.live.audiencesdk.common.report;

/**
 * Supplies the ids and keys the SDK attaches to reports.
 */
public interface ILiveSdkReportInfoProvider {

    /**
     * 获取 ReportId
     */
    String getReportId();

    /**
     * 获取 ReportKey
     */
    String getReportKey();

    /**
     * 获取 AppKey
     */
    String getAppKey();

    /**
     * 获取 Channel Name
     */
    String getChannelName();

}
