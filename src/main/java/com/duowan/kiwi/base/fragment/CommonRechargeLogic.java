/*
 * Drives a recharge panel that adds a package-grid purchase flow on top of ExchangeLogic; when
 * useCustomAmountInput is true, most overrides defer to the parent and the event handlers return
 * early. requestPayPackage fetches the package list and passes it to packageLoadedListener.
 * onPayInfoLoaded stores payPackages, and updateBanner, rerun on each grid click, shows the
 * selected package's banner or badge. A pay click runs submitRecharge, onRechargeClick and
 * startPay, which set isPaying and send a charge request; event-bus callbacks then launch the pay
 * strategy, poll the order status up to RECHARGE_TIMEOUT_MILLIS and show success or failure.
 * onViewCreated registers for those events and releaseResources unregisters, so the pair must
 * bracket the panel's life.
 */
package com.duowan.kiwi.base.fragment;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetPayPackageProductReq;
import com.duowan.HUYA.GetPayPackageProductRsp;
import com.duowan.HUYARECHARGE.ChargeReqData;
import com.duowan.HUYARECHARGE.ChargeRspData;
import com.duowan.HUYARECHARGE.DeviceInfo;
import com.duowan.HUYAWEB.GetFirstRechargeInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.config.PayConfig;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.paycustombiz.utils.RechargeHelperKt;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.duowan.kiwi.base.wupfunction.WupFunction;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.api.FirstRechargeStyle;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.entity.ComposePayInfo;
import com.duowan.kiwi.pay.entity.PayInfo;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.core.QqPayUtil;
import app.core.MathUtils2;
import app.core.KRouterCore;
import app.core.GetOrderStatusSuccessEvent;
import app.core.ErrorInfo;
import app.core.RechargeSucceededEvent;
import app.core.NameValuePair;
import app.core.AppBuildInfo;
import app.core.ImageOptions2;
import app.core.DebugModeChecker2;
import app.core.PayStrategy;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CodeMessage2;
import app.core.ChargeOrderEvent;

/**
 * 通用充值逻辑
 */
public class CommonRechargeLogic extends ExchangeLogic {

