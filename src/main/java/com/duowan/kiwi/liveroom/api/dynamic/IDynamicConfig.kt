/*
 * Holds one config key constant on an interface extending NoProguard.
 */
package com.duowan.kiwi.liveroom.api.dynamic

import com.duowan.auk.NoProguard

interface IDynamicConfig : NoProguard {
    companion object {
        const val ENABLE_LIVE_ROOM_STYLE = "enable_live_room_style"
    }
}
