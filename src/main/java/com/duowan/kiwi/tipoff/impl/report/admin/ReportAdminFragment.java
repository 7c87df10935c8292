/*
 * Admin tab that lists barrages cached by BarrageAdapter and lets the admin open the tip-off UI
 * against a sender. SubPageFragment calls startRefresh once per visible period. Each call fills
 * the list from the cache, or clears it and shows the empty view. Clicking an item's button builds
 * a UserMessage and shows the tip-off UI. A successful mute result event marks the matching
 * barrage as treated.
 */
package com.duowan.kiwi.tipoff.impl.report.admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.event.TipOffEvent;
import com.duowan.kiwi.tipoff.api.message.UserMessage;
import com.duowan.kiwi.tipoff.impl.adapter.BarrageAdapter;
import com.duowan.kiwi.tipoff.impl.fragment.SubPageFragment;
import com.duowan.kiwi.tipoff.impl.report.base.AbsReportList;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.core.ServiceCenter2;

/**
 * 管理员弹幕举报页面，数据直接取自缓存的弹幕列表
 */
public class ReportAdminFragment extends SubPageFragment {

    public ReportAdminList mListView;
    public View mEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kiwi_fragment_report_admin, container, false);
    }

    private void findView(View root) {
        mListView = root.findViewById(R.id.report_admin_list);
        mEmpty = root.findViewById(R.id.report_admin_empty);
    }

    /**
     * 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReportResult(TipOffEvent.MuteRoomUserResult event) {
        if (event.success) {
            mListView.notifyItemTreated(event.barrageId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are found before super.onViewCreated because SubPageFragment calls startRefresh
        // from there, and startRefresh uses mListView and mEmpty.
        findView(view);
        super.onViewCreated(view, savedInstanceState);

        mListView.setItemActionListener(new AbsReportList.OnItemActionListener<ISpeakerBarrage>() {
            @Override
            public void onItemBtnClick(long custom, ISpeakerBarrage data, int position) {
                // Without a fragment manager the click neither logs nor shows anything.
                if (getFragmentManager() != null) {

                    ServiceCenter2.getService(IReportModule.class).event("Click/GagTab/Gag","Convention");

                    // The fourth UserMessage argument is 2 here. The portrait page passes 1, and
                    // the reported base page passes 3 through getReportTrace. custom is passed
                    // through from the list callback.
                    UserMessage message = new UserMessage(data.getUid(), data.getNickName(),
                      data.getContent(), 2, custom);
                    ServiceCenter2.getService(ITipOffComponent.class).getTipOffUI().show(getFragmentManager(),message);
                }
            }
        });
    }

    @Override
    public void startRefresh() {
        List<ISpeakerBarrage> barrageList =
          BarrageAdapter.getInstance().getCachedReportBarrages();
        // A null cache and an empty cache are handled alike: the list gets null and the empty view
        // is shown.
        if (barrageList == null || barrageList.isEmpty()) {
            mListView.setData(null);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mListView.setData(barrageList);
            mEmpty.setVisibility(View.GONE);
        }
    }
}
