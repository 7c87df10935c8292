/*
 * Hosts the live-room gift panel as a fragment. It wires together a PropertyContainerView grid, a
 * numeric count pad, a detail popup, three custom header areas with editors, an optional react
 * banner and the long-press optimize button. Gift lists flow from the props module into the grid
 * through showItem, which is driven by initViews, by load events on mNotifier and by tab-selection
 * requests. Sends go out through mOnSendGiftPressedListener or, on long press, through a
 * PollingTask that repeats them; mPendingReqNum counts requests in flight and caps both paths. The
 * fragment owns a LifecycleRegistry that it advances by hand, and mNotifier is registered only
 * between onViewCreated and onDestroyView.
 */
package com.duowan.kiwi.props.impl.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.SupportCampItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.hiido.api.ClickAction;
import com.duowan.base.report.hiido.api.DelayReporter;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.badge.IBadgeBridge;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.props.api.IMotorcadeProvider;
import com.duowan.kiwi.props.api.OnSendGiftPressedListener;
import com.duowan.kiwi.props.api.PropItemFrame;
import com.duowan.kiwi.props.api.PropsEnv;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.bean.PropOpenParams;
import com.duowan.kiwi.props.api.bean.PropTab;
import com.duowan.kiwi.props.api.bean.PropsSendFrom;
import com.duowan.kiwi.props.api.bean.PropsState;
import com.duowan.kiwi.props.api.bean.WeekStarPropsInfo;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.component.IPropsModule;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.api.extratab.ExtraTabs;
import com.duowan.kiwi.props.api.fragment.IPropertyFragment;
import com.duowan.kiwi.props.api.fragment.api.IHeaderAction;
import com.duowan.kiwi.props.api.fragment.api.IPropertyFragmentAction;
import com.duowan.kiwi.props.api.view.IGiftOptimizeView;
import com.duowan.kiwi.props.api.view.IPropMoneyView;
import com.duowan.kiwi.props.api.view.IPropSendButton;
import com.duowan.kiwi.props.impl.PropsExpenseCenter;
import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.custom.ICustomEditor;
import com.duowan.kiwi.props.impl.custom.IHeaderArea;
import com.duowan.kiwi.props.impl.impl.PropertyMoneyView;
import com.duowan.kiwi.props.impl.numberic.pad.NumericBoardContainer;
import com.duowan.kiwi.props.impl.optimize.view.GiftOptimizeView;
import com.duowan.kiwi.props.impl.selection.PropertySelectionView;
import com.duowan.kiwi.props.impl.utils.GiftPanelHeaderHelper;
import com.duowan.kiwi.props.impl.utils.GiftPanelMatchHelper;
import com.duowan.kiwi.props.impl.view.PropertyContainerView;
import com.duowan.kiwi.props.impl.view.PropertyDetailPanel;
import com.duowan.kiwi.springboard.api.EventToHide;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.yyprotocol.game.GameEnumConstant;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.CustomEditorHolder;
import app.core.DiyPanelViewEvent;
import app.core.GameItemSendEvent;
import app.core.GiftHeaderArea;
import app.core.CustomBannerData;
import app.core.HeaderFireworksArea;
import app.core.LandscapeChecker;
import app.core.LotterySubEvent;
import app.core.LotterySubInfo;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.OptimizeGiftHelper;
import app.core.OrientationUtil;
import app.core.PollingTask;
import app.core.ListUtils;
import app.core.SendItemLotteryEvent;
import app.core.ServiceCenter2;
import app.core.SpDiyGiftHeaderArea;

/**
 * Implements OnPropActionListener so senders report back through onSendExecute, Runnable so the
 * instance itself can be posted to hide the support tips later, and LifecycleOwner so views given
 * setLifecycle(this) follow mLifecycle.
 */
@RefTag(name = "礼物模块入口", type = 1)
public class PropertyPortraitPanel extends IPropertyFragment implements OnSendGiftPressedListener.OnPropActionListener, Runnable, LifecycleOwner {
    public static final String TAG = "PropertyPortraitPanel";
    /**
     * Preference key, kept in the Config named by CONFIG_KEY, that stays true until the tap guide
     * has been shown once; toggleShowTip clears it.
     */
    public static final String SP_KEY_FIRST = "first_show_gift";
    /**
     * Argument key for the PropOpenParams parcelable that the two-argument getInstance writes and
     * initViews reads back.
     */
    public static final String KEY_SELECT_TAB_PARAMS = "select_tab_params";
    /**
     * Argument key for the int value of a PropItemFrame.Style; initViews turns it back into a
     * style with Style.get.
     */
    public static final String KEY_STYLE_VALUE_ON_CREATE = "style_value_on_create";
    public static final String CONFIG_KEY = "PropertyContainerView..configuration";
    public ViewGroup mHeaderContainer = null;
    public View mRootView;
    public PropertyContainerView mPropertyFrame;
    public TextView mUserSupportTips;
    public NumericBoardContainer mNumericContainer;
    /**
     * Receives ordinary taps on send; while it is null, onSendGift only logs and nothing is sent.
     */
    public OnSendGiftPressedListener mOnSendGiftPressedListener = null;
    public PropertyDetailPanel mPropertyDetailPanel;
    /**
     * Current display style, set by onShowGiftView and read when positioning popups, choosing
     * report events and styling headers.
     */
    public PropItemFrame.Style mPanelStyle = PropItemFrame.Style.GAME_PORTRAIT;
    /**
     * Set by onVisibleToUser and onPanelShow, cleared by onInVisibleToUser; the hide events, the
     * back key and the gift callback act only while it is true.
     */
    public boolean mShowing = false;
    /**
     * Lets the super-fans header appear once per visible period: realShowSuperFansHeader clears it
     * and onInVisibleToUser sets it again.
     */
    public boolean mNeedShowSuperFansHeader = true;
    /**
     * Number of send requests this panel started and has not yet heard back about. onSendExecute
     * adds one per passed send, and the result handlers in mNotifier subtract one and clamp at
     * zero. Both send paths stop sending once it reaches OptimizeGiftHelper.getMaxPendingNum().
     */
    public int mPendingReqNum = 0;
    public View mGuideView;
    public View mGuideImageView;
    public OnBackKeyPressedListener mOnBackKeyPressedListener;
    /**
     * Makes getAnimator return null exactly once, so the first appearance runs without an enter
     * animation.
     */
    public boolean mFirst = true;
    public View mGiftContainer;
    public IHeaderArea mCustomHeader;
    public ICustomEditor mCustomEditor;
    public ViewGroup mCustomHeaderContainer;
    public GiftOptimizeView mOptimizeView2;
    public IHeaderArea mCustomHeader2;
    public ICustomEditor mCustomEditor2;
    public ViewGroup mCustomHeaderContainer2;

    /**
     * web 炫彩烟花
     */
    public IHeaderArea mCustomHeaderFireWorks;
    public ICustomEditor mCustomEditorFireWorks;
    public ViewGroup mCustomHeaderContainer3;
    public FrameLayout mRnHeaderContainer;
    /**
     * Advanced by hand in onViewCreated, onStart, onResume, onPause, onStop and onDestroyView, so
     * it follows the view's lifetime; getLifecycle returns it.
     */
    public final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

    /**
     * the paramters used for selecting tabs
     */
    public PropOpenParams params;

