package com.duowan.kiwi.liveinfo.report;

/**
 * Report Constant
 */
public interface ReportConst {
}
