/*
 * Opens the accompany appeal, order-pay, refund and order-detail pages by building KRouterCore
 * routes from path strings and passing each argument under a string key. Each method logs its call
 * first, but only in debuggable builds.
 */
package com.duowan.kiwi.accompany.api

import android.app.Activity
import android.content.Context
import app.core.KRouterCore
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

object AccompanyRouter {

    const val TAG = "AccompanyRouter"

    /**
     * 打开申诉页
     */
    @JvmStatic
    fun startAppealActivity(context: Context?, orderId: String?) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startAppealActivity start $context | orderId:$orderId")
        }
        KRouterCore.builderFromString("accompany/appeal")
            .withString("orderID", orderId)
            .start(context)
    }

    /**
     * 打开下单支付页
     */
    @JvmStatic
    fun startPayActivity(context: Context?, masterId: Long, skillId: Int, srcType: Int, srcExt: String?, traceId: String? = null) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startPayActivity start $context")
        }
        // The pay page receives srcType under orderSource and traceId under trace_id, and traceId
        // is null unless the caller passes one.
        KRouterCore.builderFromString("accompany/orderPay")
            .withString("srcExt", srcExt)
            .withInt("skillId", skillId)
            .withInt("orderSource", srcType)
            .withLong("masterId", masterId)
            .withString("trace_id", traceId)
            .start(context)
        // The enter animation is applied right after start, and only when context is an Activity;
        // the 0 means no exit animation.
        if (context is Activity) {
            context.overridePendingTransition(R.anim.en, 0)
        }
    }

    /**
     * 打开退款页
     */
    @JvmStatic
    fun startRefundActivity(context: Context?, orderId: String?) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startRefundActivity start $context")
        }
        // The refund page is opened for a result with request code 101, so the caller's result
        // handling has to check for that code.
        KRouterCore.builderFromString("accompany/boss_refund")
            .withString("orderID", orderId)
            .startForResult(context, 101)
    }

    /**
     * 打开订单详情页
     */
    fun startOrderActivity(context: Context?, orderData: ACOrderInfo?) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startOrderActivity start $context")
        }
        // The order info is passed as a Parcelable under orderinfo. This method has no @JvmStatic,
        // so Java callers reach it through INSTANCE.
        KRouterCore.builderFromString("accompany/orderDetail")
            .withParcelable("orderinfo", orderData)
            .start(context)
    }

}
