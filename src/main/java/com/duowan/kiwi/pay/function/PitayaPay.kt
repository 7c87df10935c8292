/*
 * Builds the Pitaya-flavoured doPayMoney request that MoneyPayFactory.createNew picks when
 * AppConstant.pitaya is true. Its constructor rewrites the request's appId and paySource before
 * sending, and each result reaches the optional callback after the base class has handled it.
 */
package com.duowan.kiwi.pay.function

import com.duowan.HUYAWEB.DoPayMoneyReq
import com.duowan.HUYAWEB.DoPayMoneyRsp
import com.duowan.ark.data.transporter.Transporter
import app.core.PayParam
import com.duowan.kiwi.pay.function.neo.IPayResultCallBack
import com.duowan.kiwi.pay.wupfunction.WupFunction
import com.dallevex.mtp.data.exception.DataException

/**
 *<p>
 * pitaya 内容充值
 *</p>
 */
object PitayaPay {

    class PitayaDoPayMoney(req: DoPayMoneyReq?, pg: PayParam?, val payResultCallBack: IPayResultCallBack?) :
            WupFunction.PayFunction<DoPayMoneyReq, DoPayMoneyRsp>(req) {

        init {
            // 优先使用 pitaya 映射后的 appId，否则用原始 appId
            val appId = pg?.appId ?: 0
            // For example, appId 1083 maps to 2007 when pitaya is on. An unmapped id or a null
            // param gives 0, so the original appId is kept.
            req?.appId = MoneyPayFactory.acquireAppId(appId).takeIf { it > 0 } ?: appId

            req?.paySource = "adr_pitaya"
        }

        /**
         * The base handling runs first; a null callback leaves only that.
         */
        override fun onError(error: DataException?, transporter: Transporter<*, *>?) {
            super.onError(error, transporter)
            payResultCallBack?.onError(error, transporter)
        }

        override fun getRspProxy(): DoPayMoneyRsp {
            return DoPayMoneyRsp()
        }


        /**
         * Same order as onError: the superclass sees the response before the callback does.
         */
        override fun onResponse(response: DoPayMoneyRsp?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            payResultCallBack?.onPayMoneyResult(response, fromCache)
        }

        override fun getFuncName(): String {
            return "doPayMoney"
        }
    }
}
