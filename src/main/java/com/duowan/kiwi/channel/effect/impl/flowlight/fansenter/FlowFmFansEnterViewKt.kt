/*
 * Converts a fans-enter message into a BadgeInfo for the badge label by copying the sender uid and
 * each badge field.
 */
@file:JvmName("FlowFmFansEnterViewKt")

package com.duowan.kiwi.channel.effect.impl.flowlight.fansenter

import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.MultiRoomFansEnterMsg
import com.duowan.HUYA.VipEnterSimpleBadgeInfo

fun MultiRoomFansEnterMsg.badgeInfo(): BadgeInfo {
    return BadgeInfo().also {
        // A missing tBadgeInfo is replaced by a freshly constructed VipEnterSimpleBadgeInfo, so
        // the fields then take that class's defaults.
        val badgeInfo = tBadgeInfo ?: VipEnterSimpleBadgeInfo()
        it.lUid = lUid
        it.lBadgeId = badgeInfo.lBadgeId
        it.tExternal = badgeInfo.tExternal
        it.iBadgeType = badgeInfo.iBadgeType
        it.sBadgeName = badgeInfo.sBadgeName
        it.iBadgeCate = badgeInfo.iBadgeCate
        it.iBadgeLevel = badgeInfo.iBadgeLevel
        it.iExtinguished = badgeInfo.iExtinguished
        it.tSuperFansInfo = badgeInfo.tSuperFansInfo
        it.iCustomBadgeFlag = badgeInfo.iCustomBadgeFlag
    }
}
