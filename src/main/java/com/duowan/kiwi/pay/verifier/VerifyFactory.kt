/*
 * Picks and builds the Verifier for a pay request by looking up a factory function keyed on the
 * exact runtime class of the parameter and the pitaya flag. Non-pitaya entries construct a
 * class-specific verifier directly, while pitaya entries come from wrap, which turns an
 * HttpFunction constructor into a PitayaVerifier factory. createVerify performs the lookup, casts
 * the stored value back to a two-argument function and calls it with the same callback and
 * parameter.
 */
package com.duowan.kiwi.pay.verifier

import com.duowan.ark.http.v2.HttpFunction
import com.duowan.kiwi.pay.entity.CommonDoPayMoneyParam
import com.duowan.kiwi.pay.entity.DoMoneyPayParam
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate
import com.duowan.kiwi.pay.verifier.PitayaVerifier.*
import com.duowan.system.AppConstant
import kotlin.reflect.KClass
import app.core.GuardPayParam
import app.core.MapUtils
import app.core.MoneyPayParam
import app.core.NoblePayParam
import app.core.SuperFansPayParam

object VerifyFactory {
    /**
     * Values are typed Any because each factory lambda has different generic parameter types; the
     * CommonDoPayMoneyParam entry even accepts a nullable callback. Keys compare KClass by
     * equality, so a subclass of a registered class finds no entry.
     */
    @JvmField
    val instanceMap: Map<Pair<KClass<out MoneyPayParam>, Boolean>, Any> = mapOf(
        DoMoneyPayParam::class.and(false) to { callback: DoMoneyPayResponseDelegate<DoMoneyPayParam>, param: DoMoneyPayParam ->
            PayVerifier(callback, param)
        },
        DoMoneyPayParam::class.and(true) to wrap(::PitayaMoneyPay),

        NoblePayParam::class.and(false) to { callback: DoMoneyPayResponseDelegate<NoblePayParam>, param: NoblePayParam ->
            NobleVerifier(callback, param)
        },
        NoblePayParam::class.and(true) to wrap(::PitayaNoblePay),

        GuardPayParam::class.and(false) to { callback: DoMoneyPayResponseDelegate<GuardPayParam>, param: GuardPayParam ->
            GuardVerifier(callback, param)
        },

        GuardPayParam::class.and(true) to wrap(::PitayaGuardPay),

        SuperFansPayParam::class.and(false) to { callback: DoMoneyPayResponseDelegate<SuperFansPayParam>, param: SuperFansPayParam ->
            SuperFansVerifier(callback, param)
        },
        SuperFansPayParam::class.and(true) to wrap(::PitayaSuperFansPay),

        CommonDoPayMoneyParam::class.and(false) to { callback: DoMoneyPayResponseDelegate<CommonDoPayMoneyParam>?, param: CommonDoPayMoneyParam ->
            CommonVerifier(callback, param)
        },
        CommonDoPayMoneyParam::class.and(true) to wrap(::PitayaCommonPay),
    )

    /**
     * Builds the lookup key; the Boolean is the pitaya flag read from AppConstant.pitaya in
     * createVerify.
     */
    private infix fun KClass<out MoneyPayParam>.and(ifPitaya: Boolean)
            : Pair<KClass<out MoneyPayParam>, Boolean> {
        return Pair(this, ifPitaya)
    }

    @JvmStatic
    fun <PayParam : MoneyPayParam> createVerify(callback: DoMoneyPayResponseDelegate<PayParam>, param: PayParam): Verifier<PayParam> {
        // Only the Function2 shape is checked at runtime because generics are erased; the key pair
        // must be registered, since a null lookup result fails the non-null cast. For example, a
        // NoblePayParam with pitaya set to true resolves to the wrap(::PitayaNoblePay) entry.
        @Suppress("UNCHECKED_CAST")
        val verify = MapUtils.get(instanceMap, param::class and AppConstant.pitaya, null)
                as Function2<DoMoneyPayResponseDelegate<PayParam>, PayParam, Verifier<PayParam>>
        // Each call builds a new verifier.
        return verify(callback, param)
    }

    private fun <Param : MoneyPayParam> wrap(constructor: (DoMoneyPayResponseDelegate<Param>,
                                                           Param) -> HttpFunction<*>):
            Function2<DoMoneyPayResponseDelegate<Param>, Param, Verifier<Param>> {
        // The constructor is passed to PitayaVerifier uncalled, leaving PitayaVerifier to decide
        // when to build the HttpFunction.
        return { callback, param -> PitayaVerifier(callback, param, constructor) }
    }
}
