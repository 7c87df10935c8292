/*
 * Verifier whose pay step is chosen by the caller. doPayMoney passes the delegate and param to the
 * implementation lambda and executes the HttpFunction it returns. The nested classes are pay
 * requests built on existing pay classes, and each sends to the same doPayMoney endpoint, with the
 * test or live host picked by PayEnvironment.isTestEnv(). The bean, guard, noble and super-fans
 * variants rewrite their parameters with their own appId and paySource adr_pitaya, while the
 * common variant keeps the parent's parameters.
 */
package com.duowan.kiwi.pay.verifier

import android.annotation.SuppressLint
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.pay.entity.CommonDoPayMoneyParam
import com.duowan.kiwi.pay.entity.DoMoneyPayParam
import com.duowan.kiwi.pay.function.CommonDoMoneyPay
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate
import com.duowan.kiwi.pay.function.GuardDoMoneyPay
import com.duowan.kiwi.pay.function.NobleDoMoneyPay
import com.duowan.kiwi.pay.function.SuperFansDoMoneyPay
import app.core.GenericDoMoneyPay
import app.core.GuardPayParam
import app.core.MoneyPayParam
import app.core.NoblePayParam
import com.duowan.ark.ArkValue as PayEnvironment
import app.core.ServiceCenter2
import app.core.SuperFansPayParam

/**
 * implementation is called on each doPayMoney that has a non-null delegate and param, and it
 * decides which request runs.
 */
