/*
 * Generic Verifier for a plain DoMoneyPayParam: doPayMoney passes both arguments straight to a new
 * GenericDoMoneyPay and executes it, with no argument check or logging of its own.
 */
package com.duowan.kiwi.pay.verifier;

import com.duowan.kiwi.pay.entity.DoMoneyPayParam;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;

import app.core.GenericDoMoneyPay;

public class PayVerifier extends Verifier<DoMoneyPayParam> {

    public PayVerifier(DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate, DoMoneyPayParam moneyPayParam) {
        super(delegate, moneyPayParam);
    }

    @Override
    public void doPayMoney(DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate, DoMoneyPayParam moneyPayParam) {
        new GenericDoMoneyPay(moneyPayParam, delegate).execute();
    }
}
