/*
 * Starts a guard purchase in two requests. execute reports the start of the time-sign step and
 * runs a GuardOrderCallback, which fetches the signed order. On success the callback posts a
 * GuardOrderEvent and reports the sign as done. It then builds a GuardPayParam from the guard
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
import app.core.GuardOrderEvent;
import app.core.GuardPayParam;
import app.core.GuardParam;
import app.core.AppUtils3;

public class CreateGuardOrder extends Function<DoMoneyPayRsp.DoMoneyPayRspData> {
    public final DoMoneyPayResponseDelegate<GuardPayParam> mMoneyPayResponseDelegate;
    public final GuardParam mGuardParam;

    public CreateGuardOrder(GuardParam param, DoMoneyPayResponseDelegate<GuardPayParam> delegate) {
        this.mGuardParam = param;
        mMoneyPayResponseDelegate = delegate;
    }

    @Override
    public void execute() {
        KLog.info("doReport", "mGuardParam=%s", mGuardParam);
        DoMoneyPayReporter.getInstance().onGetTimeSignStart("5", mGuardParam.getPayType());
        GuardOrderCallback callback = new GuardOrderCallback(this, mMoneyPayResponseDelegate);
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
     * Time-sign request that keeps the order, so that it can reach both its onError and its guard
     * parameters from the response.
     */
    public static class GuardOrderCallback extends GetTimeSign.GuardTimeSignRequest {
        public final CreateGuardOrder order;
        public final DoMoneyPayResponseDelegate<GuardPayParam> responseDelegate;

        public GuardOrderCallback(CreateGuardOrder param, DoMoneyPayResponseDelegate<GuardPayParam> delegate) {
            this.order = param;
            this.responseDelegate = delegate;
        }

        @Override
        public void onError(DataException e) {
            WupError wupError = AppUtils3.getWupError(e);
            // Reports the WupError code, or 1000 when none can be extracted, before passing the
            // error on to the order.
            DoMoneyPayReporter.getInstance().reportTimeSignError((wupError != null) ? wupError.mCode : 1000, getServerUrl());
            order.onError(e);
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
                ArkUtils.send(new GuardOrderEvent(data));

                DoMoneyPayReporter.getInstance().onGetTimeSignSuccess(data.getOrderId(), getServerUrl());
                DoMoneyPayReporter.getInstance().reportTimeSignDone();

                //开始支付
                GuardPayParam payParam = new GuardPayParam(order.mGuardParam, data);
                MoneyPayFactory.create(payParam, responseDelegate).execute();
            }
        }
    }
}
