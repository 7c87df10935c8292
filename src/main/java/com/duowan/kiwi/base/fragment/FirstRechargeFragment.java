/*
 * Runs a one-time first-recharge screen. On view creation it registers an event subscriber, builds
 * a delegate for WeChat wap order queries, wires the views, requests pay info and fills in the
 * account label. Pay-info events switch between the loading, failed and main layouts and fill the
 * single-choice pay-channel list. The recharge button takes the checked channel, checks it, maps
 * it to a pay strategy and starts a payment for the fixed amount behind a progress dialog. Result
 * events come back on the main thread and are gated by the shared mIsRecharging flag, while
 * mOrderId ties order-status results to the current payment.
 */
package com.duowan.kiwi.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.adapter.ListPayTypeAdapter;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;
import com.duowan.kiwi.pay.entity.BeanPrice;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.entity.PayInfo;
import com.duowan.kiwi.pay.entity.PayInfoParam;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.TextHelper;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.ErrorInfo;
import app.core.FirstRechargeHelper;
import app.core.IntHolder;
import app.core.NameValuePair;
import app.core.GetOrderInfoFailEvent;
import app.core.OrderQueryResult;
import app.core.PayInfoHolder;
import app.core.PayResultHolder;
import app.core.PayStrategy;
import app.core.QqPayUtil;
import com.duowan.kiwi.pay.event.RechargeSuccessEvent;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.StringHolder;

/**
 * Opened through the router path; the helper built in createLogic is the base class's logic
 * object, and this class calls claimFirstRechargeReward on it through mComponent.
 */
@RouterPath(path = "pay/firstRecharge", type = 1)
public class FirstRechargeFragment extends RechargePackageFragment<FirstRechargeHelper> implements IChargeToolModule.QueryStatusDelegateCallback {
    public static final String TAG = "FirstRechargeFragment";
    /**
     * Every payment started here is for this amount. onRechargeSuccessFromExchange also uses it as
     * a threshold: a smaller reported amount closes the activity, and an equal or larger one
     * claims the reward.
     */
    public static final double FIRST_RECHARGE_PAY = 10.0;    //首次充值限额

    public View mLoading;
    public View mLoadFailed;
    public View mMainLayout;

    public View mDividerView;
    public ListPayTypeAdapter mPayTypeAdapter;
    public NoScrollListView mPayTypeList;
    public View mExtraView;
    public View mAccountContainer;
    public View mRechargeBtnLayout;
    public ImageView mImageView;
    public TextView mAccount;
    public Button mBtnConfirm;

    public BeanPrice mBeanPrice;
    /**
     * Set true only in onRechargeClick, just before pay. Cleared by rechargeFinish, by pay's early
     * returns and by onResume. The failure and order-info handlers drop events while it is false,
     * and rechargeSuccess claims the reward only while it is true.
     */
    public boolean mIsRecharging = false;
    /**
     * Cleared at each payment start, then filled by the pay callback or by onGetTimeSignSuccess.
     * onQueryOrderStatusRsp acts only on results whose message equals it.
     */
    public String mOrderId;

    /**
     * Created in onViewCreated and reset before each payment. onResume asks it whether to show a
     * new progress dialog, and onQueryOrderStatusRsp reports the order outcome to it.
     */
    public IWXWapQueryStatusDelegate mWXWapQueryStatusDelegate;

