package com.duowan.kiwi.pay.api;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.duowan.kiwi.pay.entity.CommonPayActionBean;
import com.duowan.kiwi.pay.entity.CommonRechargeParam;
import com.duowan.kiwi.pay.entity.PayChannel;
import com.duowan.kiwi.pay.listener.IChargeAgreeSelectedStatusListener;

import java.util.List;
import java.util.Map;

import app.core.PayStrategy;

/**
 * 充值相关的工具方法
 */
public interface IChargeToolModule {

    /**
     * 是否首充
     */
    boolean isFirstRecharge();
    /**
     * Opens the common exchange dialog on the given activity.
     */
    void showCommonExchangeDialog(FragmentActivity fragmentActivity, int rechargeType, int costNum, float amount, String account, boolean showCheckbox, boolean isAnchorCusRecharge);

    /**
     * Opens the common exchange dialog with both a big and a small amount.
     */
    void showCommonExchangeDialog(FragmentActivity fragmentActivity, int rechargeType, int costNum, float bigAmount, float smallAmount, String account, boolean showCheckbox, boolean isAnchorCusRecharge);

    /**
     * 微信网页支付查询订单超时的回调
     */
    interface QueryStatusDelegateCallback {
        void onQueryOrderStatusTimeOut();
    }

    /**
     * 金额格式化
     */
    String format(double gold);

    String formatCostWithSplit(double gold);

    String formatPayCount(double count);

    String newFormat(double count);

    String getSplitAccount(String accountName);

    SpannableString getBalanceWithIcon(Context context, @StringRes int resourceID, @DrawableRes int iconRes, String param);

    /**
     * 充值协议
     */
    void getAgreeSelectedStatus(IChargeAgreeSelectedStatusListener listener);

    String getAgreeService();

    int getAgreeViewEnableShowStatus();

    CharSequence getLotterySequence(Activity activity);

    CharSequence getRechargeConfirmSequence(Activity activity);

    CharSequence getRechargeConfirmSequence(Activity activity, Pair<String, String>[] pairs);

    CharSequence getRechargeServiceSequence(Activity activity);

    CharSequence getRechargeServiceSequence(String agreementUrl, String contractTitle, Activity activity);

    /**
     * 余额
     */
    double getDiffOfHuyaB(double amount);

    boolean isGoldBeanEnough(double amount);

    boolean isHuyaCoinEnough(double amount);

    boolean isBlackTrade(double price);

    /**
     * 支付渠道
     */
    List<PayChannel> getSupportPayType(@Nullable List<PayChannel> payChannelList);

    PayStrategy obtainPayStrategy(String payType);

    boolean isBanChannel(String channelName);

    boolean isHuabeiChannel(String channelName);

    boolean isHuyaCoinChannel(String channelName);

    boolean isQQChannel(String channelName);

    boolean isUnionChannel(String channelName);

    boolean isWxAppChannel(String channelName);

    boolean isWxChannel(String channelName);

    boolean isWxWapChannel(String channelName);

    boolean isYBChannel(String channelName);

    boolean isZfbChannel(String channelName);

    boolean isWXWapPayStrategy(Object object);

    String getQQAppId(Context context);

    boolean isQQAppInstatlled(Context context);

    boolean isQQAppSupportPay(Context context);

    IQueryPayResultThrottle getQueryPayResultThrottleInstance();

    IWXWapQueryStatusDelegate getWXWapQueryStatusDelegate(@NonNull Runnable runnable, @NonNull QueryStatusDelegateCallback callback);

    /**
     * 上报
     */
    String getChannelNameForReport(String payChannelName);

    String getCountForReport(int count);

    void reportInstantPay(String paitaya, int amount, String payChannel, String from, @Nullable Map<String, String> params);

    void reportInstantPay(String productType, int amount, String channel, boolean isDChannel, String from, @Nullable Map<String, String> params);

    void reportRechargeFail(String productType, String channel);

    void reportRechargeFail(String productType, String channel, int amount);

    void reportRechargeSuccess(String productType, String channel);

    void reportRechargeSuccess(String productType, String channel, int amount);

    /**
     * 充值弹窗
     */
    void showCommonExchangeDialog(FragmentActivity fragmentActivity, CommonRechargeParam param);

    void showCommonPayDialog(FragmentActivity activity, @NonNull CommonPayActionBean actionBean);

    void showEmotionExchangeDialog(FragmentActivity fragmentActivity, int rechargeType, long priceId, String account);

    void showPunchLineExchangeDialog(FragmentActivity fragmentActivity, int rechargeType, long priceId);
}
