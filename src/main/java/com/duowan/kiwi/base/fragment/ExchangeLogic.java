/*
 * Drives a bean recharge page. It binds the amount grid and the pay-channel list, loads pay info
 * through event-bus subscribers, computes the cost from the selected bean count and the bean
 * price, and places orders through a pay strategy. The host fragment calls onViewCreated, which
 * picks the gold or silver strategy from the arguments, binds views and listeners, registers the
 * two subscribers and shows the loading state; onResume, releaseResources and the save and restore
 * of the checked state follow its lifecycle. A pay click runs onPayButtonClick, then doPay, then
 * startPay, which set isRecharging, rechargeBeanCount, rechargeCost and payOrderId. The order
 * subscriber later reads these to launch payment, poll order status through wxWapQueryDelegate,
 * and finish with onRechargeSucceeded or showStatus. Three state methods switch between the
 * loading, main and error layouts, and a UiHandler message turns a stalled load into the error
 * state.
 */
package com.duowan.kiwi.base.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetFirstRechargePackRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.preference.BooleanPreference;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.SoftHideKeyBoardUtil;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.adapter.AmountAdapter;
import com.duowan.kiwi.base.adapter.ListPayTypeAdapter;
import com.duowan.kiwi.base.config.PayConfig;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.paycustombiz.utils.RechargeHelperKt;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.duowan.kiwi.base.view.PayAgreeCheckView;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGlobalRechargePageHolder;
import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;
import com.duowan.kiwi.pay.entity.BeanPrice;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.entity.PayInfo;
import com.duowan.kiwi.pay.entity.PayInfoParam;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.duowan.kiwi.pay.event.RechargeSuccessEvent;
import com.duowan.kiwi.pay.event.SwitchRechargeTab;
import com.duowan.kiwi.pay.ui.IPayDialogHelper;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.wup.OrderQueryRsp;
import com.dallevex.kiwiui.dialog.KiwiDialog;
import com.dallevex.kiwiui.ext.HuyaUIExtKt;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.CheckedPositionState;
import app.core.RechargeSucceededEvent;
import app.core.ErrorInfo;
import app.core.FirstRechargeHelper;
import app.core.GetOrderInfoFailEvent;
import app.core.GetPayInfoFailEvent;
import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.NameValuePair;
import app.core.OrderQueryResult;
import app.core.PayInfoHolder;
import app.core.PayResultHolder;
import app.core.PayStrategy;
import app.core.QqPayUtil;
import app.core.QuickChargeReporter;
import app.core.TitleProvider;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TimeSignEvent;

/**
 * 充值页的兑换逻辑：金额与支付方式的选择、下单以及充值结果的处理。
 */
public class ExchangeLogic extends FirstRechargeHelper implements IChargeToolModule.QueryStatusDelegateCallback {

    /**
     * Message what-code for the load timeout, not a duration; UiHandler reacts to it by showing
     * the error state.
     */
    private static final int MSG_LOADING_TIMEOUT = 1000;
    /**
     * Delay in milliseconds (15 s) before a pending load started by onResume is treated as failed;
     * showLoadingLayout uses its own 5000 ms delay instead.
     */
    private static final int PAY_INFO_TIMEOUT = 1000 * 15;

    public AbsListView payTypeList;
    public GridView amountGrid;
    public AmountAdapter amountAdapter;
    public TextView costTextView;
    public KiwiButton payButton;

    public View mainLayout;

    public View loadingLayout;

    public View errorLayout;

    public ListPayTypeAdapter payTypeAdapter;

    /**
     * Order id that the status query and TimeSignEvent are matched against. startPay clears it,
     * then the pay callback or a TimeSignEvent during recharging fills it; while it is empty, the
     * Wx query runnable dismisses progress instead of querying.
     */
    public String payOrderId;

    /**
     * Guards registerObservers and unregisterObservers so that each subscriber is registered at
     * most once and is unregistered only when registered.
     */
    public boolean observersRegistered;

    /**
     * Gift id read from the fragment arguments in bindGiftTip (default -1) and passed to the
     * success and failure reports.
     */
    public int giftId;

    public boolean hasGiftInfo;

    /**
     * Checked by reportNotExchange to decide whether to send the not-exchanged event.
     */
    public boolean hasExchanged = false;

    /**
     * True from doPay until the order flow ends. onPayButtonClick ignores clicks while it is set,
     * and order events act only while it is set; finishRecharge, the failed checks in startPay,
     * and onResume clear it.
     */
    public boolean isRecharging = false;

    /**
     * Beans of the order being placed, captured in doPay without gift beans. finishRecharge resets
     * it to 0, so onRechargeSucceeded reads it before calling finishRecharge.
     */
    public int rechargeBeanCount = 0;

    /**
     * Agreement box found in initPayViews; when it is null, onPayButtonClick skips the agreement
     * check.
     */
    public PayAgreeCheckView agreeCheckView;

    public UiHandler uiHandler;

    /**
     * Gold and silver bean prices from the last loaded pay info. getBeanPrice dereferences it, so
     * onPayInfoLoaded must set it before any cost is computed.
     */
    public BeanPrice beanPrice;

    @Nullable
    public TextView firstRechargeTip;

    /**
     * Handler for the load-timeout message. It holds the logic through a WeakReference so queued
     * messages do not keep it reachable, and it drops messages once the logic is collected or its
     * activity is finishing.
     */
    public static class UiHandler extends Handler {

        public final WeakReference<ExchangeLogic> logicRef;

        public UiHandler(ExchangeLogic rf) {
            logicRef = new WeakReference<>(rf);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ExchangeLogic rf = logicRef.get();
            // requireActivity returns null for a missing or finishing activity, so no views are
            // touched after the page closes.
            if (rf == null || rf.requireActivity("UIHandler") == null) {
                KLog.info("Exchange", "handleMessage but exchange activity is gone");
                return;
            }
            switch (msg.what) {
            case MSG_LOADING_TIMEOUT:
                KLog.info("Exchange", "[UI] query pay info timeout");
                rf.showErrorState();
                break;

            default:
                break;
            }
        }

    }

