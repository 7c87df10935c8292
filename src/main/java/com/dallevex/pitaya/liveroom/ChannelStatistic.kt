/*
 * Ties ChannelListener's join and leave reporting to start and stop by registering and
 * unregistering it with ArkUtils.
 */
package com.dallevex.pitaya.liveroom

import com.duowan.ark.ArkUtils

class ChannelStatistic {
    val channelListener = ChannelListener()
    fun start() {
        ArkUtils.register(channelListener)
    }

    fun stop() {
        ArkUtils.unregister(channelListener)
    }
}
