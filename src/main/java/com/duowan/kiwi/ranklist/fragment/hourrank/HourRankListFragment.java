/*
 * Shows the hourly revenue ranking in a pull-to-refresh list, with a separate pinned row for the
 * current entry. A presenter created in onCreate does the querying. It is registered in
 * onViewCreated and unregistered in onDestroyView. The fragment handles its outcomes through the
 * IHourRankView callbacks: data, no network, or query error. Tapping a live row, or the pinned
 * row, switches the channel to that room unless it is the room already shown.
 */
package com.duowan.kiwi.ranklist.fragment.hourrank;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.RevenueHourRankItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.data.HourRankItem;
import com.duowan.kiwi.ranklist.presenter.HourRankPresenter;
import com.duowan.kiwi.ranklist.presenter.IRankPresenter;
import com.duowan.kiwi.ranklist.view.IHourRankView;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.core.LiveInfoFactory;
import app.core.ServiceCenter2;

/**
 * 小时榜
 */
public class HourRankListFragment extends PullListFragment<Object> implements IHourRankView {

    public final String TAG = "HourRankListFragment";
    /**
     * Built in onCreate by createRankPresenter, which subclasses can override to swap the
     * presenter.
     */
    public IRankPresenter mPresenter;
    public View mAnchorView;
    /**
     * Holder for the pinned row, created in onViewCreated around mAnchorView.
     */
    public HourRankItem mAnchorItem;
    // 是否显示贡献值
    public boolean isShowScore = true;

    public HourRankListFragment() {
    }

    public IRankPresenter createRankPresenter() {
        return new HourRankPresenter(this);
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        return false;
    }

    @Override
    public void onItemClick(@Nullable Object info) {

    }

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        // Each pull asks the presenter again; the outcome is handled in onGetHourRankData,
        // onQueryError or onNetworkUnavailable.
        mPresenter.queryRank();
    }

    @Override
    public int[] getItemLayoutIds() {
        // There is a single layout, so every row is built as an HourRankItem.
        return new int[]{
                2131493909
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(View view, int itemType) {
        return new HourRankItem(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object info, int position) {
        // Rows that are not RevenueHourRankItem are left unbound and only logged.
        if (info instanceof RevenueHourRankItem) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[bindViewInfo] info instanceof RevenueHourRankItem = true");
            }
            final RevenueHourRankItem rankItem = (RevenueHourRankItem) info;
            ((HourRankItem) viewHolder).bindData(rankItem, isShowScore, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows that are not live ignore taps.
                    if (rankItem.iIsLive != HourRankItem.Companion.getNOT_LIVING_STATE()) {
                        jumpRoom(rankItem);
                    }
                }
            });
            return;
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[bindViewInfo] info instanceof RevenueHourRankItem = false ");
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createRankPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPullView.get().getRefreshableView().setVerticalScrollBarEnabled(false);
        super.onViewCreated(view, savedInstanceState);
        // The pinned row is part of the content layout, outside the list.
        mAnchorView = view.findViewById(2131298946);
        mAnchorItem = new HourRankItem(mAnchorView);
        setEmptyTextResId(2131822419);
        // Registered last, after the pinned row exists, because onGetHourRankData writes to
        // mAnchorView.
        mPresenter.register();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return 2131493910;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unregistered once the view is gone, pairing with register in
        // onViewCreated.
        mPresenter.unregister();
    }

    @Override
    public void onGetHourRankData(@NotNull RankEvents.OnHourRankResponse data) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onGetHourRankData] rankItems = %s", data.mRankItems);
        }
        // The score flag is stored before the rows are handed over, so rows bound after this use
        // the new setting.
        isShowScore = data.isShowScore;
        // An empty answer clears the list, shows the no-content text and hides the pinned row.
        if (FP.empty(data.mRankItems)) {
            onQueryNoData();
            return;
        }

        endRefresh(data.mRankItems);

        // mCurRankItem is passed to bindData as given; the click handler reads it again when
        // tapped.
        if (mAnchorItem != null) {
            mAnchorView.setVisibility(View.VISIBLE);
            final RevenueHourRankItem rankItem = data.mCurRankItem;
            mAnchorItem.bindData(rankItem, isShowScore, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rankItem.iIsLive != HourRankItem.Companion.getNOT_LIVING_STATE()) {
                        jumpRoom(rankItem);
                    }
                }
            });
        }
    }

    @Override
    public void onNetworkUnavailable() {

        // With rows already shown, a network loss only stops the loading indicator and keeps the
        // old data and pinned row.
        if (getCount() <= 0) {
            setEmptyTextResIdWithType(2131824796, PullAbsListFragment.EmptyType.NO_NETWORK);
            endRefresh(new ArrayList<>());
            hideAnchorView();
        } else {
            hideLoading(true);
        }
    }

    @Override
    public void onQueryError() {
        // Same rule as for network loss: the failure state and hidden pinned row only appear when
        // the list has no rows.
        if (getCount() <= 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onQueryError] getCount <= 0");
            }
            KLog.info(TAG, "[hourRankList] query hourRankList error");
            setEmptyTextResIdWithType(2131824788, PullAbsListFragment.EmptyType.LOAD_FAILED);
            endRefresh(new ArrayList<>());
            hideAnchorView();
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onQueryError] getCount > 0");
            }
            hideLoading(true);
        }
    }

    private void onQueryNoData() {
        // The list is emptied first, then the no-content text and the hidden pinned row follow.
        endRefresh(new ArrayList<>());
        setEmptyTextResIdWithType(2131822419, PullAbsListFragment.EmptyType.NO_CONTENT);
        hideAnchorView();
    }

    private void hideAnchorView() {
        mAnchorView.setVisibility(View.GONE);
    }

    /**
     * Nothing happens for an empty action or for the room already being watched; e.g. with
     * presenter 100, a row whose lPid is 100 does nothing.
     */
    private void jumpRoom(@NotNull RevenueHourRankItem revenueHourRankItem) {
        String action = revenueHourRankItem.sAction;
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (!FP.empty(action) && presenterUid != revenueHourRankItem.lPid) {
            Activity activity = getActivity();
            // A jump is only made while the activity exists and is not finishing.
            boolean canJump = false;
            if (activity != null) {
                if (!activity.isFinishing()) {
                    canJump = true;
                }
            }
            if (canJump) {
                // The channel change event is only sent when the action parses into a
                // GameLiveInfo.
                GameLiveInfo gameLiveInfo = LiveInfoFactory.createInfo(action);
                if (gameLiveInfo != null) {
                    ArkUtils.send(new LiveChannelEvent.ChangeChannelEvent(gameLiveInfo));
                }
            } else {
                KLog.info(TAG, "activity is null or isFinishing");
            }
        }
    }
}
