/*
 * Hosts the lottery inside a channel page and switches among four subviews: the panel, passenger,
 * fleet and rule views. When the view is created, it looks up the subviews, becomes the listener
 * of the fleet and rule views, and binds two ViewBinders to ILotteryModule. Panel and user-info
 * updates then arrive through onGetLotteryPanelEvent and onGetLotteryUserInfoEvent, and
 * onDestroyView unbinds both. The panel handler stores mLotteryState and mLotteryId, which onFleet
 * later reads when it buys tickets. Main-thread event subscriptions handle gift sends, purchase
 * results and page-open requests, and onResume and onVisibleToUser replay the module's current
 * panel data.
 */
package com.duowan.kiwi.lottery.impl.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.duowan.HUYA.BuyTicketRsp;
import com.duowan.HUYA.LotteryPanel;
import com.duowan.HUYA.LotteryUserInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.lottery.impl.R;
import com.duowan.kiwi.lottery.impl.view.ILotteryInfo;
import com.duowan.kiwi.lottery.impl.view.LotteryFleetView;
import com.duowan.kiwi.lottery.impl.view.LotteryPanelView;
import com.duowan.kiwi.lottery.impl.view.LotteryPassengerView;
import com.duowan.kiwi.lottery.impl.view.LotteryRuleView;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.BuyTicketResult;
import app.core.GameItemSendEvent;
import app.core.KRouterCore;
import app.core.OpenLotteryFleetPageEvent;
import app.core.OpenLotteryPassengerPageEvent;
import app.core.OpenLotteryRulePageEvent;
import app.core.ServiceCenter2;

/**
 * Lottery Fragment.
 */
