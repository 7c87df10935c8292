package com.duowan.kiwi.pay.api;

import android.app.Activity;
import android.content.Context;

import com.duowan.kiwi.common.constants.NobleOpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;

/**
 * 充值、开通贵族等支付页面入口
 */
public interface IExchangeModule {

    void showPayNobleView(Context context, NobleOpParam opParam, SimpleChannelInfo channelInfo);

    void showRechargeView(Activity activity, int productType, String from);
}
