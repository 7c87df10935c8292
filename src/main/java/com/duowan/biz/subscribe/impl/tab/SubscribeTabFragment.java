/*
 * Runs the subscription tab: a two-page pager (live subscriptions at page 0, moments at page 1)
 * under a tab strip, a title bar that switches between two layouts, and a horizontal "recent love
 * see" header list. Event-bus handlers for login, logout, network, tab clicks and layout changes
 * update views and call notifyChange, which asks the adapter to re-check its fragments. The
 * adapter picks the live-page fragment class from the "enable_new_subscribe_tab" flag and the
 * login state, and getItemPosition reports fragments that no longer fit that rule.
 * getNewRecentLoveSeeAndLiveRoomData stores response lists in fields shared with
 * handleNewSubscribeData, then rebuilds the live page and the header on the main thread. vContext
 * from each response is sent back with the next request.
 */
package com.duowan.biz.subscribe.impl.tab;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.HUYA.GetMobileSubscribeTabReq;
import com.duowan.HUYA.GetMobileSubscribeTabRsp;
import com.duowan.HUYA.SubscribeTabHeaderItem;
import com.duowan.HUYA.Subscriber;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IRefReportHelper;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.subscribe.impl.adapter.RecentLoveSeeAdapter;
import com.duowan.biz.subscribe.impl.wupfunction.WupFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.homepage.IHomepageFragmentContainer;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.push.NotificationTipBar;
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter;
import com.duowan.kiwi.ui.widget.PreLoadViewpager;
import com.duowan.kiwi.ui.widget.ViewPager;
import com.duowan.subscribe.api.ISubscribeUI;
import com.duowan.subscribe.api.event.ChangeToSubscribeTabEvent;
import com.duowan.subscribe.api.event.ChangeTopLayoutEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.mtp.data.exception.DataException;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import common.Reporter;
import common.Router;
import common.LoginSuccessEvent;
import common.SubscribeVisibleEvent;
import app.core.ServiceCenter2;
import common.SubscribeRnRefreshEvent;
import common.WupErrorHelper;
import app.core.ListUtils;
import app.core.MapUtils;
import common.SubscribeConfig;
import common.ClickFilter;
import common.StatusBarUtils;
import common.EmptyUtils;

/**
 * Fragment for the subscribe tab; it also supplies the report labels returned by getCRef and
 * getCRefLabel.
 */
@RefTag(name = SubscribeTabFragment.ENTRY_NAME, type = 0)
public class SubscribeTabFragment extends BaseFragment implements IHuyaRefTracer.RefLabel {

    public static final String TAG = "SubscribeTabFragment";

    public static final String ENTRY_NAME = "订阅";

    public static final String SECTION_NAME = "直播";
    /**
     * Has no initializer, so it is 0 and the live page sits before the moment page (POS_TAB_MOMENT
     * = 1); the adapter and key lookups by getKey(0) depend on this.
     */
    public static int POS_TAB_LIVE;
    public static int POS_TAB_MOMENT = 1;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes; onVisibleToUser compares against it.
     */
    public static final long REFRESH_INTERVAL = 30 * 60 * 1000;
    /**
     * Set when the object is built and reset on every visible-to-user pass, so the interval counts
     * from the last time the tab was shown.
     */
    public long mLastShowTime = System.currentTimeMillis();
    public ArkView<PagerSlidingTabStrip> mSubscribeTab;
    public ArkView<PreLoadViewpager> mSubscribeViewPager;
    public SubscribeTabAdapter mSubscribeTabAdapter;

    @RefTag(name = "搜索入口", type = 1)
    public ArkView<ImageView> mSearchBtn;

    @RefTag(name = "我的订阅/全部订阅", type = 1)
    public ArkView<ImageView> mTvSubscribeAll;
    public ArkView<ImageView> mTvOldSubscribeAll;
    public ArkView<LinearLayout> mTvFakeTitle;
    public ArkView<TextView> mTvFakeFeedTitle;
    public ArkView<NotificationTipBar> mNotifyTipBar;

    /**
     * Latest list from the subscribe-list binding; only its size is read, to decide whether the
     * notification tip bar may show.
     */
    public List<Object> mSubscribeList = new ArrayList<>();

