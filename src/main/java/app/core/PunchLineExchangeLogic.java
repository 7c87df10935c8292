package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.dallevex.dynamicres.impl.hyex.ListEx;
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
 * PunchLine 兑换的支付逻辑
 */
public class PunchLineExchangeLogic extends FirstRechargeHelper implements IChargeToolModule.QueryStatusDelegateCallback {

    /**
     * Holds the logic weakly so a pending timeout message does not keep it alive; messages
     * arriving after the activity finishes are dropped.
     */
    public static class UiHandler extends Handler {

        public final WeakReference<PunchLineExchangeLogic> activityRef;

        public UiHandler(PunchLineExchangeLogic pickActivity) {
            this.activityRef = new WeakReference<>(pickActivity);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            PunchLineExchangeLogic activity = activityRef.get();

            if (activity == null || activity.getActivityOrNull("UIHandler") == null) {
                KLog.info("Exchange", "handleMessage but exchange activity is gone");
                return;
            }
            switch (msg.what) {
                case MSG_WHAT_QUERY_PAY_INFO_TIMEOUT:
                    KLog.info(TAG, "[UI] query pay info timeout");
                    activity.showFailedLayout();
                    break;

                default:
                    break;
            }
        }
    }

    private static final String TAG = "PunchLineExchangeLogic";
    public double price;
    public long channelId;
    public boolean isRecharging = false;
    public String orderId;
    public UiHandler timeoutHandler;

    // UI
    public AbsListView payTypeGrid;
    public Button rechargeButton;
    public ListPayTypeAdapter payTypeAdapter;
    public TextView priceText;
    public View mainLayout;
    public View rechargingLayout;
    public View failedLayout;

    public boolean isRegistered;

