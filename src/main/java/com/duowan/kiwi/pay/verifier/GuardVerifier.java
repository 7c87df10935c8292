/*
 * Guard variant of Verifier: once the base class has filled in the verification codes, doPayMoney
 * rejects a null delegate or parameter with an error log, and otherwise executes a GuardDoMoneyPay
 * built from both.
 */
package com.duowan.kiwi.pay.verifier;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;
import com.duowan.kiwi.pay.function.GuardDoMoneyPay;

import app.core.GuardPayParam;

public class GuardVerifier extends Verifier<GuardPayParam> {

    public static final String TAG = "GuardVerifier";

    public GuardVerifier(DoMoneyPayResponseDelegate<GuardPayParam> delegate, GuardPayParam moneyPayParam) {
        super(delegate, moneyPayParam);
    }

    @Override
    public void doPayMoney(DoMoneyPayResponseDelegate<GuardPayParam> delegate, GuardPayParam moneyPayParam) {
        // A null argument only logs and returns, so no payment request is started.
        if (delegate == null || moneyPayParam == null) {
            KLog.error(TAG, "doPayMoney arg error: delegate=%s, moneyPayParam=%s", delegate, moneyPayParam);
            return;
        }

        KLog.info(TAG, "doPayMoney");

        new GuardDoMoneyPay(moneyPayParam, delegate).execute();
    }
}
