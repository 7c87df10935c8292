package com.duowan.base.report.hiido.api;

import com.duowan.base.report.tool.IReportToolModule;

import app.core.GameItemSendEvent;
import app.core.ServiceCenter2;

/**
 * Sends each queued GameItemSendEvent through the statis API after the delay; the item type, count, pay
 * type and amount pass through unchanged.
 */
public class GiftSentReporter extends DelayReporter<GameItemSendEvent> {
    @Override
    public void onSendReport(GameItemSendEvent reportInfoParcelable) {
        ServiceCenter2.getService(IReportToolModule.class).getHuyaStatisAgent().getStatisApi()
                .reportGiftSent(reportInfoParcelable.itemType, reportInfoParcelable.itemCount, reportInfoParcelable.payType, reportInfoParcelable.amount);
    }
}
