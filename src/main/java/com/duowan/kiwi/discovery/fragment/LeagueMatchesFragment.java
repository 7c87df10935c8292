/*
 * Fetches league match categories through IFindModule, puts a synthetic "total" entry with mid 0
 * first, and shows one MatchesDetailFragment page per category in a tabbed pager. The screen
 * switches between loading, content and error views. A load starts when the fragment becomes
 * visible with no data, when the error text is tapped, on refresh while the error is shown, or
 * when the network comes back. A "more" switch opens a popup listing every category except the
 * first, and hides the tab strip while it is open. Scrolls from the current page's list come back
 * through onScrolled, where the accumulated distance decides when the tab bar slides out or back
 * in, and the page's sticky header is moved to match.
 */
package com.duowan.kiwi.discovery.fragment;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.HUYA.DiscoverMatch;
import com.duowan.HUYA.GetLeagueMatchClassifyRsp;
import com.duowan.ark.ui.BaseFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.common.adapter.GetCurrentPagerAdapter;
import com.duowan.kiwi.discovery.LeagueMatchesPopupWindow;
import com.duowan.kiwi.discovery.api.IFindModule;
import com.duowan.kiwi.discovery.impl.R;
import com.duowan.kiwi.listline.BaseRecycFragment;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.base.report.generalinterface.IReportModule;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import ryxq.AppInstallChecker;
import com.duowan.biz.util.callback.CallbackError;
import ryxq.EventHelper;
import ryxq.LazyView;
import app.core.ListUtils;
import ryxq.NetworkStatus;
import ryxq.RoomEvents;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;

/**
 * tab matches
 * for 游戏比赛
 */
public class LeagueMatchesFragment extends BaseFragment implements BaseRecycFragment.OnScrollListener {
    /**
     * Used as the log tag here and by MatchesPagerAdapter.getLogTag.
     */
    public static final String TAG = "GameMatchesFragment";
    /**
     * The show* methods set mLoading, mContent and mNoNetwork together, so exactly one of loading,
     * content or error is visible at a time.
     */
    private LazyView<View> mLoading;
    private LazyView<View> mContent;
    private LazyView<TextView> mNoNetwork;
    private LazyView<ImageView> mTabStripMoreSwitch;
    private LazyView<BaseViewPager> mDiscoveryViewPager;
    private LazyView<PagerSlidingTabStrip> mDiscoverySlidingTab;
    private LazyView<View> mTabsRightDivider;
    private LazyView<NestedScrollView> mNestedScrollView;
    private LazyView<View> mViewTemp;
    private LazyView<View> mTabBar;

    private IFindModule mDiscoverModule;
    private MatchesPagerAdapter mLeagueMatchesAdapter;
    private LeagueMatchesPopupWindow mPopupWindow;
    /**
     * Holds the "total" entry at index 0 followed by the server categories. It is null before the
     * first successful load and after a response with no matches. Several reload paths treat an
     * empty list as nothing loaded yet.
     */
    private List<DiscoverMatch> mDiscoverMatches;

