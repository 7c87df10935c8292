/*
 * Holds a payment delegate and parameter until a VerifySuccessEvent arrives on the event bus,
 * handled on a background thread. The handler checks the event and the stored state, copies the
 * cacode and sessionid values from the event's map onto the stored parameter, and then calls the
 * subclass's doPayMoney with the stored pair. Each subclass decides which payment request to run.
 */
package com.duowan.kiwi.pay.verifier;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;

import app.core.MapUtils;
import app.core.MoneyPayParam;
import app.core.VerifySuccessEvent;

/**
 * 进行验证的基类
 */

public abstract class Verifier<T extends MoneyPayParam> {

    public static final String TAG = "Verifier";
    public final DoMoneyPayResponseDelegate<T> mDelegate;
    public final T mMoneyPayParam;

    public Verifier(DoMoneyPayResponseDelegate<T> delegate, T moneyPayParam) {
        mDelegate = delegate;
        mMoneyPayParam = moneyPayParam;
    }

    public abstract void doPayMoney(DoMoneyPayResponseDelegate<T> delegate, T moneyPayParam);

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onVerifySuccess(VerifySuccessEvent rsp) {
        if (rsp == null || rsp.getData() == null) {
            KLog.error(TAG, "[onVerifySuccess] rsp=%s", rsp);
            return;
        }
        // Payment uses the pair stored at construction, not anything in the event, so both must
        // have been given to the constructor.
        if (mDelegate == null || mMoneyPayParam == null) {
            KLog.error(TAG, "[onVerifySuccess] mDelegate=%s, mDoMoneyPayParam=%s", mDelegate, mMoneyPayParam);
            return;
        }

        Object data = rsp.getData();
        // Only a Map payload can supply the codes; any other type ends the handler without paying.
        if (!(data instanceof Map)) {
            KLog.error(TAG, "[onVerifySuccess] mDelegate=%s, mDoMoneyPayParam=%s, data=%s", mDelegate, mMoneyPayParam, data);
            return;
        }
        Map map = (Map)data;
        // The codes are written onto the shared parameter object before doPayMoney, so the payment
        // request built from it carries them.
        mMoneyPayParam.setCaCode(MapUtils.get(map, "cacode", ""));
        mMoneyPayParam.setSessionId(MapUtils.get(map, "sessionid", ""));

        doPayMoney(mDelegate, mMoneyPayParam);
    }
}
