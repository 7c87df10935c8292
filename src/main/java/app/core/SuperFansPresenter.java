/*
 * Drives one paid purchase flow for the recharge page named "super_fans". It reacts to bus events
 * to validate a request, place an order, launch payment and then poll the order result until
 * success, failure or a two-minute timeout. Handlers share isRecharging, orderId and
 * queryStartTime: onRechargeSuperFans sets the flag and clears orderId, order and time-sign events
 * fill orderId, and onRechargeSuccess clears the flag and starts the clock. Polling uses one
 * cached Runnable posted on BaseApp.gStartupHandler, and the wx wap delegate covers web-page
 * payments checked on resume. Handlers fire only after register; unregister stops polling and
 * closes the dialogs.
 */
package app.core;

import android.app.Activity;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.badge.superfans.ISuperFansView;
import com.duowan.kiwi.badge.utils.Utils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGlobalRechargePageHolder;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;
import com.duowan.kiwi.pay.event.RechargeSuccessEvent;
import com.duowan.kiwi.springboard.api.EventToHide;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SuperFansPresenter implements IChargeToolModule.QueryStatusDelegateCallback {
    private static final String TAG = "SuperFansPresenter";
    //整个充值流程的超时时间
    private static final int RECHARGE_TIME_OUT = 2 * 60 * 1000;
    /**
     * Delay between order-status queries, 5000 ms; RECHARGE_TIME_OUT works out to 120000 ms.
     */
    private static final int REQUEST_ORDER_STATUS_INTERVAL = 5 * 1000;
    /**
     * Set when onRechargeSuccess starts polling and zeroed when a new order begins. While it is 0,
     * any doing event is already past the two-minute limit and ends as a timeout.
     */
    public long queryStartTime;
    /**
     * True from a request passing its first checks until a failure, success or resume clears it.
     * Order and failure handlers ignore events while it is false, and a new request while it is
     * true is refused.
     */
    public boolean isRecharging = false;

    public double price = 0;
    public Runnable queryRunnable;
    public ISuperFansView view;
    /**
     * Empty while an order is being placed; queries run only when it is non-empty.
     */
    public String orderId;
    public IWXWapQueryStatusDelegate wxWapDelegate;

    public SuperFansPresenter(ISuperFansView view) {
        this.view = view;
        // The delegate's runnable acts only while the current recharge page is super_fans. With an
        // order id it queries the result again; without one it closes both dialogs and reports
        // failure. Passing this also makes the presenter the delegate's timeout callback.
        wxWapDelegate = ServiceCenter2.getService(IChargeToolModule.class).getWXWapQueryStatusDelegate(new Runnable() {
            @Override
            public void run() {
                if (isOnSuperFansPage()) {
                    if (!StringUtils.isNullOrEmpty(orderId)) {
                        ServiceCenter2.getService(IExchangeModule.class).querySuperFansResultNew(orderId);
                    } else {
                        view.dismissRechargingDialog();
                        view.dismissQueryingResultDialog();
                        sendRechargeResult(false);
                    }
                }
            }
        }, this);
    }

    public double getPrice() {
        return price;
    }

    public void resetRecharging() {
        isRecharging = false;
    }

    public static PayStrategy getPayStrategy(String payChannel) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "payChannel=%s", payChannel);
        }
        // onRechargeSuperFans treats a null result as a failed request and shows a toast.
        return ServiceCenter2.getService(IChargeToolModule.class).obtainPayStrategy(payChannel);
    }

    public final Runnable getQueryRunnable() {
        // Created once and reused so that removeCallbacks with the same object cancels a pending
        // query; a new Runnable per call could not be removed that way.
        if (queryRunnable == null) {
            queryRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!StringUtils.isNullOrEmpty(orderId)) {
                        ServiceCenter2.getService(IExchangeModule.class).querySuperFansResultNew(orderId);
                    }
                }
            };
        }
        return queryRunnable;
    }

    public boolean isOnSuperFansPage() {
        return ServiceCenter2.getService(IGlobalRechargePageHolder.class).isCurrentRechargePage(
                "super_fans");
    }

    public final void showQueryFailed(String msg) {
        view.dismissQueryingResultDialog();
        showToast(msg);
        BaseApp.gStartupHandler.removeCallbacks(getQueryRunnable());
    }

    public void onResume() {
        isRecharging = false;
        // Clears isRecharging on every resume. When handleResume returns true, the querying dialog
        // is shown while the delegate checks the web payment.
        if (wxWapDelegate.handleResume()) {
            view.showQueryingResultDialog();
        }
    }

    public void register() {
        KLog.info(TAG, "register");
        ArkUtils.register(this);
    }

    public void unregister() {
        KLog.info(TAG, "unregister");
        ArkUtils.unregister(this);
        // queryRunnable is non-null only after getQueryRunnable ran, so nothing is cancelled if
        // polling never started.
        if (queryRunnable != null) {
            BaseApp.gStartupHandler.removeCallbacks(getQueryRunnable());
        }
        view.dismissQueryingResultDialog();
        view.dismissRechargingDialog();
    }

    public final void sendRechargeResult(boolean isRecharging) {
        // The parameter becomes the event's payload; it shadows the field and leaves it unchanged.
        ArkUtils.send(new RechargeResultEvent(isRecharging));
    }

    public final void finishRecharge() {
        KLog.info(TAG, "rechargeSuccess");
        resetRecharging();
    }
    @Subscribe(threadMode = ThreadMode.Async)
    public void networkChanged(ArkProperties.NetworkAvailableSet<Boolean> networkAvailable) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "networkChanged: " + networkAvailable.newValue);
        }
        // Runs on a background thread; only a change to available is forwarded as
        // NetworkAvailableEvent.
        if (networkAvailable.newValue) {
            ArkUtils.send(new NetworkAvailableEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCloseSuperFansPage(CloseSuperFansPageEvent closeSuperFansPageEvent) {
        KLog.info(TAG, "onCloseSuperFansPage");
        view.removeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventToHide(EventToHide e) {
        // Only hide events aimed at target 6 close the page.
        if (e.getTarget() != 6) {
            return;
        }
        KLog.info(TAG, "onCloseSuperFansPage");
        view.removeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetOrderInfoFail(GetOrderInfoFailEvent info) {
        // Failures arriving when no recharge is in progress are ignored.
        if (!isRecharging) {
            return;
        }
        view.showStatus(-1);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetOrderInfoSuccess(PayResultHolder payResultHolder) {
        // Guards run in the order page, activity, flag, so an invalid activity reports failure
        // even when no recharge is in progress. After that, status 1 is shown, orderId comes from
        // the pay info, and payment is launched with an empty URL when the pay info is missing.
        if (!isOnSuperFansPage()) {
            return;
        }
        KLog.info(TAG, "onGetOrderInfoSuccess, hashcode = %s", hashCode());
        Activity activity = view.getActivity();
        if (activity == null || activity.isFinishing()) {
            KLog.warn(TAG, "onGetOrderInfoSuccess, activity is invalid");
            sendRechargeResult(false);
            return;
        }
        if (!isRecharging) {
            KLog.info(TAG, "mIsRecharging=false");
            return;
        }
        view.showStatus(1);
        if (payResultHolder != null && payResultHolder.getRspData() != null) {
            if (payResultHolder.getPayInfo() != null) {
                orderId = payResultHolder.getPayInfo().getOrderId();
            }
            String payUrl = payResultHolder.getPayInfo() == null ? "" : payResultHolder.getPayInfo()
                    .getPayUrl();
            KLog.info(TAG, "onOrderSuccess");
            payResultHolder.getRspData().launchPay(activity, payUrl, true);
        } else {
            KLog.warn(TAG, "rsp is invalid");
            sendRechargeResult(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetTimeSignSuccess(GetTimeSignSuccessEvent timeSign) {
        // Takes the order id from the time-sign result only while a recharge on this page is in
        // progress.
        if (isRecharging && isOnSuperFansPage()) {
            orderId = timeSign.orderId;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        KLog.info(TAG, "onLeaveChannel, hashcode = %s", hashCode());
        view.removeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenSuperFansPage(BadgeEvent.OpenFansBadgeFragment openSuperFansPageEvent) {
        KLog.info(TAG, "onOpenSuperFansPage, pageselect: " + openSuperFansPageEvent.pageSelect + " openSuperFansPage = " + openSuperFansPageEvent.openSuperFansPage);
        ArkUtils.send(new OpenSuperFansPageEvent(openSuperFansPageEvent.pageSelect, openSuperFansPageEvent.selectYearPackage, openSuperFansPageEvent.autoPay, openSuperFansPageEvent.sourceType, openSuperFansPageEvent.tabSelect, openSuperFansPageEvent.selectUid));
    }

    @Override
    public void onQueryOrderStatusTimeOut() {
        // Called by the wx wap delegate when its own query times out. It closes the recharging
        // dialog but leaves the querying dialog open.
        view.dismissRechargingDialog();
        ToastUtil.showLongToast(BaseApp.gContext.getString(2131825451));
    }

    public final void showToast(String msg) {
        ToastUtil.showLongToast(msg);
    }

    public final void showQueryTimeout() {
        view.dismissQueryingResultDialog();
        // showQueryFailed dismisses the querying dialog again and also stops polling.
        showQueryFailed(BaseApp.gContext.getResources().getString(2131825449));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuerySuperFansPayResultDoing(QueryPayResultDoingEvent s) {
        if (!isOnSuperFansPage()) {
            return;
        }
        // Example: with queryStartTime 10000 and a current time of 130000 the gap is 120000, which
        // is not below the limit, so polling ends; at 129999 it reschedules in 5 s. Removing
        // before posting keeps at most one query pending.
        if (System.currentTimeMillis() - queryStartTime >= RECHARGE_TIME_OUT) {//整个充值流程发现总共超过2分钟，就超时
            showQueryTimeout();
            sendRechargeResult(false);
        } else {
            KLog.info(TAG, "onQuerySuperFansPayResultDoing");
            BaseApp.gStartupHandler.removeCallbacks(getQueryRunnable());
            BaseApp.gStartupHandler.postDelayed(getQueryRunnable(), REQUEST_ORDER_STATUS_INTERVAL);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuerySuperFansPayResultFail(StringValue statusResult) {
        // Checks neither the page nor isRecharging, so any such failure event closes the dialog
        // and stops polling.
        KLog.info(TAG, "onQuerySuperFansPayResultFail");
        view.dismissQueryingResultDialog();
        String msg = statusResult.getValue();
        showToast(msg);
        BaseApp.gStartupHandler.removeCallbacks(getQueryRunnable());
        if (wxWapDelegate.isPayByWXWeb()) {
            wxWapDelegate.onPayFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuerySuperFansPayResultSuccess(SuperFansPayResultHolder superFansPayResultHolder) {
        // Stops polling, refreshes data through queryGoldBeanTicket, tells a web-page payment it
        // succeeded, clears the flag and reports true.
        KLog.info(TAG, "onQuerySuperFansPayResultSuccess");
        view.dismissQueryingResultDialog();
        BaseApp.gStartupHandler.removeCallbacks(getQueryRunnable());
        ServiceCenter2.getService(IUserInfoModule.class).queryGoldBeanTicket();
        if (wxWapDelegate.isPayByWXWeb()) {
            wxWapDelegate.onPaySuccess();
        }
        finishRecharge();
        resetRecharging();
        sendRechargeResult(true);
    }

    /**
     * 支付失败
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeFail(ErrorInfo faultData) {
        if (!isOnSuperFansPage()) {
            return;
        }
        if (!isRecharging) {
            return;
        }
        // Clearing the flag first makes a later failure event for the same order return early.
        isRecharging = false;
        // Sends false on a payment failure.
        sendRechargeResult(false);
        KLog.info(TAG, "onRechargeFail status=%s", faultData.getCode());
        view.showStatus(faultData.getCode(), faultData.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeSuccess(RechargeSuccessEvent eventArgs) {
        // Without an orderId this returns early and the flag stays set. Otherwise it clears the
        // flag, starts the two-minute clock and runs a first query after 2000 ms. That query uses
        // a one-off Runnable, which removeCallbacks on queryRunnable cannot cancel.
        if (!isOnSuperFansPage()) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onRechargeSuccess");
        }
        if (StringUtils.isNullOrEmpty(orderId)) {
            KLog.warn(TAG, "[onRechargeSuccess] return");
            return;
        }
        resetRecharging();
        queryStartTime = System.currentTimeMillis();
        BaseApp.gStartupHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isNullOrEmpty(orderId)) {
                    ServiceCenter2.getService(IExchangeModule.class).querySuperFansResultNew(orderId);
                }
            }
        }, 2000);
        view.showQueryingResultDialog();
        sendRechargeResult(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeSuperFans(RechargeRequestEvent rechargeSuperFansEvent) {
        // Checks run in order and each failing one reports false: a recharge already running, no
        // network (status -2), not logged in (-11), the "invalid" channel, wx app missing (-6),
        // QqApp missing (-13) or unable to pay (-14), balance below price (-16), and no pay
        // strategy. isRecharging is set before the app checks, so each later failure clears it
        // again.
        if (isRecharging) {
            sendRechargeResult(false);
            return;
        }
        if (!ArkUtils.networkAvailable()) {
            view.showStatus(-2);
            sendRechargeResult(false);
            return;
        }
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            view.showStatus(-11);
            sendRechargeResult(false);
            return;
        }
        String payChannel = rechargeSuperFansEvent.getPayChannel();
        if ("invalid".equals(payChannel)) {
            sendRechargeResult(false);
            return;
        }
        isRecharging = true;
        if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(payChannel)) {
            if (!ServiceCenter2.getService(ISocialModule.class).isWXAppInstalled(view.getActivity())) {
                view.showStatus(-6);
                isRecharging = false;
                sendRechargeResult(false);
                return;
            }
        }
        //qq的检测支持钱包的
        if ("QqApp".equals(payChannel)) {
            if (!ServiceCenter2.getService(IChargeToolModule.class).isQQAppInstatlled(view.getActivity())) {
                view.showStatus(-13);
                isRecharging = false;
                sendRechargeResult(false);
                return;
            }
        }
        if ("QqApp".equals(payChannel)) {
            if (!ServiceCenter2.getService(IChargeToolModule.class).isQQAppSupportPay(view.getActivity())) {
                view.showStatus(-14);
                isRecharging = false;
                sendRechargeResult(false);
                return;
            }
        }
        // An unparsable price becomes 0.0, and the balance check then compares that value.
        price = ParseUtil2.parseDouble(rechargeSuperFansEvent.getPrice(), 0.0);
        if ("HuyaB".equals(payChannel)) {
            if (!ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinEnough(price)) {
                view.showStatus(-16);
                isRecharging = false;
                sendRechargeResult(false);
                return;
            }
        }
        PayStrategy payStrategy = getPayStrategy(rechargeSuperFansEvent.getPayChannel());
        if (payStrategy == null) {
            ToastUtil.showLongToast(BaseApp.gContext.getString(2131825537));
            view.dismissRechargingDialog();
            isRecharging = false;
            sendRechargeResult(false);
            return;
        }
        // Cleared so an earlier order's id is not queried; the order or time-sign event fills it
        // again.
        orderId = "";
        try {
            ParseUtil2.parseInt(rechargeSuperFansEvent.getQuantity(), -1);
        } catch (Exception e) {

        }
        // The delegate is reset for each order and told whether this strategy pays through a web
        // page, which governs its resume check and its success and failure callbacks.
        wxWapDelegate.reset();
        wxWapDelegate.setIsPayByWXWeb(ServiceCenter2.getService(IChargeToolModule.class).isWXWapPayStrategy(payStrategy));
        // Marks this page as current so isOnSuperFansPage passes for the events that follow.
        ServiceCenter2.getService(IGlobalRechargePageHolder.class).setCurrentRechargePage(
                "super_fans");
        PayOrderParams payOrderParams;
        // The presenter uid comes from the event when it is not empty, else from the current live
        // info.
        payOrderParams = new PayOrderParams(rechargeSuperFansEvent.getPayChannel(),
                rechargeSuperFansEvent.getPrice(),
                rechargeSuperFansEvent.getGoodsId(),
                "app",
                Utils.firstNotEmpty(rechargeSuperFansEvent.getPresenterUid(), String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())),
                rechargeSuperFansEvent.getQuantity(),
                "",
                "",
                rechargeSuperFansEvent.getTransmitData(),
                rechargeSuperFansEvent.getExtraInfo(),
                rechargeSuperFansEvent.getPayAddiInfo());
        isRecharging = true;
        // Stays zero until onRechargeSuccess restarts the clock.
        queryStartTime = 0;
        view.showRechargingDialog(2131826019);
        ServiceCenter2.getService(IExchangeModule.class).payForSuperFans(payStrategy, payOrderParams);
    }


}
