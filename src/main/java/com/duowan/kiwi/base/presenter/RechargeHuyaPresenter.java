/*
 * Runs a coin recharge page. It loads pay channels and fixed-price products, either from a
 * prefetched cache or by request, and checks the account typed in for recharging another user. It
 * then builds the charge request and starts payment, and follows the result through bus events:
 * order created, pay launched, status polled, then success, failure or timeout. The handlers share
 * mOrderId, mIsPayByWxWeb, mChargeCount, mFirstQueryPayResultTime and mRechargePage. pay() must
 * run first so those fields and the global current page are set before any order event arrives.
 */
package com.duowan.kiwi.base.presenter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.UserBase;
import com.duowan.HUYARECHARGE.Channel;
import com.duowan.HUYARECHARGE.ChargeReqData;
import com.duowan.HUYARECHARGE.ChargeRspData;
import com.duowan.HUYARECHARGE.DeviceInfo;
import com.duowan.HUYARECHARGE.Prod;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRspData;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.config.PayConfig;
import com.duowan.kiwi.base.paycustombiz.utils.RechargeHelperKt;
import com.duowan.kiwi.base.view.RechargeHuyaView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGlobalRechargePageHolder;
import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.duowan.kiwi.pay.util.RechargeAccountStore;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.core.AppBuildInfo;
import app.core.BasePayPresenter;
import app.core.ChargeOrderEvent;
import app.core.CodeMessage2;
import app.core.DebugModeChecker2;
import app.core.RechargeSucceededEvent;
import app.core.ErrorInfo;
import app.core.MapUtils;
import app.core.PayStrategy;
import app.core.ProdChannelList;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.StringHolder;
import app.core.GetOrderStatusFailEvent;
import app.core.GetOrderStatusSuccessEvent;

/**
 * Implementing the query-status callback lets the WeChat web-pay delegate built below report its
 * own timeout back through onQueryOrderStatusTimeOut.
 */
public class RechargeHuyaPresenter extends BasePayPresenter implements IChargeToolModule.QueryStatusDelegateCallback{
    public static final String TAG = "RechargeHuyaPresenter";
    /**
     * One minute, 60000 ms, counted from mFirstQueryPayResultTime; onStatusPaying stops
     * re-querying a non-web order once this much time has passed.
     */
    public static final long QUERY_STATUS_TIMEOUT = TimeUnit.MINUTES.toMillis(1);

    public Activity mActivity;
    public RechargeHuyaView mView;
    public String mOrderId;
    public boolean mIsPayByWxWeb;
    /**
     * The amount from the last charge request, parsed in pay() and set to 0 when it is not an
     * integer; it appears in the success dialog and in both reports.
     */
    public int mChargeCount;
    /**
     * The raw channels that were last shown, replaced as a whole on each updatePayType call, so it
     * always matches what the view lists.
     */
    public List<Channel> mPayChannelList = new ArrayList<>();

    //当前充值的页面，用来区分是充值到自己还是充值到别人；
    public String mRechargePage = "huya_coin";

    public RechargeHuyaPresenter(Activity activity, RechargeHuyaView view) {
        super(view);
        mActivity = activity;
        mView = view;
    }