    // recent love see
    public ArrayList<UserRecItem> mLiveList;
    /**
     * Filled only from a response with a non-empty recommendation module while guessing is
     * enabled; otherwise the previous value stays and is reused by handleNewSubscribeData.
     */
    public ArrayList<UserRecItem> mGuessList;
    public ArrayList<SubscribeTabHeaderItem> mRecentLoveSeeList;
    public ArrayList<SubscriberStat> mAllSubscribersList;
    /**
     * Opaque bytes taken from the last response that had them and sent back unchanged in the next
     * request; null until the first such response.
     */
    public byte[] vContext;
    public ArkView<LinearLayout> mRecentLoveSeeTopLayout;
    public ArkView<RecyclerView> mRvRecentLoveSee;
    public RecentLoveSeeAdapter mRecentLoveSeeAdapter;

    /**
     * 0 keeps the live list in server order; any other value sorts it by iAttendNumber in
     * handleNewSubscribeData and changes the reported "type" to "1".
     */
    public int newSubscribeOrderType = 0;

    public ArkView<View> mAllSubscriptionsMask;

    // 新版顶部布局：标题居左，搜索按钮居右
    public void changeNewTopLayout() {
        // left title container
        RelativeLayout.LayoutParams fakeTitleParams = (RelativeLayout.LayoutParams) mTvFakeTitle.get().getLayoutParams();
        // Passing 0 as the rule value clears that rule, so these lines undo what
        // changeOldTopLayout set; the two methods must keep clearing each other's rules or a
        // switch back would leave both rules active.
        fakeTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        fakeTitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        int leftMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.std_margin_2);
        fakeTitleParams.leftMargin = leftMargin;

