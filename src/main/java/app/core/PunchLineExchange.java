/*
 * Runs an embedded recharge panel that pays a fixed amount for an item through a chosen pay
 * channel. init must run first: it binds the views, creates the handler, registers both event
 * subscribers and shows the loading view, and onResume then requests the channel list and arms a
 * timeout. pay checks preconditions, sets the shared recharging flag and starts the order. Bus
 * events on the main thread then launch the pay UI, report errors through showStatusMessage and
 * clear the flag. For WeChat web payments, wxWapQueryDelegate polls the order by orderId after the
 * user returns. Handler message 1000 is the pay-info timeout, which switches the panel to the
 * retry view.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.adapter.ListPayTypeAdapter;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.entity.PayInfo;
import com.duowan.kiwi.pay.event.PayCallback;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.brisaria.login.LoginInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity field comes from FirstRechargeHelper, and as QueryStatusDelegateCallback this
 * receives the delegate's query timeout.
 */
public class PunchLineExchange extends FirstRechargeHelper implements IChargeToolModule.QueryStatusDelegateCallback {
    public AbsListView payTypeGrid;
    public Button payButton;
    /**
     * Amount in yuan with two decimals, built in the constructor from an integer number of
     * hundredths.
     */
    public double payAmount;
    public ListPayTypeAdapter payTypeAdapter;
    public TextView priceText;
    public View mainLayout;
    public View retryLayout;
    public UiHandler uiHandler;

    /**
     * Set only in pay right before payByChannel and cleared by rechargeFinish or payByChannel's
     * own failure exits. While it is true, further pay taps are ignored, and it gates acceptance
     * of the time sign and launching of the pay UI.
     */
    public boolean recharging = false;
    public View queryingLayout;
    /**
     * Keeps registerObservers and unregisterObservers idempotent so the bus never sees a double
     * registration.
     */
    public boolean registered;
    public long roomId;
    public String itemId;
    /**
     * Emptied at the start of each payment and filled from TimeSignEvent. Query responses are
     * matched against it, and an empty value makes the delegate's runnable just close the progress
     * dialog.
     */
    public String orderId;
    /**
     * When the delegate asks for a status check, the order is queried only if an order id is
     * known; `this` is passed so timeouts reach onQueryOrderStatusTimeOut.
     */
    public IWXWapQueryStatusDelegate wxWapQueryDelegate = ServiceCenter2.getService(IChargeToolModule.class).getWXWapQueryStatusDelegate(new Runnable() {
        public void run() {
            KLog.info("PunchLineExchangeLogic", "[getWXWapQueryStatusDelegate] orderId = " + PunchLineExchange.this.orderId);
            if (!TextUtils.isEmpty(PunchLineExchange.this.orderId)) {
                ServiceCenter2.getService(IExchangeModule.class).queryOrder(PunchLineExchange.this.orderId);
            } else {
                PunchLineExchange.this.dismissProgress();
            }
        }
    }, this);

