/*
 * Hour rank list: uses the hour presenter and adds two title TextViews, one for the previous hour
 * and one for the current hour. After the view is created both titles show the "--" placeholder.
 * bindData then replaces them with the response hours; for example, mPreHour 9 becomes "9点" inside
 * the previous-hour title string. A report event is sent each time the page becomes visible.
 */
package com.duowan.kiwi.ranklist.fragment.idolrank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.R;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankRsp;
import com.duowan.kiwi.ranklist.presenter.IdolHourRankListPresenter;
import com.duowan.kiwi.ranklist.presenter.IdolRankListPresenter;

import app.core.ServiceCenter2;

public class MobileIdolHourRankFragment extends BaseIdolRankFragment {

    public TextView mPreRankTitle;
    public TextView mCurRankTitle;

    public String mPlaceHolderText = "--";

    @Override
    public IdolRankListPresenter getIdolRankPresenter() {
        return new IdolHourRankListPresenter(this);
    }

    @Override
    public void findView() {
        // super.findView runs first so the base top container is still looked up; the titles are
        // then found in the same layout.
        super.findView();
        mPreRankTitle = (TextView) findViewById(R.id.previous_hour_rank_title);
        mCurRankTitle = (TextView) findViewById(R.id.today_hour_rank_title);
    }

    private void setTitles(String prev, String cur) {
        mPreRankTitle.setText(prev);
        mCurRankTitle.setText(cur);
    }

    /**
     * 成功，填充数据
     * @param rsp
     */
    @Override
    public void bindData(BaseIdolRankRsp rsp) {
        super.bindData(rsp);
        // The hour values are concatenated as-is with the "点" suffix before being placed into the
        // title format strings.
        String preHourTitle = rsp.mPreHour + "点";
        String curHourTitle = rsp.mCurHour + "点";
        setTitles(BaseApp.gContext.getString(R.string.idol_rank_pre_hour_rank_title, preHourTitle),
                  BaseApp.gContext.getString(R.string.idol_rank_cur_hour_rank_title, curHourTitle));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The placeholders are set after super.onViewCreated because the base calls this class's
        // findView there, which is where the title views are assigned.
        super.onViewCreated(view, savedInstanceState);
        setTitles(BaseApp.gContext.getString(R.string.idol_rank_pre_hour_rank_title, mPlaceHolderText),
                  BaseApp.gContext.getString(R.string.idol_rank_cur_hour_rank_title, mPlaceHolderText));
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();

        ServiceCenter2.getService(IReportModule.class).event("Click/shangjing/HourList");
    }
}
