/*
 * Shows the fans support rank as a pull-to-refresh list whose first row is the total fan count (a
 * Long) followed by FansScoreUpItem rows. onViewCreated registers this fragment on the event bus
 * and binds to the presenter uid. Each uid change clears the cached rank and either requests the
 * list with a GetFansScoreUpList event or, for uid 0, shows a not-online state and schedules a
 * five-second timeout. Results arrive in onGetFansScoreUpListCallback, which stores the badge
 * fields, caches the response in RankDataProvider and fills both the list and the bottom panel.
 * onDestroyView cancels the timeout, unbinds and clears the cache.
 */
package com.duowan.kiwi.ranklist.fragment.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.FansScoreRankPanelRsp;
import com.duowan.HUYA.FansScoreUpItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.ranklist.api.RankDataProvider;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.helper.RankListBottomUIHelper;
import com.duowan.kiwi.ranklist.helper.RankListUIHelper;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.usercard.api.constants.UserCardReportHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FansSupportListFragment extends PullListFragment<Object> {
    public final String TAG = "FansSupportListFragment";

    /**
     * Built in onViewCreated from the fragment's view and refilled by updateBottomInfo on each
     * non-empty response.
     */
    public RankListBottomUIHelper.RankListBottomViewHolder mBottomViewHolder;

    /**
     * The badge fields are copied from the latest non-empty response and passed to every rank row.
     * mBadgeId <= 0 selects the "no badge" empty text.
     */
    public long mBadgeId;
    public String mBadgeName;
    public int mBadgeType;
    /**
     * Scheduled 5000 ms after onSpeakerReset. If a refresh is still pending or the list has no
     * rows, it ends the refresh with invalid data, so the empty view shows a failure or no-network
     * hint instead of a spinner.
     */
    public Runnable mTimeoutRunnable = () -> {
        if (isRefreshing() || getCount() == 0) {
            updateData(new ArrayList<FansScoreUpItem>(), false, 0);
        }
    };

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public int[] getItemLayoutIds() {
        // Index 0 is the rank row layout and index 1 is the total-fans header, matching the types
        // returned by getItemViewType.
        return new int[]{R.layout.kr_fans_support_item, R.layout.kr_item_fans_count};
    }

    @Override
    public int getItemViewType(int position) {
        // The Long header row, like anything that is not a FansScoreUpItem, maps to type 1.
        return getItem(position) instanceof FansScoreUpItem ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final Object data, int position) {
        if (data instanceof FansScoreUpItem) {
            final FansScoreUpItem fansItem = (FansScoreUpItem) data;
            RankListUIHelper.fillFansSupportItem((RankListUIHelper.FansSupportViewHolder) holder, fansItem, position, mBadgeId, mBadgeType, mBadgeName, new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Stays 0 when the fan has no noble level object.
                    int factType = 0;

                    if (fansItem.tNobleLevel != null) {
                        factType = fansItem.tNobleLevel.iAttrType;
                    }
                    // Opens this fan's user card in the current room, then reports two events. The
                    // event id and source come from overridable getters, so subclasses can change
                    // them.
                    ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                    ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), SpringBoardUriFactory.parseForUserCard(liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getPresenterUid(),
                            fansItem.lUid, "", fansItem.sNickName, fansItem.iNobleLevel, factType, getUserCardSource()));
                    ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/rank/fansrank/userlist");
                    ServiceCenter2.getService(IReportModule.class).event(getUserCardEventId(), UserCardReportHelper.TAG_FOR_CHANNEL_PAGE_FANS);
                }
            });
        } else if (data instanceof Long) {
            long uFansNum = (long) data;
            TextView uFansNumTxt = (TextView) holder.itemView.findViewById(R.id.uFansNumTxt);
            if (uFansNumTxt != null) {
                // %,d groups digits, so 12345 is shown as "12,345" (the separator follows the
                // default locale).
                uFansNumTxt.setText(String.format("粉丝总人数：%,d", uFansNum));
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(View view, int viewType) {
        // The same factory serves both view types. The header row is bound by looking up
        // uFansNumTxt directly.
        return RankListUIHelper.createFansSupportHolder(view);
    }

    @Override
    public String getCRefLabel() {

        return "粉丝榜";
    }

    @Override
    public void onItemClick(Object data) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_fans_support_list;
    }

    @Override
    public View onCreateEmptyView() {
        return ViewInflater.inflate(getActivity(), R.layout.kr_no_fans);
    }

    @Override
    public void onEmptyViewCreated(View emptyView) {
        super.onEmptyViewCreated(emptyView);
        if (emptyView == null) {
            return;
        }
        // Opens the fan badge info page only while the fragment is attached to an activity. The
        // click is reported only in star show rooms.
        emptyView.findViewById(R.id.txt_fans_badge_info).setOnClickListener(v -> {
            FragmentActivity ctx = getActivity();
            if (ctx != null) {
                ServiceCenter2.getService(ISPringBoardHelper.class).fansBadgeInfo(ctx);
            }
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom()) {
                ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/rank/fansrank/Details");
            }

        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only pull-down refresh is allowed.
        setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        showLoading();

        bindValues();

        mBottomViewHolder = new RankListBottomUIHelper.RankListBottomViewHolder(view);


    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        visibleToUser();
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        // Returning false stops the base class from refreshing on visibility. visibleToUser fills
        // the list from the cache or requests it instead.
        return false;
    }


    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        // With no network, an empty list ends in the no-network state, while existing rows are
        // kept and only the spinner is hidden. A presenter uid of 0 means no live session, so
        // nothing is requested. Otherwise the result comes back through the event callback.
        if (!NetworkUtils.isNetworkAvailable()) {
            if (isEmpty()) {
                updateData(new ArrayList<FansScoreUpItem>(), false, 0);
            } else {
                hideLoading(true);
            }
        } else {
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == 0) {
                hideLoading(true);
            } else {
                ArkUtils.call(new RankEvents.GetFansScoreUpList(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The timeout is removed first so it cannot fire against a destroyed view. Clearing the
        // cache keeps the next instance from showing stale rows.
        BaseApp.removeRunOnMainThread(mTimeoutRunnable);
        unbindValues();
        RankDataProvider.getInstance().clearFansScoreUpItems();
        super.onDestroyView();
    }


    private void bindValues() {
        ArkUtils.register(this);
        // Clearing the cache on every uid change keeps visibleToUser from reusing the previous
        // presenter's fans.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterUid(this, new ViewBinder<FansSupportListFragment, Long>() {
            @Override
            public boolean bindView(FansSupportListFragment viewHolder, Long newValue) {
                RankDataProvider.getInstance().clearFansScoreUpItems();
                if (newValue == 0) {
                    onSpeakerReset();
                } else {
                    onSpeakerChanged();
                }
                return true;
            }
        });
    }


    /**
     * Picks the empty text. With no badge (id <= 0) it shows no_fans_get_badge. With a badge but
     * no rows it shows no_fans_can_get_badge. Otherwise the empty view is hidden.
     */
    public void updateGetBadgeEmptyInfo() {
        if (mBadgeId <= 0) {
            setEmptyViewVisibility(View.VISIBLE);
            setEmptyTextResIdWithType(R.string.no_fans_get_badge, PullAbsListFragment.EmptyType.NO_CONTENT);
        } else {
            if (isEmpty()) {
                setEmptyViewVisibility(View.VISIBLE);
                setEmptyTextResIdWithType(R.string.no_fans_can_get_badge, PullAbsListFragment.EmptyType.NO_CONTENT);
            } else {
                setEmptyViewVisibility(View.GONE);
            }
        }
    }

    private void unbindValues() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(this);
    }

    private void onSpeakerChanged() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSpeakerChanged, speakerUid=%d", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        }

        // Cancels the timeout from an earlier reset, because a presenter is known again.
        BaseApp.removeRunOnMainThread(mTimeoutRunnable);
        // 没有直播时，主播UID 是0，返回布局的空view
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == 0) {
            return;
        }
        ArkUtils.call(new RankEvents.GetFansScoreUpList(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
    }


    private void onSpeakerReset() {
        // When online, rows are cleared and the spinner is shown under the "not online yet" text.
        // When offline, the refresh ends at once in the failure state. The timeout is scheduled in
        // both cases.
        if (ArkUtils.networkAvailable()) {
            getAdapter().clear();
            notifyDataSetChanged();
            setEmptyTextResIdWithType(R.string.tips_be_not_online_yet, PullAbsListFragment.EmptyType.NO_CONTENT);
            showLoading();
        } else {
            updateData(new ArrayList<FansScoreUpItem>(), false, 0);
        }

        BaseApp.runOnMainThreadDelayed(mTimeoutRunnable, 5000);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetFansScoreUpListCallback(RankEvents.FansScoreUpCallback event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onGetFansScoreUpListCallback], mRsp=%s", event.mRsp);
        }

        // On error, existing rows are kept; only an empty list switches to the failure state.
        if (event.error) {
            if (getCount() == 0) {
                updateData(new ArrayList<FansScoreUpItem>(), false, 0);
            }
            return;
        }

        // Badge fields are updated only from non-empty responses, so an empty response is judged
        // against the previous badge id, or 0 if none was received.
        if (event.mRsp != null && event.mRsp.vItem != null && event.mRsp.vItem.size() != 0) {
            mBadgeName=event.mRsp.sBadgeName;
            mBadgeType=event.mRsp.iBadgeType;
            mBadgeId=event.mRsp.lBadgeId;
            updateData(event.mRsp.vItem, true, event.mRsp.lTotalFansNum);
            RankDataProvider.getInstance().addFansScoreRankPanelRsp(event.mRsp);
            updateBottomInfo(event.mRsp);
        } else {
            if (getCount() == 0) {
                updateData(new ArrayList<FansScoreUpItem>(), true, 0);
            }
        }
    }


    private void updateBottomInfo(FansScoreRankPanelRsp rsp) {
        mBottomViewHolder.bindFans(rsp);
    }

    /**
     * A valid, non-empty input becomes [uFansNum, items...]; for example, 3 items with 120 fans
     * give 4 rows headed by 120. Valid but empty input gives no rows and the badge empty text.
     * Invalid input gives no rows and the load-failed or no-network text. endRefresh runs in every
     * case, so the refresh state always ends.
     */
    private void updateData(List<FansScoreUpItem> items, boolean valid, long uFansNum) {
        List<Object> list = new ArrayList<>();
        if (valid) {
            if (FP.empty(items)) {
                updateGetBadgeEmptyInfo();
            } else {
                ListUtils.add(list,uFansNum);
                ListUtils.addAll(list, items, false);
            }
        } else {
            if (ArkUtils.networkAvailable()) {
                setEmptyTextResIdWithType(R.string.get_rank_failed_hint, PullAbsListFragment.EmptyType.LOAD_FAILED);
            } else {
                setEmptyTextResIdWithType(R.string.error_no_network, PullAbsListFragment.EmptyType.NO_NETWORK);
            }
        }
        endRefresh(list);
    }


    /**
     * Acts only when the list has no rows. It reuses the cached response when that response has
     * items, and otherwise sends a new request.
     */
    private void visibleToUser() {
        if (!isEmpty()) {
            return;
        }
        FansScoreRankPanelRsp rsp = RankDataProvider.getInstance().getFansScoreRankPanelRsp();
        if (rsp != null && !FP.empty(rsp.vItem)) {
            updateData(rsp.vItem, true, rsp.lTotalFansNum);
        } else {
            ArkUtils.call(new RankEvents.GetFansScoreUpList(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        }
    }

    private void setEmptyViewVisibility(int visibility) {
        // A missing empty view is skipped.
        View emptyView = mPullView.get().getRefreshableView().getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(visibility);
        }
    }

    /**
     * Portrait defaults; the landscape subclass overrides both values.
     */
    public String getUserCardEventId() {
        return "Click/VerticalLive/UserCard";
    }

    public int getUserCardSource() {
        return 201;
    }

}
