/*
 * Immutable snapshot of one flow channel's position, height, top margin and busy flag.
 */
package com.duowan.kiwi.channel.effect.api

data class FlowChannelInfo(
        val pos: Int,
        val height: Int,
        val topMargin: Int,
        val isBusy: Boolean
)
