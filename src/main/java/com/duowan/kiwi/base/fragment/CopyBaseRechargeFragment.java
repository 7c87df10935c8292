/*
 * An abstract recharge screen that lays out a shared frame and leaves account, content, combo and
 * service views, cost, presenter and order placement to subclasses. onViewCreated builds the
 * views, registers the presenter, shows the loading state and calls queryPayInfo; results come
 * back through updatePayType, showContent, showFail, showStatus and setRechargeFinish. The checked
 * row of the pay-type list is the one piece of shared state that sets the channel for cost text,
 * tip visibility and every payment check. Pressing the pay button runs a chain of checks in
 * onRechargeClick and calls pay only when all of them pass, while mIsRecharging blocks repeat
 * presses until it is cleared.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.SoftHideKeyBoardUtil;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.CopyListPayTypeAdapter;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.duowan.kiwi.base.view.RechargeView;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.NoScrollListView;

import java.util.List;

import app.core.BasePayPresenter;
import app.core.PayStrategy;
import app.core.QqPayUtil;
import app.core.ServiceCenter2;

public abstract class CopyBaseRechargeFragment extends BaseFragment implements RechargeView, View.OnClickListener {

    public static final String TAG = "BaseRechargeFragment";

    /**
     * While true, onRechargeClick returns at once. It is set only by setIsRecharging, which this
     * class never calls itself, and it is cleared in onResume and setRechargeFinish.
     */
    public boolean mIsRecharging = false;
    public BasePayPresenter mPresenter;
    /**
     * True only between showContent and the next showFail or showLoading; isShowingContent reports
     * it.
     */
    public boolean mIsShowingContent;
    public View mLoading;
    public View mLoadFailed;
    public View mMainLayout;
    public CopyListPayTypeAdapter mPayTypeAdapter;
    public TextView mReadAndAgree;
    public View mAccountDivider;
    public NoScrollListView mPayTypeListView;
    public Button mPayButton;
    public TextView mCostTv;
    /**
     * Built on the first call to getHuyaCoinTipContent and reused after that, so the click handler
     * is created once.
     */
    public SpannableString mHuyaTipSpannable;
    public TextView mTextYBTip;
    public View mPayTypeTip;

    //充值服务协议展示
    public abstract void setupServicesTipView(ViewGroup container);
    //账户信息展示，必须
    public abstract void setupAccountView(ViewGroup container);
    //支持充值的Item列表展示
    public abstract void setupRechargeContentView(ViewGroup container);
    //连续包月等支持内容展示
    public abstract void setupComboView(ViewGroup container);
    //充值的支付金额，必须
    public abstract double getCost();

    //支付下单
    public abstract void pay(double cost, String payChannel);
    //查询相关支持的支付渠道信息
    public abstract void queryPayInfo();
    //登录实现presenter，必须实现
    public abstract BasePayPresenter getPresenter();

    /*true 表示支持嗨币支付方式*/
    public boolean showHuyaChannel() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.recharge_z;
    }

    public abstract void onPayTypeItemClick(AdapterView<?> adapterView, View view, int position, long id);
    /**
     * Called last in updateCost with the displayed amount, which is "0" when formatting gave
     * nothing and " - " for a negative cost. The default does nothing.
     */
    public void afterUpdateCost(String costWithSplit) {};

    /**
     * Recomputes the cost and the tip from inside the item-click listener, because
     * getCurrentPayChannel reads the list's checked position, which the ListView has already moved
     * to the clicked row.
     */
    private void initPayTypeView() {
        mPayTypeTip = findViewById(R.id.paytype_tip);
        mPayTypeListView = (NoScrollListView) findViewById(R.id.lv_pay_type);
        // Subclasses can override showHuyaChannel to change what the adapter is built with.
        mPayTypeAdapter = new CopyListPayTypeAdapter(showHuyaChannel());
        //观察虎牙币的变化
        mPayTypeAdapter.observeCoinBalance();
        mPayTypeListView.setAdapter(mPayTypeAdapter);
        // Checking row 0 up front gives getCurrentPayChannel a position to read before the user
        // picks anything.
        mPayTypeListView.setItemChecked(0, true);
        mPayTypeListView.setOnItemClickListener((adapterView, view, position, id) -> {
            updateCost();
            onPayTypeItemClick(adapterView, view, position, id);
            updateRechargeTipView();
        });
    }

    /**
     * Registered here and again on every onResume. It is unregistered in onDestroy and before
     * opening a recharge view.
     */
    private void initPresenter() {
        mPresenter = getPresenter();
        mPresenter.tryRegister();
    }

    /**
     * All fields are looked up before the subclass setup hooks run, because hooks may call
     * hideAccountDivider or appendTip, which use mAccountDivider and mReadAndAgree.
     */
    private void initView() {
        //main
        mMainLayout = findViewById(R.id.recharge_main);
        //loading
        mLoading = findViewById(R.id.pb_loading);
        //loadfailed
        mLoadFailed = findViewById(R.id.tv_load_failed);
        mLoadFailed.setOnClickListener(this);
        //分割线
        mAccountDivider = findViewById(R.id.view_account_divider);
        //账户信息
        FrameLayout accountView = (FrameLayout) findViewById(R.id.fl_user_info);
        //充值内容
        FrameLayout rechargeContentView = (FrameLayout) findViewById(R.id.fl_recharge_content);
        //连续包月等支持
        FrameLayout comboView = (FrameLayout) findViewById(R.id.ll_combo_content);
        //服务相关信息
        LinearLayout serviceTipView = (LinearLayout) findViewById(R.id.fl_service_tip);
        mReadAndAgree = (TextView) findViewById(R.id.tv_read_agree);
        mReadAndAgree.setText(getRechargeServiceSequence());
        // LinkMovementMethod is what makes ClickableSpans in this text respond to taps.
        mReadAndAgree.setMovementMethod(LinkMovementMethod.getInstance());
        mPayButton = (Button) findViewById(R.id.btn_pay);
        mPayButton.setOnClickListener(this);
        mCostTv = (TextView) findViewById(R.id.tv_recharge_cost);
        //虎牙币提示
        mTextYBTip = (TextView) findViewById(R.id.tv_yb_tip);
        // Needed so the clickable part of the tip set by updateRechargeTipView reacts to taps.
        mTextYBTip.setMovementMethod(LinkMovementMethod.getInstance());

        // The pay-type list is ready before the hooks run, so subclass setup can already read the
        // current channel.
        initPayTypeView();
        setupAccountView(accountView);
        setupRechargeContentView(rechargeContentView);
        setupComboView(comboView);
        setupServicesTipView(serviceTipView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_load_failed:
                // A retry from the failed state goes back to loading before querying again, so the
                // failure view is hidden while waiting.
                showLoading();
                queryPayInfo();
                break;
            case R.id.btn_pay:
                onRechargeClick();
                break;
        }
    }

    @Override
    public void onDestroy() {
        mPresenter.tryUnregister();
        if (mPayTypeAdapter != null) {
            mPayTypeAdapter.unbindCoinBalanceObserver();
        }
        super.onDestroy();
    }

    private void updateRechargeTipView() {
        // The tip is hidden first and shown again only for the "HuyaB" channel, so switching to
        // any other channel hides it.
        String payChannel = getCurrentPayChannel();
        mTextYBTip.setVisibility(View.GONE);
        if ("HuyaB".equals(payChannel)) {
            mTextYBTip.setVisibility(View.VISIBLE);
            mTextYBTip.setText(getHuyaCoinTipContent());
        }
    }

    @Override
    public final void dismissProgressDialog() {
        ProgressDialogFragment.dismiss(TAG, getActivity());
    }

    @Override
    public String getCurrentPayChannel() {
        // If no row is checked, ListView returns an invalid position. When the adapter yields
        // null, the "invalid" sentinel makes onRechargeClick stop without a message.
        int position = mPayTypeListView.getCheckedItemPosition();
        PayChannel payChannel = mPayTypeAdapter.getItem(position);
        if (payChannel == null) {
            return "invalid";
        }
        return payChannel.getPayChannel();
    }

    public PayStrategy getCurrentPayStrategy() {
        String channel = getCurrentPayChannel();
        // Logs only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "payChannel=%s", channel);
        }
        // The strategy is looked up by the channel string alone.
        return ServiceCenter2.getService(IPayStrategyToolModule.class).obtainPayStrategy(channel);
    }

    @NonNull
    public SpannableString getHuyaCoinTipContent() {
        // Tapping the linked text unregisters the presenter and opens the recharge view with type
        // 4, the same type the "HuyaB" shortage dialog uses.
        if (mHuyaTipSpannable == null) {
            mHuyaTipSpannable = getTipSpannable(R.string.ld_not_enough_yb_tip, 2131820708,
                    new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            mPresenter.tryUnregister();
                            ServiceCenter2.getService(IExchangeModule.class).showRechargeView(getActivity(), 4);
                        }
                    }
            );
        }

        return mHuyaTipSpannable;
    }

    public CharSequence getRechargeServiceSequence() {
        return ServiceCenter2.getService(IChargeToolModule.class).getRechargeServiceSequence(getActivity());
    }

    /**
     * Null is ignored. The tip is appended after the service agreement text, so it only works once
     * initView has set mReadAndAgree.
     */
    public void appendTip(CharSequence tip) {
        if (tip == null)
            return;
        mReadAndAgree.append(tip);
    }

    @NonNull
    public SpannableString getTipSpannable(@StringRes int tip, @StringRes int spannableStr, ClickableSpan span) {
        // Example: tip "Not enough, recharge now" with link text "recharge now" gives start 12 and
        // end 24, so underline, click and color cover the last 12 characters. If the link text is
        // missing, start is -1 and the text comes back plain. An empty link text gives end equal
        // to start, so no span is added either.
        String tipWithText = BaseApp.gContext.getString(tip);
        String spannable = BaseApp.gContext.getString(spannableStr);
        SpannableString spannableString = new SpannableString(tipWithText);
        int start = tipWithText.indexOf(spannable);
        int end = start + spannable.length();
        if (start >= 0 && end > start && end <= spannableString.length()) {
            spannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span, start, end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(PayStrategy.primaryColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void hideAccountDivider() {
        mAccountDivider.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowingContent() {
        return mIsShowingContent;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its status and stops. Network and
     * login are checked before getCost is read. The channel is checked before the limit and the
     * per-channel balance and app checks, because those depend on it.
     */
    public void onRechargeClick() {
        //防止重复触发充值
        if (mIsRecharging)
            return;

        if (!ArkUtils.networkAvailable()) {
            showStatus(-2);
            return;
        }

        //没有登录
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            showStatus(-11);
            return;
        }

        final double cost = getCost();
        // Only an exact zero is rejected here, so a negative cost passes this check.
        if (cost == 0) {
            showStatus(-8);
            return;
        }
        String payChannel = getCurrentPayChannel();
        //通道无效
        if ("invalid".equals(payChannel)) {
            // An invalid channel exits with a log entry only; the user sees no message.
            KLog.info(TAG, "[onRechargeClick] RechargeConstant.INVALID_CHANNEL.equals(payChannel)");
            return;
        }
        //支付金额超限
        if (isPayTotalBeyondTheLimit(cost, payChannel)) {
            showStatus(-9);
            return;
        }
        //虎牙币不足
        if ("HuyaB".equals(payChannel)) {
            if (!ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinEnough(cost)) {
                showStatus(-16);
                return;
            }
        }
        //金豆不足

        if ("Goldbean".equals(payChannel)) {
            if (!ServiceCenter2.getService(IChargeToolModule.class).isGoldBeanEnough(cost)) {
                showStatus(-7);
                return;
            }
        }
        //微信没安装
        if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(payChannel)) {
            if (!ServiceCenter2.getService(ISocialModule.class).isWXAppInstalled(BaseApp.gContext)) {
                showStatus(-6);
                return;
            }
        }
        //QQ没安装与不支持
        if (ServiceCenter2.getService(IChargeToolModule.class).isQQChannel(payChannel)) {
            if (!QqPayUtil.isQqInstalled(BaseApp.gContext)) {
                showStatus(-13);
                return;
            }
            if (!QqPayUtil.isQqPaySupported(BaseApp.gContext)) {
                showStatus(-14);
                return;
            }
        }

        //业务实现下单
        pay(cost, payChannel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here lets the pay button work again whenever the screen comes back to
        // the foreground.
        mIsRecharging = false;
        mPresenter.tryRegister();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views and the presenter are set up before queryPayInfo, so its callbacks find both
        // ready. The loading state stays until showContent or showFail.
        initView();
        initPresenter();
        showLoading();
        queryPayInfo();
        // When isPull is true, the pay button fades in from alpha 0 over 150 ms; otherwise it is
        // removed from the layout.
        SoftHideKeyBoardUtil.assistActivity(getActivity(), new SoftHideKeyBoardUtil.OnKeyBoardHiddenStateChangeListener() {
            @Override
            public void onKeyBoardHiddenStateChanged(boolean isPull) {
                if (isPull) {
                    mPayButton.setAlpha(0);
                    mPayButton.setVisibility(View.VISIBLE);
                    mPayButton.animate().alpha(1).setDuration(150).start();
                } else {
                    mPayButton.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setIsRecharging() {
        mIsRecharging = true;
    }

    @Override
    public void setRechargeFinish() {
        mIsRecharging = false;
        dismissProgressDialog();
    }

    public String setupCostByChannel(String costWithSplit) {
        // Chooses the unit string by channel: "Goldbean" and "HuyaB" have their own units, and
        // every other channel uses the currency format.
        String channel = getCurrentPayChannel();
        if ("Goldbean".equals(channel)) {
            return getResources().getString(R.string.str_gold_bean_unit, costWithSplit);
        } else if ("HuyaB".equals(channel)) {
            return getResources().getString(R.string.str_huya_coin_unit, costWithSplit);
        } else {
            return getResources().getString(R.string.ld_currency_cost, costWithSplit);
        }
    }

    @Override
    public void showContent() {
        // The three states (content, failure, loading) each set all four views. The main layout
        // uses INVISIBLE rather than GONE so it keeps its size while hidden.
        mLoadFailed.setVisibility(View.GONE);
        mMainLayout.setVisibility(View.VISIBLE);
        mPayButton.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
        mIsShowingContent = true;
    }

    @Override
    public void showFail() {
        mLoadFailed.setVisibility(View.VISIBLE);
        mMainLayout.setVisibility(View.INVISIBLE);
        mPayButton.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
        mIsShowingContent = false;
    }

    public void showLoading() {
        mLoadFailed.setVisibility(View.GONE);
        mMainLayout.setVisibility(View.INVISIBLE);
        mPayButton.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        mIsShowingContent = false;
    }

    private boolean isPayTotalBeyondTheLimit(double cost, String payChannel) {
        // Example: cost 200000.0 passes and 200000.01 fails, for every channel except "Goldbean",
        // which has no limit here.
        return !"Goldbean".equals(payChannel) && cost > 200000.0;
    }
    public @NonNull
    SpannableString decorateCost(String costWithSplit, String costStr) {
        // Example: amount "1,000" in "cost 1,000" gives start 5 and end 10, and that range gets a
        // 20 dp size and the col725A80 color. If the amount is missing from the text, it is
        // returned unstyled.
        SpannableString spannableString = new SpannableString(costStr);
        int costStart = costStr.indexOf(costWithSplit);
        int costEnd = costStart + costWithSplit.length();
        if (costStart >= 0 && costEnd > costStart && costEnd <= spannableString.length()) {
            int textColor = getResources().getColor(R.color.col725A80);
            //价格
            AbsoluteSizeSpan costSizeSpan = new AbsoluteSizeSpan(20, true);
            spannableString.setSpan(costSizeSpan, costStart, costEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(textColor), costStart, costEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    /*提示控制*/
    public void showStatus(int status) {
        // Passes an empty message, so unknown codes fall back to the server-error text.
        showStatus(status, "");
    }

    public void showStatus(int status, String msg) {
        // msg is only logged and used for unknown codes. Each known code shows its own text
        // instead.
        KLog.info(TAG, "PayStatus :" + msg);
        switch (status) {
            case 1:
                // Status 1 shows no toast and only closes the progress dialog.
                dismissProgressDialog();
                break;
            case -14:
                showMsg(getString(R.string.msg_qq_pay_not_supported));
                break;
            case -13:
                showMsg(getString(R.string.msg_qq_pay_not_installed));
                break;
            case -12:
                showMsg(String.format(getString(R.string.str_pay_time_out_fmt), 3000));
                break;
            case -9:
                showMsg(R.string.msg_charge_amount_beyond);
                break;
            case -8:
                showMsg(R.string.ld_msg_unsupported_charge_type);
                break;
            case -2:
                showMsg(R.string.ld_yy_network_not_available);
                break;
            case -1:
                showMsg(2131825490);
                break;
            case -6:
                showMsg(R.string.msg_wx_pay_activity_not_supported);
                break;
            case -11:
                showMsg(R.string.ld_msg_not_login);
                // Besides the toast, the not-logged-in case opens login and reports event "10111".
                RouterHelper.login(this);
                ServiceCenter2.getService(IReportModule.class).event("10111");
                break;
            case -16:
                showHuyaCoinNotEnoughDialog();
                break;
            case -7:
                showGoldBeanNotEnoughDialog();
                break;
            default:
                // An unknown code shows msg, or the server-error string when msg is empty.
                showMsg(TextUtils.isEmpty(msg) ? getString(R.string.ld_msg_server_error) : msg);
                break;

        }
    }

    private void showMsg(int idr) {
        showMsg(getString(idr));
    }

    @Override
    public final void showMsg(String msg) {
        // Every status message goes through this long toast.
        ToastUtil.showLongToast(msg);
    }

    public void toChargeWithType(int chargeType) {
        // The presenter is unregistered before leaving for the recharge view and registered again
        // in onResume.
        mPresenter.tryUnregister();
        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(getActivity(), chargeType);
    }

    private void showGoldBeanNotEnoughDialog() {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button opens the recharge view with type 1; any other button only
                // reports an event.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    toChargeWithType(1);
                }else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Pay/Popup/OtherPay");
                }
            }
        };
        showRechargeDialog(R.string.pay_status_not_en_gold_bean, R.string.ld_charge_rmb, clickListener);
    }

    private void showHuyaCoinNotEnoughDialog() {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button acts; giving up does nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    toChargeWithType(4);
                }
            }
        };
        showRechargeDialog(R.string.pay_status_not_en_hyb, R.string.ld_charge_huyacoin, clickListener);
    }

    private void showRechargeDialog(int resMessage, int resPositive, DialogInterface.OnClickListener listener) {
        Activity activity = getActivity();
        // Returns early for a missing or finishing activity, so no dialog is built on a screen
        // that is going away.
        if (activity == null || activity.isFinishing())
            return;
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);

        builder.setMessage(resMessage);
        builder.setPositiveButton(resPositive);
        builder.setNegativeButton(R.string.ld_give_up);
        builder.setOnClickListener(listener);
        builder.show();
    }

    public final void showProgressDialog(int message) {
        // Uses TAG, the same tag dismissProgressDialog uses, so this dialog is the one it closes.
        ProgressDialogFragment.showProgress(TAG, getActivity(), getString(message), false, null);
    }

    @Override
    public void updateCost() {
        // Returns early when detached or finishing, so the resources and views used below are not
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        double cost = getCost();
        String costWithSplit = ServiceCenter2.getService(IChargeToolModule.class).formatCostWithSplit(cost);
        if (TextUtils.isEmpty(costWithSplit)) {
            KLog.error(TAG, "[updateCost]---cost is empty");
            // An empty result is logged and shown as "0" so the span lookup still finds the
            // amount.
            costWithSplit = "0";
        }
        if (cost < 0) {
            // Any negative cost shows " - ", replacing even a "0" set just above; for example,
            // cost -1 shows " - " in the channel's unit text.
            costWithSplit = " - ";
        }
        String costStr = setupCostByChannel(costWithSplit);
        SpannableString spannableString = decorateCost(costWithSplit, costStr);
        mCostTv.setText(spannableString);
        afterUpdateCost(costWithSplit);
    }

    public void updatePayButtonText(CharSequence text) {
        mPayButton.setText(text);
    }

    public void updatePayType(List<PayChannel> payInfos) {
        // The adapter gets only the supported types. The cost and tip are then recomputed, because
        // the checked row may now hold a different channel.
        mPayTypeAdapter.updatePayTypes(ServiceCenter2.getService(IChargeToolModule.class).getSupportPayType(payInfos));
        updateCost();
        updateRechargeTipView();
    }

}
