/*
 * View callbacks reporting which fans-badge case holds: the user owns the anchor's badge, the
 * anchor has none, or the user lacks it.
 */
package com.duowan.kiwi.ranklist.fragment.fans.view

import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel

interface IFansListView {

    fun hasAlreadyOwenAnchorBadge(userBadge: IUserExInfoModel.UserBadge?)
    /**
     * 主播无粉丝勋章
     */
    fun onAnchorHasNoBadgeMode()

    /**
     * 用户无当前主播的勋章信息
     */
    fun onUserHasNoCurrentAnchorBadge()
}
