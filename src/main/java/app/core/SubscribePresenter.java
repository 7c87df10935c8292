/*
 * Drives the subscribe tab's list. It loads the subscription list through one use case and, when
 * that list comes back empty, a recommendation list through a second, then hands the combined rows
 * to the fragment. The two volatile loading flags gate everything: a refresh ends only when
 * neither load is pending, and login, logout and network events that arrive mid-load are dropped.
 * replaceAll records the uid being loaded for, and endRefreshIfDataReady compares it with the
 * current uid, so results for another account trigger a reload instead of being shown. It also
 * opens the sort popups for title rows and routes clicks on the empty-state buttons.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.duowan.HUYA.UserRecItem;
import com.duowan.HYAction.AggregationGame;
import com.duowan.HYAction.LiveList;
import com.duowan.HYAction.Login;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.subscribe.impl.tab.IRecommendPresenter;
import com.duowan.biz.subscribe.impl.tab.SubscribeFragment;
import com.duowan.biz.subscribe.impl.tab.SubscribeListUseCase;
import com.duowan.biz.subscribe.impl.tab.SubscribeRecommendUseCase;
import com.duowan.biz.subscribe.impl.ui.RecommendAnchorsView;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.basesubscribe.api.ISubscribeListModule;
import com.duowan.kiwi.list.event.SubscribeRecommendDelete;
import com.duowan.kiwi.list.vo.LiveListViewObject;
import com.duowan.kiwi.list.vo.LiveViewObject;
import com.duowan.kiwi.list.vo.lizard.TVViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listline.components.TitleListComponent;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.PopupCustomView;
import com.duowan.subscribe.api.ISubscribeUI;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused"})
public class SubscribePresenter extends AbstractListLineBinder implements IRecommendPresenter {

    static {
        // 构造登录跳转地址，结果未使用
        new StringBuilder().append("https://www.live.example?hyaction=").append(new Login().action);
    }

    // Computed once when the class loads from the first homepage tab's type, so later tab changes
    // don't alter it. The watch-popular button opens this URL.
    public static final String LIVE_LIST_URL = "https://www.live.example?hyaction=" + new LiveList().action + "&" + new LiveList().tabtype + "=" + ServiceCenter2.getService(ISubscribeUI.class).getHomepageFragmentContainer().getTabAt(0).getTabType() + "&" + new LiveList().section_id + "=10000000";

    // Also used as a match key: a title label whose clickAction equals this string opens the game
    // list in handlingClickCallBack.
    public static final String GAME_LIST_URL = "https://www.domain.com/page?hyaction=" + new AggregationGame().action + "&" + new LiveList().game_id + "=" + "10000000";

    // Negated tab height, passed as the offset of both sort popups.
    public static final int POPUP_Y_OFFSET = -BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.white_tab_height);

    // Latest subscription rows, replaced wholesale by mergeSubscribeListData and always included
    // when a refresh finishes.
    @NonNull
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> subscribeItems = new ArrayList<>();
    // Latest recommendation rows, appended to the refresh list only when dataEmpty is set.
    @NonNull
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> recommendItems = new ArrayList<>();
    // True from replaceAll until mergeSubscribeListData runs; together with recommendLoading it
    // decides isAllDataReady.
    public volatile boolean subscribeLoading = false;
    public volatile boolean recommendLoading = false;
    // Taken from the subscribe result. When true, recommendations are shown and their exposures
    // are recorded on restore.
    public volatile boolean dataEmpty = false;
    public SubscribeFragment fragment;
    public SubscribeListUseCase listUseCase;
    public SubscribeRecommendUseCase recommendUseCase;
    // Set by requestRefresh and read-and-cleared by consumeRefreshFlag.
    public boolean refreshRequested;
    @SuppressWarnings("FieldCanBeLocal")
    public long refreshUid;
    // Set on every click that passes the checks in handlingClickCallBack, and cleared when the tab
    // changes away from the first homepage tab.
    public boolean clickInProgress;
    public int currentTabType;
    public String refTag;
    public String cRef;
    // Opens the sort popup for a title row's operation label, and does nothing while the fragment
    // is refreshing. Label type 1 opens the living popup, type 2 the not-living popup, and other
    // types do nothing.
    public TitleListComponent.OtherOperaLineEvent titleOperaListener = new TitleListComponent.OtherOperaLineEvent() {

        @Override
        public void onOtherOperaClick(@NonNull TextView v, @NonNull TitleListComponent.LabelBean item) {
            super.onOtherOperaClick(v, item);
            if (fragment.isRefreshing()) {
                return;
            }
            switch (item.mType) {
                case 1:
                    onLivingOperateClick(v, item);
                    break;
                case 2:
                    onUnLivingOperateClick(v, item);
                    break;
            }
        }


    };
    // Option arrays shown by the last popup of each kind; null until that popup first opens.
    public String[] livingSortOptions = null;
    public String[] unLivingSortOptions = null;

    public SubscribePresenter(SubscribeFragment fragment) {
        this.fragment = fragment;
        listUseCase = new SubscribeListUseCase(this);
        listUseCase.setTitleLineEvent(titleOperaListener);
        recommendUseCase = new SubscribeRecommendUseCase(this);
    }

    // Shows the living-section sort popup. Its listener closes the popup, updates the label,
    // stores the choice on the bean, reorders living items by the picked position and reports the
    // choice.
    @SuppressLint("AvoidExMethodDefaultNull")
    private void onLivingOperateClick(@NonNull TextView v, @NonNull final TitleListComponent.LabelBean item) {
        PopupCustomView.ItemClickListener itemClickListener = (position, actionText, actionId) -> {
            BubblePopupHelper.dismissPopup();
            v.setText(actionText);
            item.mActionText = actionText;
            listUseCase.updateLivingItemOrder(position);
            ServiceCenter2.getService(IReportModule.class).event("click/subscribe/live/sort", actionText);
        };
        // Intimacy options are offered only if the master list exists and at least one original
        // living anchor's uid has an entry in extraInfo. For example, uids 5 and 9 with extraInfo
        // holding only 9 pick the intimacy array.
        boolean hasIntimacy = false;
        if (listUseCase.isMasterExists()) {
            Map extraInfo = listUseCase.getExtraInfo();
            List<UserRecItem> originalLivingItems = listUseCase.getOriginalLivingItems();
            if (!FP.empty(originalLivingItems)) {
                for (UserRecItem originalLivingItem : originalLivingItems) {
                    if (MapUtils2.get(extraInfo, originalLivingItem.lUid, null) != null) {
                        hasIntimacy = true;
                        break;
                    }
                }
            }
        }
        livingSortOptions = BaseApp.gContext
                .getResources()
                .getStringArray(hasIntimacy ? R.array.subscribe_sort_with_intimacy_options : R.array.subscribe_sort_options);
        BubblePopupHelper.PopupBuilder builder = new BubblePopupHelper.PopupBuilder(fragment.getActivity(), v);
        // Preselects the option that matches the label's current text, or -1 when none matches.
        builder.setIndex(indexOfOption(v.getText().toString(), livingSortOptions));

        BubblePopupHelper.PopupBuilder contentBuilder = builder.setContentStringArray(livingSortOptions);
        contentBuilder.setOffset(POPUP_Y_OFFSET);
        contentBuilder.setItemClickListener(itemClickListener);
        BubblePopupHelper.showPopupFromParams(contentBuilder.build());
    }

    // Same flow as the living popup, but for not-living items. Reason options appear when any
    // original item's Reg line carries extraInfo.
    private void onUnLivingOperateClick(@NonNull TextView v, @NonNull final TitleListComponent.LabelBean item) {
        PopupCustomView.ItemClickListener itemClickListener = (position, actionText, actionId) -> {
            BubblePopupHelper.dismissPopup();
            v.setText(actionText);
            item.mActionText = actionText;
            listUseCase.updateUnLivingItemOrder(position);
            ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/NotLive/Sort", actionText);
        };
        boolean hasReason = false;
        if (listUseCase.isMasterExists()) {
            List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>  originalUnLivingItems = listUseCase.getOriginalUnLivingItems();
            if (!FP.empty(originalUnLivingItems)) {
                for (LineItem<? extends Parcelable, ? extends ItemClickCallback> original : originalUnLivingItems) {
                    if (((Reg) original.getLineItem()).extraInfo != null) {
                        hasReason = true;
                        break;
                    }
                }
            }
        }

        unLivingSortOptions = BaseApp.gContext.getResources().getStringArray(hasReason ? R.array.subscribe_sort_with_unliving_reason_options : R.array.subscribe_sort_unliving_options);

        BubblePopupHelper.PopupBuilder builder = new BubblePopupHelper.PopupBuilder(fragment.getActivity(), v)
                .setContentStringArray(unLivingSortOptions);
        builder.setIndex(indexOfOption(v.getText().toString(),unLivingSortOptions));
        builder.setItemClickListener(itemClickListener);
        builder.setOffset(POPUP_Y_OFFSET);
        BubblePopupHelper.showPopupFromParams(builder.build());
    }

    @Override
    public ListLineParams buildListLineParam() {
        ListLineParams.Builder builder = new ListLineParams.Builder();
        builder.setPageName(BaseApp.gContext.getString(R.string.fragment_subscribe));
        builder.setSectionName(BaseApp.gContext.getString(R.string.subscribe_action));
        return builder.build();
    }

    // Linear scan comparing each option with sortStr. For example, "B" in ["A","B"] gives 1, and a
    // value not present, or an empty array, gives -1.
    public final int indexOfOption(String sortStr, String[] options) {
        for (int i = 0; i < options.length; i++) {
            if (FP.eq(ArrayUtils2.getString(options, i, ""),sortStr)) {
                return i;
            }
        }
        return -1;
    }

    // Logged-in users get the cached subscription list. Otherwise cached recommendations are
    // returned with a header row inserted at index 0, and only when that list is non-empty, so an
    // empty prefetch stays empty.
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getPreFetchData() {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items = recommendUseCase.getPrefetchData();
            if (!FP.empty(items)) {
                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                    ListUtils.add(items, 0, listUseCase.buildEmptyUnLivingItem());
                } else {
                    ListUtils.add(items, 0, listUseCase.buildUnLoginItem());
                }
            }
            return items;
        }
        return listUseCase.getPrefetchData();
    }

    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getSubscribeList() {
        return subscribeItems;
    }

    // No-op when the list use case is null.
    public void setHasNewLiving(boolean hasNewLiving) {
        if (listUseCase == null) {
            return;
        }
        listUseCase.setHasNewLiving(hasNewLiving);
    }

    @Override
    public boolean isNewSubscribe() {
        return false;
    }

    @Override
    public boolean handlingClickCallBack(ListLineCallback.ClickEvent ce) {
        if (ce.getView() == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return false;
        }
        setClickInProgress(true);

        View v = ce.getView();
        switch (v.getId()) {
            case R.id.subscribe_all:
                // The all-subscribe label either opens the full subscription page or, when its
                // action equals the game list URL, starts that URL. Either way the click counts as
                // handled.
                if (ce.getData() instanceof TitleListComponent.LabelBean) {
                    String clickAction = ((TitleListComponent.LabelBean) ce.getData()).clickAction;
                    if ("subscribe_list_action".equals(clickAction)) {
                        openAllSubscribe();
                        ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/AllSubscribe");
                    } else if (GAME_LIST_URL.equals(clickAction)) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(fragment.getActivity(), GAME_LIST_URL);
                    }
                }
                return true;
            case R.id.btn_watch_pop_anchor: {
                // The reported label depends on login state, but both paths open the live list
                // URL.
                if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/Blank/Button", "暂无订阅/去看看热门直播");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/Blank/Button", "未登录/去看看热门直播");
                }
                ServiceCenter2.getService(ISpringBoard.class).iStart(fragment.getActivity(), LIVE_LIST_URL);
                return true;
            }
            case R.id.btn_to_login:
                ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/Blank/Button", "未登陆/去登录");
                ServiceCenter2.getService(ILoginUI.class).loginAlert(fragment.getActivity(), R.string.login_for_all_subscribe);
                return true;
        }

        return false;
    }

    public void requestRefresh() {
        // The flag is set before the loading refresh starts, so it is already visible to
        // consumeRefreshFlag.
        refreshRequested = true;
        fragment.refreshWithLoading();
    }

    public final boolean isDataEmpty() {
        return dataEmpty;
    }

    /**
     * 确认是否应该停止下拉刷新
     * 当且仅当下面两个条件都满足时才停止下拉刷新
     * 1. 订阅列表信息返回
     * 2. 如果订阅数为0, 推荐主播列表返回
     */
    public final void endRefreshIfDataReady() {
        if (ArkValue.debuggable()) {
            KLog.debug("SubscribeFragmentPresenter", "endRefreshIfDataReady,is all data ready:" + isAllDataReady());
        }
        // Does nothing until both loads have finished, so whichever merge call finishes last does
        // the real work.
        if (isAllDataReady()) {
            List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> refreshList = new ArrayList<>();
            ListUtils.addAll(refreshList, subscribeItems, false);
            // Recommendations follow the subscriptions only when the subscription result was
            // empty.
            if (dataEmpty) {
                ListUtils.addAll(refreshList, recommendItems, false);
            }

            // The uid is normalised as in replaceAll, so it is 0 when not logged in.
            long currentUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                currentUid = 0L;
            }
            // If the login changed since replaceAll, for example refreshUid 0 but the current uid
            // is now 42, the rows belong to the old state, so they are dropped and a new load
            // starts.
            if (currentUid == refreshUid) {
                fragment.finishRefreshEnsureOnMainThread(refreshList);
            } else {
                KLog.info("SubscribeFragmentPresenter", "endRefreshIfDataReady not work cause uid not equals,current uid:%s,refreshing uid:%s", currentUid, refreshUid);
                replaceAll();
            }
            // The recommended-anchors prompt is attempted only while the fragment is visible.
            if (isFragmentVisible()) {
                RecommendAnchorsView.Companion.tryToShow(fragment.getActivity(), fragment);
            } else if (ArkValue.debuggable()) {
                KLog.debug("SubscribeFragmentPresenter", "RecommendAnchors not show because mSubscribeFragment is not visible to user");
            }
        }

    }

    // Logged-in users open the full subscription page with request code 12; everyone else gets a
    // login prompt.
    public void openAllSubscribe() {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            KRouterCore.builderFromString("subscribe/mySubscribe")
                    .withBoolean("key_need_recently_live", false)
                    .startForResult(fragment.getActivity(), 12);
            ServiceCenter2.getService(IReportModule.class).event("PageView/Subscribe/AllSubscribe");
        } else {
            ServiceCenter2.getService(ILoginUI.class).loginAlert(fragment.getActivity(), R.string.login_for_all_subscribe);
        }
    }

    public boolean hasStateUpdate() {
        return listUseCase.hasSubscribeStateUpdate();
    }

    public void loadMore() {
        KLog.info("SubscribeFragmentPresenter", "load more");
    }

    public final boolean isAllDataReady() {
        return !(subscribeLoading || recommendLoading);
    }

    @Override
    @MainThread
    public void mergeRecommendData(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items, boolean needClearSubscribe) {
        ListUtils.clear(recommendItems);
        ListUtils.addAll(recommendItems, items, false);
        recommendLoading = false;
        // With needClearSubscribe true the subscribe list is cleared, so only recommendations get
        // shown.
        if (needClearSubscribe) {
            ListUtils.clear(subscribeItems);
        }
        endRefreshIfDataReady();
    }

    @MainThread
    public void mergeSubscribeListData(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items, boolean empty) {
        ListUtils.clear(subscribeItems);
        ListUtils.addAll(subscribeItems, items, false);
        subscribeLoading = false;
        dataEmpty = empty;
        KLog.info("SubscribeFragmentPresenter", "subscribe use case return data");
        if (empty) {
            recommendLoading = true;
            recommendUseCase.loadData();
        } else {
            endRefreshIfDataReady();
        }
    }

    // True when the last tab-change event named the first homepage tab's type.
    public boolean isCurrentTab() {
        return currentTabType == ServiceCenter2.getService(ISubscribeUI.class).getHomepageFragmentContainer().getTabAt(0).getTabType();
    }

    public boolean isClickInProgress() {
        return clickInProgress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listUseCase.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listUseCase.onStop();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        ServiceCenter2.getService(IReportToolModule.class).getHuyaReportHelper().reportLiveCardWithRef(BaseApp.gContext.getString(R.string.fragment_subscribe),
                BaseApp.gContext.getString(R.string.subscribe_action), refTag, cRef);
    }

    // Each login-state handler skips the reload while a load is pending, leaving the in-flight
    // load to finish; otherwise it reloads everything.
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginFail(EventLogin.LoginFail lf) {
        KLog.info("SubscribeFragmentPresenter", "loginFail");
        if (!isAllDataReady()) {
            KLog.error("SubscribeFragmentPresenter", "loginFail but data not ready");
            return;
        }
        replaceAll();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOut(EventLogin.LoginOut lo) {
        KLog.info("SubscribeFragmentPresenter", "loginOut");
    if (!isAllDataReady()) {
            KLog.error("SubscribeFragmentPresenter", "onLoginOut but data not ready");
            return;
        }
        replaceAll();
        // Scrolls to top on the main thread 500 ms after the reload has started.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                fragment.scrollToTop();
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(LoginResult result) {
        KLog.info("SubscribeFragmentPresenter", "onLoginSuccess");
        if (!isAllDataReady()) {
            KLog.error("SubscribeFragmentPresenter", "onLoginSuccess but data not ready");
            return;
        }
        replaceAll();
        showSubscribeAllButton();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> set) {
        if (set.newValue && isDataEmpty() && isAllDataReady()) {
            replaceAll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 订阅列表页删除订阅主播，则需要更新推荐列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeRecommendDelete(SubscribeRecommendDelete event) {
        // Passes a copy of the recommendation rows, so the use case works on a snapshot rather
        // than the live list.
        recommendUseCase.onRefreshData(new ArrayList<>(recommendItems), event.getUserRecItem());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTabChange(IntValue tab) {
        if (ArkValue.debuggable()) {
            KLog.debug("SubscribeFragmentPresenter", "SubscribeFragment onTabChange [%d]", tab.value);
        }
        currentTabType = tab.value;
        if (currentTabType != ServiceCenter2.getService(ISubscribeUI.class).getHomepageFragmentContainer().getTabAt(0).getTabType()) {
            clickInProgress = false;
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (!ArkUtils.networkAvailable()) {
            fragment.showEmpty();
        }
        refTag = ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getRef();
        cRef = ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef();
    }

    /**
     * 消耗刷新标志
     *
     * @return 是否请求过刷新
     */
    public boolean consumeRefreshFlag() {
        // Read-and-clear: a second call returns false until requestRefresh runs again.
        boolean refreshRequested = this.refreshRequested;
        this.refreshRequested = false;
        return refreshRequested;
    }

    public boolean isFragmentVisible() {
        return fragment != null && fragment.isVisibleToUser();
    }

    public void setClickInProgress(boolean clickInProgress) {
        this.clickInProgress = clickInProgress;
    }

    public void replaceAll() {
        KLog.info("SubscribeFragmentPresenter", "replace all");
        // 在这把 uid 记录下来
        refreshUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            refreshUid = 0L;
        }
        // The pending flag is set before the request, so a callback that arrives during
        // getSubscribeUserList clears it rather than being overwritten.
        subscribeLoading = true;
        listUseCase.getSubscribeUserList();
    }

    public void showSubscribeAllButton() {
        fragment.setSubscribeAllButtonVisible(true);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void subscribeBatchAnchorSuccess(RecommendAnchorsView.SubscribeBatchAnchorsSuccessEvent event) {
        replaceAll();
    }

    public void refreshNewLivingTip() {
        // Shows the new-living tip only when the use case reports new living anchors and the
        // fragment is visible.
        if (listUseCase.isHasNewLiving() && fragment.isVisibleToUser()) {
            fragment.changeSubscribeTipNewVisibility(true);
        }
    }

    public void fetchUserSubscribedPids() {
        // Fetches subscribed live ids only for logged-in users, and only while no new-living state
        // is already flagged.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin() && listUseCase != null && !listUseCase.isHasNewLiving()) {
            listUseCase.getUserSubscribedLivePids();
        }
    }

    @Override
    public void updateLineEventOnRestoreIfNeed(ViewHolder viewHolder, LineItem lineItem) {
        if (isDataEmpty()) {
            Object line = lineItem.getLineItem();
            List<UserRecItem> userRecItems = null;
            if (line instanceof UserRecItem) {
                ServiceCenter2.getService(ISubscribeListModule.class).addUnloginRecommendExposedUid(((UserRecItem) line).lUid);
            } else if (line instanceof LiveListViewObject) {
                userRecItems = ((LiveListViewObject) line).info;
            } else if (line instanceof TVViewObject) {
                userRecItems = ((TVViewObject) line).mUserRecItems;
            } else if (line instanceof LiveViewObject) {
                userRecItems = ((LiveViewObject) line).mUserRecItems;
            }
            if (!FP.empty(userRecItems)) {
                for (UserRecItem item : userRecItems) {
                    ServiceCenter2.getService(ISubscribeListModule.class).addUnloginRecommendExposedUid(item.lUid);
                }
            }
        }

    }
}