    /**
     * Kept here because setExtraTabs may run before initViews has created mPropertyFrame;
     * inflatePropView applies the stored value.
     */
    @Nullable
    public ExtraTabs mExtraTabs = null;
    /**
     * Posted five seconds after the super-fans header is added; the isAdded check keeps it from
     * touching a fragment that is no longer attached.
     */
    public Runnable mHideSuperFansHeaderTask = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                removeSuperFansHeader();
            }
        }
    };

    public void removeSuperFansHeader() {
        GiftPanelHeaderHelper.removeSuperFansHeader(mHeaderContainer);
    }

    /**
     * Separate subscriber object, so ArkUtils.register and unregister attach exactly these
     * handlers for the lifetime of the view.
     */
    public Object mNotifier = new Object() {

        // Updates the optimize button with the lottery count only when the event's item type is
        // the gift currently selected in the grid.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onSendItemLotterySubNotice(LotterySubEvent subNoticeEvent) {
            LotterySubInfo subInfo = subNoticeEvent.info;
            if (mOptimizeView2 != null && subInfo != null && subInfo.itemType == mPropertyFrame.getPropSelectionId()) {
                mOptimizeView2.show(mPropertyFrame.getPropSelectionId(), 1, subInfo.itemCount, false);
            }
        }

        // Plays the optimize animation only when the event asks for it, then always refreshes the
        // button with the event's type, group and count.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onSendItemLottery(SendItemLotteryEvent lotteryEvent) {
            if (mOptimizeView2 != null) {
                if (lotteryEvent.needAnimation) {
                    mOptimizeView2.startOptimizeAnimation(lotteryEvent.itemType, lotteryEvent.itemCount);
                }
                mOptimizeView2.show(lotteryEvent.itemType, lotteryEvent.itemGroup, lotteryEvent.itemCount, false);
            }
        }

        // Only events with fromType 0 change the counter, matching the requests that onSendExecute
        // counted; other sources are only logged in debug builds. GameItemSendEvent is also
        // handled by onGiftCallbackEvent below.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onUserSendItemSuccess(GameItemSendEvent gameItemEvent) {
            if (gameItemEvent.fromType == 0) {
                mPendingReqNum--;
                clampPendingReqNum();
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "no need calculate in gift panel");
                }
            }
        }

        // A failed request from this panel frees one pending slot. When the failure is
        // NotEnoughMoney, the long-press queue is also stopped and the optimize button hidden, so
        // the repeats end.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onUserSendItemFailure(PropsEvents.SendGameItemFailed failed) {
            if (failed.fromType == 0) {
                mPendingReqNum--;
                clampPendingReqNum();
                if (failed.arg0.payRespCode == GameEnumConstant.GamePayRespCode.NotEnoughMoney) {
                    quitQueueAndHideOrReset(true);
                }
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "no need calculate in gift panel");
                }
            }
        }

        // A send rejected for verification frees one pending slot and always stops the queue and
        // hides the optimize button.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onSendPropsFailByVerified(PropsEvents.SendPropsFailByVerified verified) {
            if (verified.mFromType == 0) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onSendPropsFailByVerified");
                }
                mPendingReqNum--;
                clampPendingReqNum();
                quitQueueAndHideOrReset(true);
            }
        }

        // Keeps the counter from going below zero when results outnumber counted requests, so the
        // pending checks in onSendGift and onPoll compare against a value of zero or more.
        public final void clampPendingReqNum() {
            mPendingReqNum = Math.max(0, mPendingReqNum);
        }

        /**
         * 刷新包裹
         */
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetUserCardPackage(PropsEvents.GetUserCardPackage gucp) {
            // Free counts and the package tab's items are refreshed independently, each only when
            // its own flag on the event is set.
            if (gucp.countChange) {
                mPropertyFrame.updateItemFreeCounts();
            }
            if (gucp.propChange) {
                updatePackageItem();
            }
        }

        // Clearing free props always refreshes both the free counts and the package tab.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onClearFreeCount(PropsEvents.ClearFreePropEvent event) {
            mPropertyFrame.updateItemFreeCounts();
            updatePackageItem();
        }

        // Week-star data only changes how items are drawn, so the list is redrawn without
        // reloading any tab.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetWeekStarInfoBack(PropsEvents.WeekStarInfoUpdate update) {
            mPropertyFrame.notifyDataSetChanged();
        }

        // Shows the combo state on the optimize button only while the panel is showing, and only
        // for the selected gift. The final argument is true here, while the lottery handlers pass
        // false.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGiftCallbackEvent(GameItemSendEvent giftEvent) {
            if (mShowing) {
                KLog.info(TAG, "==selection=%d, temType=%d, itemGroup=%d, itemCount=%d========", mPropertyFrame.getPropSelectionId(), giftEvent.itemType, giftEvent.itemGroup, giftEvent.itemCount);
                if (mOptimizeView2 != null) {
                    if (giftEvent.itemType == mPropertyFrame.getPropSelectionId()) {
                        mOptimizeView2.show(mPropertyFrame.getPropSelectionId(), giftEvent.itemGroup, giftEvent.itemCount, true);
                    }
                }
            } else {
                KLog.info(TAG, "=====onGiftCallbackEvent come, but panel is hide=======");
            }
        }

        // Leaving the channel stops the long-press queue and resets the optimize button rather
        // than hiding it, unlike the live-end handler.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel channel) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onLeaveChannel");
            }
            quitQueueAndHideOrReset(false);
        }


        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd end) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onEndLiveNotify");
            }
            quitQueueAndHideOrReset(true);
        }

        // A download start with nothing to fetch changes nothing. Otherwise the grid is rebuilt
        // from what is cached, and an empty result shows no error.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onPropLoadStart(PropsEvents.DownloadPropsListStart start) {
            KLog.info(TAG, "[updatePropState] onPropLoadStart");
            if (start.downloadSize > 0) {
                updatePropState(false);
            }
        }

        // After a full list download, counts are queried again for the receiver and the grid is
        // rebuilt; an empty result here shows the error state.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onPropsLoadFinished(PropsEvents.DownloadPropsListSuccess success) {
            KLog.info(TAG, "[updatePropState] onPropsLoadFinished");
            ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().queryPropsCount(getReceiver());
            updatePropState(true);
        }

        // Shows the error state. The second DownloadPropsListFailed subscriber further down also
        // queries counts again for the same event.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onPropsLoadFailed(PropsEvents.DownloadPropsListFailed failed) {
            KLog.info(TAG, "[updatePropState] onPropsLoadFailed");
            showItemError();
        }

        // A panel-only list download rebuilds the grid but passes false, so an empty result does
        // not show the error state.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onPanelPropsLoadFinished(PropsEvents.DownloadPanelPropsListSuccess success) {
            KLog.info(TAG, "[updatePropState] onPropsLoadFinished");
            ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().queryPropsCount(getReceiver());
            updatePropState(false);
        }

        // Second subscriber for DownloadPropsListFailed, an overload of the success handler's
        // name; it only queries the prop counts again.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onPropsLoadFinished(PropsEvents.DownloadPropsListFailed failed) {
            KLog.info(TAG, "[updatePropState] onPropsLoadFailed");
            ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().queryPropsCount(getReceiver());
        }

        // Rebuilds tabs and items through showItem. The error state appears only when showItem
        // reports an empty first tab and useToast is true.
        public final void updatePropState(boolean useToast) {
            if (!showItem("[updatePropState]")) {
                if (useToast) {
                    KLog.error(TAG, "[updatePropState] empty error");
                    showItemError();
                }
            }
        }

        // A change of FM receiver hides the optimize button.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onFmGiftReceiverChangeEvent(PropsEvents.FmGiftReceiverChangeEvent event) {
            hideOptimizeView();
        }

        // Receiver type 2 is the all-guests case (the same test sets isAllMic in the long-press
        // path), so the user is told before the anchors are handed to the DIY module.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onDiyPanelView(DiyPanelViewEvent event) {
            KLog.info(TAG, "onDiyPanelView");
            PropAnchors anchors = getReceiver();
            if (anchors.type == 2) {
                ToastUtil.showToast("当前赠送对象的是全部麦上嘉宾");
            }
            ServiceCenter2.getService(IPropsComponent.class).getPropDiyExModule().setCurrentPropAnchors(anchors);
        }
    };


    /**
     * Builds a new default PropAnchors on each call; every send path, count query and DIY event in
     * this class takes its receiver from here.
     */
    public PropAnchors getReceiver() {
        return new PropAnchors();
    }

    /**
     * Wires the container view from the layout. Icon width is a quarter of the short screen side,
     * the count pad's board is bound to the view, and its spinner and action callbacks route back
     * to this fragment. mNumericContainer must already be set, as initViews ensures.
     */
    private PropertyContainerView inflatePropView() {
        PropertyContainerView panel = mRootView.findViewById(R.id.property_frame);

        panel.setItemIconSize(ArkValue.gShortSide / 4, getItemHeight());
        panel.bindView(mNumericContainer.mBoard);
        panel.setExtraTabs(mExtraTabs);
        panel.setLifecycle(this);
        panel.setSpinnerListener(new PropertySelectionView.PropertySpinnerListener() {
            @Override
            public void onPortraitPadShown() {
                // Clears the previous count before showing the pad, so typing starts from an empty
                // field.
                mNumericContainer.mBoard.clearText();
                toggleKeyPad(true);
            }

            @Override
            public void onSureKeyClicked() {
                toggleKeyPad(false);
            }
        });
        panel.setPropertyActionListener(new PropertyContainerView.OnPropertyActionListener() {
            // Handles a tap on send. The prop must be known to the props module. Motorcade props
            // only call gatherMotorcade and skip the pending checks. Other props are refused when
            // mPendingReqNum has reached the limit, and also when the chosen count is below the
            // prop's group size while any request is still pending. The package tab sets both the
            // fromPackage flag and the reported source.
            @Override
            public void onSendGift(int type, int number, int tabId, boolean isContinue) {
                PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(type);
                if (prop == null) {
                    KLog.error(TAG, "[sendAction] prop is null");
                    return;
                }
                // isContinue picks the combo report; otherwise the normal report records the prop
                // id and count.
                if (isContinue) {
                    doContinuousClickReport();
                } else {
                    doNormalClickReport(type, number);
                }

                if (prop.isMotorcadePropId()) {
                    IMotorcadeProvider motorcadeProvider = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getMotorcadeProvider();
                    if (motorcadeProvider != null) {
                        motorcadeProvider.gatherMotorcade();
                    }
                } else {
                    if (mPendingReqNum >= OptimizeGiftHelper.getMaxPendingNum()) {
                        KLog.error(TAG, "[sendAction] onSendReject, remain pending to much, request:%d", mPendingReqNum);
                        ToastUtil.showToastResId(R.string.ha_gift_remain_pending_error);
                        return;
                    }

                    // Example: a prop with group size 10, sent with number 1 while one request is
                    // pending, is dropped without a toast. Once the counter is back to 0, the same
                    // send goes through.
                    if (prop.getGroupNum() > number && mPendingReqNum != 0) {
                        KLog.error(TAG, "[sendAction] onSendReject type:%d, num:%d, remain pending request:%d", type, number, mPendingReqNum);
                        return;
                    }

                    if (null != mOnSendGiftPressedListener) {
                        mOnSendGiftPressedListener.sendProps(getReceiver(), new PropsEnv.Builder().fromPackage(PropTab.isPackage(tabId)).fromSource(((PropTab.isPackage(tabId)) ? PropsSendFrom.GIFT_PANEL_PACKAGE : PropsSendFrom.GIFT_PANEL_BAR).getSource()).customText(getCustomText()).mapParam(getMapParam()).build(), type, number, mPanelStyle, PropertyPortraitPanel.this);
                    } else {
                        KLog.info(TAG, "mOnSendGiftPressedListener is null");
                    }
                    KLog.info(TAG, "[sendAction] onSendProps type:%d, num:%d", type, number);
                }
            }

            @Override
            public void onItemSelected(int propId) {
                // false marks a pick by the user, so onItemSelected2 also stops any long-press
                // repeats.
                onItemSelected2(propId, false);
            }

            // Fills the detail popup with the pressed prop, then positions it 50 ms later on the
            // main thread, using the popup's width at that moment. Portrait grids have 4 columns
            // across the short side; landscape has 8 across the long side. The
            // property_detail_panel_max_bottom dimension serves both as the base bottom offset and
            // as the side margin.
            @Override
            public void onGiftLongClicked(int position, int type, int itemHeight, boolean hideCoin) {
                PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(type);
                if (prop != null) {
                    mPropertyDetailPanel.setTabId(mPropertyFrame.getSelectionTabId());
                    mPropertyDetailPanel.setForceShowHyCoin(hideCoin);
                    mPropertyDetailPanel.setData(prop);
                    BaseApp.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int size = 4;
                            int width = ArkValue.gShortSide;
                            switch (mPanelStyle) {
                                case GAME_LANDSCAPE:
                                    size = 8;
                                    width = ArkValue.gLongSide;
                                    break;
                                case GAME_PORTRAIT:
                                default:
                                    break;
                            }
                            // Example: portrait, width 1080, position 6 gives itemWidth 270,
                            // column 2 and row 1. The bottom margin is maxBottom minus one item
                            // height minus the spacing dimension.
                            int itemWidth = width / MathUtils2.max(size, 1);
                            int xPos = position % MathUtils2.max(size, 1);
                            int yPos = position / MathUtils2.max(size, 1);
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPropertyDetailPanel.getLayoutParams();
                            int maxBottom = getResources().getDimensionPixelSize(R.dimen.property_detail_panel_max_bottom);
                            int bottom = maxBottom - yPos * itemHeight - getResources().getDimensionPixelSize(R.dimen.property_detail_panel_to_item_spacing);
                            // The first and last columns pin the popup to the parent's left or
                            // right edge. The opposite rule is cleared with 0 so that an earlier
                            // placement does not linger.
                            if (xPos == 0) {
                                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                                lp.setMargins(maxBottom, 0, 0, bottom);
                            } else if (xPos == size - 1) {
                                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                                lp.setMargins(0, 0, maxBottom, bottom);
                            } else {
                                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                                // Middle columns center the popup over the item. Continuing the
                                // example with a 400 px popup: left = 540 - (400 - 270) / 2 = 475,
                                // and 475 + 400 fits in 1080, so 475 is kept. A left that would
                                // overflow is pulled in to leave maxBottom at the right, and a
                                // left of zero or less becomes maxBottom.
                                int left = xPos * itemWidth - (mPropertyDetailPanel.getWidth() - itemWidth) / 2;
                                if (left > 0) {
                                    if ((left + mPropertyDetailPanel.getWidth()) > width) {
                                        left = width - mPropertyDetailPanel.getWidth() - maxBottom;
                                    }
                                } else {
                                    left = maxBottom;
                                }
                                lp.setMargins(left, 0, 0, bottom);
                            }
                            mPropertyDetailPanel.setLayoutParams(lp);
                            mPropertyDetailPanel.setVisibility(View.VISIBLE);
                        }
                    }, 50);
                    // Star-show rooms also record the long-press event.
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom()) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/Gift/Press");
                    }
                }
            }

            // Uses the same 50 ms delay as the press, so the clear is queued behind the
            // positioning task the press posted.
            @Override
            public void onLongClickCancel() {
                BaseApp.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPropertyDetailPanel.setData(null);
                    }
                }, 50);
            }

            @Override
            public void hideContinuousDeliveryView() {
                hideOptimizeView();
            }
        });
        return panel;
    }

    /**
     * Cell height from resources, passed with the icon width to setItemIconSize.
     */
    public int getItemHeight() {
        return getResources().getDimensionPixelSize(R.dimen.property_frame_item_height);
    }

    public void setOnSendGiftPressedListener(OnSendGiftPressedListener listener) {
        mOnSendGiftPressedListener = listener;
    }

    /**
     * Builds the panel in a fixed order. It reads the open params and hides the root (a tap on the
     * bare root hides the panel), then finds the pad, tips and detail popup. It wires the grid,
     * the guide and the three header areas, and applies the style from the arguments
     * (GAME_PORTRAIT when there are none). It then loads the current prop state, sets up the
     * optimize button and the react banner, and finally requests prop counts for the receiver.
     */
    @Override
    public void initViews(View root) {
        Bundle args = getArguments();
        if (args != null) {
            params = args.getParcelable(KEY_SELECT_TAB_PARAMS);
        }
        mRootView = root;
        mRootView.setVisibility(View.GONE);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView(false);
            }
        });
        mNumericContainer = (NumericBoardContainer) mRootView.findViewById(R.id.portrait_panel);
        mNumericContainer.setVisibilityListener(new NumericBoardContainer.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (mPropertyFrame != null && !visible) {
                    mPropertyFrame.onNumericPadHidden();
                }
            }
        });
        mUserSupportTips = (TextView) mRootView.findViewById(R.id.user_support_gift_tips);
        mPropertyDetailPanel = (PropertyDetailPanel) findViewById(R.id.property_detail_panel);
        // Must follow the lookup of mNumericContainer, whose board inflatePropView binds.
        mPropertyFrame = inflatePropView();

        initGuideView();

        PropItemFrame.Style style;
        if (args != null) {
            int edge = args.getInt(KEY_STYLE_VALUE_ON_CREATE);
            style = PropItemFrame.Style.get(edge);
        } else {
            style = PropItemFrame.Style.GAME_PORTRAIT;
        }

        this.initCustomHeader(root);

        this.initCustomHeader2(root);

        this.initCustomHeaderFireWorks(root);

        // Sets mPanelStyle. The header areas above were created before this point; onPanelShow
        // later restyles them through onCustomHeaderShow.
        onShowGiftView(style);


        initPropState();
        initOptimizeView2();

        initHeadRN();

        ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().queryPropsCount(getReceiver());
    }

    /**
     * Reloads only the package tab, whose id is -10000, with the package list for the current
     * template type.
     */
    private void updatePackageItem() {
        IPropsModule module = ServiceCenter2.getService(IPropsComponent.class).getPropsModule();
        mPropertyFrame.updateTabItem(-10000, module.getPackagePropsList(getTemplateType()));
    }

    /**
     * Connects the long-press optimize button. A tap sends once and animates, a long press starts
     * the repeating queue, and lifting the finger stops the queue and brings the panel back. The
     * button's show and hide callbacks swap visibility with the grid's send button, so only one of
     * them is on screen.
     */
    private void initOptimizeView2() {
        mOptimizeView2 = mRootView.findViewById(R.id.optimize_view);
        mOptimizeView2.setListener(new IGiftOptimizeView.OptimizeViewCallback() {
            @Override
            public void onClick() {
                KLog.info(TAG, "======initOptimizeView:onClick=======");
                // Without a network, a tap only warns and hides the button.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showLongToastResId(R.string.biz_props_network_bad);
                    hideOptimizeView();
                } else {
                    //点击点亮
                    mPropertyFrame.onButtonSendGift();
                    if (null != mOptimizeView2) {
                        mOptimizeView2.startOptimizeAnimation(mPropertyFrame.getPropSelectionId(), mPropertyFrame.getGiftSelectCount());
                    }
                }
            }

            @Override
            public void onButtonShow() {
                mPropertyFrame.setSendButtonVisible(false);
            }

            @Override
            public void onButtonHide() {
                mPropertyFrame.setSendButtonVisible(true);
            }

            // Starts repeated sending. It returns false, leaving the press unhandled, when the
            // grid cannot send, the activity is gone or the selected prop is unknown. After those
            // checks it returns true whether or not PropsExpenseCenter allows the send, and hides
            // the button when it does not. The pending limit is not checked here.
            @Override
            public boolean onLongClick() {
                KLog.info(TAG, "======initOptimizeView:onLongClick=======");
                if (!mPropertyFrame.canSendGift()) {
                    return false;
                }
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return false;
                }

                int selectionId = mPropertyFrame.getPropSelectionId();
                PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(selectionId);
                if (prop == null) {
                    ToastUtil.showToastResId(R.string.biz_props_config_error);
                    return false;
                }

                //not to check pending request num
                //long press optimize send especially
                long sendPropUid;
                boolean isAllMic;
                PropAnchors anchors = getReceiver();
                // Without anchors the presenter is the receiver and the send does not go to all
                // guests; with anchors, type 2 marks all guests.
                if (anchors == null) {
                    sendPropUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                    isAllMic = false;
                } else {
                    sendPropUid = anchors.getFirst();
                    isAllMic = anchors.type == 2;
                }
                boolean isSendSelf = anchors != null && anchors.isPropsToSelf;
                if (PropsExpenseCenter.canSendProps(activity, sendPropUid, prop, isSendSelf, isAllMic)) {
                    startProgressiveQueue();
                    KLog.info(TAG, "======initOptimizeView:startProgressiveQueue=======");

                    // Hides the grid with an animation only if it is visible and tells the
                    // container when that animation ends; the headers and the react banner are
                    // hidden at once.
                    View panel = mPropertyFrame.getGiftPanelView();
                    if (panel.getVisibility() == View.VISIBLE) {
                        OptimizeGiftHelper.hidePanel(panel, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mPropertyFrame.onGiftPanelHide();
                            }
                        });
                    }
                    if (mHeaderContainer != null) {
                        mHeaderContainer.setVisibility(View.GONE);
                    }
                    if (mRnHeaderContainer != null) {
                        mRnHeaderContainer.setVisibility(View.GONE);
                    }
                    onOptimizeTouchDown();
                } else {
                    hideOptimizeView();
                }
                return true;
            }

            // Only the finger-up case acts. The queue stops at once, and the headers and react
            // banner come back only after the grid's show animation ends.
            @Override
            public void onTouch(boolean touchDown) {
                if (!touchDown) {
                    if (null != mQueue) {
                        mQueue.stop();
                    }
                    OptimizeGiftHelper.showPanel(mPropertyFrame.getGiftPanelView(), new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mHeaderContainer != null) {
                                mHeaderContainer.setVisibility(View.VISIBLE);
                            }
                            if (mRnHeaderContainer != null) {
                                mRnHeaderContainer.setVisibility(View.VISIBLE);
                            }
                            onOptimizeTouchUp();
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps the download state onto the grid. Loading and Success both build from what the props
     * module holds, Failure shows the error state, and any other state leaves the grid unchanged.
     */
    private void initPropState() {
        PropsState state = ServiceCenter2.getService(IPropsComponent.class).getPropsDownloadModule().getDownloadState();
        KLog.info(TAG, "[initPropState] -> %s", state);
        switch (state) {
            case Loading:
            case Success: {
                showItem("[initPropState]");
                break;
            }

            case Failure:
                showItemError();
                break;
            default:
                break;
        }
    }

    /**
     * Mobile and FM rooms ask for the props type with true, all other rooms with false; the result
     * selects the tab and item lists.
     */
    private int getTemplateType() {
        IPropsModule propsModule = ServiceCenter2.getService(IPropsComponent.class).getPropsModule();
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom() || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            return propsModule.getPropsType(true);
        }
        return propsModule.getPropsType(false);
    }

    /**
     * Rebuilds tabs and items and returns whether the first tab has items. The package tab is
     * appended to the module's tabs. The selected tab id is read before prepareTab and restored
     * afterwards, unless params match another tab. Tabs from index 1 on are filled first and tab 0
     * last, and tab 0's items decide the result.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean showItem(String from) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[showItem]");
        }
        IPropsModule propsModule = ServiceCenter2.getService(IPropsComponent.class).getPropsModule();

        int type = getTemplateType();
        List<PropTab> tabs = propsModule.getPropTabs(type);
        ListUtils.add(tabs, PropTab.getPackage());

        int selectTabId = mPropertyFrame.getSelectionTabId();
        mPropertyFrame.prepareTab(tabs);

        if (params != null) {
            List<PropTab> allTabs = new ArrayList<>();
            ListUtils.addAll(allTabs, mPropertyFrame.getAllTabs(), false);
            int findTabId = GiftPanelMatchHelper.getTabId(allTabs, params);
            KLog.info(TAG, "gift panel match select tabId = %d", findTabId);
            if (findTabId != -1) {
                selectTabId = findTabId;
            }
        }

        mPropertyFrame.setTabSelectionById(selectTabId);


        // Starts at 1 because tab 0 is filled after this loop and its list is kept for the empty
        // check.
        for (int i = 1; i < tabs.size(); i++) {
            PropTab tab1 = ListUtils.get(tabs, i, null);
            mPropertyFrame.setItems(tab1, propsModule.getTabPropsList(tab1, type));
        }

        List<PropItem> items = propsModule.getTabPropsList(ListUtils.get(tabs, 0, null), type);
        mPropertyFrame.setItems(ListUtils.get(tabs, 0, null), items);

        int oldSelectionId = mPropertyFrame.getPropSelectionId();
        // A prop id of -1 in params means no prop is selected automatically.
        if (params != null && params.getPropId() != -1) {
            KLog.info(TAG, "[GiftSelection-auto] select propId = %d", params.getPropId());
            mPropertyFrame.setPropId(params.getPropId());
        }
        if (!items.isEmpty()) {
            KLog.info(TAG, "%s showItems list = %d", from, items.size());
            toggleShowTip();
            // When the selection did not change, onItemSelected2 gets true and leaves any
            // long-press repeats running.
            int selectId = mPropertyFrame.getPropSelectionId();
            onItemSelected2(selectId, selectId == oldSelectionId);
            checkPreloadDiyRes(items);
            onItemShown();
            return true;
        } else {
            KLog.info(TAG, "%s showItems empty", from);
            return false;
        }

    }

    /**
     * Only the first DIY prop in the list triggers the show report and the preload calls; the loop
     * breaks after it, so each call does this at most once.
     */
    private void checkPreloadDiyRes(List<PropItem> items) {
        if (!ListUtils.empty(items)) {
            for (PropItem item : items) {
                if (item.isDiyGiftPropId()) {
                    reportOnDiyEntranceShow();
                    KLog.info(TAG, "[DIY] preload diy materials");
                    ServiceCenter2.getService(IPropsComponent.class).getPropDiyExModule().getDIYGiftListNetWork(20545);
                    ServiceCenter2.getService(IDynamicResInterceptor.class).goArTest(null);
                    ServiceCenter2.getService(IDynamicResInterceptor.class).goAiBg(null);
                    break;
                }
            }
        }
    }

    private void reportOnDiyEntranceShow() {
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/diycar");
    }

    private void showItemError() {
        mPropertyFrame.showItemError();
    }

    private void onShowGiftView(PropItemFrame.Style style) {
        this.mPanelStyle = style;
        showView();
    }

    /**
     * Makes the root visible and closes the count pad. It lets the grid restyle for mPanelStyle
     * and announces the selected gift again, then styles the popup and the headers, shows the
     * support tips and marks the panel as showing.
     */
    private void onPanelShow() {
        if (mRootView != null) {
            mRootView.setVisibility(View.VISIBLE);
        }

        if (mNumericContainer != null) {
            hideKeyPad();
        }

        if (null != mPropertyFrame) {
            mPropertyFrame.onFrameShow(mPanelStyle);
            setUnPackViewIfNeed(mPropertyFrame.getPropSelectionId());
        }
        if (null != mPropertyDetailPanel) {
            mPropertyDetailPanel.setDisplayMode(mPanelStyle);
        }

        onCustomHeaderShow();

        showSupportTips();
        mShowing = true;
    }

    /**
     * Also clears enabled, which showSupportTips checks. Nothing in this class sets it enabled
     * again, so the tips stay off for this view.
     */
    public void disableSupportTips() {
        if (mUserSupportTips != null) {
            mUserSupportTips.setEnabled(false);
            mUserSupportTips.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the supporter text from the props module for three seconds. Any earlier hide is
     * removed before this fragment's run() is posted, so repeated shows restart the three seconds
     * instead of stacking. The background is chosen by style even when no text is shown.
     */
    private void showSupportTips() {
        if (mUserSupportTips != null && mUserSupportTips.isEnabled()) {
            SupportCampItem supportItem = ServiceCenter2.getService(IPropsComponent.class).getPropsExModule().getUserSupportItem();
            if (supportItem != null) {
                CharSequence text = StyleSpanBuilder.constructArrays(getActivity(), supportItem.vPanelText);
                if (text != null && text.length() > 0) {
                    // hide the tips again after 3 seconds, see run()
                    BaseApp.removeRunOnMainThread(this);
                    BaseApp.runOnMainThreadDelayed(this, 3000L);
                    mUserSupportTips.setText(text);
                    mUserSupportTips.setVisibility(View.VISIBLE);
                }
            }
            switch (mPanelStyle) {
                case GAME_LANDSCAPE:
                    mUserSupportTips.setBackgroundResource(2131235868);
                    break;
                default:
                    mUserSupportTips.setBackgroundResource(2131235869);
                    break;
            }
        }
    }

    /**
     * Cancels the pending run() only when this call actually hid the tips.
     */
    private void hideSupportTips() {
        if (mUserSupportTips != null && mUserSupportTips.getVisibility() == View.VISIBLE) {
            mUserSupportTips.setVisibility(View.GONE);
            BaseApp.removeRunOnMainThread(this);
        }
    }

    /**
     * Callback from the sender: every send that passed its checks adds one to mPendingReqNum, and
     * the flag is returned unchanged.
     */
    @Override
    public boolean onSendExecute(boolean isPass) {
        if (isPass) {
            mPendingReqNum++;
        }
        return isPass;
    }

    /**
     * Posted by showSupportTips; the isAdded check keeps it from touching the views of a detached
     * fragment.
     */
    @Override
    public void run() {
        if (isAdded()) {
            hideSupportTips();
        }
    }

    /**
     * A tap on the guide calls toggleShowTip. The first-show flag is already cleared by then, so
     * that call hides the guide.
     */
    private void initGuideView() {
        mGuideView = findViewById(R.id.toggle_tip_view);
        mGuideImageView = findViewById(R.id.guide);

        mGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleShowTip();
            }
        });
    }

    /**
     * Adds the react banner only when the dynamic config switch is on, which it is not by default.
     * The URL comes from config, with a built-in default. The fragment is created asynchronously,
     * so the callback reaches the panel through a WeakReference. Before adding, it checks that the
     * panel, its activity and the child fragment manager are still usable and that the container
     * is still empty.
     */
    private void initHeadRN() {
        mRnHeaderContainer = (FrameLayout) findViewById(R.id.rn_header_container);
        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_key_live_room_gift_panel_show_switch", false)) {
            return;
        }
        final String url = ServiceCenter2.getService(IDynamicConfigModule.class).getString("hyadr_key_live_room_gift_panel_show_rn_address",
                "?hyaction=newrn&rnmodule=kiwi-Giftbanner&rnentry=Giftbanner&rntitle=Giftbanner");
        WeakReference<PropertyPortraitPanel> panelWR = new WeakReference<>(this);

        ServiceCenter2.getService(IDynamicResInterceptor.class).createRNFragmentWithUriAsync(Uri.parse(url), null, null, null, null,
                new OldInterceptorCallback<Fragment>() {
                    @Override
                    public void onCallback(Fragment fragment) {
                        if (fragment == null) {
                            KLog.error(TAG, "initFastPropsItemToastFragment - getFragment fail ! url : " + url);
                            return;
                        }

                        PropertyPortraitPanel panel = panelWR.get();
                        if (panel == null) {
                            KLog.error(TAG, "initFastPropsItemToastFragment panel is null");
                            return;
                        }

                        android.app.Activity activity = panel.getActivity();
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            KLog.warn(TAG, "activity is invalid");
                            return;
                        }

                        FragmentManager childFragmentManager = panel.getChildFragmentManager();
                        if (childFragmentManager == null) {
                            KLog.warn(TAG, "childFragmentManager is null");
                            return;
                        }

                        // Guards against adding a second banner if the callback runs again for the
                        // same view.
                        if (childFragmentManager.findFragmentById(R.id.rn_header_container) != null) {
                            KLog.warn(TAG, "fragment has already existed");
                            return;
                        }
                        // Only react fragments report load completion; when loading finishes, the
                        // panel sends its visible state and the selected gift again.
                        if (fragment instanceof HYReactFragment) {
                            ((HYReactFragment) fragment).setOnReactLoadListener(new OnReactLoadListener() {
                                @Override
                                public void onLoadError(String s) {
                                    KLog.info(TAG, "onLoadError");
                                }

                                @Override
                                public void onLoadFinished() {
                                    KLog.info(TAG, "onLoadFinished");
                                    PropertyPortraitPanel panel = panelWR.get();
                                    if (panel == null) {
                                        KLog.error(TAG, "onLoadFinished panel is null");
                                        return;
                                    }
                                    panel.onGiftPanelLoadFinish();
                                }

                                @Override
                                public void onLoadStart() {
                                    KLog.info(TAG, "onLoadStart");
                                }
                            });
                        }
                        FragmentTransaction transaction = childFragmentManager.beginTransaction();
                        // Allows the commit after the activity has saved its state, since the
                        // callback's timing is not tied to the lifecycle.
                        transaction.add(R.id.rn_header_container, fragment).commitAllowingStateLoss();
                    }
                });
    }

    /**
     * Sends the panel-shown notice and the gift-selected event again. canPaint is 1 only for a
     * paintable prop in a mobile live room, and the name is empty when the prop is unknown.
     */
    private void onGiftPanelLoadFinish() {
        ArkUtils.send(new PropsEvents.NoticeGiftPanelShow(true));
        int selectionId = mPropertyFrame.getPropSelectionId();
        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(selectionId);
        int canPaint = (prop != null && prop.canPaint()
                && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom())
                ? 1 : 0;
        ArkUtils.send(new PropsEvents.NoticeGiftSelected(selectionId, canPaint, prop == null ? "" : prop.getName()));
    }

    /**
     * Shows the guide only while the stored flag is still true and enableShowTip is set, then
     * stores false; every other call hides the guide. The hand image is placed under the first
     * column: left is width divided by the column count minus the guide height, and the bottom
     * margin is minus that height. Example: portrait width 1080 with a 100 px guide height gives
     * left 170.
     */
    private void toggleShowTip() {
        Config config = Config.getInstance(BaseApp.gContext, CONFIG_KEY);
        boolean first = config.getBoolean(SP_KEY_FIRST, true);
        if (first && enableShowTip) {
            mGuideView.setVisibility(View.VISIBLE);
            mGuideImageView.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mGuideImageView.getLayoutParams();
            int top = getResources().getDimensionPixelSize(R.dimen.gift_guide_height);

            int size = 4;
            int width = ArkValue.gShortSide;
            switch (mPanelStyle) {
                case GAME_PORTRAIT:
                    break;
                case GAME_LANDSCAPE:
                    size = 8;
                    width = ArkValue.gLongSide;
                    break;
                default:
                    break;
            }
            int left = width / MathUtils2.max(size, 1) - top;
            lp.setMargins(left, 0, 0, -top);
            mGuideImageView.setLayoutParams(lp);

            config.setBoolean(SP_KEY_FIRST, false);
        } else {
            mGuideView.setVisibility(View.GONE);
            mGuideImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the open params and rebuilds from the current download state, so the matching tab
     * and prop get selected. This subscriber is on the fragment itself, not on mNotifier.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGiftPanelSelected(PropsEvents.GiftPanelSelected args) {
        params = args.params;
        initPropState();
    }

    /**
     * Shows the panel and publishes the visible flag to the props module and the UI view model. It
     * also tells the money view and brings back the gift area with every editor dismissed.
     */
    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        onPanelShow();
        setVisibleNow(true);
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().setGiftPanelVisible(true);

        FragmentActivity activity = getActivity();
        if (activity instanceof FragmentActivity) {
            ServiceCenter2.getService(IPropsComponent.class).getPropsViewModelHelper().getPropsUIViewModel(activity)
                    .setPropertyPortraitPanelShown(true);
        }
        PropertyMoneyView moneyView = mPropertyFrame != null ? mPropertyFrame.getMoneyView() : null;
        if (moneyView != null) {
            moneyView.onFragmentVisibleChange(true);
        }

        showGiftView();
    }


    /**
     * init header area
     */
    private void initCustomHeader(final View rootView) {
        // Creates the first header area with its own editor. Changing the choice stops long-press
        // repeats. Editing hides the gift area and opens the editor, full screen except in FM,
        // landscape or the immersive template. Confirming stores the text and shows the gift area
        // again. mGiftContainer is looked up here and again by the other two init methods, always
        // for the same view id.
        if (isCustomTextEnable()) {
            mCustomHeaderContainer = (ViewGroup) rootView.findViewById(R.id.custom_header_container);

            mCustomHeader = new GiftHeaderArea(mCustomHeaderContainer);
            mCustomHeader.setOnItemActionListener(new IHeaderArea.OnItemActionListener() {
                @Override
                public void onChoiceChange(CustomBannerData.Choice choice, int index) {
                    stopOptimizeAction();
                }

                @Override
                public void onClickEdit(String choice, int index) {
                    mGiftContainer.setVisibility(View.GONE);
                    boolean hideFullScreen = (mPanelStyle == PropItemFrame.Style.FM_LIVE
                            || mPanelStyle == PropItemFrame.Style.GAME_LANDSCAPE
                            || ServiceCenter2.getService(ILiveRoomModule.class).isImmerseLiveTemplate());
                    mCustomEditor.show(choice, index, mCustomHeader.getEditConfig(), !hideFullScreen);
                }

                @Override
                public void onClickCertify(String jumpUrl) {
                    // Opens the certification page only when loginAlert returns true; the panel is
                    // hidden either way.
                    if (ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.gift_panel_certification_login)) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), jumpUrl);
                    }
                    hideView();
                }
            });

            if (mPanelStyle == PropItemFrame.Style.GAME_LANDSCAPE && LandscapeChecker.getInstance().hasBands()) {
                mCustomHeader.setWidth(LandscapeChecker.notchWidth);
            }
            mGiftContainer = rootView.findViewById(R.id.property_layout);
            mCustomEditor = new CustomEditorHolder(this, (ViewGroup) mRootView);
            mCustomEditor.setOnBtnClickListener(new ICustomEditor.OnBtnClickListener() {
                @Override
                public void onClickCancel() {
                    showGiftView();
                }

                @Override
                public void onClickBack() {
                    showGiftView();
                }

                @Override
                public void onClickConfirm(String text, int index) {
                    mCustomHeader.setCustomText(text, index);
                    mCustomHeader.onVisibleToUser();
                    showGiftView();
                }
            });
            onCustomHeaderShow();
        }
    }

    /**
     * Same wiring as initCustomHeader for the second header area and its own editor; getCustomText
     * and getMapParam prefer this area when it is visible.
     */
    private void initCustomHeader2(final View rootView) {
        if (isCustomTextEnable()) {
            mCustomHeaderContainer2 = (ViewGroup) rootView.findViewById(R.id.custom_header_container2);

            mCustomHeader2 = new SpDiyGiftHeaderArea(mCustomHeaderContainer2);
            mCustomHeader2.setOnItemActionListener(new IHeaderArea.OnItemActionListener() {
                @Override
                public void onChoiceChange(CustomBannerData.Choice choice, int index) {
                    stopOptimizeAction();
                }

                @Override
                public void onClickEdit(String choice, int index) {
                    mGiftContainer.setVisibility(View.GONE);
                    boolean hideFullScreen = (mPanelStyle == PropItemFrame.Style.FM_LIVE
                            || mPanelStyle == PropItemFrame.Style.GAME_LANDSCAPE
                            || ServiceCenter2.getService(ILiveRoomModule.class).isImmerseLiveTemplate());
                    mCustomEditor2.show(choice, index, mCustomHeader2.getEditConfig(), !hideFullScreen);
                }

                @Override
                public void onClickCertify(String jumpUrl) {
                    if (ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.gift_panel_certification_login)) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), jumpUrl);
                    }
                    hideView();
                }
            });

            if (mPanelStyle == PropItemFrame.Style.GAME_LANDSCAPE && LandscapeChecker.getInstance().hasBands()) {
                mCustomHeader2.setWidth(LandscapeChecker.notchWidth);
            }

            mGiftContainer = rootView.findViewById(R.id.property_layout);
            mCustomEditor2 = new CustomEditorHolder(this, (ViewGroup) mRootView);
            mCustomEditor2.setOnBtnClickListener(new ICustomEditor.OnBtnClickListener() {
                @Override
                public void onClickCancel() {
                    showGiftView();
                }

                @Override
                public void onClickBack() {
                    showGiftView();
                }

                @Override
                public void onClickConfirm(String text, int index) {
                    mCustomHeader2.setCustomText(text, index);
                    mCustomHeader2.onVisibleToUser();
                    showGiftView();
                }
            });
            onCustomHeaderShow();
        }
    }

    /**
     * Same wiring for the fireworks header area, which getCustomText and getMapParam use when the
     * second area is not visible but this one is.
     */
    private void initCustomHeaderFireWorks(final View rootView) {
        if (isCustomTextEnable()) {
            mCustomHeaderContainer3 = (ViewGroup) rootView.findViewById(R.id.custom_header_container3);

            mCustomHeaderFireWorks = new HeaderFireworksArea(mCustomHeaderContainer3);
            mCustomHeaderFireWorks.setOnItemActionListener(new IHeaderArea.OnItemActionListener() {
                @Override
                public void onChoiceChange(CustomBannerData.Choice choice, int index) {
                    stopOptimizeAction();
                }

                @Override
                public void onClickEdit(String choice, int index) {
                    mGiftContainer.setVisibility(View.GONE);
                    boolean hideFullScreen = (mPanelStyle == PropItemFrame.Style.FM_LIVE
                            || mPanelStyle == PropItemFrame.Style.GAME_LANDSCAPE
                            || ServiceCenter2.getService(ILiveRoomModule.class).isImmerseLiveTemplate());
                    mCustomEditorFireWorks.show(choice, index, mCustomHeaderFireWorks.getEditConfig(), !hideFullScreen);
                }

                @Override
                public void onClickCertify(String jumpUrl) {
                    if (ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.gift_panel_certification_login)) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), jumpUrl);
                    }
                    hideView();
                }
            });

            if (mPanelStyle == PropItemFrame.Style.GAME_LANDSCAPE && LandscapeChecker.getInstance().hasBands()) {
                mCustomHeaderFireWorks.setWidth(LandscapeChecker.notchWidth);
            }

            mGiftContainer = rootView.findViewById(R.id.property_layout);
            mCustomEditorFireWorks = new CustomEditorHolder(this, (ViewGroup) mRootView);
            mCustomEditorFireWorks.setOnBtnClickListener(new ICustomEditor.OnBtnClickListener() {
                @Override
                public void onClickCancel() {
                    showGiftView();
                }

                @Override
                public void onClickBack() {
                    showGiftView();
                }

                @Override
                public void onClickConfirm(String text, int index) {
                    mCustomHeaderFireWorks.setCustomText(text, index);
                    mCustomHeaderFireWorks.onVisibleToUser();
                    showGiftView();
                }
            });
            onCustomHeaderShow();
        }
    }

    /**
     * Always true, so all three header areas are created in initViews.
     */
    public boolean isCustomTextEnable() {
        return true;
    }

    /**
     * Called as long-press repeats start: hides every header container and turns the support tips
     * off for good through disableSupportTips.
     */
    public void onOptimizeTouchDown() {
        if (null != mCustomHeaderContainer)
            mCustomHeaderContainer.setVisibility(View.GONE);
        if (null != mCustomHeaderContainer2)
            mCustomHeaderContainer2.setVisibility(View.GONE);
        if (null != mCustomHeaderContainer3)
            mCustomHeaderContainer3.setVisibility(View.GONE);
        disableSupportTips();
    }

    /**
     * Restores the header containers after the finger lifts; the support tips stay disabled.
     */
    public void onOptimizeTouchUp() {
        if (null != mCustomHeaderContainer)
            mCustomHeaderContainer.setVisibility(View.VISIBLE);
        if (null != mCustomHeaderContainer2)
            mCustomHeaderContainer2.setVisibility(View.VISIBLE);
        if (null != mCustomHeaderContainer3)
            mCustomHeaderContainer3.setVisibility(View.VISIBLE);

    }

    /**
     * Brings back the gift area and dismisses all three editors, whichever one was open.
     */
    private void showGiftView() {
        if (null != mGiftContainer) {
            mGiftContainer.setVisibility(View.VISIBLE);
        }
        if (null != mCustomEditor) {
            mCustomEditor.dismiss();
        }
        if (null != mCustomEditor2) {
            mCustomEditor2.dismiss();
        }
        if (null != mCustomEditorFireWorks) {
            mCustomEditorFireWorks.dismiss();
        }
    }

    /**
     * Refreshes each existing header for the current style. Landscape uses the landscape look and,
     * on notched screens, the notch width; other styles use the portrait look and the default
     * width dimension.
     */
    private void onCustomHeaderShow() {
        if (null != mCustomHeader) {
            mCustomHeader.onVisibleToUser();
            if (mPanelStyle == PropItemFrame.Style.GAME_LANDSCAPE) {
                mCustomHeader.setPortraitStyle(false);
                if (LandscapeChecker.getInstance().hasBands()) {
                    mCustomHeader.setWidth(LandscapeChecker.notchWidth);
                }
            } else {
                mCustomHeader.setPortraitStyle(true);
                mCustomHeader.setWidth(getResourceSafely().getDimensionPixelSize(R.dimen.custom_header_area_default_width));
            }
        }
        if (null != mCustomHeader2) {
            mCustomHeader2.onVisibleToUser();
            if (mPanelStyle == PropItemFrame.Style.GAME_LANDSCAPE) {
                mCustomHeader2.setPortraitStyle(false);
                if (LandscapeChecker.getInstance().hasBands()) {
                    mCustomHeader2.setWidth(LandscapeChecker.notchWidth);
                }
            } else {
                mCustomHeader2.setPortraitStyle(true);
                mCustomHeader2.setWidth(getResourceSafely().getDimensionPixelSize(R.dimen.custom_header_area_default_width));
            }
        }
        if (null != mCustomHeaderFireWorks) {
            mCustomHeaderFireWorks.onVisibleToUser();
            if (mPanelStyle == PropItemFrame.Style.GAME_LANDSCAPE) {
                mCustomHeaderFireWorks.setPortraitStyle(false);
                if (LandscapeChecker.getInstance().hasBands()) {
                    mCustomHeaderFireWorks.setWidth(LandscapeChecker.notchWidth);
                }
            } else {
                mCustomHeaderFireWorks.setPortraitStyle(true);
                mCustomHeaderFireWorks.setWidth(getResourceSafely().getDimensionPixelSize(R.dimen.custom_header_area_default_width));
            }
        }
    }

    @NotNull
    @Override
    public LifecycleRegistry getLifecycle() {
        return mLifecycle;
    }

    /**
     * Registers mNotifier only once the view exists, since its handlers touch mPropertyFrame and
     * other views; onDestroyView unregisters it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArkUtils.register(mNotifier);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.biz_props_property_panel_portrait, container, false);
    }

    /**
     * Also stops the long-press queue, so no poll runs against destroyed views.
     */
    @Override
    public void onDestroyView() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroyView();
        setVisibleNow(false);
        ArkUtils.unregister(mNotifier);
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    /**
     * The grid registers in onResume and unregisters in onPause, matching the events sent to
     * mLifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPropertyFrame.register();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /**
     * Pausing also stops the repeats.
     */
    @Override
    public void onPause() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
        mPropertyFrame.unregister();
        if (null != mQueue) {
            mQueue.stop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    /**
     * Only hide requests with target 1 apply to this panel, and only while it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventToHide(EventToHide event) {
        if (event.getTarget() != 1) {
            return;
        }

        if (mShowing) {
            hideView(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideGiftView(PropsEvents.ClosePropertyPage page) {
        if (mShowing) {
            hideView(true);
        }
    }

    /**
     * Undoes onVisibleToUser. It drops the game-id and badge bindings, allows the super-fans
     * header again for the next show, cancels the header's pending removal and removes it now,
     * clears mShowing and publishes the hidden state.
     */
    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingGameId(this);

        ServiceCenter2.getService(IBadgeBridge.class).unbindBadgeItem(this);

        mNeedShowSuperFansHeader = true;
        BaseApp.removeRunOnMainThread(mHideSuperFansHeaderTask);
        removeSuperFansHeader();
        mShowing = false;
        publishPanelVisible(false);
        ArkUtils.send(new PropsEvents.NoticeGiftPanelShow(false));
    }

    /**
     * Publishes visibility to the props module and, while attached, to the activity's props view
     * model.
     */
    private void publishPanelVisible(boolean visible) {
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().setGiftPanelVisible(visible);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ServiceCenter2.getService(IPropsComponent.class).getPropsViewModelHelper().getPropsUIViewModel(activity)
                    .setPropertyPortraitPanelShown(visible);
        }
    }

    /**
     * Binds to game-id changes to refresh week-star props, and to badge responses to try the
     * super-fans header again. The direct try before it shows nothing when no badge data is
     * available yet.
     */
    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        mShowing = true;
        publishPanelVisible(true);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingGameId(this, new ViewBinder<PropertyPortraitPanel, Integer>() {
            @Override
            public boolean bindView(PropertyPortraitPanel viewHolder, Integer gameId) {
                return onGameIdChanged(gameId);
            }
        });

        tryShowSuperFansHeader(mPropertyFrame.getPropSelectionId());
        ServiceCenter2.getService(IBadgeBridge.class).bindBadgeItem(this, new ViewBinder<PropertyPortraitPanel, BadgeItemRsp>() {
            @Override
            public boolean bindView(PropertyPortraitPanel viewHolder, BadgeItemRsp rsp) {
                if (rsp != null) {
                    tryShowSuperFansHeader(mPropertyFrame.getPropSelectionId());
                }
                return false;
            }
        });

        ArkUtils.send(new PropsEvents.NoticeGiftPanelShow(true));
    }

    /**
     * Ignores ids of zero or below. It skips the query when the stored week-star info already
     * belongs to the live info's current game. Otherwise it queries week-star ids with type 3 in
     * FM rooms and 0 elsewhere. Always returns false.
     */
    private boolean onGameIdChanged(Integer gameId) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[bindingGameId] gameid = %s", gameId);
        }

        if (gameId <= 0) {
            return false;
        }

        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        int newType = liveInfo.isFMLiveRoom() ? 3 : 0;
        IPropsModule propsModule = ServiceCenter2.getService(IPropsComponent.class).getPropsModule();

        WeekStarPropsInfo chatRoomIds = propsModule.getWeekStarPropsInfo();
        if (chatRoomIds != null && chatRoomIds.getWeekStarGameId() == liveInfo.getGameId()) {
            return false;
        }

        if (chatRoomIds == null) {
            KLog.debug(TAG, "newType = %s, newGameid = %s, oldType = %s, oldGameid = %s", liveInfo.getGameType(), liveInfo.getGameId(), -1, -1);
        } else {
            KLog.debug(TAG, "newType = %s, newGameid = %s, oldType = %s, oldGameid = %s", liveInfo.getGameType(), liveInfo.getGameId(), chatRoomIds.getWeekStarType(), chatRoomIds.getWeekStarGameId());
        }
        propsModule.queryWeekStarPropsIds(newType, gameId);

        return false;
    }

    /**
     * Shows the header at most once per visible period, never for selection id 20293, and only
     * when a badge response carries a super-fans config.
     */
    private void tryShowSuperFansHeader(int selectionType) {
        if (!mNeedShowSuperFansHeader) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "tryShowSuperFansHeader, but has shown before");
            }
            return;
        }

        if (selectionType == 20293) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "tryShowSuperFansHeader, but selectionType is unpack gift");
            }
            return;
        }

        // The header is shown only when a badge response with a super-fans config is present.
        // Otherwise it logs a warning.
        BadgeItemRsp rsp = ServiceCenter2.getService(IBadgeBridge.class).getBadgeItem();
        if (rsp != null && rsp.tSuperFansConfig != null) {
            realShowSuperFansHeader(selectionType);
            return;
        }
        KLog.warn(TAG, "tryShowSuperFansHeader, rsp is null");
    }

    /**
     * Finds the header area on first use, adds the header with a click report for this selection
     * and schedules its removal five seconds later.
     */
    private void realShowSuperFansHeader(int selectionType) {
        if (mHeaderContainer == null) {
            mHeaderContainer = (ViewGroup) findViewById(R.id.header_area);
        }
        GiftPanelHeaderHelper.addSuperFansHeader(mHeaderContainer);
        reportIfClicked(selectionType);
        mNeedShowSuperFansHeader = false;
        BaseApp.runOnMainThreadDelayed(mHideSuperFansHeaderTask, 5000);
    }

    /**
     * The listener captures itemId, so the report carries the gift that was selected when the
     * header was added.
     */
    private void reportIfClicked(int itemId) {
        if (mHeaderContainer == null) {
            return;
        }
        GiftPanelHeaderHelper.setOnHeaderClickedListener(mHeaderContainer, view -> {
            HashMap<String, String> map = new HashMap<>(1);
            MapUtils.put(map, "gift_id", String.valueOf(itemId));
            ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/gift_banner", map);
        });
    }

    public void setWeekStarEnable(boolean enable) {
        mPropertyFrame.setWeekStarEnable(enable);
    }

    public void onItemShown() {
        mPropertyFrame.showAllItem();
    }

    /**
     * Common selection path: announces the selection, tries the super-fans header and tells each
     * header area. fromPropChange true means the selection was kept across a list rebuild, so
     * long-press repeats keep running; a pick by the user stops them.
     */
    private void onItemSelected2(int propId, boolean fromPropChange) {
        setUnPackViewIfNeed(propId);
        tryShowSuperFansHeader(propId);
        if (mCustomHeader != null) {
            mCustomHeader.onPropSelected(propId);
        }
        if (mCustomHeader2 != null) {
            mCustomHeader2.onPropSelected(propId);
        }
        if (mCustomHeaderFireWorks != null) {
            mCustomHeaderFireWorks.onPropSelected(propId);
        }

        if (!fromPropChange) {
            stopOptimizeAction();
        }
    }

    /**
     * Refreshes the package contents for the current receiver.
     */
    public void onPropAnchorsChange() {
        PropAnchors receiver = getReceiver();
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().giftPackageUpdateAndRefresh(receiver);

    }

    /**
     * For 20293 the super-fans header is removed. For every id, the selection is stored in the
     * props module and broadcast; canPaint is 1 only for a paintable prop in a mobile live room.
     */
    private void setUnPackViewIfNeed(int selectionType) {
        if (selectionType == 20293) {
            if (mHeaderContainer == null) {
                mHeaderContainer = (ViewGroup) findViewById(R.id.header_area);
            }
            GiftPanelHeaderHelper.removeSuperFansHeader(mHeaderContainer);
        }
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().setCurrentSelectedGiftId(selectionType);
        PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(selectionType);
        int canPaint = (item != null && item.canPaint()
                && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom())
                ? 1 : 0;
        ArkUtils.send(new PropsEvents.NoticeGiftSelected(selectionType, canPaint, item == null ? "" : item.getName()));
    }

    @Override
    public void showView(PropItemFrame.Style style) {
        onShowGiftView(style);
    }

    /**
     * Hides the optimize button and stops the queue; called on header choice changes, user picks
     * and refused repeat sends.
     */
    @Override
    public void stopOptimizeAction() {
        hideOptimizeView();
        quitQueue();
    }

    private void hideOptimizeView() {
        if (null != mOptimizeView2) {
            mOptimizeView2.hide();
        }
    }

    private void resetOptimizeView() {
        if (null != mOptimizeView2) {
            mOptimizeView2.reset();
        }
    }


    /**
     * True only in a game room while the screen is landscape.
     */
    private boolean isLandscapeForUnPack() {
        LiveRoomType liveRoomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        return LiveRoomType.GAME_ROOM.equals(liveRoomType) && OrientationUtil.isLandscape();
    }

    /**
     * Created on the first long press and reused. It is stopped on finger-up, on pause, when the
     * view is destroyed and whenever repeats must end.
     */
    public PollingTask mQueue;

    /**
     * Builds the polling task once, then starts it on each long press.
     */
    private void startProgressiveQueue() {
        if (null == mQueue) {
            mQueue = new PollingTask() {
                @Override
                public void onPoll(int step, int realStep) {
                    if (null != mOptimizeView2) {
                        mOptimizeView2.configPressHintView();
                    }
                    if (isNetworkAvailable()) {
                        PropertyPortraitPanel.this.doLongClickReport();
                        if (mPendingReqNum < OptimizeGiftHelper.getMaxPendingNum()) {
                            //发请求
                            if (!PropsExpenseCenter.sendPropInOptimizeGiftPanel(getActivity(), getReceiver(),
                                    mPropertyFrame.getPropSelectionId(), mPropertyFrame.getGiftSelectCount(), mPropertyFrame.getSelectionTabId() == -10000,
                                    getCustomText(), getMapParam(), PropertyPortraitPanel.this)) {
                                //stop queue may package empty
                                KLog.info(TAG, "===startProgressiveQueue: package count not enough");
                                stopOptimizeAction();
                                return;
                            }
                        } else {
                            KLog.info(TAG, "===startProgressiveQueue: mPendingReqNum=%d, limit=%d", mPendingReqNum, OptimizeGiftHelper.getMaxPendingNum());
                        }

                        if (null != mOptimizeView2) {
                            mOptimizeView2.startOptimizeAnimation(mPropertyFrame.getPropSelectionId(), mPropertyFrame.getGiftSelectCount());
                        }
                    } else {
                        stopOptimizeAction();
                    }
                }
            };
            // Four steps are added in order, using the three fixed intervals and then the last
            // interval, with counts 3, 5, 8 and Integer.MAX_VALUE.
            mQueue.addProgressItem(new PollingTask.PollStep(OptimizeGiftHelper.firstInterval, 3));
            mQueue.addProgressItem(new PollingTask.PollStep(OptimizeGiftHelper.secondInterval, 5));
            mQueue.addProgressItem(new PollingTask.PollStep(OptimizeGiftHelper.thirdInterval, 8));
            mQueue.addProgressItem(new PollingTask.PollStep(OptimizeGiftHelper.getLastInterval(), Integer.MAX_VALUE));
        }


        mQueue.start();
    }

    private void quitQueue() {
        if (null != mQueue) {
            mQueue.stop();
        }
    }

    /**
     * true hides the optimize button, false only resets it; both stop the queue first.
     */
    private void quitQueueAndHideOrReset(boolean hide) {
        quitQueue();
        if (hide)
            hideOptimizeView();
        else
            resetOptimizeView();
    }

    /**
     * Reports a combo send under a style-specific event, then the pending count as type 1.
     */
    private void doContinuousClickReport() {
        switch (mPanelStyle) {
            default:
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/VerticalLive/Gift/Give", "GiveAgain"));
                break;
            case FM_LIVE:
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/Makefriends/Sendgift/BunchingSend", null));
                break;
            case GAME_LANDSCAPE:
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/HorizontalLive/Gift/Give", "GiveAgain"));
                break;
            case STAR_SHOW_LIVE:
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/PhoneShowLive/Gift/Give", "连送"));
                break;
        }
        reportNotRspCount(1);
    }

    /**
     * Reports a long-press repeat, then the pending count as type 2.
     */
    private void doLongClickReport() {
        switch (mPanelStyle) {
            default:
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/VerticalLive/Gift/Give", "GiveLongClick"));
                break;
            case FM_LIVE:
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/Makefriends/Sendgift/BunchingSend", null));
                break;
            case GAME_LANDSCAPE:
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/HorizontalLive/Gift/Give", "GiveLongClick"));
                break;
            case STAR_SHOW_LIVE:
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/PhoneShowLive/Gift/Give", "长按"));
                break;
        }
        reportNotRspCount(2);
    }

    /**
     * Normal sends add navigation refs in portrait and landscape styles, and report the prop id
     * and count in FM rooms; the pending count follows as type 0.
     */
    private void doNormalClickReport(int propId, int count) {
        switch (mPanelStyle) {
            default:
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs("直播间", "聊天", "礼物", "赠送");
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/VerticalLive/Gift/Give", "Give"));
                break;
            case FM_LIVE:
                Map<String, String> map = new HashMap<>();
                MapUtils.put(map, "gift_id", String.valueOf(propId));
                MapUtils.put(map, "num", String.valueOf(count));
                ServiceCenter2.getService(INewReportModule.class).eventWithProps("Click/Makefriends/Sendgift", map);
                break;
            case GAME_LANDSCAPE:
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs("直播间", "礼物", "赠送");
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/HorizontalLive/Gift/Give", "Give"));
                break;
            case STAR_SHOW_LIVE:
                DelayReporter.Pool.GiftGive.report(new ClickAction("Click/PhoneShowLive/Gift/Give", "赠送"));
                break;
        }
        reportNotRspCount(0);
    }

    /**
     * Reports only counts from 0 to 49, as a label such as 1_3 for type 1 with three pending
     * requests.
     */
    private void reportNotRspCount(int type) {
        if (mPendingReqNum >= 0 && mPendingReqNum < 50) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Give/NotRspCount", String.format("%d_%d", type, mPendingReqNum));
        }
    }


    /**
     * Shows the bad-network toast on failure; onPoll relies on this toast before it stops.
     */
    private boolean isNetworkAvailable() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showLongToastResId(R.string.biz_props_network_bad);
            return false;
        }
        return true;
    }

    /**
     * Text for the send comes from the second header when visible, else the fireworks header when
     * visible, else the first header whether visible or not. It is null when no header exists.
     */
    public String getCustomText() {
        if (mCustomHeader2 != null && mCustomHeader2.isVisible()) {
            return mCustomHeader2.getCustomText();
        }
        if (mCustomHeaderFireWorks != null && mCustomHeaderFireWorks.isVisible()) {
            return mCustomHeaderFireWorks.getCustomText();
        }
        return mCustomHeader != null ? mCustomHeader.getCustomText() : null;
    }

    /**
     * map param
     *
     * @return map
     */
    public Map<String, String> getMapParam() {
        // Uses the same order as getCustomText, so the text and the map params come from the same
        // header.
        if (mCustomHeader2 != null && mCustomHeader2.isVisible()) {
            return mCustomHeader2.getMapParam();
        }
        if (mCustomHeaderFireWorks != null && mCustomHeaderFireWorks.isVisible()) {
            return mCustomHeaderFireWorks.getMapParam();
        }
        return mCustomHeader != null ? mCustomHeader.getMapParam() : null;
    }

    /**
     * Skips the animation only on the first call; later calls use the superclass animator.
     */
    @Override
    public Animator getAnimator(boolean enter) {
        if (mFirst) {
            mFirst = false;
            return null;
        } else {
            return super.getAnimator(enter);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean multiWindow) {
        super.onMultiWindowModeChanged(multiWindow);
        KLog.info(TAG, "====onMultiWindowModeChanged:%b====", multiWindow);
    }

    public void setOnBackKeyPressedListener(OnBackKeyPressedListener listener) {
        mOnBackKeyPressedListener = listener;
    }

    @Nullable
    @Override
    public PropertySelectionView getSelectionView() {
        return mPropertyFrame != null ? mPropertyFrame.getSelectionView() : null;
    }

    @Nullable
    @Override
    public IPropSendButton getSendButton() {
        return mPropertyFrame != null ? mPropertyFrame.getSendButton() : null;
    }

    @Nullable
    @Override
    public IPropMoneyView getPropMoneyView() {
        return mPropertyFrame != null ? mPropertyFrame.getMoneyView() : null;
    }

    @Nullable
    @Override
    public IGiftOptimizeView getOptimizeView() {
        return mOptimizeView2;
    }

    @Override
    public IHeaderAction getHeader() {
        return null;
    }

    @Override
    public void selectTabPackage(PropOpenParams params) {
        this.params = params;
        initPropState();
    }

    @Override
    public void addHeaderListener(IPropertyFragmentAction.IHeaderListener listener) {
    }

    /**
     * Acts only while showing. It closes the count pad first, else the guide, else defers to the
     * superclass; each step consumes the key when it closes something.
     */
    @Override
    public boolean onBackKeyPressed() {
        return mShowing && (hideKeyPad() || hideTipView() || super.onBackKeyPressed());
    }

    @Override
    public String getCRefLabel() {
        return "聊天_礼物";
    }

    /**
     * Returns true only if the pad was visible, which tells onBackKeyPressed that the key was
     * used.
     */
    private boolean hideKeyPad() {
        if (null != mNumericContainer && mNumericContainer.getVisibility() == View.VISIBLE) {
            mNumericContainer.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Hides both guide views when either one is visible.
     */
    private boolean hideTipView() {
        if (null != mGuideImageView && null != mGuideView) {
            if (mGuideView.getVisibility() == View.VISIBLE || mGuideImageView.getVisibility() == View.VISIBLE) {
                mGuideView.setVisibility(View.GONE);
                mGuideImageView.setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    /**
     * Set through setEnableShowTip; toggleShowTip shows the guide only while it is true.
     */
    public boolean enableShowTip = true;

    @Override
    public void setEnableShowTip(boolean enable) {
        this.enableShowTip = enable;
    }

    /**
     * Stores the tabs even before the grid exists; once the grid exists, they are forwarded at
     * once.
     */
    @Override
    public void setExtraTabs(@Nullable ExtraTabs tabs) {
        mExtraTabs = tabs;
        if (null != mPropertyFrame) {
            mPropertyFrame.setExtraTabs(tabs);
        }
    }

    /**
     * 显示或隐藏数字键盘
     *
     * @param show 是否显示
     */
    private void toggleKeyPad(boolean show) {
        mNumericContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores only the style value, which initViews reads back; without params, no tab or prop is
     * preselected.
     */
    public static PropertyPortraitPanel getInstance(PropItemFrame.Style style) {
        PropertyPortraitPanel panel = new PropertyPortraitPanel();
        Bundle args = new Bundle();
        args.putInt(KEY_STYLE_VALUE_ON_CREATE, style.getValue());
        panel.setArguments(args);
        return panel;
    }

    /**
     * Also stores the open params, which showItem uses to pick the starting tab and prop.
     */
    public static PropertyPortraitPanel getInstance(PropItemFrame.Style style, PropOpenParams params) {
        PropertyPortraitPanel panel = new PropertyPortraitPanel();
        Bundle args = new Bundle();
        args.putInt(KEY_STYLE_VALUE_ON_CREATE, style.getValue());
        args.putParcelable(KEY_SELECT_TAB_PARAMS, params);
        panel.setArguments(args);
        return panel;
    }

    /**
     * Listener type held by setOnBackKeyPressedListener.
     */
    public interface OnBackKeyPressedListener {
        void onBackKeyPressed();
    }
}
