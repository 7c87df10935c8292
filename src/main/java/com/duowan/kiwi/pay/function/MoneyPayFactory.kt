package com.duowan.kiwi.pay.function

import com.duowan.HUYAWEB.DoPayMoneyReq
import com.duowan.biz.wup.KiwiWupFunction
import app.core.PayParam
import app.core.GuardPayParam
import app.core.MoneyPayParam
import app.core.NoblePayParam
import app.core.PunchLinePayParam
import app.core.GenericDoMoneyPay
import com.duowan.kiwi.pay.entity.CommonDoPayMoneyParam
import com.duowan.kiwi.pay.entity.DoMoneyPayParam
import app.core.SuperFansPayParam
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.kiwi.pay.function.neo.IPayResultCallBack
import com.duowan.kiwi.pay.wupfunction.WupFunction
import com.duowan.system.AppConstant

import kotlin.reflect.KClass

/**
 * <p>
 * 充值工厂
 * </p >
 */
object MoneyPayFactory {
    /**
     * Keys are (request class, Pitaya flag). Both entries use the exact DoPayMoneyReq class, so a
     * subclass instance finds no entry.
     */
    private val instanceMapNew: Map<Pair<KClass<out DoPayMoneyReq>, Boolean>, Any> = mapOf(
            DoPayMoneyReq::class andNew false to { request: DoPayMoneyReq, param: PayParam, callBack: IPayResultCallBack ->
                WupFunction.PayFunction.DoPayMoney(request, param, callBack)
            },
            DoPayMoneyReq::class andNew true to { request: DoPayMoneyReq?, param: PayParam?, result: IPayResultCallBack? ->
                PitayaPay.PitayaDoPayMoney(request, param, result)
            }
    )

    /**
     * 粉丝后台对应的appId与充值对应的appId映射关系
     */
    private val instanceBusinessAppIdMap: Map<Pair<Int, Boolean>, Any> = mapOf(
            (1083 to true) to 2007,
            (1083 to false) to 1083,
            (1084 to true) to 2008,
            (1084 to false) to 1084,
            (1085 to true) to 2009,
            (1085 to false) to 1085,
            (1089 to true) to 2010,
            (1089 to false) to 1089,
            (1091 to true) to 2011,
            (1091 to false) to 1091,
            (1096 to true) to 1101,
            (1096 to false) to 1096
    )

    /**
     * Builds the (class, Pitaya flag) key so that map entries and lookups read the same way.
     */
    private infix fun KClass<out DoPayMoneyReq>.andNew(ifPitaya: Boolean): Pair<KClass<out DoPayMoneyReq>, Boolean> = this to ifPitaya


    /**
     * 将translateId 经过pitaya转换后的appId
     */
    @JvmStatic
    fun acquireAppId(translateId: Int): Int = instanceBusinessAppIdMap.keys.find {
        // Matches both the id and the current Pitaya flag, so the result changes when
        // AppConstant.getPitaya() changes. For example, 1083 gives 2007 with Pitaya and 1083
        // without.
        it.first == translateId && it.second == AppConstant.pitaya
    }?.run {
        // Unknown ids fall through to 0, and callers must treat 0 as "no mapping".
        instanceBusinessAppIdMap.getOrDefault(this, 0) as Int
    } ?: 0

    @JvmStatic
    fun <P : PayParam> createNew(
            requestParam: DoPayMoneyReq,
            businessParam: P,
            payResultCallBack: IPayResultCallBack
    ): KiwiWupFunction<*, *> {
        // A missing key returns null, and the cast to a non-null function type then throws instead
        // of returning null.
        val factory = instanceMapNew[requestParam::class andNew AppConstant.pitaya] as (DoPayMoneyReq, P, IPayResultCallBack) -> KiwiWupFunction<*, *>
        return factory.invoke(requestParam, businessParam, payResultCallBack)
    }

    /**
     * The JSON order chain's pay request for a param once its time sign is in: guard params go to
     * GuardDoMoneyPay, noble params to NobleDoMoneyPay. Any other param type has no request here.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : MoneyPayParam> create(param: T, delegate: DoMoneyPayResponseDelegate<T>): HttpFunction<*> {
        return when (param) {
            is GuardPayParam -> GuardDoMoneyPay(param, delegate as DoMoneyPayResponseDelegate<GuardPayParam>)
            is NoblePayParam -> NobleDoMoneyPay(param, delegate as DoMoneyPayResponseDelegate<NoblePayParam>)
            else -> throw IllegalArgumentException("no money pay for " + param::class.java.name)
        }
    }

    /**
     * The super-fans order's pay request (CreateSuperFansOrder), once its time sign is in.
     */
    @JvmStatic
    fun create(param: SuperFansPayParam, delegate: DoMoneyPayResponseDelegate<SuperFansPayParam>): HttpFunction<*> {
        return SuperFansDoMoneyPay(param, delegate)
    }

    /**
     * The punch-line order's pay request (CreatePunchLineOrder), once its time sign is in.
     */
    @JvmStatic
    fun create(param: PunchLinePayParam, delegate: DoMoneyPayResponseDelegate<PunchLinePayParam>): HttpFunction<*> {
        return PunchLineDoMoneyPay(param, delegate)
    }

    /**
     * The bean order's pay request (CreateOrder), once its time sign is in.
     */
    @JvmStatic
    fun create(param: DoMoneyPayParam, delegate: DoMoneyPayResponseDelegate<DoMoneyPayParam>): HttpFunction<*> {
        return GenericDoMoneyPay(param, delegate)
    }

    /**
     * The common order's pay request (CreateCommonOrder), once its time sign is in.
     */
    @JvmStatic
    fun create(param: CommonDoPayMoneyParam, delegate: DoMoneyPayResponseDelegate<CommonDoPayMoneyParam>): HttpFunction<*> {
        return CommonDoMoneyPay(param, delegate)
    }
}
