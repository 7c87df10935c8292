/*
 * The noble-purchase counterpart of the guard recharge callbacks. It covers order and recharge
 * outcomes, pay channels, and result polling that ends in success with noble data, failure or
 * timeout. It also adds a request to show a dialog while the result is being queried.
 */
package com.duowan.kiwi.base.view;

import com.duowan.kiwi.pay.entity.NoblePayResult;
import com.duowan.kiwi.pay.entity.PayChannel;

import java.util.List;

import app.core.RechargeSucceededEvent;
import app.core.PayResultHolder;

public interface NobleRechargeView extends RechargeView {

    void onRechargeSuccess(RechargeSucceededEvent rechargeSucceededEvent);

    void onGetOrderInfoSuccess(PayResultHolder result);

    void onGetOrderInfoFail();

    void onRechargeFail(int resultCode, String message);

    void updatePayType(List<PayChannel> payChannels);

    void showQueryingResultDialog();
    void onQueryPayResultDoing();

    void onQueryPayResultSuccess(NoblePayResult.PayResultData payResultData);

    void onQueryPayResultFail(String message);

    void onQueryResultTimeOut();
}