    /**
     * Subscriber for order events, registered and unregistered together with payInfoSubscriber.
     * Each handler first checks isCurrentRechargePage, so it ignores events while another mode's
     * page is marked current.
     */
    public final Object orderSubscriber = new Object() {
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetOrderInfoFail(GetOrderInfoFailEvent event) {
            if (!isCurrentRechargePage()) {
                return;
            }
            showStatusCode(-1);
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetOrderInfoSuccess(PayResultHolder holder) {
            if (ArkValue.debuggable()) {
                KLog.debug("Exchange", "onGetOrderInfoSuccess");
            }

            if (!isCurrentRechargePage()) {
                if (ArkValue.debuggable()) {
                    KLog.debug("Exchange", "onGetOrderInfoSuccess, not current page");
                }
                return;
            }

            Activity activity = ExchangeLogic.this.activity;
            if (activity == null || activity.isFinishing()) {
                KLog.warn("Exchange", "onGetOrderInfoSuccess, activity is invalid");
                return;
            }

            // A late order response after the flow was reset, for example by onResume or a failed
            // check, only closes the progress dialog and does not launch payment.
            if (!isRecharging) {
                KLog.info("Exchange", "mIsRecharging=false");
                dismissProgress();
                return;
            }

            // Status 1 makes showStatus dismiss the progress dialog and do nothing else.
            showStatusCode(1);

            if (holder == null || holder.getRspData() == null) {
                KLog.warn("Exchange", "rsp is invalid");
                isRecharging = false;
                return;
            }

            // A missing PayInfo yields an empty URL; the response data's launchPay then starts
            // payment with the activity and this URL.
            String payUrl = holder.getPayInfo() == null ? "" : holder.getPayInfo().getPayUrl();
            if (ArkValue.debuggable()) {
                KLog.debug("Exchange", "onGetOrderInfoSuccess, call strategy method");
            }
            holder.getRspData().launchPay(activity, payUrl, true);
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetTimeSignSuccess(TimeSignEvent holder) {
            if (!isCurrentRechargePage()) {
                return;
            }
            // The sign text becomes the order id only during an active recharge, so stale events
            // do not overwrite it.
            if (isRecharging) {
                payOrderId = holder.text;
            }
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onRechargeFail(ErrorInfo holder) {
            if (!isCurrentRechargePage()) {
                return;
            }
            showStatus(holder.getCode(), holder.getMessage());
        }

        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onRechargeSuccess(RechargeSucceededEvent event) {
            if (!isCurrentRechargePage()) {
                return;
            }
            onRechargeSucceeded();
        }

        /**
         * 查询订单状态结果，充值成功或者失败后重置查询
         */
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onQueryOrderStatusRsp(OrderQueryResult result) {
            // Handles only responses whose message equals the current payOrderId on the current
            // page; responses for other orders are ignored entirely.
            if (TextUtils.equals(result.message, payOrderId) && ExchangeLogic.this.isCurrentRechargePage()) {
                if (result.success) {
                    OrderQueryRsp rsp = result.orderQueryRsp;
                    // The status switch is entered only when the head and the order data exist and
                    // the head status equals success, ignoring case; otherwise control falls
                    // through to the -17 handling below.
                    if (rsp != null && rsp.rspHead != null && rsp.orderData != null &&
                        !TextUtils.isEmpty(rsp.rspHead.status) && TextUtils.equals(result.orderQueryRsp.rspHead.status.toLowerCase(), "success")) {
                        String status = result.orderQueryRsp.orderData.status;
                        // Pending keeps the polling going; success and fail finish the query,
                        // reset the delegate and close progress; unknown statuses return without
                        // any change.
                        switch (status) {
                        case "CODE_PENDING":
                            wxWapQueryDelegate.onQueryDoing();
                            return;
                        case "CODE_SUCCESS":
                            onRechargeSucceeded();
                            wxWapQueryDelegate.onPaySuccess();
                            wxWapQueryDelegate.reset();
                            dismissProgress();
                            return;
                        case "CODE_FAIL":
                            showStatusCode(-1);
                            wxWapQueryDelegate.onPayFail();
                            wxWapQueryDelegate.reset();
                            dismissProgress();
                            return;
                        default:
                            return;
                        }
                    }
                }
                // Reached for a failed or malformed response: it shows the -17 toast, ends the
                // recharge and resets polling.
                showStatusCode(-17);
                wxWapQueryDelegate.reset();
                dismissProgress();
            }
        }
    };

    /**
     * Subscriber for pay-info results; both handlers drop events whose pay type does not match
     * this page's bean mode, checked with isPayTypeMatch.
     */
    public final Object payInfoSubscriber = new Object() {

        /**
         * 拉取充值信息失败
         *
         * @param value
         *            失败事件
         */
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetPayInfoFail(GetPayInfoFailEvent value) {
            KLog.info("Exchange", "GetPayInfo-onGetPayInfoFail");
            if (!isPayTypeMatch(value.value)) {
                return;
            }
            // A failure that arrives while the main layout is visible keeps the already loaded
            // data rather than replacing it with the error layout.
            if (mainLayout.getVisibility() == View.VISIBLE) {
                KLog.info("Exchange", "GetPayInfo-onGetPayInfoFail, mMainLayout is visible");
                return;
            }
            showErrorState();
        }

        /**
         * 监听拉取充值信息的结果
         *
         * @param value
         *            充值信息对象
         */
        @SuppressWarnings("unused")
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGetPayInfoSuccess(PayInfoHolder value) {
            if (!isPayTypeMatch(value.payType)) {
                return;
            }
            if (isPayInfoValid(value)) {
                KLog.info("Exchange", "GetPayInfo-onGetPayInfoSuccess and rsp is valid");
                onPayInfoLoaded(value.getPayInfo(), true);
            } else {
                KLog.info("Exchange", "GetPayInfo-onGetPayInfoSuccess but rsp is not valid");
                showErrorState();
            }
        }

        // Passes only with a holder, a PayInfo, and a true PayInfo.isValid(); a null holder or a
        // null info fails the check.
        public final boolean isPayInfoValid(PayInfoHolder value) {
            return value != null && value.getPayInfo() != null && value.getPayInfo().isValid();
        }
    };

    /**
     * Optional label holding the styled cost hint; updateCost skips it when the layout lacks this
     * view.
     */
    @Nullable
    public TextView costLabel;

    public TextView appendTipsView;

    public final Fragment hostFragment;

    /**
     * Polls order status for Wx web payments. The runnable queries payOrderId or, with no id yet,
     * just closes progress; this instance is the callback and receives onQueryOrderStatusTimeOut.
     * As a field initializer, it is created before the constructor body runs.
     */
    public final IWXWapQueryStatusDelegate wxWapQueryDelegate = ServiceCenter2.getService(IChargeToolModule.class)
        .getWXWapQueryStatusDelegate(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(payOrderId)) {
                    ServiceCenter2.getService(IExchangeModule.class).queryOrder(payOrderId);
                } else {
                    dismissProgress();
                }
            }
        }, this);

    /**
     * Builds a page with pageType 0, which is not the first-recharge page, then sets the coin-page
     * flag that isCoinMode returns.
     */
    public ExchangeLogic(FragmentActivity activity, Fragment fragment, boolean isCoinPage) {
        this(activity, fragment, 0);
        this.isCoinPage = isCoinPage;
    }

    /**
     * pageType 1 marks the first-recharge page for isFirstRechargePage; the value is also passed
     * to payStrategy.setSelectedIndex when loading.
     */
    public ExchangeLogic(FragmentActivity activity, Fragment fragment, int pageType) {
        super(activity);
        hostFragment = fragment;
        this.pageType = pageType;
    }

    public final int pageType;

    private void showStatusCode(int statusCode) {
        showStatus(statusCode, "");
    }

    /**
     * Maps a status code to user feedback after first dismissing progress. Codes 1, 4, -11, -12,
     * -13 and -14 leave the recharge state untouched; startPay clears isRecharging itself after
     * -13 and -14. -11 also routes to login, 601 shows the bind-phone prompt with msg, and -4
     * toasts msg and reports the failure. -16 and -7 end the recharge and open a dialog. Every
     * other code toasts and calls finishRecharge; unknown codes show msg when it is non-empty,
     * otherwise a default string.
     */
    private void showStatus(int statusCode, String msg) {
        dismissProgress();
        switch (statusCode) {
        case -4:
            showToast(msg);
            ServiceCenter2.getService(IChargeToolModule.class).reportRechargeFail(getPayTargetForReport(), getCurrentPayChannel(), giftId);
            finishRecharge();
            break;
        case 1:
            break;
        case 4:
            showToast(activity.getString(2131825545));
            break;
        case 601:
            RechargeHelperKt.showRechargeNeedBindPhone(msg);
            finishRecharge();
            break;
        case -2:
            showToast(activity.getString(2131824796));
            finishRecharge();
            break;
        case -1:
            showToast(activity.getString(2131825490));
            finishRecharge();
            break;
        case -17:
            showToast(activity.getString(2131825526));
            finishRecharge();
            break;
        case -16:
            finishRecharge();
            showRechargeDialog();
            break;
        case -15:
            showToast(activity.getString(R.string.recharge_digits_silverbean_tips));
            finishRecharge();
            break;
        case -14:
            showToast(activity.getString(2131825525));
            break;
        case -13:
            showToast(activity.getString(2131825524));
            break;
        case -12:
            showToast(String.format(activity.getString(2131826757), 3000));
            break;
        case -11:
            showToast(activity.getString(2131825511));
            RouterHelper.login(activity);
            break;
        case -10:
            showToast(activity.getString(R.string.recharge_digits_goldbean_tips));
            finishRecharge();
            break;
        case -9:
            showToast(activity.getString(2131825522));
            finishRecharge();
            break;
        case -8:
            showToast(activity.getString(2131825521));
            finishRecharge();
            break;
        case -7:
            finishRecharge();
            showGoldBeanNotEnoughDialog();
            break;
        case -6:
            showToast(activity.getString(2131825546));
            finishRecharge();
            break;
        default:
            showToast(!TextUtils.isEmpty(msg) ? msg : activity.getString(2131825510));
            finishRecharge();
            break;
        }
        if (ArkValue.debuggable()) {
            KLog.debug("Exchange", "[showStatus]---statusCode=%d, msg=%s", statusCode, msg);
        }
    }

    /**
     * 按选中的豆数和单价计算需要支付的金额
     */

    public double calculateCost() {
        // Without positive gold and silver prices the cost is 0, which doPay rejects with -8 and
        // updateCost shows as a disabled pay button.
        if (!hasValidBeanPrice()) {
            ArkUtils.crashIfDebug("[calculateCost] mBeanPrice=" + beanPrice);
            return 0;
        }
        // Divides the selected bean count by the result of MathUtils2.divide applied to the
        // channel's bean price; multiplying by 1D keeps the division in floating point.
        return getSelectedBeanCount() * 1D / MathUtils2.divide(getBeanPrice(), 1);
    }

    /**
     * 上报双重确认弹窗曝光
     */
    public final void reportDoubleConfirmShow() {
        Map<String, String> report = new HashMap<>();
        MapUtils.put(report, "popup_type", "exchangeyd_hint");
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("show/double_confirm_popup", report);
    }

    /**
     * Clears the adapter's custom-amount display to zero; the grid's checked item is left as it
     * is.
     */
    public void resetAmount() {
        amountAdapter.setTotalAmount(0);
        amountAdapter.setSelectedExchange(0);
        amountAdapter.refreshFooter();
    }

    /**
     * 即时充值的数据上报。
     */
    public final void reportInstantPay() {
        String target = getPayTargetForReport();
        int amount = getSelectedBeanCount();
        String payMode = getCurrentPayChannel();
        Map<String, String> dict = new HashMap<>();
        // is_lable is 1 only when isLabelEnabled returns true, which this class's version never
        // does; a subclass can override it.
        MapUtils.put(dict, "is_lable", isLabelEnabled() ? "1" : "0");
        ServiceCenter2.getService(IChargeToolModule.class).reportInstantPay(target, amount, payMode, getFromSource(), dict);
    }

