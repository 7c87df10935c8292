/*
 * Runs a two-step payment: execute reports the start and fires a time-sign request, and its
 * callback, on success, builds the pay parameters from the order input plus the signed reply and
 * starts the money-pay request through MoneyPayFactory. Time-sign failures are logged, reported
 * with an error code and handed to the delegate through CreateOrder.onError. The order and its
 * callback hold the same delegate, so the delegate is told the order id first and is then given to
 * the pay request.
 */
package com.duowan.kiwi.pay.function;

import androidx.annotation.NonNull;

import com.duowan.ark.http.v2.Function;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.DoMoneyPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.PayInfoParam;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

import app.core.DoMoneyPayReporter;
import app.core.AppUtils3;

/**
 * 先获取时间签名，成功后再发起付款.
 */
public class CreateOrder extends Function<DoMoneyPayRsp.DoMoneyPayRspData> {
    /**
     * The callback reads this input back through mCreateOrder once the signature arrives, so it
     * has to stay set until the time-sign reply comes back.
     */
    public final PayInfoParam mPayInfoParam;
    public DoMoneyPayResponseDelegate<DoMoneyPayParam> mMoneyPayResponseDelegate;

    public CreateOrder(PayInfoParam param, DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate) {
        mPayInfoParam = param;
        mMoneyPayResponseDelegate = delegate;
    }

    @Override
    public void execute() {
        // 获取时间签名
        String pay_type_param = mPayInfoParam.getBeanType() == 1 ? "2" : (mPayInfoParam.getBeanType() == 2 ? "3" : "undefine");
        String pay_ways = mPayInfoParam.getPayType();
        DoMoneyPayReporter.getInstance().onGetTimeSignStart(pay_type_param, pay_ways);
        // Only the time-sign request starts here; the payment itself begins later, in the
        // callback's onResponse.
        new CreateOrderTimeSignCallback(this, mMoneyPayResponseDelegate).execute();
    }

    @Override
    public void onError(DataException error) {
        mMoneyPayResponseDelegate.onError(error);
    }

    @Override
    public void onResponse(DoMoneyPayRsp.DoMoneyPayRspData response, boolean fromCache) {
        mMoneyPayResponseDelegate.onResponse(response, fromCache);
    }

    @Override
    public void onProducerEvent(int percent) {
        // to do nothing.
    }

    public static class CreateOrderTimeSignCallback extends GetTimeSign.HuyaTimeSignRequest {
        public CreateOrder mCreateOrder;
        public DoMoneyPayResponseDelegate<DoMoneyPayParam> mDelegate;

        public CreateOrderTimeSignCallback(CreateOrder function, DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate) {
            mCreateOrder = function;
            mDelegate = delegate;
        }

        @NonNull
        public static DoMoneyPayParam getMoneyPayParam(PayInfoParam payInfoParam, GetTimeSignRsp.GetTimeSignRspData data) {
            // Merges the order input with the time, sign and order id from the signed reply; the
            // two empty strings fill the slots between the pay type and the time.
            return new DoMoneyPayParam(payInfoParam.getBeanNum(), payInfoParam.getPayTotal(),
                    payInfoParam.getBeanType(),
                    payInfoParam.getBuyWay(),
                    payInfoParam.getPayType(),
                    "",
                    "",
                    data.getTime(),
                    data.getSign(),
                    data.getOrderId(),
                    payInfoParam.getAnchorUid());
        }

        @Override
        public void onError(DataException error) {
            KLog.info("CreateOrder", "[GetTimeSignInner-onError] error=%s", error);
            WupError wupError = AppUtils3.getWupError(error);
            // When no WupError can be taken from the error, the report uses code 1000 instead; the
            // error then goes on to CreateOrder.onError, which forwards it to the delegate.
            DoMoneyPayReporter.getInstance().reportTimeSignError(wupError != null ? wupError.mCode : 1000, getServerUrl());
            mCreateOrder.onError(error);
        }

        @Override
        public void onResponse(GetTimeSignRsp response, boolean fromCache) {
            KLog.info("CreateOrder", "[GetTimeSignInner-onResponse] response=%s", response);
            // A null reply, or one without data, is treated as a failure: no order id is reported
            // and no payment is started.
            if (response == null || response.getData() == null) {
                KLog.error("CreateOrder", "response invalid");
                onError(null);
                return;
            }
            GetTimeSignRsp.GetTimeSignRspData responseData = response.getData();
            DoMoneyPayReporter.getInstance().onGetTimeSignSuccess(responseData.getOrderId(), getServerUrl());
            DoMoneyPayReporter.getInstance().reportTimeSignDone();
            // The delegate learns the order id before the pay request is created and run.
            mDelegate.onGetTimeSignSuccess(responseData.getOrderId());
            // The pay request is given mDelegate, the same delegate this order was built with.
            MoneyPayFactory.create(getMoneyPayParam(mCreateOrder.mPayInfoParam, responseData), mDelegate).execute();
        }
    }
}
