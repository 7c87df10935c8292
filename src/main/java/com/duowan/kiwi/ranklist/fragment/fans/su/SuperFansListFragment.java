/*
 * Shows the super-fans ranking of the current presenter in a pull-to-refresh list. On view
 * creation it binds to the presenter uid and to the rank module's super-fans list. A nonzero uid
 * starts a query. A zero uid shows loading, or the failure state when offline, and arms a
 * five-second timeout that falls back to a failure empty state. Each list that arrives becomes
 * adapter rows: a leading Integer total count, then the rank items. The bottom panel holder must
 * exist before binding, and destroying the view cancels the timeout and unbinds both bindings.
 */
package com.duowan.kiwi.ranklist.fragment.fans.su;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.SuperFansRankItem;
import com.duowan.HUYA.SuperFansRankPanelRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.api.data.SuperFansListData;
import com.duowan.kiwi.ranklist.helper.RankListBottomUIHelper;
import com.duowan.kiwi.ranklist.helper.RankListUIHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class SuperFansListFragment extends PullListFragment<Object> {

    public final String TAG = "SuperFansListFragment";

    /**
     * Values returned by isChildrenFrom; only the landscape value changes the user-card event id
     * and source chosen in initFields.
     */
    public final int FROM_CHANNEL_PAGE_PORTRAIT = 0;     // 竖屏频道页
    public final int FROM_CHANNEL_PAGE_LANDSCAPE = 1;    // 横屏频道页
    public final int FROM_MOBILE = 2;                    // 无线频道页 备用

    /**
     * Copied from isChildrenFrom() in initFields, so it stays 0 until onViewCreated runs.
     */
    public int mChildrenFromType = 0;                   // 0 竖屏频道页 1 横屏频道页 2 无线频道页

    /**
     * Last presenter uid taken from the binding or read in startRefresh; 0 means no presenter, and
     * startRefresh then skips the query.
     */
    public long mCurrentPresenterId = 0;
    public String mShowUserCardEventId;
    public int mShowUserCardSource;
    /**
     * iSFItemType of the last non-empty response, passed to every rank row's fill call.
     */
    public int mSuperFansItemType = 0;
    /**
     * iNum of the last non-empty response; updateData puts it in the first row, so it must be set
     * before updateData runs.
     */
    public int mSuperFansCount = 0;
    public View mFansEmptyView;
    /**
     * Created in onViewCreated before bindValues, because updateBottomInfo dereferences it as soon
     * as a list arrives.
     */
    public RankListBottomUIHelper.RankListBottomViewHolder mBottomViewHolder;

    public static final int TIMEOUT_IN_MILLS = 5 * 1000;//5秒
    /**
     * Posted by onSpeakerReset and removed by onSpeakerChanged and onDestroyView, so it only fires
     * when no presenter uid followed a reset within 5000 ms.
     */
    public Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // An already filled list is kept, so the failure state only replaces a loading or
            // empty view.
            if (isRefreshing() || getCount() == 0) {//正在进行start Refresh或者 Count如果==0
                updateData(new ArrayList<>(), false);
            }
        }
    };

    /**
     * Subclasses override this to name their page; the base returns portrait, which makes
     * initFields pick the vertical event and source 201.
     */
    public int isChildrenFrom() {
        return FROM_CHANNEL_PAGE_PORTRAIT;
    }

    private void bindValues() {
        // A zero uid means there is no presenter yet, so the list is reset and waits; any other
        // uid is stored and starts a query.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterUid(this, new ViewBinder<SuperFansListFragment, Long>() {
            @Override
            public boolean bindView(SuperFansListFragment superFansListFragment, Long speakerUid) {
                if (speakerUid == 0) {
                    onSpeakerReset();
                } else {
                    mCurrentPresenterId = speakerUid;
                    onSpeakerChanged(speakerUid);
                }
                return true;
            }
        });

        IRankModule moduleApi = ServiceCenter2.getService(IRankModule.class);
        // Every SuperFansListData the module publishes is handed to onSuperFansListCome, which is
        // how query results reach this fragment.
        moduleApi.bindSuperFansList(this, new ViewBinder<SuperFansListFragment, SuperFansListData>() {
            @Override
            public boolean bindView(SuperFansListFragment superFansListFragment, SuperFansListData data) {
                onSuperFansListCome(data);
                return false;
            }
        });
    }

    /**
     * Example: landscape gives "Click/HorizontalLive/UserCard" and 202, while portrait and
     * FROM_MOBILE both fall into the vertical event and 201.
     */
    private void initFields() {
        mChildrenFromType = isChildrenFrom();
        if (mChildrenFromType == FROM_CHANNEL_PAGE_LANDSCAPE) {
            mShowUserCardEventId = "Click/HorizontalLive/UserCard";
            mShowUserCardSource = 202;
        } else {
            mShowUserCardEventId = "Click/VerticalLive/UserCard";
            mShowUserCardSource = 201;
        }
    }

    private void onSpeakerChanged(long speakerUid) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSpeakerChanged, speakerUid=%d", speakerUid);
        }
        // Dropping the pending timeout first stops a reset's fallback from overwriting the list
        // this query will bring.
        BaseApp.removeRunOnMainThread(mTimeoutRunnable);
        if (speakerUid == 0L) {
            return;
        }
        // The answer comes back through the bindSuperFansList binding, not as a return value.
        ServiceCenter2.getService(IRankModule.class).querySuperFansList(speakerUid);
    }

    private void onSpeakerReset() {
        // Online, the old rows are cleared and loading is shown with a waiting message; offline,
        // it goes straight to the failure empty state.
        if (ArkUtils.networkAvailable()) {
            getAdapter().clear();
            notifyDataSetChanged();

            setEmptyTextResIdWithType(2131824262, PullAbsListFragment.EmptyType.NO_CONTENT);
            showLoading();
        } else {
            updateData(new ArrayList<>(), false);
        }
        // The timeout is armed on both paths, so a fragment left without a presenter still leaves
        // the loading state after five seconds.
        BaseApp.runOnMainThreadDelayed(mTimeoutRunnable, TIMEOUT_IN_MILLS);
    }

    private void unbindValues() {
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        liveInfo.unbindingPresenterUid(this);

        IRankModule moduleApi = ServiceCenter2.getService(IRankModule.class);
        moduleApi.unBindSuperFansList(this);
    }
    private void onSuperFansListCome(SuperFansListData data) {
        if (data == null) return;

        // Errors and empty responses only touch the list when it has no rows, so an earlier good
        // list stays on screen.
        if (data.error) {
            if (getCount() == 0) {
                updateData(new ArrayList<>(), false);
            }
            return;
        }

        if (data.mRsp == null || data.mRsp.vSuperFansRankItem == null || data.mRsp.vSuperFansRankItem.size() == 0) {
            if (getCount() == 0) {
                // Passing true marks an empty but successful answer, which gives the no-content
                // text rather than a failure text.
                updateData(new ArrayList<>(), true);
            }
            return;
        }
        // Type and count are stored before updateData because it reads mSuperFansCount to build
        // the header row.
        mSuperFansItemType = data.mRsp.iSFItemType;
        mSuperFansCount = data.mRsp.iNum;
        updateData(data.mRsp.vSuperFansRankItem, true);

        // The bottom panel is only refreshed for non-empty responses.
        updateBottomInfo(data.mRsp);
    }

    /**
     * Example: success with three items and mSuperFansCount 120 yields [120, item1, item2, item3];
     * success with no items or any failure yields no rows, with the empty text chosen by success
     * first and then by network state.
     */
    private void updateData(List<SuperFansRankItem> rankData, boolean isSuccess) {
        List<Object> datas = new ArrayList<>();
        if (isSuccess) {
            if (FP.empty(rankData)) {
                setEmptyTextResIdWithType(2131826017, PullAbsListFragment.EmptyType.NO_CONTENT);
            } else {
                ListUtils.add(datas, mSuperFansCount);
                ListUtils.addAll(datas, rankData, false);
            }
        } else {
            if (ArkUtils.networkAvailable()) {
                setEmptyTextResIdWithType(2131824788, PullAbsListFragment.EmptyType.LOAD_FAILED);
            } else {
                setEmptyTextResIdWithType(2131824796, PullAbsListFragment.EmptyType.NO_NETWORK);
            }
        }
        // Reached on every path, so the refresh indicator always stops, even when no rows are
        // produced.
        endRefresh(datas);
    }

    private void updateBottomInfo(SuperFansRankPanelRsp rsp) {
        mBottomViewHolder.bindSuperFans(rsp);
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        // Visibility does not refresh; loading is driven by the bindings and by pull-to-refresh.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateEmptyView() {
        View emptyView = ViewInflater.inflate(getActivity(), 2131495468);
        return emptyView;
    }

    @Override
    public void onEmptyViewCreated(View emptyView) {
        super.onEmptyViewCreated(emptyView);
        if (emptyView != null) {
            // Stays null if no empty view is passed in.
            mFansEmptyView = emptyView.findViewById(2131298099);
        }
    }


    @Override
    public int[] getItemLayoutIds() {
        return new int[]{2131495463, 2131495465};
    }

    @Override
    public int getItemViewType(int position) {
        // Rank items get type 0; anything else, meaning the Integer header, gets type 1.
        return getItem(position) instanceof SuperFansRankItem ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object info, int position) {
        if (info instanceof SuperFansRankItem) {
            final SuperFansRankItem item = (SuperFansRankItem) info;

            // The badge item is fetched again on each bind and passed to the row filler with the
            // item type.
            BadgeItemRsp badgeItemRsp = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeItem();

            RankListUIHelper.fillSuperFansItem((RankListUIHelper.SuperFansViewHolder) viewHolder,
                    mSuperFansItemType, item, badgeItemRsp, new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // The noble attribute type defaults to 0 when the fan has no noble
                            // level; the same null check guards the noble level argument below.
                            int newNobleLevel = 0;
                            if (item.tNobleLevel != null){
                                newNobleLevel = item.tNobleLevel.iAttrType;
                            }

                            ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                            // Opens the clicked fan's user card in the current channel, tagged
                            // with the source code chosen in initFields.
                            ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(),
                                    SpringBoardUriFactory.parseForUserCard(ticket.getSid(),
                                            ticket.getSubSid(),
                                            ticket.getPresenterUid(),
                                            item.lUid,
                                            "",
                                            item.sNickName,
                                            item.tNobleLevel != null ? item.tNobleLevel.iNobleLevel : 0,
                                            newNobleLevel,
                                            mShowUserCardSource
                                    ));
                        }
                    });
        } else if (position == 0) {

            // Only the first row holds the Integer total that updateData inserted, which this cast
            // relies on.
            final int count = (Integer) info;

            TextView textView = viewHolder.itemView.findViewById(2131302789);
            if (textView != null) {
                // %,d groups digits in the default locale, e.g. 12345 is shown as 12,345.
                String countString = String.format("超级粉丝总人数：%,d", count);
                textView.setText(countString);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(View view, int viewType) {
        // Both view types get the same super-fans holder; the header row only uses its itemView.
        return RankListUIHelper.createSuperFansHolder(view);
    }

    @Override
    public void onDestroyView() {
        // The timeout and both bindings are cleared before the view goes, so a late callback
        // cannot update the list afterwards.
        BaseApp.removeRunOnMainThread(mTimeoutRunnable);
        unbindValues();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(Object o) {

    }

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        if (!NetworkUtils.isNetworkAvailable()) {
            // Offline with no rows, the failure state is shown; with rows, they stay and only the
            // loading indicator hides.
            if (isEmpty()) {
                updateData(new ArrayList<>(), false);
            } else {
                hideLoading(true);
            }
            return;
        }
        // The uid is re-read from live info rather than taken from the cached field; 0 means there
        // is no presenter to query.
        mCurrentPresenterId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (mCurrentPresenterId == 0) {
            hideLoading(true);
            return;
        }
        ServiceCenter2.getService(IRankModule.class).querySuperFansList(mCurrentPresenterId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        initFields();
        // Loading is shown before binding, since a zero uid or a slow query leaves the list empty
        // for a while.
        showLoading();
        mBottomViewHolder = new RankListBottomUIHelper.RankListBottomViewHolder(view);
        // Binding can deliver data immediately, and onSuperFansListCome then calls
        // updateBottomInfo, which dereferences mBottomViewHolder; that holder is assigned on
        // the line above.
        bindValues();
    }

    @Override
    public int getContentViewId() {
        return 2131493799;
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public String getCRefLabel() {
        return "超粉榜";
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