public class LotteryBaseFragment extends ChannelPageBaseFragment implements
        Animation.AnimationListener,
        LotteryFleetView.LotteryFleetListener, LotteryRuleView.LotteryRuleListener,
        ILotteryInfo {

    public static final String TAG = "LotteryBaseFragment";
    public View mRootView;

    public LotteryPanelView mLotteryPanelView;
    public LotteryPassengerView mLotteryPassengerView;
    public LotteryRuleView mLotteryRuleView;
    public LotteryFleetView mLotteryFleetView;

    /**
     * Holds the last panel iState, or 0 when the panel or its tData is null; isLotterySettle and
     * onFleet compare it to 2.
     */
    public int mLotteryState;
    /**
     * Holds the award id when the lottery is settled, otherwise the aggregated data id; onFleet
     * passes it to ILotteryModule.buyTicket.
     */
    public long mLotteryId;

    public boolean mNeedHide = true;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd.
     */
    public boolean mIsAnimating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ki_layout_lottery, container, false);
    }

    /**
     * Every handler below uses these fields without a null check, so this lookup must run before
     * the binders are registered.
     */
    private void findView(View rootView) {
        mRootView = rootView.findViewById(R.id.v_lottery_root);
        mLotteryPanelView = (LotteryPanelView) rootView.findViewById(R.id.fl_lottery_panel);
        mLotteryPassengerView = (LotteryPassengerView) rootView.findViewById(R.id.lottery_passenger);
        mLotteryRuleView = (LotteryRuleView) rootView.findViewById(R.id.lottery_rule);
        mLotteryFleetView = (LotteryFleetView) rootView.findViewById(R.id.lottery_fleet);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findView runs before the binders are registered, so any bindView callback finds the
        // subviews already assigned.
        findView(view);
        mLotteryFleetView.setListener(this);
        mLotteryRuleView.setListener(this);
        ILotteryModule module = ServiceCenter2.getService(ILotteryModule.class);
        // Both binders are registered with this fragment as the key, which is the key that
        // onDestroyView later passes to the unbind calls.
        module.bindLotteryPanel(this, mLotteryComponentBinder);
        module.bindLotteryUserInfo(this, mLotteryUserInfoBinder);
        updateLandscape();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ILotteryModule module = ServiceCenter2.getService(ILotteryModule.class);
        // Unbinding stops the module from calling bindData on subviews whose view hierarchy has
        // been destroyed.
        module.unBindLotteryPanel(this);
        module.unBindLotteryUserInfo(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    // binder
    ///////////////////////////////////////////////////////////////////////////

    public ViewBinder<Object, LotteryPanel> mLotteryComponentBinder = new ViewBinder<Object, LotteryPanel>() {
        @Override
        public boolean bindView(Object viewModel, LotteryPanel lotteryPanel) {
            KLog.info(TAG, "lotteryPanel changed");
            // Passes isSystemLayout as false, so a live update brings the panel forward only when
            // the fragment is hidden or the lottery is settled.
            onGetLotteryPanelEvent(lotteryPanel, false);
            return false;
        }
    };

    public ViewBinder<Object, LotteryUserInfoRsp> mLotteryUserInfoBinder = new ViewBinder<Object, LotteryUserInfoRsp>() {
        @Override
        public boolean bindView(Object viewModel, LotteryUserInfoRsp lotteryUserInfoRsp) {
            KLog.info(TAG, "lotteryUserInfo changed");
            onGetLotteryUserInfoEvent(lotteryUserInfoRsp);
            return false;
        }
    };

    ///////////////////////////////////////////////////////////////////////////
    // private method
    ///////////////////////////////////////////////////////////////////////////

    private void onGetLotteryPanelEvent(LotteryPanel lotteryPanel, boolean isSystemLayout) {
        // Both fields are required because tData feeds the panel view and its tAggreData supplies
        // the lottery id.
        if (lotteryPanel != null && lotteryPanel.tData != null) {
            mLotteryState = lotteryPanel.iState; // record state
            boolean hasAwardInfo = lotteryPanel.tAward != null && lotteryPanel.tAward.lLotteryId != 0; // award info valid
            // isLotterySettle reads mLotteryState, so the assignment on the previous line must
            // come first.
            boolean hasSettle = isLotterySettle();
            // Example: with iState 2 and tAward.lLotteryId 7, mLotteryId becomes 7; in any other
            // state the aggregated id is used, even when an award is present.
            mLotteryId = (hasSettle && lotteryPanel.tAward != null) ? lotteryPanel.tAward.lLotteryId : lotteryPanel.tData.tAggreData.lLotteryId;
            KLog.info(TAG, "getLotteryPanel LotteryId=%d, LotteryState=%d, hasAwardInfo=%b, hasSettle=%b", mLotteryId, mLotteryState, hasAwardInfo, hasSettle);
            mLotteryPanelView.bindData(lotteryPanel.tData, lotteryPanel.tExtraAwardInfo, hasSettle, hasAwardInfo);
            mLotteryPassengerView.bindData(lotteryPanel.tAward, mLotteryState);
            mLotteryFleetView.bindData(lotteryPanel.vGift2TicketCfgs);

            // A settled lottery always switches to the passenger view. Otherwise the panel is
            // reset only when the fragment is hidden or the call comes from requestLayoutIfNeed,
            // so a user looking at the fleet or rule view is not pulled away by live updates.
            if (hasSettle) {
                showPassengerView();
            } else if (isHidden() || isSystemLayout) {
                showLotteryPaneView();
            }
        } else {
            KLog.info(TAG, "getLotteryPanel data=null");
            // Resetting to 0 keeps onFleet from treating stale data as settled and from buying
            // tickets for a stale id.
            mLotteryState = 0;
            mLotteryId = 0;
        }
    }

    private void onGetLotteryUserInfoEvent(LotteryUserInfoRsp userInfoRsp) {
        // A null response shows a ticket count of 0.
        int count = 0;
        if (userInfoRsp != null) {
            count = userInfoRsp.iTicketNum;
            KLog.info(TAG, "getLotteryUserInfo ticketCount=%d", count);
        } else {
            KLog.info(TAG, "getLotteryUserInfo rsp=null ticketCount=%d", count);
        }

        mLotteryPanelView.setBuyTicketCount(count);
    }

    // state 2: the lottery has been settled
    private boolean isLotterySettle() {
        return mLotteryState == 2;
    }

    /**
     * Re-lays out the root when a view exists, then replays the module's cached getLotteryData
     * with isSystemLayout true, which forces the panel view forward, or the passenger view when
     * settled.
     */
    private void requestLayoutIfNeed() {
        View root = getView();
        if (root != null) {
            root.requestLayout();
        }
        LotteryPanel data = ServiceCenter2.getService(ILotteryModule.class).getLotteryData();
        onGetLotteryPanelEvent(data, true);
    }

    private void showLotteryPaneView() {
        KLog.info(TAG, "showLotteryPaneView");
        mLotteryPanelView.setVisibility(View.VISIBLE);
        // The passenger view may go back only while the lottery is unsettled; showPassengerView
        // sets this to false.
        mLotteryPassengerView.setCanGoBack(true);
        mLotteryPassengerView.setVisibility(View.GONE);

        mLotteryFleetView.setVisibility(View.GONE);
        mLotteryRuleView.setVisibility(View.GONE);
    }

    private void showPassengerView() {
        KLog.info(TAG, "showPassengerView");
        // When the fragment is hidden, the view is put straight into its final shown state
        // (visible, opaque, untranslated); when the fragment is visible, the view's own setVisible
        // is used instead.
        if (isHidden()) {
            mLotteryPassengerView.setVisibility(View.VISIBLE);
            mLotteryPassengerView.setAlpha(1f);
            mLotteryPassengerView.setTranslationX(0f);
        } else {
            mLotteryPassengerView.setVisible(true);
        }
        mLotteryPassengerView.setCanGoBack(false);
        mLotteryPanelView.setVisibility(View.GONE);
        mLotteryFleetView.setVisibility(View.GONE);
        mLotteryRuleView.setVisibility(View.GONE);
    }

    /**
     * Routes only when the context is an Activity that is not finishing; a non-Activity or null
     * context logs and returns without routing.
     */
    public static void startLotteryDetail(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null || activity.isFinishing()) {
            KLog.info(TAG, "context is invalid");
            return;
        }
        KRouterCore.builderFromString("lottery/lotteryDetail").start(context);
    }

    private void updateLandscape() {
        if (mLotteryFleetView != null) {
            // Orientation is read from the global application context, not from the fragment's own
            // resources.
            mLotteryFleetView.setIsLandscape(BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Event
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendGiftSuccess(GameItemSendEvent gameItemSend) {
        // 5 is the fromType that onSendGift passes in SendPropsPage, so only sends made from this
        // fragment reach the fleet view.
        if (gameItemSend.fromType == 5) {
            KLog.info(TAG, "onSendGiftSuccess");
            mLotteryFleetView.onSendGiftSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBuyLotteryTicketEvent(BuyTicketResult event) {
        BuyTicketRsp ticketRsp = event.buyTicketRsp;
        if (ticketRsp != null) {
            if (ticketRsp.iRet == 0) {
                // Example: buying 3 tickets with 10 held in total sets the panel to 10, and the
                // toast is formatted with 3.
                int totalCount = ticketRsp.tInfo.iTicketNum;
                int ticketCount = ticketRsp.iTicketNum;

                KLog.info(TAG, "buyLotteryTicketSuccess ticketCount=%d, totalCount=%d", ticketCount, totalCount);
                mLotteryPanelView.setBuyTicketCount(totalCount);
                ToastUtil.showToast(getResources().getString(R.string.lottery_buy_ticket_success_tips, ticketCount));
            } else {
                KLog.info(TAG, "buyLotteryTicketFail ticketCount=%d", event.buyCount);
                // Failure codes: 912 shows the server-supplied sNotEnoughMsg, 909 shows the
                // game-over string, and any other code shows the generic send-failure string.
                if (ticketRsp.iRet == 912) {
                    ToastUtil.showToast(ticketRsp.sNotEnoughMsg);
                } else if (ticketRsp == null || ticketRsp.iRet != 909) {
                    ToastUtil.showToastResId(R.string.lottery_send_fail);
                } else {
                    ToastUtil.showToastResId(R.string.lottery_game_over);
                }
            }
        } else {
            // A result with no response shows the same generic failure as an unrecognised error
            // code.
            ToastUtil.showToastResId(R.string.lottery_send_fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenLotteryRulePage(OpenLotteryRulePageEvent notice) {
        // if not visible to user, ignore the action
        if (!isVisible()) {
            return;
        }
        KLog.info(TAG, "toggle LotteryRuleView Visibility");
        // Opens the rule page as a web page through RouterHelper, not through LotteryRuleView.
        RouterHelper.web(getActivity(), "https://blog.example/policy/448");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenLotteryFleetPage(OpenLotteryFleetPageEvent notice) {
        // if not visible to user, ignore the action
        if (!isVisible()) {
            return;
        }
        // need login
        if (ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.game_login_text)) {
            KLog.info(TAG, "toggle LotteryFleetView Visibility");
            mLotteryFleetView.toggleVisibility();
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/lottery/join");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenLotteryPassengerPage(OpenLotteryPassengerPageEvent notice) {
        // if not visible to user, ignore the action
        if (!isVisible()) {
            return;
        }
        KLog.info(TAG, "toggle LotteryPassengerView Visibility");
        // Unlike the fleet page, the passenger page toggles without a login check.
        mLotteryPassengerView.toggleVisibility();
    }

    ///////////////////////////////////////////////////////////////////////////
    // action
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Click the buy lottery button.
     */
    @Override
    public void buyTicket() {
        // Checks the network first, so when offline there is no login prompt and no click report.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.network_not_capable);
            return;
        }
        // need login
        if (ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.game_login_text)) {
            KLog.info(TAG, "start exchange and get ticket");
            // Passes the host activity, which startLotteryDetail still checks for null or
            // finishing.
            startLotteryDetail(getActivity());
        }
        // Reported on every online click, even when loginAlert returns false.
        ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/lottery/gain");
    }

    @Override
    public boolean onFleet(int number) {
        // Returns true only when the lottery is unsettled and login passes; a settled lottery
        // shows a toast and returns false.
        if (mLotteryState == 2) {
            ToastUtil.showToastResId(R.string.lottery_has_settle);
        } else {
            // need login
            if (ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.game_login_text)) {
                KLog.info(TAG, "start onFleet LotteryId=%d, count=%d", mLotteryId, number);
                // start send gift and buy ticket
                ServiceCenter2.getService(ILotteryModule.class).buyTicket(mLotteryId, number);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRuleDetail() {
        // Opens the same rule page as onOpenLotteryRulePage, but through ISpringBoard.
        ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), "https://blog.example/policy/448");
    }

    @Override
    public void onSendGift(int giftId, int count) {
        KLog.info(TAG, "onLotterySendGift giftId=%d, count=%d", giftId, count);
        // The trailing 5 is the fromType that onSendGiftSuccess filters on when the send
        // completes.
        ArkUtils.send(new PropsEvents.SendPropsPage(giftId, count, 5));
    }

    ///////////////////////////////////////////////////////////////////////////
    // override
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onResume() {
        super.onResume();
        // Replays the cached panel data so that updates missed while paused are shown.
        requestLayoutIfNeed();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Orientation is refreshed before the replay, so the fleet view gets its landscape flag
        // before bindData runs.
        updateLandscape();
        requestLayoutIfNeed();
    }

    ///////////////////////////////////////////////////////////////////////////
    // animation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onAnimationStart(Animation animation) {
        // The flag is set even when there is no view; the root is disabled only when one exists,
        // which blocks input during the animation.
        mIsAnimating = true;
        View root = getView();
        if (root == null) {
            return;
        }
        root.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Re-enables the root and clears the flag only when a view still exists.
        View root = getView();
        if (root == null) {
            return;
        }
        root.setEnabled(true);
        mIsAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
