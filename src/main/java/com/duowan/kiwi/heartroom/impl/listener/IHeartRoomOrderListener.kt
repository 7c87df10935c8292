/*
 * Declares a single callback that receives changed order extra data, which may be null.
 */
package com.duowan.kiwi.heartroom.impl.listener

import com.duowan.kiwi.heartroom.impl.model.OrderExtraData

/**
 * 订单
 */
interface IHeartRoomOrderListener {
    fun onOrderExtraChange(data: OrderExtraData?)
}
