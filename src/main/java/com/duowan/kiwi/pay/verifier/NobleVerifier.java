/*
 * Noble variant of Verifier: after the base class writes the verification codes onto the
 * parameter, doPayMoney checks both arguments and executes a NobleDoMoneyPay built from them.
 */
package com.duowan.kiwi.pay.verifier;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;
import com.duowan.kiwi.pay.function.NobleDoMoneyPay;

import app.core.NoblePayParam;

public class NobleVerifier extends Verifier<NoblePayParam> {

    public static final String TAG = "NobleVerifier";

    public NobleVerifier(DoMoneyPayResponseDelegate<NoblePayParam> delegate, NoblePayParam moneyPayParam) {
        super(delegate, moneyPayParam);
    }

    @Override
    public void doPayMoney(DoMoneyPayResponseDelegate<NoblePayParam> delegate, NoblePayParam moneyPayParam) {
        // Either argument being null ends the call after an error log, and no NobleDoMoneyPay is
        // created.
        if (delegate == null || moneyPayParam == null) {
            KLog.error(TAG, "doPayMoney arg error: delegate=%s, moneyPayParam=%s", delegate, moneyPayParam);
            return;
        }

        KLog.info(TAG, "doPayMoney");

        new NobleDoMoneyPay(moneyPayParam, delegate).execute();
    }
}
