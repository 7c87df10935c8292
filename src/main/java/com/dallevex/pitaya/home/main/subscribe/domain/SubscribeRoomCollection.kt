/*
 * Wraps a mutable list of live rooms; data class equality compares list contents.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem

data class SubscribeRoomCollection(
    val roomList: MutableList<@JvmSuppressWildcards LiveRoomListItem>
)