    /** 微信网页支付结果的定时查询 **/
    public IWXWapQueryStatusDelegate wxWapQueryDelegate = ServiceCenter2.getService(IChargeToolModule.class)
            .getWXWapQueryStatusDelegate(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "[getWXWapQueryStatusDelegate] orderId = " + orderId);
                    if (!TextUtils.isEmpty(orderId)) {
                        ServiceCenter2.getService(IExchangeModule.class).queryOrder(orderId);// 后台查询支付结果
                    } else {
                        dismissProgressDialog();
                    }
                }
            }, this);
    private static final int MSG_WHAT_QUERY_PAY_INFO_TIMEOUT = 1000;

    public PunchLineExchangeLogic(FragmentActivity context, int priceCents, long channelId) {
        super(context);
        // Converts cents to yuan with two decimals, rounding half up: 1999 becomes 19.99, 5
        // becomes 0.05.
        this.price = BigDecimal.valueOf(priceCents).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        this.channelId = channelId;
    }

    /**
     * Keeps only non-null, valid supported channels; the "HuyaB" channel is kept only while the
     * user's coin balance is above zero.
     */
    private List<PayChannel> getFilteredPayType(List<PayChannel> rspPayChannelList) {
        final List<PayChannel> filteredPayChannel = new ArrayList<>();
        List<PayChannel> payChannels = ServiceCenter2.getService(IChargeToolModule.class).getSupportPayType(rspPayChannelList);
        for (PayChannel tmpItem : payChannels) {
            if (tmpItem != null && tmpItem.isValid() ) {
                if (TextUtils.equals(tmpItem.getPayChannel(), "HuyaB")) {
                    if (ServiceCenter2.getService(IUserInfoModule.class).queryMyHuyaCoins().compareTo(BigDecimal.ZERO) > 0) {
                        ListEx.add(filteredPayChannel, tmpItem);
                    }
                } else {
                    ListEx.add(filteredPayChannel, tmpItem);
                }
            }
        }
        return filteredPayChannel;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int getPayTypeShouldCheckPos(List<PayChannel> payTypeList) {
        int pos = 0;
        int size = payTypeList.size();
        for (int i = 0; i < size; ++i) {
            PayChannel payChannel = ListEx.get(payTypeList, i, null);
            if (payChannel != null && "WeixinApp".equals(payChannel.getPayChannel())
                    && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().is3rdLogin()
                    && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLoginType() == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
                pos = i;
                break;
            }
        }

        return pos;

    }

    public void onViewCreated(View rootView) {
        findViews(rootView);
        bindListeners();

        // Must exist before registerObservers and showLoadingLayout, since the show methods and
        // handlers use it.
        timeoutHandler = new UiHandler(this);

        ServiceCenter2.getService(IReportModule.class).event("PageView/My/Pay");
        registerObservers();
        showLoadingLayout();
    }

    /**
     * Call only after onViewCreated; the adapter and handler are null before it.
     */
    public void release() {
        payTypeAdapter.unbindCoin();
        unregisterObservers();
        timeoutHandler.removeMessages(MSG_WHAT_QUERY_PAY_INFO_TIMEOUT);
    }

    /**
     * isRecharging blocks repeat taps until a failure path or rechargeFinish clears it.
     */
    public final void payNow() {
        if (isRecharging) {
            return;
        }

        if (!ArkUtils.networkAvailable()) {
            showStatus(-2);
            return;
        }

        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            showStatus(-11);
            return;
        }

        // Compared as float so any price that rounds to zero counts as zero.
        if ((float) this.price == 0) {
            showStatus(-8);
            return;
        }

        String payChannel = getCurrentPayChannel();
        if ("invalid".equals(payChannel)) {
            return;
        }

        // Set before startPay; every early return in startPay clears it again.
        isRecharging = true;
        startPay(payChannel);
    }

    public void showProgressDialog() {
        // 给用户操作界面, 表示正在兑换
        if (activity instanceof FragmentActivity) {
            // Dismisses first so only one progress dialog with this tag is shown.
            dismissProgressDialog();
            FragmentActivity fragmentActivity = this.activity;
            ProgressDialogFragment.showProgress(TAG, fragmentActivity, fragmentActivity.getString(R.string.pay_result_querying),
                    false, null);
        }
    }

    @Override
    public void onQueryOrderStatusTimeOut() {
        dismissProgressDialog();
        ToastUtil.showLongToast(BaseApp.gContext.getString(R.string.live_bullet_screen_pay_resp_timeout));
    }

    public final void dismissProgressDialog() {
        if (activity instanceof FragmentActivity) {
            FragmentActivity activity = this.activity;
            if (!activity.isFinishing()) {
                ProgressDialogFragment.dismiss(TAG, activity);
                return;
            }
        }
        KLog.warn(TAG, "activity is invalid");
    }

    public final void showRechargingDialog() {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = this.activity;

            if (!fragmentActivity.isFinishing()) {
                ProgressDialogFragment.showProgress(TAG, fragmentActivity,
                        fragmentActivity.getString(R.string.al_recharging), false,
                        null);
                return;
            }
        }
        KLog.warn(TAG, "showRechargingDialog, activity is invalid");
    }

    /**
     * Checks that the app for the channel is installed and supported before asking for a strategy.
     */
    public final void startPay(String payChannel) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            KLog.warn(TAG, "pay, activity is invalid");
            return;
        }

        if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(payChannel)
                && !ServiceCenter2.getService(ISocialModule.class).isWXAppInstalled(activity)) {
            showStatus(-6);
            isRecharging = false;
            return;
        }

        if ("QqApp".equals(payChannel) && !QqPayUtil.isQqInstalled(activity)) {
            showStatus(-13);
            isRecharging = false;
            return;
        }

        if ("QqApp".equals(payChannel) && !QqPayUtil.isQqPaySupported(activity)) {
            showStatus(-14);
            isRecharging = false;
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "payChannel=%s", payChannel);
        }

        PayStrategy payStrategy = ServiceCenter2.getService(IPayStrategyToolModule.class).obtainPayStrategy(payChannel);
        if (payStrategy == null) {
            ToastUtil.showLongToast(activity.getString(R.string.unknown_pay_type));
            dismissProgressDialog();
            isRecharging = false;
            return;
        }

        //有新的订单
        this.orderId = "";
        wxWapQueryDelegate.reset();
        wxWapQueryDelegate.setIsPayByWXWeb(ServiceCenter2.getService(IPayStrategyToolModule.class).isWXWapPayStrategy(payStrategy));

        EmoticonPayRequest request = new EmoticonPayRequest(payChannel, price, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo()
                .getPresenterUid(), channelId, "");
        request.setAppId(1096);
        ServiceCenter2.getService(IExchangeModule.class).payForEmotion(payStrategy, request);
        showRechargingDialog();
    }

    public void unregisterPayInfoListener() {
        ArkUtils.unregister(this.payInfoSubscriber);
    }

    public final void loadPayInfo() {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            requestPayInfo();
            onStatusChanged(false);
        } else {
            showFailedLayout();
        }
    }

    public final void findViews(View rootView) {
        payTypeGrid = rootView.findViewById(R.id.pay_types);
        rechargeButton = rootView.findViewById(R.id.recharge_button);
        mainLayout = rootView.findViewById(R.id.layout_main);
        rechargingLayout = rootView.findViewById(R.id.layout_recharging);
        failedLayout = rootView.findViewById(R.id.layout_failed);

        payTypeAdapter = new ListPayTypeAdapter(true, payTypeGrid instanceof NoScrollListView);
        payTypeGrid.setAdapter(payTypeAdapter);
        payTypeAdapter.bindCoinObserver();
        priceText = rootView.findViewById(R.id.price_text);
        payTypeGrid.setItemChecked(0, true);
    }

    public void onPause() {
    }

    /**
     * If the loading view was showing, restarts a 15 second timeout and reloads pay info.
     * isRecharging is cleared because the user came back from the payment app.
     */
    public void onResume() {
        if (!isRegistered) {
            registerObservers();
        }
        if (isRechargingLayoutVisible()) {
            timeoutHandler.removeMessages(MSG_WHAT_QUERY_PAY_INFO_TIMEOUT);
            timeoutHandler.sendEmptyMessageDelayed(MSG_WHAT_QUERY_PAY_INFO_TIMEOUT, 15000);
            loadPayInfo();
        }
        isRecharging = false;

        if (wxWapQueryDelegate.handleResume())// 需要继续查询支付结果
        {
            showProgressDialog();
        }
    }

    @Override
    public void onStatusChanged(boolean isSupportSmallShellFirstRecharge) {
        super.onStatusChanged(isSupportSmallShellFirstRecharge);
    }

    /**
     * 查询支付信息(价格,余额等),有结果后处理
     */
    public Object payInfoSubscriber = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetPunchLinePayInfoSuccess(NoblePayInfoHolder holder) {
            showPayInfo(holder.getPayInfo());
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetPunchLinePayInfoFail(GetPayInfoFailEvent holder) {
            KLog.info(TAG, "GetPayInfo-onGetPayInfoFail");
            // A failure after the main layout is already shown keeps it instead of replacing it
            // with the failed view.
            if (mainLayout.getVisibility() == View.VISIBLE) {
                KLog.info(TAG, "GetPayInfo-onGetPayInfoFail, mMainLayout is visible");
                return;
            }
            showFailedLayout();
        }
    };

    public final void bindPayInfo(PayInfo payInfo) {
        List<PayChannel> payTypeList = getFilteredPayType(payInfo.getPayChannels());
        payTypeAdapter.updatePayTypes(payTypeList);

        if (payTypeGrid instanceof GridView) {
            ((GridView) payTypeGrid).setNumColumns(Math.min(payTypeList.size(), 2));
        }
        int checkedPosition = getPayTypeShouldCheckPos(payTypeAdapter.getPayTypeList());
        payTypeGrid.setItemChecked(checkedPosition, true);

        priceText.setText("¥" + this.price);
        priceText.setVisibility(View.VISIBLE);
    }

    public final void showPayInfo(PayInfo payInfo) {
        bindPayInfo(payInfo);
        showMainLayout();
    }

    public final void showLoadingLayout() {
        rechargingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        rechargeButton.setVisibility(View.GONE);
    }

    public final void showFailedLayout() {
        timeoutHandler.removeMessages(MSG_WHAT_QUERY_PAY_INFO_TIMEOUT);
        failedLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        rechargingLayout.setVisibility(View.GONE);
        rechargeButton.setVisibility(View.GONE);
    }

    public final void showMainLayout() {
        timeoutHandler.removeMessages(MSG_WHAT_QUERY_PAY_INFO_TIMEOUT);
        failedLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        rechargingLayout.setVisibility(View.GONE);
        rechargeButton.setVisibility(View.VISIBLE);
    }

    public final void showRechargingView() {
        failedLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        rechargeButton.setVisibility(View.GONE);
        rechargingLayout.setVisibility(View.VISIBLE);
        requestPayInfo();
        // Shows the failed layout after 5 seconds unless pay info arrives first.
        timeoutHandler.sendEmptyMessageDelayed(MSG_WHAT_QUERY_PAY_INFO_TIMEOUT, 5000);
    }

    public final boolean isRechargingLayoutVisible() {
        return rechargingLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 付款的查询结果
     */
    public Object orderSubscriber = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetOrderInfoSuccess(PayResultHolder holder) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onGetOrderInfoSuccess");
            }
            final Activity activity = PunchLineExchangeLogic.this.activity;
            if (activity == null || activity.isFinishing()) {
                KLog.warn(TAG, "onGetOrderInfoSuccess, activity is invalid");
                return;
            }

            // Results for a payment that is no longer in progress only close the dialog.
            if (!isRecharging) {
                KLog.info(TAG, "mIsRecharging=false");
                dismissProgressDialog();
                return;
            }

            showStatus(1);

            if (holder != null && holder.getRspData() != null) {
                // An absent pay info gives an empty URL to launchPay.
                String rurl = holder.getPayInfo() == null ? "" : holder.getPayInfo().getPayUrl();
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onGetOrderInfoSuccess, call strategy method");
                }
                holder.getRspData().launchPay(activity, rurl, true);
            } else {
                KLog.warn(TAG, "rsp is invalid");
                rechargeFinish();
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetTimeSignSuccess(TimeSignEvent holder) {// 到时签名字段
            if (isRecharging) {
                orderId = holder.text;
            }
        }


        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onRechargeFail(ErrorInfo pair) {
            showStatusMessage(pair.getCode(), pair.getMessage());
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onRechargeSuccess(RechargeSucceededEvent empty) {
            rechargeFinish();
            ArkUtils.send(new PunchLineRechargeSuccessEvent());
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetOrderInfoFail(GetOrderInfoFailEvent holder) {
            showStatus(-1);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onQueryOrderStatusRsp(OrderQueryResult result) {
            KLog.info(TAG, "[onQueryOrderStatusRsp] rsp = %s, orderId = %s", result, orderId);

            // Ignores replies whose message does not equal the current orderId.
            if (!TextUtils.equals(result.message, orderId)) {
                return;
            }

            // Needs success, all parts non-null and a head status of "success" in any case;
            // otherwise the query counts as failed. Unknown order status values do nothing.
            if (result.success && result.orderQueryRsp != null && result.orderQueryRsp.rspHead != null &&
                    result.orderQueryRsp.orderData != null && !TextUtils.isEmpty(result.orderQueryRsp.rspHead.status) && TextUtils.equals(result.orderQueryRsp.rspHead.status.toLowerCase(), "success")) {
                switch (result.orderQueryRsp.orderData.status) {
                    case "CODE_SUCCESS":
                        rechargeFinish();
                        wxWapQueryDelegate.onPaySuccess();
                        wxWapQueryDelegate.reset();
                        dismissProgressDialog();
                        ArkUtils.send(new PunchLineRechargeSuccessEvent());
                        break;
                    case "CODE_PENDING":
                        wxWapQueryDelegate.onQueryDoing();
                        break;
                    case "CODE_FAIL":
                        showStatus(-1);
                        wxWapQueryDelegate.onPayFail();
                        wxWapQueryDelegate.reset();
                        dismissProgressDialog();
                        break;
                }
            } else {
                showStatus(-17);
                wxWapQueryDelegate.reset();
                dismissProgressDialog();
            }
        }
    };

    /**
     * isRegistered guards against double registration.
     */
    public final void registerObservers() {
        if (isRegistered) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "registerObservers");
        }
        isRegistered = true;
        ArkUtils.register(this.orderSubscriber);
        ArkUtils.register(this.payInfoSubscriber);
    }

    public final void unregisterObservers() {
        if (!isRegistered) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "unregisterObservers");
        }
        isRegistered = false;
        ArkUtils.unregister(this.orderSubscriber);
        ArkUtils.unregister(this.payInfoSubscriber);
    }

    /**
     * 查询支付信息
     */
    public final void requestPayInfo() {
        // 获取支付列表
        ServiceCenter2.getService(IExchangeModule.class).queryEmoticonPayInfo(1096);
    }

    /**
     * Returns "invalid" when no item is checked or the position is out of range; payNow then
     * stops.
     */
    public final String getCurrentPayChannel() {
        final int checkedPosition = payTypeGrid.getCheckedItemPosition();
        PayChannel payType = payTypeAdapter.getItem(checkedPosition);
        if (payType == null) {
            ArkUtils.crashIfDebug("Exchange.getCurrentPayChannel payType is null "
                    + "payTypeGridCheckedPos=%d, adapter size=%d", checkedPosition,
                    payTypeAdapter.getCount());
            KLog.error(TAG, "Exchange.getCurrentPayChannel payType is null "
                    + "payTypeGridCheckedPos=%d, adapter size=%d", checkedPosition,
                    payTypeAdapter.getCount());
            return "invalid";
        }

        return payType.getPayChannel();
    }

    public final void showToast(String msg) {
        ToastUtil.showLongToast(msg);
    }

    public final void showStatus(int statusCode) {
        showStatusMessage(statusCode, "");
    }

    /**
     * 处理orderInfo返回结果
     *
     * @param statusCode 状态码
     * @param msg        错误信息
     */
    public final void showStatusMessage(int statusCode, String msg) {
        // Every status first closes the progress dialog. Codes -11, -12, -13, -14, 1 and 4 leave
        // isRecharging unchanged.
        dismissProgressDialog();
        switch (statusCode) {
            case -6:
                showToast(activity.getString(R.string.notify_wx_not_installed));
                rechargeFinish();
                break;

            case 1:
                break;

            case -2:
                showToast(activity.getString(R.string.live_no_network));//未连接到网络
                rechargeFinish();
                break;

            case -11:
                showToast(activity.getString(R.string.live_pay_invalid_session));
                RouterHelper.login(activity);
                break;

            case -8:
                showToast(activity.getString(R.string.price_zero));//您选择的金额为0
                rechargeFinish();
                break;

            case -7:
                rechargeFinish();
                break;
            case -9:
                showToast(activity.getString(R.string.alert_reborn_pay_pending));
                rechargeFinish();
                break;
            case -10:
                showToast(activity.getString(R.string.pay_server_exception));
                rechargeFinish();
                break;
            case -16:
                rechargeFinish();
                break;
            case -12:
                // The number 3000 is put into the message text.
                showToast(String.format(activity.getString(R.string.pay_server_exception_timeout), 3000));
                break;
            case -15:
                showToast(activity.getString(R.string.purchase_error_not_enough_balance));
                rechargeFinish();
                break;

            case -13:
                showToast(activity.getString(R.string.notify_qq_not_installed));
                break;

            case -14:
                showToast(activity.getString(R.string.not_support_qq_api));
                break;
            case -1:
                showToast(activity.getString(R.string.live_pay_failed_for_unknown_reason));//支付失败，原因未知
                rechargeFinish();
                break;
            case 4:
                showToast(activity.getString(R.string.pay_fail));// 支付失败
                break;
            case -4:
                showToast(msg);
                rechargeFinish();
                break;
            case -17:
                showToast(activity.getString(R.string.pay_query_order_failed));
                rechargeFinish();
                break;
            // Unknown codes show msg, or a generic error when msg is empty.
            default:
                if (!TextUtils.isEmpty(msg) ) {
                    showToast(msg);
                } else {
                    showToast(activity.getString(R.string.pay_unknown_err));//未知错误
                }
                rechargeFinish();
                break;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[showStatus]---statusCode=%d, msg=%s", statusCode, msg);
        }
    }

    /**
     * Returns null when the activity is absent or finishing.
     */
    public final Activity getActivityOrNull(String method) {
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }

        KLog.warn(TAG, "%s: activity is invalid", method);
        return null;
    }

    public final void rechargeFinish() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "rechargeFinish");
        }
        isRecharging = false;
    }

    public final void bindListeners() {
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payNow();
            }
        });
        failedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRechargingView();
            }
        });
        payTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the channel that is checked after the click.
                QuickChargeReporter.reportPatternClick(getCurrentPayChannel());
            }
        });
    }
}
