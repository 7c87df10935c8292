/*
 * A gift panel view that shows prop tabs in a pager, tracks which item is picked in each tab, and
 * forwards user actions to an outside listener. init inflates the layout, wires the child views in
 * findViews, then binds their click, tab and item listeners. prepareTab supplies the tab list and
 * setItems fills each tab. Selection changes from tab switches, item taps and data refreshes all
 * pass through applyPropId, which pushes the chosen id to the top bar and the selected view.
 * mRecentItemTypes is the shared record of the last item per tab id, and sendGift reads the
 * current tab, item and count to call onButtonClickSend.
 */
package com.duowan.kiwi.props.impl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.TabLayoutUtilsKt;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.api.view.IPropSendButton;
import com.duowan.kiwi.props.impl.impl.PropertyMoneyViewV2;
import com.duowan.kiwi.props.impl.selection.PropertySelectionView;
import com.duowan.kiwi.props.impl.view.selection.PropertySelectionRootView;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.google.android.material.tabs.TabLayout;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.core.ClickThrottle;
import app.core.LandscapeChecker;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;
/**
 * Most fields are public and assigned in findViews; they stay null until init has run.
 */
public class PropertyContainerViewV2 extends BasePropView {

    public static final String TAG = "PropContainerViewV2";

    public GiftTopItemBar mWeekStarView;
    public TabLayout mTabView;
    public PropsViewPager mTabContainer;
    public PropertyMoneyViewV2 mMoneyView;
    public View mFLPager;
    public PropItemFrame.Style mStyle = PropItemFrame.Style.GAME_PORTRAIT;
    /**
     * Gates the recharge click in the money view's click handler through canClick.
     */
    public ClickThrottle mInterval = new ClickThrottle(500L, 1);
    public OnPropertyActionListener mPropertyActionListener;
    public GiftTopItemBar2 mGiftTopItemBar2;
    public PropSelectedView mPropSelectedView;
    public PropertySelectionRootView mSelectionView;
    /**
     * Maps a tab id to the item id last chosen in that tab; -1 marks a tab whose item list came
     * back empty, and a missing key means no default has been picked yet.
     */
    @NonNull
    public final SparseIntArray mRecentItemTypes = new SparseIntArray();

    @Nullable
    public IPropSendButton.OnInterceptClickListener onInterceptSendPropListener;

    @Nullable
    public List<PropTab> originTabs = null; //原tab

    @Nullable
    public List<PropTab> allTabs = null;

    public PropertyContainerViewV2(Context context) {
        super(context);
    }

