package com.duowan.monitor.core

/**
 * The report listener type that MonitorReportResultHelper.reportCache hands the saved results to.
 */
interface WupWriter : OnStatusChangeListener, IReportResult
