/*
 * Null-safe debug string for a MeetingSeat that lists its fields, or returns the word null for a
 * null seat.
 */
package com.duowan.kiwi.fm.util

import com.duowan.HUYA.MeetingSeat

fun MeetingSeat?.dump() = if (this == null) {
    "null"
} else "MeetingSeat{ pos=$iPos, name=$sName, lock=$iLocked, uid=$lUid, nick=$sNick, mute=$iMute, seatType=$iSeatTypeV2, seatUrl=$sSeatUrl, charm=$sCharm, srcUrl=$sSourceUrl }"
