/*
 * SuperFans variant of Verifier: when the base class hands over the parameter carrying the
 * verification codes, doPayMoney validates both arguments and executes a SuperFansDoMoneyPay built
 * from them.
 */
package com.duowan.kiwi.pay.verifier;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;
import com.duowan.kiwi.pay.function.SuperFansDoMoneyPay;

import app.core.SuperFansPayParam;

public class SuperFansVerifier extends Verifier<SuperFansPayParam> {

    public static final String TAG = "SuperFansVerifier";

    public SuperFansVerifier(DoMoneyPayResponseDelegate<SuperFansPayParam> delegate, SuperFansPayParam moneyPayParam) {
        super(delegate, moneyPayParam);
    }

    @Override
    public void doPayMoney(DoMoneyPayResponseDelegate<SuperFansPayParam> delegate, SuperFansPayParam moneyPayParam) {
        // Null input is logged and dropped here, so the payment step is skipped and the delegate
        // is not invoked.
        if (delegate == null || moneyPayParam == null) {
            KLog.error(TAG, "doPayMoney arg error: delegate=%s, moneyPayParam=%s", delegate, moneyPayParam);
            return;
        }

        KLog.info(TAG, "doPayMoney");

        new SuperFansDoMoneyPay(moneyPayParam, delegate).execute();
    }
}