    /**
     * 回调
     */
    public Object orderSubscriber = new Object() {
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetTimeSignSuccess(TimeSignEvent holder) {
            // A time sign arriving when no payment is running is dropped, so it cannot overwrite
            // the id of a later order.
            if (recharging) {
                orderId = holder.text;
            }
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetOrderInfoFail(GetOrderInfoFailEvent holder) {
            // Code -1 shows the pay error toast, closes the dialog and clears recharging.
            showStatusCode(-1);
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetOrderInfoSuccess(PayResultHolder holder) {
            if (ArkValue.debuggable()) {
                KLog.debug("PunchLineExchangeLogic", "onGetOrderInfoSuccess");
            }

            Activity activity = PunchLineExchange.this.activity;
            //activity ok?
            if (activity == null || activity.isFinishing()) {
                KLog.warn("PunchLineExchangeLogic", "onGetOrderInfoSuccess, activity is invalid");
                return;
            }
            // onResume clears recharging, so a response arriving after the user came back does not
            // launch a payment; only the dialog is closed.
            if (!recharging) {
                KLog.info("PunchLineExchangeLogic", "mIsRecharging=false");
                dismissProgress();
                return;
            }
            // Status 1 closes the dialog but deliberately keeps recharging set, since the pay UI
            // is about to start.
            showStatusCode(1);

            // Without response data there is nothing to launch: the flag is cleared silently with
            // no toast.
            if(holder == null || holder.getRspData() == null) {
                KLog.warn("PunchLineExchangeLogic", "rsp is invalid");
                rechargeFinish();
                return;
            }
            // An absent pay info yields an empty URL rather than null for the launch call.
            String payUrl = holder.getPayInfo() == null ? "" : holder.getPayInfo().getPayUrl();
            if (ArkValue.debuggable()) {
                KLog.debug("PunchLineExchangeLogic", "onGetOrderInfoSuccess, call strategy method");
            }
            holder.getRspData().launchPay(activity, payUrl, true);
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onRechargeSuccess(RechargeSucceededEvent holder) {
            // Clears the flag and broadcasts success on the bus.
            rechargeFinish();
            ArkUtils.send(PayCallback.OnGetEmotionPlayInfoResult.RechargeSuccess);
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onRechargeFail(ErrorInfo info) {
            // Falls to the default branch for codes not listed there, which shows the server
            // message or a generic error text.
            showStatusMessage(info.getCode(), info.getMessage());
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onQueryOrderStatusRsp(OrderQueryResult result) {
            KLog.info("PunchLineExchangeLogic", "[onQueryOrderStatusRsp] rsp = %s, orderId = %s", new Object[]{result, PunchLineExchange.this.orderId});
            // The message field of the result carries the order id; responses for any other order,
            // including stale ones, are ignored.
            if (!TextUtils.equals(result.message, PunchLineExchange.this.orderId)) {
                return;
            }
            // Success needs the whole response chain present and a head status equal to "success"
            // ignoring case, e.g. "SUCCESS" counts, "ok" or an empty status does not.
            boolean success = result.success
                    && result.orderQueryRsp != null
                    && result.orderQueryRsp.rspHead != null
                    && result.orderQueryRsp.orderData != null
                    && !TextUtils.isEmpty(result.orderQueryRsp.rspHead.status)
                    && TextUtils.equals(result.orderQueryRsp.rspHead.status.toLowerCase(), "success");
            if (success) {
                // Only the final states reset the delegate and close the dialog. Pending tells the
                // delegate the query is still running and keeps the dialog; unknown states change
                // nothing.
                switch (result.orderQueryRsp.orderData.status) {
                    case "CODE_SUCCESS":
                        PunchLineExchange.this.rechargeFinish();
                        PunchLineExchange.this.wxWapQueryDelegate.onPaySuccess();
                        PunchLineExchange.this.wxWapQueryDelegate.reset();
                        PunchLineExchange.this.dismissProgress();
                        ArkUtils.send(PayCallback.OnGetEmotionPlayInfoResult.RechargeSuccess);
                        break;
                    case "CODE_FAIL":
                        PunchLineExchange.this.showStatusCode(-1);
                        PunchLineExchange.this.wxWapQueryDelegate.onPayFail();
                        PunchLineExchange.this.wxWapQueryDelegate.reset();
                        PunchLineExchange.this.dismissProgress();
                        break;
                    case "CODE_PENDING":
                        PunchLineExchange.this.wxWapQueryDelegate.onQueryDoing();
                        break;
                    default:
                        break;
                }
            } else {
                // A failed or malformed query response ends the attempt with code -17, the query
                // failed toast.
                PunchLineExchange.this.showStatusCode(-17);
                PunchLineExchange.this.wxWapQueryDelegate.reset();
                PunchLineExchange.this.dismissProgress();
            }
        }
    };

    /**
     * Handles the answer to the pay-info request made by queryEmoticonPayInfo2.
     */
    public Object payInfoSubscriber = new Object() {
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetPunchLinePayInfoSuccess(NoblePayInfoHolder event) {
            bindPayInfo(event.getPayInfo());
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetPunchLinePayInfoFail(GetPayInfoFailEvent event) {
            KLog.info("PunchLineExchangeLogic", "GetPayInfo-onGetPayInfoFail");
            // Once the channel list is on screen, a later failure does not replace it with the
            // retry view.
            if (mainLayout.getVisibility() == View.VISIBLE) {
                KLog.info("PunchLineExchangeLogic", "GetPayInfo-onGetPayInfoFail, mMainLayout is visible");
                return;
            }

            showRetry();
        }
    };

    /**
     * Example: amount 1999 becomes 19.99. Dividing by 100 at scale 2 is always exact, so the
     * half-up rounding mode 4 never changes the value.
     */
    public PunchLineExchange(FragmentActivity activity, int amount, long roomId, String strItemId) {
        super(activity);
        payAmount = BigDecimal.valueOf((long) amount).divide(BigDecimal.valueOf(100L), 2, 4).doubleValue();
        this.roomId = roomId;
        itemId = strItemId;
    }

    /**
     * Only payInfoSubscriber is released here; orderSubscriber is released through
     * unregisterObservers in onStop.
     */
    public void onDestroy() {
        ArkUtils.unregister(this.payInfoSubscriber);
    }

    public void onHide() {
    }

    /**
     * Needs init to have run first, since it uses payTypeAdapter, uiHandler and the views.
     */
    public void onResume() {
        // After onStop, rebind the coin observer and restore both bus subscribers.
        if (!this.registered) {
            this.payTypeAdapter.bindCoinObserver();
            registerObservers();
        }
        if (isQuerying()) {
            // The old timeout is removed first so only one 15-second timeout is pending while the
            // pay-info request is resent.
            this.uiHandler.removeMessages(1000);
            this.uiHandler.sendEmptyMessageDelayed(1000, DateUtils.SECOND_IN_MILLIS * 15);
            queryPayInfo();
        }

        // 判断是否需要显示 查询中...
        this.recharging = false;
        // handleResume returning true means a WeChat web payment needs its result checked, so the
        // query dialog is shown.
        if (wxWapQueryDelegate.handleResume()) {
            showProgress();
        }
    }

    /**
     * Counterpart of onResume: observers and the coin binding are dropped and a pending timeout is
     * cancelled so it cannot fire while stopped.
     */
    public void onStop() {
        this.payTypeAdapter.unbindCoin();
        unregisterObservers();
        this.uiHandler.removeMessages(1000);
    }

    public void init(View view) {
        // Views must be bound before listeners are attached to them.
        bindViews(view);
        bindListeners();
        uiHandler = new UiHandler(this);

        ServiceCenter2.getService(IReportModule.class).event("PageView/My/Pay");
        // The loading view is shown without a request or timeout; onResume sends the request
        // because isQuerying is then true.
        registerObservers();
        showLoadingLayout();
    }

    //region 支付部分
    public final void pay() {
        // A second tap while a payment runs is ignored without feedback.
        if (this.recharging) {
            return;
        }

        // net state
        if (!ArkUtils.networkAvailable()) {
            showStatusCode(-2);
            return;
        }

        // login state
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            showStatusCode(-11);
            return;
        }

        // non-zero amount
        if (payAmount == 0.0D) {
            showStatusCode(-8);
            return;
        }

        // pay channel
        String payChannel = getCurrentPayChannel();
        // getCurrentPayChannel has already logged the problem, so this exit shows nothing and
        // leaves recharging unset.
        if ("invalid".equals(payChannel)) {
            return;
        }

        // The flag is raised before payByChannel, so its failure exits must clear it again.
        this.recharging = true;
        payByChannel(payChannel);
    }

    public final void payByChannel(String payChannel) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            KLog.warn("PunchLineExchangeLogic", "pay, activity is invalid");
            return;
        }

        //check if pay strategy supported
        if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(payChannel)
                && !ServiceCenter2.getService(ISocialModule.class).isWXAppInstalled(activity)) {
            showStatusCode(-6);
            recharging = false;
            return;
        }

        if ("QqApp".equals(payChannel)
                && !QqPayUtil.isQqInstalled(activity)) {
            // showStatusMessage does not clear recharging for -13 or -14, so it is cleared here
            // directly.
            showStatusCode(-13);
            recharging = false;
            return;
        }

        if ("QqApp".equals(payChannel)
                && !QqPayUtil.isQqPaySupported(activity)) {
            showStatusCode(-14);
            recharging = false;
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug("PunchLineExchangeLogic", "payChannel=%s", payChannel);
        }

        //check pay strategy
        PayStrategy payStrategy = ServiceCenter2.getService(IPayStrategyToolModule.class).obtainPayStrategy(payChannel);
        // No strategy for the channel: toast, close any dialog and clear the flag without calling
        // showStatusMessage.
        if (payStrategy == null) {
            ToastUtil.showLongToast(activity.getString(R.string.none_pay_strategy));
            dismissProgress();
            recharging = false;
            return;
        }

        // The previous order id and delegate state are cleared so responses from an earlier order
        // cannot match this one.
        orderId = "";
        wxWapQueryDelegate.reset();
        // The delegate records whether this payment uses the WeChat web strategy, which it
        // consults when the user returns.
        wxWapQueryDelegate.setIsPayByWXWeb(ServiceCenter2.getService(IPayStrategyToolModule.class).isWXWapPayStrategy(payStrategy));
        // The request carries the channel, amount, current presenter uid from the live info, room
        // id and item id.
        EmoticonPayRequest payRequest = new EmoticonPayRequest(payChannel, payAmount, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), roomId, itemId);
        ServiceCenter2.getService(IExchangeModule.class).payForEmotion(payStrategy, payRequest);
        // The dialog stays up until showStatusMessage runs, since every status path dismisses
        // progress first.
        showRechargingDialog();
    }

    /**
     * Clears only the flag; closing dialogs is left to the callers.
     */
    public final void rechargeFinish() {
        if (ArkValue.debuggable()) {
            KLog.debug("PunchLineExchangeLogic", "rechargeFinish");
        }

        this.recharging = false;
    }

    public final void registerObservers() {
        if (this.registered) {
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug("PunchLineExchangeLogic", "registerObservers");
        }

        this.registered = true;
        ArkUtils.register(this.orderSubscriber);
        ArkUtils.register(this.payInfoSubscriber);
    }

    public final void unregisterObservers() {
        if (!this.registered) {
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug("PunchLineExchangeLogic", "unregisterObservers");
        }

        this.registered = false;
        ArkUtils.unregister(this.orderSubscriber);
        ArkUtils.unregister(this.payInfoSubscriber);
    }

    public final void queryEmoticonPayInfo2() {
        // The view moves on only when bindPayInfo or showRetry runs, or the handler timeout fires.
        ServiceCenter2.getService(IExchangeModule.class).queryEmoticonPayInfo(2023);
    }

    //region 各种组件的初始化
    public final void bindPayInfo(PayInfo payInfo) {
        // showMainLayout also cancels the pending pay-info timeout.
        updatePayInfoView(payInfo);
        showMainLayout();
    }

    public final void bindViews(View rootView) {
        payTypeGrid = rootView.findViewById(R.id.lv_my_pay_type);
        payButton = rootView.findViewById(R.id.btn_pay);
        mainLayout = rootView.findViewById(R.id.layout_my_pay_main);
        queryingLayout = rootView.findViewById(R.id.loading_and_retry_the_layout_loading);
        retryLayout = rootView.findViewById(R.id.loading_and_retry_the_layout_retry);
        // The second argument is true only when the list is a NoScrollListView.
        payTypeAdapter = new ListPayTypeAdapter(true, payTypeGrid instanceof NoScrollListView);
        payTypeGrid.setAdapter(payTypeAdapter);
        payTypeAdapter.bindCoinObserver();
        priceText = rootView.findViewById(R.id.tv_pay_price);
        // Preselects the first position before any data arrives; updatePayInfoView later sets the
        // real choice.
        payTypeGrid.setItemChecked(0, true);
    }

    public final void bindListeners() {
        payButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PunchLineExchange.this.pay();
            }
        });
        retryLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Retrying shows the loading view, resends the request and arms a 5-second
                // timeout.
                PunchLineExchange.this.showQueryingLayout();
            }
        });
        payTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only reports the click; the channel actually used is read again from the checked
                // position when paying.
                QuickChargeReporter.reportPatternClick(PunchLineExchange.this.getCurrentPayChannel());
            }
        });
    }

    public final String getCurrentPayChannel() {
        String payChannel = "invalid";
        // AbsListView returns -1 when nothing is checked.
        int payTypeGridCheckedPos = this.payTypeGrid.getCheckedItemPosition();
        PayChannel payType = this.payTypeAdapter.getItem(payTypeGridCheckedPos);
        // No item at the checked position: debug builds crash, release builds log it and return
        // "invalid", which pay treats as a silent stop.
        if (payType == null) {
            ArkUtils.crashIfDebug("Exchange.getCurrentPayChannel payType is null payTypeGridCheckedPos=%d, adapter size=%d", new Object[]{Integer.valueOf(payTypeGridCheckedPos), Integer.valueOf(this.payTypeAdapter.getCount())});
            KLog.error("PunchLineExchangeLogic", "Exchange.getCurrentPayChannel payType is null payTypeGridCheckedPos=%d, adapter size=%d", new Object[]{Integer.valueOf(payTypeGridCheckedPos), Integer.valueOf(this.payTypeAdapter.getCount())});
            return payChannel;
        } else {
            return payType.getPayChannel();
        }
    }
    //endregion

    //region 查询充值部分
    public final void queryPayInfo() {
        ILoginComponent loginProxy = ServiceCenter2.getService(ILoginComponent.class);
        // A logged-out user goes straight to the retry view instead of sending a request.
        if (loginProxy.getLoginModule().isLogin()) {
            queryEmoticonPayInfo2();
        } else {
            showRetry();
        }
    }

    @Override
    public void onQueryOrderStatusTimeOut() {
        // The delegate gave up waiting for the order status: close the dialog and tell the user.
        dismissProgress();
        ToastUtil.showLongToast(BaseApp.gContext.getString(R.string.query_timeout));
    }

    public final void showLoadingLayout() {
        this.queryingLayout.setVisibility(View.VISIBLE);
        this.retryLayout.setVisibility(View.GONE);
        this.mainLayout.setVisibility(View.GONE);
        // Unlike showRetry and showMainLayout, this does not touch the pending timeout.
        this.payButton.setVisibility(View.GONE);
    }

    public final void showRetry() {
        // Cancelling the timeout keeps a late message from re-showing this view after the user has
        // already retried.
        this.uiHandler.removeMessages(1000);
        this.retryLayout.setVisibility(View.VISIBLE);
        this.mainLayout.setVisibility(View.GONE);
        this.queryingLayout.setVisibility(View.GONE);
        this.payButton.setVisibility(View.GONE);
    }

    public final void showMainLayout() {
        // The channel list arrived, so the pay-info timeout is no longer needed.
        this.uiHandler.removeMessages(1000);
        this.retryLayout.setVisibility(View.GONE);
        this.mainLayout.setVisibility(View.VISIBLE);
        this.queryingLayout.setVisibility(View.GONE);
        this.payButton.setVisibility(View.VISIBLE);
    }

    public final void showQueryingLayout() {
        this.retryLayout.setVisibility(View.GONE);
        this.mainLayout.setVisibility(View.GONE);
        this.payButton.setVisibility(View.GONE);
        this.queryingLayout.setVisibility(View.VISIBLE);
        queryEmoticonPayInfo2();
        // A shorter timeout than the 15 seconds onResume uses.
        this.uiHandler.sendEmptyMessageDelayed(1000, DateUtils.SECOND_IN_MILLIS * 5);
    }

    public final boolean isQuerying() {
        // A visible loading view marks an outstanding pay-info request.
        return this.queryingLayout.getVisibility() == View.VISIBLE;
    }

    private List<PayChannel> getFilteredPayType(List<PayChannel> payChannels) {
        List<PayChannel> payTypes = new ArrayList<>();
        // Entries that are null or invalid are dropped, and so is the "HuyaB" entry when the coin
        // balance is zero or less.
        for (PayChannel payType : ServiceCenter2.getService(IChargeToolModule.class).getSupportPayType(payChannels)) {
            // the coin channel is only offered while the coin balance is positive
            if (payType != null && payType.isValid() && (!TextUtils.equals(payType.getPayChannel(), "HuyaB")
                    || ServiceCenter2.getService(IUserInfoModule.class).queryMyHuyaCoins().compareTo(BigDecimal.ZERO) > 0)) {
                ListUtils.add(payTypes, payType);
            }
        }
        return payTypes;
    }

    // WeChat pay is preselected for users logged in through WeChat, otherwise the first item
    @SuppressLint("AvoidExMethodDefaultNull")
    private int getPayTypeShouldCheckPos(List<PayChannel> payTypes) {
        // Only the first matching WeChat entry is used; an empty list or no match gives position
        // 0.
        int size = payTypes.size();
        int checkedPos = 0;
        for (int pos = 0; pos < size; pos++) {
            PayChannel payType = ListUtils.get(payTypes, pos, null);
            if (payType != null && "WeixinApp".equals(payType.getPayChannel())
                    && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().is3rdLogin()
                    && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginType()
                    == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
                checkedPos = pos;
                break;
            }
        }
        return checkedPos;
    }

    public final void updatePayInfoView(PayInfo payInfo) {
        // The filtered channels feed the adapter, and the checked position is then computed on the
        // adapter's own list.
        List<PayChannel> payTypes = getFilteredPayType(payInfo.getPayChannels());
        this.payTypeAdapter.updatePayTypes(payTypes);
        if (this.payTypeGrid instanceof GridView) {
            GridView gridView = (GridView) this.payTypeGrid;
            // Example: one channel gives 1 column, three channels give 2.
            gridView.setNumColumns(Math.min(payTypes.size(), 2));
        }

        int checkedPos = getPayTypeShouldCheckPos(this.payTypeAdapter.getPayTypeList());
        this.payTypeGrid.setItemChecked(checkedPos, true);
        // The double is concatenated directly: 19.99 shows as "¥19.99", but 10.00 shows as
        // "¥10.0".
        this.priceText.setText("¥" + this.payAmount);
        this.priceText.setVisibility(View.VISIBLE);
    }
    //endregion

    public final Activity checkActivity(String logTag) {
        // Returns the activity only while it is usable, otherwise logs the tag and returns null;
        // the handler uses it to drop late messages.
        Activity activity = this.activity;
        if (activity != null && !activity.isFinishing()) {
            return activity;
        } else {
            KLog.warn("PunchLineExchangeLogic", "%s: activity is invalid", logTag);
            return null;
        }
    }
    //endregion

    //region ProgressDialog逻辑
    public void showProgress() {
        if (this.activity instanceof FragmentActivity) {
            // Any dialog with this tag is closed first, so only one progress dialog is up at a
            // time.
            this.dismissProgress();
            FragmentActivity f = this.activity;
            ProgressDialogFragment.showProgress("PunchLineExchangeLogic", f, f.getString(R.string.pull_to_query), false, null);
        }
    }

    public final void dismissProgress() {
        FragmentActivity f = (FragmentActivity) this.activity;
        // A null activity fails the instanceof check and only logs.
        if (f instanceof FragmentActivity && !f.isFinishing()) {
            ProgressDialogFragment.dismiss("PunchLineExchangeLogic", f);
        } else {
            KLog.warn("PunchLineExchangeLogic", "activity is invalid");
        }
    }

    public final void showRechargingDialog() {
        FragmentActivity f = this.activity;
        if (f instanceof FragmentActivity && !f.isFinishing()) {
            // Uses the same tag as showProgress, so either dialog is closed by dismissProgress.
            ProgressDialogFragment.showProgress("PunchLineExchangeLogic", f, this.activity.getString(R.string.recharging), false, null);
        } else {
            KLog.warn("PunchLineExchangeLogic", "showRechargingDialog, activity is invalid");
        }
    }

    //endregion

    //region 状态改变选项查找
    public final void showToast(String msg) {
        ToastUtil.showLongToast(msg);
    }

    public final void showStatusCode(int statusCode) {
        // Codes that show msg get an empty text; in the default branch that falls back to the
        // generic error string.
        showStatusMessage(statusCode, "");
    }

    public final void showStatusMessage(int statusCode, String msg) {
        // Every status closes the progress dialog first, whatever the code.
        dismissProgress();
        switch (statusCode) {
            case -2:
                showToast(this.activity.getString(R.string.network_error));
                rechargeFinish();
                break;
            case -11:
                showToast(this.activity.getString(R.string.has_not_login));
                // The login code routes to the login screen without clearing recharging; pay
                // returns before setting the flag for this case.
                RouterHelper.login(this.activity);
                break;
            case -8:
                showToast(this.activity.getString(R.string.first_recharge_amount_zero));
                rechargeFinish();
                break;
            case -1:
                showToast(this.activity.getString(R.string.pay_error));
                rechargeFinish();
                break;
            case -7:
                rechargeFinish();
                break;
            case -16:
                rechargeFinish();
                break;
            case -6:
                showToast(this.activity.getString(R.string.wexin_not_install));
                rechargeFinish();
                break;
            case -13:
                // -13, -14, -12, 4 and 1 leave recharging unchanged; payByChannel clears it itself
                // for -13 and -14.
                showToast(this.activity.getString(R.string.qq_not_install));
                break;
            case -14:
                showToast(this.activity.getString(R.string.qq_pay_not_support));
                break;
            case -17:
                showToast(this.activity.getString(R.string.pull_to_query_failed));
                rechargeFinish();
                break;
            case -12:
                showToast(String.format(this.activity.getString(R.string.pay_network_timeout), new Object[]{Integer.valueOf(3000)}));
                break;
            case -15:
                showToast(this.activity.getString(2131825536));
                rechargeFinish();
                break;
            case -9:
                showToast(this.activity.getString(2131825522));
                rechargeFinish();
                break;
            case 4: // 不能重置 recharging状态
                showToast(this.activity.getString(2131825545));
                break;
            case 1: //正在启动支付控件, 不能重置 recharging状态
                break;
            case -4:
                // -4 shows the caller's message as is, which may be empty.
                showToast(msg);
                rechargeFinish();
                break;
            case -10:
                showToast(this.activity.getString(2131825484));
                rechargeFinish();
                break;

            default:
                showToast(TextUtils.isEmpty(msg) ? this.activity.getString(R.string.recharge_error_normal) : msg);
                rechargeFinish();
                break;
        }

        if (ArkValue.debuggable()) {
            KLog.debug("PunchLineExchangeLogic", "[showStatus]---statusCode=%d, msg=%s", Integer.valueOf(statusCode), msg);
        }
    }
    //endregion

    public static class UiHandler extends Handler {
        /**
         * A weak reference, so a pending delayed message does not keep the helper alive after the
         * screen is gone.
         */
        public final WeakReference<PunchLineExchange> activityRef;

        /**
         * The no-argument Handler constructor binds to the looper of the thread that calls init.
         */
        public UiHandler(PunchLineExchange activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PunchLineExchange activity = this.activityRef.get();
            // Drops the message if the helper was collected or its activity is finishing.
            if (activity == null || activity.checkActivity("UIHandler") == null) {
                KLog.info("Exchange", "handleMessage but exchange activity is gone");
            } else {
                // 1000 is the pay-info timeout sent by onResume and showQueryingLayout; it gives
                // up and shows the retry view.
                if (msg.what == 1000) {
                    KLog.info("PunchLineExchangeLogic", "[UI] query pay info timeout");
                    activity.showRetry();
                }
            }
        }

    }

}