    /**
     * One minute, measured from lastPayTime; once this much time has passed, checkOrderStatus
     * stops querying and shows the timeout toast instead.
     */
    public static final long RECHARGE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1);

    private static final String TAG = "CommonRechargeLogic";

    /**
     * Set when a recharge result event starts the order-status query; checkOrderStatus subtracts
     * it from the current time.
     */
    public long lastPayTime;
    /**
     * Amount parsed back from the last charge request's amount string, 0 when it does not parse;
     * used in the success dialog, the reports and the NameValuePair event.
     */
    public int chargeAmount;

    /**
     * The three banner views are bound in onViewCreated and are null before it; updateBanner
     * checks bannerView, but showBanner, setBannerBackground and isLandscape use the views without
     * checks.
     */
    public SimpleDraweeView bannerView;
    public View bannerBackgroundView;
    public KiwiRedDot badgeView;

    /**
     * Blocks a second order in submitRecharge; startPay sets it, and resetPaying or
     * setSwitchMode(true) clears it.
     */
    public boolean isPaying = false;
    /**
     * Order id from the last valid ChargeOrderEvent, used for status queries and in the throttle
     * comparison.
     */
    public String orderId;

    /**
     * Mirrored into the adapter's collapsed state by updateAdapterMode.
     */
    public boolean goldModeEnabled = false;
    /**
     * When true, selectPackageByBean searches the grid itself instead of using the parent's
     * lookup.
     */
    public boolean isItemSelectMode = false;

    /**
     * Last ids passed to requestPayPackage; showLoadingLayout reuses them to repeat the request.
     */
    public int templateId = 0;
    public int productsId = 0;

    /**
     * Cleared on each package response and refilled from PayInfo; updateBanner indexes it by the
     * grid's checked position, so its order must match the adapter's.
     */
    public List<PayPackageItem> payPackages = null;

    /**
     * Callback for the package request: it receives the converted response and whether the
     * response status was other than 200.
     */
    public interface PayPackageLoaded {
        void onPackageLoaded(ComposePayInfo info, boolean loadFailed);
    }

    public PayPackageLoaded packageLoadedListener = null;

    /**
     * Sent as call_type "active" or "passive" in both banner reports.
     */
    public boolean isActiveCall = false;
    /**
     * Jump url of the banner now shown, empty when there is none; reportBannerShow sends "0" in
     * place of an empty value.
     */
    public String bannerJumpUrl = "";
    /**
     * Makes reportBannerShow fire once per instance; the first call clears it.
     */
    public boolean isFirstReportPending = true;

    /**
     * True when the last package response had a status other than 200; returned by
     * isLoadingVisible.
     */
    public boolean loadFailed = false;

    /**
     * Only custom-amount mode lets the parent show or hide the cost label; in package mode the
     * call is ignored.
     */
    @Override
    public void setCostLabelVisible(boolean visible) {
        if (useCustomAmountInput) {
            super.setCostLabelVisible(visible);
        }
    }

    /**
     * In package mode each bean costs one unit, so calculateCost equals the selected bean count,
     * e.g. 60 beans give 60.0.
     */
    @Override
    public int getBeanPrice() {
        if (useCustomAmountInput) {
            return super.getBeanPrice();
        }
        return 1;
    }

    @Override
    public double calculateCost() {
        if (useCustomAmountInput) {
            return super.calculateCost();
        }
        return getSelectedBeanCount();
    }

    /**
     * Returns the failure flag: true only after a package response whose status was not 200, never
     * during the request itself.
     */
    @Override
    public boolean isLoadingVisible() {
        return loadFailed;
    }


    /**
     * True only after onViewCreated has bound badgeView and updateBanner has made it visible.
     */
    @Override
    public boolean isLabelEnabled() {
        return badgeView != null && (badgeView.getVisibility() == View.VISIBLE);
    }

    /**
     * Package mode accepts any positive amount, so 0 or a negative amount is rejected; custom mode
     * applies the parent's rules.
     */
    @Override
    public boolean isValidAmount(int amount) {
        if (useCustomAmountInput) {
            return super.isValidAmount(amount);
        }
        return amount > 0;
    }

    /**
     * Only custom-amount mode counts as the current recharge page.
     */
    @Override
    public boolean isCurrentRechargePage() {
        return useCustomAmountInput;
    }

    // 按兑换数量选中对应的充值包
    @Override
    public boolean selectPackageByBean(int exchangeBean) {
        // Checks the first item whose exchange bean equals the target, e.g. a target of 100 checks
        // the first 100-bean item; with no match it returns false and leaves the selection
        // unchanged.
        if (isItemSelectMode) {
            for (int position = 0; position < amountAdapter.getCount(); position++) {
                PayPackageItem item = amountAdapter.getItem(position);
                if (item != null && item.getExchangeBean() == exchangeBean) {
                    amountGrid.setItemChecked(position, true);
                    return true;
                }
            }
            return false;
        }
        return super.selectPackageByBean(exchangeBean);
    }

    public CommonRechargeLogic(FragmentActivity activity, Fragment fragment, int layoutId) {
        super(activity, fragment, layoutId);
    }

    /**
     * Switching to custom input also clears isPaying; switching back leaves the flag as it is, so
     * a pending package order still blocks submitRecharge.
     */
    public void setSwitchMode(boolean isCustomAmount) {
        useCustomAmountInput = isCustomAmount;
        if (isCustomAmount) {
            isPaying = false;
        }
    }

    public void setActiveCall(boolean activeCall) {
        isActiveCall = activeCall;
    }

    public void setPayPackageLoadedListener(PayPackageLoaded listener) {
        packageLoadedListener = listener;
    }

    /**
     * Hides the content views, shows the loading layout and reissues the package request with the
     * stored ids.
     */
    @Override
    public void showLoadingLayout() {
        errorLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        payButton.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        requestPayPackage(templateId, productsId);
    }

    /**
     * Stores the ids first so a later showLoadingLayout can repeat the same request; both
     * callbacks post their UI work to the main thread.
     */
    public void requestPayPackage(int templateId, int productsId) {
        this.templateId = templateId;
        this.productsId = productsId;

        showLoadingState();

        GetPayPackageProductReq req = new GetPayPackageProductReq();
        req.templateId = templateId;
        req.productsId = productsId;

        new WupFunction.PayWebUIFunction.GetPayPackageProduct(req) {

            @Override
            public void onResponse(GetPayPackageProductRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                ThreadUtils.runOnMainThread(() -> onPayPackageResponse(rsp));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.info(TAG, "getPayPackageProduct failed, err=" + e);
                // A request error shows the error state but leaves loadFailed and the listener
                // untouched.
                ThreadUtils.runOnMainThread(() -> showErrorState());
            }
        }.execute();
    }

    public void onPayPackageResponse(GetPayPackageProductRsp rsp) {
        KLog.info(TAG, "setupData, rsp=" + rsp);
        // Drops the old list so updateBanner does nothing until onPayInfoLoaded supplies new
        // packages.
        payPackages = null;

        // Any status but 200, e.g. 500, marks the load as failed; the listener still receives the
        // converted response.
        loadFailed = rsp.status != 200;
        if (packageLoadedListener != null) {
            packageLoadedListener.onPackageLoaded(ComposePayInfo.fromGetPayPackageProductRsp(rsp), loadFailed);
        }

        //上报 充值浮层曝光
        reportBannerShow();
    }

    @Override
    public void onPayInfoLoaded(PayInfo info, boolean fromCache) {
        super.onPayInfoLoaded(info, fromCache);
        // Read after the parent has filled the adapter; a positive total preselects the last item
        // when that item has view type 2.
        int presetAmount = getGiftTotal();
        if (presetAmount > 0) {
            int lastPosition = amountAdapter.getCount() - 1;
            // 最后一项为自定义金额时，预填金额并选中
            if (lastPosition != -1 && amountAdapter.getItemViewType(lastPosition) == 2) {
                amountAdapter.setSelectedExchange(presetAmount);
                // Converts beans to an amount through the bean price; in package mode getBeanPrice
                // is 1, so 300 beans give 300.0, which is stored in both customAmount and the
                // adapter.
                double totalAmount = customAmount = presetAmount * 1.0 / MathUtils2.safeDivisor(getBeanPrice(), 1);
                amountAdapter.setTotalAmount(totalAmount);
                amountGrid.setItemChecked(lastPosition, true);
            }
        }
        // Stored after the preselection, so updateBanner uses the current checked position.
        payPackages = info.getPayPackages();
        updateBanner();
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Registers the event-bus handlers below; releaseResources unregisters them.
        ArkUtils.register(this);
        // Reapplied after super.onViewCreated because setGoldModeEnabled may run while
        // amountAdapter is still null, when updateAdapterMode skips it.
        updateAdapterMode();

        // Banner views are looked up here, and the methods that use them without null checks must
        // run after this point.
        bannerView = rootView.findViewById(R.id.first_pay_background_iv);
        badgeView = rootView.findViewById(R.id.tips_first_pay);
        bannerBackgroundView = rootView.findViewById(R.id.recharge_banner_bg);

        payTypeAdapter.setUseRightIconUrl(true);
        amountAdapter.setShowCornerMark(true);

        // Refreshes the coin balance and the gift package data each time the view is created.
        refreshBalance();
    }

    public final void refreshBalance() {
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
        ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(false);//刷新背包列表
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        ArkUtils.unregister(this);
    }

    public void setGoldModeEnabled(boolean enabled) {
        goldModeEnabled = enabled;
        updateAdapterMode();
    }

    /**
     * Collapses the amount grid in gold mode; does nothing while the adapter is null.
     */
    public final void updateAdapterMode() {
        if (amountAdapter != null) {
            amountAdapter.setCollapsed(goldModeEnabled);
        }
    }

    /**
     * Resets the custom amount, the adapter total and the selected exchange to 0 on every mode
     * switch.
     */
    public void onModeSwitch(boolean isGoldBeanMode) {
        KLog.info(TAG, "onModeSwitch, gold=" + isGoldBeanMode);
        customAmount = 0;
        amountAdapter.setTotalAmount(0);
        amountAdapter.setSelectedExchange(0);
    }

    /**
     * Custom mode uses the parent's pay flow; package mode runs the checks in submitRecharge.
     */
    @Override
    public void onPayButtonClick() {
        if (useCustomAmountInput) {
            super.onPayButtonClick();
        } else {
            submitRecharge();
        }
    }

    /**
     * Maps the status text to a number and then acts on it: PAYING queries again through
     * checkOrderStatus, PAY_SUCCESS finishes, TIMEOUT_CLOSE times out, and PAY_FAIL or any other
     * text ends in the generic failure.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetOrderStatusSuccess(GetOrderStatusSuccessEvent msg) {
        if (useCustomAmountInput)
            return;
        String status = msg.text;
        // Stays -1 for unknown text and, like PAY_FAIL's 3, falls to the default branch below.
        int payStatus = -1;
        switch (status) {
            case "PAYING":
                payStatus = 0;
                break;
            case "PAY_SUCCESS":
                payStatus = 1;
                break;
            case "PAY_FAIL":
                payStatus = 3;
                break;
            case "TIMEOUT_CLOSE":
                payStatus = 2;
                break;
            default:
                break;
        }
        switch (payStatus) {
            case 0: // 支付中
                checkOrderStatus();
                break;
            case 1: // 支付成功
                onPaySuccess2();
                break;
            case 2: // 超时
                onStatusTimeout();
                break;
            default:
                showChargeFail(-1, BaseApp.gContext.getString(R.string.recharge_fail_common));
                break;
        }
    }

    /**
     * Order-creation failure; an empty message is replaced by the generic failure text.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOrderFail(CodeMessage2 msg) {
        if (useCustomAmountInput)
            return;
        showChargeFail(msg.code, FP.empty(msg.message) ? BaseApp.gContext.getString(R.string.recharge_fail_common) : msg.message);
    }

    /**
     * Needs a strategy, response data and a non-empty order id, otherwise it shows a generic
     * failure; the order id is stored before the strategy launches payment so that later status
     * queries use it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOrderSuccess(ChargeOrderEvent orderSuccess) {
        if (useCustomAmountInput)
            return;
        ChargeRspData rspData = orderSuccess.rspData;
        if (orderSuccess.strategy == null || rspData == null || FP.empty(rspData.orderId)) {
            showChargeFail(-1, BaseApp.gContext.getString(R.string.recharge_fail_common));
            return;
        }
        orderId = rspData.orderId;
        orderSuccess.strategy.launchPay(activity, rspData.payUrl, orderSuccess.autoPay);
        dismissProgress2();
    }

    /**
     * Recharge failure; an empty message is replaced by the generic failure text before
     * showChargeFail.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeFail(ErrorInfo errorInfo) {
        if (useCustomAmountInput)
            return;
        showChargeFail(errorInfo.getCode(), FP.empty(errorInfo.getMessage()) ? BaseApp.gContext.getString(R.string.recharge_fail_common) : errorInfo.getMessage());
    }

    /**
     * When compareAndSet on the throttle with key 3 returns false, this clears isPaying, starts
     * the timeout window and queries the order status under a progress dialog; when it returns
     * true, it only logs.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeSuccess(RechargeSucceededEvent rechargeSucceededEvent) {
        if (useCustomAmountInput)
            return;
        if (!ServiceCenter2.getService(IChargeToolModule.class).getQueryPayResultThrottleInstance().compareAndSet(3, orderId)) {
            resetPaying();
            // Starts the window that checkOrderStatus compares against RECHARGE_TIMEOUT_MILLIS.
            lastPayTime = System.currentTimeMillis();
            ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinOrderStatus(orderId, null);
            showProgress(R.string.pay_checking_order_state);
        } else {
            KLog.warn(TAG, "onRechargeSuccess, mOrderId:%s is using to query result, return", orderId);
        }

    }

    /**
     * Returns early if bannerView is unbound, no packages are loaded, nothing is checked or the
     * checked position is out of range; any view type other than 1 hides the banner and clears its
     * image, click handler and url.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateBanner() {
        if (bannerView == null || FP.empty(payPackages)) {
            return;
        }
        int checkedItemPosition = amountGrid.getCheckedItemPosition();
        if (checkedItemPosition == -1 || checkedItemPosition >= amountAdapter.getCount()) {
            return;
        }
        int itemViewType = amountAdapter.getItemViewType(checkedItemPosition);
        if (itemViewType != 1) {
            bannerView.setVisibility(View.GONE);
            bannerView.setImageURI((String) null);
            bannerView.setOnClickListener(null);
            bannerJumpUrl = "";
            return;
        }
        // The grid position is used directly as the index into payPackages.
        final PayPackageItem item = ListUtils.get(payPackages, checkedItemPosition, null);
        //处理充值角标
        if (isGoldBeanOfflineMode()) {
            //新样式不显示banner图
            if (ServiceCenter2.getService(IGoldBeanOfflineModule.class).getFirstRechargeStyle() == FirstRechargeStyle.NEW) {
                // In the new first-recharge style, the badge shows rechargeBadgeIcon and is hidden
                // when that text is empty; the banner is left untouched.
                if (TextUtils.isEmpty(item.rechargeBadgeIcon)) {
                    badgeView.setVisibility(View.GONE);
                } else {
                    badgeView.setText(item.rechargeBadgeIcon);
                    badgeView.setVisibility(View.VISIBLE);
                }
            } else {// 处理banner图
                showBanner(item);
            }
        } else {
            // 处理banner图
            showBanner(item);
        }
    }

    /**
     * 储值banner
     */
    public final void showBanner(final PayPackageItem item) {
        // An empty bannerImg hides the banner, clears its image, click handler and bannerJumpUrl,
        // and selects the no-banner background.
        if (TextUtils.isEmpty(item.bannerImg)) {
            setBannerBackground(false);
            bannerView.setVisibility(View.GONE);
            bannerView.setImageURI((String) null);
            bannerView.setOnClickListener(null);
            bannerJumpUrl = "";
        } else {
            setBannerBackground(true);
            bannerView.setVisibility(View.VISIBLE);
            bannerJumpUrl = item.bannerJumpUrl;
            ImageLoader.getInstance().displayImage(item.bannerImg, bannerView,
                ImageOptions2.circleConfig);
            // Each click opens the jump url if there is one and always sends a click report with
            // the call type, the url, the first-recharge flag and a ref that depends on
            // orientation.
            bannerView.setOnClickListener(v -> {
                if (!FP.empty(item.bannerJumpUrl)) {
                    KRouterCore.builderFromString(item.bannerJumpUrl).start(v.getContext());
                }
                Map<String, String> prop = new HashMap<>();
                MapUtils.put(prop, "call_type", isActiveCall ? "active" : "passive");
                MapUtils.put(prop, "bannerURL", item.bannerJumpUrl);
                GetFirstRechargeInfoRsp rechargeInfo = ServiceCenter2.getService(IUserInfoModule.class).getFirstRechargeInfo();
                // firstRechargeStatus 1 is reported as "newcharge"; any other value, or a null
                // info, is reported as "none".
                String firstRecharge = rechargeInfo != null && rechargeInfo.firstRechargeStatus == 1 ? "newcharge" : "none";
                MapUtils.put(prop, "onsale_type", firstRecharge);
                RefInfo refInfo = OrientationUtil.isLandscape()
                    ? RefManager.getInstance().getUnBindViewRef("横屏模块", "礼物模块入口")
                    : RefManager.getInstance().getUnBindViewRef("礼物模块入口");
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/quickcharge/activity", refInfo, prop);
            });
        }

    }

    /**
     * Only portrait orientation in offline mode without a banner gets the gold background; every
     * other case uses the dynamic one.
     */
    public final void setBannerBackground(boolean isBannerShow) {
        if (isGoldBeanOfflineMode()) {
            //金豆下线
            if (isLandscape()) {
                //横屏
                bannerBackgroundView.setBackgroundResource(R.drawable.biz_recharge_banner_bg_dynamic);
            } else {
                //竖屏
                if (isBannerShow) {
                    //有banner
                    bannerBackgroundView.setBackgroundResource(R.drawable.biz_recharge_banner_bg_dynamic);
                } else {
                    //无banner
                    bannerBackgroundView.setBackgroundResource(R.drawable.biz_recharge_banner_bg_gold);
                }
            }
        } else {
            //金豆未下线
            bannerBackgroundView.setBackgroundResource(R.drawable.biz_recharge_banner_bg_dynamic);
        }
    }

    /**
     * Reads the orientation from bannerView's resources, so bannerView must already be bound.
     */
    public final boolean isLandscape() {
        return bannerView.getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isGoldBeanOfflineMode() {
        return ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline();
    }

    /**
     * Each grid click refreshes the banner or badge for the newly checked item.
     */
    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        updateBanner();
    }

    /**
     * Checks run in this order: order in progress, network, login, agreement; each failure shows
     * its own status or toast and stops, and the login failure also opens login through
     * showStatus(-11).
     */
    public final void submitRecharge() {
        if (isPaying) {
            return;
        }

        if (!ArkUtils.networkAvailable()) {
            showStatusCode(-2);
            return;
        }

        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!isLogin) {
            showStatusCode(-11);
            return;
        }

        // When there is no agreement view, this check is skipped.
        if (agreeCheckView != null && !agreeCheckView.isAgreeServiceSelected()) {
            ToastUtil.show(R.string.recharge_agree_promotion_tip, true);
            agreeCheckView.startVibrate();
            return;
        }

        onRechargeClick();
    }

    public final void onRechargeClick() {
        // The selected bean count is the price because package mode charges one unit per bean; 0
        // means nothing is selected and shows the empty-beans toast.
        double realPrice = getSelectedBeanCount();
        if (realPrice == 0) {
            showStatusCode(-8);
            return;
        }

        String payChannel = getCurrentPayChannel();
        // 充值配置错误
        if ("invalid".equals(payChannel)) {
            KLog.info(TAG, "[onRechargeClick] RechargeConstant.INVALID_CHANNEL.equals(payChannel)");
            // An invalid channel returns with only a log entry and no message to the user.
            return;
        }

        // 超出最多能充的金额
        if (isAmountOverLimit(realPrice, payChannel)) {
            showStatusCode(-9);
            return;
        }

        // 没钱的情况
        if ("HuyaB".equals(payChannel) && !ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinEnough(realPrice)) {
            showStatusCode(-16);
            return;
        }

        // Each balance check applies only to its matching channel string; other channels go
        // straight on to the later checks.
        if ("Goldbean".equals(payChannel) && !ServiceCenter2.getService(IChargeToolModule.class).isGoldBeanEnough(realPrice)) {
            showStatusCode(-7);
            return;
        }

        // For an isWxChannel channel without the app installed, status -6 shows the not-installed
        // toast.
        if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(payChannel) && !ServiceCenter2.getService(ISocialModule.class).isWXAppInstalled(BaseApp.gContext)) {
            showStatusCode(-6);
            return;
        }

        // Checks that the app is installed (-13) and then that its pay is supported (-14); both
        // codes, like -16 above, fall to showStatus's default branch, where the empty detail
        // becomes the invalid-beans text.
        if (ServiceCenter2.getService(IChargeToolModule.class).isQQChannel(payChannel)) {
            if (!QqPayUtil.isQqInstalled(BaseApp.gContext)) {
                showStatusCode(-13);
                return;
            }
            if (!QqPayUtil.isQqPaySupported(BaseApp.gContext)) {
                showStatusCode(-14);
                return;
            }
        }
        // getPayStrategy resolves the channel again; a null strategy makes startPay log the error
        // and return.
        startPay(getPayStrategy(), payChannel);
    }

    /**
     * Resets the throttle's order id for key 3, builds the request, parses chargeAmount back from
     * it, applies PayConfig and sends the charge; isPaying is set only after the send, and the
     * progress dialog stays until a result event dismisses it.
     */
    public final void startPay(PayStrategy payStrategy, String payChannel) {
        if (payStrategy == null) {
            KLog.error(TAG, "[pay] strategy is null");
            return;
        }
        int number = getSelectedBeanCount();
        ServiceCenter2.getService(IChargeToolModule.class).getQueryPayResultThrottleInstance().resetOrderId(3);
        ChargeReqData chargeReqData = buildChargeRequest(payChannel, number);
        // Round trip through the request's string, e.g. 60 becomes "60" and then 60 again; an
        // unparsable value gives 0.
        chargeAmount = DecimalUtils.safelyParseInt(chargeReqData.amount, 0);
        //setup config
        PayConfig.setupConfigOnPay(chargeReqData);
        ServiceCenter2.getService(IExchangeModule.class).chargeHuyaCoin(payStrategy, chargeReqData, null);
        isPaying = true;
        showProgress(R.string.pay_op_pending);
        Map<String, String> map = new HashMap<>();
        // is_lable is "1" when the badge is visible and "0" otherwise.
        MapUtils.put(map, "is_lable", isLabelEnabled() ? "1" : "0");
        ServiceCenter2.getService(IChargeToolModule.class).reportInstantPay("huyab", chargeAmount, payChannel, false, getFromSource(), map);
    }

    /**
     * The version falls back to an empty string when the package lookup throws, and the device id
     * falls back to an empty string when it is null.
     */
    public final ChargeReqData buildChargeRequest(String payChannel, int number) {
        String version = "";

        try {
            version = BaseApp.gContext.getPackageManager().getPackageInfo(BaseApp.gContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            KLog.error("ChargeReq", e1);
        }
        String imei = DebugModeChecker2.getInstance().getDeviceId();
        if (imei == null) {
            imei = "";
        }
        final DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.source = "3";
        deviceInfo.appVersion = version;
        deviceInfo.mac = "";
        deviceInfo.imei = imei;
        deviceInfo.channelSource = "Android";
        deviceInfo.userAgent = AppBuildInfo.platformName;
        deviceInfo.remark = "";
        final ChargeReqData chargeReqData = new ChargeReqData();
        chargeReqData.chcode = payChannel;
        chargeReqData.amount = String.valueOf(number);
        chargeReqData.prodId = "coin-custom";
        chargeReqData.prodName = "星河币充值-自定义";
        chargeReqData.bizCode = AppBuildInfo.channelId;
        chargeReqData.deviceInfo = deviceInfo;
        chargeReqData.depositUid = "";
        JSONObject jsonObject = null;
        try {
            // A non-empty extraParam must be a JSON object string; profileUid is added to it or to
            // a new object.
            if (FP.empty(extraParam)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(extraParam);
            }
            jsonObject.put("profileUid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        } catch (Exception e) {
            KLog.error(TAG, "parseJson error", e);
        }
        // If the JSONObject constructor throws, jsonObject stays null and extraParam is sent as it
        // is; if only the put throws, the parsed object is sent without profileUid.
        if (jsonObject != null) {
            chargeReqData.extendJson = jsonObject.toString();
        } else {
            chargeReqData.extendJson = extraParam;
        }
        return chargeReqData;
    }

    /**
     * The empty detail makes any unlisted code show the invalid-beans text.
     */
    public void showStatusCode(int status) {
        showStatus(status, "");
    }

    /**
     * Listed codes map to toasts, the login route, the gold-bean dialog or dismissing the dialog,
     * and -12 formats the risk text with 3000; any other code shows payDetail, or the
     * invalid-beans text when payDetail is empty.
     */
    public void showStatus(int status, String payDetail) {
        KLog.info(TAG, "PayStatus :" + payDetail);
        switch (status) {
            case -11:
                showToast(R.string.recharge_please_login);
                RouterHelper.login(activity);
                return;
            case -9:
                showToast(R.string.recharge_more_than_max);
                return;
            case -8:
                showToast(R.string.recharge_empty_beans);
                return;
            case -2:
                showToast(R.string.recharge_no_network);
                return;
            case -1:
                showToast(R.string.recharge_fail_common);
                return;
            case -7:
                showGoldBeanNotEnoughDialog();
                return;
            case -6:
                showToast(R.string.recharge_wx_not_install);
                return;
            case -12:
                showToast(String.format(getStringRes(R.string.recharge_high_risk), 3000));
                return;
            case 1:
                dismissProgress2();
                return;
            default:
                if (TextUtils.isEmpty(payDetail)) {
                    payDetail = getStringRes(R.string.recharge_invalid_beans);
                }
                showToast(payDetail);
                break;
        }

    }

    /**
     * Called on each PAYING status: 40 s after lastPayTime it queries again, while at 60 s or
     * later it times out; if lastPayTime is still 0, the elapsed time is huge and it times out at
     * once.
     */
    public final void checkOrderStatus() {
        long durationMs = System.currentTimeMillis() - lastPayTime;
        if (durationMs >= RECHARGE_TIMEOUT_MILLIS) {
            onStatusTimeout();
        } else {
            ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinOrderStatus(orderId, null);
        }

    }

    /**
     * Clears isPaying and the dialog before showing the message; code 1018 goes to
     * showRechargeNeedBindPhone instead of a toast, and the failure is reported with the current
     * channel.
     */
    private void showChargeFail(int code, @NonNull String msg) {
        resetPaying();
        dismissProgress2();
        if (code == 1018) {
            RechargeHelperKt.showRechargeNeedBindPhone(msg);
        } else {
            showToast(msg);
        }
        ServiceCenter2.getService(IChargeToolModule.class).reportRechargeFail("huyab", getCurrentPayChannel());
    }

    public final void resetPaying() {
        isPaying = false;
        dismissProgress2();
    }

    /**
     * Dismisses the dialog and shows the timeout toast without changing isPaying.
     */
    public final void onStatusTimeout() {
        dismissProgress2();
        showToast(BaseApp.gContext.getString(R.string.pay_order_check_timeout));
        KLog.info(TAG, "onStatusTimeout");
    }

    /**
     * Shows the success dialog with chargeAmount, refreshes the balance, reports success and posts
     * rechargeSource with chargeAmount as a NameValuePair event.
     */
    public final void onPaySuccess2() {
        dismissProgress2();
        ServiceCenter2.getService(IExchangeModule.class).showRechargeToSelfSuccess(activity, String.valueOf(chargeAmount), 4);
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
        ServiceCenter2.getService(IChargeToolModule.class).reportRechargeSuccess("huyab", getCurrentPayChannel());

        ArkUtils.send(new NameValuePair(rechargeSource, chargeAmount));
    }

    /**
     * Dismisses the dialog tagged with TAG, the same tag that showProgress uses.
     */
    public final void dismissProgress2() {
        ProgressDialogFragment.dismiss(TAG, activity);
    }

    /**
     * Logs the channel only in debuggable builds, then asks the strategy module for the channel's
     * strategy, which may be null.
     */
    public PayStrategy getPayStrategy() {
        String payChannel = getCurrentPayChannel();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "payChannel=%s", payChannel);
        }

        PayStrategy payStrategy = ServiceCenter2.getService(IPayStrategyToolModule.class).obtainPayStrategy(payChannel);
        return payStrategy;
    }

    /**
     * The dialog is shown under TAG so that dismissProgress2 can find it.
     */
    public final void showProgress(int tip) {
        ProgressDialogFragment.showProgress(TAG, activity, getStringRes(tip), false, null);
    }

    public void showToast(int tipId) {
        ToastUtil.show(tipId);
    }

    public final String getStringRes(int tipId) {
        return activity.getString(tipId);
    }

    /**
     * Sends the popup exposure once, with whatever bannerJumpUrl the last updateBanner left; an
     * empty url is sent as "0", and the first-recharge flag and orientation-based ref are built as
     * in the banner click report.
     */
    public final void reportBannerShow() {
        if (!isFirstReportPending) {
            return;
        }
        isFirstReportPending = false;
        Map<String, String> prop = new HashMap<>();
        MapUtils.put(prop, "call_type", isActiveCall ? "active" : "passive");
        MapUtils.put(prop, "bannerURL", TextUtils.isEmpty(bannerJumpUrl) ? "0" : bannerJumpUrl);
        GetFirstRechargeInfoRsp rechargeInfo = ServiceCenter2.getService(IUserInfoModule.class).getFirstRechargeInfo();
        String firstRecharge = rechargeInfo != null && rechargeInfo.firstRechargeStatus == 1 ? "newcharge" : "none";
        MapUtils.put(prop, "onsale_type", firstRecharge);
        RefInfo refInfo = OrientationUtil.isLandscape()
            ? RefManager.getInstance().getUnBindViewRef("横屏模块", "礼物模块入口")
            : RefManager.getInstance().getUnBindViewRef("礼物模块入口");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("pageview/live/pay/showpopup", refInfo, prop);
    }
}
