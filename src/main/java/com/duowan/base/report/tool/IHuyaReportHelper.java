/*
 * Card and ref report calls keyed by an rct section name, a content section name and a cmd. They
 * cover user rec items, live cards, positioned cards and clicks built from LineItemReportInfo.
 */
package com.duowan.base.report.tool;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.util.ref.data.RefInfo;

public interface IHuyaReportHelper {
    void reportCardClick(String rctSectionName, String contentSectionName,
                         String cmd, int game_id, int retrievedActivityId,
                         UserRecItem item);

    /**
     * dxhRctSection = report{section1.2.cmd}
     *
     * @param rctSectionName   card {section1}
     * @param contentSectionName  one of the customContentCard{section2} or five of the live{section3}
     * @param cmd              动态化
     * @param gameLiveInfo     liveInfo ...
     */
    void reportLiveCard(String rctSectionName,
                        String contentSectionName,
                        String cmd,
                        int[] viewGroupType,
                        GameLiveInfo gameLiveInfo);


    /**
     * Unlike reportCardClick, game_id and retrievedActivityId are longs here, and a position,
     * label and cRef travel with them.
     */
    void reportCard(String rctSectionName, String contentSectionName,
                    String cmd, int pos, String label, long game_id,
                    long retrievedActivityId, String cRef);


    void reportClickCard(LineItemReportInfo info);

    /**
     * Takes a page id and a RefInfo instead of section names.
     */
    void reportWithRef(String pageId, RefInfo ref);

    void reportLiveCardWithRef(String section, String cmd, String label, String traceId);
}
