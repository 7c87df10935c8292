/*
 * Callbacks the fans-mode presenter uses to push data to its view; each takes a nullable value.
 */
package com.duowan.kiwi.gotv.impl.befansmode.view

import com.duowan.HUYA.BadgeItemRsp
import com.duowan.HUYA.OnTVAwardItem
import com.duowan.HUYA.OnTVItemPackage

interface IGoTVShowBeFansModeView {
    fun updateBadgeInfo(badgeInfo: BadgeItemRsp?)
    fun updateGiftInfo(tAward: OnTVAwardItem?)
    fun updateGiftItems(giftItems: List<OnTVItemPackage>?)
    fun showAvatarView(avatarUrl: String?)
}
