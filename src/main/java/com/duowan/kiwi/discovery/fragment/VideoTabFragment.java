/*
 * Shows the discovery video section as a tab strip over a pager, one page per category. loadData
 * checks the network and calls requestTopVideoList. Its response becomes a fixed "hot" first tab
 * followed by one tab per channel, and the response is also handed to the first page as preloaded
 * videos. A loading view, a content view and an error button are switched between by the show*
 * helpers, and refresh and the network event use the error button's visibility to decide whether
 * to reload. Each page reports scrolling back through onScrolled, which slides the tab bar out of
 * view or back in based on accumulated scroll distance.
 */
package com.duowan.kiwi.discovery.fragment;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.HUYA.FilterTag;
import com.duowan.HUYA.GetDiscoverVideoListRsp;
import com.duowan.HUYA.VideoChannel;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.BaseFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.homepage.api.IHomepage;
import com.duowan.kiwi.common.adapter.GetCurrentPagerAdapter;
import com.duowan.kiwi.discovery.api.IFindModule;
import com.duowan.kiwi.discovery.impl.R;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.listline.BaseRecycFragment;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.ui.widget.ViewPager;
import com.duowan.kiwi.ui.widget.tag.FilterTagNode;
import com.duowan.kiwi.ui.widget.tag.NormalTagPopup;
import com.duowan.kiwi.ui.widget.tag.OnTagClickListener;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import ryxq.AppInstallChecker;
import com.duowan.biz.util.callback.CallbackError;
import ryxq.EventBus;
import ryxq.LazyView;
import ryxq.NetworkStatus;
import ryxq.RoomEvents;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import de.greenrobot.event.Subscribe;

/**
 * Implements the scroll listener so that the current page fragment can report its list scrolling
 * here and drive the tab bar animation.
 */
public class VideoTabFragment extends BaseFragment implements BaseRecycFragment.OnScrollListener {
    public static final String TAG = "VideoListFragment";

    private IFindModule mDiscoverModule;
    /**
     * Tab list in display order, with index 0 always the "hot" tab. Several methods treat null or
     * empty as nothing loaded yet and check it before doing any work.
     */
    private List<Model.VideoShowCategoryBean> mCategoryBean;

    private LazyView<PagerSlidingTabStrip> mDiscoverySlidingTab;
    private LazyView<View> mTabBar;
    private LazyView<ImageView> mTabStripMoreSwitch;

    private LazyView<BaseViewPager> mDiscoveryViewPager;
    private TabPagerAdapter mTabAdapter;

    private LazyView<View> mContent, mLoading;
    private LazyView<View> mViewTemp;
    private NormalTagPopup mNormalTagPopup;

    private Button mNoNetwork;

    private View mNestedScrollView;
    /**
     * Last list response, kept so the page at position 0 can start from its videos. createFragment
     * clears it as soon as any other position is created.
     */
    private GetDiscoverVideoListRsp getTopVideoListRsp;
    private BaseViewPager mViewPager;
    private PagerSlidingTabStrip mTabStrip;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_discovery_video_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KLog.info(TAG, "onViewCreated");
        mNoNetwork = (Button) findView(R.id.no_network);
        mNestedScrollView = findView(R.id.nested_scroll_view);
        bindClickListeners();
        // If the view is recreated while the category list survived in this field, the pager is
        // rebuilt from it without a new request.
        if(FP.empty(mCategoryBean)) {
            loadData();
        } else {
            setupViewPager();
            showContentView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDiscoverModule = ServiceCenter2.getService(IFindModule.class);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        KLog.info(TAG, "onVisibleToUser");
        // Forwards visibility to the page currently shown so that only that page reacts.
        if (null != mTabAdapter && null != mTabAdapter.getCurrentFragment()) {
            mTabAdapter.getCurrentFragment().onVisibleToUser();
        }
    }