    /**
     * 关闭进度框
     */
    public final void dismissProgress() {
        // Dialogs are dismissed only on a live activity; a missing or finishing activity just
        // logs.
        FragmentActivity activity = this.activity;
        if (activity != null && !activity.isFinishing()) {
            ProgressDialogFragment.dismiss("Exchange", activity);
        } else {
            KLog.warn("Exchange", "activity is invalid");
        }
    }

    public boolean isCustomAmountSelected() {
        // The bounds are checked before the view type is read, so a stale checked position past
        // the end of the adapter counts as not custom.
        int checkedPosition = amountGrid.getCheckedItemPosition();
        // 类型 2 为自定义金额项
        return checkedPosition != GridView.INVALID_POSITION && amountAdapter.getCount() > checkedPosition &&
            amountAdapter.getItemViewType(checkedPosition) == 2;
    }

    /**
     * 是否是平台币充值页面
     *
     * @return true 是，false 否
     */
    public boolean isCoinMode() {
        return isCoinPage;
    }

    /**
     * 主动选中相应的金额选项：第一项的兑换豆数不低于 beanCount 时选中第一项，
     * 否则选中兑换豆数等于 beanCount 的套餐
     *
     * @return 是否选中了套餐
     */
    public boolean selectPackageByBean(int beanCount) {
        if (amountAdapter.getCount() > 0) {
            PayPackageItem item = amountAdapter.getItem(0);
            // Example with packages of 100, 500 and 1000 beans: beanCount 50 checks position 0
            // because 100 >= 50, 500 checks position 1 by exact match, and 700 checks nothing and
            // returns false.
            if (item != null && item.getExchangeBean() >= beanCount) {
                amountGrid.setItemChecked(0, true);
                return true;
            }
        }
        for (int i = 0; i < amountAdapter.getCount(); i++) {
            PayPackageItem item = amountAdapter.getItem(i);
            if (item != null && item.getExchangeBean() == beanCount) {
                amountGrid.setItemChecked(i, true);
                return true;
            }
        }
        return false;
    }

    public final Bundle getFragmentArguments() {
        // Returns the host fragment's arguments; every caller except getFromSource expects them to
        // be present.
        return hostFragment.getArguments();
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    /**
     * 获取用户选中的豆数量
     *
     * @return selected bean count
     */
    public int getSelectedBeanCount() {
        // No checked item, or a position beyond the data, gives 0. For the custom item the beans
        // are customAmount times the current bean price, truncated: 6.5 at price 100 gives 650,
        // and an invalid custom input gives 0. A package item gives its exchange beans without
        // gift beans.
        int pos = amountGrid.getCheckedItemPosition();
        if (pos == GridView.INVALID_POSITION || pos >= amountAdapter.getCount()) {
            return 0;
        }
        int viewType = amountAdapter.getItemViewType(pos);
        if (2 == viewType) {
            return isCustomAmountValid ? (int) (customAmount * getBeanPrice()) : 0;
        }
        PayPackageItem payPackageItem = amountAdapter.getItem(pos);
        return payPackageItem != null ? payPackageItem.getExchangeBean() : 0;
    }

    /**
     * 充值金额下面的tip
     */
    public final void bindGiftTip(final TextView tv) {
        if (tv == null) {
            return;
        }
        // payStrategy.getCount() is used as a string resource id for the base tip text.
        String product = activity.getString(payStrategy.getCount());
        // 初始化金额下面的Tips
        Bundle bundle = getFragmentArguments();
        String giftName = bundle.getString("gift_name");
        giftId = bundle.getInt("gift_id", -1);
        int giftNum = bundle.getInt("gift_count", 0);
        float giftPrice = bundle.getFloat("gift_cost", 0);
        // The gift line is appended only with has_gift_info set, a positive gift_cost, a non-empty
        // gift_name, a positive gift_count and gold-bean mode; otherwise only the base text is
        // shown.
        if (hasGiftInfo && giftPrice > 0 && !TextUtils.isEmpty(giftName) && giftNum > 0 && isGoldBeanMode()) {
            giftName = activity.getString(R.string.recharge_tips, giftName,
                ServiceCenter2.getService(IChargeToolModule.class).format(giftPrice), giftNum);
            String fullString = product + " " + giftName;
            SpannableString sp = new SpannableString(fullString);
            // The formatted gift text is located inside the joined string so that only that part
            // gets the primary color.
            int start = fullString.indexOf(giftName);
            int end = start + giftName.length();
            ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(BaseApp.gContext, R.color.base_primary));
            sp.setSpan(color, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(sp);
        } else {
            tv.setText(product);
        }
    }

    public final int getRechargeType() {
        // Returns 1 in gold-bean mode and 2 otherwise; the value is passed to the success display.
        return isGoldBeanMode() ? 1 : 2;
    }

    public void setShowBeanSuccessToast(boolean showBeanSuccessToast) {
        this.showBeanSuccessToast = showBeanSuccessToast;
    }

    public final String getRechargeCountString() {
        return String.valueOf(rechargeBeanCount);
    }

    public void setRechargeSource(String rechargeSource) {
        this.rechargeSource = rechargeSource;
    }

    public final int getSelectedBuyWay() {
        // Buy way of the checked package, or 0 when there is no checked item or no item at that
        // position.
        int buyWay = 0;
        int pos = amountGrid.getCheckedItemPosition();
        if (pos != GridView.INVALID_POSITION) {
            PayPackageItem item = amountAdapter.getItem(pos);
            if (item != null) {
                buyWay = item.getBuyWay();
            }
        }
        return buyWay;
    }

    public final void initPayViews(View v) {
        // 设置默认选中
        amountGrid.setItemChecked(0, true);
        payTypeList.setItemChecked(0, true);

        // 金额下面的tip
        TextView tv = v.findViewById(R.id.tv_pay_tips);
        bindGiftTip(tv);

        // 充值协议
        agreeCheckView = v.findViewById(R.id.p_r_pay_agree);

        // add append tips
        appendTipsView = v.findViewById(R.id.p_r_pay_append);
        if (appendTipsView != null) {
            KLog.info("Exchange", "PayAgreeCheckView appendTips");
            appendTipsView.setVisibility(View.VISIBLE);
            appendTipsView.setText(payStrategy.getTitle(activity));
            // LinkMovementMethod lets clickable spans in the strategy title receive taps.
            appendTipsView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // costTextView holds the digits rule for the current mode; setCostLabelVisible shows it
        // when the custom input is invalid.
        if (isGoldBeanMode()) {
            costTextView.setText(activity.getString(R.string.recharge_digits_goldbean_tips));
        } else {
            costTextView.setText(activity.getString(R.string.recharge_digits_silverbean_tips));
        }
    }

    /**
     * Chosen in onViewCreated from is_gold; isGoldBeanMode and isSilverBeanMode classify it, and
     * it supplies the tip text and the append title.
     */
    public TitleProvider payStrategy;

    /**
     * @return 当前选中的支付渠道，无效时返回 invalid
     */
    public String getCurrentPayChannel() {
        // With no channel at the checked position, this returns the sentinel "invalid"; doPay and
        // refreshAmountPrice stop when they get it.
        final int selectedPos = payTypeList.getCheckedItemPosition();
        final PayChannel payType = payTypeAdapter.getItem(selectedPos);
        if (payType == null) {
            ArkUtils.crashIfDebug("Exchange.getCurrentPayChannel payType is null payTypeGridCheckedPos=%d, adapter size=%d", selectedPos,
                payTypeAdapter.getCount());
            KLog.error("Exchange", "Exchange.getCurrentPayChannel payType is null payTypeGridCheckedPos=%d, adapter size=%d", selectedPos,
                payTypeAdapter.getCount());

            return "invalid";
        }

        return payType.getPayChannel();
    }

    /**
     * The order matters. beanPrice is stored first because the later steps read getBeanPrice.
     * updatePayData fills both adapters, and selectLastPayChannel may move the saved channel to
     * the front and run updatePayData again. updateCost then refreshes the totals, and
     * showMainState shows the page and cancels the pending timeout.
     */
    public void onPayInfoLoaded(PayInfo rsp, boolean isDispatch) {

        /* 更新支付信息以及成本核算 */
        beanPrice = rsp.getBeanPrice();

        updatePayData(rsp, isDispatch);

        selectLastPayChannel(rsp, isDispatch);

        updateCost();
        showMainState();
    }

    public int getGiftTotal() {
        Bundle bundle = getFragmentArguments();
        int giftNum = bundle.getInt("gift_count", 0);
        float giftPrice = bundle.getFloat("gift_cost", 0);
        // Gift total is the count times the gift cost truncated to int: 3 gifts at 9.9 give 3 * 9
        // = 27; a count of 0 or less gives 0.
        if (giftNum <= 0) {
            return 0;
        } else {
            return giftNum * (int) giftPrice;
        }
    }

    public void setCostLabelVisible(boolean visible) {
        // Toggles costTextView, the digits-tip label set in initPayViews, not the costLabel field.
        costTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public int getBeanPrice() {
        // Gives the beans per pay unit for the checked channel. The coin channel and third-party
        // channels use the gold or silver price that matches the page mode. The gold-bean channel
        // uses the silver price divided by MathUtils2.divide of the gold price. beanPrice must
        // already be loaded.
        final String payMode = getCurrentPayChannel();
        return "HuyaB".equals(payMode) ? // 采用平台币支付
            (isGoldBeanMode() ? beanPrice.getGoldBeanPrice() : beanPrice.getSilverBeanPrice()) :
            "Goldbean".equals(payMode) ? // 采用金豆支付
                beanPrice.getSilverBeanPrice() / MathUtils2.divide(beanPrice.getGoldBeanPrice(), 1) :
                // 采用第三方支付
                (isGoldBeanMode() ? beanPrice.getGoldBeanPrice() : beanPrice.getSilverBeanPrice());
    }

    /**
     * When false, the custom dialog opens without the bean-input mode and with the generic
     * custom-amount title, and click reports use the non-bean type label.
     */
    public boolean useCustomAmountInput = true;

    /**
     * Icon resource for the amount adapter and the custom dialog; it stays -1 until bindViews sets
     * it from the bean mode, and setAmountIcon replaces it.
     */
    public int amountIconRes = -1;
    /**
     * Last amount entered in the custom dialog, in pay units; multiplying it by getBeanPrice gives
     * beans.
     */
    public double customAmount = 0;
    /**
     * Validity reported by the custom dialog; when false, the custom item counts as 0 beans and
     * isAmountAllowed fails.
     */
    public boolean isCustomAmountValid = true;

    /**
     * Show dialog to enter custom amount
     */
    public void showCustomAmountDialog() {
        // The dialog starts from the current amount and bean price; every text change recomputes
        // the adapter totals, the label visibility and the cost.
        PayCustomAmountInputDialog.Companion.show(
            activity,
            useCustomAmountInput && isGoldBeanMode(),
            amountIconRes,
            !useCustomAmountInput ?
                R.string.recharge_custom_amount :
                isGoldBeanMode() ? R.string.app_human_name_beans : R.string.app_silver_beans,
            customAmount,
            getBeanPrice(),
            new PayCustomAmountInputDialog.PayTextInputListener() {
                @Override
                public void onTextChanged(@Nullable Editable s, double number, boolean valid) {
                    customAmount = number;
                    isCustomAmountValid = valid;
                    amountAdapter.setTotalAmount(number);
                    // Beans for the custom item are truncated the same way as in
                    // getSelectedBeanCount, so the display and the order use the same count.
                    amountAdapter.setSelectedExchange((int) (number * getBeanPrice()));
                    amountAdapter.refreshFooter();
                    // An invalid entry shows the digits rule label; a valid one hides it.
                    setCostLabelVisible(!valid);
                    updateCost();
                }
            }
        );
    }

    public boolean isLabelEnabled() {
        return false;
    }

    public String getFromSource() {
        // Falls back to "other" when there are no arguments or no from key.
        return getFragmentArguments() != null ? getFragmentArguments().getString("from", "other") : "other";
    }

    public void showGoldBeanNotEnoughDialog() {
        // Shown for status -7. Positive stops this page's subscribers and, if the activity is
        // still live, posts SwitchRechargeTab(1); any other button only sends a click report.
        showAlertDialog(R.string.recharge_bean_not_enough, R.string.recharge_go_to_recharge, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    unregisterObservers();
                    if (requireActivity("showGoldBeanNotEnoughDialog") != null) {
                        ArkUtils.send(new SwitchRechargeTab(1));
                    }
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Pay/Popup/OtherPay");
                }
            }
        });
    }

