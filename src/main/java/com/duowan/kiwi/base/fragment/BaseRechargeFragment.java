/*
 * Builds the shared recharge screen: subclasses fill the account, content and combo areas, supply
 * the cost, the presenter, the pay-info query and the actual payment, and this class handles
 * channel choice, cost display and pre-payment checks. onViewCreated resolves views, registers the
 * presenter, shows the loading state and calls queryPayInfo, which a subclass is expected to
 * finish with showContent or showFail. A pay-button tap runs onRechargeClick and then agreePay,
 * whose guards either end in the abstract pay or report a negative code through showStatus.
 * mIsRecharging blocks repeat taps until setRechargeFinish or onResume clears it.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.SoftHideKeyBoardUtil;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.adapter.ListPayTypeAdapter;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.api2.api.ISocialModule;
import com.duowan.kiwi.base.view.PayAgreeCheckView;
import com.duowan.kiwi.base.view.RechargeView;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IPayStrategyToolModule;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.ui.IPayDialogHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.NoScrollListView;
import com.duowan.system.AppConstant;
import com.dallevex.kiwiui.dialog.KiwiDialog;

import java.util.List;

import app.core.BasePayPresenter;
import app.core.PayStrategy;
import app.core.QqPayUtil;
import app.core.ServiceCenter2;

public abstract class BaseRechargeFragment extends BaseFragment implements RechargeView, View.OnClickListener {
    public static final String TAG = "BaseRechargeFragment";

    public View mMainLayout;
    public View mLoading;
    public View mLoadFailed;
    public View mAccountDivider;
    /**
     * Built once, on the first call to getHuyaCoinTipContent, and reused afterwards.
     */
    public SpannableString mHuyaTipSpannable;
    /**
     * True only between showContent and the next showLoading or showFail.
     */
    public boolean mIsShowingContent;
    public Button mPayButton;
    public ListPayTypeAdapter mPayTypeAdapter;
    @Nullable
    public PayAgreeCheckView mPayAgreeCheckView;
    @Nullable
    public TextView mPayAgreeCheckView2;
    public NoScrollListView mPayTypeListView;
    @Nullable
    public TextView mCostTv;
    @Nullable
    public TextView mTextYBTip;
    public BasePayPresenter mPresenter;
    /**
     * While true, pay taps are ignored; set only through setIsRecharging and cleared by
     * setRechargeFinish and onResume.
     */
    public boolean mIsRecharging = false;
    @Nullable
    public TextView mReadAndAgree;

    @NonNull
    public SpannableString decorateCost(String cost, String customCost) {
        SpannableString temp = new SpannableString(customCost);
        int start = customCost.indexOf(cost);
        int size = cost.length();
        temp.setSpan(new AbsoluteSizeSpan(20, true), start, start + size, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        int primaryColor = getResources().getColor(R.color.pay_predominant_color);
        temp.setSpan(new ForegroundColorSpan(primaryColor), start, start + size, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return temp;
    }

    /**
     * Null text is ignored, and the tip is only shown when the Pitaya flag is off. The link
     * movement method lets ClickableSpans inside the text receive taps.
     */
    public void appendTip(CharSequence ydTipTxt) {
        if (ydTipTxt == null) {
            return;
        }
        KLog.info(TAG, "PayAgreeCheckView appendTips");
        if (isNotPitaya()) {
            if (needShowRechargeTips()) {
                mPayAgreeCheckView2.setVisibility(View.VISIBLE);
            } else {
                mPayAgreeCheckView2.setVisibility(View.INVISIBLE);
            }
            mPayAgreeCheckView2.setText(ydTipTxt);
            mPayAgreeCheckView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Must run before onResume and onDestroy, which both use mPresenter without a null check.
     */
    private void initPresenter() {
        mPresenter = getPresenter();
        mPresenter.tryRegister();
    }

    /**
     * Runs the guards in a fixed order, and the first failing one decides the status code. For
     * example, HuyaB with cost 300000 reports -9 (over limit) before the coin balance is ever
     * checked.
     */
    private void agreePay() {
        String payChannel;
        double cost;
        cost = getCost();
        // A zero cost is reported as nothing chosen (-8).
        if (cost == 0) {
            showStatus(-8);
            return;
        }
        payChannel = getCurrentPayChannel();
        // "invalid" is what getCurrentPayChannel returns when the checked position has no channel.
        if ("invalid".equals(payChannel)) {
            KLog.info(TAG, "[onRechargeClick] RechargeConstant.INVALID_CHANNEL.equals(payChannel)");
            return;
        }
        // Gold bean payments are exempt from the amount limit.
        if (isPayTotalBeyondTheLimit(cost, payChannel)) {
            showStatus(-9);
            return;
        }

        if ("HuyaB".equals(payChannel) && !ServiceCenter2.getService(IChargeToolModule.class).isHuyaCoinEnough(cost)) {
            showStatus(-16);
            return;
        }
        if ("Goldbean".equals(payChannel) && !ServiceCenter2.getService(IChargeToolModule.class).isGoldBeanEnough(cost)) {
            showStatus(-7);
            return;
        }
        if (ServiceCenter2.getService(IChargeToolModule.class).isWxChannel(payChannel) && !ServiceCenter2.getService(ISocialModule.class).isWXAppInstalled(BaseApp.gContext)) {
            showStatus(-6);
            return;
        }
        // QQ needs two checks: the app must be installed (-13) and must support payment (-14).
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
        pay(cost, payChannel);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initPresenter();
        showLoading();
        queryPayInfo();
        // When the listener's flag is true, the pay button fades from alpha 0 to 1 over 150 ms and
        // the agreement view is shown; when false, both are removed from layout.
        SoftHideKeyBoardUtil.assistActivity(getActivity(), new SoftHideKeyBoardUtil.OnKeyBoardHiddenStateChangeListener() {

            @Override
            public void onKeyBoardHiddenStateChanged(boolean isShow) {
                if (isShow) {
                    mPayButton.setAlpha(0);
                    mPayButton.setVisibility(View.VISIBLE);
                    mPayButton.animate().alpha(1).setDuration(150).start();
                    if (isNotPitaya()) {
                        mPayAgreeCheckView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mPayButton.setVisibility(View.GONE);
                    if (isNotPitaya()) {
                        mPayAgreeCheckView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The subclass setup hooks run before mPayButton and mCostTv are assigned, so they must not
     * use those fields.
     */
    private void initView() {
        mMainLayout = findViewById(R.id.llyt_main);
        mLoading = findViewById(R.id.pb_loading);

        mLoadFailed = findViewById(R.id.ll_load_failed);
        mLoadFailed.setOnClickListener(this);
        mAccountDivider = findViewById(R.id.top_divider);
        FrameLayout accountInfo = (FrameLayout) findViewById(R.id.account_info);
        FrameLayout rechargeContent = (FrameLayout) findViewById(R.id.recharge_content);
        FrameLayout comboInfo = (FrameLayout) findViewById(R.id.combo_view);
        mPayAgreeCheckView = (PayAgreeCheckView) findViewById(R.id.pay_agree_check_view);
        mPayAgreeCheckView2 = (TextView) findViewById(R.id.pay_agree_check_view2);
        setupAccountView(accountInfo);
        setupRechargeContentView(rechargeContent);
        setupComboView(comboInfo);
        mPayButton = ((Button) findViewById(R.id.btn_next));
        mPayButton.setOnClickListener(this);
        mCostTv = (TextView) findViewById(R.id.tv_cost);
        mTextYBTip = (TextView) findViewById(R.id.tv_yb);
        // tv_yb is optional in the layout, hence the null check; link movement makes the coin
        // tip's clickable span work.
        if (mTextYBTip != null) {
            mTextYBTip.setMovementMethod(LinkMovementMethod.getInstance());
        }
        initPayTypeView();
        // Only with the Pitaya flag on does the service-agreement line get its text and link.
        if (AppConstant.getPitaya()) {
            mReadAndAgree = (TextView) findViewById(R.id.tv_read_and_agree_service);
            mReadAndAgree.setText(getRechargeServiceSequence());
            mReadAndAgree.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private boolean isNotPitaya() {
        return !AppConstant.getPitaya();
    }

    /**
     * Appends the plain tip text and then an underlined, coloured, clickable service label. The
     * link URL comes from dynamic config key "key_recharge_protocol", falling back to a string
     * resource, and is opened through ISpringBoard with the protocol title.
     */
    private CharSequence getRechargeServiceSequence() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(BaseApp.gContext.getString(R.string.pitaya_recharge_tip_1));
        final String content = BaseApp.gContext.getString(R.string.pitaya_recharge_service);
        final String url = ServiceCenter2.getService(IDynamicConfigModule.class)
                .getString("key_recharge_protocol", BaseApp.gContext.getString(R.string.pitaya_recharge_service_url));
        final String title = BaseApp.gContext.getString(R.string.pitaya_pay_protocol);
        SpannableString service = new SpannableString(content);
        service.setSpan(new UnderlineSpan(), 0, content.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), url, title);
            }
        };
        service.setSpan(clickableSpan, 0, content.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        service.setSpan(new ForegroundColorSpan(0xFF198CFF), 0, content.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(service);
        return ssb;
    }

    /**
     * Picks the cost format string for the current channel: one for gold beans, one for HuyaB
     * coins, and a generic one for the rest.
     */
    public String setupCostByChannel(String formatCost) {
        String costText;
        String payChannel = getCurrentPayChannel();
        if ("Goldbean".equals(payChannel)) {
            costText = getResources().getString(R.string.tv_cost_gold_bean, formatCost);
        } else if ("HuyaB".equals(payChannel)) {
            costText = getResources().getString(R.string.tv_cost_huya_coin, formatCost);
        } else {
            costText = getResources().getString(R.string.tv_cost, formatCost);
        }
        return costText;
    }

    /**
     * Filters the channels to the supported ones, then refreshes the cost and tip because both
     * depend on the selected channel.
     */
    public void updatePayType(List<PayChannel> payTypes) {
        mPayTypeAdapter.updatePayTypes(ServiceCenter2.getService(IChargeToolModule.class).getSupportPayType(payTypes));
        updateCost();
        updateRechargeTipView();
    }

    public abstract double getCost();

    @Override
    public void updateCost() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        double cost = getCost();
        String formatCost = ServiceCenter2.getService(IChargeToolModule.class).formatCostWithSplit(cost);
        if (TextUtils.isEmpty(formatCost)) {
            KLog.error(TAG, "[updateCost]---cost is empty");
            formatCost = "0";
        }
        if (isNewRechargeUI()) {
            if (cost > 0) {
                updatePayButtonText(getString(R.string.pay_ui_recharge_next_new, formatCost));
            } else {
                updatePayButtonText(getString(R.string.pay_ui_recharge_toast));
            }
        } else {
            String costText = setupCostByChannel(formatCost);
            SpannableString temp = decorateCost(formatCost, costText);
            if (mCostTv != null) {
                mCostTv.setText(temp);
            }
        }
    }

    /**
     * Hook for subclasses; when true, the adapter is compact, the cost goes into the button and
     * the agreement prompt is a toast.
     */
    public boolean isNewRechargeUI() {
        return false;
    }

    /**
     * bindCoinObserver is paired with unbindCoin in onDestroy. Position 0 is checked at start so a
     * channel is selected before any tap.
     */
    private void initPayTypeView() {
        mPayTypeListView = (NoScrollListView) findViewById(R.id.lv_pay_type);
        mPayTypeAdapter = new ListPayTypeAdapter(showHuyaChannel());
        mPayTypeAdapter.setCompact(isNewRechargeUI());
        mPayTypeAdapter.bindCoinObserver();
        mPayTypeListView.setAdapter(mPayTypeAdapter);
        mPayTypeListView.setItemChecked(0, true);
        // On each tap the cost is refreshed first, then the subclass hook runs, then the tip view
        // updates.
        mPayTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                updateCost();
                onPayTypeItemClick(parent, view, which, id);
                updateRechargeTipView();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {
            onRechargeClick();
        } else if (id == R.id.ll_load_failed) {
            showLoading();
            queryPayInfo();
        }
    }

    /**
     * Guards run in order: payment in progress, network, login, then agreement. Only then does
     * agreePay validate the amount and channel.
     */
    public void onRechargeClick() {
        if (mIsRecharging) {
            return;
        }
        if (!ArkUtils.networkAvailable()) {
            showStatus(-2);
            return;
        }
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!isLogin) {
            showStatus(-11);
            return;
        }
        // A missing agreement view counts as agreed.
        boolean isAgreeServiceSelected = mPayAgreeCheckView == null || mPayAgreeCheckView.isAgreeServiceSelected();
        if (!isAgreeServiceSelected) {
            // In the old UI, the dialog's positive button only ticks the agreement box; it does
            // not start payment, so the user must tap pay again.
            if (isNewRechargeUI()) {
                ToastUtil.showToastResIdWithFlag(R.string.pay_must_agree_service, true);
                mPayAgreeCheckView.startVibrate();
            } else {
                new KiwiDialog().withContent(ServiceCenter2.getService(IChargeToolModule.class)
                        .getRechargeConfirmSequence(getActivity()))
                        .withPositive(BaseApp.gContext.getString(R.string.dialog_agree), new Object[]{}, () -> {
                            mPayAgreeCheckView.setCheckedViewStatus(true);
                            return true;
                        }).withNegative(BaseApp.gContext.getString(R.string.btn_cancel), new Object[]{}, () -> {
                    return true;
                }).withAnime(false).show(getActivity(), TAG);
            }
            return;
        }
        agreePay();
    }

    public void updatePayButtonText(CharSequence sequence) {
        mPayButton.setText(sequence);
    }

    @Override
    public boolean isShowingContent() {
        return mIsShowingContent;
    }

    @Override
    public void showContent() {
        mLoadFailed.setVisibility(View.GONE);
        mMainLayout.setVisibility(View.VISIBLE);
        if (isNotPitaya()) {
            // The agreement tip's visibility follows needShowRechargeTips, as in appendTip.
            if (needShowRechargeTips()) {
                mPayAgreeCheckView2.setVisibility(View.VISIBLE);
            } else {
                mPayAgreeCheckView2.setVisibility(View.INVISIBLE);
            }
        }
        mPayButton.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
        mIsShowingContent = true;
    }

    public void showLoading() {
        mLoadFailed.setVisibility(View.GONE);
        mMainLayout.setVisibility(View.INVISIBLE);
        if (isNotPitaya()) {
            mPayAgreeCheckView2.setVisibility(View.INVISIBLE);
        }
        mPayButton.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        mIsShowingContent = false;
    }

    @Override
    public void showFail() {
        mLoadFailed.setVisibility(View.VISIBLE);
        mMainLayout.setVisibility(View.INVISIBLE);
        if (isNotPitaya()) {
            mPayAgreeCheckView2.setVisibility(View.INVISIBLE);
        }
        mPayButton.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
        mIsShowingContent = false;
    }

    public void hideAccountDivider() {
        mAccountDivider.setVisibility(View.GONE);
    }

    /**
     * Subclasses call this when a payment starts, which makes later taps no-ops until the flag is
     * cleared.
     */
    public void setIsRecharging() {
        mIsRecharging = true;
    }

    @Override
    public void setRechargeFinish() {
        mIsRecharging = false;
        dismissProgressDialog();
    }

    public void showStatus(final int code) {
        // Passes an empty message, so unmapped codes show the generic error text.
        showStatus(code, "");
    }

    /**
     * Code 1 only closes the progress dialog; the negative codes map to toasts or dialogs. For
     * example, -11 shows the not-logged-in toast and opens login. Any other code shows msg, or the
     * unknown-error text when msg is empty.
     */
    public void showStatus(final int code, final String msg) {
        KLog.info(TAG, "PayStatus :" + msg);
        switch (code) {
            case 1:
                dismissProgressDialog();
                break;
            case -1:
                showMsg(R.string.recharge_pay_callback_cancel);
                break;
            case -7:
                showGoldBeanNotEnoughDialog();
                break;
            case -16:
                showHuyaCoinNotEnoughDialog();
                break;
            case -2:
                showMsg(R.string.network_exception_msg);
                break;
            case -8:
                showMsg(R.string.recharge_pay_callback_not_choice);
                break;
            case -11:
                showMsg(R.string.recharge_pay_callback_not_login);
                RouterHelper.login(this);
                break;
            case -9:
                showMsg(R.string.recharge_pay_over_limit);
                break;
            case -13:
                showMsg(getString(R.string.txsdk_qq_no_installed));
                break;
            case -14:
                showMsg(getString(R.string.txsdk_qq_unsupport_pay));
                break;
            case -6:
                showMsg(R.string.pay_wx_not_install);
                break;
            case -12:
                showMsg(String.format(getString(R.string.ark_function_unopened), 3000));
                break;
            default:
                showMsg(TextUtils.isEmpty(msg) ? getString(R.string.recharge_pay_unknown_error) : msg);
                break;
        }
    }

    @Override
    public final void showMsg(String msg) {
        ToastUtil.showLongToast(msg);
    }

    private void showMsg(int resId) {
        showMsg(getString(resId));
    }

    /**
     * Show and dismiss both use TAG as the key, which pairs them.
     */
    public final void showProgressDialog(int resId) {
        ProgressDialogFragment.showProgress(TAG, getActivity(), getString(resId), false, null);
    }

    @Override
    public final void dismissProgressDialog() {
        ProgressDialogFragment.dismiss(TAG, getActivity());
    }

    /**
     * Does nothing when the activity is null or finishing; the listener receives both button taps.
     */
    private void showRechargeDialog(int msg, int detailMsg, DialogInterface.OnClickListener listener) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            final KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
            builder.setMessage(msg);
            builder.setPositiveButton(detailMsg);
            builder.setNegativeButton(R.string.cancel);
            builder.setOnClickListener(listener);
            builder.show();
        }
    }

    @NonNull
    public SpannableString getTipSpannable(@StringRes int tipContentResId, @StringRes int tipLogoResId, ClickableSpan clickableSpan) {
        String tipContent = BaseApp.gContext.getString(tipContentResId);
        String logoContent = BaseApp.gContext.getString(tipLogoResId);
        SpannableString temp = new SpannableString(tipContent);
        int start = tipContent.indexOf(logoContent);
        int size = logoContent.length();
        temp.setSpan(new UnderlineSpan(), start, start + size, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        temp.setSpan(clickableSpan, start, start + size, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        temp.setSpan(new ForegroundColorSpan(PayStrategy.primaryColor), start, start + size, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return temp;
    }

    @NonNull
    public SpannableString getHuyaCoinTipContent() {
        if (mHuyaTipSpannable == null) {
            mHuyaTipSpannable = getTipSpannable(R.string.pay_ui_recharge_hucoin_tip_content, R.string.pay_ui_recharge_hucoin_tip_logo, new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    mPresenter.tryUnregister();
                    ServiceCenter2.getService(IExchangeModule.class).showRechargeView(getActivity(), 4);
                }
            });
        }
        return mHuyaTipSpannable;
    }

    /**
     * Positive unregisters the presenter and opens the exchange view with argument 1; any other
     * button reports an event instead.
     */
    private void showGoldBeanNotEnoughDialog() {
        showRechargeDialog(R.string.pay_ui_goldbean_not_enough, R.string.pay_ui_getpiers, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == dialog.BUTTON_POSITIVE) {
                    mPresenter.tryUnregister();
                    ServiceCenter2.getService(IExchangeModule.class).showRechargeView(getActivity(), 1);
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Pay/Popup/OtherPay");
                }
            }
        });
    }

    /**
     * Built through IPayDialogHelper rather than showRechargeDialog; only the positive button
     * acts.
     */
    private void showHuyaCoinNotEnoughDialog() {
        ServiceCenter2.getService(IPayDialogHelper.class).showRechargeDialog(getActivity(),
                R.string.pay_ui_huyacoin_not_enough, R.string.pay_ui_recharge_high_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == dialog.BUTTON_POSITIVE) {
                            mPresenter.tryUnregister();
                            ServiceCenter2.getService(IExchangeModule.class).showRechargeView(getActivity(), 4);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        mPresenter.tryUnregister();
        if (mPayTypeAdapter != null) {
            mPayTypeAdapter.unbindCoin();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsRecharging = false;
        mPresenter.tryRegister();
    }

    /**
     * 更新充值提示
     */
    private void updateRechargeTipView() {
        final String payChannel = getCurrentPayChannel();
        if (mTextYBTip != null) {
            mTextYBTip.setVisibility(View.GONE);
            if ("HuyaB".equals(payChannel)) {
                mTextYBTip.setVisibility(View.VISIBLE);
                //展示充值提示
                CharSequence coinTipContent = getHuyaCoinTipContent();
                mTextYBTip.setText(coinTipContent);
            }
        }
    }

    /**
     * Maps the current channel to a strategy through IPayStrategyToolModule, logging the channel
     * only in debuggable builds.
     */
    public PayStrategy getCurrentPayStrategy() {
        String payChannel = getCurrentPayChannel();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "payChannel=%s", payChannel);
        }
        return ServiceCenter2.getService(IPayStrategyToolModule.class).obtainPayStrategy(payChannel);
    }

    /**
     * 根据具体位置，获取支付通道
     */
    @Override
    public String getCurrentPayChannel() {
        int selectedPostion = mPayTypeListView.getCheckedItemPosition();
        PayChannel payChannel = mPayTypeAdapter.getItem(selectedPostion);

        if (payChannel != null) {
            return payChannel.getPayChannel();
        } else {
            return "invalid";
        }
    }

    /**
     * Receives the content FrameLayout during initView.
     */
    public abstract void setupRechargeContentView(ViewGroup viewGroup);

    public abstract void setupAccountView(ViewGroup viewGroup);

    public abstract void setupComboView(ViewGroup viewGroup);

    /**
     * Called once in initPresenter; the result is kept in mPresenter.
     */
    public abstract BasePayPresenter getPresenter();

    /**
     * Called on create and on retry; expected to end in showContent or showFail.
     */
    public abstract void queryPayInfo();

    /**
     * Final step of agreePay, reached only after every guard passed.
     */
    public abstract void pay(double cost, @NonNull String channel);

    public abstract void onPayTypeItemClick(AdapterView<?> parent, View view, int which, long id);

    /**
     * Passed to the adapter constructor in initPayTypeView; the default is true.
     */
    public boolean showHuyaChannel() {
        return true;
    }

    /**
     * Example: HuyaB at 200000.01 is over the limit, while Goldbean at any amount never is.
     */
    private boolean isPayTotalBeyondTheLimit(double cost, @NonNull String payChannel) {
        return !"Goldbean".equals(payChannel) && cost > 200000.0;
    }

    /**
     * Controls the agreement tip's visibility in appendTip and showContent; the default is true.
     */
    public boolean needShowRechargeTips() {
        return true;
    }
}
