/*
 * Declares five callbacks for an implementing view, two of which receive nullable badge data.
 */
package com.duowan.kiwi.badge.view

import com.duowan.HUYA.BadgeItemRsp
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel

interface IBadgeView {

    fun hasAlreadyOwenAnchorBadge(userBadge: IUserExInfoModel.UserBadge?)
    fun onIsNotInChannel()
    fun onAnchorHasNoBadgeMode()
    fun onUserHasNoCurrentAnchorBadge()
    fun onBadgeItemDisCount(badgeItem: BadgeItemRsp?)
}