    private void initView() {
        mMainLayout = findViewById(R.id.rl_main_layout);
        mAccountContainer = findViewById(R.id.rl_recharge_data_container);
        mPayTypeList = (NoScrollListView) findViewById(R.id.recharge_pay_type_list);
        mExtraView = findViewById(R.id.pay_additional_view);
        mDividerView = findViewById(R.id.first_divider);
        mLoading = findViewById(R.id.loading);
        mLoadFailed = findViewById(R.id.loading_failed);
        mImageView = (ImageView) findViewById(R.id.iv_first_recharge_package);
        mAccount = (TextView) findViewById(R.id.tv_recharge_data);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mRechargeBtnLayout = findViewById(R.id.recharge_btn_layout);
        mPayTypeAdapter = new ListPayTypeAdapter(true);
        mPayTypeList.setAdapter(mPayTypeAdapter);
        // Single choice makes getCheckedItemPosition return the one selected row, which
        // getCurrentPayChannel reads.
        mPayTypeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mLoadFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadFailedClick();
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button becomes visible only in showFirstRechargePkgNotice, after a
                // successful recharge, so it closes the screen once the package has been granted.
                getActivity().finish();
            }
        });

        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRechargeClick();
            }
        });

        findViewById(R.id.tv_to_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IExchangeModule.class).showRechargeView(getActivity(), 1);
            }
        });
    }

    private void initData() {
        IUserInfoModule userInfoModule = ServiceCenter2.getService(IUserInfoModule.class);
        String nick = TextHelper.subNickName(userInfoModule.getUserBaseInfo().getNickName(), 12);
        // The nickname is trimmed by TextHelper with a limit of 12. One of two format strings is
        // chosen by isShowHuya, and both are filled with the nickname and the huya id.
        int resourceId = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isShowHuya()?2131821846:2131821843;
        String huyaId = userInfoModule.getUserBaseInfo().getHuyaId();
        mAccount.setText(getString(resourceId, nick, huyaId));
    }

    private void onLoadFailedClick() {
        // Retry from the failed state: it shows the loading view first, and the answer comes back
        // through onGetPayInfoSuccess or onGetPayInfoFail.
        loading();
        ServiceCenter2.getService(IExchangeModule.class).getPayInfo(1);
    }

    private void onRechargeClick() {
        // A second tap while a payment is in flight is ignored. The network and login checks
        // follow, and the flag is set only after a usable channel is found.
        if (mIsRecharging) {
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
        String channel = getCurrentPayChannel();
        // getCurrentPayChannel returns this sentinel when the checked row has no adapter item.
        if ("invalid".equals(channel)) {  //not valid
            return;
        }
        mIsRecharging = true;
        pay(FIRST_RECHARGE_PAY, channel);
    }

    private void pay(final double count, final String channel) {
        // Each pre-check runs before any order is created: the WeChat app for WeChat channels, QQ
        // being installed and supporting pay for QqApp, and enough gold beans for Goldbean.
        // Because onRechargeClick already set mIsRecharging, every failure clears it again.
        if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(channel) && !ServiceCenter2.getService(ISocialModule.class).isWXAppInstalled(getActivity())) {
            showStatus(-6);
            mIsRecharging = false;
            return;
        }
        if ("QqApp".equals(channel) && !QqPayUtil.isQqInstalled(getActivity())) {
            showStatus(-13);
            mIsRecharging = false;
            return;
        }
        if ("QqApp".equals(channel) && !QqPayUtil.isQqPaySupported(getActivity())) {
            showStatus(-14);
            mIsRecharging = false;
            return;
        }
        if ("Goldbean".equals(channel) && !ServiceCenter2.getService(IChargeToolModule.class).isGoldBeanEnough(count)) {
            showStatus(-7);
            mIsRecharging = false;
            return;
        }

        // The bean price comes from the last valid pay info (onGetPayInfoSuccess) and is
        // multiplied by the fixed amount; the int cast truncates, so a price of 12.34 gives 123.
        int bean = (int) (mBeanPrice.getGoldBeanPrice() * FIRST_RECHARGE_PAY);
        String cacheTheamt = ServiceCenter2.getService(IChargeToolModule.class).format(count);
        PayInfoParam param = new PayInfoParam(bean, cacheTheamt, 1, 0, channel, "", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        PayStrategy strategy = getPayStrategy(channel);
        // A channel with no mapped strategy aborts here, before the progress dialog is shown.
        if (strategy == null) {
            ToastUtil.showLongToast(getString(2131825537));
            dismissRechargingDialog();
            mIsRecharging = false;
            return;
        }


        // Clearing the old id and resetting the delegate keep a status result or resume from an
        // earlier payment from being matched to this one.
        mOrderId = "";
        mWXWapQueryStatusDelegate.reset();
        mWXWapQueryStatusDelegate.setIsPayByWXWeb(ServiceCenter2.getService(IPayStrategyToolModule.class).isWXWapPayStrategy(strategy));
        ServiceCenter2.getService(IExchangeModule.class).pay(strategy, param, new IExchangeModule.ISetOrderIdCallback() {
            @Override
            public void setOrderId(String orderid) {
                // A null id leaves mOrderId empty, so the delegate's query runnable in
                // onViewCreated dismisses the dialog instead of querying an order.
                if (orderid != null) {
                    mOrderId = orderid;
                }
            }
        });
        // The dialog is keyed by TAG so that dismissRechargingDialog can find it from any result
        // path.
        showRechargingDialog();
    }

    /**
     * loadFailed, loading and loadSuccess each leave exactly one of the failed, loading or main
     * states visible; the recharge button layout is shown only with the main layout.
     */
    private void loadFailed() {
        mLoadFailed.setVisibility(View.VISIBLE);
        mMainLayout.setVisibility(View.GONE);
        mRechargeBtnLayout.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
    }

    private void loading() {
        mLoadFailed.setVisibility(View.GONE);
        mMainLayout.setVisibility(View.GONE);
        mRechargeBtnLayout.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
    }

    private void loadSuccess() {
        mLoadFailed.setVisibility(View.GONE);
        mMainLayout.setVisibility(View.VISIBLE);
        mRechargeBtnLayout.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    private void rechargeSuccess() {
        // Balance and package data are refreshed two seconds later on the main thread, apart from
        // the UI switch below.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
                ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(true);
            }
        }, 2000L);
        // The flag must be read before rechargeFinish clears it; a success event for a payment not
        // started here updates the UI but claims nothing.
        if (mIsRecharging) {
            mComponent.claimFirstRechargeReward();
        }
        showFirstRechargePkgNotice();
        rechargeFinish();
    }

    private void showFirstRechargePkgNotice() {
        // Switches the screen to the post-recharge notice: the account, channel list, extras,
        // divider and recharge button are hidden, and the confirm button is shown.
        mImageView.setBackgroundResource(2131232608);
        mAccountContainer.setVisibility(View.GONE);
        mPayTypeList.setVisibility(View.GONE);
        mExtraView.setVisibility(View.GONE);
        mDividerView.setVisibility(View.GONE);
        mRechargeBtnLayout.setVisibility(View.GONE);
        mBtnConfirm.setVisibility(View.VISIBLE);
    }

    private boolean isRspValid(PayInfoHolder event) {
        // A null event is invalid; otherwise validity is decided by PayInfo.isValid.
        return event != null && event.getPayInfo().isValid();
    }

    private void updateAdapterData(PayInfo payInfo) {
        List<PayChannel> supportList = getFilteredPayType(payInfo.getPayChannels());
        mPayTypeAdapter.updatePayTypes(supportList);
        // The first row is checked only when nothing is checked yet, so a refresh keeps the user's
        // choice.
        if (mPayTypeList.getCheckedItemPosition() == AdapterView.INVALID_POSITION) {
            mPayTypeList.setItemChecked(0, true);
        }
    }

    private void queryData() {
        // A logged-out user goes straight to the failed state and no request is sent.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            loading();
            ServiceCenter2.getService(IExchangeModule.class).getPayInfo(1);
        } else {
            loadFailed();
        }
    }

    private void rechargeFinish() {
        mIsRecharging = false;
    }

    private void showRechargingDialog() {
        ProgressDialogFragment.<FragmentActivity>showProgress(TAG, getActivity(),
                (getResources().getString(2131825550)),
                false, null);
    }

    private void showMsg(final String msg) {
        ToastUtil.showLongToast(msg);
    }

    private void showStatus(final int status) {
        showStatus(status, "");
    }

    /**
     * The dialog is dismissed for every code, 1 included. Only some branches call rechargeFinish;
     * the others leave the flag as it is, so pay clears it itself after -6, -13 or -14. A code
     * with no case, such as the -7 sent by pay's gold-bean check, goes to default and shows the
     * given message or a generic fallback.
     */
    private void showStatus(final int status, final String msg) {
        dismissRechargingDialog();
        switch (status) {
            case -6:
                showMsg(getString(2131825546));
                rechargeFinish();
                break;
            case -2:
                showMsg(getString(2131824796));
                rechargeFinish();
                break;
            case -1:    //充值失败
                showMsg(getString(2131825490));
                rechargeFinish();
                break;
            case 1:
                break;
            case -4:
                showMsg(msg);
                // The server message is shown, and the failure is reported with the channel that
                // is checked now.
                ServiceCenter2.getService(IChargeToolModule.class).reportRechargeFail("jd", getCurrentPayChannel());
                rechargeFinish();
                break;
            case 4:
                showMsg(getString(2131825545));
                break;
            case -11:
                showMsg(getString(2131825511));
                // Used when onRechargeClick finds no login; it also routes the user to the login
                // page.
                RouterHelper.login(this);
                break;
            case -13:
                showMsg(getString(2131825524));
                break;
            case -14:
                showMsg(getString(2131825525));
                break;
            case -12:
                // The format string is filled with the number 3000.
                showMsg(String.format(getString(2131826757), 3000));
                break;
            case -17:
                showMsg(getString(2131825526));
                rechargeFinish();
                break;
            default:
                showMsg(!TextUtils.isEmpty(msg) ? msg : getString(2131825510));
                rechargeFinish();
                break;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[showStatus]---statusCode=%d, msg=%s", status, msg);
        }
    }

    private void dismissRechargingDialog() {
        ProgressDialogFragment.dismiss(TAG, getActivity());
    }

    /**
     * ZfbApp and ZfbHuabei both map to the Alipay strategy. Goldbean, YB channels and HuyaB share
     * the YY strategy. Any other name returns null, which pay handles with a toast.
     */
    private PayStrategy getPayStrategy(String mCurrentPay) {
        PayStrategy strategy = null;
        if ("ZfbApp".equals(mCurrentPay) || "ZfbHuabei".equals(mCurrentPay)) {
            strategy = ServiceCenter2.getService(IPayStrategyToolModule.class).getAlipayStrategy();
        } else if ("WeixinApp".equals(mCurrentPay)) {
            strategy = ServiceCenter2.getService(IPayStrategyToolModule.class).getWXPayStrategy();
        } else if ("WeixinWap".equals(mCurrentPay)) {
            strategy = ServiceCenter2.getService(IPayStrategyToolModule.class).getWXWapPayStrategy();
        } else if ("QqApp".equals(mCurrentPay)) {
            strategy = ServiceCenter2.getService(IPayStrategyToolModule.class).getQQPayStrategy();
        } else if ("Goldbean".equals(mCurrentPay) || ServiceCenter2.getService(IChargeToolModule.class).isYBChannel(mCurrentPay) || "HuyaB".equals(mCurrentPay)) {
            strategy = ServiceCenter2.getService(IPayStrategyToolModule.class).getYYPayStrategy();
        }
        return strategy;
    }

    private List<PayChannel> getFilteredPayType(List<PayChannel> payChannels) {
        List<PayChannel> filterTypes = new ArrayList<PayChannel>();
        List<PayChannel> payChannelList = ServiceCenter2.getService(IChargeToolModule.class).getSupportPayType(payChannels);
        for (PayChannel payType : payChannelList) {
            // Keeps non-null, valid channels that the charge tool supports, and drops YB channels
            // and HuyaB from what the list offers.
            if (payType != null && payType.isValid() &&
                    !ServiceCenter2.getService(IChargeToolModule.class).isYBChannel(payType.getPayChannel())
                    && !"HuyaB".equals(payType.getPayChannel())) {
                ListUtils.add(filterTypes, payType);
            }
        }
        return filterTypes;
    }

    /*
    获取当前的支付类型
     */
    private String getCurrentPayChannel() {
        // The position is INVALID_POSITION when nothing is checked. A null item is reported
        // through crashIfDebug with the position and adapter size, and then gives "invalid".
        int payTypeGridCheckedPos = mPayTypeList.getCheckedItemPosition();
        PayChannel curPay = mPayTypeAdapter.getItem(payTypeGridCheckedPos);
        if (curPay == null) {
            ArkUtils.crashIfDebug("Exchange.getCurrentPayChannel payType is null payTypeGridCheckedPos=%d, adapter size=%d", payTypeGridCheckedPos, mPayTypeAdapter.getCount());
            return "invalid";
        } else {
            return curPay.getPayChannel();
        }
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView; each handler runs on the main
     * thread.
     */
    public Object mOnRechargeRspAction = new Object() {

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetPayInfoSuccess(PayInfoHolder event) {
            if (isRspValid(event)) {
                KLog.info(TAG, "GetPayInfo-onGetPayInfoSuccess and rsp is valid");
                PayInfo payInfo = event.getPayInfo();
                // Kept so that pay can work out the bean amount.
                mBeanPrice = payInfo.getBeanPrice();
                updateAdapterData(payInfo);
                loadSuccess();
            } else {
                KLog.info(TAG, "GetPayInfo-onGetPayInfoSuccess but rsp is not valid");
                loadFailed();
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetPayInfoFail(IntHolder event) {
            KLog.info(TAG, "GetPayInfo-onGetPayInfoFail");
            // A failure that comes after content is already on screen, for example from a later
            // request, is logged and does not replace the usable screen with the failed state.
            if (mMainLayout.getVisibility() == View.VISIBLE) {
                KLog.info(TAG, "GetPayInfo-onGetPayInfoFail, mMainLayout is visible");
                return;
            }
            loadFailed();
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onRechargeSuccessFromExchange(NameValuePair pair) {
            KLog.info(TAG, "onRechargeSuccessFromExchange pay count=%s", pair != null ? pair.value : 0.0);

            if (pair != null) {
                // This handler is not gated by mIsRecharging. For example, 6.0 closes the
                // activity, and 10.0 or more claims the reward.
                if (pair.value < FIRST_RECHARGE_PAY) {
                    getActivity().finish();
                } else {
                    mComponent.claimFirstRechargeReward();
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onRechargeFail(ErrorInfo event) {
            // Failures are ignored unless this fragment started a payment. The code and message go
            // through showStatus, which picks the toast and decides whether to clear the flag.
            if (!mIsRecharging) {
                return;
            }

            KLog.info(TAG, "onRechargeFail status=%s", event.getCode());
            showStatus(event.getCode(), event.getMessage());
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onRechargeSuccess(RechargeSuccessEvent event) {
            KLog.info(TAG, "onRechargeSuccess");
            // This handler is not gated; rechargeSuccess decides whether to claim the reward.
            rechargeSuccess();
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetOrderInfoFail(GetOrderInfoFailEvent event) {
            if (!mIsRecharging) {
                return;
            }
            showStatus(-1);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetOrderInfoSuccess(PayResultHolder event) {
            if (!mIsRecharging) {
                return;
            }
            // Status 1 only dismisses the dialog and leaves mIsRecharging set. For non-YY
            // strategies the strategy is then handed the order, with an empty URL when the event
            // carries no pay info.
            showStatus(1);
            if (event != null && event.getRspData() != null && !ServiceCenter2.getService(IPayStrategyToolModule.class).isYYPayStrategy(event.getRspData())) {
                String url = event.getPayInfo() == null ? "" : event.getPayInfo().getPayUrl();
                event.getRspData().notifyOrderSuccess(getActivity(), url);
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetTimeSignSuccess(StringHolder event) {
            if (mIsRecharging) {
                // Another source of the order id for the current payment, used later to match
                // status queries.
                mOrderId = event.value;
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onQueryOrderStatusRsp(OrderQueryResult event) {
            // Only the current order is handled. A failed result, a missing part or a head status
            // other than "success" (case-insensitive) shows -17 and resets the delegate. Otherwise
            // the order status decides: success runs rechargeSuccess and then notifies and resets
            // the delegate, pending only tells the delegate through onQueryDoing and keeps the
            // dialog, and fail shows -1. Any other status does nothing.
            if (TextUtils.equals(event.message, mOrderId)) {
                if (!event.success || event.orderQueryRsp == null || event.orderQueryRsp.rspHead == null
                        || event.orderQueryRsp.orderData == null || TextUtils.isEmpty(event.orderQueryRsp.rspHead.status)
                        || !TextUtils.equals(event.orderQueryRsp.rspHead.status.toLowerCase(), "success") ) {
                    showStatus(-17);
                    mWXWapQueryStatusDelegate.reset();
                    dismissRechargingDialog();
                } else {
                    switch (event.orderQueryRsp.orderData.status) {
                        case "CODE_SUCCESS":  //充值成功
                            rechargeSuccess();
                            mWXWapQueryStatusDelegate.onPaySuccess();
                            mWXWapQueryStatusDelegate.reset();
                            dismissRechargingDialog();
                            break;
                        case "CODE_PENDING":  //充值进行中
                            mWXWapQueryStatusDelegate.onQueryDoing();
                            break;
                        case "CODE_FAIL":     //充值失败
                            showStatus(-1);
                            mWXWapQueryStatusDelegate.onPayFail();
                            mWXWapQueryStatusDelegate.reset();
                            dismissRechargingDialog();
                            break;
                    }
                }
            }
        }
    };

    @Override
    public int getContentViewId() {
        // Layout resource inflated for this fragment.
        return 2131492973;
    }

    @Override
    public void onQueryOrderStatusTimeOut() {
        // Called by the wap query delegate, which received this fragment as its callback in
        // onViewCreated.
        dismissRechargingDialog();
        ToastUtil.showLongToast(BaseApp.gContext.getString(2131825451));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArkUtils.register(mOnRechargeRspAction);
        // The delegate runs this runnable to query the current order, or it dismisses the dialog
        // when there is no id to query.
        mWXWapQueryStatusDelegate = ServiceCenter2.getService(IChargeToolModule.class).getWXWapQueryStatusDelegate(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mOrderId)){
                    ServiceCenter2.getService(IExchangeModule.class).queryOrder(mOrderId);
                } else {
                    dismissRechargingDialog();
                }
            }
        }, this);
        // initView must come first, because queryData toggles views found there and initData
        // writes into mAccount.
        initView();
        queryData();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared on every resume, and a user who is no longer logged in closes the
        // screen. When the delegate's handleResume returns true, the recharge dialog is swapped
        // for a progress dialog with different text.
        mIsRecharging = false;
        if(!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()){
            getActivity().finish();
        }

        if (mWXWapQueryStatusDelegate.handleResume()) {
            dismissRechargingDialog();
            ProgressDialogFragment.showProgress(TAG, getActivity(),
                    (getString(2131825453)),
                    false, null);
        }
    }

    @Override
    public FirstRechargeHelper createLogic(FragmentActivity activity) {
        return new FirstRechargeHelper(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so events stop reaching views that have been
        // destroyed.
        ArkUtils.unregister(mOnRechargeRspAction);
    }
}
