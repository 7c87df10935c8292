/*
 * Verifier for common pay parameters. Its doPayMoney builds a CommonDoMoneyPay directly and
 * executes it, with the delegate receiving the result. A null delegate or param makes it return
 * quietly, without logging and without calling the delegate.
 */
package com.duowan.kiwi.pay.verifier

import com.duowan.ark.util.KLog
import com.duowan.kiwi.pay.entity.CommonDoPayMoneyParam
import com.duowan.kiwi.pay.function.CommonDoMoneyPay
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate

class CommonVerifier(delegate: DoMoneyPayResponseDelegate<CommonDoPayMoneyParam>?, param: CommonDoPayMoneyParam)
    : Verifier<CommonDoPayMoneyParam>(delegate, param) {

    override fun doPayMoney(delegate: DoMoneyPayResponseDelegate<CommonDoPayMoneyParam>?, moneyPayParam: CommonDoPayMoneyParam?) {
        if(delegate == null) {
            return;
        }
        if(moneyPayParam == null) {
            return;
        }
        KLog.info(TAG, "doPayMoney")
        val moneyPay = CommonDoMoneyPay(moneyPayParam, delegate)
        moneyPay.execute()
    }
}