    /**
     * Returns the activity when it is usable, or null when it is missing or finishing, logging the
     * caller tag passed in out.
     */
    public final Activity requireActivity(String out) {
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            KLog.warn("Exchange", "%s: activity is invalid", out);
            return null;
        }
        return activity;
    }

    /**
     * Hook called at the end of every amount click; this class leaves it empty.
     */
    public void onItemClicked(AdapterView<?> parent, View v, int position, long id) {
        // override if needed
    }

    public final void showRechargeDialog() {
        // Shown for status -16. In coin mode it jumps straight to the coin recharge route.
        // Otherwise, positive unregisters the subscribers and then jumps to the route on the
        // first-recharge page, or switches to tab 4 on other pages.
        if (isCoinMode()) {
            jumpToCoinRecharge();
            return;
        }

        ServiceCenter2.getService(IPayDialogHelper.class)
            .showRechargeDialog(requireActivity("showRechargeDialog"), R.string.recharge_gold_not_enough, 2131825502, (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    unregisterObservers();
                    if (isFirstRechargePage()) {
                        jumpToCoinRecharge();
                    } else {
                        ArkUtils.send(new SwitchRechargeTab(4));
                    }
                }
            });
    }

    public final int getTotalBeanCount() {
        // Like getSelectedBeanCount, but adds the package's gift beans, so 1000 exchange plus 100
        // gift beans gives 1100. startPay sends this total in the order, while rechargeBeanCount
        // holds the count without gifts.
        int pos = amountGrid.getCheckedItemPosition();
        if (pos == GridView.INVALID_POSITION || pos >= amountAdapter.getCount()) {
            return 0;
        }
        int viewType = amountAdapter.getItemViewType(pos);
        if (2 == viewType) {
            return isCustomAmountValid ? (int) (customAmount * getBeanPrice()) : 0;
        }
        PayPackageItem payPackageItem = amountAdapter.getItem(pos);
        return payPackageItem != null ? (payPackageItem.getExchangeBean() + payPackageItem.getGiftBean()) : 0;
    }

    public void showLoadingState() {
        // Shows the loading layout without scheduling a timeout; onResume schedules one if loading
        // is still visible.
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        payButton.setVisibility(View.GONE);
    }

    public void showToast(String msg) {
        ToastUtil.showLongToast(msg);
    }

    public final void bindListeners() {
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayButtonClick();
            }
        });

        // Tapping the error layout switches back to loading and arms a 5 s timeout.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
            }
        });

        amountGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // View type 2 is the custom-amount item, so it opens the input dialog; a package
                // item hides the digits rule.
                if (amountAdapter.getItemViewType(position) == 2) {
                    // 自定义金额
                    showCustomAmountDialog();
                } else {
                    setCostLabelVisible(false);
                }
                final double cost = updateCost();
                if (isFirstRechargePage()) {
                    PayPackageItem packageItem = amountAdapter.getItem(position);
                    // Custom selections report "other" for price and count; packages report the
                    // computed cost and beans, and gift is newcharge when the package has a corner
                    // mark.
                    String price = isCustomAmountSelected() ? "other" : String.valueOf(cost);
                    String count = !isCustomAmountSelected() ? String.valueOf(getSelectedBeanCount()) : "other";
                    String type = !useCustomAmountInput ?
                        "huyacoin" : isGoldBeanMode() ? "goldbean" : "silverbean";
                    String gift = packageItem != null && !FP.empty(packageItem.cornerMark) ? "newcharge" : "none";
                    QuickChargeReporter.reportPriceClick(price, count, type, gift);
                }
                ExchangeLogic.this.onItemClicked(parent, view, position, id);
            }
        });

        payTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Changing the channel changes the bean price, so the cost, the adapter prices and
                // the coin tip are all recomputed.
                updateCost();
                refreshAmountPrice();
                updateCoinTip();

                QuickChargeReporter.reportPatternClick(getCurrentPayChannel());
            }
        });

        if (firstRechargeTip != null) {
            firstRechargeTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepting the first-recharge tip removes the user's uid from the stored list
                    // and hides the tip.
                    showReceiveDialog();
                    removeFirstRechargeUid();
                    firstRechargeTip.setVisibility(View.GONE);
                    ServiceCenter2.getService(IReportModule.class).event("Click/PayJd/FirstPayBagAccept");
                }
            });
        }
    }

    public final void showAlertDialog(int messageResId, int okButtonResId, DialogInterface.OnClickListener callback) {
        // Shows a KiwiAlert with the given message and positive text plus a fixed negative button;
        // with no usable activity nothing is shown and the callback never runs.
        Activity a = requireActivity("showRechargeDialog");
        if (a != null) {

            KiwiAlert.Builder dialogBuilder = new KiwiAlert.Builder(a);
            dialogBuilder.setMessage(messageResId);
            dialogBuilder.setPositiveButton(okButtonResId);
            dialogBuilder.setNegativeButton(2131822081);
            dialogBuilder.setOnClickListener(callback);
            dialogBuilder.show();
        }

    }

    public final void bindViews(View view) {
        // Looks up the views, creates both adapters and ends with initPayViews. payStrategy must
        // be set first, because the icon choice reads isGoldBeanMode.
        costTextView = view.findViewById(R.id.tv_cost);
        amountGrid = view.findViewById(R.id.gv_amount);
        payTypeList = view.findViewById(R.id.gv_paytype);

        costLabel = view.findViewById(R.id.tv_desc);
        coinTip = view.findViewById(R.id.tv_balance_tip);
        if (coinTip != null) {
            // LinkMovementMethod lets the clickable part of the coin tip respond to taps.
            coinTip.setMovementMethod(LinkMovementMethod.getInstance());
        }

        payButton = view.findViewById(R.id.pay_button);

        mainLayout = view.findViewById(R.id.pay_main_layout);
        loadingLayout = view.findViewById(R.id.pay_loading_layout);
        errorLayout = view.findViewById(R.id.pay_error_layout);
        firstRechargeTip = view.findViewById(R.id.first_recharge_pkg_tips);

        /* 初始化并且绑定到视图 */
        amountAdapter = new AmountAdapter(activity);
        amountAdapter.showIcon(isGoldBeanMode() ? R.drawable.m_p_rc_ticket_icon_bi : R.drawable.m_p_rc_ticket_icon_yin);
        amountIconRes = isGoldBeanMode() ? R.drawable.m_p_rc_ticket_icon_bi : R.drawable.m_p_rc_ticket_icon_yin;
        amountGrid.setAdapter(amountAdapter);

        // The pay-type adapter is compact in coin mode and starts observing the coin balance here;
        // releaseResources undoes that with unbindCoin.
        payTypeAdapter = new ListPayTypeAdapter(true, payTypeList instanceof NoScrollListView);
        payTypeAdapter.setCompact(isCoinMode());
        payTypeList.setAdapter(payTypeAdapter);
        payTypeAdapter.bindCoinObserver();

        initPayViews(view);
    }

    /**
     * Cost of the current order, captured in doPay; it is used for the coin-difference jump and is
     * sent with rechargeSource after success.
     */
    public double rechargeCost = 0;
    /**
     * Extra order parameter copied into PayInfoParam; it stays empty unless setExtraParam is
     * called.
     */
    public String extraParam = "";
    public String rechargeSource = "";
    public boolean isCoinPage = false;
    /**
     * In coin mode, makes onRechargeSucceeded show a plain toast instead of the success dialog.
     */
    public boolean showBeanSuccessToast = false;

    @NonNull
    private SpannableString getTipSpannable(@StringRes int fullCopyId, @StringRes int subCopyId, ClickableSpan clickSpan) {
        // Underlines, colors and makes clickable the first occurrence of the sub copy inside the
        // full copy; the sub copy has to appear in the full copy for these span positions to be
        // valid.
        String fullCopy = BaseApp.gContext.getString(fullCopyId);
        String subCopy = BaseApp.gContext.getString(subCopyId);
        SpannableString spannable = new SpannableString(fullCopy);
        int start = fullCopy.indexOf(subCopy);
        int end = start + subCopy.length();
        UnderlineSpan underline = new UnderlineSpan();
        spannable.setSpan(underline, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan color = new ForegroundColorSpan(PayStrategy.primaryColor);
        spannable.setSpan(color, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public final void jumpToCoinRecharge() {
        // Asks the charge tool for the coin shortfall for rechargeCost, then, if the activity is
        // live, opens the recharge route with that shortfall as the amount and rechargeCost as the
        // price.
        final double payCoin = ServiceCenter2.getService(IChargeToolModule.class).getDiffOfHuyaB(rechargeCost);
        Activity activity = requireActivity("showSiteCoinNotEnoughDialog->jump");
        if (activity != null) {
            String template = "http://m.site.example?hyaction=commonrecharge&template_id=2&products_id=0&amount=%s&price=%s";
            KRouterCore.builderFromString(String.format(template, payCoin, rechargeCost))
                .start(activity);
        }
    }

    public boolean isValidAmount(int bean) {
        // Gold-bean amounts must be multiples of 100 and silver-bean amounts multiples of 10000:
        // 650 gold beans fails because 650 % 100 = 50, while 600 passes; 15000 silver beans fails
        // and 20000 passes.
        if (isGoldBeanMode()) {
            return bean % 100 == 0;
        } else {
            return bean % 10000 == 0;
        }
    }

    public final void showRechargingDialog() {
        // Shows the paying progress after the order request is issued; showStatus and the order
        // handlers remove it through dismissProgress.
        FragmentActivity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            KLog.warn("Exchange", "showRechargingDialog, activity is invalid");
            return;
        }
        ProgressDialogFragment.showProgress("Exchange", activity, activity.getString(R.string.p_r_paying_tips), false, null);
    }

    public boolean isCurrentRechargePage() {
        // True when the holder's current page equals this page's mode key; startPay sets that key,
        // so events from an order placed on the page of the other mode are skipped.
        return ServiceCenter2.getService(IGlobalRechargePageHolder.class).isCurrentRechargePage(getRechargePage());
    }

    public final boolean hasValidBeanPrice() {
        // Both prices must be positive for calculateCost to go on to the division.
        return beanPrice != null && beanPrice.getGoldBeanPrice() > 0 && beanPrice.getSilverBeanPrice() > 0;
    }

    public final boolean isFirstRechargePage() {
        return pageType == 1;
    }

    public final void unbindFirstRechargeStatus() {
        // Mirrors bindFirstRechargeStatus, which binds only in gold-bean mode.
        if (isGoldBeanMode()) {
            ServiceCenter2.getService(IUserInfoModule.class).unBindFirstRechargeStatus(this);
        }
    }

    @NonNull
    private String getRechargePage() {
        // Key stored in the global page holder and compared by isCurrentRechargePage.
        return isGoldBeanMode() ? "gold_bean" : "silver_bean";
    }

    @NonNull
    private String getPayTargetForReport() {
        // Target label used in the instant-pay, success and failure reports.
        return isGoldBeanMode() ? "jd" : "yd";
    }

    /**
     * P sub button action
     */
    public void onPayButtonClick() {
        // The checks run in order: an active recharge ignores the click, then network (-2), login
        // (-11) and the agreement box. A missing agreement toasts and vibrates in coin mode; in
        // other modes a dialog is offered whose OK ticks the box. Either way the click ends there
        // and the user must tap again.
        if (isRecharging) {
            return;
        }

        if (!ArkUtils.networkAvailable()) {
            showStatusCode(-2);
            return;
        }

        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            showStatusCode(-11);
            return;
        }

        if (!(agreeCheckView == null || agreeCheckView.isAgreeServiceSelected())) {
            if (isCoinMode()) {
                ToastUtil.showToastResIdWithFlag(R.string.recharge_agree_tips_with_service, true);
                agreeCheckView.startVibrate();
            } else {
                new KiwiDialog().withContent(ServiceCenter2.getService(IChargeToolModule.class).getRechargeConfirmSequence(activity))
                    .withPositive(BaseApp.gContext.getString(R.string.ok), new Object[] {}, () -> {
                        agreeCheckView.setCheckedViewStatus(true);
                        return true;
                    }).withNegative(BaseApp.gContext.getString(R.string.cancel), new Object[] {}, () -> {
                        return true;
                    })
                    .withAnime(false)
                    .show(activity, "Exchange");
            }
            return;
        }
        final String payMethod = getCurrentPayChannel();
        // The exchange confirmation appears only in coin mode, with the coin channel checked and
        // the preference still true.
        boolean isNeedPopUp = isCoinMode() && coinExchangeTipPref.get() && "HuyaB".equals(payMethod);
        if (isNeedPopUp) {
            // The cost is truncated to a whole number for the message, so 12.9 shows as 12.
            String coinNum = "" + (long) calculateCost();
            KiwiDialog dialog = new KiwiDialog();
            // The don't-show-again box starts ticked, and confirming stores its negation.
            // Confirming with the box ticked therefore turns the prompt off, while cancelling
            // leaves the preference unchanged.
            neverShowAgainChecked = true;
            dialog.withClose(false)
                .withContent(activity.getString(R.string.huya_coin_exchange_sliver_bean_tips, coinNum, coinNum))
                .withPositive("立即兑换", new Object[] {}, () -> {
                    doPay();
                    reportDoubleConfirmClick("confirm");
                    coinExchangeTipPref.set(!neverShowAgainChecked);
                    dialog.dismiss();
                    return true;
                }).withNegative("我再想想", new Object[] {}, () -> {
                    reportDoubleConfirmClick("wait");
                    dialog.dismiss();
                    return true;
                })
                .withSubContent("不再提示", new Object[] {}, null)
                .withSubCheckBox(neverShowAgainChecked, isChecked -> {
                    neverShowAgainChecked = isChecked;
                    return null;
                })
                .show(activity, "huyaCoinExchangeSliverBean");
            reportDoubleConfirmShow();
        } else {
            doPay();
        }
    }

    public boolean neverShowAgainChecked = false;

    /**
     * 上报双重确认弹窗点击
     */
    public final void reportDoubleConfirmClick(String buttonName) {
        Map<String, String> report = new HashMap<>();
        MapUtils.put(report, "popup_type", "exchangeyd_hint");
        MapUtils.put(report, "button_name", buttonName);
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/double_confirm_popup", report);
    }

    @Override
    public void onQueryOrderStatusTimeOut() {
        dismissProgress();
        ToastUtil.showLongToast(BaseApp.gContext.getString(R.string.queryuserorderstatus_timeout));
    }

    public void onResume() {
        // Re-registers subscribers that a tab switch dropped. If loading is visible or needRefresh
        // is set, it restarts the 15 s timeout and reloads. It then clears isRecharging and, if
        // the Wx delegate reports a pending web payment, replaces the progress with a querying
        // dialog.
        if (!observersRegistered) {
            registerObservers();
        }

        if (isLoadingVisible()) {
            // Removing the message first keeps only one pending timeout.
            uiHandler.removeMessages(MSG_LOADING_TIMEOUT);
            uiHandler.sendEmptyMessageDelayed(MSG_LOADING_TIMEOUT, PAY_INFO_TIMEOUT);
            refreshPayInfo();
        }
        isRecharging = false;
        if (wxWapQueryDelegate.handleResume()) {
            dismissProgress();
            ProgressDialogFragment.showProgress("Exchange", activity, activity.getString(R.string.querying_user_order), false, null);
        }
    }

    public void reportNotExchange() {
        if (!hasExchanged) {
            ServiceCenter2.getService(IReportModule.class).event("ex_enter_not_exchange", "ex_enter_not_exchange");
        }
    }

    public void onViewCreated(View v) {
        // Setup order: has_gift_info and is_gold (default true) choose the strategy, which
        // bindViews and isGoldBeanMode depend on. The UiHandler is created before the subscribers
        // are registered and before any state method removes its messages.
        Bundle mBundle = getFragmentArguments();
        hasGiftInfo = mBundle.getBoolean("has_gift_info", false);
        boolean isGold = mBundle.getBoolean("is_gold", true);
        if (isGold) {
            payStrategy = ServiceCenter2.getService(IPayStrategyToolModule.class).getRechargeGoldBeanStrategy();
        } else {
            payStrategy = ServiceCenter2.getService(IPayStrategyToolModule.class).getRechargeSliverBeanStrategy();
        }
        bindViews(v);
        bindListeners();
        // 绑定首充状态
        bindFirstRechargeStatus();
        uiHandler = new UiHandler(this);
        ServiceCenter2.getService(IReportModule.class).event("PageView/My/Pay");
        registerObservers();

        /* 等待加载 */
        showLoadingState();

        SoftHideKeyBoardUtil.assistActivity(activity, new SoftHideKeyBoardUtil.OnKeyBoardHiddenStateChangeListener() {
            @Override
            public void onKeyBoardHiddenStateChanged(boolean show) {
                // On pages other than the first-recharge page, the pay button fades in over 100 ms
                // when the listener reports true and is hidden when it reports false.
                if (isFirstRechargePage()) {
                    return;
                }

                if (show) {
                    payButton.setAlpha(0f);
                    payButton.setVisibility(View.VISIBLE);
                    payButton.animate().alpha(1f).setDuration(100).start();
                } else {
                    payButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Checked amount position saved by saveCheckedState and used once by restoreCheckedState.
     */
    public CheckedPositionState pendingCheckedState;

    /**
     * 保存当前选中的金额下标，以备恢复。
     */
    public void saveCheckedState() {
        if (amountGrid != null) {
            pendingCheckedState = new CheckedPositionState(
                amountGrid.getCheckedItemPosition()
            );
        }
    }

    public void showLoadingLayout() {
        // Unlike showLoadingState, this also sets the strategy index and arms a 5 s timeout; it
        // sends no pay-info request of its own.
        errorLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        payButton.setVisibility(View.GONE);

        loadingLayout.setVisibility(View.VISIBLE);
        payStrategy.setSelectedIndex(pageType);

        uiHandler.sendEmptyMessageDelayed(MSG_LOADING_TIMEOUT, 5000L);
    }

    public void unregisterPayInfoObserver() {
        // Removes only the pay-info subscriber and leaves observersRegistered unchanged, so
        // registerObservers does not re-add it while the flag stays true.
        ArkUtils.unregister(payInfoSubscriber);
    }

    public final void doPay() {
        // The checks run in order: the custom amount rule (-10 gold, -15 silver), zero cost (-8),
        // the invalid channel (silent) and the limit (-9). Only after all of them are
        // isRecharging, rechargeBeanCount and rechargeCost set, before startPay, because
        // startPay's failures and the later order events read or reset them.
        if (!isAmountAllowed()) {
            if (isGoldBeanMode()) {
                showStatusCode(-10);
            } else {
                showStatusCode(-15);
            }
            return;
        }
        final double cost = calculateCost();
        if (cost == 0) {
            showStatusCode(-8);
            return;
        }
        String payMode = getCurrentPayChannel();
        if ("invalid".equals(payMode)) {
            return;
        }

        if (isAmountOverLimit(cost, payMode)) {
            showStatusCode(-9);
            return;
        }
        isRecharging = true;
        rechargeBeanCount = getSelectedBeanCount();
        rechargeCost = cost;
        startPay(cost, payMode);

        reportInstantPay(); // 即时充值上报。

        if (isFirstRechargePage()) {
            QuickChargeReporter.reportChargeClick(cost);
        }
    }

    public boolean isAmountAllowed() {
        // Package items always pass. A custom amount passes only when the dialog marked it valid
        // and the truncated bean count meets isValidAmount; for example, 6.5 at price 100 gives
        // 650 gold beans and fails.
        if (!isCustomAmountSelected()) { // 选择固定金额
            return true;
        }

        if (!isCustomAmountValid) {
            return false;
        }

        final int price = (int) (customAmount * getBeanPrice());
        return isValidAmount(price);
    }

    public boolean isAmountOverLimit(double money, String payMode) {
        // The gold-bean channel is never over the limit; other channels fail above 200000, so
        // 200000 passes and 200000.01 fails.
        if ("Goldbean".equals(payMode) || money <= 200_000D) {// 单次充值不超过20w
            return false;
        } else {
            return true;
        }
    }

    public final void removeFirstRechargeUid() {
        // 去除sp中的uid
        String uidConfig = Config.getInstance(BaseApp.gContext).getString("first_recharge_pkg_tips_uids", "");
        if (!TextUtils.isEmpty(uidConfig)) {
            String[] uidArr = uidConfig.split(",");
            List<String> uids = new ArrayList<>(Arrays.asList(uidArr));
            final long uid = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getUid();
            if (ListUtils.contains(uids, String.valueOf(uid))) {
                ListUtils.remove(uids, String.valueOf(uid));
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < uids.size(); i++) {
                    builder.append(ListUtils.get(uids, i, ""));
                    if (i != uids.size() - 1) {
                        builder.append(",");
                    }
                }
                Config.getInstance(BaseApp.gContext).setString("first_recharge_pkg_tips_uids", builder.toString());
            }
        }
    }

    public final void startPay(final double cost, String payChannel) {
        // Each pre-check sets a status and clears isRecharging when it fails: coin balance short
        // (-16), Wx app missing (-6), QqApp missing (-13) or unsupported (-14), gold beans short
        // (-7).
        Activity activity = this.activity;
        if (activity == null || activity.isFinishing()) {
            KLog.warn("Exchange", "pay, activity is invalid");
            return;
        }
        /* 支付前的校验 */
        if ("HuyaB".equals(payChannel) && !ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinEnough(cost)) {
            showStatusCode(-16);
            isRecharging = false;
            return;
        }
        if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(payChannel) && !ServiceCenter2.getService(ISocialModule.class).isWXAppInstalled(activity)) {
            showStatusCode(-6);
            isRecharging = false;
            return;
        }
        if ("QqApp".equals(payChannel) && !QqPayUtil.isQqInstalled(activity)) {
            showStatusCode(-13);
            isRecharging = false;
            return;
        }

        if ("QqApp".equals(payChannel) && !QqPayUtil.isQqPaySupported(activity)) {
            showStatusCode(-14);
            isRecharging = false;
            return;
        }

        if ("Goldbean".equals(payChannel) && !ServiceCenter2.getService(IChargeToolModule.class).isGoldBeanEnough(cost)) {
            showStatusCode(-7);
            isRecharging = false;
            return;
        }

        // 当前选中的金额
        int payBean = getTotalBeanCount();

        int buyWay = getSelectedBuyWay();
        String costStr = ServiceCenter2.getService(IChargeToolModule.class).format(cost);
        /* 调用支付的API拉去订单数据 */
        int payEntrance = isGoldBeanMode() ? 1 : 2;// 1:金豆, 2:银豆
        long beDonateUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();// 主播Uid

        final PayInfoParam payInfoParam = new PayInfoParam(payBean, costStr, payEntrance, buyWay, payChannel, extraParam, beDonateUid);

        if (ArkValue.debuggable()) {
            KLog.debug("Exchange", "payChannel=%s", payChannel);
        }

        // 获得当前使用的支付策略
        PayStrategy pStrategy = ServiceCenter2.getService(IPayStrategyToolModule.class).obtainPayStrategy(payChannel);
        // Without a strategy for the channel, the recharge ends here with a toast.
        if (pStrategy == null) {
            ToastUtil.showLongToast(activity.getString(R.string.tip_get_pay_strategy_fail));
            dismissProgress();
            isRecharging = false;
            return;
        }
        // Clearing the id and resetting the delegate keep responses for a previous order from
        // matching this one.
        payOrderId = "";
        // 重置微信H5支付的查询状态
        wxWapQueryDelegate.reset();
        wxWapQueryDelegate.setIsPayByWXWeb(ServiceCenter2.getService(IPayStrategyToolModule.class).isWXWapPayStrategy(pStrategy));

        String rechargePage = getRechargePage();
        // Marks this mode's page as current so that the subscribers here accept the resulting
        // events.
        ServiceCenter2.getService(IGlobalRechargePageHolder.class).setCurrentRechargePage(rechargePage);
        PayConfig.setupConfigOnPay(payInfoParam);
        // The callback fills payOrderId when the module supplies a non-null id; a TimeSignEvent
        // can also set it.
        ServiceCenter2.getService(IExchangeModule.class).pay(pStrategy, payInfoParam, new IExchangeModule.ISetOrderIdCallback() {
            @Override
            public void setOrderId(String openId) {
                if (openId != null) {
                    payOrderId = openId;
                }
            }
        });
        // Progress shows after the request is issued; the order handlers and showStatus dismiss
        // it.
        showRechargingDialog();
    }

    public final void unregisterObservers() {
        // Does nothing when not registered; otherwise it drops both subscribers and clears the
        // flag.
        if (!observersRegistered) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug("Exchange", "unregisterObservers");
        }
        observersRegistered = false;
        ArkUtils.unregister(orderSubscriber);
        ArkUtils.unregister(payInfoSubscriber);

    }

    public final void refreshPayInfo() {
        // Clears needRefresh. Logged-out users get the error layout; for others it sets the
        // strategy index and calls onStatusChanged(false), which in gold mode requests
        // first-recharge info immediately.
        needRefresh = false;
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            showErrorState();
        } else {
            payStrategy.setSelectedIndex(pageType);
            /* 尝试加载数据 */
            onStatusChanged(false);
        }
    }

    public final void finishRecharge() {
        if (ArkValue.debuggable()) {
            KLog.debug("Exchange", "rechargeFinish");
        }
        // Clearing both fields lets the next pay click through.
        isRecharging = false;
        rechargeBeanCount = 0;
    }

    public boolean isLoadingVisible() {
        // needRefresh counts as loading, so onResume reloads even when the loading layout is
        // hidden.
        return loadingLayout.getVisibility() == View.VISIBLE || needRefresh;
    }

    public void releaseResources() {
        // Undoes the coin observer from bindViews, the first-recharge binding, the subscribers and
        // any pending timeout.
        payTypeAdapter.unbindCoin();
        unbindFirstRechargeStatus();
        unregisterObservers();
        uiHandler.removeMessages(MSG_LOADING_TIMEOUT);
    }

    public final void onRechargeSucceeded() {
        // 延迟刷新余额和礼物包
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
                ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(true);
                if (isSilverBeanMode()) {
                    ServiceCenter2.getService(IUserInfoModule.class).queryCardPackage(2);
                }
            }
        }, 2000L);

        // Broadcasts rechargeSource and rechargeCost before the success UI is shown.
        ArkUtils.send(new NameValuePair(rechargeSource, rechargeCost));
        Activity activity = requireActivity("rechargeSuccess");
        if (activity != null) {
            // Coin mode shows a toast or the success dialog; other modes show the bean success
            // display with rechargeBeanCount, which must happen before finishRecharge sets it to
            // 0.
            if (isCoinMode()) {
                if (showBeanSuccessToast) {
                    showToast(activity.getString(R.string.recharge_bean_success));
                } else {
                    RechargeSuccessEvent event = new RechargeSuccessEvent(false, "");
                    ServiceCenter2.getService(IPayDialogHelper.class).showRechargeSuccessDialog((FragmentActivity) activity, null, event);
                }
            } else {
                ServiceCenter2.getService(IExchangeModule.class).showRechargeBeanSuccess(hostFragment, firstRechargeStatus, firstRechargeDesc, rechargeBeanCount, 1001, getRechargeCountString(),
                    getRechargeType());
            }
        }

        finishRecharge();
        /*首充逻辑处理*/
        if (isGoldBeanMode()) {
            // In gold mode, the tip is dropped for this user after 10000 or more selected beans
            // while the status is 0. The count comes from the grid, not rechargeBeanCount, which
            // is already 0 here.
            if (getSelectedBeanCount() >= 10000 && firstRechargeStatus == 0) {
                saveFirstRechargeUid();
                hideFirstRechargeTip();
            }
        }
        ServiceCenter2.getService(IChargeToolModule.class).reportRechargeSuccess(getPayTargetForReport(), getCurrentPayChannel(), giftId);
    }

    public final void saveFirstRechargeUid() {
        // Appends the current uid to the stored comma list unless it is already there: an empty
        // value becomes just the uid, "1,3" with uid 2 becomes "1,3,2", and "1,2" stays as it is.
        StringBuilder builder = new StringBuilder();
        String uids = Config.getInstance(BaseApp.gContext).getString("first_recharge_pkg_tips_uids", "");
        builder.append(uids);
        final long uid = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getUid();
        if (!TextUtils.isEmpty(uids)) {
            if (!ListUtils.contains(Arrays.asList(uids.split(",")), String.valueOf(uid))) {
                builder.append(",");
                builder.append(uid);
            }
        } else {
            builder.append(uid);
        }
        Config.getInstance(BaseApp.gContext).setString("first_recharge_pkg_tips_uids", builder.toString());
    }

    public void restoreCheckedState() {
        // Sends the page-view report for the mode, then re-checks the saved position when it is 0
        // or more and discards the saved state so that it applies only once.
        if (isGoldBeanMode()) {
            ServiceCenter2.getService(IReportModule.class).event("pageview/PayJd");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("pageview/PayYd");
        }
        if (pendingCheckedState != null && amountGrid != null) {
            if (pendingCheckedState.position >= 0) {
                amountGrid.setItemChecked(pendingCheckedState.position, true);
            }
            pendingCheckedState = null;
        }
    }

    public final void registerObservers() {
        // Does nothing when already registered; otherwise it adds both subscribers together.
        if (observersRegistered) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug("Exchange", "registerObservers");
        }
        observersRegistered = true;
        ArkUtils.register(orderSubscriber);

        /*
         * 注册充值信息的监听
         */
        ArkUtils.register(payInfoSubscriber);
    }

    /**
     * Makes isLoadingVisible report true so the next onResume reloads; refreshPayInfo clears it.
     */
    public boolean needRefresh;

    /**
     * 是否需要显示平台币兑换的确认提示
     */
    public BooleanPreference coinExchangeTipPref = new BooleanPreference(true, "need_show_huya_coin_exchange_tips");

    /**
     * 首充状态和说明，由 bindFirstRechargeStatus 更新
     */
    public int firstRechargeStatus = 2;
    public String firstRechargeDesc = "";

    public final void bindFirstRechargeStatus() {
        if (isGoldBeanMode()) {
            // Gold mode only. On each bind, status resets to 2 and the description to empty,
            // iStatus is taken from a non-null response, the status is pushed to the amount
            // adapter, and the tip is hidden.
            ServiceCenter2.getService(IUserInfoModule.class)
                .bindFirstRechargeStatus(this, new ViewBinder<ExchangeLogic, GetFirstRechargePackRsp>() {
                    @Override
                    public boolean bindView(ExchangeLogic logic, GetFirstRechargePackRsp rsp) {
                        ExchangeLogic.this.firstRechargeStatus = 2;
                        ExchangeLogic.this.firstRechargeDesc = "";
                        if (rsp != null) {
                            ExchangeLogic.this.firstRechargeStatus = rsp.iStatus;
                        }
                        KLog.info("Exchange", "GetFirstRechargePkgStatusResp iStatus= %d",
                            ExchangeLogic.this.firstRechargeStatus);
                        amountAdapter.setFirstRechargeStatus(ExchangeLogic.this.firstRechargeStatus);
                        hideFirstRechargeTip();
                        return false;
                    }
                });
        }
    }

    public void refreshAmountPrice() {
        // Passes the channel and its bean price to the amount adapter so package prices match the
        // channel; nothing happens for the invalid sentinel.
        final String payMode = getCurrentPayChannel();
        if ("invalid".equals(payMode)) {
            return;
        }
        amountAdapter.setChannel(payMode, getBeanPrice());
    }

    public final boolean isPayTypeMatch(int payType) {
        // 确认充值类型
        return isGoldBeanMode() && payType == 1 ||
            isSilverBeanMode() && payType != 1;
    }

    public double updateCost() {
        // Recomputes the cost, refreshes the pay button, the cost label and the coin total, and
        // returns the cost, which is 0 with no live activity. A disallowed custom amount gives
        // cost 0 and the text "-".
        final Activity activity1 = this.activity;
        if (activity1 == null || activity1.isFinishing()) {
            KLog.info("Exchange", "updateCost, activity is null");
            return 0;
        }

        double cost = 0;
        String costStr = "-";
        if (isAmountAllowed()) {
            cost = calculateCost();
            costStr = ServiceCenter2.getService(IChargeToolModule.class).formatCostWithSplit(cost);
        }

        if (TextUtils.isEmpty(costStr)) {
            KLog.error("Exchange", "[updateCost]---cost is empty");
            costStr = "0";
        }
        // Zero cost disables the button with the FILLED_04 style. Otherwise the text depends on
        // the channel, and in coin mode the coin channel shows the insufficient-balance label when
        // the balance check fails.
        if (cost == 0) {
            payButton.setEnabled(false);
            payButton.setText(R.string.p_r_balance_is_not_enough);
            HuyaUIExtKt.setColorStyle(payButton, KiwiButtonColorStyle.FILLED_04);
        } else {
            payButton.setEnabled(true);
            HuyaUIExtKt.setColorStyle(payButton, KiwiButtonColorStyle.FILLED_01);
            if ("HuyaB".equals(getCurrentPayChannel())) {
                if (isCoinMode()) {
                    boolean isCoinEnough = ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinEnough(cost);
                    if (isCoinEnough) {
                        payButton.setText(activity.getString(R.string.p_r_pay_huya_coin, costStr));
                    } else {
                        payButton.setText(R.string.p_r_insufficient_balance);
                    }
                } else {
                    payButton.setText(activity.getString(R.string.p_r_exchange_huya_coin, costStr));
                }
            } else {
                payButton.setText(activity.getString(R.string.p_r_pay_money, costStr));
            }

        }
        if (costLabel != null) {
            final String payMode = getCurrentPayChannel();
            String costHint;
            if ("Goldbean".equals(payMode)) {
                // 金豆
                costHint = activity.getString(R.string.pay_gold_bean_cost, costStr);
            } else {
                if ("HuyaB".equals(payMode)) {
                    costHint = activity.getString(R.string.pay_money_mode_huya_coin_cost, costStr);
                } else {
                    costHint = activity.getString(R.string.pay_money_mode_money_cost, costStr);
                }
            }
            SpannableString spannable = new SpannableString(costHint);
            // The size and color spans cover the first occurrence of the formatted cost in the
            // hint.
            int beginIndex = costHint.indexOf(costStr);
            int endIndex = beginIndex + costStr.length();
            spannable.setSpan(new AbsoluteSizeSpan(20, /* dp= */true), beginIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(BaseApp.gContext, R.color.base_primary));
            spannable.setSpan(colorSpan, beginIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            costLabel.setText(spannable);

        }

        updateCoinPayTotal(cost);

        return cost;
    }

    @Nullable
    public TextView coinTip;

    public final void hideFirstRechargeTip() {
        KLog.info("Exchange", "updateFirstRechargeTopTips");
        if (firstRechargeTip == null) {
            return;
        }
        firstRechargeTip.setVisibility(View.GONE);
    }

    public final void updateCoinPayTotal(double price) {
        if (payTypeAdapter != null) {
            if ("HuyaB".equals(getCurrentPayChannel())) {
                // Gives the adapter the coin channel's total in hundredths, rounded up: 12.345
                // gives ceil(1234.5) = 1235; other channels get 0.
                payTypeAdapter.setPayTotal((long) Math.ceil(price * 100));
            } else {
                payTypeAdapter.setPayTotal(0L);
            }
        }
    }

    public SpannableString coinTipContent;

    /**
     * 刷新tips显示
     */
    public final void updateCoinTip() {
        // The coin tip is visible only while the coin channel is checked; its spannable is built
        // once, cached in coinTipContent, and reused.
        final String payMode = getCurrentPayChannel();
        if (coinTip == null) {
            return;
        }
        coinTip.setVisibility(View.GONE);
        if ("HuyaB".equals(payMode)) {
            coinTip.setVisibility(View.VISIBLE);
            coinTip.setText(getHuyaCoinTipContent());
        }
    }

    @NonNull
    private SpannableString getHuyaCoinTipContent() {
        if (coinTipContent == null) {
            // Clicking the tip stops this page's subscribers and switches to tab 4.
            coinTipContent = getTipSpannable(R.string.p_r_pay_tips_content, R.string.p_r_pay_tips_btn, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    unregisterObservers();
                    ArkUtils.send(new SwitchRechargeTab(4));
                }
            });
        }
        return coinTipContent;
    }

    @Override
    public void onStatusChanged(boolean available) {
        // After the base handling, gold mode requests first-recharge info: 10 s later when
        // available is true, and immediately when it is false.
        super.onStatusChanged(available);
        if (!isGoldBeanMode()) {
            return;
        }

        if (available) {
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    ServiceCenter2.getService(IExchangeModule.class).getFirstRechargeInfo();
                }
            }, 10000L);
        } else {
            ServiceCenter2.getService(IExchangeModule.class).getFirstRechargeInfo();
        }
    }

    public void setAmountIcon(int amountIcon) {
        amountAdapter.showIcon(amountIcon);
        amountAdapter.notifyDataSetChanged();
        // Keeps amountIconRes in step with the adapter so the custom dialog uses the same icon.
        amountIconRes = amountIcon;
    }

    public List<PayChannel> getFilteredPayType(@Nullable List<PayChannel> payChannels) {
        // Builds a new list of supported channels, skipping null or invalid ones and skipping the
        // coin channel when the user's coin balance is zero or less; empty input gives an empty
        // list.
        List<PayChannel> pays = new ArrayList<>();
        if (FP.empty(payChannels)) {
            return pays;
        }

        List<PayChannel> srcChannels = ServiceCenter2.getService(IChargeToolModule.class).getSupportPayType(payChannels);
        for (PayChannel payChannel : srcChannels) {
            if (payChannel == null || !payChannel.isValid()) {
                continue;
            }
            if (TextUtils.equals(payChannel.getPayChannel(), "HuyaB")
                && ServiceCenter2.getService(IUserInfoModule.class).queryMyHuyaCoins().compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            ListUtils.add(pays, payChannel);
        }
        return pays;
    }

    public void updatePayData(PayInfo rsp, boolean isDispatch) {
        // Refills both adapters from rsp and uses three columns when the pay-type view is a grid.
        // It then checks the first channel flagged as selected, or position 0, and refreshes the
        // package prices for that channel.
        List<PayChannel> filteredPayType = getFilteredPayType(rsp.getPayChannels());
        List<PayPackageItem> filteredPayPackages = getFilteredPayPackages(rsp.getPayPackages());
        amountAdapter.updateData(filteredPayPackages, isDispatch);

        if (payTypeList instanceof GridView) {
            ((GridView) payTypeList).setNumColumns(3);
        }
        payTypeAdapter.updatePayTypes(filteredPayType);
        int defaultPos = getPayTypeShouldCheckPos(payTypeAdapter.getPayTypeList());
        payTypeList.setItemChecked(defaultPos, true);
        refreshAmountPrice();
    }

    private List<PayPackageItem> getFilteredPayPackages(@Nullable List<PayPackageItem> payPackages) {
        // Keeps the non-null packages whose isValid passes, in their original order.
        List<PayPackageItem> packages = new ArrayList<>();
        if (FP.empty(payPackages)) {
            return packages;
        }

        for (PayPackageItem itemSrc : payPackages) {
            if (itemSrc == null || !itemSrc.isValid()) {
                continue;
            }
            ListUtils.add(packages, itemSrc);
        }
        return packages;
    }

    public final boolean isGoldBeanMode() {
        return ServiceCenter2.getService(IPayStrategyToolModule.class).isRechargeGoldBean(payStrategy);
    }

    public final boolean isSilverBeanMode() {
        return ServiceCenter2.getService(IPayStrategyToolModule.class).isRechargeSliverBean(payStrategy);
    }

    public final void selectLastPayChannel(PayInfo rsp, boolean isDispatch) {
        // Moves the last used channel to the front of rsp's channel list, marks it as the only
        // selected one, and rebuilds through updatePayData so that it is checked. Nothing changes
        // when no channel is stored, when it is not in rsp, or when it is a coin channel and a
        // positive cost exceeds the coin balance.
        String perferChannel = PayConfig.INSTANCE.getLastPayChannel();
        if (FP.empty(perferChannel)) {
            return;
        }
        double cost = calculateCost();
        if (cost > 0 && ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinChannel(perferChannel) && !ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinEnough(cost)) {
            return;
        }
        final List<PayChannel> channels = rsp.getPayChannels();
        PayChannel defaultChannel = FP.find(new FP.Pred<PayChannel>() {
            @Override
            public boolean pred(PayChannel v) {
                return v != null && perferChannel.equals(v.getPayChannel());
            }
        },channels);
        if (defaultChannel != null){
            // This mutates the list inside rsp, so the new order persists for later reads of the
            // same PayInfo.
            ListUtils.remove(channels,defaultChannel );
            ListUtils.add(channels,0,defaultChannel );
            for (PayChannel channel: channels){
                channel.setSelected(false);
            }
            defaultChannel.setSelected(true);
            this.updatePayData(rsp,isDispatch);
            KLog.info("Exchange", "payChannel select last " + defaultChannel);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public int getPayTypeShouldCheckPos(List<PayChannel> payChannels) {
        // Index of the first channel flagged as selected; 0 for an empty list or when none is
        // flagged.
        if (FP.empty(payChannels)) {
            return 0;
        }
        for (int i = 0; i < payChannels.size(); i++) {
            PayChannel payChannel = ListUtils.get(payChannels,i,null);
            if (payChannel != null && payChannel.isSelected()) {
                return i;
            }
        }
        return 0;
    }
    public void showErrorState() {
        // Both state methods cancel the pending timeout first, so a late message cannot replace
        // the layout they set.
        uiHandler.removeMessages(MSG_LOADING_TIMEOUT);
        errorLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        payButton.setVisibility(View.GONE);
    }

    public void showMainState() {
        uiHandler.removeMessages(MSG_LOADING_TIMEOUT);
        errorLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        payButton.setVisibility(View.VISIBLE);
    }
}
