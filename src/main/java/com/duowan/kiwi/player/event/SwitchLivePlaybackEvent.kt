/*
 * Immutable holder for a live flag, an optional url and a position.
 */
package com.duowan.kiwi.player.event

data class SwitchLivePlaybackEvent(val isLive: Boolean, val url: String?, val pos: Long)
