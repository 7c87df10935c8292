/*
 * Shows a full-screen recharge dialog that lets the user buy either gold beans or Huya coins, and
 * hands package loading, selection and payment to a CommonRechargeLogic subclass built in
 * onCreate. showInstance either creates the dialog with a CommonRechargeParam in its arguments or,
 * when one with the same tag already exists, pushes the new parameter into it. onViewCreated binds
 * the views and calls setData, which configures the logic and requests packages. The
 * loaded-package callback stores a ComposePayInfo and runs onModeSwitch to render the chosen
 * currency. mGoldBeanMode, mComposePayInfo, mPrice and mCustomCount are shared by that callback,
 * the mode switch, the balance binders and the title.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.GetGoldBeanSwitchStateRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.LazyLoadingDialogFragment;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.pay.entity.CommonRechargeParam;
import com.duowan.kiwi.pay.entity.ComposePayInfo;
import com.duowan.kiwi.pay.entity.PayInfo;
import com.duowan.kiwi.pay.event.OnFirstRechargeSuccess;
import com.duowan.kiwi.pay.event.RechargeSuccessEvent;
import com.duowan.kiwi.pay.ui.IPayDialogHelper;
import com.duowan.kiwi.springboard.api.EventToHide;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.facebook.common.util.UriUtil;
import com.dallevex.kiwiui.widget.KiwiText;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import com.facebook.drawee.span.DraweeSpanStringBuilder;
import facebook.drawee.span.EasySpanKt;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import app.core.DateUtil;
import app.core.MapUtils;
import app.core.NameValuePair;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class CommonRechargeFragment extends LazyLoadingDialogFragment {


    public static final String TAG = "CommonRechargeFragment";
    /**
     * Bundle key for the CommonRechargeParam; onViewCreated reads it, and showInstance overwrites
     * it on an already shown instance so a later re-creation sees the newest parameter.
     */
    public static final String KEY_PARAM = "key_param";

    /**
     * Assigned in onCreate, so every lifecycle method below that dereferences it relies on
     * onCreate having run first.
     */
    public CommonRechargeLogic mComponent;

    public TextView mRecommendBadge;//金豆模式下的“推荐”角标
    public TextView mRecommendReason;//推荐原因，点击跳转链接
    public TextView mTvGuide;

    /**
     * Custom amount from the parameter; when positive, getGiftTotal uses it instead of the Huya
     * coin shortfall.
     */
    public float mCustomCount;
    /**
     * Price from the parameter, compared with the Huya coin balance to get the shortfall; the
     * title's shortfall line appears only while this is positive.
     */
    public float mPrice;

    /**
     * Package data for both currencies; onModeSwitch refuses to run while it is null, so no mode
     * can render before the first load callback.
     */
    public ComposePayInfo mComposePayInfo;
    public TextView mBtnSwitch;
    /**
     * Starting mode is gold beans unless the gold bean offline check is true; the load callback
     * later overwrites it with selectGold.
     */
    public boolean mGoldBeanMode = !ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline();//false代表虎牙币模式

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    /**
     * Rounds the gap up to a whole coin: price 12.3 with balance 10 gives ceil(2.3) = 3; a price
     * at or below the balance gives 0.
     */
    private long getNeedRechargeHuyaCoin() {
        float currency = ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getHuyaCoin().floatValue();
        return mPrice > currency ? (long) Math.ceil(mPrice - currency) : 0;
    }

    private boolean isFullScreen() {
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; it picks the landscape
        // layout and skips the portrait background change.
        return getResourceSafely().getConfiguration().orientation == 2;
    }

    /**
     * True only while gold beans are still online and a positive offline time is set, which
     * onModeSwitch formats as a date in the reason text.
     */
    private boolean needShowRecommendBadge() {
        return !ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline()
                && ServiceCenter2.getService(IGoldBeanOfflineModule.class).getGoldBeanOfflineTime() > 0;
    }

    public final static String KEY_BIZ = "key_biz";
    public final static String KEY_CUSTOM = "key_custom";
    public final static String KEY_SHRINK = "key_shrink";
    public final static String KEY_PRODUCT = "key_product";
    public final static String KEY_TEMPLATE = "key_template";
    public final static String KEY_AUTO_PAY = "key_auto_pay";

    /**
     * Any exception while finding or showing the dialog is caught and logged, so callers never see
     * a failure. An existing instance is updated in place through setData instead of a second
     * dialog being stacked.
     */
    public static void showInstance(FragmentActivity activity, CommonRechargeParam param) {
        try {
            if (activity == null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "activity is null");
                }
                return;
            }
            FragmentManager mgr = activity.getSupportFragmentManager();
            if (mgr == null) {
                return;
            }
            CommonRechargeFragment fragment = (CommonRechargeFragment) mgr.findFragmentByTag(TAG);
            if (fragment != null) {//Fragment存在的情况下, 仅更新数据
                if (fragment.getArguments() != null) {
                    fragment.getArguments().putParcelable(KEY_PARAM, param);
                }
                fragment.setData(param);
                return;
            }
            fragment = new CommonRechargeFragment();
            Bundle arg = new Bundle();
            arg.putParcelable(KEY_PARAM, param);
            arg.putBoolean("is_gold", true);
            arg.putBoolean("has_gift_info", true);
            fragment.setArguments(arg);
            fragment.show(mgr, TAG);
        } catch (Exception e) {
            KLog.error(TAG, "showInstance fail:%s", e.getMessage());
        }
    }

    private boolean trySelectPackage(int packageId) {
        // Returns false when the logic is not built yet; otherwise the logic decides whether a
        // package of that amount exists and selects it.
        return mComponent != null && mComponent.selectPackageByBean(packageId);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The logic gets the payment result before the superclass handles it.
        mComponent.onRechargeResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is picked by orientation only in onCreateView, so the dialog is dismissed
        // rather than left showing the old orientation's layout.
        safeDismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131886635);
        mComponent = new CommonRechargeLogic(getActivity(), this, 1) {

            @Override
            public int getGiftTotal() {
                // Uses the custom amount if positive, else the Huya coin shortfall. In
                // custom-input mode the amount is scaled by 1000 and rounded up to a multiple of
                // 100, so 2.34 becomes 2340 and then 2400; otherwise it is just rounded up. A
                // positive amount is pushed into the adapter as the custom count with a
                // corner-mark image. The result is 0 when a matching package was selected or when
                // there is nothing to pay, else the amount itself.
                float giftTotals = mCustomCount > 0 ? mCustomCount : getNeedRechargeHuyaCoin();
                int totalHuyaCoin = 0;

                if (giftTotals > 0) {
                    if (useCustomAmountInput) {
                        totalHuyaCoin = (int) Math.ceil(giftTotals * 1000);
                        if (totalHuyaCoin % 100 != 0) {//不是100的整倍数
                            totalHuyaCoin = Math.max((int) Math.ceil(totalHuyaCoin / 100.0f) * 100, 0);
                        }
                    } else {
                        totalHuyaCoin = Math.max((int) Math.ceil(giftTotals), 0);
                    }
                    amountAdapter.setCustomCountWithCornermask(new Pair<>(totalHuyaCoin, UriUtil.getUriForResourceId(2131235200).toString()));
                }
                if (totalHuyaCoin > 0) {
                    if (trySelectPackage(totalHuyaCoin)) {
                        return 0;
                    }
                }
                return totalHuyaCoin;
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final Window window = getDialog().getWindow();
        if (null != window) {
            // Keeps the keyboard hidden when the dialog opens and pans the window instead of
            // resizing it when input gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        return inflater.inflate(isFullScreen() ? 2131493776 : 2131493775, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onViewCreated, which ends by registering on the event bus.
        mComponent.releaseResources();
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventToHide(EventToHide event) {
        // Only hide events whose target equals 7 close the dialog; all others are ignored.
        if (event.getTarget() != 7) {
            return;
        }
        safeDismiss();
    }

    //首冲支付成功
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetFirstChargePackageSuccess(OnFirstRechargeSuccess event){
        // Uses the activity on top of the app stack, not this fragment's host, and shows the
        // success dialog only when that activity is a FragmentActivity.
        Context activity = BaseApp.gStack.getCurrentActivity();
        if(activity instanceof FragmentActivity){
            ServiceCenter2.getService(IPayDialogHelper.class).showRechargeSuccessDialog((FragmentActivity)activity,event.getData(),null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes what onResume binds, so balance updates stop arriving while the dialog is paused.
        mComponent.unregisterPayInfoObserver();
        ServiceCenter2.getService(IUserInfoModule.class).unBindGoldBean(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeSuccess(RechargeSuccessEvent event) {
        ToastUtil.showToastResId(2131825538);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeSuccessFromExchange(NameValuePair pair) {
        // Any NameValuePair posted on the bus closes the dialog; a null pair is logged as 0.0.
        KLog.info(TAG, "onRechargeSuccessFromExchange pay count=%s",
                pair != null ? pair.value : 0.0);
        safeDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        mComponent.onResume();
        // Both binders are keyed on this fragment so onPause can remove them; each refreshes the
        // title only when its currency matches the current mode.
        ServiceCenter2.getService(IUserInfoModule.class).bindGoldBean(this, new ViewBinder<CommonRechargeFragment, Long>() {
            @Override
            public boolean bindView(CommonRechargeFragment host, Long value) {
                if (mGoldBeanMode) {
                    updateTitle(DecimalFormatHelper.formatCountWithUnitPlain(value), true);
                }
                return false;
            }
        });

        ServiceCenter2.getService(IUserInfoModule.class).bindHuyaCoin(this, new ViewBinder<CommonRechargeFragment, BigDecimal>() {
            @Override
            public boolean bindView(CommonRechargeFragment host, BigDecimal value) {
                if (!mGoldBeanMode) {
                    updateTitle(DecimalFormatHelper.formatBigDecimalWithUnit(value), false);
                }
                return false;
            }
        });
    }

    /**
     * Order matters: the mode is stored and handed to the logic, the amount icon is set, and the
     * logic reloads that currency's packages. Only then are the reason text, badge, switch label,
     * guide text and title updated.
     */
    private void onModeSwitch(boolean goldBeanMode) {
        if (mComposePayInfo == null) {
            KLog.error(TAG, new RuntimeException("onModeSwitch with data null"));
            return;
        }

        mGoldBeanMode = goldBeanMode;
        mComponent.setSwitchMode(mGoldBeanMode);
        mComponent.onModeSwitch(mGoldBeanMode);

        if (mGoldBeanMode) {
            KLog.info(TAG, "selectGoldBean");
            mComponent.setAmountIcon(2131235328);
            mComponent.onPayInfoLoaded(mComposePayInfo.goldBean, mComposePayInfo.goldBean.isCustomEnable());
        } else {
            KLog.info(TAG, "selectHuyaCoin");
            mComponent.setAmountIcon(2131235483);
            mComponent.onPayInfoLoaded(mComposePayInfo.huyaCoin, mComposePayInfo.huyaCoin.isCustomEnable());
        }

        if (needShowRecommendBadge()) {
            long dueDate = ServiceCenter2.getService(IGoldBeanOfflineModule.class).getGoldBeanOfflineTime();
            // Formats the offline time as yyyy-MM-dd inside the reason string; the text is visible
            // only in gold bean mode.
            mRecommendReason.setText(getResourceSafely().getString(2131825495, DateUtil.formatTime(dueDate, "yyyy-MM-dd")));
            mRecommendReason.setVisibility(mGoldBeanMode ? View.VISIBLE : View.GONE);
            GetGoldBeanSwitchStateRsp rsp = ServiceCenter2.getService(IGoldBeanOfflineModule.class).getGoldBeanSwitchStateRsp();
            // A click listener is attached only when the response has a non-empty jump link;
            // otherwise any listener set on an earlier switch stays in place.
            if (!TextUtils.isEmpty(rsp.sJumpLink)) {
                mRecommendReason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelper.web(v.getContext(), rsp.sJumpLink);
                    }
                });
            }
        }
        if (mGoldBeanMode) {
            // The button is labelled with the currency it switches to, not the current one.
            mBtnSwitch.setText("充虎牙币");
            if (needShowRecommendBadge()) {
                mRecommendBadge.setVisibility(View.VISIBLE);
            }
            mTvGuide.setText("选择充值金豆数");
            updateTitle(DecimalFormatHelper.formatCountWithUnitPlain(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getGoldBean()), true);
        } else {
            mBtnSwitch.setText("充金豆");
            // The badge is hidden in Huya coin mode whatever needShowRecommendBadge returns.
            mRecommendBadge.setVisibility(View.GONE);
            mTvGuide.setText("选择充值虎牙币数");
            updateTitle(DecimalFormatHelper.formatBigDecimalWithUnit(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getHuyaCoin()), false);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window can be null here, in which case sizing is skipped.
        final Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        final Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        // Makes the dialog fill the screen and hides the status bar, overriding the window's
        // default wrap sizing.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
        mComponent.reportNotExchange();
    }

    private void safeDismiss() {
        try {
            // Allowing state loss lets dismissal run from configuration changes and bus events
            // after the state is saved; any exception is only logged.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            KLog.error(TAG, "dismissAllowingStateLoss crash");
        }
    }

    private void setData(CommonRechargeParam param) {
        // The amounts are copied first because getGiftTotal and updateTitle read them once
        // packages load.
        this.mCustomCount = param.getCustomCount();
        this.mPrice = param.getPrice();
        mComponent.setActiveCall(param.isManualTrigger());
        mComponent.setExtraParam(param.getExtendJson());
        mComponent.setRechargeSource(param.getSource());
        // The shrink flag of the parameter is what turns gold mode on in the logic.
        mComponent.setGoldModeEnabled(param.isShrink());
        mComponent.isItemSelectMode = param.isPreferSelectCustom();
        // The listener is installed before requestPayPackage so the response always finds it.
        mComponent.setPayPackageLoadedListener((composePayInfo, isCustomEnable) -> {//Logic数据回调
            // When custom input is enabled, or neither currency has valid packages, the compose
            // info is fetched from the exchange module by template and product id instead. A null
            // result stops rendering entirely.
            if (isCustomEnable || (!composePayInfo.goldBean.isValid() && !composePayInfo.huyaCoin.isValid())) {
                this.mComposePayInfo = ServiceCenter2.getService(IExchangeModule.class).getComposePayInfo(param.getTemplateId(), param.getProductId());
            } else {
                this.mComposePayInfo = composePayInfo;
            }
            if (mComposePayInfo==null) {
                return;
            }
            this.onModeSwitch(this.mComposePayInfo.selectGold);
            // The switch button appears only when both currencies have payment channels and the
            // logic is not in gold bean offline mode.
            if (!ListUtils.empty(mComposePayInfo.goldBean.getPayChannels()) && !ListUtils.empty(mComposePayInfo.huyaCoin.getPayChannels())) {
                if (mComponent.isGoldBeanOfflineMode()) {
                    mBtnSwitch.setVisibility(View.GONE);
                } else {
                    mBtnSwitch.setVisibility(View.VISIBLE);
                }
            } else {
                mBtnSwitch.setVisibility(View.GONE);
            }
        });
        mComponent.requestPayPackage(param.getTemplateId(), param.getProductId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safeDismiss();
            }
        });

        if (mComponent.isGoldBeanOfflineMode()) {
            // In offline mode the portrait layout gets another background and the header divider
            // is hidden.
            if (!isFullScreen()) {
                view.findViewById(R.id.content_container).setBackgroundResource(2131231677);
            }
            view.findViewById(R.id.header_divider).setVisibility(View.GONE);
        }

        mBtnSwitch = view.findViewById(R.id.btn_switch);
        mRecommendBadge = (TextView) view.findViewById(R.id.badge);
        mRecommendReason = (TextView) view.findViewById(R.id.tv_reason);
        mTvGuide = (TextView) view.findViewById(R.id.tv_recharge_guide);

        mBtnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mComponent.resetAmount();
                onModeSwitch(!mGoldBeanMode);
            }
        });
        // Stays hidden until the load callback decides whether both currencies can be offered.
        mBtnSwitch.setVisibility(View.GONE);//默认隐藏

        // The logic binds its own views before setData so the load callback can render into them.
        mComponent.onViewCreated(view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            CommonRechargeParam param = arguments.getParcelable(KEY_PARAM);
            if (param != null) {
                setData(param);
            }
        }
        // The bus is registered last, after the views and data are set up.
        ArkUtils.register(this);
    }

    private void updateTitle(String info, boolean goldBean) {
        View view = getView();
        // Balance binders can fire after the view is gone, so the title update is skipped then.
        if(view==null){
            return;
        }
        // The title shows a label, the currency icon, a space and the formatted balance.
        TextView tv = (TextView)view.findViewById(R.id.title);
        StyleSpanBuilder styleSpanBuilder = new StyleSpanBuilder(getActivity());
        styleSpanBuilder.addPlainText(goldBean ? "金豆余额：" : "虎牙币余额：");
        styleSpanBuilder.addDrawable(goldBean ? 2131235442 : 2131235483);
        styleSpanBuilder.addSpace();
        styleSpanBuilder.addPlainText(info);
        tv.setText(styleSpanBuilder.build());
        // The shortfall line is used only in offline mode with a positive price. With price 12.3
        // and balance 10 the diff is 3, and the {icon} and {diff} placeholders are filled from the
        // map; a diff of 0 hides the line.
        if (mComponent.isGoldBeanOfflineMode() && mPrice > 0) {
            KiwiText tvDiff = view.findViewById(R.id.tv_diff);
            long diff = getNeedRechargeHuyaCoin();

            if (diff <= 0) {
                tvDiff.setVisibility(View.GONE);
            } else {
                DraweeSpanStringBuilder badgeBuilder = EasySpanKt.createSpan(getContext(), UriUtil.getUriForResourceId(2131235483), getResourceSafely().getDimensionPixelSize(2131165570), getResourceSafely().getDimensionPixelSize(2131165570));
                Map<String, Object> param = new HashMap<>();
                MapUtils.put(param, "icon", badgeBuilder);
                MapUtils.put(param, "diff", String.valueOf(diff));
                tvDiff.setRichText("(余额不足，还需 {icon} {diff})", param);
                tvDiff.setVisibility(View.VISIBLE);
            }
        }
    }

}
