package com.duowan.base.report.tool;

import com.duowan.ark.util.prereport.IPreReportHelper;
import com.duowan.base.report.livestatistic.IHuyaStatisAgent;

/**
 * Gives access to the report helpers through one service.
 */
public interface IReportToolModule {
    IDisplayTimeHelper getDisplayTimeHelper();
    IHuyaStatisAgent getHuyaStatisAgent();
    IHuyaRefTracer getHuyaRefTracer();
    IHuyaReportHelper getHuyaReportHelper();
    IPreReportHelper getPreReportHelper();

    /**
     * Reports a custom event whose properties come as one JSON object text.
     */
    void hiddoReport(String eventName, String jsonParams);
}
