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

}
