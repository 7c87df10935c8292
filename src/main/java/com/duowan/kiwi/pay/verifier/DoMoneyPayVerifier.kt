/*
 * Generic verifier whose doPayMoney lets MoneyPayFactory choose the pay request for the param type
 * and then executes it. When the delegate or param is null, it logs an error with both values and
 * starts no request.
 */
package com.duowan.kiwi.pay.verifier

import com.duowan.ark.util.KLog
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate
import com.duowan.kiwi.pay.function.MoneyPayFactory
import app.core.MoneyPayParam

open class DoMoneyPayVerifier<Param:MoneyPayParam>(moneyPayParam: Param, delegate: DoMoneyPayResponseDelegate<Param>)
        : Verifier<Param>(delegate, moneyPayParam) {
    override fun doPayMoney(delegate: DoMoneyPayResponseDelegate<Param>?, moneyPayParam: Param?) {
        if ((delegate != null) && (moneyPayParam != null)) {
            KLog.info("Verifier", "doPayMoney")
            val moneyPay = MoneyPayFactory.create<Param>(moneyPayParam, delegate)
            moneyPay.execute()
        }
        else {
            KLog.error("Verifier", "doPayMoney arg error: delegate=$delegate, moneyPayParam=$moneyPayParam")
        }
    }
}
