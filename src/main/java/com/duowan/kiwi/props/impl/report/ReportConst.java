/*
 * Holds three report label strings, each read from app resources when the interface is first
 * initialized, so BaseApp.gContext must already be set.
 */
package com.duowan.kiwi.props.impl.report;

import com.duowan.ark.app.BaseApp;

public interface ReportConst {
    String reportLabelOne = BaseApp.gContext.getString(R.string.biz_prop_report_label_one);
    String reportLabelTwo = BaseApp.gContext.getString(R.string.biz_prop_report_label_two);
    String reportLabelThree = BaseApp.gContext.getString(R.string.biz_prop_report_label_three);
}
