/*
 * Callbacks a guard purchase screen receives from the recharge flow, beyond the base RechargeView
 * calls. They cover the order request result and the recharge outcome, the available pay channels,
 * and the stages of polling the payment result: in progress, success with guard data, failure and
 * timeout.
 */
package com.duowan.kiwi.base.view;

import com.duowan.kiwi.pay.entity.GuardPayResult;
import com.duowan.kiwi.pay.entity.PayChannel;

import java.util.List;

import app.core.RechargeSucceededEvent;
import app.core.PayResultHolder;

public interface GuardRechargeView extends RechargeView {

    void onRechargeSuccess(RechargeSucceededEvent rechargeSucceededEvent);

    void onGetOrderInfoSuccess(PayResultHolder result);

    void onGetOrderInfoFail();

    void onRechargeFail(int resultCode, String message);

    void updatePayType(List<PayChannel> payChannels);

    void onQueryPayResultDoing();

    void onQueryPayResultSuccess(GuardPayResult.PayResultData payResultData);

    void onQueryPayResultFail(String message);

    void onQueryResultTimeOut();
}
