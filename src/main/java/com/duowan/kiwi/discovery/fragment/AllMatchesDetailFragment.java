/*
 * Shows a pull-to-refresh list of match line items grouped under centred title rows, driven by a
 * MatchesDetailPresenter that onCreate builds and that every lifecycle callback is forwarded to.
 * The presenter calls back through the GameMatchesView methods: refreshData passes a full list,
 * appendFoot adds items with LoadMore, and appendHead merges grouped items in while keeping the
 * former first non-title row at the top. Two overlays are added to the pull_view_fl FrameLayout: a
 * sticky header showing a group title, and a small arrow label that appears when the presenter's
 * item from i() is scrolled out of view. Tapping the label scrolls back to that item.
 * needScrollToPosition carries that target from the tap to the idle scroll callback.
 */
package com.duowan.kiwi.discovery.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.common.scrollcontroll.StickyListViewAssistant;
import com.duowan.kiwi.discovery.component.CenterTitleComponent;
import com.duowan.kiwi.discovery.impl.R;
import com.duowan.kiwi.discovery.view.GameMatchesView;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineContext;
import com.duowan.base.report.generalinterface.IReportModule;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.LinkedHashMap;
import java.util.List;

import ryxq.MatchesDetailPresenter;
import ryxq.ItemPresenter;
import ryxq.ListLineUtil;
import ryxq.LoadingLayoutProxy;
import app.core.ServiceManager;
import app.core.ListUtils;
import ryxq.ListMapUtil;

