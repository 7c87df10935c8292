/*
 * Fetches a pay-info or pay-type record for one appId through the JSON request framework, with a
 * custom two-minute cache, and forwards the result to an optional DataCallback. mGetPay picks the
 * server function name, and mType is the appId request parameter. Both go into the URL and the
 * cache key.
 */
package com.duowan.kiwi.base

import com.duowan.ark.util.KLog
import com.duowan.biz.json.KiwiJsonFunction
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.pay.entity.PitayaPayInfoData
import com.duowan.kiwi.pay.entity.PitayaPayInfoRsp
import com.dallevex.mtp.data.exception.DataException
import app.core.AppConfig2

class GetPayInfo(
    val mType: String,
    val mGetPay: Int = PAY_INFO
) : KiwiJsonFunction<PitayaPayInfoRsp>(mutableMapOf("appId" to mType)) {

    companion object {
        const val TAG = "PitayaGetPayInfo"
        //金豆
        const val TYPE_GOLD_BEAN = "1052"
        //银币
        const val TYPE_SILVER_BEAN = "1053"

        //金豆支付方式
        const val PAY_TYPE = 2
        //返回金豆信息
        const val PAY_INFO = 1
    }

    var callback: DataCallback<PitayaPayInfoData>? = null

    /**
     * Only PAY_INFO maps to getPayInfo; any other value, PAY_TYPE included, yields getPayType.
     */
    private fun getFuncName(): String {
        return if (mGetPay == PAY_INFO) {
            "getPayInfo"
        } else {
            "getPayType"
        }
    }

    /**
     * Keeps one entry per function and appId. For example, the default mGetPay with TYPE_GOLD_BEAN
     * gives pitaya_getPayInfo_1052.
     */
    override fun getCacheKey(): String {
        return "pitaya_${getFuncName()}_$mType"
    }

    override fun shouldUseCustomCache(): Boolean {
        return true
    }

    /**
     * 2 * 60 * 1000 = 120000 ms, the same two minutes as the refresh time below.
     */
    override fun getCacheExpireTimeMillis(): Long {
        return 2 * 60 * 1000
    }

    override fun getCacheRefreshTimeMillis(): Long {
        return 2 * 60 * 1000
    }

    override fun getMethod(): Int {
        return 0
    }

    override fun getServerUrl(): String {
        return if(AppConfig2.isUseConfigAuthority()) {
            "https://pay-webtest.example/index.php?m=HuyaPayCommon&do=${getFuncName()}&appId=$mType"
        } else {
            "https://pay.example/index.php?m=HuyaPayCommon&do=${getFuncName()}&appId=$mType"
        }
    }

    override fun getFuncPath(): String = ""

    override fun getResponseType(): Class<PitayaPayInfoRsp> = PitayaPayInfoRsp::class.java

    /**
     * Framework errors reach the callback with code -1 and keep the fromCache flag.
     */
    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        KLog.info(TAG, "response.status = $error $fromCache")
        callback?.onErrorInner(-1, error?.message, fromCache)
    }

    override fun onResponse(response: PitayaPayInfoRsp?, fromCache: Boolean) {
        // With no callback, or with a null response, the result is dropped without logging.
        if (null == callback) {
            return
        }

        if(response == null) {
            return
        }

        // Only status 200 counts as success; any other status is passed on as the error code,
        // together with the server's msg.
        if(response.status == 200) {
            callback?.onResponseInner(response.data, null)
        } else {
            KLog.info(TAG, "response.status = ${response.status} ${response.msg}")
            callback?.onErrorInner(response.status, response.msg, fromCache)
        }
    }

}
