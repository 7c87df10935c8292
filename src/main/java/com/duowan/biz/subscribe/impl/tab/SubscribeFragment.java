/*
 * Runs the subscription live list as a lazily loaded pull-to-refresh list, handing data loading,
 * view-holder creation and binding to a SubscribePresenter that is created in onCreate. Lifecycle
 * callbacks run the base class first and then forward to the presenter. Refreshes go through
 * startRefresh, which asks the presenter either to load more or to replace everything. Results
 * return through finishRefreshEnsureOnMainThread, which moves to the main thread before ending the
 * refresh. Becoming visible drives reporting: the sort state is reported at once if the list
 * already has rows, otherwise it is deferred until the next data flush.
 */
package com.duowan.biz.subscribe.impl.tab;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetPopupWindowRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IRefReportHelper;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.subscribe.impl.component.SubscribeTipsComponent;
import com.duowan.biz.subscribe.impl.ui.SubscribeConfig;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.ReportRefreshByUserPull;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineContext;
import com.duowan.kiwi.listline.components.EmptyViewComponent;
import com.duowan.kiwi.ui.LazyLoadingPullListFragment;
import com.duowan.subscribe.api.ISubscribeModule;
import com.duowan.subscribe.api.event.ChangeTopLayoutEvent;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.ItemClickCallback;
import app.core.RefreshTipController;
import app.core.ServiceCenter2;
import app.core.SubscribePresenter;

@RefTag(name = "直播", type = 1)
public class SubscribeFragment extends LazyLoadingPullListFragment<Object> implements IHuyaRefTracer.RefLabel {

    public static final String TAG = "SubscribeFragment";
    public static final String C_REF = BaseApp.gContext.getString(2131826004);

    /**
     * Passed to setValidTime in onCreate, so the base class treats shown data as valid for 3
     * minutes (180000 ms).
     */
    public static final long DURATION_REFRESH = TimeUnit.MINUTES.toMillis(3);

    public static final String ENTRY_NAME = "订阅";
    public static final String COL_NAME = "直播";
    public static final String REPORT_KEY = "订阅/直播";

    /**
     * Assigned in onCreatePresenterWrapperFragment; many methods dereference it without a null
     * check, so they depend on onCreate having run first.
     */
    public SubscribePresenter mPresenter;
    public ArkView<TextView> mTvSubscribeNew;
    public ArkView<RelativeLayout> mTopContainer;
    public DependencyProperty.Entity<GetPopupWindowRsp> mLoginMessageEntity;

    /**
     * Set in onVisibleToUser when the adapter is empty, then consumed once in onFlushDataToView,
     * so the sort-state report waits for the first data flush.
     */
    public boolean mReportAfterRefresh;
    /**
     * True only while the rows on screen came from the presenter's prefetch in onViewCreated;
     * finishRefresh clears it, and isRefreshDataFromNet returns its negation.
     */
    public boolean mFromCache;

    /**
     * Captured from the ref tracer together with mRef on each onVisibleToUser, then sent with the
     * live-card report in onInVisibleToUser.
     */
    public String mCRef;
    public String mRef;
    private void reportRefreshBy() {
        // The top-tab refresh event is sent only when the presenter approves it for this refresh.
        if (mPresenter.shouldReportRefresh()) {
            ServiceCenter2.getService(IRefReportHelper.class).event("Click/TopTab/Refresh", BaseApp.gContext.getString(2131825997), getCurrentRefInfo());
        }
    }

