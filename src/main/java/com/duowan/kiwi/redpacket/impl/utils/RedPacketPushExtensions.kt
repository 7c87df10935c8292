/*
 * Registers and unregisters push watchers with the transmit service's push service, binding a
 * watcher to pairs of an integer id and a JceStruct class.
 */
package com.duowan.kiwi.redpacket.impl.utils

import app.core.ServiceCenter2
import com.duowan.kiwi.base.transmit.api.IPushService
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.kotlinext.so
import com.duowan.taf.jce.JceStruct

fun getPushService(): IPushService = ServiceCenter2.getService(ITransmitService::class.java).pushService()

fun IPushWatcher.regCastProto(pair: Pair<Int, Class<out JceStruct>>) {
    getPushService().regCastProto(this, pair.first, pair.second)
}
fun IPushWatcher.unRegCastProto() {
    getPushService().unRegCastProto(this)
}
/**
 * The forEach is an argument, so every pair is registered before so is invoked; with no pairs
 * nothing is registered.
 */
fun IPushWatcher.regCastProto(vararg pairs: Pair<Int, Class<out JceStruct>>): Unit? = pairs.isNotEmpty().so(
    pairs.forEach {
        regCastProto(it)
    }
)
