package com.duowan.kiwi.ranklist.fragment.idolrank;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.ranklist.presenter.IdolRankListPresenter;

import app.core.ServiceCenter2;

/**
 * Day rank list: uses the base presenter and sends the "Click/shangjing/DayList" report event
 * every time the page becomes visible.
 */
public class MobileIdolDayRankFragment extends BaseIdolRankFragment {

    @Override
    public IdolRankListPresenter getIdolRankPresenter() {
        return new IdolRankListPresenter(this);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();

        ServiceCenter2.getService(IReportModule.class).event("Click/shangjing/DayList");
    }
}
