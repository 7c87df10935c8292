/*
 * Declares tracking of new message-style markers for fan signs, fans badges and super fans, with a
 * query and a removal for each presenter uid.
 */
package com.duowan.kiwi.inputbar.api

import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.SuperFansExtendInfo

interface IMessageStyleNewInfoMgr {

    fun addFanSignNewInfo()

    fun addFansBadgeNewInfoList(badgeInfo: BadgeInfo)

    fun hasNewMessageStyle(presenterUid: Long): Boolean

    fun removeMessageStyleNewInfo(presenterUid: Long)

    fun addSuperFansNewInfo(info: SuperFansExtendInfo?)

    fun setOldUsingBadgeInfo(badgeInfo: BadgeInfo?)
}