    /**
     * A live order of 1 selects the alternate label and any other value the default label; a
     * not-live order of 0 selects one label and any other value the other.
     */
    private void reportSortState(){
        String sortDeaultLabel = BaseApp.gContext.getString(2131824254);
        String currentLabel = SubscribeConfig.INSTANCE.getLivingSubscribeOrder() == 1 ? BaseApp.gContext.getString(2131824253) : sortDeaultLabel;
        ServiceCenter2.getService(IRefReportHelper.class).event("status/subscribe/live/sort", currentLabel, getCurrentRefInfo());
        String notLivingLabel;
        if (SubscribeConfig.INSTANCE.getUnLivingSubscribeOrder() == 0) {
            notLivingLabel = BaseApp.gContext.getString(2131826502);
        } else {
            notLivingLabel = BaseApp.gContext.getString(2131826501);
        }
        ServiceCenter2.getService(IRefReportHelper.class).event("Status/Subscribe/NotLive/Sort", notLivingLabel, getCurrentRefInfo());
        // The initial-sort event is sent at most once, guarded by a flag kept in SubscribeConfig;
        // the flag is set before the event goes out.
        if (!SubscribeConfig.INSTANCE.isUnLivingSortInitialReported()) {
            SubscribeConfig.INSTANCE.setUnLivingSortReported();
            ServiceCenter2.getService(IRefReportHelper.class).event("Status/Subscribe/NotLive/SortInitial", notLivingLabel, getCurrentRefInfo());
        }
    }

    private void refreshSubscribe() {
        ArkUtils.send(new SubscribeCallback.RefreshSubscribe());
    }

