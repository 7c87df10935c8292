/*
 * Hosts the subscribe tab. It holds a one-page pager, a horizontal strip of recently liked
 * anchors, an entrance to subscription moments whose form depends on mSubscribeType, and buttons
 * for search, subscription management and publishing. NewSubscribeTabPresent is attached in
 * onCreate, detached in onDetach and cleared in onDestroy; public methods such as
 * handleNewSubscribeData, displayDynamic, onGetNewSubscribeListSuccess and
 * onGetNewSubscribeListError take the fetched data. Login, logout, network, subscription and
 * tab-reselect events arrive through EventBus on the main thread; they toggle the strip, pager
 * scrolling and which page fragment the adapter serves. Refetching is throttled by mLastShowTime
 * and REFRESH_INTERVAL unless mForceRefresh is set.
 */
package com.duowan.biz.subscribe.impl.tab;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.HUYA.PrivilegeNoticeRsp;
import com.duowan.HUYA.QuickTag;
import com.duowan.HUYA.SquareRecentLikeInfo;
import com.duowan.HUYA.SubscribeMomentHighlight;
import com.duowan.HUYA.SubscribeMomentListInfo;
import com.duowan.HUYA.SubscriberExtraInfo;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IRefReportHelper;
import com.duowan.biz.subscribe.impl.adapter.RecentLoveSeeAdapter;
import com.duowan.biz.subscribe.impl.present.NewSubscribeTabPresent;
import com.duowan.biz.subscribe.impl.ui.AllSubscribeTipView;
import com.duowan.biz.subscribe.impl.ui.MomentItemDecoration;
import com.duowan.biz.subscribe.impl.ui.SubscribeDynamicView;
import com.duowan.biz.util.YybHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.common.mvpbase.BaseView;
import com.duowan.kiwi.discovery.api.IDiscoveryComponent;
import com.duowan.kiwi.homepage.IHomepageFragmentContainer;
import com.duowan.kiwi.list.api.IQuickTagModule;
import com.duowan.kiwi.list.utils.UgcAnimHelper;
import com.duowan.kiwi.push.NotificationTipBar;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.PreLoadViewpager;
import com.duowan.subscribe.api.ISubscribeModule;
import com.duowan.subscribe.api.ISubscribeUI;
import com.duowan.subscribe.api.event.ChangeTopLayoutEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.StatusBarStyleUtils;
import app.core.ClickGuard;
import app.core.KRouterCore;
import app.core.LoginResult;
import app.core.SubscribeRefreshEvent;
import app.core.ReportRepeatHelper;
import app.core.ServiceCenter2;
import app.core.CreationEntranceReporter;
import app.core.AppUtils3;
import app.core.ThemeUtils;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * 显示订阅的主播的开播情况页面
 */
@RefTag(name = NewSubscribeTabFragment.ENTRY_NAME, type = 0)
public class NewSubscribeTabFragment extends BaseFragment implements IHuyaRefTracer.RefLabel, BaseView {
    /**
     * Also used by the static SubscribeTabAdapter for its log lines and returned from its getTag.
     */
    public static final String TAG = "SubscribeTabFragment";

    public static final String ENTRY_NAME = "订阅";
    public static final String SECTION_NAME = "直播";
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes; checkNeedToRefresh refetches once
     * more than this has passed since mLastShowTime.
     */
    public static final long REFRESH_INTERVAL = 30 * 60 * 1000;
    /** 上次刷新时间 */
    public long mLastShowTime = System.currentTimeMillis();
    /**
     * Created with the fragment so it exists before onCreate attaches it; the fragment reads its
     * subscribe list, moment list info and recent-like list from it.
     */
    public final NewSubscribeTabPresent mPresent = new NewSubscribeTabPresent();
    /**
     * Added once to the strip's RecyclerView inside the lazy setup in getRecentLoveSeeAdapter, so
     * it is never stacked twice.
     */
    public final MomentItemDecoration decoration = new MomentItemDecoration();

    @RefTag(name = "我的订阅/全部订阅", type = 1)
    public ArkView<ImageView> mTvSubscribeAll;

    @RefTag(name = "搜索入口", type = 1)
    public ArkView<ImageView> mSearchView;

    public ArkView<PreLoadViewpager> mSubscribeViewPager;
    public ArkView<KiwiImageView> mIvPublishBtnSubscribe;

    public KiwiAnimationView mPublishAnimView;
    public KiwiAnimationView mPublishAnimView2;
    public UgcAnimHelper ugcAnimHelper;
    /**
     * Lets onResume run the publish-button animation check only the first time the fragment
     * resumes.
     */
    public boolean isFirstResume = true;

    public ArkView<NotificationTipBar> mNotifyTipBar;
    public ArkView<RelativeLayout> mRecentLoveSeeTopLayout;
    @RefTag(name = "订阅动态入口", type = 1)
    public ArkView<SubscribeDynamicView> mSubscribeDynamicView;
    public ArkView<View> mSubscribeDynamicPaddingView;
    /**
     * Read once at construction. Value 0 shows SubscribeDynamicView, 2 and 3 show
     * AllSubscribeTipView, and any other value hides both; any non-zero value also puts a null
     * entrance slot at the head of recentLoveSeeList.
     */
    public final int mSubscribeType = ServiceCenter2.getService(ISubscribeModule.class).getSubscribeType();
    /**
     * Starts true because mLastShowTime is set at construction, so the first onVisibleToUser would
     * otherwise skip the fetch; it is set again on subscription changes and before opening moment
     * details, and cleared after each throttled fetch.
     */
    public boolean mForceRefresh = true;

