package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.dallevex.mtp.data.exception.DataException;

import app.core.BaseParam;

/**
 * Callback set for a money-pay request; T is bound to BaseParam, yet no method here takes or
 * returns a T.
 */
public abstract class DoMoneyPayResponseDelegate<T extends BaseParam> {

    public DoMoneyPayResponseDelegate() {
    }

    public abstract void onResponse(DoMoneyPayRsp.DoMoneyPayRspData data, boolean isFromCache);

    public abstract void onError(DataException error);

    public abstract void onDataError();

    /**
     * Payment was refused with a numeric error code and message, as distinct from transport or
     * parse failures.
     */
    public abstract void onPayFail(int error, String errorMsg);

    /**
     * Reports success in fetching the time sign; the text it carries is still named errorMsg.
     */
    public abstract void onGetTimeSignSuccess(String errorMsg);

    /**
     * The pay server asks for a verification page (url) before it takes the order (status 301).
     * A delegate that opens no verification page ends the order as failed with the server's
     * message, so nothing goes on unpaid as if placed.
     */
    public void onNeedVerification(T param, String url, String msg) {
        onPayFail(301, msg);
    }

}