    public void refresh() {
        // While the error button is visible, the whole category list is requested again; otherwise
        // only the current page reloads itself.
        if(isNoNetworkShowing()) {
            KLog.info(TAG, "need refresh video +tab");
            loadData();
        }  else if (null != mTabAdapter) {
            KLog.info(TAG, "categoryBean is empty" + FP.empty(mCategoryBean));
            mTabAdapter.refreshCurrentPage();
        }
    }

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
                showTagPopup();
            }
        });
    }

    private void showTagPopup() {
        // The popup cannot list tags without categories. It is created once, and its nodes are
        // built from the category list as it stands at that moment.
        if (FP.empty(mCategoryBean)) return;
        if (mNormalTagPopup == null) {
            mNormalTagPopup = new NormalTagPopup(getActivity(), buildTagNodes(mCategoryBean), false,12
                    , R.color.state_text_black_orange_grey);
            mNormalTagPopup.setOnTagClickListener(new OnTagClickListener() {

                @Override
                public void onTagClick(FilterTagNode filterTagNode, int i) {
                    // The tag index equals the pager position because buildTagNodes keeps category
                    // order.
                    mViewPager.setCurrentItem(i);
                    EventBus.post(new RoomEvents.TabSwitch(false));
                }
            });
            mNormalTagPopup.setOutsideTouchable(true);
            mNormalTagPopup.setFocusable(true);
            mNormalTagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Paired with the TagPopup(true) posted after showing, so listeners always see
                    // an open event followed by a close event.
                    EventBus.post(new RoomEvents.TagPopup(false));
                }
            });
        }
        // Returns early if the popup is already open, so it is not shown twice and no duplicate
        // open event is posted.
        if (mNormalTagPopup.isShowing()) return;
        // Highlights the tag of the page being viewed before the popup drops down.
        mNormalTagPopup.updateIndex(mViewPager.getCurrentItem());
        mNormalTagPopup.showAsDropDown(mViewTemp.get());
        EventBus.post(new RoomEvents.TagPopup(true));
    }

    /**
     * Creates one VideoDetailFragment per category and takes each page title from the category
     * name.
     */
    class TabPagerAdapter extends GetCurrentPagerAdapter {

        private List<Model.VideoShowCategoryBean> categories;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        public TabPagerAdapter(Fragment fragment, List<Model.VideoShowCategoryBean> categories) {
            this(AppInstallChecker.getFragmentManager(fragment));
            this.categories = categories;
        }

        @Override
        public void onPagerReset() {
            // The scroll listener is set on a single page fragment, so after a pager reset it is
            // re-registered on the new current page and the accumulated distance starts again from
            // zero.
            distance = 0;
            bindScrollListener();
        }

        @Override
        public Fragment createFragment(int position) {
            VideoDetailFragment.PreloadData preloadData = null;
            // only the first tab reuses the already loaded top video list
            if(position == 0 && null != getTopVideoListRsp) {
                preloadData = new VideoDetailFragment.PreloadData(getTopVideoListRsp.vVideoList, getTopVideoListRsp.iLeftFlag);
            } else {
                // For example, if position 0 is created with the preload and then position 1 is
                // created, the response is dropped, so a later recreation of position 0 passes
                // null instead.
                getTopVideoListRsp = null;
            }
            // A position outside the list falls back to a new empty bean, so the page is created
            // with that bean's default fields instead of throwing.
            Model.VideoShowCategoryBean categoryBean = ListUtils.getOrDefault(categories, position, new Model.VideoShowCategoryBean());
            return VideoDetailFragment.newInstance(categoryBean.cid, categoryBean.name,categoryBean.vContext, position,preloadData);
        }

        public void refreshCurrentPage() {
            if(getCurrentFragment() instanceof  VideoDetailFragment) {
                ((VideoDetailFragment) getCurrentFragment()).refresh();
            }
        }

        @Override
        public int getCount() {
            // categories is non-null here because setupViewPager only builds this adapter after an
            // emptiness check.
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ListUtils.getOrDefault(categories, position, new Model.VideoShowCategoryBean()).name;
        }

        @Override
        public String getTag() {
            return TAG;
        }
    }

    /**
     * Builds one popup node per category in the same order, each carrying only the category name.
     */
    private List<FilterTagNode> buildTagNodes(List<Model.VideoShowCategoryBean> categoryBeen) {
        List<FilterTagNode> tagNodes = new ArrayList<>();
        for (Model.VideoShowCategoryBean categoryBean : categoryBeen) {
            FilterTag tag = new FilterTag();
            tag.setName(categoryBean.name);
            ListUtils.add(tagNodes,new FilterTagNode(null, tag));
        }
        return tagNodes;
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        // Dismissing here also posts TagPopup(false) through the dismiss listener.
        if (null != mNormalTagPopup &&mNormalTagPopup.isShowing()) {
            mNormalTagPopup.dismiss();
        }
    }

    /**
     * The adapter must be set on the pager before the tab strip's setViewPager, because the strip
     * reads its page count and titles from that adapter.
     */
    private void setupViewPager() {
        if (FP.empty(mCategoryBean)) {
            return;
        }
        mViewPager = mDiscoveryViewPager.get();

        mTabStrip = mDiscoverySlidingTab.get();

        mTabAdapter = new TabPagerAdapter(this, mCategoryBean);
        mViewPager.setAdapter(mTabAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTabStrip.setViewPager(mViewPager);

        mTabStrip.setOnTabLayoutListener(new PagerSlidingTabStrip.e() {
            @Override
            public void a(int oldW, int newW) {
                // Compares the tab layout's widths before and after layout to decide whether the
                // "more" button is shown.
                if (newW < oldW) {
                    //不能滑动的时候，隐藏查看更多的按钮
                    mTabStripMoreSwitch.setVisibility(View.GONE);
                } else {
                    //能滑动的时候，显示更多按钮，并注册一个滚动监听器
                    mTabStripMoreSwitch.setVisibility(View.VISIBLE);
                    mTabStrip.setScrollChangeListener(new PagerSlidingTabStrip.i() {
                        @Override
                        public void a() {
                        }

                        @Override
                        public void b() {
                        }

                        @Override
                        public void a(int position) {
                        }

                        @Override
                        public void c() {
                        }
                    });
                }
            }
        });

        mTabStrip.setOnTabClickListener(new PagerSlidingTabStrip.d() {
            @Override
            public void a(View tab, int position) {
                EventBus.post(new RoomEvents.TabSwitch(false));
            }
        });
        // Always starts on the first tab, the "hot" page that can use the preloaded response.
        mDiscoveryViewPager.get().setCurrentItem(0);
    }

    private void requestTopVideoList() {
        showLoadingView();
        ServiceCenter2.getService(IHomepage.class).getModule()
                .getDiscoverVideoList(0, null, new DataCallback<GetDiscoverVideoListRsp>() {
                    @Override
                    protected void onResponse(GetDiscoverVideoListRsp getDiscoverVideoListRsp, Object o) {
                        // Views and fragments are only touched when the activity is still attached
                        // and has not saved its state; otherwise the error state is shown.
                        if(null != getActivity() && !((BaseActivity) getActivity()).hasStateSaved()) {
                            mCategoryBean = parseCategories(getDiscoverVideoListRsp);
                            // Must be stored before setupViewPager runs, because creating page 0
                            // reads it for the preload.
                            getTopVideoListRsp = getDiscoverVideoListRsp;
                            KLog.info(TAG, "GetRecommendedCategoryRsp is " + getDiscoverVideoListRsp);
                            if (FP.empty(mCategoryBean)) {
                                showDataEmpty();
                            } else {
                                setupViewPager();
                                showContentView();
                            }
                        } else {
                            KLog.error(TAG, "getTopVideoList not work because activity has state saved");
                            showLoadError();
                        }

                    }

                    @Override
                    public void onError(@NonNull CallbackError error) {
                        // Any request failure ends in the load-error view, so the error button can
                        // trigger a retry through loadData.
                        KLog.debug(TAG, "getAggTopVideoList is error" + error.getErrorInfo());
                        showLoadError();
                    }
                });
    }

    private void loadData() {
        // Without a network connection no request is sent, and the no-network variant of the error
        // button is shown instead.
        if (!EventBus.isNetworkAvailable()) {
            showNetError();
            return;
        }
        requestTopVideoList();
    }

    /**
     * Null input yields an empty list, which leads to showDataEmpty. For a response with two
     * channels the result has three entries: "hot" (both name and cid set to the hot string,
     * carrying rsp.vContext), then each channel with its id and name but no context.
     */
    private List<Model.VideoShowCategoryBean> parseCategories(GetDiscoverVideoListRsp rsp) {
        List<Model.VideoShowCategoryBean> result = new ArrayList<>();
        if (rsp == null) {
            KLog.debug(TAG, "parseTopVideoChannel rsp is empty");
            return result;
        }

        Model.VideoShowCategoryBean topChannel = new Model.VideoShowCategoryBean();
        topChannel.name = BaseApp.gContext.getString(R.string.hot);
        topChannel.cid = BaseApp.gContext.getString(R.string.hot);
        topChannel.vContext = rsp.vContext;
        ListUtils.add(result, topChannel);

        for (VideoChannel channel : rsp.vChannels) {
            Model.VideoShowCategoryBean model = new Model.VideoShowCategoryBean();
            model.cid = channel.sChannelId;
            model.name = channel.sChannelName;
            ListUtils.add(result, model);
        }
        return result;
    }

    /**
     * The three error variants share one button and differ only in its text and icon.
     * showNoNetworkView then makes that button visible.
     */
    public void showNetError() {
        mNoNetwork.setText(R.string.no_network);
        showEmptyState(PullAbsListFragment.EmptyType.NO_NETWORK);
        showNoNetworkView();
    }

    public void showLoadError() {
        mNoNetwork.setText(R.string.kw_null_list);
        showEmptyState(PullAbsListFragment.EmptyType.LOAD_FAILED);
        showNoNetworkView();
    }

    public void showDataEmpty() {
        mNoNetwork.setText(R.string.recommend_empty);
        showEmptyState(PullAbsListFragment.EmptyType.NO_CONTENT);
        showNoNetworkView();
    }

    /**
     * The nested scroll view is hidden along with the error button when content shows. It is
     * visible in both the loading and error states.
     */
    private void showContentView() {
        mLoading.get().setVisibility(View.GONE);
        mContent.get().setVisibility(View.VISIBLE);
        mNoNetwork.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        mLoading.get().setVisibility(View.VISIBLE);
        mContent.get().setVisibility(View.GONE);
        mNoNetwork.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.VISIBLE);
    }

    private void showNoNetworkView() {
        mLoading.get().setVisibility(View.GONE);
        mContent.get().setVisibility(View.GONE);
        mNoNetwork.setVisibility(View.VISIBLE);
        mNestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * The error button's visibility doubles as the "load failed" flag for refresh.
     */
    private boolean isNoNetworkShowing() {
        return mNoNetwork.getVisibility() == View.VISIBLE;
    }

    private void showEmptyState(PullAbsListFragment.EmptyType emptyType) {

        // NO_NETWORK and LOAD_FAILED share the same failure icon. NO_CONTENT and any other type
        // get the empty-list icon.
        switch (emptyType) {
            case NO_CONTENT:
                setNoNetworkIcon(R.drawable.x_icon_list_empty);
                break;
            case NO_NETWORK:
                setNoNetworkIcon(R.drawable.x_loading_failed);
                break;
            case LOAD_FAILED:
                setNoNetworkIcon(R.drawable.x_loading_failed);
                break;
            default:
                setNoNetworkIcon(R.drawable.x_icon_list_empty);
                break;
        }
    }

    private void setNoNetworkIcon(int resId) {
        // A resId of -1 clears the icon. Otherwise the drawable is placed above the button's text.
        Drawable drawable = -1 != resId ? getResourceSafely().getDrawable(resId) : null;
        mNoNetwork.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(NetworkStatus.Event<Boolean> event) {
        // Retries automatically when the network comes back, but only if nothing is loaded yet and
        // the fragment is visible.
        if (event.value && FP.empty(mCategoryBean) && isVisibleToUser()) {
            requestTopVideoList();
        }
    }

    public void scrollCurrentRecyclerViewTop() {
        // The cast relies on createFragment only ever producing VideoDetailFragment pages.
        if (null != mTabAdapter && null != mTabAdapter.getCurrentFragment()) {
            ((VideoDetailFragment) mTabAdapter.getCurrentFragment()).scrollCurrentRecyclerViewTop();
        }
    }

    private void bindScrollListener() {
        // Registers this fragment only on the current page, so scroll events from other pages
        // never reach onScrolled.
        if (null != mTabAdapter && mTabAdapter.getCurrentFragment() instanceof VideoDetailFragment) {
            ((VideoDetailFragment) mTabAdapter.getCurrentFragment()).setOnScrollListener(this);
        } else {
            KLog.debug(TAG, "adapter is null or frgment is not instanceof VideoDetailFragment");
        }
    }

    /**
     * isShow is the bar state that onScrolled compares against. distance is scroll accumulated
     * against that state, in pixels.
     */
    private boolean isShow;
    private int distance = 0;
    private void hideTabBar() {
        isShow = false;
        // Slides the bar up by its full measured height over 500 ms. The view keeps its layout
        // space and is only translated.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTabBar.get(), View.TRANSLATION_Y, 0f, -mTabBar.get().getMeasuredHeight());
        animator.setDuration(500);
        animator.start();
    }

    private void showTabBar() {
        isShow = true;
        // The reverse of hideTabBar: the bar moves from one bar height above back to its resting
        // position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTabBar.get(), View.TRANSLATION_Y, -mTabBar.get().getMeasuredHeight(), 0f);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Reused on every scroll callback. findFirstVisibleItemPositions needs at least as many
     * entries as the layout has spans, so this assumes at most two spans.
     */
    private int[] firstVisible = new int[2];
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.findFirstVisibleItemPositions(firstVisible);
        // When the first span's first visible item is position 0, the list is at its top and the
        // bar is forced back into view.
        if (firstVisible[0] == 0) {
            if (!isShow) {
                showTabBar();
            }
        } else {
            // For example, while the bar is shown, three scrolls of dy 10 bring distance to 30.
            // The next callback sees 30 > 25, hides the bar and resets distance to 0.
            if (distance > 25 && isShow) {
                hideTabBar();
                distance = 0;
            }
            // This is the same threshold in the other direction: upward scrolling beyond 25 pixels
            // while the bar is hidden brings it back.
            if (distance < -25 && !isShow) {
                showTabBar();
                distance = 0;
            }
        }
        // accumulate only scrolling that works against the current tab bar state
        if (isShow && dy > 0 || !isShow && dy < 0) {
            distance += dy;
        }
    }
}
