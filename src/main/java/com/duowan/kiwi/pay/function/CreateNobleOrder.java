/*
 * Starts a noble purchase in two requests. execute reports the start of the time-sign step and
 * runs a NobleOrderCallback, which fetches the signed order. On success the callback posts a
 * NobleOrderEvent and reports the sign as done. It then builds a NoblePayParam from the noble
 * parameters plus the sign data and runs the payment made by MoneyPayFactory with the same
 * delegate. Time-sign failures reach the delegate through this class's onError.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.http.v2.Function;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

import app.core.DoMoneyPayReporter;
import app.core.NobleOrderEvent;
import app.core.NobleParam;
import app.core.NoblePayParam;
import app.core.AppUtils3;

public class CreateNobleOrder extends Function<DoMoneyPayRsp.DoMoneyPayRspData> {
    public final NobleParam mNobleParam;
    public final DoMoneyPayResponseDelegate<NoblePayParam> mMoneyPayResponseDelegate;

    public CreateNobleOrder(NobleParam orderParam, DoMoneyPayResponseDelegate<NoblePayParam> delegate) {
        mNobleParam = orderParam;
        mMoneyPayResponseDelegate = delegate;
    }

    @Override
    public void execute() {
        KLog.info("doReport", "mNobleParam=%s", mNobleParam);
        DoMoneyPayReporter.getInstance().onGetTimeSignStart("4", mNobleParam.getPayType());
        NobleOrderCallback callback = new NobleOrderCallback(this, mMoneyPayResponseDelegate);
        callback.execute();
    }

    @Override
    public void onError(DataException e) {
        mMoneyPayResponseDelegate.onError(e);
    }

    /**
     * The callback passes the delegate itself to MoneyPayFactory, not this object.
     */
    @Override
    public void onResponse(DoMoneyPayRsp.DoMoneyPayRspData data, boolean fromCache) {
        mMoneyPayResponseDelegate.onResponse(data, fromCache);
    }

    @Override
    public void onProducerEvent(int event) {
    }

    /**
     * Time-sign request that keeps the order, so that it can reach both its onError and its noble
     * parameters from the response.
     */
    public static class NobleOrderCallback extends GetTimeSign.NobleTimeSignRequest {
        public final CreateNobleOrder nobleOrder;
        public final DoMoneyPayResponseDelegate<NoblePayParam> responseDelegate;

        public NobleOrderCallback(CreateNobleOrder param, DoMoneyPayResponseDelegate<NoblePayParam> delegate) {
            this.nobleOrder = param;
            this.responseDelegate = delegate;
        }

        @Override
        public void onError(DataException e) {
            WupError wupError = AppUtils3.getWupError(e);
            // Reports the WupError code, or 1000 when none can be extracted, before passing the
            // error on to the order.
            DoMoneyPayReporter.getInstance().reportTimeSignError((wupError != null) ? wupError.mCode : 1000, getServerUrl());
            nobleOrder.onError(e);
        }

        @Override
        public void onResponse(GetTimeSignRsp rsp, boolean fromCache) {
            if (rsp == null || rsp.getData() == null) {
                // A missing response or missing data counts as a failure with a null exception, so
                // the delegate's onError receives null.
                onError(null);
            } else {
                GetTimeSignRsp.GetTimeSignRspData data = rsp.getData();

                // Sent before the sign is reported and before the payment request is created.
                ArkUtils.send(new NobleOrderEvent(data));

                DoMoneyPayReporter.getInstance().onGetTimeSignSuccess(data.getOrderId(), getServerUrl());
                DoMoneyPayReporter.getInstance().reportTimeSignDone();

                //开始支付
                NoblePayParam payParam = new NoblePayParam(nobleOrder.mNobleParam, data);
                MoneyPayFactory.create(payParam, responseDelegate).execute();
            }
        }
    }

}
