/*
 * Runs a common purchase as a chain of two requests. execute starts a time-sign request. On
 * success, that request builds a CommonDoPayMoneyParam from the original param plus the time-sign
 * data, lets MoneyPayFactory create the pay request and executes it with the same delegate, so the
 * pay result goes straight to that delegate. Time-sign failures are reported to DoMoneyPayReporter
 * and then passed up through this function's onError to the delegate.
 */
package com.duowan.kiwi.pay.function

import com.duowan.ark.http.v2.Function
import com.duowan.ark.util.KLog
import com.duowan.kiwi.pay.entity.CommonDoPayMoneyParam
import com.duowan.kiwi.pay.entity.CommonPayParam
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp
import com.duowan.kiwi.pay.entity.GetTimeSignRsp
import com.dallevex.mtp.data.exception.DataException
import app.core.AppUtils3
import app.core.DoMoneyPayReporter

class CreateCommonOrder(val param: CommonPayParam, val delegate: DoMoneyPayResponseDelegate<CommonDoPayMoneyParam>) 
    : Function<DoMoneyPayRsp.DoMoneyPayRspData?>() {
    
    override fun execute() {
        KLog.info("CreateCommonOrder", "execute CommonPayParam=%s", param);
        GetTimeSignInner(this, delegate).execute()
    }
    
    /**
     * Holds the outer function so that it can read its param and forward errors to it.
     */
    class GetTimeSignInner(val func: CreateCommonOrder, val delegate: DoMoneyPayResponseDelegate<CommonDoPayMoneyParam>) 
        : GetTimeSign("PayCommon") {
        
        /**
         * Reports the wire error code, or 1000 when no code can be extracted, together with the
         * server URL before the error is forwarded.
         */
        override fun onError(volleyError: DataException?) {
            val wupError = AppUtils3.getWupError(volleyError);
            DoMoneyPayReporter.getInstance().reportTimeSignError(wupError?.mCode ?: 1000, serverUrl);
            func.onError(volleyError);
        }
        
        override fun onResponse(response: GetTimeSignRsp?, fromCache: Boolean) {
            val responseData = response?.data;
            // A response with no data is treated as a failure: onError(null) reports it and
            // forwards null to the delegate.
            if (null == responseData) {
                onError(null);
                return;
            }

            // The order id from the time-sign data is reported as a success before the actual
            // payment starts.
            DoMoneyPayReporter.getInstance().onGetTimeSignSuccess(responseData.orderId, serverUrl);
            DoMoneyPayReporter.getInstance().reportTimeSignDone();

            // The time-sign data travels inside the new param, which is where CommonDoMoneyPay
            // reads time, sign and orderId.
            val moneyPayParam = CommonDoPayMoneyParam(func.param, responseData);
            val moneyPay = MoneyPayFactory.create(moneyPayParam, delegate);
            moneyPay.execute();
        }
    }
    
    override fun onError(volleyError: DataException?) {
        delegate.onError(volleyError)
    }
    
    /**
     * Forwards the result unchanged; the pay request started above is given the delegate directly.
     */
    override fun onResponse(response: DoMoneyPayRsp.DoMoneyPayRspData?, fromCache: Boolean) {
        delegate.onResponse(response, fromCache)
	}
    
    override fun onProducerEvent(eventCode: Int) = Unit
}
