/*
 * Delayed reporter used by Pool.GiftGive. After the wait, each queued ClickAction goes to
 * IReportModule.event as its id and value.
 */
package com.duowan.base.report.hiido.api;

import com.duowan.base.report.generalinterface.IReportModule;

import app.core.ServiceCenter2;

public class GiftGiveReporter extends DelayReporter<ClickAction> {
    @Override
    public void onSendReport(ClickAction reportInfoParcelable) {
        ServiceCenter2.getService(IReportModule.class).event(reportInfoParcelable.mEventId, reportInfoParcelable.mEventValue);
    }
}
