/*
 * Mutable holder that pairs a room background URL with optional order details.
 */
package com.duowan.kiwi.meeting.api.domain

import com.duowan.HUYA.RoomBackgroundOrderDetail

data class MeetingBackground(
        var backgroundUrl: String,
        var extraInfo: RoomBackgroundOrderDetail? = null
)