        // right search layout
        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) mSearchBtn.get().getLayoutParams();
        searchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        searchParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        searchParams.leftMargin = 0;
        searchParams.rightMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.std_margin_4);
        mSearchBtn.get().setImageResource(R.drawable.title_search_img);
        // 改版后隐藏"全部"按钮
        mTvOldSubscribeAll.get().setVisibility(View.GONE);
        // center tab layout
        RelativeLayout.LayoutParams tabParams = (RelativeLayout.LayoutParams) mSubscribeTab.get().getLayoutParams();
        tabParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        mSubscribeTab.get().setAlignStyle(3);
    }

    /**
     * Uses INVISIBLE rather than GONE so the title and the tab strip keep their layout space while
     * they swap.
     */
    private void changeTitleVisibility() {
        //登录，显示订阅tab，隐藏非登录状态title
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            mTvFakeTitle.setVisibility(View.INVISIBLE);
            mSubscribeTab.get().setVisibility(View.VISIBLE);
        } else {
            //未登录，订阅tab置灰，显示非登录状态title
            mTvFakeTitle.setVisibility(View.VISIBLE);
            mSubscribeTab.get().setVisibility(View.INVISIBLE);
        }
    }

    // 以下方法与changeNewTopLayout方法对应
    public void changeOldTopLayout() {
        // Mirror of changeNewTopLayout: every rule and margin set there is cleared or reset here,
        // and the other way round.
        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) mSearchBtn.get().getLayoutParams();
        searchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        searchParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        searchParams.leftMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.std_margin_4);
        searchParams.rightMargin = 0;
        mSearchBtn.get().setImageResource(R.drawable.title_search_selector);

        RelativeLayout.LayoutParams fakeTitleParams = (RelativeLayout.LayoutParams) mTvFakeTitle.get().getLayoutParams();
        fakeTitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        fakeTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        fakeTitleParams.leftMargin = 0;

        RelativeLayout.LayoutParams tabParams = (RelativeLayout.LayoutParams) mSubscribeTab.get().getLayoutParams();
        tabParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mSubscribeTab.get().setAlignStyle(1);
        mTvOldSubscribeAll.get().setVisibility(View.VISIBLE);
    }

    /**
     * Main-thread handler that chooses between the two top layouts from the event's flag.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeTopLayout(ChangeTopLayoutEvent event) {
        if (event.isNewLayout) {
            changeNewTopLayout();
        } else {
            changeOldTopLayout();
        }
    }

    /**
     * Reacts only when the selected homepage tab is the container's first tab, then lets the page
     * now shown handle the repeat tap: the old live fragment handles it itself, the new one
     * auto-refreshes, and the moment page gets a refresh event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void clickTabAfterSelected(IHomepageFragmentContainer.TabSelectedEvent event) {
        if (mSubscribeTabAdapter == null) {
            KLog.error(TAG, "clickTabAfterSelected mSubscribeTabAdapter is null");
            return;
        }
        IHomepageFragmentContainer container = ServiceCenter2.getService(ISubscribeUI.class).getHomepageFragmentContainer();
        if (container.getTab(0).getTabId() == event.tabId) {

            if (mSubscribeTabAdapter.getCurrentFragment() instanceof SubscribeFragment) {
                ((SubscribeFragment) mSubscribeTabAdapter.getCurrentFragment()).clickTabAfterSelected();
            } else if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_new_subscribe_tab", false) &&
                    mSubscribeTabAdapter.getCurrentFragment() instanceof NewSubscribeFragment) {
                // The new live fragment is looked up by its tag instead of using the current
                // fragment, and refreshes only with the flag on, a network and a local login.
                if (ArkUtils.networkAvailable() && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                    Fragment f = getChildFragmentManager().findFragmentByTag(mSubscribeTabAdapter.getKey(POS_TAB_LIVE));
                    if (f instanceof NewSubscribeFragment) {
                        ((NewSubscribeFragment) f).autoRefresh(true);
                    }
                }
            } else if (mSubscribeTabAdapter.getCurrentFragment() instanceof SubscribeMomentRnFragment) {
                ArkUtils.send(new SubscribeRnRefreshEvent());
            }
        }
    }

    /**
     * 从其他tab进入到订阅tab
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void fromOtherTabChangeToSubscribeTab(ChangeToSubscribeTabEvent event) {
        // Same three conditions as a repeat tap, plus a built adapter since this can arrive before
        // onViewCreated has run.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_new_subscribe_tab", false) && ArkUtils.networkAvailable() && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin() && null != mSubscribeTabAdapter) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(mSubscribeTabAdapter.getKey(POS_TAB_LIVE));
            if (fragment instanceof NewSubscribeFragment) {
                ((NewSubscribeFragment) fragment).autoRefresh(true);
            }
        }
    }

    /**
     * Both report labels use the same string resource.
     */
    @Override
    public String getCRef() {
        return BaseApp.gContext.getString(R.string.ref_my_subscribe);
    }

    @Override
    public String getCRefLabel() {
        return BaseApp.gContext.getString(R.string.ref_my_subscribe);
    }

    /**
     * 获取最近常看/直播中数据
     */
    public void getNewRecentLoveSeeAndLiveRoomData() {
        // The request asks for the header list, the live list, the guess list and all subscribers
        // in one call; the response handlers fill the fields that handleNewSubscribeData and the
        // header adapter read.
        KLog.info(TAG, "getNewRecentLoveSeeAndLiveRoomData");
        GetMobileSubscribeTabReq req = new GetMobileSubscribeTabReq();
        req.tId = WupHelper.getUserId();
        Subscriber viewer = new Subscriber();
        // The viewer is described as type 1 keyed by the user's uid as a decimal string.
        viewer.iType = 1;
        viewer.sKey = String.valueOf(WupHelper.getUserId().lUid);
        req.tFrom = viewer;
        // Only the context from an earlier response is sent; the first request goes without one.
        if (null != vContext) {
            req.vContext = vContext;
        }

        req.vRecExpoUid = ServiceCenter2.getService(ISubscribeBaseModule.class).getRecommendExposedUid();
        req.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();

        // Response and error handlers run on the request's callback thread and post all view work
        // to the main thread.
        new WupFunction.WupUiFunction.GetNewSubscribeList(req) {

            @Override
            public void onResponse(GetMobileSubscribeTabRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Fields are replaced before the main-thread step, so they already hold this
                // response when handleNewSubscribeData reads them.
                mRecentLoveSeeList = response.vHeader;
                mLiveList = response.vLive;
                // With special items disabled, every live item of view type 14 is dropped here, so
                // later sorting never sees one.
                if (!SubscribeConfig.isSpecialItemEnabled()) { // 不展示招聘位
                    Iterator<UserRecItem> iterator = ListUtils.iterator(mLiveList);
                    while (iterator.hasNext()) {
                        UserRecItem t = iterator.next();
                        if (t.iViewType == 14) {
                            iterator.remove();
                        }
                    }
                }
                // A null context in the response keeps the previous one rather than clearing it.
                if (null != response.vContext) {
                    vContext = response.vContext;
                }
                mAllSubscribersList = response.vAllSubscribers;

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The current page decides the use of the live list: the new live fragment
                        // gets the fully built list, while on the moment page the live fragment
                        // found by tag just gets the plain live list.
                        if (mSubscribeTabAdapter.getCurrentFragment() instanceof NewSubscribeFragment) {
                            // The guess list is replaced only by a non-empty list while guessing
                            // is enabled; an empty or missing module keeps the old list.
                            if (SubscribeConfig.isGuessListEnabled()
                                    && null != response.tRecModule
                                    && null != response.tRecModule.vRecItem
                                    && !response.tRecModule.vRecItem.isEmpty()) {
                                mGuessList = response.tRecModule.vRecItem;
                            }
                            handleNewSubscribeData();
                            //排序上报
                            HashMap<String, String> p = new HashMap<>();
                            // Reports "0" for server order and "1" for attendance order under the
                            // "status/live_sort" event.
                            MapUtils.put(p, "type", newSubscribeOrderType == 0 ? "0" : "1");
                            RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("正在直播", "排序");
                            ServiceCenter2.getService(INewReportModule.class).eventWithRef("status/live_sort", refInfo, p);
                        } else if (mSubscribeTabAdapter.getCurrentFragment() instanceof SubscribeMomentRnFragment) {
                            // Uses the adapter's own fragment manager and key 0, the live page's
                            // key.
                            Fragment f = SubscribeTabAdapter.getAdapterFragmentManager(mSubscribeTabAdapter).findFragmentByTag(mSubscribeTabAdapter.getKey(0));
                            if (f instanceof NewSubscribeFragment) { //"直播中"这个 fragment 对应的id 为 0
                                ((NewSubscribeFragment) f).endRefresh(mLiveList, RefreshListener.RefreshMode.REPLACE_ALL);
                            }
                        }

                        // The header is shown first and hidden again only when both the recent
                        // list and the all-subscribers list are empty; the recent list wins when
                        // both have data.
                        setRecentLoveSeeTopLayoutVisibility(true);
                        if (!ListUtils.empty(mRecentLoveSeeList)) {
                            getRecentLoveSeeAdapter().setRecentLoveSeeList(mRecentLoveSeeList);
                        } else if (!ListUtils.empty(mAllSubscribersList)) {
                            getRecentLoveSeeAdapter().setSubscriberStatList(mAllSubscribersList);
                        } else {
                            KLog.error(TAG, "Recent love see list data is null");
                            setRecentLoveSeeTopLayoutVisibility(false);
                        }
                    }
                });
            }

            // On failure the header is hidden and the live fragment, if the host is still
            // attached, shows the illegal-code error text.
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "new subscribe tab network data get failed!");
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        setRecentLoveSeeTopLayoutVisibility(false);
                        // isAdded guards getChildFragmentManager, which needs the fragment to be
                        // attached when this runnable runs.
                        if (isAdded()) {
                            Fragment f = getChildFragmentManager().findFragmentByTag(mSubscribeTabAdapter.getKey(POS_TAB_LIVE));
                            if (f instanceof NewSubscribeFragment) {
                                ((NewSubscribeFragment) f).errorRefresh(R.string.httpCodeIllegal);
                            }
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * Two-page adapter that also supplies the tab strip's badge values through a and b;
     * currentFragment is set by setPrimaryItem and stays null until the pager first calls it.
     */
    public static class SubscribeTabAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.y, PagerSlidingTabStrip.s {
        public FragmentManager fragmentManager;
        public PreLoadViewpager viewPager;
        public Fragment currentFragment;

        public SubscribeTabAdapter(FragmentManager fm, PreLoadViewpager v) {
            super(fm);
            this.fragmentManager = fm;
            this.viewPager = v;
        }

        /**
         * Static accessor for the manager passed in at construction; the response handler uses it
         * to find the live fragment by tag.
         */
        public static FragmentManager getAdapterFragmentManager(SubscribeTabAdapter adapter) {
            return adapter.fragmentManager;
        }

        /**
         * Fixed at two pages: live at POS_TAB_LIVE and moments at POS_TAB_MOMENT.
         */
        @Override
        public int getCount() {
            return 2;
        }

        /**
         * For the live page an existing fragment under key 0 is reused when it has the class
         * wanted now; otherwise a new one is made.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == POS_TAB_LIVE) {
                // New live fragment only with the flag on and a local login; in every other case
                // the old SubscribeFragment is used.
                if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_new_subscribe_tab", false) && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                    Fragment f = fragmentManager.findFragmentByTag(getKey(0));
                    if (f instanceof NewSubscribeFragment) {
                        KLog.info(TAG, "NewSubscribeFragment use cached fragment");
                        return f;
                    }

                    KLog.info(TAG, "NewSubscribeFragment use new created fragment");
                    return new NewSubscribeFragment();
                }
                Fragment f = fragmentManager.findFragmentByTag(getKey(0));
                if (f instanceof SubscribeFragment) {
                    return f;
                }
                return new SubscribeFragment();
            } else {
                // Any position other than the live page gets a fresh moment fragment.
                return new SubscribeMomentRnFragment();
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == POS_TAB_LIVE ?
                    BaseApp.gContext.getString(R.string.live_subscribe_tab_title) :
                    BaseApp.gContext.getString(R.string.live_subscribe_moment_title);
        }

        @Override
        public String getTag() {
            return TAG;
        }

        /**
         * Only the moment page index, 1, is listed.
         */
        @Override
        public int[] getPosition() {
            return new int[]{POS_TAB_MOMENT};
        }

        /**
         * Badge count: the unread moment count for the moment page, and 0 while the pager is
         * already on the moment page or for any other page.
         */
        @Override
        public int a(int position) {
            if (viewPager.getCurrentItem() == POS_TAB_MOMENT) {
                return 0;
            } else {
                if (position == POS_TAB_MOMENT) {
                    return ServiceCenter2.getService(IMomentModule.class).getUnreadMomentCount();
                }
            }
            return 0;
        }

        /**
         * Returns -2 exactly when a live fragment's class no longer matches the rule in getItem
         * (new fragment only with the flag on and a local login), and -1 for every other object,
         * the moment fragment included; calling notifyDataSetChanged after a login or flag change
         * relies on this to swap fragments.
         */
        @Override
        public int getItemPosition(Object object) {
            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_new_subscribe_tab", false)) {
                if (object instanceof SubscribeFragment && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                    return -2;
                } else if (object instanceof NewSubscribeFragment && !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                    return -2;
                }
            } else if (object instanceof NewSubscribeFragment) {
                return -2;
            }

            return -1;
        }

        /**
         * Null until the pager has set a primary item; callers that cast it, such as
         * handleNewSubscribeData, need it to be the new live fragment.
         */
        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        /**
         * 下标为1的是通知feeds页
         */
        @Override
        public boolean b(int i) {
            // Red point for the moment tab shows only when moments are not empty, the user is
            // logged in per isLogin, the pager is not on the moment page, and the moment module's
            // context is null; each check above returns false early.
            KLog.debug("sppp", "isRedPointShow");
            if (ServiceCenter2.getService(IMomentModule.class).isSubscribeMomentEmpty()) {// 如果接口返回数据为空，红点显示false
                return false;
            } else if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {//未登录不显示红点
                return false;
            } else if (viewPager.getCurrentItem() == POS_TAB_MOMENT) {//当前正在通知页面不显示红点
                return false;
            } else {
                return ServiceCenter2.getService(IMomentModule.class).getContext() == null;
            }
        }

        /**
         * Keeps the page the pager treats as primary; onViewCreated also calls this directly to
         * set it before the first layout pass.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            currentFragment = (Fragment) object;
        }
    }

    private RefInfo getCurrentRefInfo() {
        return RefManager.getInstance().getCurrentRefInfo(this);
    }

    /**
     * When the network comes back with the flag on and a local login, the header is shown and the
     * data fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        boolean available = event.newValue;
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_new_subscribe_tab", false) && available && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            setRecentLoveSeeTopLayoutVisibility(true);
            getNewRecentLoveSeeAndLiveRoomData();
        }
    }

    /**
     * A failed login refreshes pages and title, and locks pager swiping since notifyChange has
     * moved back to page 0.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginFail(EventLogin.LoginFail event) {
        notifyChange();
        mSubscribeViewPager.get().setScrollDisable(true);
    }

    /**
     * Logout hides the header only with the flag on; then, as for a failed login, pages are
     * refreshed and swiping locked.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOut(EventLogin.LoginOut event) {
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_new_subscribe_tab", false)) {
            setRecentLoveSeeTopLayoutVisibility(false);
        }
        notifyChange();
        mSubscribeViewPager.get().setScrollDisable(true);
    }

    /**
     * Login success shows the header with the flag on and unlocks swiping; notifyChange runs first
     * so getItemPosition can swap in the logged-in live fragment.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(LoginSuccessEvent event) {
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_new_subscribe_tab", false)) {
            setRecentLoveSeeTopLayoutVisibility(true);
        }
        notifyChange();
        mSubscribeViewPager.get().setScrollDisable(false);
    }

    /**
     * Asks both adapter and tab strip to refresh, returns a logged-out user to page 0, and updates
     * title visibility; needs onViewCreated to have built the adapter.
     */
    private void notifyChange() {
        mSubscribeTabAdapter.notifyDataSetChanged();
        mSubscribeTab.get().notifyDataSetChanged();
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            mSubscribeViewPager.get().setCurrentItem(0);
        }
        changeTitleVisibility();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live_subscribe_tab;
    }

    /**
     * Releases the two moment bindings made in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RefManagerEx.getInstance().pageFragmentDestroy(this);
        ServiceCenter2.getService(IMomentModule.class).unBindNewMoment(this);
        ServiceCenter2.getService(IMomentModule.class).unbindUnreadMomentCount(this);
    }

    @Override
    public void onInVisibleToUser() {
        RefManagerEx.getInstance().pageFragmentInVisible(this);
        super.onInVisibleToUser();
    }

    /**
     * Also applies a page index passed in the activity's intent, throttles the visible event, sets
     * swiping and header from login and flag, and checks whether the live fragment's class still
     * fits.
     */
    @Override
    public void onVisibleToUser() {
        RefManagerEx.getInstance().pageFragmentVisible(this);
        super.onVisibleToUser();
        if (this.isAdded()) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                // The "subPagerIndex" extra is used once: it is reset to -1 after jumping, so
                // later visits do not jump again.
                int pos = intent.getIntExtra("subPagerIndex", -1);
                if (pos != -1) {
                    mSubscribeViewPager.get().setCurrentItem(pos);
                    intent.putExtra("subPagerIndex", -1);
                }
            }
            // Example: last shown at minute 0, shown again at minute 31, so 31 - 30 > 0 and the
            // event is sent; at minute 10 nothing is sent, and the time still moves to minute 10.
            if ((System.currentTimeMillis() - REFRESH_INTERVAL) > mLastShowTime) {
                ArkUtils.send(new SubscribeVisibleEvent());
            }
            mLastShowTime = System.currentTimeMillis();
        }
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            mSubscribeViewPager.get().setScrollDisable(false);
        } else {
            mSubscribeViewPager.get().setScrollDisable(true);
        }

        // The tip bar is offered only when the subscribe list has items.
        if (mSubscribeList.size() > 0) {
            mNotifyTipBar.get().showNotificationTipsIfNeed("subscribe_tab_page_push_tip");
        }
        // notifyDataSetChanged is called only when the current live fragment is of the class that
        // no longer fits, so getItemPosition can replace it.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_new_subscribe_tab", false) && ArkUtils.networkAvailable() && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            getRecentLoveSeeAdapter();
            setRecentLoveSeeTopLayoutVisibility(true);
            if (mSubscribeTabAdapter.getCurrentFragment() instanceof SubscribeFragment) {
                mSubscribeTabAdapter.notifyDataSetChanged();
            }
        } else {
            setRecentLoveSeeTopLayoutVisibility(false);
            if (mSubscribeTabAdapter.getCurrentFragment() instanceof NewSubscribeFragment) {
                mSubscribeTabAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the tab container for the status bar height.
        StatusBarUtils.fitView(findViewById(R.id.cv_subscribe_tabs));
        //订阅顶部靠状态栏高
        mSubscribeTabAdapter = new SubscribeTabAdapter(WupErrorHelper.getCompatFragmentManager(this), mSubscribeViewPager.get());

        // Wires adapter, pager and tab strip in this order; the tab strip reads the pager's
        // adapter.
        mSubscribeViewPager.get().setAdapter(mSubscribeTabAdapter);
        mSubscribeTab.get().setViewPager(mSubscribeViewPager.get());
        //全部按钮点击事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "all" buttons of both top layouts share this listener, which marks the page
                // change and reports before leaving.
                RefInfo refInfo = RefManager.getInstance().getViewRef(SubscribeTabFragment.this, mTvSubscribeAll.get());
                RefManager.getInstance().markChangePage(refInfo);
                ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/AllSubscribe", refInfo);
                gotoSubscribeList(refInfo);
            }
        };
        mTvSubscribeAll.setOnClickListener(listener);
        mTvOldSubscribeAll.setOnClickListener(listener);
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped before any report or navigation.
                if (ClickFilter.isFastClick()) return;
                RefInfo refInfo = RefManager.getInstance().getViewRef(SubscribeTabFragment.this, mSearchBtn.get());
                gotoSubscribeSearch(refInfo);
                ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/Search", refInfo);
            }
        });

        //朋友圈
        ServiceCenter2.getService(IMomentModule.class).bindNewMoment(this, new ViewBinder<SubscribeTabFragment, Integer>() {
            // Both moment bindings only redraw the tab strip so its badge and red point are read
            // again from a and b; they return false.
            @Override
            public boolean bindView(SubscribeTabFragment subscribeTabFragment, Integer newMomentCount) {
                mSubscribeTab.get().notifyDataSetChanged();
                return false;
            }
        });
        ServiceCenter2.getService(IMomentModule.class).bindUnreadMomentCount(this, new ViewBinder<SubscribeTabFragment, Integer>() {
            @Override
            public boolean bindView(SubscribeTabFragment subscribeTabFragment, Integer unreadMomentCount) {
                mSubscribeTab.get().notifyDataSetChanged();
                return false;
            }
        });

        // Entering the moment page calls notifyChange, which redraws the strip and, while logged
        // out, sends the pager back to page 0.
        mSubscribeTab.get().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == POS_TAB_MOMENT) {
                    notifyChange();
                    mSubscribeTab.get().notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mTvFakeFeedTitle.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown to logged-out users; the login prompt gets a callback that moves the pager
                // to the moment page.
                ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), getResourceSafely().getString(R.string.login_user_go_subscribe_list_login), () ->
                        mSubscribeViewPager.get().setCurrentItem(1));
            }
        });

        // A null list is ignored and the previous list stays; a non-empty one may show the tip
        // bar, and each non-null delivery is reported.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeListModule().bindSubscribeList(this, new ViewBinder<SubscribeTabFragment, ArrayList<Object>>() {
            @Override
            public boolean bindView(SubscribeTabFragment subscribeTabFragment, ArrayList<Object> objects) {
                KLog.debug(TAG, "push tips bindView:%s", objects);
                if (objects != null) {
                    mSubscribeList = objects;
                    if (mSubscribeList.size() > 0) {
                        KLog.debug("NotificationTipBar", "SubscribeTabFragment---bindSubscribeList");
                        mNotifyTipBar.get().showNotificationTipsIfNeed("subscribe_tab_page_push_tip");
                    }
                    Reporter.getInstance().report(ENTRY_NAME, SECTION_NAME);
                }

                return false;
            }
        });

        // Title visibility is set once here, then again by every notifyChange.
        changeTitleVisibility();

        // 最近常看模块
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_new_subscribe_tab", false)) {
            // The header adapter is built with the flag on even when logged out, so later show
            // calls find the list ready.
            getRecentLoveSeeAdapter();

            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                setRecentLoveSeeTopLayoutVisibility(true);
                // Sets the primary item by hand so currentFragment is already known at the check
                // below, before the pager has laid out.
                mSubscribeTabAdapter.setPrimaryItem(mSubscribeViewPager.get(), 0, mSubscribeTabAdapter.getItem(POS_TAB_LIVE));
            } else {
                setRecentLoveSeeTopLayoutVisibility(false);
            }
        }

        // The scroll listener is added only when the live fragment is the new one at this moment;
        // a later swap does not add it.
        if (mSubscribeTabAdapter.getCurrentFragment() instanceof NewSubscribeFragment) {
            mRvRecentLoveSee.get().setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The mask shows while the header list moves and hides again once scrolling is
                    // idle.
                    mAllSubscriptionsMask.setVisibility(View.VISIBLE);
                }

                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    KLog.debug(TAG, "[onScrollStateChanged] findPlay newState=%d", newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mAllSubscriptionsMask.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Logged-out users get the login prompt instead; otherwise the subscription list opens with
     * request code 12 and a page view is reported.
     */
    private void gotoSubscribeList(RefInfo refInfo) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.login_user_go_subscribe_list_login);
            return;
        }
        Router.build("subscribe/mySubscribe").withBoolean("key_old_subscribe_all", false).startForResult(getActivity(), 12);
        ServiceCenter2.getService(IRefReportHelper.class).event("PageView/Subscribe/AllSubscribe", refInfo);
    }

    private void gotoSubscribeSearch(RefInfo refInfo) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.login_user_go_subscribe_list_login);
            return;
        }
        // Stops if the fragment is no longer attached to an activity.
        if (null == getActivity()) {
            return;
        }

        RefManager.getInstance().markChangePage(refInfo);

        ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/AllSubscribe/Search", refInfo);
        Router.build("subscribe/subscribe_search").start(getActivity());
    }

    /**
     * Showing uses scroll plus exit-until-collapsed so the header scrolls away inside the
     * AppBarLayout; hiding uses flags 0 and GONE so it neither scrolls nor takes space.
     */
    public void setRecentLoveSeeTopLayoutVisibility(boolean visibility) {
        if (visibility) {
            mRecentLoveSeeTopLayout.get().setVisibility(View.VISIBLE);
            ((AppBarLayout.LayoutParams) mRecentLoveSeeTopLayout.get().getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            mRecentLoveSeeTopLayout.get().setVisibility(View.GONE);
            ((AppBarLayout.LayoutParams) mRecentLoveSeeTopLayout.get().getLayoutParams()).setScrollFlags(0);
        }
    }

    //最近常看
    private RecentLoveSeeAdapter getRecentLoveSeeAdapter() {
        // Created once and kept; later calls return the same adapter bound to the same horizontal
        // list.
        if (mRecentLoveSeeAdapter == null) {
            mRecentLoveSeeAdapter = new RecentLoveSeeAdapter(mRvRecentLoveSee.get());
            mRvRecentLoveSee.get().setAdapter(mRecentLoveSeeAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mRvRecentLoveSee.get().setLayoutManager(layoutManager);
        }
        return mRecentLoveSeeAdapter;
    }

    /**
     * 组装直播中/猜你喜欢列表数据并刷新当前页面
     */
    public void handleNewSubscribeData() {
        // Builds the live page list: live items (or a tips bundle when live is empty but guesses
        // exist), then a "猜你喜欢" header string and the guesses; both lists empty gives an empty
        // page.
        List<Object> data = new ArrayList<>();

        boolean isGuessEmpty = EmptyUtils.isEmpty(mGuessList);
        if (EmptyUtils.isEmpty(mLiveList)) {
            // 无开播数据
            if (!isGuessEmpty) {
                // The tips entry is a Bundle holding a text and a drawable id, not a live item.
                Bundle tipsBundle = new Bundle();
                tipsBundle.putString("key_tips", getResourceSafely().getString(R.string.no_live_subscribe_tips2));
                tipsBundle.putInt("key_drawable_id", R.drawable.no_live_subscribe_img2);
                ListUtils.add(data, tipsBundle);
            }
        } else {
            // 正在直播
            if (newSubscribeOrderType == 0) {
                // Order type 0 keeps the server order.
                ListUtils.addAll(data, mLiveList, false);
            } else {
                ArrayList<UserRecItem> sortList = new ArrayList<>();

                // Items of view type 14 keep their original index while the rest are sorted by
                // attendance.
                if (SubscribeConfig.isSpecialItemEnabled()) {  // 展示招聘位，招聘位保持原位置
                    ListUtils.addAll(sortList, mLiveList, false);

                    SparseArray<UserRecItem> positionList = new SparseArray<>();
                    for (int i = 0; i < sortList.size(); i++) {
                        UserRecItem t = ListUtils.get(sortList, i, null);
                        if (t != null && t.iViewType == 14) {
                            // The key size() + i restores the original index, since each earlier
                            // removal shifted later items down by one. Example: [A, S, B, S2, C]
                            // with S and S2 of type 14 gives keys 1 and 3, leaving [A, B, C].
                            positionList.append(positionList.size() + i, t);
                            ListUtils.remove(sortList, i--);
                        }
                    }

                    // Sorting [A, B, C] by attendance, then inserting S at 1 and S2 at 3 in rising
                    // key order, puts both back at their original indices.
                    sortNewSubscribeDataByAttendNumber(sortList);

                    ListUtils.addAll(data, sortList, false);

                    for (int i = 0; i < positionList.size(); i++) {
                        int position = positionList.keyAt(i);
                        ListUtils.add(data, position, positionList.get(position));
                    }

                } else { //招聘位隐藏
                    // Type 14 items were already removed on response, so the whole list is sorted.
                    ListUtils.addAll(sortList, mLiveList, false);
                    sortNewSubscribeDataByAttendNumber(sortList);
                    ListUtils.addAll(data, sortList, false);
                }
            }
        }
        // 底部猜你喜欢
        if (!isGuessEmpty) {
            ListUtils.add(data, "猜你喜欢");
            ListUtils.addAll(data, mGuessList, false);
        }

        // Must only run while the current page is the new live fragment, as the response handler
        // checks; otherwise this cast fails.
        NewSubscribeFragment fragment = (NewSubscribeFragment) mSubscribeTabAdapter.getCurrentFragment();
        fragment.endRefresh(data, RefreshListener.RefreshMode.REPLACE_ALL);
    }

    private void sortNewSubscribeDataByAttendNumber(ArrayList<UserRecItem> data) {
        Collections.sort(data, new Comparator<UserRecItem>() {
            @Override
            public int compare(UserRecItem o1, UserRecItem o2) {
                // Descending by attendance: 300 sorts before 120.
                return o2.iAttendNumber - o1.iAttendNumber;
            }
        });
    }

    public void setNewSubscribeOrderType(int type) {
        newSubscribeOrderType = type;
    }

    public int getNewSubscribeOrderType() {
        return newSubscribeOrderType;
    }
}
