/*
 * Bottom container of the gift panel: it holds the tab strip, one pager per original tab, the
 * quantity selector, the balance view and the send button, and forwards user actions to an
 * OnPropertyActionListener. prepareTab stores the server tabs in originTabs and builds allTabs,
 * which may also hold extra tabs. Tab-strip indexes refer to allTabs, while pagers exist only for
 * originTabs, so every pager lookup maps a tab back with indexOf. setItems fills a pager and keeps
 * the chosen prop per tab id in mRecentItemTypes. Sending checks that a prop and a count are
 * selected, then reports propId, count and tab id to the listener.
 */
package com.duowan.kiwi.props.impl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.api.extratab.ExtraTabs;
import com.duowan.kiwi.props.api.view.IPropMoneyView;
import com.duowan.kiwi.props.api.view.IPropSendButton;
import com.duowan.kiwi.props.impl.impl.PropertyMoneyView;
import com.duowan.kiwi.props.impl.numberic.pad.MobileNumericKeyPad;
import com.duowan.kiwi.props.impl.selection.BaseSelectionView;
import com.duowan.kiwi.props.impl.selection.PropertySelectionView;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import app.core.ClickThrottle;
import app.core.LandscapeChecker;
import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 礼物 底部容器
 */
public class PropertyContainerView extends BasePropView {
    /**
     * Log tag used by every KLog call in this class.
     */
    public static final String TAG = "PropertyContainerView";
    /**
     * Optional provider of tabs beyond the server list; when non-null its tabs are merged into
     * allTabs and selecting one hides every pager.
     */
    @Nullable
    public ExtraTabs extraTabs;
    public View mLlGiftBottom;
    public GiftTopItemBar mWeekStarView;
    public PropertyTabNewView mTabView;
    public PropertyTabContainer mTabContainer;
    @Nullable
    public LifecycleOwner lifecycle;
    /**
     * Balance view; its clicks start the recharge flow and its coin and ticket icons switch with
     * the selected prop.
     */
    public PropertyMoneyView mMoneyView;
    public View mFLPager;
    public View mLineDivider;
    public View mLineTop;
    public View mLineHead;
    /**
     * Item icon height in pixels, set by setItemIconSize and passed to the listener on long
     * clicks.
     */
    public int mItemHeight;

    /**
     * Current display style; onFrameShow replaces it, and theming, padding and click reporting
     * branch on it.
     */
    public PropItemFrame.Style mStyle = PropItemFrame.Style.GAME_PORTRAIT;

    /**
     * Throttle for balance-view clicks; isAllowed is checked before the login and recharge steps
     * run.
     */
    public ClickThrottle mInterval = new ClickThrottle(500L, 1);

    /**
     * Maps a tab id to the last selected prop id in that tab; -1 means the tab has no items.
     * SparseIntArray.get returns 0 for a missing key.
     */
    @NonNull
    public final SparseIntArray mRecentItemTypes = new SparseIntArray();

    /**
     * Tabs as last passed to prepareTab; pager indexes follow this list.
     */
    @Nullable
    public List<PropTab> originTabs = null;

    /**
     * Tabs shown in the tab strip: originTabs plus any extra tabs, or originTabs itself when
     * extraTabs is null.
     */
    @Nullable
    public List<PropTab> allTabs = null;

    /**
     * Callbacks through which this view reports sends, selections and long presses to its owner.
     */
    public interface OnPropertyActionListener {
        /**
         * 赠送礼物
         * @param propid 礼物模板id
         * @param count 批量礼物数量
         * @param tabId 礼物托盘的id
         * @param isClick 是否点击手势
         */
        void onSendGift(int propid, int count, int tabId, boolean isClick);

        /**
         * Receives the selected prop id, or -1 when an extra tab clears the selection.
         */
        void onItemSelected(int propid);

        void onGiftLongClicked(int propid, int count, int height, boolean cover);

        void onLongClickCancel();

        void hideContinuousDeliveryView();
    }

    /**
     * Receiver of every user action; each call site checks it for null first.
     */
    public OnPropertyActionListener mPropertyActionListener;
    /**
     * Set through mBtnSendWrapper; when its onIntercept returns true, a send-button click sends
     * nothing.
     */
    @Nullable
    public IPropSendButton.OnInterceptClickListener onInterceptSendPropListener;

    public PropertyContainerView(Context context) {
        super(context);
    }

