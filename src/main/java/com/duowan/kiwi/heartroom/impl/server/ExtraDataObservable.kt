/*
 * Property delegate for order extra data that, after every assignment, passes the new value to
 * each listener registered on HeartRoomOrderServer, even when the value is unchanged.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.kiwi.heartroom.impl.model.OrderExtraData
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ExtraDataObservable(private val initialValue: Any?, initialValue1: OrderExtraData?) :
    ObservableProperty<OrderExtraData?>(initialValue1) {
    override fun afterChange(property: KProperty<*>, oldValue: OrderExtraData?, newValue: OrderExtraData?) {
        HeartRoomOrderServer.listeners.forEach {
            it.onOrderExtraChange(newValue)
        }
    }
}