    /**
     * The Runnable reads mOrderId and mView when it runs, not when it is created, so it acts on
     * the latest order. With an order id it asks for that order's status again; without one it
     * only closes the progress dialog. Passing this as the callback routes the delegate's timeout
     * to onQueryOrderStatusTimeOut.
     */
    public IWXWapQueryStatusDelegate mWXWapQueryStatusDelegate = ServiceCenter2.getService(IChargeToolModule.class).getWXWapQueryStatusDelegate(new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(mOrderId)){
                ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinOrderStatus(mOrderId, null);
            } else {
                mView.dismissProgressDialog();
            }
        }
    }, this);

    /**
     * Start of the current status-polling window, set when polling begins in onResume or
     * onRechargeSuccess and compared against QUERY_STATUS_TIMEOUT in onStatusPaying.
     */
    public long mFirstQueryPayResultTime;

    /**
     * Turns each Channel into a PayChannel in the same order and replaces a null or empty code
     * with "", so no PayChannel is built with a null code. An empty input clears both
     * mPayChannelList and the view's list.
     */
    private void updatePayType(@NonNull List<Channel> list) {
        List<PayChannel> payTypeList = new ArrayList<>(list.size());
        for (Channel channel : list) {
            String code = channel.code;
            if (FP.empty(code)) {
                code = "";
            }
            PayChannel item = new PayChannel(code);
            item.setPayDesc(channel.name);
            ListUtils.add(payTypeList, item);
        }
        ListUtils.clear(mPayChannelList);
        ListUtils.addAll(mPayChannelList, list, false);
        mView.updatePayType(payTypeList);
    }

    /**
     * Null entries are skipped because parseToPayPackage returns null for them, so the view may
     * get fewer items than the input list.
     */
    private void updateProductList(@NonNull List<Prod> list) {
        List<PayPackageItem> payPackageList = new ArrayList<>(list.size());
        for (Prod prod : list) {
            PayPackageItem item = parseToPayPackage(prod);
            if (item != null) {
                ListUtils.add(payPackageList, item);
            }
        }

        mView.setProducts(payPackageList);
    }

    /**
     * A null list leaves that part of the view as it was, but showContent runs in every case, even
     * when both lists are null.
     */
    private void showView(@Nullable List<Prod> products, @Nullable List<Channel> channels) {
        if (products != null) {
            updateProductList(products);
        }
        if (channels != null) {
            updatePayType(channels);
        }
        mView.showContent();
    }

    /**
     * A cached response counts only when both the product list and the channel list are non-empty;
     * a cache with just one of them is ignored.
     */
    private boolean isPreFetchInfoValid(@Nullable QueryChannelAndProdListRsp info) {
        if (info != null && info.queryChannelAndProdListRspData != null) {
            QueryChannelAndProdListRspData data = info.queryChannelAndProdListRspData;
            if (!FP.empty(data.prodList) && !FP.empty(data.channelList)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no valid cache this does nothing, and the view waits for the channel and product result
     * handled below.
     */
    public void updateViewUsePreFetchedInfo() {
        QueryChannelAndProdListRsp cache = ServiceCenter2.getService(IExchangeModule.class).getPreFetchedHuyaPayInfo();
        if (isPreFetchInfoValid(cache)) {
            QueryChannelAndProdListRspData info = cache.queryChannelAndProdListRspData;
            showView(info.prodList, info.channelList);
        }
    }

    /**
     * Amounts are narrowed to int with a plain cast, so they are only right while they fit in an
     * int; for example, a payAmount of 600 becomes 600 for both the pay money and the payAmount
     * field.
     */
    @Nullable
    private PayPackageItem parseToPayPackage(@Nullable Prod val) {
        if (val == null) {
            return null;
        }
        PayPackageItem item = new PayPackageItem();
        item.setPayMoney((int) val.payAmount);
        item.setExchangeBean((int) val.chargeAmount);
        item.prodId = val.prodId;
        item.prodName = val.prodName;
        item.chargeAmount = (int) val.chargeAmount;
        item.payAmount = (int) val.payAmount;
        item.remark = val.remark;
        return item;
    }

    /**
     * Neither call is given a callback, so the channel, product and balance results reach this
     * presenter another way and not through a return value.
     */
    public void loadPayInfo() {
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinChannelsAndProductList(null); //获取支付方式和固定面额列表
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
    }

    /**
     * 检查用户输入的账号
     */
    public void checkAccount(String userInputAccount, final boolean payIfSuccess){
        // A null or empty account is treated like an unknown one and never reaches the network.
        if (TextUtils.isEmpty(userInputAccount)){
            mView.onAccountNotFound();
            KLog.error(TAG, "checkAccount, account:%s is invalid", userInputAccount);
            return;
        }

        // The callback can run off the main thread, so each view update is posted to the main
        // thread. Only error 913 shows "not found"; any other error is just logged and the view
        // gets no answer.
        ServiceCenter2.getService(IExchangeModule.class).queryUserProfileByHuyaId(userInputAccount, new DataCallback<UserBase>() {
            @Override
            public void onResponse(UserBase u, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.onAccountChecked(userInputAccount, u.lUid, u.sNickName, payIfSuccess);
                    }
                });
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                // 913：账号不存在
                if (error.getErrorCode() == 913){
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.onAccountNotFound();
                        }
                    });
                } else {
                    KLog.warn(TAG, "onError: %s", error);
                }
            }
        });
    }

    /**
     * handleResume returning true means the app is back from a web payment that needs checking.
     * The page is marked finished, the polling clock restarts, and the query dialog covers the
     * wait.
     */
    public void onResume(){
        if (mWXWapQueryStatusDelegate.handleResume()){
            mView.setRechargeFinish();
            mFirstQueryPayResultTime = System.currentTimeMillis();
            mView.showProgressDialog(R.string.pmp_query_pay_result);
        }
    }

    /**
     * Order matters here. The page is stored and registered first so the handlers below accept
     * this order's events. The delegate is reset and told the pay type, and throttle slot 3 (the
     * slot checked in onRechargeSuccess) is reset, all before chargeHuyaCoin fires. A null
     * strategy stops everything before any state changes.
     */
    public void pay(PayStrategy strategy, String account, String nick, boolean isLabel) {
        if (strategy == null) {
            KLog.error(TAG, "[pay] strategy is null");
            return;
        }

        mRechargePage = mView.isRechargeToOther() ? "huya_coin_to_other" : "huya_coin";
        ServiceCenter2.getService(IGlobalRechargePageHolder.class).setCurrentRechargePage(mRechargePage);

        mIsPayByWxWeb = ServiceCenter2.getService(IPayStrategyToolModule.class).isWXWapPayStrategy(strategy);
        mWXWapQueryStatusDelegate.reset();
        mWXWapQueryStatusDelegate.setIsPayByWXWeb(mIsPayByWxWeb);
        ServiceCenter2.getService(IChargeToolModule.class).getQueryPayResultThrottleInstance().resetOrderId(3);
        ChargeReqData value = buildChargeParam(account);
        mChargeCount = DecimalUtils.safelyParseInt(value.amount, 0);
        PayConfig.setupConfigOnPay(value);

        ServiceCenter2.getService(IExchangeModule.class).chargeHuyaCoin(strategy, value, null);
        mView.showProgressDialog(R.string.pmp_charging);

        Map<String, String> reportMap = new HashMap<>();
        MapUtils.put(reportMap, "is_lable", isLabel ? "1" : "0");
        ServiceCenter2.getService(IChargeToolModule.class).reportInstantPay("huyab", mChargeCount, account, mView.isRechargeToOther(), nick, reportMap);
    }

    /**
     * Builds the request for one of two cases: the selected fixed package, or a custom amount when
     * no package is selected. Both cases share the same device info and the anchor-id extension
     * JSON.
     */
    private ChargeReqData buildChargeParam(String chcode){
        //版本号
        String versionName;
        // A missing package entry leaves the version as "" instead of stopping the charge.
        try {
            versionName = BaseApp.gContext.getPackageManager().getPackageInfo(BaseApp.gContext.getPackageName(),
                           0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            KLog.error("ChargeReq", e);
            versionName = "";
        }

        //IMEI（手机唯一标识）
        String imei = DebugModeChecker2.getInstance().getImei();
        // A null IMEI is sent as "" so the device info never holds a null.
        if (null == imei) {
            imei = "";
        }

        DeviceInfo deviceInfo = new DeviceInfo();
        //客户端来源
        deviceInfo.source ="3";
        deviceInfo.appVersion = versionName;
        deviceInfo.mac = "";
        deviceInfo.imei = imei;
        deviceInfo.channelSource = "Android";
        deviceInfo.userAgent = AppBuildInfo.platformName;
        deviceInfo.remark = "";

        ChargeReqData requestData = new ChargeReqData();
        PayPackageItem item = mView.getCurrentPayPackageInfo();
        String depositUid = mView.getDepositUid();
        JSONObject jsonObject = null;
        // Custom amount: the view's cost is narrowed to int and sent under the fixed custom
        // product id. Otherwise the amount, id and name come from the chosen package.
        if(item == null){
            int chargeCount = (int)mView.getCost();
            requestData.chcode = chcode; //支付方式
            requestData.amount = String.valueOf(chargeCount); //支付金额
            requestData.prodId = "coin-custom";
            requestData.prodName = "星币充值-自定义"; //代币名称
            requestData.bizCode = AppBuildInfo.channelId;
            requestData.deviceInfo = deviceInfo;
            requestData.depositUid = depositUid; //充值到他人的Id
            try {
                jsonObject = new JSONObject();
                jsonObject.put("profileUid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()); //主播Id
            } catch (Exception e) {
                KLog.error(TAG, "parseJson error", e);
            }
        }else {
            requestData.chcode = chcode; //支付方式
            requestData.amount = String.valueOf(item.payAmount); //支付金额
            requestData.prodId = item.prodId;//商品Id
            requestData.prodName = item.prodName; //代币名称
            requestData.bizCode = AppBuildInfo.channelId;
            requestData.deviceInfo = deviceInfo;
            requestData.depositUid = depositUid; //充值到他人的Id
            try {
                jsonObject = new JSONObject();
                jsonObject.put("profileUid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()); //主播Id
            } catch (Exception e) {
                KLog.error(TAG, "parseJson error", e);
            }
        }

        // If adding the presenter uid throws, the object already exists, so extendJson becomes
        // "{}". Only a failed constructor leaves it null, which gives "".
        if(jsonObject != null){
            requestData.extendJson = jsonObject.toString(); //json格式自定义扩展参数
        } else {
            requestData.extendJson = "";
        }
        return  requestData;
    }

    /**
     * Web pay leaves the decision to the delegate. Otherwise the elapsed time is checked: a first
     * query at 10:00:00 and a PAYING answer at 10:01:01 gives 61000 ms, which is at least 60000,
     * so it times out. An earlier answer sends another status query, and the next status event
     * forms the polling loop.
     */
    private void onStatusPaying() {
        if (mIsPayByWxWeb) {
            mWXWapQueryStatusDelegate.onQueryDoing();
        } else {
            if (System.currentTimeMillis() - mFirstQueryPayResultTime >= QUERY_STATUS_TIMEOUT){
                onStatusTimeout();
            } else {
                ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinOrderStatus(mOrderId, null);
            }
        }
    }

    /**
     * Recharging another user shows a success dialog with that user's split nickname and id. If
     * the stored deposit account is null, the message is "" but the dialog is still shown. Either
     * way, the balance is then refreshed and the success is reported.
     */
    private void onStatusSuccess() {
        if (mIsPayByWxWeb){
            mWXWapQueryStatusDelegate.onPaySuccess();
        }
        mView.dismissProgressDialog();
        if(mView.isRechargeToOther()){
            RechargeAccountStore.SimpleAccount depositAccount = mView.getDepositAccount();
            String message = "";
            if (depositAccount == null) {
                KLog.error(TAG, "recharge to other, but get account is null");
            } else {
                message = BaseApp.gContext.getString(R.string.tip_recharge_to_other_success,
                        ServiceCenter2.getService(IChargeToolModule.class).getSplitAccount(depositAccount.getNick()),
                        depositAccount.getYy());
            }
            ServiceCenter2.getService(IExchangeModule.class).showRechargeToOtherSuccess(mActivity, String.valueOf(mChargeCount),
                                                                                   4, message);
        }else{
            ServiceCenter2.getService(IExchangeModule.class).showRechargeToSelfSuccess(mActivity, String.valueOf(mChargeCount),
                                                                                  4);
        }

        //请求代币余额
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();

        //上报运营数据
        ServiceCenter2.getService(IChargeToolModule.class).reportRechargeSuccess("huyab", mView.getCurrentPayChannel());
    }

    /**
     * A timeout only closes the dialog and shows a message; unlike showChargeFail, it sends no
     * fail report and does not mark the page finished.
     */
    private void onStatusTimeout() {
        mView.dismissProgressDialog();
        mView.showMsg(BaseApp.gContext.getString(R.string.query_status_timeout_msg));
        KLog.info(TAG, "onStatusTimeout");
    }

    /**
     * Code 1018 shows the bind-phone prompt with the server's message; any other code shows the
     * message as plain text. The fail report is sent in both cases.
     */
    private void showChargeFail(int code, @NonNull String message) {
        if (mIsPayByWxWeb){
            mWXWapQueryStatusDelegate.onPayFail();
        }
        mView.setRechargeFinish();
        //充值失败
        mView.dismissProgressDialog();
        // 1018：需要绑定手机
        if (code == 1018) {
            RechargeHelperKt.showRechargeNeedBindPhone(message);
        } else {
            mView.showMsg(message);
        }
        //上报运营数据
        ServiceCenter2.getService(IChargeToolModule.class).reportRechargeFail("huyab", mView.getCurrentPayChannel());
    }

    //-----------------------Module消息------------------------

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetChannelAndProdSuccess(ProdChannelList event) {
        // Either list in the event may be null; showView keeps the current part of the view for a
        // null list.
        showView(event.prods, event.channels);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetChannelAndProdFail(StringHolder event) {
        // The toast appears only when there is a message, and the fail view appears only when no
        // content is shown yet, so content from the prefetched cache survives a failed reload.
        if (!FP.empty(event.value)) {
            ToastUtil.showToast(event.value);
        }
        if (!mView.isShowingContent()) {
            mView.showFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOrderFail(CodeMessage2 failEvent) {
        // Events for another recharge page, such as recharging to self while this order was for
        // another user, are dropped here and in each handler below.
        if (!ServiceCenter2.getService(IGlobalRechargePageHolder.class).isCurrentRechargePage(mRechargePage)) {
            return;
        }

        showChargeFail(failEvent.code,
                       FP.empty(failEvent.message) ? BaseApp.gContext.getString(R.string.recharge_fail_msg)
                           : failEvent.message);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOrderSuccess(ChargeOrderEvent event) {
        if (!ServiceCenter2.getService(IGlobalRechargePageHolder.class).isCurrentRechargePage(mRechargePage)) {
            return;
        }

        ChargeRspData rsp = event.rspData;

        // An order counts as created only when the strategy, the response and a non-empty order id
        // are all present. mOrderId is stored before launching pay because every later status
        // query uses it; anything missing becomes a fail with code -1.
        if (event.strategy != null && rsp != null && !FP.empty(rsp.orderId)) {
            mOrderId = rsp.orderId;
            event.strategy.launchPay(mActivity, rsp.payUrl, event.autoPay);
            mView.dismissProgressDialog();

        } else {
            showChargeFail(-1, BaseApp.gContext.getString(R.string.recharge_fail_msg));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeSuccess(RechargeSucceededEvent event) {
        if (!ServiceCenter2.getService(IGlobalRechargePageHolder.class).isCurrentRechargePage(mRechargePage)) {
            return;
        }

        // A true result from slot 3 is logged as this order already being queried, and the
        // repeated success event is dropped, so the order is not polled twice.
        if (ServiceCenter2.getService(IChargeToolModule.class).getQueryPayResultThrottleInstance().compareAndSet(3, mOrderId)) {
            KLog.warn(TAG, "onRechargeSuccess, mOrderId:%s is using to query result, return", mOrderId);
            return;
        }
        // The page is marked finished and the polling clock starts before the first status query,
        // so onStatusPaying measures its timeout from this point.
        mView.setRechargeFinish();
        mFirstQueryPayResultTime = System.currentTimeMillis();
        if (mView.isRechargeToOther()){
            // Saves the other user's account only after the payment side reports success, so
            // failed attempts are not stored.
            RechargeAccountStore.INSTANCE.saveAccount(mView.getDepositAccount());
        }

        //查询订单状态
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinOrderStatus(mOrderId, null);
        mView.showProgressDialog(R.string.pmp_query_pay_result);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeFail(ErrorInfo event) {
        if (!ServiceCenter2.getService(IGlobalRechargePageHolder.class).isCurrentRechargePage(mRechargePage)) {
            return;
        }

        showChargeFail(event.getCode(), FP.empty(event.getMessage()) ? BaseApp.gContext.getString(R.string.recharge_fail_msg)
            : event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetOrderStatusFail(GetOrderStatusFailEvent event) {
        if (!ServiceCenter2.getService(IGlobalRechargePageHolder.class).isCurrentRechargePage(mRechargePage)) {
            return;
        }

        // An empty text from the server falls back to the generic query-failed message.
        if (FP.empty(event.text)) {
            mView.showMsg(BaseApp.gContext.getString(R.string.query_status_fail_msg));
        } else {
            mView.showMsg(event.text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetOrderStatusSuccess(GetOrderStatusSuccessEvent event) {
        if (!ServiceCenter2.getService(IGlobalRechargePageHolder.class).isCurrentRechargePage(mRechargePage)) {
            return;
        }

        String status = event.text;

        // Turns the server text into a code; any text not listed keeps -1.
        int tradeStatus = -1;
        switch (status) {
            case "PAYING":
                tradeStatus = 0;
                break;
            case "PAY_SUCCESS":
                tradeStatus = 1;
                break;
            case "TIMEOUT_CLOSE":
                tradeStatus = 2;
                break;
            case "PAY_FAIL":
                tradeStatus = 3;
                break;
            default:
                break;
        }

        // PAYING keeps polling, PAY_SUCCESS finishes the order, and TIMEOUT_CLOSE times it out.
        switch (tradeStatus) {
            case 0://订单处理中
                onStatusPaying();
                break;
            case 1://订单支付成功
                onStatusSuccess();
                break;
            case 2://订单超时关闭
                onStatusTimeout();
                break;
            // PAY_FAIL falls through to default, so an unknown status is handled as a failure with
            // code -1.
            case 3://订单支付失败
            default:
                showChargeFail(-1, BaseApp.gContext.getString(R.string.recharge_fail_msg));
                break;
        }
    }

    /**
     * Called by the web-pay delegate when its own waiting runs out, so it ends the same way as a
     * server TIMEOUT_CLOSE.
     */
    @Override
    public void onQueryOrderStatusTimeOut() {
        onStatusTimeout();
    }
}
