/*
 * Stands in for the noble-page launcher: each entry point, instead of opening a page, builds a
 * text naming its arguments, shows it as a toast only when ArkValue reports a debuggable build,
 * and always writes it to KLog.
 */
package com.duowan.kiwi.pay.mock

import android.content.Context
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.pay.api.IStartNoblePageHelper
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class StartNoblePageMockHelper : AbsMockXService(), IStartNoblePageHelper {
    override fun startNobleWeb(context: Context, from: Int) {
        val description = "startNobleWeb mock, context:" + context + " , from:" + from
        if (ArkValue.debuggable()) {
            ToastUtil.showToast(description)
        }
        KLog.info(description)
    }

    /**
     * Context may be null here; string concatenation then writes "null" into the message rather
     * than failing.
     */
    override fun startNobleWebNew(context: Context?, from: Int) {
        val description = "startNobleWebNew mock, context:" + context + " , from:" + from
        if (ArkValue.debuggable()) {
            ToastUtil.showToast(description)
        }
        KLog.info(description)
    }

    /**
     * This overload adds nobleLevel and attrtype to the same message and otherwise behaves like
     * the two-argument version.
     */
    override fun startNobleWeb(context: Context, from: Int, nobleLevel: Int, attrtype: Int) {
        val description = "startNobleWeb mock, context:" + context + " , from:" + from + " , nobleLevel:" +
                nobleLevel + " , attrtype:" + attrtype
        if (ArkValue.debuggable()) {
            ToastUtil.showToast(description)
        }
        KLog.info(description)
    }
}