    @RefTag(name = "订阅动态入口", type = 1)
    public AllSubscribeTipView mAllSubscribeTipView;
    /**
     * Latest moment update count from displayDynamic; the strip adapter reads it live through its
     * listener, and report sends it for the entrance slot.
     */
    public int iSubMomentUpdateNum = 0;

    public RecentLoveSeeAdapter mRecentLoveSeeAdapter;
    /**
     * When mSubscribeType is non-zero, index 0 holds null as the entrance slot and anchors follow;
     * report and jumpToMomentDetail treat a null entry as the entrance.
     */
    public ArrayList<SquareRecentLikeInfo> recentLoveSeeList = new ArrayList<>();

    public ArkView<RecyclerView> mRvRecentLoveSee;

    /**
     * Positions used for the fragment tag key and for the unread and red-point checks in
     * SubscribeTabAdapter.
     */
    public static int POS_TAB_LIVE = 0;
    public static int POS_TAB_MOMENT = 1;

    @Override
    public int getContentViewId() {
        return 2131495066;
    }

    @Override
    public String getCRef() {
        return BaseApp.gContext.getString(2131825997);
    }

    @Override
    public String getCRefLabel() {
        return BaseApp.gContext.getString(2131825997);
    }

    /**
     * banding直播的订阅信息
     */
    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        KLog.info(TAG, "onViewCreated");
        // This view is looked up directly rather than through an ArkView field; clicks open the
        // highlighted moment when one with a positive id is given, otherwise the general moment
        // list.
        mAllSubscribeTipView = contentView.findViewById(R.id.subscribe_dynamic_all_tip_view);
        mAllSubscribeTipView.setOnAllSubscribeClickListener(new AllSubscribeTipView.OnAllSubscribeClickListener() {
            @Override
            public void onClick(@Nullable SubscribeMomentHighlight subscribeMomentHighlight) {
                KLog.info("SubscribeTabFragment", "setOnAllSubscribeClickListener: " + subscribeMomentHighlight);

                // Example: a highlight with lMomId 42 opens at moment 42 with its trace id; a null
                // highlight or an id of 0 falls back to id 0 and an empty trace id.
                if (subscribeMomentHighlight != null && subscribeMomentHighlight.lMomId > 0) {
                    jumpToMomentDetail(0, true, subscribeMomentHighlight.lMomId, subscribeMomentHighlight.sTraceId);
                } else {
                    jumpToMomentDetail(0, true, 0, "");
                }
                reportDynamicView("click/subscribe_dynamic_entrance");


            }
        });
        StatusBarStyleUtils.adjustStatusBarView(findViewById(R.id.view_status_bar));
        // The adapter must exist before the login branch below reads its fragment manager and
        // calls setPrimaryItem, and before any event handler calls notifyDataSetChanged.
        mSubscribeTabAdapter = new SubscribeTabAdapter(AppUtils3.getFragmentManagerSafely(this), mSubscribeViewPager.get());
        mSubscribeViewPager.get().setAdapter(mSubscribeTabAdapter);

        mTvSubscribeAll.setOnClickListener(v -> {
            // The ref is marked as a page change and then has its page and location overwritten,
            // so both the click event and the PageView event in gotoSubscribeList carry those
            // values.
            RefInfo viewRef = RefManager.getInstance().getViewRef(mTvSubscribeAll.get());
            RefManager.getInstance().markChangePage(viewRef);

            viewRef.curpage = NewSubscribeTabFragment.ENTRY_NAME;
            viewRef.curlocation = "订阅管理入口";
            //订阅管理入口点击打点
            ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/AllSubscribe", viewRef);
            gotoSubscribeList(viewRef);
        });


        mSearchView.setOnClickListener(v -> {
            // Drops repeated taps so the search page is not opened twice.
            if (ClickGuard.isRapidClick()) {
                return;
            }
            RefInfo viewRef = RefManager.getInstance().getViewRef(mSearchView.get());
            viewRef.curlocation = "搜索入口";
            gotoSubscribeSearch(viewRef);
            ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/Search", viewRef);
        });


