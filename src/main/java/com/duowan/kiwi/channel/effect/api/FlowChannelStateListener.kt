/*
 * Receives the whole list of FlowChannelInfo entries whenever channel state changes.
 */
package com.duowan.kiwi.channel.effect.api

interface FlowChannelStateListener {
    fun onChannelStateChange(viewList: List<FlowChannelInfo>)
}
