/*
 * Creates a punch-line order in two steps: execute logs the input and starts a token-based
 * time-sign request, and its callback turns the signed reply into a PunchLinePayParam and starts
 * the payment through MoneyPayFactory. On success the callback reports the order id and tells the
 * delegate before paying. Errors from the time-sign step reach the delegate through the callback's
 * two-argument onError; pay results are forwarded by onResponse.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.http.v2.Function;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.dallevex.mtp.data.exception.DataException;

import app.core.DoMoneyPayReporter;
import app.core.PunchLineOrderParam;
import app.core.PunchLinePayParam;

public class CreatePunchLineOrder extends Function<DoMoneyPayRsp.DoMoneyPayRspData> {
    public static final String TAG = "CreatePunchLineOrder";
    public final PunchLineOrderParam mParam;
    public DoMoneyPayResponseDelegate mMoneyPayResponseDelegate;

    public CreatePunchLineOrder(PunchLineOrderParam param, DoMoneyPayResponseDelegate delegate) {
        mParam = param;
        mMoneyPayResponseDelegate = delegate;
    }

    @Override
    public void execute() {
        KLog.info("doReport", "mParam=%s", mParam);
        // The callback is an inner class, so it is created from this order and reads mParam from
        // it when the reply arrives.
        new PunchLineTimeSignCallback(this, mMoneyPayResponseDelegate).execute();
    }

    /**
     * Non-static, so each callback also keeps a reference to the enclosing order, besides the one
     * stored in mCreateOrder.
     */
    public class PunchLineTimeSignCallback extends GetTimeSign.TokenTimeSignRequest {
        public CreatePunchLineOrder mCreateOrder;
        public DoMoneyPayResponseDelegate mDelegate;

        public PunchLineTimeSignCallback(CreatePunchLineOrder createPunchLineOrder, DoMoneyPayResponseDelegate delegate) {
            mCreateOrder = createPunchLineOrder;
            mDelegate = delegate;
        }

        @Override
        public void onError(DataException exception, boolean fromCache) {
            // The superclass handling runs first; only then is the error passed to the delegate.
            super.onError(exception, fromCache);
            mDelegate.onError(exception);
        }

        @Override
        public void onResponse(GetTimeSignRsp rsp, boolean fromCache) {
            // Reads the data without risking a null dereference, so one check below covers both a
            // missing reply and a reply with no data.
            GetTimeSignRsp.GetTimeSignRspData data = rsp == null ? null : rsp.getData();

            if (rsp == null || data == null) {
                onError(null);
                return;
            }

            KLog.info(TAG, "onResponse = %s", rsp);
            DoMoneyPayReporter.getInstance().onGetTimeSignSuccess(data.getOrderId(), getServerUrl());
            DoMoneyPayReporter.getInstance().reportTimeSignDone();
            mDelegate.onGetTimeSignSuccess(data.getOrderId());
            // The pay parameters combine the order's own input with the signed data, and the pay
            // request reports to the same delegate.
            MoneyPayFactory.create(new PunchLinePayParam(mCreateOrder.mParam, data), mDelegate).execute();
        }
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
}
