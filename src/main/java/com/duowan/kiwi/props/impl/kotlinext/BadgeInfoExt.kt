/*
 * Small helpers over badge protocol objects: quota and score differences, positivity checks, and
 * decoding of typed entries carried in GetItemHintInfoRsp.
 */
package com.duowan.kiwi.props.impl.kotlinext

import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.BadgeItemRsp
import com.duowan.HUYA.FansBadgeItemCalcInfo
import com.duowan.HUYA.FansPromoteBadgeWelfare
import com.duowan.HUYA.GetItemHintInfoRsp
import com.duowan.biz.wup.WupHelper

fun BadgeInfo.quotaLeft() = iQuota > iQuotaUsed

/**
 * A raw difference that is not clamped, whereas quotaLeft only compares the two values.
 */
fun BadgeInfo.quotaLeftInt() = iQuota - iQuotaUsed

fun BadgeInfo.scoreLeft() = iNextScore - iScore

fun GetItemHintInfoRsp.toFansBadgeItemCalcInfo(): FansBadgeItemCalcInfo? {
    // Takes the first vBizItem entry with iType 1 and decodes its vData into a fresh object; a
    // null list or no matching entry gives null.
    val fansBadgeInfo = vBizItem?.find { it.iType == 1 } ?: return null
    return WupHelper.parseJce(fansBadgeInfo.vData, FansBadgeItemCalcInfo())
}

fun GetItemHintInfoRsp.toFansPromoteBadgeWelfare(): FansPromoteBadgeWelfare? {
    val promoteInfo = vBizItem?.find { it.iType == 2 } ?: return null
    return WupHelper.parseJce(promoteInfo.vData, FansPromoteBadgeWelfare())
}


fun BadgeInfo.userHasBadge() = iScore > 0

fun FansBadgeItemCalcInfo.userHasExtraScore() = iExtraScore > 0

fun BadgeItemRsp.valid() = lBadgeId > 0

fun BadgeInfo.valid() = lBadgeId > 0
