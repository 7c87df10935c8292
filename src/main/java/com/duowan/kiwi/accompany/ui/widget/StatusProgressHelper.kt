/*
 * Maps an order's status code to a step index for a status progress view, and tells which status
 * codes show that view. Several statuses resolve through confirmRefundStatus, which looks for key
 * 7 in the order's extension status map. Int.MIN_VALUE and Int.MAX_VALUE are returned as sentinel
 * steps; a null order base falls to the else branch and gives Int.MAX_VALUE.
 */
package com.duowan.kiwi.accompany.ui.widget

import com.duowan.HUYA.ACOrderInfo
import app.core.CollectionUtils

object StatusProgressHelper {

    fun getStatusProgressViewStep(orderInfo: ACOrderInfo): Int {
        return when (orderInfo.tOrderBase?.iStatus) {
            1 -> Int.MIN_VALUE
            2 -> 0
            5, 6, 7 -> 1
            8 -> {
                confirmRefundStatus(orderInfo)
            }
            9 -> confirmRefundStatus(orderInfo)
            10 -> 4
            11 -> confirmRefundStatus(orderInfo)
            12 -> 4
            14, 15 -> 4
            16 -> 1
            18 -> confirmRefundStatus(orderInfo)
            23 -> 1
            else -> Int.MAX_VALUE
        }
    }

    //是否显示订单进度视图
    fun isStatusProgressViewSupport(orderStatus: Int): Boolean {
        return when (orderStatus) {
            1, 2, 5, 6, 7, 8, 9, 11, 16, 18, 23 -> true

            else -> false
        }
    }

    /**
     * Returns 1 when key 7 is present and Int.MIN_VALUE otherwise, including when the base,
     * extension list or map is null, which is searched as an empty set.
     */
    private fun confirmRefundStatus(info: ACOrderInfo): Int {
        val softly =
            CollectionUtils.contains(info.tOrderBase?.tSatusExtList?.mapStatus2Info?.keys ?: mutableSetOf(), 7, false)
        return if (softly) {
            1
        } else {
            Int.MIN_VALUE
        }
    }

}
