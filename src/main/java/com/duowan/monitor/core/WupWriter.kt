package com.duowan.monitor.core

/**
 * A reporter registered with MonitorSDK.addListener that sends report results to the server;
 * MonitorReportResultHelper.reportCache hands it the results saved by the last run.
 */
interface WupWriter : OnStatusChangeListener, IReportResult
