/*
 * Shows the current presenter's share rank list. Each refresh, on becoming visible or when the
 * live-info presenter uid changes, stores that uid in mPid and queries the rank module. Results
 * arrive as GetPresenterShareRankCallback events on the main thread and are dropped unless their
 * pid matches mPid. A result sets the empty view's text and top-up button, fills the list, then
 * creates and shows a footer once rows exist. A user-card module created in onCreate opens a card
 * on item click and is active only while the page is visible.
 */
package com.duowan.kiwi.ranklist.fragment.record;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.duowan.HUYA.PresenterShareRankItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.R;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.usercard.api.IUserCardComponent;
import com.duowan.kiwi.usercard.api.IUserCardModule;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class MobileShareRankFragment extends ShareRankFragment {

    public ListView mListView;
    public View mFooterView;
    public IUserCardModule mVipCardHelper;
    public long mPid;
    public final int mShowUserCardSource;
    public final String mUserCardSourceString;

    public static final String TAG = "MobileShareRankFragment";

    public MobileShareRankFragment() {
        // Source 115 is the value passed to createUserCardModule in onCreate.
        mShowUserCardSource = 115;
        mUserCardSourceString = "SOURCE_FROM_MOBILE_LIVE_RECOND_RANK";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mVipCardHelper = ServiceCenter2.getService(IUserCardComponent.class).createUserCardModule(getActivity(), mShowUserCardSource);
    }

    @Override
    public View onCreateEmptyView() {
        return ViewInflater.inflate(getActivity(), R.layout.fragment_mobile_personal_record_empty);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataResult(RankEvents.GetPresenterShareRankCallback data) {
        // Only the reply for the uid most recently stored in mPid is applied, so an answer for an
        // earlier presenter cannot replace the current list.
        if (data.pid != mPid) { // 回包错误
            return;
        }
        // Success keeps the top-up button visible in the empty view and uses the encouraging text;
        // failure hides the button and uses the error text.
        if (data.success) {
            setEmptyTextResIdWithType(R.string.no_personal_rank_default, PullAbsListFragment.EmptyType.ENCOURAGE);
            View emptyView = getEmptyView();
            if (emptyView != null) {
                emptyView.findViewById(R.id.share_rank_top_up_bt).setVisibility(View.VISIBLE);
            }
        } else {
            KLog.error(TAG, "onDataResult failure");
            setEmptyTextResIdWithType(R.string.no_personal_rank_error, PullAbsListFragment.EmptyType.LOAD_FAILED);
            View emptyView = getEmptyView();
            if (emptyView != null) {
                emptyView.findViewById(R.id.share_rank_top_up_bt).setVisibility(View.GONE);
            }
        }
        // A null result still ends the refresh with an empty list, so stale rows from a previous
        // presenter are cleared.
        if (data.result != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "data result size = ,", data.result.size());
            }
            this.endRefresh(data.result);
        } else {
            KLog.info(TAG, "onDataResult null");
            this.endRefresh(new ArrayList<PresenterShareRankItem>());
        }
        // The footer steps run after endRefresh so that getCount reflects the new rows.
        createFooterIfNeed();
        showFooterIfNeed();
    }

    private void createFooterIfNeed() {
        // The footer is added at most once per view and only when rows exist; onDestroyView resets
        // mFooterView so a new view gets its own footer.
        if (mFooterView == null && getCount() > 0) {
            mFooterView = ViewInflater.inflate(getActivity(), R.layout.fragment_mobile_personal_record_footer);
            mPullView.get().getRefreshableView().addFooterView(mFooterView);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_mobile_personal_record_common;
    }

    @Override
    public int[] getItemLayoutIds() {
        return new int[]{R.layout.fragment_mobile_personal_rank_item};
    }


    @Override
    public void onDestroyView() {
        // The card module is destroyed and the presenter-uid binding is removed here, matching its
        // creation in onCreate and the binding made in onViewCreated.
        mVipCardHelper.onDestroy();
        super.onDestroyView();
        mFooterView = null;
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPullView.get().getRefreshableView().setVerticalScrollBarEnabled(false);
        super.onViewCreated(view, savedInstanceState);
        if (mPullView.get()!= null) {
            mListView = mPullView.get().getRefreshableView();
        }
        // The binding is made after the list exists, so later uid changes can re-query into a
        // built view.
        registerSpeakerChangeEvent();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();


        if (mVipCardHelper != null) {
            mVipCardHelper.setActive(true);
        }

        // Every time the page becomes visible, the data is reloaded with ReplaceAll.
        startRefresh(PullFragment.RefreshType.ReplaceAll);
    }

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        super.startRefresh(refreshType);
        // Besides the base refresh handling, this queries the share rank for the current
        // presenter.
        getRecordRankData();
    }

    private void registerSpeakerChangeEvent() {
        // Each uid value delivered to the binder triggers a fresh query; returning true reports
        // the bind as handled.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterUid(this, new ViewBinder<MobileShareRankFragment, Long>() {
            @Override
            public boolean bindView(MobileShareRankFragment viewHolder, Long value) {
                onSpeakerChanged();
                return true;
            }
        });
    }

    private void onSpeakerChanged() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSpeakerChanged, speakerUid=%d", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        }

        getRecordRankData();
    }

    private void getRecordRankData() {
        // mPid is updated before querying so the reply check in onDataResult compares against the
        // newest uid. A uid of 0 sends no query and the list stays as it was.
        mPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        KLog.info(TAG, "mPid = %d", mPid);
        if (mPid == 0) {
            return;
        }
        ServiceCenter2.getService(IHYLiveRankListComponent.class).getModule().queryShareRankListWithPid(mPid);
    }

    /**
     * Returns true when the live-info uid equals mPid; otherwise it stores the new uid in mPid and
     * returns false.
     */
    private boolean isCurrentPresenter() {
        long curPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (mPid == curPid) {
            KLog.info(TAG, "return cause mPid = %d,PersentUid = %d", mPid, curPid);
            return true;
        }
        mPid = curPid;
        return false;
    }


    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // Scrolls back to the top when hidden, so the list starts at its first row when shown
        // again.
        resetToFirstPosition();

        if (mVipCardHelper != null) {
            mVipCardHelper.setActive(false);
        }
    }

    private void showFooterIfNeed() {
        if (mFooterView != null) {
            // Worked cases: 0 rows hides the footer; 12 rows shows the divider and the all-list
            // part; 4 rows hides the divider and gives the all-list part a 25-pixel top margin.
            int count = getCount();
            if (count <= 0) {
                mFooterView.setVisibility(View.GONE);
                return;
            }
            mFooterView.setVisibility(View.VISIBLE);
            View linePart = mFooterView.findViewById(R.id.the_little_divider_line);
            View allListPart = mFooterView.findViewById(R.id.show_all_share_rank_list_part);
            linePart.setVisibility(count >= 10 ? View.VISIBLE : View.GONE);
            allListPart.setVisibility(View.VISIBLE);
            if (count < 10) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) allListPart.getLayoutParams();
                lp.setMargins(0, 25, 0, 0);
                allListPart.setLayoutParams(lp);
            }
        }
    }

    @Override
    public void onItemClick(PresenterShareRankItem data) {
        // The card module is activated before showing, because onInVisibleToUser may have
        // deactivated it.
        if (data != null && mVipCardHelper != null) {
            mVipCardHelper.setActive(true);
            mVipCardHelper.showUserCard(data.lUid);
        }
    }

    private void resetToFirstPosition() {
        // setSelection is skipped when the list view has not been found yet or has no rows.
        if (mListView != null && !isEmpty()) {
            mListView.setSelection(0);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onInVisibleToUser] mListView.setSelection(0)");
            }
        }
    }
}
