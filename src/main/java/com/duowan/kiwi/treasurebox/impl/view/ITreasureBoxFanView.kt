/*
 * View callbacks for the user's anchor badge status, an anchor without badge mode, and custom box
 * tips.
 */
package com.duowan.kiwi.treasurebox.impl.view

import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel

interface ITreasureBoxFanView {
    fun hasAlreadyOwenAnchorBadge(userBadge: IUserExInfoModel.UserBadge)

    fun onUserHasNoCurrentAnchorBadge()

    fun onAnchorHasNoBadgeMode()

    fun tryShowCustomBoxTip()
}
