/*
 * Immutable holder for one flag saying whether the network is bad.
 */
package com.duowan.kiwi.player.event

data class VideoBlockEvent(val isNetworkBad: Boolean)
