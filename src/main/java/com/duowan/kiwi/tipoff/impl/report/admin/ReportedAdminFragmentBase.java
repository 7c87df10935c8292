/*
 * Tab page that lists reported messages for an admin. ReportedListLogic drives its loading, empty
 * and list views. SubPageFragment triggers startRefresh, which asks the logic to refresh. Results
 * arrive as ReportedListResult events and are passed to the same logic. An item button click
 * builds a UserMessage from the message base, shows the tip-off UI, then calls onItemClick.
 * getReportTrace and onItemClick are hooks that subclasses can override. A successful mute event
 * marks the matching item as treated.
 */
package com.duowan.kiwi.tipoff.impl.report.admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.HUYA.RMessage;
import com.duowan.HUYA.RMessageBase;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.event.TipOffEvent;
import com.duowan.kiwi.tipoff.api.message.UserMessage;
import com.duowan.kiwi.tipoff.impl.fragment.SubPageFragment;
import com.duowan.kiwi.tipoff.impl.report.base.AbsReportList;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ReportedListLogic;
import app.core.ReportedListResult;
import app.core.ServiceCenter2;

/**
 * 用于提供管理员被举报信息列表
 */
public class ReportedAdminFragmentBase extends SubPageFragment {

    public ReportedListLogic mListLogic;

    public View mLoading;
    public TextView mEmpty;
    public ReportedAdminList mReportedList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kiwi_fragment_reported_admin, container, false);
    }

    private void findView(View root) {
        mLoading = root.findViewById(R.id.loading_progress);
        mEmpty = root.findViewById(R.id.report_admin_empty);
        mReportedList = root.findViewById(R.id.reported_admin_list);
    }

    /**
     * 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(ReportedListResult event) {
        // The success flag and list are passed unchanged to the logic, which updates the list,
        // loading and empty views.
        mListLogic.onGetMessage(event.success, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMuteResult(TipOffEvent.MuteRoomUserResult event) {
        if (event.success) {
            mReportedList.notifyItemTreated(event.barrageId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        findView(view);
        // mListLogic must exist before super.onViewCreated, because SubPageFragment may call
        // startRefresh right there and that uses the logic.
        mListLogic = new ReportedListLogic(getActivity(), mReportedList, mLoading, mEmpty);
        super.onViewCreated(view, savedInstanceState);

        mReportedList.setItemActionListener(new AbsReportList.OnItemActionListener<RMessage>() {
            @Override
            public void onItemBtnClick(long custom, RMessage data, int position) {
                RMessageBase base = data.tBase;
                // custom is passed through unchanged from the list's button callback.
                UserMessage message = new UserMessage(base.lSenderUid, base.sSenderNick,
                  base.sContent, getReportTrace(), custom);
                ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().show(getFragmentManager(),message);
                onItemClick();
            }
        });
    }

    public int getReportTrace() {
        // Default value for the fourth UserMessage argument. Override it to change the value for a
        // subclass.
        return 3;
    }

    /**
     * Empty hook that runs after the tip-off UI is shown for an item.
     */
    public void onItemClick() {

    }

    @Override
    public void startRefresh() {
        mListLogic.refresh();
    }

}