    /**
     * Does nothing before the presenter exists, and returns while a refresh is running so a second
     * loading refresh is not started on top of it.
     */
    public void autoRefresh() {
        if (null != mPresenter) {
            if (isRefreshing()) {
                return;
            }
            refreshWithLoading();
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the tip's layout space, so hiding it does not shift the
     * list.
     */
    public void changeSubscribeTipNewVisibility(boolean visibility) {
        mTvSubscribeNew.get().setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        if (visibility) {
            // Each show schedules a hide 5000 ms later on the main handler; that hide comes back
            // into this method with false and clears the presenter's new-living flag.
            BaseApp.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeSubscribeTipNewVisibility(false);
                }
            }, 5000L);
            ServiceCenter2.getService(IRefReportHelper.class).event("PageView/Subscribe/RefreshTips", getCurrentRefInfo());

        } else {
            mPresenter.setHasNewLiving(false);
        }
    }

    /**
     * Tapping the already selected tab refreshes only while the list's scroll state is idle;
     * during a scroll or fling the tap is ignored.
     */
    public void clickTabAfterSelected() {
        if (getCurrentScrollState() == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (null != mPresenter) {
                mPresenter.requestRefresh();
            }
        }
    }

    public SubscribePresenter createPresenter() {
        return new SubscribePresenter(this);
    }

    /**
     * Off the main looper the finish is posted to the main thread; on the main thread it runs
     * inline. Either way endRefresh touches views only from the main thread.
     */
    public void finishRefreshEnsureOnMainThread(final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> listLines) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    finishRefresh(listLines);
                }
            });
        } else {
            finishRefresh(listLines);
        }
    }

    public int getCurrentScrollState() {
        return getScrollState();
    }

    @Override
    public int[] getItemLayoutIds() {
        return ListLineContext.getItemLayoutIds();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are LineItems that carry their own view type. Any other item is reported through
        // crashIfDebug and falls back to type 0.
        Object item = getItem(position);
        if (item instanceof LineItem) {
            return ((LineItem) item).getListLineItemViewType();
        }
        ArkUtils.crashIfDebug("getItemViewType get item return null,presenter:", mPresenter.getClass().getName());
        return 0;
    }

    @Override
    public boolean isRefreshDataFromNet() {
        return !mFromCache;
    }

    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        // A click in progress makes this false, which suppresses the base class's refresh on
        // becoming visible. The flag is set in onPause while this is the current tab.
        return isNeedRefresh() && super.needRefreshOnVisibleToUser();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item, final int position) {
        super.onBindViewHolder(holder, item, position);
        // Empty and not-logged-in placeholders are sized to the pull view's measured width and
        // height, so they fill the whole list area.
        if (holder instanceof EmptyViewComponent.EmptyViewHolder || holder instanceof SubscribeTipsComponent.SubscribeNotLoginViewHolder) {
            holder.itemView.getLayoutParams().height = mPullView.get().getMeasuredHeight();
            holder.itemView.getLayoutParams().width = mPullView.get().getMeasuredWidth();
        }
        mPresenter.bindViewHolder(getActivity(), holder, (LineItem) item, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePresenterWrapperFragment(savedInstanceState);
        // Runs after the presenter exists, so the three-minute validity applies to the
        // presenter-driven refreshes.
        setValidTime(DURATION_REFRESH);
    }

    public void onCreatePresenterWrapperFragment(Bundle savedInstanceState) {
        mPresenter = createPresenter();

        if (mPresenter != null) {
            mPresenter.onCreate(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewHolder onCreateViewHolder(View v, int position) {
        // The LineItem at the given position decides which view holder the presenter builds.
        return mPresenter.onCreateViewHolder((LineItem) getItem(position), v, position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Ends the pre-report tracking that visibleAction and invisibleAction feed for this
        // fragment.
        ServiceCenter2.getService(IReportToolModule.class).getPreReportHelper().destroyAction(this);
    }

    @Override
    public void onFlushDataToView(PullFragment.RefreshType type) {
        super.onFlushDataToView(type);
        // The flag is cleared before reporting, so a later flush does not report the sort state
        // again.
        if (mReportAfterRefresh) {
            mReportAfterRefresh = false;
            reportSortState();
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        onInVisibleToUserPresenterWrapperFragment();
        // invisible 之后如果又推过来推了红点，需要隐藏掉
        mPresenter.setHasNewLiving(false);
        // Uses the ref and cref captured at the most recent onVisibleToUser.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportLiveCardWithRef(ENTRY_NAME,COL_NAME, mRef, mCRef);

        ServiceCenter2.getService(IReportToolModule.class).getPreReportHelper().invisibleAction(this);
    }

    public void onInVisibleToUserPresenterWrapperFragment() {
        super.onInVisibleToUser();

        if (mPresenter != null) {
            mPresenter.onInVisibleToUser();
        }
    }

    @Override
    public void onItemClick(@Nullable Object item) {
    }


    @Override
    public void onPause() {
        super.onPause();

        onPausePresenterWrapperFragment();
        // Marks a click in progress only when pausing while this is the current tab. The flag
        // blocks needRefreshOnVisibleToUser, enables the pid fetch in onVisibleToUser, and is
        // cleared by startRefresh.
        if (mPresenter.isCurrentTab()) {
            mPresenter.setClickInProgress(true);
        }
    }

    public void onPausePresenterWrapperFragment() {
        super.onPause();

        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mPresenter) {
            mPresenter.onResume();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (null != mPresenter) {
            mPresenter.onStart();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (null != mPresenter) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setIncreasable(false);
        setCountToLastItemForAutoLoadMore(2);

        // Tapping the tip clears the new-living flag, scrolls back to the top and puts the pull
        // view into its refreshing state, then reports the click.
        mTvSubscribeNew.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setHasNewLiving(false);
                backToTop();
                ((PullToRefreshAdapterViewBase) mPullView.get()).setRefreshing();
                ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/RefreshTips", getCurrentRefInfo());

            }
        });

        new ReportRefreshByUserPull(BaseApp.gContext.getString(2131825997)).attach(mPullView.get());
        // Prefetched rows are shown at once and marked as cached. Because needRefreshOnViewCreated
        // returns false, no network load starts here.
        List cacheData = mPresenter.getPreFetchData();
        if (!FP.empty(cacheData)) {
            mFromCache = true;
            endRefresh(cacheData);
        }
        ArkUtils.send(new ChangeTopLayoutEvent(false));
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        onVisibleToUserPresenterWrapperFragment();
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().attachRefLabel(this);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "SubscribeFragment onvisibleToUser [%b]", mPresenter.isClickInProgress());
        }
        this.mCRef = ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef();
        this.mRef = ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getRef();
        // For example, a first visit with no rows sets the flag and skips reporting; a return
        // visit with rows reports the sort state at once.
        mReportAfterRefresh = getAdapter().isEmpty();
        if(!mReportAfterRefresh) {
            reportSortState();
        }
        // A pending presenter state update forces a replace-all refresh and a jump to the first
        // row, but only when the normal visible refresh will not run anyway.
        if (mPresenter.hasStateUpdate() && !needRefreshOnVisibleToUser()) {
            KLog.info(this, "onVisibleToUser subscribe has update");
            startRefresh(PullFragment.RefreshType.ReplaceAll);
            mPullView.get().getRefreshableView().setSelection(0);
        }
        // Requires a non-zero last refresh time, so it applies only after at least one refresh.
        // Since the overridden needRefreshOnVisibleToUser is false while a click is in progress,
        // this pid fetch is the only reload; stamping the time restarts the validity window.
        if (getLastRefreshTime() != 0 && super.needRefreshOnVisibleToUser() && mPresenter.isClickInProgress()) {
            setLastRefreshTime(System.currentTimeMillis());
            mPresenter.fetchUserSubscribedPids();
        }
        ServiceCenter2.getService(ISubscribeModule.class).getISubscribeTab().setRecommendRedDotClicked();
        ServiceCenter2.getService(ILoginComponent.class).getLoginMessageQueryHelper().tryShowMessageDialog();
        ServiceCenter2.getService(IReportToolModule.class).getPreReportHelper().visibleAction(this);
    }

    public void onVisibleToUserPresenterWrapperFragment() {
        super.onVisibleToUser();

        if (mPresenter != null) {
            mPresenter.onVisibleToUser();
        }
    }

    @Override
    public void refreshWithLoading() {
        // Scrolls to the top first, so the loading refresh starts from the first row.
        backToTop();
        super.refreshWithLoading();
    }

    @Override
    public boolean validateSavedData(ArrayList<Object> arrayList) {
        return mPresenter.validateSavedData(arrayList);
    }

    // region abstract
    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public RefreshTipController createTipsHintHelper(View root) {
        return null;
    }

    @Override
    public String getCRef() {
        return REPORT_KEY;
    }

    @Override
    public String getCRefLabel() {
        return COL_NAME;
    }

    @Override
    public int getContentViewId() {
        return 2131493906;
    }

    @Override
    public boolean needFlushDataImmediately() {
        return true;
    }

    @Override
    public boolean needRefreshOnViewCreated() {
        return false;
    }

    @Override
    public void startRefresh(PullFragment.RefreshType type) {
        changeSubscribeTipNewVisibility(false);
        // Any type other than LoadMore does a full replace, reports the refresh and broadcasts
        // RefreshSubscribe. Every path hides the tip first and clears click-in-progress last.
        if (type == PullFragment.RefreshType.LoadMore) {
            mPresenter.loadMore();
        } else {
            mPresenter.replaceAll();
            reportRefreshBy();
            refreshSubscribe();
        }
        mPresenter.setClickInProgress(false);
    }

    public void scrollToTop() {
        mPullView.get().getRefreshableView().setSelection(0);
    }

    private boolean isNeedRefresh() {
        return !mPresenter.isClickInProgress();
    }

    private RefInfo getCurrentRefInfo() {
        return RefManager.getInstance().getFragmentRef(this);
    }

    public void setSubscribeAllButtonVisible(boolean visible) {

    }

    public void showEmpty(){
        // Swaps the list for the no-network view; nothing in this class turns the list back on.
        mPullView.setVisibility(View.GONE);
        mNoNetwork.setVisibility(View.VISIBLE);
    }

    private void finishRefresh(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> listLines) {
        // Cleared before endRefresh, so isRefreshDataFromNet returns true for this flush.
        mFromCache = false;
        endRefresh(listLines);
        boolean emptyData = FP.empty(listLines);
        // Shows the toast only when rows arrived while the network is unavailable; an empty result
        // shows no toast.
        if (!emptyData && !NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToast(2131824796);
        }
    }
}