    public PropertyContainerViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertyContainerViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // findViews must run before bindListeners, since every listener is set on a view that
        // findViews looks up.
        LayoutInflater.from(context).inflate(R.layout.hybrid_view_gift_panel, this, true);
        findViews();
        bindListeners(context);
        reportGiftTopShow();
    }

    @Override
    public void updateItemFreeCounts() {
        notifyDataSetChanged();
    }

    /**
     * A selection id of -1 means no item is picked; each failed check shows its own toast and
     * stops the send.
     */
    public boolean canSendGift() {
        if (-1 == getPropSelectionId()) {
            ToastUtil.showToastResIdWithFlag(R.string.props_select_toast, true);
            return false;
        }

        if (getGiftSelectCount() <= 0) {
            ToastUtil.showToastResIdWithFlag(R.string.props_select_count_toast, true);
            return false;
        }

        return true;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setItems(@NonNull PropTab tab, @NonNull List<PropItem> items) {
        // Keeps the per-tab record valid for the new items, then refreshes the selection only when
        // the record for the visible tab had to be reset.
        final int tabType = tab.id;

        PropItem propItem;
        boolean cancel = false;

        // Example with tab id 3: the first call with items A(10), B(11) records 10 and leaves
        // cancel false; a later call with B(11), C(12) finds no 10, so it records 11 and sets
        // cancel.
        if (items.size() > 0) { //如果新到道具不为空 给定默认
            if (mRecentItemTypes.indexOfKey(tabType) < 0) { //默认还没设置
                propItem = ListUtils.get(items, 0, new PropItem());
                mRecentItemTypes.put(tabType, propItem.getId());
            } else { //已经设置,但是之前选中的不在新到道具里
                boolean found = false;
                for (int i = 0; i < items.size(); i++) {
                    // The loop stops at the first item whose id equals the recorded one; null
                    // entries are skipped.
                    PropItem item = ListUtils.get(items, i, null);
                    if (item != null && item.getId() == mRecentItemTypes.get(tabType)) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    cancel = true;
                    propItem = ListUtils.get(items, 0, new PropItem());
                    mRecentItemTypes.put(tabType, propItem.getId()); //重新给定
                }
            }
        } else { //数据源为空
            // The -1 default keeps an empty tab that never had a record from counting as a change,
            // so cancel is set only when a real id is dropped.
            if (mRecentItemTypes.get(tabType, -1) != -1) {
                cancel = true;
                mRecentItemTypes.put(tabType, -1);
            }
        }

        //当前选中tab
        int selection = mTabContainer.getSelection();
        // The pager position is bounds-checked against originTabs so that a position of -1 or one
        // past the end leaves currentTab null.
        PropTab currentTab = null;
        if (originTabs != null && selection >= 0 && selection < originTabs.size()) {
            currentTab = ListUtils.get(originTabs, selection, null);
        }

        //操作的是当前已选中tab 并且 之前选中的已失效
        if (currentTab != null && tabType == currentTab.id && cancel) {
            KLog.info(TAG, "not found and cancel");
            // Changes on a tab that isn't shown only update the record; the new default is applied
            // when that tab is selected.
            applyPropId(mRecentItemTypes.get(tabType));
            //默认选中的商品 回调通知用户  用户更新id
            if (mPropertyActionListener != null) {
                mPropertyActionListener.onItemSelected(mRecentItemTypes.get(tabType), true);
            }
        }
        // The pager always gets the items together with the recorded id, or -1 when there is none,
        // whether or not the selection changed.
        mTabContainer.setPropItems(tabType, items, mRecentItemTypes.get(tabType, -1));
    }

    @Override
    public void setItems(@NonNull PropTab tab, List<PropItem> items, int tabPosition) {
        // The tab position is ignored; items are matched to the record by tab id only.
        setItems(tab, items);
    }

    @Override
    public void setItemIconSize(int w, int h) {
    }

    @Override
    public void updateTabItem(int tabId, List<PropItem> items) {
        // An id the pager doesn't know is silently dropped.
        PropTab tab = mTabContainer.findTabById(tabId);
        if (tab == null) {
            return;
        }
        setItems(tab, items);
    }

    @Override
    public void setSendButtonVisible(boolean visible) {
        if (mPropSelectedView != null) {
            // Hidden uses INVISIBLE rather than GONE, so the button keeps its space in the layout.
            mPropSelectedView.setSendButtonVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Nullable
    @Override
    public IPropSendButton getSendButton() {
        return null;
    }

    public void setPropertyActionListener(OnPropertyActionListener propertyActionListener) {
        mPropertyActionListener = propertyActionListener;
    }

    @Override
    public void setTabSelection(int position) {
        // Does nothing until prepareTab has run; the tab id is passed on only when the position is
        // inside allTabs.
        if (originTabs != null) {
            mTabContainer.showTabPropsSinglePage(position);
            if (allTabs != null) {
                PropTab tab = ListUtils.get(allTabs, position, null);
                if (tab != null) {
                    mPropSelectedView.setTabId(tab.id);
                }
            }

        }
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setTabSelectionById(int tabId) {
        if (allTabs == null) {
            return;
        }

        // Picks the first tab with a matching id; an unknown id, or a null tab list, changes
        // nothing.
        for (int i = 0; i < allTabs.size(); i++) {
            PropTab tab = ListUtils.get(allTabs, i, null);
            if (tab != null && tab.id == tabId) {
                setTabSelection(i);
                return;
            }
        }
    }

    @Override
    public void prepareTab(@NonNull List<PropTab> tabs) {
        this.originTabs = tabs;
        // Both lists are the same object, so no index mapping is needed between the full tab list
        // and the shown tabs.
        this.allTabs = tabs; //不压缩
        mTabContainer.updatePropTabs(tabs);
    }

    @Override
    public int getTabSelection() {
        return mTabContainer.getSelection();
    }

    public int indexOfSelectTabGift(int id) {
        return mTabContainer.indexOfGift(getSelectionTabId(), id);
    }

    public String traceIdOfSelectTabGift(int id) {
        return mTabContainer.traceIdOfGift(getSelectionTabId(), id);
    }

    @Override
    public int getSelectionTabId() {
        return mTabContainer.getSelectionTabId();
    }

    @Override
    public int getPropSelectionId() {
        // Returns -1 when the pager has no selected tab.
        return getPropSelectionId(mTabContainer.getSelection());
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int getPropSelectionId(int tabIndex) {
        if (tabIndex == -1) {
            return -1;
        }

        // Turns a position in allTabs into its index in originTabs before asking the pager; with
        // both set from one list, the index stays the same.
        if (allTabs != null && originTabs != null) {
            PropTab tab = ListUtils.get(allTabs, tabIndex, null);
            tabIndex = ListUtils.indexOf(originTabs, tab);
        }

        return mTabContainer.getSelectedPropsType(tabIndex);
    }

    @Override
    public void setWeekStarEnable(boolean enable) {
        mWeekStarView.setEnabled(enable);
    }

    @Override
    public void register() {
        // Attach and detach are paired with unregister; the money view and week-star bar are
        // started and stopped together.
        mMoneyView.onAttach();
        mWeekStarView.onAttach();
    }

    @Override
    public void unregister() {
        mMoneyView.onDetach();
        mWeekStarView.onDetach();
    }

    public void setPropId(int propId) {
        mTabContainer.setSelectedPropsType(propId);
    }

    @Override
    public void showAllItem() {
        // The pager stays INVISIBLE from findViews until this call shows it and hides the tips
        // view.
        mTabContainer.setVisibility(View.VISIBLE);
        mTipsView.setVisible(false);
        // Reapplies the current tab's item so the top bar and selected view match the pager once
        // it becomes visible.
        applyPropId(getPropSelectionId());
        if (isSelectionVisible() && mSelectionView != null) {
            mSelectionView.onPositionChange();
        }
    }

    @Override
    public void onFrameShow(PropItemFrame.Style style) {
        mStyle = style;

        // The style is kept in mStyle because the recharge and item-tap reports later branch on
        // it.
        mWeekStarView.setDisplayMode(mStyle);

        updatePaddings(style);

        // 来源类型为14时显示选择view
        boolean isStarShow = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSourceType() == 14;

        // The selection view is shown only when the live info source type equals 14, and is GONE
        // otherwise.
        if (mSelectionView != null) {
            mSelectionView.setVisibility(isStarShow ? VISIBLE : GONE);
        }
        if (isSelectionVisible() && mSelectionView != null) {
            mSelectionView.onViewVisible();
        }
    }

    @Override
    public void onFrameHide() {
        // Only a visible selection view is hidden and told it was hidden; a hidden one is left as
        // is.
        if (isSelectionVisible() && mSelectionView != null) {
            mSelectionView.setVisibility(GONE);
            mSelectionView.onViewHidden();
        }
    }

    public void onGiftPanelHide() {
        if (mPropertyActionListener != null) {
            mPropertyActionListener.onLongClickCancel();
        }
    }

    @Override
    public void onNumericPadHidden() {
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    @Nullable
    public PropertySelectionView getSelectionView() {
        return null;
    }

    @Nullable
    public PropertyMoneyViewV2 getMoneyView() {
        return mMoneyView;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    @Override
    public List<PropTab> getAllTabs() {
        return allTabs;
    }

    @Nullable
    public PropertySelectionRootView getAnchorSelectionView() {
        return mSelectionView;
    }

    public final void updatePaddings(PropItemFrame.Style style) {
        // Horizontal padding is added only for the landscape game style when the landscape checker
        // reports bands.
        boolean landscape = (style == PropItemFrame.Style.GAME_LANDSCAPE && LandscapeChecker.getInstance().hasBands());
        setHorizontalPadding(landscape, mTabView);
        setHorizontalPadding(landscape, mTabContainer);
    }

    public void notifyDataSetChanged() {
        mTabContainer.notifyDataSetChanged();
    }

    /**
     * The OnTabSelectedListener keeps its own lastPosition, so it must be added once per view; a
     * second add would track a separate position.
     */
    public final void bindListeners(Context context) {
        mWeekStarView.setOnViewClickListener(new GiftTopItemBar.OnViewClickListener() {
            @Override
            public void onItemClick(String path) {
                ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) getContext(), path);
                ArkUtils.send(new PropsEvents.ClosePropertyPage(false));
                KLog.info(TAG, "onIconClick : %s", path);
            }
        });

        mMoneyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: the money view's own intercept, then the click throttle, then
                // the login prompt; any of them ends the click before reporting.
                if (mMoneyView.onInterceptClickListener != null
                        && mMoneyView.onInterceptClickListener.onIntercept(v)) {
                    return;
                }

                if (!mInterval.canClick()) {
                    return;
                } else if (!ServiceCenter2.getService(ILoginUI.class).loginAlert((Activity) v.getContext(), R.string.login_need_for_buy)) {
                    return;
                }

                RefInfo refInfo;
                // The ref path gets an extra leading entry in landscape so reports can tell the
                // two layouts apart.
                if (OrientationUtil.isLandscape()) {
                    refInfo = RefManager.getInstance().getUnBindViewRef("横屏模块", "礼物模块入口", "充值");
                } else {
                    refInfo = RefManager.getInstance().getUnBindViewRef("礼物模块入口", "充值");
                }

                // First-time recharge reports type "1" and passes 1.0F and true to the dialog;
                // other users report type "2" with 0.0F and false. The dialog only opens when the
                // context is a FragmentActivity.
                if (ServiceCenter2.getService(IChargeToolModule.class).isFirstRecharge()) {
                    Map<String, String> params = new HashMap<>(1);
                    MapUtils.put(params, "type", "1");
                    ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/gift/recharge", refInfo, params);
                    if (v.getContext() instanceof FragmentActivity) {
                        ServiceCenter2.getService(IChargeToolModule.class).showCommonExchangeDialog((FragmentActivity) v.getContext(), 5, 0, 1.0F, null, true, true);
                    }
                } else {
                    Map<String, String> params = new HashMap<>(1);
                    MapUtils.put(params, "type", "2");
                    ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/gift/recharge", refInfo, params);
                    if (v.getContext() instanceof FragmentActivity) {
                        ServiceCenter2.getService(IChargeToolModule.class).showCommonExchangeDialog((FragmentActivity) v.getContext(), 5, 0, 0.0F, null, true, false);
                    }
                }

                // Star-show rooms get their own event; otherwise only the FM_LIVE style sends an
                // extra report with the presenter uid and tab name.
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom()){
                    ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/CollarBeans/Recharge");
                } else {
                    switch (mStyle) {
                        case FM_LIVE:
                            ServiceCenter2.getService(IReportModule.class).eventWithProps("Click/Makefriends/Sendgift/Recharge", MapsKt.mapOf(
                                    new Pair<String, String>("room_uid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())),
                                    new Pair<String, String>("tab_name", mTabContainer.getSelectionTabName())
                            ));
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        mPropSelectedView.setOnSendClickListener(v -> {
            KLog.info(TAG, "mBtnSend is clicked");
            // A non-null intercept listener returning true stops the send; sending from this
            // button passes longClick false.
            if (onInterceptSendPropListener != null && onInterceptSendPropListener.onIntercept()) {
                return;
            }

            sendGift(false);
        });

        mTabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Starts at -1 so the first selection is seen as the initial one and skips the tab
            // click report.
            public int lastPosition = -1;

            @SuppressLint("AvoidExMethodDefaultNull")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIndex = tab.getPosition();
                PropTab propTab = null;

                // Until prepareTab has given both lists, only the tab text style and lastPosition
                // are updated.
                if (originTabs != null && allTabs != null) {
                    propTab = ListUtils.get(allTabs, tabIndex, null);
                    int origIndex = ListUtils.indexOf(originTabs, propTab);

                    // Compares lastPosition with the new index to tell the first selection and a
                    // same-tab reselect from a real switch.
                    handleTabSelected(propTab, lastPosition == -1, lastPosition == tabIndex);

                    mGiftTopItemBar2.setPropTab(propTab);

                    if (propTab != null && origIndex >= 0) {
                        mPropSelectedView.setTabId(propTab.id);
                        // getPropSelectionId(-1) returns -1, so on the first selection any tab
                        // with a chosen item counts as changed and is applied.
                        int oldSelection = getPropSelectionId(lastPosition);  //旧的
                        int newSelection = getPropSelectionId(tabIndex); //新的
                        // When both tabs resolve to the same item id, nothing is applied and the
                        // listener isn't told.
                        if (newSelection != oldSelection) {
                            //选中
                            applyPropId(newSelection);
                            if (mPropertyActionListener != null) {
                                mPropertyActionListener.onItemSelected(newSelection, false);
                            }
                        }
                    }
                }

                // Updated on every selection, even when the tab lists are missing, so the next
                // comparison uses this position.
                lastPosition = tabIndex;
                TabLayoutUtilsKt.setTabTextStyle(tab, Typeface.BOLD);
                TabLayoutUtilsKt.setTabTextColor(tab, R.color.mainText);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs go back to normal weight and the secondary text color;
                // onTabSelected sets bold and the main text color.
                TabLayoutUtilsKt.setTabTextStyle(tab, 0);
                TabLayoutUtilsKt.setTabTextColor(tab, R.color.toastColor);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mTabContainer.setOnItemSelectedListener(new PropsSinglePage.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int type) {
                // Records the tapped item under the current tab's id so that later setItems calls
                // and tab switches keep it.
                int currentTabPosition = mTabContainer.getSelection();
                if (originTabs != null && currentTabPosition >= 0 && currentTabPosition < originTabs.size()) {
                    // The bounds check makes the PropTab(0, "") fallback unreachable, so no record
                    // is written under tab id 0 by accident.
                    PropTab tab = ListUtils.get(originTabs, currentTabPosition, new PropTab(0, ""));
                    mRecentItemTypes.put(tab.id, type);
                }

                // The list report is sent only for the two game styles, and only when the props
                // module knows the item id.
                PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(type);

                if (null != propItem &&
                        (mStyle == PropItemFrame.Style.GAME_LANDSCAPE ||
                                mStyle == PropItemFrame.Style.GAME_PORTRAIT)) {
                    Map<String, Object> maps = new HashMap<>(1);
                    MapUtils.put(maps, "gift_id", String.valueOf(propItem.getId()));
                    String info = "GiftName:" + propItem.getName() + " " + "GiftID:" + propItem.getId();

                    String eventName = "click/verticallive/gift/giftlist";
                    // Landscape uses the horizontal event name; portrait keeps the vertical one
                    // set above.
                    if (mStyle == PropItemFrame.Style.GAME_LANDSCAPE) {
                        eventName = "click/horizontallive/gift/giftlist";
                    }
                    ServiceCenter2.getService(IReportModule.class).event(eventName, info, maps);
                }
                // The selection is applied and the listener told with byUser true whether or not a
                // report was sent.
                applyPropId(type);
                if( ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom()){
                    ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/Gift/ChooseGift");
                }

                if (mPropertyActionListener != null) {
                    mPropertyActionListener.onItemSelected(type, true);
                }
            }

            @Override
            public void onItemLongClick(int type, int position, int x, int y) {
                if (mPropertyActionListener != null) {
                    // The per-item height constant is passed so the listener can place its popup
                    // relative to the pressed item.
                    boolean enableForceShowHyCoin = ServiceCenter2.getService(IGoldBeanOfflineModule.class).enableForceShowHyCoin();
                    mPropertyActionListener.onLongClickItem(type, position, x, y,
                            PropsSinglePage.PER_ITEM_HEIGHT, enableForceShowHyCoin);
                }
            }

            @Override
            public void onTouchCanceled() {
                if (mPropertyActionListener != null) {
                    mPropertyActionListener.onLongClickCancel();
                }
            }
        });

        mTipsView.setIconClickListener(new PropertyTipsView.OnIconClickListener() {
            @Override
            public void onIconClick() {
                mTipsView.showLoading();
            }
        });
    }

    public void onButtonSendGift() {
        // Sends with longClick true, unlike the send button's click.
        KLog.info(TAG, "mTasksCompletedView is clicked");
        sendGift(true);
    }

    /**
     * The only place where the top bar and selected view get a new item id; either view may be
     * missing and is then skipped.
     */
    public final void applyPropId(int propId) {
        if (null != mGiftTopItemBar2) {
            mGiftTopItemBar2.setPropId(propId);
        }

        if (null != mPropSelectedView) {
            mPropSelectedView.setPropId(propId);
        }
    }

    public final boolean isSelectionVisible() {
        return (null != mSelectionView && mSelectionView.getVisibility() == View.VISIBLE);
    }

    /**
     * Does nothing after a failed check or when no listener is set; the id and count are read just
     * before the callback so they match what is on screen.
     */
    public void sendGift(boolean longClick) {
        if (!canSendGift()) {
            return;
        }

        if (mPropertyActionListener != null) {
            int propId = getPropSelectionId();
            int count = getGiftSelectCount();
            PropAnchors anchorInfo = null;
            // Anchor info is passed only when the selection view is visible, and null otherwise.
            if (isSelectionVisible() && mSelectionView != null) {
                anchorInfo = mSelectionView.getCurAnchorInfo();
            }
            mPropertyActionListener.onButtonClickSend(anchorInfo, propId, count,
                    mTabContainer.getSelectionTabId(), longClick);
        }
    }

    /**
     * Unlike sendGift, this returns the selection view's anchor info even when that view is
     * hidden.
     */
    public PropAnchors getCurAnchorInfo() {
        if (mSelectionView != null) {
            return mSelectionView.getCurAnchorInfo();
        } else {
            return null;
        }
    }

    @Override
    public View getGiftPanelView() {
        return mFLPager;
    }

    public int getGiftSelectCount() {
        // Reads the count from the selected view; canSendGift treats zero or less as no count
        // chosen.
        return mPropSelectedView.getSelectionNumber();
    }

    /**
     * Callbacks from the panel to its host; byUser is true for taps and data resets, false for the
     * item change that follows a tab switch.
     */
    public interface OnPropertyActionListener {
        void onLongClickItem(int type, int position, int x, int y, int perItemSize,
                             boolean enableForceShowHyCoin);

        void onLongClickCancel();

        void onItemSelected(int type, boolean byUser);

        void hideContinuousDeliveryView();

        void onButtonClickSend(PropAnchors anchors, int tid, int propCount, int tabId, boolean longClick);
    }

    public final void findViews() {
        mTabView = (TabLayout) findViewById(R.id.tab_layout_v2);
        mTabContainer = findViewById(R.id.vp_live_prop_container);
        // The pager is linked to the tab bar here, before any tabs arrive through prepareTab.
        mTabContainer.setTabLayout(mTabView);
        mMoneyView = findViewById(R.id.rl_property_my);
        mFLPager = findViewById(R.id.fl_property_pager);
        mTipsView = findViewById(R.id.property_tips_view);
        mWeekStarView = findViewById(R.id.gift_item_bar);
        mGiftTopItemBar2 = findViewById(R.id.gift_bar_name_count2);
        mPropSelectedView = findViewById(R.id.prop_selected_view);
        // On each count choice the top bar shows the new number and any continuous-send view is
        // closed.
        mPropSelectedView.setListener(select -> {
            // A null selection counts as 1; ParseUtil2.parse is given 1 as its fallback.
            mGiftTopItemBar2.setPropNum(null != select ? ParseUtil2.parse(select.getNum(), 1) : 1);
            if (mPropertyActionListener != null) {
                mPropertyActionListener.hideContinuousDeliveryView();
            }
            return null;
        });

        mSelectionView = findViewById(R.id.psv_container);

        // Keeps the item grid hidden until showAllItem is called.
        mTabContainer.setVisibility(View.INVISIBLE);
    }

    public final void reportGiftTopShow() {
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/gift_top", RefManager.getInstance().getUnBindViewRef("礼物模块入口"));
    }

    /**
     * Always sets the module's current tab, posts the tab event and informs the week-star bar,
     * even for the first or a repeated selection.
     */
    public final void handleTabSelected(PropTab tab, boolean first, boolean sameTab) {
        if (tab == null) {
            return;
        }

        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().setCurrentSelectedTab(tab);

        ArkUtils.send(new PropsEvents.NoticeTabSelected(tab.id, tab.name));
        mWeekStarView.onTabItemSelected(tab);

        //初始化或者是 tab没变化
        if (first || sameTab) {
            // Click reports are sent only for a real switch between two different tabs.
            return;
        }

        Map<String, String> params = new HashMap<>();
        MapUtils.put(params, "tab", tab.name);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/gift_tab", RefManager.getInstance().getUnBindViewRef("礼物模块入口"), params);

        // Beyond the general tab report, the tabs named in these cases each send one more event,
        // and the two cases grouped together share one event.
        switch (tab.name) {
            case "包裹":
                ServiceCenter2.getService(INewReportModule.class).event("usr/click/package/gift");
                break;
            case "超粉":
            case "特权":
                ServiceCenter2.getService(INewReportModule.class).event("usr/click/superfansgift/room");
                break;
            default:
                break;
        }
    }

    public final void setHorizontalPadding(boolean horizontal, View view) {
        int padding;
        // The value is in dp and converted with the app context, so landscape with bands gives
        // 40dp on both sides and everything else gives none.
        padding = horizontal ? 40 : 0;
        view.setPadding(DensityUtil.dip2px(BaseApp.gContext, padding), 0, DensityUtil.dip2px(BaseApp.gContext, padding), 0);
    }
}
