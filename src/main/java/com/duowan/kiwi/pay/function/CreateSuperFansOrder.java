/*
 * Creates a super-fans order: execute logs the input and starts a token-based time-sign request,
 * and its callback, on a non-empty reply, broadcasts the signed data as a SuperFansInfoEvent,
 * reports success and starts the payment through MoneyPayFactory. Failures reach the delegate
 * through the callback's onError; pay results are forwarded by this class's onResponse. Unlike the
 * other order flows, the delegate is not told the order id here.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.http.v2.Function;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.dallevex.mtp.data.exception.DataException;

import app.core.DoMoneyPayReporter;
import app.core.SuperFansInfoEvent;
import app.core.SuperFansOrderParam;
import app.core.SuperFansPayParam;

public class CreateSuperFansOrder extends Function<DoMoneyPayRsp.DoMoneyPayRspData> {
    public static final String TAG = "CreateSuperFansOrder";
    public final SuperFansOrderParam mParam;
    /**
     * Typed to SuperFansPayParam, the same type the callback uses to build the pay request.
     */
    public final DoMoneyPayResponseDelegate<SuperFansPayParam> mMoneyPayResponseDelegate;


    public CreateSuperFansOrder(SuperFansOrderParam param, DoMoneyPayResponseDelegate<SuperFansPayParam> delegate) {
        mParam = param;
        mMoneyPayResponseDelegate = delegate;
    }

    @Override
    public void execute() {
        KLog.info("doReport", "mParam=%s", mParam);
        new SuperFansTimeSignCallback(this, mMoneyPayResponseDelegate).execute();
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

    /**
     * A static nested class, so it reaches the order only through mCreateOrder, which must be the
     * order whose mParam is to be paid.
     */
    public static class SuperFansTimeSignCallback extends GetTimeSign.TokenTimeSignRequest {
        public final CreateSuperFansOrder mCreateOrder;
        public final DoMoneyPayResponseDelegate<SuperFansPayParam> mDelegate;

        public SuperFansTimeSignCallback(CreateSuperFansOrder createPunchLineOrder, DoMoneyPayResponseDelegate<SuperFansPayParam> delegate) {
            mCreateOrder = createPunchLineOrder;
            mDelegate = delegate;
        }

        @Override
        public void onResponse(GetTimeSignRsp rsp, boolean fromCache) {
            GetTimeSignRsp.GetTimeSignRspData data = rsp == null ? null : rsp.getData();
            // An empty reply goes to onError(null), which passes it on to the delegate.
            if (rsp == null || data == null) {
                onError(null);
                return;
            }
            KLog.info(TAG, "onResponse = %s", rsp);
            // The event carrying the signed data goes out before the success reports and before
            // the payment starts.
            ArkUtils.send(new SuperFansInfoEvent(data));
            DoMoneyPayReporter.getInstance().onGetTimeSignSuccess(data.getOrderId(), getServerUrl());
            DoMoneyPayReporter.getInstance().reportTimeSignDone();
            // Builds the pay parameters from the order input and the signed data, and hands the
            // pay request the same delegate.
            MoneyPayFactory.create(new SuperFansPayParam(mCreateOrder.mParam, data), mDelegate).execute();
        }

        @Override
        public void onError(DataException error) {
            mDelegate.onError(error);
        }
    }
}