        // The moment entrance views start hidden; only displayDynamic makes them visible,
        // according to mSubscribeType.
        mSubscribeDynamicView.get().setVisibility(View.GONE);
        mSubscribeDynamicPaddingView.get().setVisibility(View.GONE);
        mAllSubscribeTipView.setVisibility(View.GONE);
        // Each pushed list is stored in the presenter; a non-empty list may show the push
        // notification tip. The repeat-report cache for this page and section is cleared so items
        // are reported again. Returning false leaves the binding in place.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeListModule().bindSubscribeList(this, new ViewBinder<NewSubscribeTabFragment, ArrayList<Object>>() {
            @Override
            public boolean bindView(NewSubscribeTabFragment newSubscribeTabFragment, ArrayList<Object> subscribeMessage) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "push tips bindView:%s", subscribeMessage);
                }
                if (subscribeMessage != null) {
                    mPresent.setMSubscribeList(subscribeMessage);
                    if (mPresent.getMSubscribeList().size() > 0) {
                        if (ArkValue.debuggable()) {
                            KLog.debug("NotificationTipBar", "SubscribeTabFragment---bindSubscribeList");
                        }
                        mNotifyTipBar.get().showNotificationTipsIfNeed("subscribe_tab_page_push_tip");
                    }
                    ReportRepeatHelper.getInstance().clearCache(NewSubscribeTabFragment.ENTRY_NAME, SECTION_NAME);
                }
                return false;
            }
        });

        // Built here before the visibility calls below, because setRvRecentLoveSeeVisibility
        // treats a null adapter as empty and would always hide the strip.
        getRecentLoveSeeAdapter();

        //jump or close recentLoveSee
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            setRvRecentLoveSeeVisibility(true);
            // Makes a cached live fragment the adapter's current fragment straight away, so
            // getCurrentFragment has a value before the pager's first layout pass.
            Fragment cachedLiveFragment = mSubscribeTabAdapter.fragmentManager.findFragmentByTag(mSubscribeTabAdapter.getKey(POS_TAB_LIVE));
            // Only a fragment already restored under the live tab's tag is used; a fresh one is
            // left for the pager to create and mark primary itself.
            if (cachedLiveFragment instanceof NewSubscribeFragment) {
                mSubscribeTabAdapter.setPrimaryItem(mSubscribeViewPager.get(), 0, cachedLiveFragment);
            }
        } else {
            // When logged out, both the strip and the top layout around it are hidden, and the top
            // layout also stops taking part in app bar scrolling.
            setRvRecentLoveSeeVisibility(false);
            setRecentLoveSeeTopLayoutVisibility(false);
        }

        // In this branch the publish button is hidden and ugcAnimHelper stays null, which onResume
        // checks for.
        if (YybHelper.isYYb("mPublishBtnContainer")) {
            mIvPublishBtnSubscribe.setVisibility(View.GONE);
        } else {
            View mPublishBtnContainer = contentView.findViewById(R.id.live_ugc_rl_root_subscribe);
            mPublishAnimView = contentView.findViewById(R.id.white_bubble_group_subscribe);
            mPublishAnimView2 = contentView.findViewById(R.id.ugc_publish_guide_view_tips_subscribe);
            ugcAnimHelper = new UgcAnimHelper(mIvPublishBtnSubscribe.get(), mPublishBtnContainer, mPublishAnimView, mPublishAnimView2);

            // A non-null tag shows the publish button, loading its image only when sImage is
            // non-empty, and moves the manage icon left of the publish container. A null tag hides
            // the button and pins the icon back to the parent's end edge.
            ServiceCenter2.getService(IQuickTagModule.class).bindUgcQuickTag(this, new ViewBinder<NewSubscribeTabFragment, QuickTag>() {
                @Override
                public boolean bindView(NewSubscribeTabFragment newSubscribeTabFragment, QuickTag tag) {
                    if (tag != null) {
                        if (!TextUtils.isEmpty(tag.sImage)) {
                            ImageLoader.getInstance().displayImage(ThemeUtils.getImageUrl(tag.sImage), mIvPublishBtnSubscribe.get());
                        }
                        setOnClickListener();
                        mIvPublishBtnSubscribe.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvSubscribeAll.get().getLayoutParams();
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.live_ugc_rl_root_subscribe);
                        mTvSubscribeAll.get().setLayoutParams(layoutParams);
                        CreationEntranceReporter.reportEntranceShow(null);
                    } else {
                        mIvPublishBtnSubscribe.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvSubscribeAll.get().getLayoutParams();
                        layoutParams.removeRule(RelativeLayout.LEFT_OF);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        mTvSubscribeAll.get().setLayoutParams(layoutParams);
                    }
                    return false;
                }
            });
        }
        // The renew payload itself is ignored; it only re-runs the presenter's handling of
        // subscribe data, and only once that data has been fetched.
        ServiceCenter2.getService(IDiscoveryComponent.class).getReNewModule().bindReNewInfoList(this, new ViewBinder<NewSubscribeTabFragment, PrivilegeNoticeRsp>() {
            @Override
            public boolean bindView(NewSubscribeTabFragment newSubscribeTabFragment, @Nullable PrivilegeNoticeRsp privilegeNoticeRsp) {
                if (mPresent.hasGetSubscribeData()) {
                    mPresent.handleNewSubscribeData();
                }
                return false;
            }
        });

    }

    /**
     * Creates the adapter only on the first call and returns the same instance afterwards. The
     * listener returns iSubMomentUpdateNum at read time, so updateSubscribeNumber picks up later
     * counts without the adapter being rebuilt.
     */
    public RecentLoveSeeAdapter getRecentLoveSeeAdapter() {
        if (mRecentLoveSeeAdapter == null) {
            mRecentLoveSeeAdapter = new RecentLoveSeeAdapter(mRvRecentLoveSee.get(), 1);
            mRecentLoveSeeAdapter.setOnSubscribeNumberChangedListener(new RecentLoveSeeAdapter.OnSubscribeNumberChangedListener() {
                @Override
                public int getSubscribeNumber() {
                    return iSubMomentUpdateNum;
                }
            });
            mRecentLoveSeeAdapter.setIsMomentDetail(false);
            mRvRecentLoveSee.get().setAdapter(mRecentLoveSeeAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mRvRecentLoveSee.get().setLayoutManager(layoutManager);
            mRvRecentLoveSee.get().addItemDecoration(decoration);
        }

        return mRecentLoveSeeAdapter;


    }
    /**
     * One listener is shared by the button and both animation views. It opens the UGC action URL,
     * turns off the bubble and records the click; it reads mPublishAnimView fields, so it runs
     * only after the non-YybHelper branch assigns them.
     */
    private void setOnClickListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(
                        AppUtils3.getActivity(v.getContext()), ServiceCenter2.getService(IQuickTagModule.class).getUgcBubbleActionUrl());
                ServiceCenter2.getService(IQuickTagModule.class).setNeedShowUgcBubble(false);
                ServiceCenter2.getService(IQuickTagModule.class).setHasClickedPublishBtn(true);
                CreationEntranceReporter.reportEntranceClick(null);
            }
        };
        mIvPublishBtnSubscribe.setOnClickListener(onClickListener);
        mPublishAnimView.setOnClickListener(onClickListener);
        mPublishAnimView2.setOnClickListener(onClickListener);
    }

    /**
     * Logged-out users get a login prompt instead. A detached fragment returns before the page
     * change is marked or reported.
     */
    private void gotoSubscribeSearch(RefInfo info) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), 2131825979);
        } else {
            if (getActivity() == null) {
                return;
            }
            RefManager.getInstance().markChangePage(info);
            ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/AllSubscribe/Search", info);
            KRouterCore.builderFromString("subscribe/subscribe_search").start(getActivity());
        }
    }

    /**
     * The page is started for a result with request code 12; the two boolean extras configure the
     * opened subscription list.
     */
    private void gotoSubscribeList(RefInfo info) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), 2131825979);
        } else {
            KRouterCore.builderFromString("subscribe/mySubscribe")
                    .withBoolean("key_need_recently_live", false)
                    .withBoolean("key_subscribe_manager_title", true)
                    .startForResult(getActivity(), 12);

            ServiceCenter2.getService(IRefReportHelper.class).event("PageView/Subscribe/AllSubscribe", info);
        }
    }

    private NewSubscribeFragment getNewSubscribeFragment() {
        return (NewSubscribeFragment) mSubscribeTabAdapter.getCurrentFragment();
    }

    private void sortNewSubscribeDataByAttendNumber(ArrayList<UserRecItem> newSubscribeList) {
        Collections.sort(newSubscribeList, new Comparator<UserRecItem>() {
            @Override
            public int compare(UserRecItem leftBean, UserRecItem rightBean) {
                return rightBean.iAttendNumber - leftBean.iAttendNumber;
            }
        });
    }

    /**
     * Stores iNumber for the strip, then picks the entrance by mSubscribeType. For example, type 2
     * with three highlights shows the tip view with 3; type 3 with iNumber 5 shows it with 5, and
     * with 0 hides it. Show events are reported only while the fragment is visible.
     */
    public void displayDynamic(@org.jetbrains.annotations.NotNull List<String> dynamicTips,
                               int iNumber,
                               ArrayList<SubscribeMomentHighlight> highlightMoments) {
        boolean isVisibleToUser = isVisibleToUser();
        KLog.info("SubscribeTabFragment", "displayDynamic: " + isVisibleToUser);

        iSubMomentUpdateNum = iNumber;

        if (mSubscribeType == 0) {
            mSubscribeDynamicPaddingView.get().setVisibility(View.VISIBLE);
            mSubscribeDynamicView.get().setVisibility(View.VISIBLE);
            mSubscribeDynamicView.get().display(dynamicTips, iNumber);
            // The listener is replaced on every call and always opens the general moment list with
            // no moment id.
            mSubscribeDynamicView.get().setOnClickListener(v -> {
                jumpToMomentDetail(0, true, 0, "");
                reportDynamicView("click/subscribe_dynamic_entrance");
            });
            if (isVisibleToUser) {
                reportDynamicView("show/subscribe_dynamic_entrance");
            }
        } else {
            mSubscribeDynamicView.get().setVisibility(View.GONE);
            mSubscribeDynamicPaddingView.get().setVisibility(View.GONE);
            if (mSubscribeType == 2) {
                /** 仅在有高亮信息时展示 */
                int size = FP.size(highlightMoments);
                if (size > 0) {
                    mAllSubscribeTipView.setVisibility(View.VISIBLE);
                    mAllSubscribeTipView.updateSubscribeNumber(mSubscribeType, size, highlightMoments);
                    if (isVisibleToUser) {
                        reportDynamicView("show/subscribe_dynamic_entrance");
                    }
                } else {
                    mAllSubscribeTipView.setVisibility(View.GONE);
                }

            } else if (mSubscribeType == 3) {
                if (iNumber > 0) {
                    mAllSubscribeTipView.setVisibility(View.VISIBLE);
                    mAllSubscribeTipView.updateSubscribeNumber(mSubscribeType, iNumber, highlightMoments);
                    if (isVisibleToUser) {
                        reportDynamicView("show/subscribe_dynamic_entrance");
                    }
                } else {
                    mAllSubscribeTipView.setVisibility(View.GONE);
                }

            }

        }
        // Makes the strip re-read iSubMomentUpdateNum through its listener; the adapter must
        // already exist, which onViewCreated ensures.
        mRecentLoveSeeAdapter.updateSubscribeNumber();

    }

    /**
     * The current report ref is marked as a page change for every type, but an event is sent only
     * for types 0, 2 and 3. Type 0 sends a plain event; type 2 adds tips_style "1" and type 3 adds
     * tips_style "2".
     */
    private void reportDynamicView(String eventName) {
        RefInfo reportRef = RefManager.getInstance().getCurrentReportRefInfo();
        reportRef.curpage = NewSubscribeTabFragment.ENTRY_NAME;
        reportRef.curlocation = "订阅动态入口";
        RefManager.getInstance().markChangePage(reportRef);

        if (mSubscribeType == 0 || mSubscribeType == 2 || mSubscribeType == 3) {

                if (mSubscribeType == 0) {
                    ServiceCenter2.getService(IRefReportHelper.class).event(eventName, reportRef);
                } else {
                    Map<String, String> reportArgs = new HashMap<>();
                    MapUtils.put(reportArgs, "tips_style", mSubscribeType == 2 ? "1" : "2");
                    ServiceCenter2.getService(IRefReportHelper.class).eventWithProps(eventName, reportArgs, reportRef);
                }


        }
    }

    /**
     * Data is forwarded only when the pager's current page is a NewSubscribeFragment; when the
     * logged-out SubscribeFragment is shown, it is dropped.
     */
    public void handleNewSubscribeData(@Nullable ArrayList<UserRecItem> subAnchorData, @Nullable ArrayList<SubscriberStat> subStatisticData, Map<Long, SubscriberExtraInfo> extraInfoMap) {
        Fragment fragment = mSubscribeTabAdapter.getCurrentFragment();
        if (fragment instanceof NewSubscribeFragment) {
            NewSubscribeFragment newSubscribeFragment = (NewSubscribeFragment) fragment;
            newSubscribeFragment.handleNewSubscribeData(subAnchorData, subStatisticData, extraInfoMap);
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
    }

    @Override
    public void onVisibleToUser() {
        // Runs the throttled refresh first, then applies any pending sub-page request, scroll
        // locking, the notification tip and strip visibility. Finally it swaps the page fragment
        // if its kind no longer matches login and network state.
        super.onVisibleToUser();
        KLog.info(TAG, "onVisibleToUser: " + this.toString());
        checkNeedToRefresh();

        if (this.isAdded()) {
            //subPagerIndex
            Intent activityIntent = getActivity().getIntent();
            if (activityIntent != null) {
                int subIndex = activityIntent.getIntExtra("subPagerIndex", -1);
                if (subIndex != -1) {
                    mSubscribeViewPager.get().setCurrentItem(subIndex);

                    // Resetting the extra to -1 makes the requested sub-page apply only once, not
                    // on every later visit.
                    activityIntent.putExtra("subPagerIndex", -1);

                }
            }
        }

        mSubscribeViewPager.get().setScrollDisable(!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin());
        if (mPresent.getMSubscribeList().size() > 0) {
            mNotifyTipBar.get().showNotificationTipsIfNeed("subscribe_tab_page_push_tip");
        }
        if (ArkUtils.networkAvailable() && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            getRecentLoveSeeAdapter();
            setRvRecentLoveSeeVisibility(true);
            // A logged-in user still seeing SubscribeFragment, or an offline or logged-out user
            // seeing NewSubscribeFragment, triggers notifyDataSetChanged. getItemPosition then
            // returns POSITION_NONE, so the pager asks getItem for the other kind.
            if (mSubscribeTabAdapter.getCurrentFragment() instanceof SubscribeFragment) {
                mSubscribeTabAdapter.notifyDataSetChanged();
            }
        } else {
            setRvRecentLoveSeeVisibility(false);

            if (mSubscribeTabAdapter.getCurrentFragment() instanceof NewSubscribeFragment) {
                mSubscribeTabAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Example: with mLastShowTime at T and the current time T plus 31 minutes, the current time
     * minus 30 minutes is greater than T, so a refetch runs. At T plus 10 minutes it is skipped
     * unless mForceRefresh is set. A refetch resets both the timestamp and the flag.
     */
    private void checkNeedToRefresh() {
        if (mForceRefresh || System.currentTimeMillis() - REFRESH_INTERVAL > mLastShowTime) {

            KLog.info(TAG, "Need refresh: " + mForceRefresh);
            mPresent.getNewSubscribeList(mForceRefresh);
            if (isAdded()) {
                // The refresh event is posted only while the fragment is attached, but the fetch
                // and the timestamp update happen either way.
                ArkUtils.send(new SubscribeRefreshEvent());
            }
            mLastShowTime = System.currentTimeMillis();
            mForceRefresh = false;
        } else {
            KLog.info(TAG, "NO Need Refresh");
        }
    }

    /**
     * Acts only when the reselected bottom-bar index matches this tab's index and the network is
     * up. Logged-in users get an auto refresh on the cached live fragment found by tag; logged-out
     * users get it on the current SubscribeFragment.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void clickTabAfterSelected(IHomepageFragmentContainer.ItemIndex itemIndex) {
        if (mSubscribeTabAdapter == null) {
            KLog.error(TAG, "clickTabAfterSelected mSubscribeTabAdapter is null");
            return;
        }
        int selectedIndex = ServiceCenter2.getService(ISubscribeUI.class).getHomepageFragmentContainer().getBarItem(0).getIndex();
        if (selectedIndex == itemIndex.index && ArkUtils.networkAvailable()) {
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag(mSubscribeTabAdapter.getKey(POS_TAB_LIVE));
                if (fragment instanceof NewSubscribeFragment) {
                    NewSubscribeFragment fragment1 = (NewSubscribeFragment) fragment;
                    fragment1.autoRefresh(true);
                }
            } else {
                Fragment fragment = mSubscribeTabAdapter.getCurrentFragment();
                if (fragment instanceof SubscribeFragment) {
                    SubscribeFragment sFragment = (SubscribeFragment) fragment;
                    sFragment.autoRefresh();
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeTopLayout(ChangeTopLayoutEvent changeTopLayoutEvent) {
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOut(EventLogin.LoginOut ed) {
        // Clearing the adapter first also keeps the strip hidden if anything later asks to show
        // it, since setRvRecentLoveSeeVisibility checks the item count.
        if (mRecentLoveSeeAdapter != null) {
            mRecentLoveSeeAdapter.clear();
        }
        setRvRecentLoveSeeVisibility(false);
        setRecentLoveSeeTopLayoutVisibility(false);
        // Lets the adapter swap to SubscribeFragment and returns the pager to page 0; scrolling is
        // locked after that.
        notifyChange();
        mSubscribeViewPager.get().setScrollDisable(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(LoginResult ed) {
        // The strip becomes visible only if the adapter already has items; otherwise it waits for
        // onGetNewSubscribeListSuccess after the fetch below.
        setRvRecentLoveSeeVisibility(true);
        setRecentLoveSeeTopLayoutVisibility(true);
        notifyChange();
        mSubscribeViewPager.get().setScrollDisable(false);
        getNewSubscribeList();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginFail(EventLogin.LoginFail ed) {
        // A failed login leaves the user logged out, so the adapter is refreshed and the pager
        // returns to page 0 with scrolling locked.
        notifyChange();
        mSubscribeViewPager.get().setScrollDisable(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> set) {
        // Reacts only when the network comes back for a logged-in user; losing the network is
        // handled on the next onVisibleToUser.
        if (set.newValue && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            setRvRecentLoveSeeVisibility(true);
            getNewSubscribeList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeStatusChange(SubscribeCallback.SubscribeStatusUpdate update) {
        KLog.info(TAG, "onSubscribeStatusChange");
        // The refresh runs now only if the tab is on screen; otherwise the flag makes the next
        // onVisibleToUser refetch regardless of the thirty-minute window.
        mForceRefresh = true;
        if (isVisibleToUser()) {
            checkNeedToRefresh();
        }
    }

    // 未登录时回到第一页
    private void notifyChange() {
        // Makes the pager re-query getItemPosition, so the page fragment follows the current login
        // state.
        mSubscribeTabAdapter.notifyDataSetChanged();
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            mSubscribeViewPager.get().setCurrentItem(0);
        }
    }

    /**
     * When visible, the layout scrolls away with the app bar until collapsed; when hidden,
     * NO_SCROLL keeps the gone view out of the app bar's scrolling.
     */
    private void setRecentLoveSeeTopLayoutVisibility(boolean b) {
        if (b) {
            mRecentLoveSeeTopLayout.get().setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mRecentLoveSeeTopLayout.get().getLayoutParams();
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            mRecentLoveSeeTopLayout.get().setVisibility(View.GONE);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mRecentLoveSeeTopLayout.get().getLayoutParams();
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }
    }

    /**
     * Shows the strip only when asked to and when the adapter exists with at least one item; a
     * null adapter counts as empty, so the strip is hidden.
     */
    public void setRvRecentLoveSeeVisibility(boolean visibility) {
        boolean isEmpty = mRecentLoveSeeAdapter == null || mRecentLoveSeeAdapter.getItemCount() <= 0;
        if (visibility && !isEmpty) {
            mRvRecentLoveSee.get().setVisibility(View.VISIBLE);
        } else {
            mRvRecentLoveSee.get().setVisibility(View.GONE);
        }
    }

    public void setNewSubscribeOrderType(int orderType) {
        mPresent.setNewSubscribeOrderType(orderType);
    }

    public int getNewSubscribeOrderType() {
        return mPresent.getNewSubscribeOrderType();
    }

    /**
     * Unlike checkNeedToRefresh, this always fetches and leaves mForceRefresh unchanged; it only
     * resets the throttle timestamp.
     */
    public void getNewSubscribeList() {
        mPresent.getNewSubscribeList(mForceRefresh);
        mLastShowTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent.attachToView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ugcAnimHelper is null when the YybHelper branch hid the publish button, so the animation
        // check is skipped.
        if (isFirstResume) {
            isFirstResume = false;
            if (ugcAnimHelper != null) {
                ugcAnimHelper.checkNeedShowPublishBtnAnim();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPresent.detachFromView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Moment bindings are released only when the fragment is destroyed, while the view-scoped
        // binders are released in onDestroyView.
        ServiceCenter2.getService(IMomentModule.class).unBindNewMoment(this);
        ServiceCenter2.getService(IMomentModule.class).unbindUnreadMomentCount(this);
        mPresent.onClear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceCenter2.getService(IQuickTagModule.class).unbindUgcQuickTag(this);
        ServiceCenter2.getService(IQuickTagModule.class).unbindNeedShowUgcBubble(this);
        ServiceCenter2.getService(IDiscoveryComponent.class).getReNewModule().unBindReNewInfoList(this);

    }

    public SubscribeTabAdapter mSubscribeTabAdapter;

    /**
     * Pager adapter with a single page. getItem chooses the fragment kind from login state,
     * getItemPosition forces a swap when that kind is stale, and setPrimaryItem records the shown
     * page behind a weak reference. a and b feed the tab strip's unread count and red point.
     */
    public static class SubscribeTabAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.c0, PagerSlidingTabStrip.v {

        public final FragmentManager fragmentManager;
        public final PreLoadViewpager viewPager;
        public WeakReference<Fragment> currentFragmentRef;

        public SubscribeTabAdapter(FragmentManager fm, PreLoadViewpager pager) {
            super(fm);
            fragmentManager = fm;
            viewPager = pager;
        }

        @Override
        public Fragment getItem(int position) {
            // Looks up the fragment already registered under the first page's key so a logged-in
            // user keeps the restored NewSubscribeFragment instead of getting a duplicate.
            Fragment fragment = fragmentManager.findFragmentByTag(getKey(0));
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                if (fragment instanceof NewSubscribeFragment) {
                    KLog.info(TAG, "NewSubscribeFragment use cached fragment");
                    return fragment;
                } else {
                    KLog.info(TAG, "NewSubscribeFragment use new created fragment");

                    return new NewSubscribeFragment();
                }
            } else {
                return new SubscribeFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return BaseApp.gContext.getString(2131826004);
        }

        @Override
        public int[] getPosition() {
            return new int[]{POS_TAB_MOMENT};
        }

        @Override
        public int getCount() {
            return 1;
        }

        /**
         * -2 is ViewPager's POSITION_NONE, which makes the pager drop and recreate the page; -1 is
         * POSITION_UNCHANGED. A page whose kind mismatches the login state is therefore replaced.
         */
        @Override
        public int getItemPosition(Object object) {
            if ((object instanceof SubscribeFragment) && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                return -2;
            } else if ((object instanceof NewSubscribeFragment) && !ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                return -2;
            } else {
                return -1;
            }
        }

        @Override
        public String getTag() {
            return TAG;
        }

        /**
         * Returns the moment module's unread count only for the moment position, and 0 when the
         * pager already shows that position or for any other position.
         */
        @Override
        public int a(int position) {
            // 当前已在动态页时不显示未读数
            if (viewPager.getCurrentItem() == POS_TAB_MOMENT) {
                return 0;
            }

            if (position == POS_TAB_MOMENT) {
                return ServiceCenter2.getService(IMomentModule.class).getUnreadMomentCount();
            }

            return 0;
        }

        /**
         * Returns false when subscription moments are empty, when the user is not logged in, or
         * when the moment position is current. Otherwise it shows the red point only when the
         * moment module has no saved context.
         */
        @Override
        public boolean b(int position) {

            if (ArkValue.debuggable()) {
                KLog.debug("sppp", "isRedPointShow");
            }

            // 红点
            if (ServiceCenter2.getService(IMomentModule.class).isSubscribeMomentEmpty()) {
                return false;
            }


            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                return false;
            }

            //当前tab在动态
            if (viewPager.getCurrentItem() == POS_TAB_MOMENT) {
                return false;
            }

            return ServiceCenter2.getService(IMomentModule.class).getContext() == null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Stored weakly so the adapter does not keep a removed fragment alive;
            // getCurrentFragment returns null before the first call or after collection.
            currentFragmentRef = new WeakReference<>((Fragment) object);
        }

        public Fragment getCurrentFragment() {
            return currentFragmentRef != null ? currentFragmentRef.get() : null;
        }
    }

    /**
     * A non-empty list replaces the strip's contents. Example: with type 2 and four anchors,
     * recentLoveSeeList becomes null followed by the four, five entries, and tapping index 0 opens
     * the moment entrance. A null or empty list keeps the old contents and hides the strip.
     */
    public void onGetNewSubscribeListSuccess(ArrayList<SquareRecentLikeInfo> likeList) {
        if (!ListUtils.empty(likeList)) {

            ListUtils.clear(recentLoveSeeList);
            if (mSubscribeType != 0) {
                ListUtils.add(recentLoveSeeList, null);
            }
            ListUtils.addAll(recentLoveSeeList, likeList, false);
            getRecentLoveSeeAdapter().setSquareRecentLikeInfoList(recentLoveSeeList);
            getRecentLoveSeeAdapter().customClickEventShouldReport = true;
            // Each tap reports first, while recentLoveSeeList still matches what is shown, then
            // opens moment details at the tapped index.
            getRecentLoveSeeAdapter().iCustomClickEvent = (pos, extra) -> {
                KLog.info("SubscribeTabFragment", "iCustomClickEvent: " + mSubscribeType + " position");
                report(pos);
                jumpToMomentDetail(pos, false, 0, "");

            };


            if (FP.empty(likeList)) {
                setRvRecentLoveSeeVisibility(false);
            } else {
                setRvRecentLoveSeeVisibility(true);
            }
        } else {
            KLog.error(TAG, "Recent love see list data is null");
            setRvRecentLoveSeeVisibility(false);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void report(int position) {
        // Returns null for the entrance slot or an out-of-range index, which selects the entrance
        // arguments below.
        SquareRecentLikeInfo info = ListUtils.get(Objects.requireNonNull(recentLoveSeeList), position, null);

        String tag = "我的订阅/头像列表/index" + position;
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(tag);
        Map<String, String> args = new HashMap<>();
        if (info == null) {
            //动态入口
            int number = iSubMomentUpdateNum;
            String type = "0";
            // Example: type 0 reports tips_type "0", type 1 reports "1", and types 2 and 3 report
            // "2", together with the current moment update count.
            if (mSubscribeType == 1) {
                type = "1";
            } else if (mSubscribeType == 2 || mSubscribeType == 3) {
                type = "2";
            }

            MapUtils.put(args, "uid", "");
            MapUtils.put(args, "is_reddot", "");
            MapUtils.put(args, "click_type", "click");
            MapUtils.put(args, "traceid", "");

            MapUtils.put(args, "is_living", "");
            MapUtils.put(args, "is_matching", "");

            MapUtils.put(args, "tips_type", type);
            MapUtils.put(args, "number", String.valueOf(number));

        } else {
            MapUtils.put(args, "uid", String.valueOf(info.lPid));
            MapUtils.put(args, "is_reddot", String.valueOf(info.iRedNum == 0 ? 0 : 1));
            MapUtils.put(args, "click_type", "click");
            MapUtils.put(args, "traceid", info.sTraceId);

            MapUtils.put(args, "is_living", String.valueOf(info.bIsLiving));
            // is_matching is 1 only when the anchor is not live and bCanPrivateCall is 1; for
            // example, a live anchor or one with bCanPrivateCall 0 reports 0.
            MapUtils.put(args, "is_matching", String.valueOf(info.bIsLiving != 0 || info.bCanPrivateCall != 1 ? 0 : 1));

        }
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/uid_tab", refInfo, args);
    }

    /**
     * Hides the strip. If attached, it tells the cached live fragment, looked up by tag, to show
     * its error state with the given string resource.
     */
    public void onGetNewSubscribeListError() {
        setRvRecentLoveSeeVisibility(false);
        if (isAdded()) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(mSubscribeTabAdapter.getKey(POS_TAB_LIVE));
            if (fragment instanceof NewSubscribeFragment) {
                NewSubscribeFragment fragment1 = (NewSubscribeFragment) fragment;
                fragment1.errorRefresh(2131824796);
            }
        }
    }

    /**
     * Resolves which moment page to open. A null entry, an out-of-range index or a non-positive
     * lPid forces position 0 and the entrance mode. The presenter syncs moment state before the
     * index is clamped, and position 0 saves the moment list context for the detail page.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void jumpToMomentDetail(int position, boolean isDynamic, long lMomId, String sTid) {

        SquareRecentLikeInfo info = new SquareRecentLikeInfo();
        if (!FP.empty(recentLoveSeeList)) {
            info = ListUtils.get(recentLoveSeeList, position, null);

        }
        if (info == null || info.lPid <= 0) {
            KLog.info(TAG, "jumpToMomentDetail all moment");
            position = 0;
            isDynamic = true;
        }
        KLog.info(TAG, "jumpToMomentDetail " + info);

        mPresent.syncCheckMomentStatue(position, isDynamic, recentLoveSeeList);

        if (position < 0) {
            position = 0;
        }

        if (position == 0) {
            SubscribeMomentListInfo momentListInfo = mPresent.getSubscribeMomentListInfo();
            if (momentListInfo != null) {
                KLog.info(TAG, "jumpToMomentDetail saveNewContext");
                //保存动态更新页的context
                ServiceCenter2.getService(IMomentModule.class).saveNewContext(momentListInfo.vContext);
            }
        }
        int targetIndex = position;
        //is not 动态入口
        if (mSubscribeType == 0 && !isDynamic) {
            targetIndex++;
        }
        // Set before navigating so that returning to this tab refetches the subscribe list on the
        // next onVisibleToUser.
        mForceRefresh = true;
        RouterHelper.momentDetail(requireActivity(), mPresent.getVRecentLike(), targetIndex, lMomId, sTid);
    }

}