    /**
     * Scroll distance in pixels, summed only in the direction that would flip the tab bar's state.
     * Once it passes ±25 the bar flips and the sum is reset.
     */
    private int distance = 0;
    /**
     * Whether the tab bar is shown. It starts false, so the first scroll event while the list is
     * at position 0 slides the bar in.
     */
    private boolean isShow = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
    }

    /**
     * Tapping the error text runs the whole load again, including the network check. The more
     * switch toggles the category popup.
     */
    private void bindClickListeners() {
        mNoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        mTabStripMoreSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMorePopup();
            }
        });
    }

    /**
     * 初始化
     */
    private void setupTabs() {
        final BaseViewPager pager = mDiscoveryViewPager.get();
        final PagerSlidingTabStrip tabStrip = mDiscoverySlidingTab.get();
        // A new adapter is built from the current mDiscoverMatches on every successful load. The
        // tab strip is bound to the pager only after the adapter is set.
        mLeagueMatchesAdapter = new MatchesPagerAdapter(this, mDiscoverMatches);
        pager.setAdapter(mLeagueMatchesAdapter);
        tabStrip.setViewPager(pager);

        // The callback closes an open category popup and posts RoomEvents.TabSelect(false).
        tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.d() {
            @Override
            public void a(View view, int i) {
                //点击tab逻辑
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                EventHelper.post(new RoomEvents.TabSelect(false));
            }
        });

        // When contentWidth is below tabCount, the more switch and right divider are hidden.
        // Otherwise both are shown and a scroll-change listener is attached.
        tabStrip.setOnTabLayoutListener(new PagerSlidingTabStrip.e() {
            @Override
            public void a(int tabCount, int contentWidth) {
                if (contentWidth < tabCount) {
                    mTabStripMoreSwitch.setVisibility(View.GONE);
                    mTabsRightDivider.setVisibility(View.GONE);
                } else {
                    mTabStripMoreSwitch.setVisibility(View.VISIBLE);
                    mTabsRightDivider.setVisibility(View.VISIBLE);

                    // The listener is attached again each time this branch runs. Its a() and c()
                    // show the divider, b() hides it, and a(int) does nothing.
                    tabStrip.setScrollChangeListener(new PagerSlidingTabStrip.i() {
                        @Override
                        public void a() {
                            mTabsRightDivider.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void b() {
                            mTabsRightDivider.setVisibility(View.GONE);
                        }

                        @Override
                        public void c() {
                            mTabsRightDivider.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void a(int startPosition) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Loads only when nothing is loaded yet, so coming back to this fragment after a
        // successful load keeps the existing tabs.
        if (FP.empty(mDiscoverMatches)) {
            loadData();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_discovery_game_matches;
    }

    /**
     * From the error state this repeats the whole category load. Otherwise only the current page
     * reloads its own list.
     */
    public void refresh() {
        if (isNoNetworkVisible()) {
            loadData();
        } else if (mLeagueMatchesAdapter != null) {
            mLeagueMatchesAdapter.refreshCurrentPage();
        }
    }

    public void scrollCurrentRecyclerViewTop() {
        // The cast assumes each pager page is a BaseRecycFragment, which holds for pages made by
        // createFragment.
        if (mLeagueMatchesAdapter != null && mLeagueMatchesAdapter.getCurrentFragment() != null) {
            ((BaseRecycFragment) mLeagueMatchesAdapter.getCurrentFragment()).scrollCurrentRecyclerViewTop();
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // Closes the popup so it does not stay over whatever replaces this fragment.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 展开/收起更多分类tab
     */
    private void toggleMorePopup() {
        // With no categories there is nothing to list, so the switch does nothing.
        if (FP.empty(mDiscoverMatches)) {
            return;
        }
        if (mPopupWindow == null) {
            // The popup is built once, on the first open. It gets items from index 1 to the end,
            // which leaves out the "total" entry. Later reloads do not rebuild it.
            mPopupWindow = new LeagueMatchesPopupWindow(getActivity(), ListUtils.subList(mDiscoverMatches, 1, mDiscoverMatches.size(), new ArrayList<DiscoverMatch>()));
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ImageView imgMore = mTabStripMoreSwitch.get();
                    imgMore.setRotation(0);
                    mDiscoverySlidingTab.setVisibility(View.VISIBLE);
                }
            });
        }

        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            ImageView imgMore = mTabStripMoreSwitch.get();
            //设置向下箭头向上翻转180度
            imgMore.setRotation(180);

            // The tab strip stays hidden while the popup is anchored under mViewTemp, and a click
            // event is reported.
            mDiscoverySlidingTab.setVisibility(View.GONE);
            mPopupWindow.showAsDropDown(mViewTemp.get());
            ServiceCenter2.getService(IReportModule.class).event("Click/MatchTab/Classify/More");
        }
    }

    private void loadData() {
        // When offline, the network error view is shown and no request is sent.
        if (!EventHelper.isNetworkAvailable()) {
            showNetError();
            return;
        }
        requestMatchClassify();
    }


    /**
     * 获取赛事分类数据
     */
    private void requestMatchClassify() {
        // The loading view is shown before the request, so an earlier error or content view is
        // replaced right away.
        showLoadingView();
        if (mDiscoverModule == null) {
            mDiscoverModule = ServiceCenter2.getService(IFindModule.class);
        }

        mDiscoverModule.getLeagueMatchClassify(new DataCallback<GetLeagueMatchClassifyRsp>() {
            @Override
            protected void onResponse(GetLeagueMatchClassifyRsp rsp, Object extra) {
                // The result is dropped if the activity is null or finishing, because the handlers
                // below touch views.
                if (isActivityGone()) {
                    return;
                }
                mDiscoverMatches = parseMatches(rsp);
                KLog.info(TAG, "GetLeagueMatchClassifyRsp is " + rsp);

                // parseMatches returns null for a missing or empty response, so both cases reach
                // showDataEmpty.
                if (FP.empty(mDiscoverMatches)) {
                    showDataEmpty();
                } else {
                    setupTabs();
                    showContentView();
                }
            }

            @Override
            public boolean shouldDeliverOnMainThread() {
                return true;
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.debug(TAG, "getLeagueMatchClassify is error" + error.getMessage());
                if (isActivityGone()) {
                    return;
                }
                showLoadError();
            }
        });
    }

    /**
     * 创建tab
     */
    private List<DiscoverMatch> parseMatches(GetLeagueMatchClassifyRsp rsp) {
        // Returns null for a null or empty response. Otherwise it returns a copy with a "total"
        // item (mid 0) inserted at index 0. For example, [A(mid 5), B(mid 9)] becomes [total(0),
        // A, B], so tab 0 is always "total".
        if (rsp == null || FP.empty(rsp.getMatches())) {
            return null;
        }
        ArrayList<DiscoverMatch> discoverMatches = new ArrayList<>();
        ListUtils.addAll(discoverMatches, rsp.getMatches(), false);
        DiscoverMatch totalItem = new DiscoverMatch();
        totalItem.setName(getString(R.string.total));
        totalItem.setMid(0);
        ListUtils.insert(discoverMatches, 0, totalItem);
        return discoverMatches;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJumpToLeagueTab(RoomEvents.JumpToLeague jumpToLeague) {
        // An unknown mid maps to position 0, the "total" tab.
        int position = findTabPositionByMid(jumpToLeague.mid);
        mDiscoveryViewPager.get().setCurrentItem(position);
    }

    /**
     * 显示网络异常错误
     */
    public void showNetError() {
        // All three error states reuse the mNoNetwork text view, changing only its text and top
        // icon.
        mNoNetwork.get().setText(R.string.no_network);
        setEmptyType(PullAbsListFragment.EmptyType.NO_NETWORK);
        showErrorView();
    }

    /**
     * 加载失败
     */
    public void showLoadError() {
        mNoNetwork.get().setText(R.string.kw_null_list);
        setEmptyType(PullAbsListFragment.EmptyType.LOAD_FAILED);
        showErrorView();
    }

    /**
     * 数据为空
     */
    public void showDataEmpty() {
        mNoNetwork.get().setText(R.string.recommend_empty);
        setEmptyType(PullAbsListFragment.EmptyType.NO_CONTENT);
        showErrorView();
    }

    /**
     * refresh() uses this to choose between a full reload and a single-page refresh.
     */
    private boolean isNoNetworkVisible() {
        return mNoNetwork.get().getVisibility() == View.VISIBLE;
    }

    private void showContentView() {
        mLoading.get().setVisibility(View.GONE);
        mContent.get().setVisibility(View.VISIBLE);
        mNoNetwork.get().setVisibility(View.GONE);
        // The content view hides the nested scroll view, while the loading and error views show
        // it.
        mNestedScrollView.get().setVisibility(View.GONE);
    }

    private void showLoadingView() {
        mLoading.get().setVisibility(View.VISIBLE);
        mContent.get().setVisibility(View.GONE);
        mNoNetwork.get().setVisibility(View.GONE);
        mNestedScrollView.get().setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        mLoading.get().setVisibility(View.GONE);
        mContent.get().setVisibility(View.GONE);
        mNoNetwork.get().setVisibility(View.VISIBLE);
        mNestedScrollView.get().setVisibility(View.VISIBLE);
    }

    /**
     * Linear search by mid. With [total(0), A(5), B(9)], mid 9 gives 2 and mid 7 gives 0. An empty
     * list also gives 0.
     */
    private int findTabPositionByMid(int mid) {
        if (FP.empty(mDiscoverMatches)) {
            return 0;
        }
        for (int i = 0; i < mDiscoverMatches.size(); i++) {
            DiscoverMatch item = ListUtils.getItem(mDiscoverMatches, i, null);
            if (item != null && item.getMid() == mid) {
                return i;
            }
        }
        return 0;
    }

    /**
     * NO_NETWORK and LOAD_FAILED share the failure icon. NO_CONTENT and any other type use the
     * empty-list icon.
     */
    private void setEmptyType(PullAbsListFragment.EmptyType emptyType) {
        switch (emptyType) {
            case NO_CONTENT:
                setNoNetworkDrawable(R.drawable.x_icon_list_empty);
                break;
            case NO_NETWORK:
                setNoNetworkDrawable(R.drawable.x_loading_failed);
                break;
            case LOAD_FAILED:
                setNoNetworkDrawable(R.drawable.x_loading_failed);
                break;
            default:
                setNoNetworkDrawable(R.drawable.x_icon_list_empty);
                break;
        }
    }

    /**
     * 设置缺省页提示图标
     */
    private void setNoNetworkDrawable(int resId) {
        // A resId of -1 means no icon. The drawable goes in the top slot, above the text.
        Drawable drawable = -1 != resId ? getResourceSafely().getDrawable(resId) : null;
        mNoNetwork.get().setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(NetworkStatus.StatusChange<Boolean> event) {
        // Reloads only when the event reports the network is up (value true), nothing is loaded
        // and the fragment is visible. It calls requestMatchClassify directly because the event
        // already says the network is available.
        if (event.value && FP.empty(mDiscoverMatches) && isVisibleToUser()) {
            requestMatchClassify();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast relies on each page's list using a LinearLayoutManager, as
        // MatchesDetailFragment sets.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        // At the top of the list, a hidden bar is always shown again, whatever distance holds.
        if (position == 0 && !isShow) {
            showTabBar2();
        } else if (position != 0) {
            // The check uses distance from earlier events, so the crossing takes effect on the
            // next scroll. For example, while shown, dy of 10, 10 and 10 gives a distance of 30,
            // and the fourth event hides the bar and resets distance to 0.
            if (distance > 25 && isShow) {
                hideTabBar2();
                distance = 0;
            }
            if (distance < -25 && !isShow) {
                showTabBar2();
                distance = 0;
            }
        }
        // Only scrolls that push toward the opposite state are summed: down (dy > 0) while shown,
        // up (dy < 0) while hidden.
        if ((isShow && dy > 0) || (!isShow && dy < 0)) {
            distance += dy;
        }

    }

    /**
     * True when the fragment is detached or its activity is finishing.
     */
    private boolean isActivityGone() {
        return (getActivity() == null || getActivity().isFinishing());
    }

    /**
     * 给viewpage单页添加监听器
     */
    private void bindScrollListener() {
        // Only MatchesDetailFragment pages report scrolls back. This runs on each page selection,
        // so the new current page is wired to onScrolled.
        if (mLeagueMatchesAdapter != null && mLeagueMatchesAdapter.getCurrentFragment() instanceof MatchesDetailFragment) {
            ((MatchesDetailFragment) mLeagueMatchesAdapter.getCurrentFragment()).setOnScrollListener(this);
        } else {
            KLog.debug(TAG, "adapter is null or frgment is not instanceof VideoDetailFragment");
        }
    }

    /**
     * Pager adapter with one MatchesDetailFragment per DiscoverMatch. Page 0 is the "total" entry.
     */
    class MatchesPagerAdapter extends GetCurrentPagerAdapter {
        private List<DiscoverMatch> matches;

        public MatchesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MatchesPagerAdapter(Fragment fragment, List<DiscoverMatch> matches) {
            this(AppInstallChecker.getManager(fragment));
            // Keeps the same list object that was passed in, here mDiscoverMatches.
            this.matches = matches;
        }

        @Override
        public void onPageSelected() {
            // Resets distance so scrolling on the previous page does not count toward the new
            // page's threshold.
            distance = 0;
            bindScrollListener();
        }

        public void refreshCurrentPage() {
            if (getCurrentFragment() instanceof MatchesDetailFragment) {
                MatchesDetailFragment discoverMatchesDetailFragment = (MatchesDetailFragment) getCurrentFragment();
                discoverMatchesDetailFragment.refresh();
            }
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page is created with its category's mid and name, which end up as its fragment
            // arguments.
            return MatchesDetailFragment.newInstance(matches.get(position).getMid(), matches.get(position).getName());
        }

        @Override
        public int getCount() {
            return matches.size();
        }

        @Override
        public String getLogTag() {
            return TAG;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position falls back to the name of an empty DiscoverMatch.
            DiscoverMatch discoverMatch = ListUtils.getItem(matches, position, new DiscoverMatch());
            return discoverMatch.getName();
        }

    }

    /**
     * 隐藏TabBar
     */
    private void hideTabBar2() {
        isShow = false;
        // isShow is cleared first so onScrolled sees the new state at once. The bar slides up by
        // its measured height over 500 ms, then the page's sticky header moves up to match.
        final ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(mTabBar.get(),
                View.TRANSLATION_Y, 0, -mTabBar.get().getMeasuredHeight());
        hideAnimator.setDuration(500);
        hideAnimator.start();
        ((MatchesDetailFragment) mLeagueMatchesAdapter.getCurrentFragment()).hideTabBar();
    }

    /**
     * 显示TabBar
     */
    private void showTabBar2() {
        isShow = true;
        final ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(mTabBar.get(),
                View.TRANSLATION_Y, -mTabBar.get().getMeasuredHeight(), 0);
        hideAnimator.setDuration(500);
        hideAnimator.start();
        ((MatchesDetailFragment) mLeagueMatchesAdapter.getCurrentFragment()).showTabBar();
    }
}
