/*
 * String slots a style package can override, read by getString.
 */
package com.duowan.kiwi.liveroom.style

enum class LiveRoomStyleStringType {

    SUBSCRIBE_THANKS,
    GUARDIAN_TAB_NAME,
    VIP_TAB_NAME
}