public class AllMatchesDetailFragment extends PullListFragment<Object> implements StickyListViewAssistant.Stickyable,
        GameMatchesView {

    private static final String TAG = "AllMatchesDetailFragment";
    public static final String KEY_GAME_MATCHES_ID = "KEY_GAME_MATCHES_ID";

    private ListView mListView;
    protected MatchesDetailPresenter mPresenter;
    /**
     * 更新到今日
     * 支持点击跳转
     */
    private TextView mArrowTextView;
    private StickyListViewAssistant mStickyListViewAssistant;
    private View mStickyView;
    private TextView mTvAllMatch;
    private TextView mTvData;
    /**
     * Pending scroll target as a list position (adapter index plus header count); -1 means nothing
     * pending. The arrow click sets it, and the idle scroll handler consumes it and resets it.
     */
    private int needScrollToPosition = -1;

    @Override
    public int getContentViewId() {
        return R.layout.pull_match_list_fragment;
    }

    /**
     * The id stored here is read back in onViewCreated and handed to the presenter; a missing key
     * would read as 0 there, since Bundle.getInt defaults to 0.
     */
    public static AllMatchesDetailFragment newInstance(int matchId) {
        AllMatchesDetailFragment allMatchesDetailFragment = new AllMatchesDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_GAME_MATCHES_ID, matchId);
        allMatchesDetailFragment.setArguments(bundle);
        return allMatchesDetailFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mListView must be set before the two init calls, because initStickyView passes it to the
        // StickyListViewAssistant constructor and the arrow click handler scrolls it.
        mListView = mPullView.a().getRefreshableView();
        initArrowView();
        initStickyView();
        setEmptyTextResId(R.string.recommend_empty);
        mPullView.a().setMode(PullToRefreshBase.Mode.BOTH);
        Bundle arguments = getArguments();
        // mPresenter already exists here because onCreate runs before onViewCreated.
        if (arguments != null) {
            int selectId = arguments.getInt(KEY_GAME_MATCHES_ID);
            mPresenter.a(selectId);
        }
        mPullView.a().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // After a tap, smoothScrollToPositionFromTop may stop short, so on idle the
                    // list jumps exactly to the target with setSelection if the first visible row
                    // differs.
                    if (needScrollToPosition != -1) {
                        if (mListView.getFirstVisiblePosition() != needScrollToPosition) {
                            mListView.setSelection(needScrollToPosition);
                        }
                        int matchedIndex = indexOfItem(mPresenter.i()) + mListView.getHeaderViewsCount();
                        KLog.debug(TAG,"onScrollStateChanged position:%s",matchedIndex);

                        // The sticky header is hidden only when the target row sits directly below
                        // the first visible row. For example, with 1 header and index 4,
                        // matchedIndex is 5, and the header hides if the first visible position is
                        // 4.
                        if (matchedIndex == view.getFirstVisiblePosition() + 1) {
                            mStickyView.setVisibility(View.INVISIBLE);
                        } else {
                            mStickyView.setVisibility(View.VISIBLE);
                        }
                        //already selected
                        needScrollToPosition = -1;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                KLog.debug(TAG,"onScroll");
                // Every scroll callback makes the header visible again, so an INVISIBLE set by the
                // idle handler lasts only until the next scroll.
                mStickyView.setVisibility(View.VISIBLE);
                mStickyListViewAssistant.a(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // Chooses the arrow label by where the target row lies. Index -1 hides it; above
                // the first visible row shows up_today; below the last shows down_today; on screen
                // hides it. For example, with 2 headers and index 10, position is 12, and a
                // visible range of 0..8 gives down_today.
                int index = indexOfItem(mPresenter.i());
                int position = index + mListView.getHeaderViewsCount();
                if (index == -1) {
                    mArrowTextView.setVisibility(View.GONE);
                } else if (position < view.getFirstVisiblePosition()) {
                    mArrowTextView.setText(getResourceSafely().getString(R.string.up_today));
                    mArrowTextView.setVisibility(View.VISIBLE);
                } else if (position > view.getLastVisiblePosition()) {
                    mArrowTextView.setText(getResourceSafely().getString(R.string.down_today));
                    mArrowTextView.setVisibility(View.VISIBLE);
                } else {
                    mArrowTextView.setVisibility(View.GONE);
                }
            }
        });
        // Posted so the labels are set on a later pass of the UI thread's queue, after
        // onViewCreated and the base fragment's setup have returned.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                configureLoadingLabels();
            }
        });
    }

    protected void configureLoadingLabels(){
        // With the pull-to-refresh library's (includeStart=true, includeEnd=false) arguments, only
        // the top loading layout gets these labels; the bottom one keeps its defaults.
        final LoadingLayoutProxy loadingLayoutProxy = mPullView.a().getLoadingLayoutProxy(true, false);
        //下拉刷新时，上方显示的文字
        loadingLayoutProxy.setPullLabel(getResourceSafely().getString(R.string.pull_to_load_more_match));
        //刷新过程中，上方显示的文字
        loadingLayoutProxy.setRefreshingLabel(getResourceSafely().getString(R.string.loading));
        //松手开始刷新时，上方显示的文字
        loadingLayoutProxy.setReleaseLabel(getResourceSafely().getString(R.string.release_to_load_more_match));
    }

    /**
     * Returns -1 for a null item or empty adapter data without calling ListUtils.c; callers add
     * getHeaderViewsCount() to turn the result into a list position.
     */
    private int indexOfItem(LineItem item) {
        if (item == null || FP.empty(getAdapterData())) {
            return -1;
        }
        return ListUtils.c(getAdapterData(), item);
    }

    @Override
    public void a(List<?> lineItems) {
        super.a(lineItems);
        // The empty text is refreshed only when lineItems is null or p() is not positive;
        // otherwise the method returns right after the super call.
        if (lineItems != null && p() > 0) {
            return;
        } else {
            updateEmptyText();
        }
    }

    protected void updateEmptyText() {
        // Picks the message and empty type from current connectivity, so an empty result offline
        // shows the network alert instead of the no-content text.
        if (NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
            setEmptyTextResIdWithType(R.string.recommend_empty, PullAbsListFragment.EmptyType.NO_CONTENT);
        } else {
            setEmptyTextResIdWithType(R.string.alert_network_content, PullAbsListFragment.EmptyType.NO_NETWORK);
        }
    }

    private void initArrowView() {
        // Built only while the field is null, so later calls add no second label. It is 62x26dp,
        // anchored bottom-right 61dp above the bottom, and starts GONE until onScroll decides.
        if (mArrowTextView == null) {
            FrameLayout fl = (FrameLayout) a(R.id.pull_view_fl);
            mArrowTextView = new TextView(getActivity());

            mArrowTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mArrowTextView.setGravity(Gravity.CENTER);
            mArrowTextView.setTextColor(getResourceSafely().getColor(R.color.white));
            mArrowTextView.setBackgroundResource(R.drawable.shape_orange_alpha_left_corner);
            mArrowTextView.setVisibility(View.GONE);

            mArrowTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the target before scrolling so the idle callback in onViewCreated can
                    // correct the final position and set the sticky header's visibility.
                    needScrollToPosition = indexOfItem(mPresenter.i()) + mListView.getHeaderViewsCount();
                    mListView.smoothScrollToPositionFromTop(needScrollToPosition, 0);
                    ServiceManager.a(IReportModule.class).event(getClickReportEvent());
                }
            });
            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                    getResourceSafely().getDimensionPixelOffset(R.dimen.dp62),
                    getResourceSafely().getDimensionPixelOffset(R.dimen.dp26));
            llp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            llp.bottomMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp61);
            fl.addView(mArrowTextView, llp);
        }
    }

    private void initStickyView() {
        // The header is full width and 30dp tall with no gravity, so FrameLayout places it at the
        // top over the list. It starts GONE and becomes visible on the first onScroll. The
        // assistant gets the same 30dp height.
        if (mStickyView == null) {
            FrameLayout fl = (FrameLayout) a(R.id.pull_view_fl);
            mStickyView = LayoutInflater.from(getActivity()).inflate(R.layout.title_center_text_component, null);
            mTvAllMatch = (TextView) mStickyView.findViewById(R.id.tv_title_component_right);
            mTvData = (TextView) mStickyView.findViewById(R.id.tv_center_title_component_name);
            mTvAllMatch.setVisibility(View.GONE);
            mStickyView.setVisibility(View.GONE);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp30));
            fl.addView(mStickyView, lp);

            mStickyListViewAssistant = new StickyListViewAssistant(mStickyView, mListView,
                    this, getResourceSafely().getDimensionPixelOffset(R.dimen.dp30));
        }
    }

    @Override
    public void appendHead(LinkedHashMap<LineItem<? extends Parcelable, ? extends ItemPresenter>, List<LineItem<? extends Parcelable, ? extends ItemPresenter>>> groupedLineItems) {
        // b(LoadMore) runs before the merge; with an empty map, addMatchItems falls through to s()
        // instead of inserting.
        b(PullFragment.RefreshType.LoadMore);
        addMatchItems(groupedLineItems);
    }

    @Override
    public void appendFoot(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> lineItems) {
        a(lineItems, PullFragment.RefreshType.LoadMore);
    }

    @Override
    public void refreshData(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> lineItems) {
        // After passing the items, the sticky title is bound to the presenter's marked row. Then
        // this class's a(RefreshType) runs with ReplaceAll, which calls j() on the presenter if
        // the data is now empty and l() otherwise.
        a(lineItems, PullFragment.RefreshType.ReplaceAll);
        if (mStickyListViewAssistant != null) {
            final int position = indexOfItem(mPresenter.i()) + mListView.getHeaderViewsCount();
            bindStickyView(position);
        }
        a(RefreshType.ReplaceAll);
    }

    @Override
    public void endErrorRefresh(boolean isHeader) {
        // A null list is passed, with the refresh type picked from isHeader just as endRefresh
        // does.
        a(null, isHeader ? PullFragment.RefreshType.ReplaceAll : PullFragment.RefreshType.LoadMore);
    }

    @Override
    public void endRefresh(boolean isHeader) {
        b(isHeader ? PullFragment.RefreshType.ReplaceAll : PullFragment.RefreshType.LoadMore);
        // Resets the pull mode to PULL_FROM_START after ending, replacing the BOTH mode set in
        // onViewCreated.
        a(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public List<Object> getAdapterData() {
        return m().getDataSourceCopy();
    }

    @Override
    public Activity getRealActivity() {
        return getActivity();
    }

    /**
     * ReplaceAll with empty data calls j(), ReplaceAll with data calls l(), and every other
     * refresh type calls k().
     */
    @Override
    public void a(RefreshType refreshType) {
        if (refreshType == RefreshType.ReplaceAll) {
            if (FP.empty(getAdapterData())) {
                mPresenter.j();
            } else {
                mPresenter.l();
            }
        } else {
            mPresenter.k();
        }
    }

    @Override
    public void onItemClick(@Nullable Object o) {
        //该页面无条目点击事件
    }

    @Override
    public int[] b() {
        return ListLineContext.a();
    }

    /**
     * Every adapter element is cast to LineItem, so a non-LineItem entry would throw
     * ClassCastException here and in the two find methods.
     */
    @Override
    public int b(int position) {
        return ((LineItem) getItem(position)).a();
    }

    @Override
    public boolean F() {
        return false;
    }

    @Override
    public void a(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load more once the end of the list is visible
        if (firstVisibleItem + visibleItemCount == totalItemCount && getIncreasable() && !mPullView.a().isRefreshing()) {
            mPresenter.k();
        }
    }

    @Override
    public ViewHolder a(View convertView, int type) {
        return mPresenter.a((LineItem) getItem(type), convertView, type);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object o, int position) {
        // Each bound row is also passed to the sticky assistant with its position, after the
        // presenter has bound it.
        mPresenter.a(getActivity(), holder, (LineItem) getItem(position), position);
        mStickyListViewAssistant.a(holder.itemView, position);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    protected void initPresenter(){
        mPresenter = new MatchesDetailPresenter(this, getActivity());
        mPresenter.a(new Bundle());
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.w_();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.w_();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.x_();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.u_();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.h();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        mPresenter.y_();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        mPresenter.d();
    }

    private void addMatchItems(LinkedHashMap<LineItem<? extends Parcelable, ? extends ItemPresenter>,
            List<LineItem<? extends Parcelable, ? extends ItemPresenter>>> map) {
        // Both anchors are captured before any insertion, so their indexes can be looked up again
        // afterwards to restore the scroll position.
        Object firstItem = findFirstNonTitleItem();
        Object titleItem = findTitleItem();
        if (!FP.empty(map)) {
            List<LineItem<? extends Parcelable, ? extends ItemPresenter>> keys = ListMapUtil.b(map);
            for (LineItem key : keys) {
                // Each group is inserted just after its key row, in the order ListMapUtil.b gives
                // the keys.
                List<LineItem<? extends Parcelable, ? extends ItemPresenter>> value = ListMapUtil.a(map, key, null);
                int pos = findPositionAfter(key);
                insertMissingItems(value, pos);
            }
            notifyDataSetChanged();

            // If the title row and the old first row are at least one index apart, the old first
            // row is placed 30dp down, under the sticky header; otherwise it is placed at the very
            // top.
            int distance = Math.abs(ListUtils.c(getAdapterData(), titleItem)
                    - ListUtils.c(getAdapterData(), firstItem));
            mListView.setSelectionFromTop(ListUtils.c(getAdapterData(), firstItem), distance >= 1 ?
                    getResourceSafely().getDimensionPixelOffset(R.dimen.dp30) : 0);
        } else {
            s();
        }
    }

    /**
     * Returns the first row whose type differs from the CenterTitleComponent type, or null if
     * every row is a title or the data is empty.
     */
    private Object findFirstNonTitleItem() {
        for (Object object : getAdapterData()) {
            Object item = object;
            if (((LineItem) item).a() != ListLineUtil.a(CenterTitleComponent.class)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the first CenterTitleComponent row, or null if there is none.
     */
    private Object findTitleItem() {
        for (Object object : getAdapterData()) {
            Object item = object;
            if (((LineItem) item).a() == ListLineUtil.a(CenterTitleComponent.class)) {
                return item;
            }
        }
        return null;
    }

    protected void insertMissingItems(List<LineItem<? extends Parcelable, ? extends ItemPresenter>> items, int pos) {
        boolean isExist;
        final int size = items.size();
        int totalCount;
        // Walks items from last to first and inserts each at the same pos, so they end up in their
        // original order. For example, [A,B,C] at 3 inserts C, then B, then A, giving A,B,C at
        // 3,4,5. totalCount is re-read on every pass, so an item is also checked against rows
        // inserted earlier in this loop.
        for (int i = size - 1; i >= 0; i--) {
            isExist = false;
            totalCount = p();
            for (int j = 0; j < totalCount; j++) {
                if (a(ListUtils.a(items, i, null), getItem(j))) {
                    isExist = true;
                    break;
                }
            }
            // An item is inserted only if a(...) returned true for no existing row.
            if (!isExist) {
                m().insert(ListUtils.a(items, i, null), pos);
            }
        }
    }

    /**
     * Returns the index just after the first row that a(item, row) matches, or 0 when none
     * matches, which puts that group at the top.
     */
    private int findPositionAfter(LineItem<? extends Parcelable, ? extends ItemPresenter> item) {
        final int count = p();
        for (int i = 0; i < count; i++) {
            if (a(item, getItem(i))) {
                return i + 1;
            }
        }

        return 0;
    }

    @Override
    public boolean isStickyAnchorItem(int position) {
        // Title rows are the anchors the sticky assistant tracks.
        return b(position) == ListLineUtil.a(CenterTitleComponent.class);
    }

    @Override
    public void bindStickyView(final int position) {
        // Posted, and the row type is checked again at run time; a non-title position leaves the
        // current text unchanged, and a null TitleBean clears it.
        mTvData.post(new Runnable() {
            @Override
            public void run() {
                if (b(position) == ListLineUtil.a(CenterTitleComponent.class)) {
                    CenterTitleComponent.TitleBean titleBean;
                    titleBean = (CenterTitleComponent.TitleBean) ((LineItem) getItem(position)).b();
                    mTvData.setText(titleBean != null ? titleBean.title : "");
                }
            }
        });
    }

    /**
     * Protected, so a subclass can override it to report a different event name for the arrow
     * click.
     */
    protected String getClickReportEvent(){
        return "Click/MatchTab/History/BackToday";
    }

    @Override
    public boolean d(){
        return false;
    }

    @Override
    public boolean e() {
        return true;
    }
}