@SuppressLint("AvoidJavaCollection", "AvoidJavaArray")
open class PitayaVerifier<Param:MoneyPayParam>(delegate: DoMoneyPayResponseDelegate<Param>, moneyPayParam: Param, val implementation: (DoMoneyPayResponseDelegate<Param>, Param)->HttpFunction<*>)
        : Verifier<Param>(delegate, moneyPayParam) {
    /**
     * Extends GenericDoMoneyPay and adds its fields to the params map once, during construction.
     */
    class PitayaMoneyPay(delegate: DoMoneyPayResponseDelegate<DoMoneyPayParam>, moneyPayParam: DoMoneyPayParam) 
            : GenericDoMoneyPay(moneyPayParam, delegate) {

        /**
         * If params is null, nothing is added. beanType 2 selects appId "1053", and any other
         * beanType selects "1052"; goodsNum is beanNum as text, so 5 sends "5".
         */
        init {
            params?.let { moneyParam ->
                val appId = when(moneyPayParam.beanType) {
                    2 -> {
                        "1053"
                    }
                    else -> {
                        "1052"
                    }
                }
                moneyParam.put("appId", appId)
                moneyParam.put("paySource", "adr_pitaya")
                moneyParam.put("goodsNum", "" + (moneyPayParam.beanNum))
                moneyParam.put("uid", ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid.toString())
            }
        }

        override fun getMethod(): Int = 0

        /**
         * Both hosts share the same query string, which already names the m and do routing values.
         */
        override fun getServerUrl(): String = if(PayEnvironment.isTestEnv()) "http://203.0.113.10/index.php?m=HuyaPayOrder&do=doPayMoney" else "https://pay.example/index.php?m=HuyaPayOrder&do=doPayMoney"
    }

    class PitayaGuardPay(doMoneyPayResponseDelegate: DoMoneyPayResponseDelegate<GuardPayParam>, payMoneyParam: GuardPayParam) 
            : GuardDoMoneyPay(payMoneyParam, doMoneyPayResponseDelegate) {

        /**
         * The parent's map is built first, then m and do are dropped so that routing comes only
         * from the query string in getServerUrl, and Pitaya fields are added or overwritten.
         */
        override fun setupReqParams(reqParams: MutableMap<String, String?>, moneyParam: GuardPayParam) {
            super.setupReqParams(reqParams, moneyParam)
            reqParams.remove("do")
            reqParams.remove("m")
            reqParams.put("appId", "1055")
            reqParams.put("uid", ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid.toString())
            reqParams.put("profileUid", moneyParam.anchorUid.toString())
            // guardDays counts 30 days per renewal month, so renewMonth 2 sends "60".
            reqParams.put("guardDays", "${moneyParam.renewMonth * 30}")
            reqParams.put("opType", moneyParam.mGuardParam.mType.toString())
            reqParams.put("paySource", "adr_pitaya")
        }
        override fun getMethod(): Int = 0

        override fun getServerUrl(): String = if(PayEnvironment.isTestEnv()) "http://203.0.113.10/index.php?m=HuyaPayOrder&do=doPayMoney" else "https://pay.example/index.php?m=HuyaPayOrder&do=doPayMoney"
    }

    class PitayaNoblePay(delegate: DoMoneyPayResponseDelegate<NoblePayParam>, moneyPayParam: NoblePayParam) 
            : NobleDoMoneyPay(moneyPayParam, delegate) {
        /**
         * Follows the same order as the guard variant: the parent's parameters come first, then m
         * and do are removed and the noble fields are written.
         */
        override fun setupReqParams(reqParams: MutableMap<String, String?>, moneyParam: NoblePayParam) {
            super.setupReqParams(reqParams, moneyParam)
            reqParams.remove("do")
            reqParams.remove("m")
            reqParams.put("appId", "1054")
            reqParams.put("profileUid", moneyParam.anchorUid.toString())
            reqParams.put("uid", ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid.toString())
            // type and level must be non-null at this point, otherwise the !! operator throws
            // before the request is sent.
            reqParams.put("opType", moneyParam.type!!)
            reqParams.put("nobleLevel", moneyParam.level!!)
            // nobleMonth sends renewMonth as it is, with no conversion to days.
            reqParams.put("nobleMonth", "${moneyParam.renewMonth}")
            reqParams.put("paySource", "adr_pitaya")
        }
        override fun getMethod(): Int = 0

        override fun getServerUrl(): String = if(PayEnvironment.isTestEnv()) "http://203.0.113.10/index.php?m=HuyaPayOrder&do=doPayMoney" else "https://pay.example/index.php?m=HuyaPayOrder&do=doPayMoney"
    }

    class PitayaSuperFansPay(doMoneyPayResponseDelegate: DoMoneyPayResponseDelegate<SuperFansPayParam>, payMoneyParam: SuperFansPayParam) 
        : SuperFansDoMoneyPay(payMoneyParam, doMoneyPayResponseDelegate) {

        /**
         * Only the routing keys, appId and paySource change; every other super-fans field comes
         * from the parent.
         */
        override fun setupReqParams(reqParams: MutableMap<String, String?>, params: SuperFansPayParam) {
            super.setupReqParams(reqParams, params)
            reqParams.remove("do")
            reqParams.remove("m")
            reqParams.put("appId", "1056")
            reqParams.put("paySource", "adr_pitaya")
        }

        override fun getMethod(): Int = 0

        override fun getServerUrl(): String = if(PayEnvironment.isTestEnv()) "http://203.0.113.10/index.php?m=HuyaPayOrder&do=doPayMoney" else "https://pay.example/index.php?m=HuyaPayOrder&do=doPayMoney"
    }
    
    class PitayaCommonPay(doMoneyPayResponseDelegate: DoMoneyPayResponseDelegate<CommonDoPayMoneyParam>, param: CommonDoPayMoneyParam)
        : CommonDoMoneyPay(param, doMoneyPayResponseDelegate) {
        /**
         * Delegates only to the parent, so the request carries the same keys as CommonDoMoneyPay,
         * including paySource "app"; only the method and URL differ.
         */
        override fun setupReqParams(reqParams: MutableMap<String, String?>, moneyPayParam: CommonDoPayMoneyParam) {
            super.setupReqParams(reqParams, moneyPayParam)
        }

        override fun getMethod(): Int = 0

        override fun getServerUrl(): String = if(PayEnvironment.isTestEnv()) "http://203.0.113.10/index.php?m=HuyaPayOrder&do=doPayMoney" else "https://pay.example/index.php?m=HuyaPayOrder&do=doPayMoney"
    }

    /**
     * Unlike CommonVerifier, null arguments are logged as an error, and the lambda is not called.
     */
    override fun doPayMoney(delegate: DoMoneyPayResponseDelegate<Param>?, moneyPayParam: Param?) {
        if ((delegate != null) && (moneyPayParam != null)) {
            KLog.info("PitayaVerify", "doPayMoney")
            val moneyPay = implementation.invoke(delegate, moneyPayParam)
            moneyPay.execute()
        } else {
            KLog.error("PitayaVerify", "doPayMoney arg error: delegate=$delegate, moneyPayParam=$moneyPayParam")
        }
    }
}