    public PropertyContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertyContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // Inflates the layout into this view first, because initViews looks children up by id and
        // initListeners dereferences the fields that initViews assigns.
        LayoutInflater.from(context).inflate(2131494925, this, true);
        initViews();
        initListeners(context);
    }

    public void bindView(MobileNumericKeyPad mobileNumericKeyPad) {
        mNumberSpinner.bindPortraitPad(mobileNumericKeyPad);
    }

    public boolean canSendGift() {
        // An id of -1 means no prop is selected, for example when an extra tab is active or a tab
        // has no items.
        if (-1 == getPropSelectionId()) {
            ToastUtil.showToastResIdWithFlag(2131825313, true);
            // Each failed check shows its own toast and stops the send.
            return false;
        } else if (mNumberSpinner.getSelectionNumber() <= 0) {
            ToastUtil.showToastResIdWithFlag(2131825310, true);
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public List<PropTab> getAllTabs() {
        return allTabs;
    }

    @Override
    public View getGiftPanelView() {
        return mFLPager;
    }

    public int getGiftSelectCount() {
        return mNumberSpinner.getSelectionNumber();
    }

    @Nullable
    public PropertyMoneyView getMoneyView() {
        return mMoneyView;
    }

    @Override
    public int getPropSelectionId() {
        // Selection is read through the tab strip's index, which is an allTabs index and is mapped
        // to a pager by the private overload.
        int tabIndex = mTabView.getSelection();
        return getPropSelectionId(tabIndex);
    }

    @Override
    public int getSelectionTabId() {
        return mTabView.getSelectionTabId();
    }

    @Nullable
    public PropertySelectionView getSelectionView() {
        return mNumberSpinner;
    }

    @Override
    @Nullable
    public IPropSendButton getSendButton() {
        return mBtnSendWrapper;
    }

    @Override
    public int getTabSelection() {
        return mTabView.getSelection();
    }

    public void notifyDataSetChanged() {
        mTabContainer.notifyDataSetChanged();
    }

    public void onButtonSendGift() {
        KLog.info(TAG, "mTasksCompletedView is clicked");
        // true marks the send as coming from a click gesture, while the send button passes false.
        sendGift(true);
    }

    @Override
    public void onFrameHide() {
        mNumberSpinner.closePopWindow();
    }

    /**
     * Stores the style before applying it, because applyThemeColors reads mStyle to decide whether
     * the silver bean is visible.
     */
    @Override
    public void onFrameShow(PropItemFrame.Style style) {
        mStyle = style;
        mTabView.setDisplayStyle(style);
        mTabContainer.setDisplayMode(style);
        mNumberSpinner.setDisplayMode(style);
        mWeekStarView.setDisplayMode(style);
        // Only GAME_LANDSCAPE counts as landscape here; every other style gets the portrait
        // colours.
        applyThemeColors(isLandscapeStyle(style));
        updatePaddingForStyle(style);
    }

    public void onGiftPanelHide() {
        if (mPropertyActionListener != null) {
            mPropertyActionListener.onLongClickCancel();
        }
    }

    @Override
    public void onNumericPadHidden() {
        mNumberSpinner.onPadDismiss();
    }

    /**
     * Rebuilds the tab lists. Earlier extra tabs are destroyed before new ones are created, so
     * repeated calls do not stack them.
     */
    @Override
    public void prepareTab(@NonNull List<PropTab> tabs) {
        if (null != extraTabs) {
            extraTabs.destroyTabs();
        }
        originTabs = tabs;
        if (null != extraTabs) {
            allTabs = extraTabs.createTabs(tabs, lifecycle, mTabContainer);
        } else {
            allTabs = tabs;
        }
        mTabView.updateTabData(allTabs);
        // Pager count follows the original tabs only, since extra tabs have no pager.
        mTabContainer.updatePagerCount(tabs.size());
    }

    public final void initListeners(final Context context) {
        // A tap on a top-bar item opens its scheme, asks the property page to close and logs the
        // scheme.
        mWeekStarView.setOnViewClickListener(new GiftTopItemBar.OnViewClickListener() {
            @Override
            public void onItemClick(String scheme) {
                ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
                // Casts the view context to Activity, so this view must sit inside an Activity
                // context.
                springBoard.iStart((Activity) getContext(), scheme);
                ArkUtils.send(new PropsEvents.ClosePropertyPage(false));
                KLog.info(TAG, "onIconClick : %s", scheme);
            }
        });

        mMoneyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                IPropMoneyView.OnInterceptClickListener onInterceptClickListener = mMoneyView.onInterceptClickListener;

                if (onInterceptClickListener != null && onInterceptClickListener.onIntercept(v)) {
                    return;
                }

                if (!mInterval.isAllowed()){return;} // 手动控制间隔

                if (ServiceCenter2.getService(ILoginUI.class).loginAlert((Activity)v.getContext(), 2131824292)) {
                    RefInfo refInfo;
                    // The report reference path gets an extra leading level in landscape.
                    if (OrientationUtil.isLandscape()) {
                        refInfo = RefManager.getInstance().getUnBindViewRef("\u6a2a\u5c4f\u6a21\u5757", "\u793c\u7269\u6a21\u5757\u5165\u53e3", "\u5145\u503c");
                    } else {
                        refInfo = RefManager.getInstance().getUnBindViewRef("\u793c\u7269\u6a21\u5757\u5165\u53e3", "\u5145\u503c");
                    }

                    IChargeToolModule chargeToolModule = ServiceCenter2.getService(IChargeToolModule.class);
                    INewReportModule reportModule = ServiceCenter2.getService(INewReportModule.class);

                    // First-time rechargers are reported with type "1" and get the dialog with
                    // 1.0f and a final true; everyone else is reported with type "2" and gets 0.0f
                    // and false. Both pass 6 for FM rooms and 4 otherwise.
                    if (chargeToolModule.isFirstRecharge()) {
                        Map<String, String> hashMap = new HashMap<>(1);
                        MapUtils.put(hashMap, "type", "1");
                        reportModule.eventWithRef("click/gift/recharge", refInfo, hashMap);

                        if (v.getContext() instanceof FragmentActivity) {
                            FragmentActivity activity = (FragmentActivity)v.getContext();
                            chargeToolModule.showCommonExchangeDialog(activity,
                                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom() ? 6 : 4,
                                    0, 1.0f, null, true, true);
                        }
                    } else {
                        Map<String, String> hashMap = new HashMap<>(1);
                        MapUtils.put(hashMap, "type", "2");
                        reportModule.eventWithRef("click/gift/recharge", refInfo, hashMap);

                        if (v.getContext() instanceof FragmentActivity) {
                            FragmentActivity activity = (FragmentActivity)v.getContext();
                            chargeToolModule.showCommonExchangeDialog(activity, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom() ? 6 : 4, 0, 0.0f, null, true, false);
                        }
                    }

                    // Star-show rooms send their own event; otherwise only the FM_LIVE style
                    // reports, with the presenter uid and the selected tab name.
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom()) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/CollarBeans/Recharge");
                    } else {
                        switch (mStyle) {
                            case FM_LIVE:
                                ServiceCenter2.getService(IReportModule.class).eventWithProps("Click/Makefriends/Sendgift/Recharge",
                                        MapsKt.mapOf(new Pair("room_uid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())),
                                                new Pair("tab_name", mTabView.getSelectionTabName())));
                                break;
                        }
                    }
                }
            }
        });
        // Reports a tap on the quantity selector on ACTION_UP and returns false, so the selector
        // still handles the touch itself.
        mNumberSpinner.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Enterlive/Gift/Digitalselective");
                }
                return false;
            }
        });
        mBtnSend.setTag(Boolean.TRUE);
        // Sends with isClick false unless an intercept listener is set and returns true.
        mBtnSend.setOnClickListener(v -> {
            KLog.info(TAG, "mBtnSend is clicked");
            if (null == onInterceptSendPropListener ||
                    !onInterceptSendPropListener.onIntercept()){
                sendGift(false);
            }
        });
        // previousIndex holds the tab index from the last call, starting at 0, so a tab switch can
        // compare the old and new prop selections.
        mTabView.setOnItemSelectListener(new PropertyTabNewView.OnItemSelectListener() {
            private int previousIndex = 0;
            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onItemSelected(int index) {
                // An extra tab that showTab accepts hides all pagers and clears the selection with
                // -1, because it has no pager of its own.
                if (null != extraTabs
                        && extraTabs.showTab(index)) {
                    //处理扩展托盘
                    mTabContainer.setAllPagerInvisible();
                    //标记为清除选中 -1
                    if (null != mPropertyActionListener) {
                        mPropertyActionListener.onItemSelected(-1);
                    }
                    if (null != allTabs) {
                        final PropTab propTab = ListUtils.get(allTabs, index, null);
                        handleTabSelected(propTab);
                    }
                } else if (originTabs != null && allTabs != null) {
                    // Maps the strip index to the origin index through the PropTab itself; a tab
                    // missing from originTabs gives a negative index and no pager is shown.
                    final PropTab propTab = ListUtils.get(allTabs, index, null);
                    final int originIndex = ListUtils.indexOf(originTabs, propTab);
                    handleTabSelected(propTab);
                    if (null != propTab && originIndex >= 0) {
                        mTabContainer.setPagerVisible(originIndex);
                        mNumberSpinner.setTabId(propTab.id);
                        int psid = getPropSelectionId(previousIndex);
                        int csid = getPropSelectionId(index);
                        // Limits and button text are reapplied, and the listener told, only when
                        // the two tabs' selected props differ. For example, prop 101 in both tabs
                        // triggers nothing.
                        if (csid != psid) {
                            applyPropItem(csid);
                            if (mPropertyActionListener != null) {
                                mPropertyActionListener.onItemSelected(csid);
                            }
                        }
                    }
                }
                previousIndex = index;
            }
        });

        // Receives events from the pager for the visible tab.
        mTabContainer.setOnItemSelectedListener(new PortraitPropertyPager.OnItemSelectedListener() {

            @Override
            public boolean canTouchMove() {
                // Paging swipes work only while the pager frame is visible.
                return mFLPager.getVisibility() == View.VISIBLE;
            }

            @Override
            public void onItemLongClicked(int propId, int tabId, boolean multi) {
                if (mPropertyActionListener != null) {
                    mPropertyActionListener.onGiftLongClicked(propId, tabId, mItemHeight, multi);
                }
            }

            @Override
            public void onItemSelected(int propId) {
                // Stores the pick under the id of the pager's current tab, so setItems and later
                // tab switches restore it. Out-of-range indexes are skipped.
                int index = mTabContainer.getSelection();
                if (originTabs != null && 0 <= index && index < originTabs.size()) {
                    PropTab tab = ListUtils.get(originTabs, index, new PropTab(0, ""));
                    mRecentItemTypes.put(tab.id, propId);
                }
                // Looks the prop up once to report the choice and to decide which currency icons
                // the balance view shows.
                PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(propId);
                if (item != null) {
                    PropItemFrame.Style visibleStyle = mStyle;
                    // Gift-list clicks are reported only for the two game styles, each under its
                    // own event id.
                    if (visibleStyle == PropItemFrame.Style.GAME_LANDSCAPE || visibleStyle == PropItemFrame.Style.GAME_PORTRAIT) {
                        Map<String, String> data = new HashMap<>(1);
                        MapUtils.put(data, "gift_id", String.valueOf(item.getId()));
                        String str = "GiftName:" + item.getName() + " " + "GiftID:" + item.getId();
                        String eventId = visibleStyle == PropItemFrame.Style.GAME_LANDSCAPE ? "click/horizontallive/gift/giftlist" : "click/verticallive/gift/giftlist";
                        ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId, data, str);
                    }

                    // A prop with a positive YB price and use type 6 shows the HY coin and hides
                    // the golden bean ticket; every other prop shows the reverse.
                    if (item.getYB() > 0.0F && item.iUseType == 6) {
                        mMoneyView.setHYCoinVisible(true);
                        mMoneyView.setGoldenBeanTicketVisible(false);
                    } else {
                        mMoneyView.setHYCoinVisible(false);
                        mMoneyView.setGoldenBeanTicketVisible(true);
                    }
                }
                // Applied even when the lookup returned null; applyPropItem itself ignores unknown
                // ids.
                applyPropItem(propId);
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom()) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/Gift/ChooseGift");
                }
                if (mPropertyActionListener != null) {
                    mPropertyActionListener.onItemSelected(propId);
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
                // Tapping the tips icon switches the tips view to its loading state.
                mTipsView.showLoading();
            }
        });
    }

    /**
     * Resolves every child view; it must run before initListeners.
     */
    public final void initViews() {
        mTabView = (PropertyTabNewView) findViewById(R.id.top_tab_tab);
        mTabContainer = (PropertyTabContainer) findViewById(R.id.tab_view_tab);
        mNumberSpinner = (PropertySelectionView) findViewById(R.id.number_spinner_tab);
        mMoneyView = (PropertyMoneyView) findViewById(R.id.money_view_tab);
        mLineDivider = findViewById(R.id.line_divider);
        mLlGiftBottom = findViewById(R.id.ll_gift_bottom_tab);
        mFLPager = findViewById(R.id.flPager);
        mLineTop = findViewById(R.id.line_top);
        mLineHead = findViewById(R.id.line_head);
        mBtnSend = (TextView) findViewById(R.id.btn_send_tab);
        // Any change in the selector's item state tells the listener to hide its
        // continuous-delivery view.
        mNumberSpinner.setOnItemStateListener(new BaseSelectionView.OnItemStateListener() {
            @Override
            public void onItemStateChanging() {
                if (mPropertyActionListener != null) {
                    mPropertyActionListener.hideContinuousDeliveryView();
                }
            }
        });
        mTipsView = (PropertyTipsView) findViewById(R.id.property_tips_view);
        mWeekStarView = findViewById(R.id.movable_icon_view);
        // The pager stays hidden until showAllItem runs.
        mTabContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void register() {
        mMoneyView.onAttach();
        mWeekStarView.onAttach();
    }

    public final boolean isLandscapeStyle(PropItemFrame.Style style) {
        return style == PropItemFrame.Style.GAME_LANDSCAPE;
    }

    /**
     * Does nothing when canSendGift fails or no listener is set; the prop id and count are read at
     * the moment of the call.
     */
    public void sendGift(boolean isClick) {
        if (!canSendGift()) {
            return;
        }
        if (mPropertyActionListener != null) {
            int propId = getPropSelectionId();
            int number = mNumberSpinner.getSelectionNumber();
            mPropertyActionListener.onSendGift(propId, number, mTabView.getSelectionTabId(), isClick);
        }
    }

    /**
     * Rebuilds the tabs right away only when both the original tabs and the new extra tabs are
     * non-null, so extra tabs set later still get merged.
     */
    public void setExtraTabs(@Nullable ExtraTabs extraTabs) {
        this.extraTabs = extraTabs;
        if (null != originTabs && null != extraTabs) {
            prepareTab(originTabs);
        }
    }

    @Override
    public void setItemIconSize(int width, int height) {
        mTabContainer.setPropIconSize(width, height);
        // Kept so long-click callbacks can report the item height.
        mItemHeight = height;
    }

    @Override
    public void setItems(@NonNull PropTab tab, @NonNull List<PropItem> items, int pos) {
        // pos is ignored and the call goes to the two-argument overload.
        setItems(tab, items);
    }

    public void setLifecycle(@NonNull LifecycleOwner lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void setPropId(long propId) {
        // Forwards the prop id so the tab container can select it.
        mTabContainer.setSelectedPropsType(propId);
    }

    public void setPropertyActionListener(OnPropertyActionListener listener) {
        mPropertyActionListener = listener;
    }

    @Override
    public void setSendButtonVisible(boolean visible) {
        if (mBtnSend != null) {
            mBtnSend.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Does nothing until prepareTab has stored originTabs. It also tells the quantity selector
     * which tab id is now active.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void setTabSelection(int inx) {
        if (null == originTabs) {
            return;
        }
        mTabView.setSelection(inx);
        if (null != allTabs) {
            PropTab tab = ListUtils.get(allTabs, inx, null);
            if (null != tab) {
                mNumberSpinner.setTabId(tab.id);
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void setTabSelectionById(int propsTabId) {
        // Linear scan over allTabs that selects the first tab whose id matches and skips null
        // entries; an unknown id changes nothing.
        if (null != allTabs) {
            for (int i = 0; i < allTabs.size(); i++) {
                if (null != ListUtils.get(allTabs, i, null)
                        && allTabs.get(i).id == propsTabId) {
                    setTabSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void setWeekStarEnable(boolean enable) {
        mWeekStarView.setEnabled(enable);
    }

    /**
     * Reveals the pager hidden in initViews, hides the tips and applies the current selection's
     * limits to the selector and button.
     */
    @Override
    public void showAllItem() {
        mTabContainer.setVisibility(VISIBLE);
        mTipsView.setVisible(false);
        applyPropItem(getPropSelectionId());
    }

    /**
     * Chooses colours and a drawable from landscape or portrait resources and applies them to the
     * pager frame, the bottom bar, the balance view and the three divider lines.
     */
    public final void applyThemeColors(boolean isLandspace) {
        int mFullScreenCover = 0;
        int mHyColor = 0;
        Drawable mCDrawable;
        int mDiverColor;
        if (isLandspace) {
            mFullScreenCover = getResources().getColor(2131099752);
            mHyColor = getResources().getColor(2131101056);
            mCDrawable = getResources().getDrawable(2131236525);
            mDiverColor = getResources().getColor(2131100915);
        } else {
            mFullScreenCover = getResources().getColor(2131101013);
            mHyColor = getResources().getColor(2131101043);
            mCDrawable = getResources().getDrawable(2131235871);
            mDiverColor = getResources().getColor(2131100914);
        }
        mFLPager.setBackgroundColor(mFullScreenCover);
        mMoneyView.setBackgroundDrawable(mCDrawable);
        // Reads mStyle rather than the argument, so the silver bean shows only for GAME_LANDSCAPE.
        mMoneyView.setSilverBeanVisible(mStyle == PropItemFrame.Style.GAME_LANDSCAPE);
        mMoneyView.setTextColor(mHyColor);
        mLlGiftBottom.setBackgroundColor(mFullScreenCover);
        mLineDivider.setBackgroundColor(mDiverColor);
        mLineHead.setBackgroundColor(mDiverColor);
        mLineTop.setBackgroundColor(mDiverColor);
    }

    @Override
    public void unregister() {
        mMoneyView.onDetach();
        mWeekStarView.onDetach();
    }

    @Override
    public void updateItemFreeCounts() {
        notifyDataSetChanged();
    }

    /**
     * Ignores ids that the tab strip does not know; otherwise it refills that tab through
     * setItems.
     */
    @Override
    public void updateTabItem(int tabId, List<PropItem> props) {
        final PropTab tab = mTabView.findTabById(tabId);
        if (null == tab) {
            return;
        }
        setItems(tab,  props);
    }

    /**
     * For a known prop, caps the selectable count at its max-send value, marks it as selected in
     * the selector and updates the send button text; an unknown id leaves everything unchanged.
     */
    public final void applyPropItem(int propId) {
        PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(propId);
        if (null != item) {
            mNumberSpinner.setMaxNumber(item.getMaxSend());
            mNumberSpinner.setSelectItemType(propId);
            switchBtnSendMessage(propId);
        }
    }

    /**
     * Records the tab as current in the props module, posts a NoticeTabSelected event, updates the
     * top bar and sends a report for a few tab names.
     */
    public final void handleTabSelected(PropTab propTab) {
        if (null == propTab) {
            return;
        }

        IPropsComponent propsComponent = ServiceCenter2.getService(IPropsComponent.class);
        propsComponent.getPropsModule().setCurrentSelectedTab(propTab);
        ArkUtils.send(new PropsEvents.NoticeTabSelected(propTab.id, propTab.name));

        mWeekStarView.onTabItemSelected(propTab);
        switch (propTab.name) {
            case "\u5305\u88f9":
                ServiceCenter2.getService(INewReportModule.class).event("usr/click/package/gift");
                break;
            case "\u8d85\u7c89":
            case "\u7279\u6743":
                ServiceCenter2.getService(INewReportModule.class).event("usr/click/superfansgift/room");
                break;
        }
    }

    /**
     * Pads the tab strip, pager and bottom bar only for GAME_LANDSCAPE when the landscape checker
     * reports bands; otherwise padding is reset to 0.
     */
    public final void updatePaddingForStyle(PropItemFrame.Style style) {
        // 仅横屏样式且满足横屏条件时左右各留 40dp
        boolean isShouldSetHPadding = style == PropItemFrame.Style.GAME_LANDSCAPE
                && LandscapeChecker.getInstance().hasBands();
        setHorizontalPadding(isShouldSetHPadding, mTabView);
        setHorizontalPadding(isShouldSetHPadding, mTabContainer);
        setHorizontalPadding(isShouldSetHPadding, mLlGiftBottom);
    }

    public final void setHorizontalPadding(boolean isShouldSetHPadding, View view) {
        // Left and right get the same value, 40dp converted to pixels or 0, and the top and bottom
        // padding are set to 0.
        view.setPadding(DensityUtil.dip2px(BaseApp.gContext, isShouldSetHPadding ? 40.0F : 0.0F), 0, DensityUtil.dip2px(BaseApp.gContext, isShouldSetHPadding ? 40.0F : 0.0F), 0);
    }

    /**
     * Exposes the send button through IPropSendButton; each setter skips the work when mBtnSend is
     * null.
     */
    public final IPropSendButton mBtnSendWrapper = new IPropSendButton(){
        @Override
        public void setEnable(boolean enable) {
            if (null != mBtnSend) {
                mBtnSend.setEnabled(enable);
            }
        }

        @Override
        public void setOnInterceptClickListener(@Nullable OnInterceptClickListener listener) {
            onInterceptSendPropListener = listener;
        }

        @Override
        public void setText(int resId) {
            if (null != mBtnSend) {
                mBtnSend.setText(resId);
            }
        }

        @Override
        public void setVisibility(int v) {
            if (null != mBtnSend) {
                mBtnSend.setVisibility(v);
            }
        }

        @Override
        public void setText(@NotNull String text) {
            if (null != mBtnSend) {
                mBtnSend.setText(text);
            }
        }
    };


    @SuppressLint("AvoidExMethodDefaultNull")
    private int getPropSelectionId(int tabIndex) {
        // Extra tabs never carry a prop selection.
        if (null != extraTabs && extraTabs.contains(tabIndex)) {
            //如果是选择了一个外部的扩展托盘，选中的道具id永远是-1
            return -1;
        }
        int originIndex = tabIndex;
        // Converts the allTabs index to its originTabs index; when either list is null the index
        // is used as is.
        if (null != allTabs && originTabs != null) {
            PropTab tab = ListUtils.get(allTabs, tabIndex, null);
            originIndex  = ListUtils.indexOf(originTabs, tab);
        }
        return mTabContainer.getSelectedPropsType(originIndex);
    }


    /**
     * Keeps mRecentItemTypes valid for this tab, then fills its pager. An unseen tab takes its
     * first item's id. A remembered id missing from the list falls back to the first item and sets
     * force. An empty list stores -1 and sets force when the stored value was not already -1.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setItems(@NonNull final PropTab tab, @NonNull final List<PropItem> defaultId) {
        final int tabId = tab.id;
        boolean force = false;
        if (defaultId.size() > 0) {
            if (mRecentItemTypes.indexOfKey(tabId) < 0) {
                int id = ListUtils.get(defaultId, 0, new PropItem()).getId();
                mRecentItemTypes.put(tabId, id);
            } else {
                int i = 0;
                for (; i < defaultId.size(); i++) {
                    PropItem item = ListUtils.get(defaultId, i, null);
                    if (null != item && item.getId() == mRecentItemTypes.get(tabId)) {
                        break;
                    }
                }
                // The loop ran out without a match. For example, tab 5 remembers 101 but gets
                // [200, 300], so 200 is stored and force becomes true.
                if (i >= defaultId.size()) {
                    mRecentItemTypes.put(tabId, ListUtils.get(defaultId, 0, new PropItem()).getId());
                    force = true;
                }
            }
        } else {
            // An unset key reads as 0 here, so the first empty list for a tab also stores -1 and
            // sets force.
            if (mRecentItemTypes.get(tabId) != -1) {
                mRecentItemTypes.put(tabId, -1);
                force = true;
            }
        }

        int selectedTabIndex = mTabView.getSelection();
        PropTab selectedTab = null;
        if (allTabs != null  && 0 <= selectedTabIndex && selectedTabIndex < allTabs.size()) {
            selectedTab = ListUtils.get(allTabs, selectedTabIndex, null);
        }
        // The listener hears of a forced change only when the refilled tab is the one selected in
        // the strip.
        if (null != selectedTab && tabId == selectedTab.id && force) {
            KLog.info(TAG, "not found and cancel");
            if (mPropertyActionListener != null) {
                mPropertyActionListener.onItemSelected(mRecentItemTypes.get(tabId));
            }
        }
        int originTabIndex = -1;
        if (originTabs != null) {
            originTabIndex = ListUtils.indexOf(originTabs, tab);
        }
        // Extra tabs are absent from originTabs, so they get no pager update. The pager receives
        // the items, the selected id and a no-data message formatted with the tab name.
        if (originTabIndex >= 0) {
            String nodataText = getResources().getString(2131826211, tab.name);
            mTabContainer.getPagerAt(originTabIndex).setProps(defaultId, mRecentItemTypes.get(tabId), nodataText, tabId);
        }
    }
}
