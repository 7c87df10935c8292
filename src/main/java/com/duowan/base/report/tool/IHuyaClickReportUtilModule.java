/*
 * Reports a labelled card click from a LineItemReportInfo or from the same kinds of values passed
 * loose.
 */
package com.duowan.base.report.tool;

public interface IHuyaClickReportUtilModule {

    void reportClickCardWithLabel(LineItemReportInfo info, String label);
    void reportClickCardWithLabel(String entry, String routes, String regionName, int reportPos, int game_id, String cRef, int coverType, long retrievedActivityId, String pageId);
}
