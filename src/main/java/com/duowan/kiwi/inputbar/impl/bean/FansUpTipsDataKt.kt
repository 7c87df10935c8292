/*
 * Decides which upgrade tips the input bar offers. The checks use the input bar style, the current
 * anchor's badge info and the user's fan status, all read through service lookups on each call.
 */
@file:JvmName("FansUpTipsDataKt")

package com.duowan.kiwi.inputbar.impl.bean

import app.core.ServiceCenter2.getService
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.IBadgeInfo
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule

fun isShowFansUpTip(): Boolean {
    if (getService(IInputBarModule::class.java).isFansMessageStyleBar) {
        val info = getService(IBadgeInfo::class.java)
        if (info.isSuperFans) {
            //超铁不会展示铁粉气泡挽留
            return false
        } else {
            val badgeNameRsp = getService(IBadgeComponent::class.java).badgeModule.currentAnchorBadgeInfo
            // A tip needs anchor badge info with a positive badge id and badge type 0. Any other
            // case falls through to false.
            if (badgeNameRsp != null && badgeNameRsp.lBadgeId > 0 && badgeNameRsp.iBadgeType == 0) {
                val iron = getService(IBadgePropertiesModule::class.java).badgeList.any {
                    it.id == badgeNameRsp.lBadgeId
                }
                // The tip is shown only when no entry in the user's badge list has the anchor's
                // badge id.
                return !iron
            }
        }
    }
    return false
}

fun isShowSuperFansPlusUpTip(): Boolean {
    if (getService(IInputBarModule::class.java).isFansMessageStyleBar) {
        val badgeNameRsp = getService(IBadgeComponent::class.java).badgeModule.currentAnchorBadgeInfo
        if (badgeNameRsp != null && badgeNameRsp.lBadgeId > 0 && badgeNameRsp.iBadgeType == 0) {
            val info = getService(IBadgeInfo::class.java)
            // Unlike the fan tip, this check ignores the badge list and inverts isSuperFansPlus,
            // so it can return true even for a user who is already a super fan.
            return !info.isSuperFansPlus
        }
    }
    return false
}
