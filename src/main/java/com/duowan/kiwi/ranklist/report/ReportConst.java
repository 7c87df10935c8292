/*
 * Holds two report label strings, read from app resources when this interface initializes.
 */
package com.duowan.kiwi.ranklist.report;

import com.duowan.ark.app.BaseApp;

public interface ReportConst {
    String rankReportPrefix = BaseApp.gContext.getString(R.string.rank_list_index_report);
    String secondaryReportLabel = BaseApp.gContext.getString(R.string.secondary_report_label);
}
