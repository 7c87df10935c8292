/*
 * Holds red-envelope banner data: nicknames and avatars of player and sender, two counts, and a
 * notice icon and duration, taken from the constructor into mutable fields. Its equality check for
 * banner items compares only the two nicknames, so items from the same player and sender count as
 * equal whatever their amounts or icons.
 */
package com.duowan.live.webp.time

import android.text.TextUtils

class RedBagItem constructor(
    playerNick: String?,
    playerAvatar: String?,
    senderNick: String?,
    senderAvatar: String?,
    huyaBNum: Int,
    awardUsrNum: Int,
    redBagNoticeIcon: String,
    redBagNoticeSecond: Long
) :
    BannerAnimationInter() {
    var tPlayerNick: String? = null
    var tPlayerAvatar: String? = null
    var tSenderNick: String? = null
    var tSenderAvatar: String? = null
    var iHuyaBNum = 0
    var iAwardUsrNum = 0
    var iRedBagNoticeIcon: String? = null
    var iRedBagNoticeSecond: Long = 0

    /**
     * Copies each constructor argument into the field of the same meaning; the fields stay
     * writable afterwards.
     */
    init {
        tPlayerNick = playerNick
        tPlayerAvatar = playerAvatar
        tSenderNick = senderNick
        tSenderAvatar = senderAvatar
        iHuyaBNum = huyaBNum
        iAwardUsrNum = awardUsrNum
        iRedBagNoticeIcon = redBagNoticeIcon
        iRedBagNoticeSecond = redBagNoticeSecond
    }
    /**
     * Only another RedBagItem can match; null or any other banner type gives false.
     */
    override fun equals(other: BannerAnimationInter?): Boolean {
        var ret = false
        if (other != null && other is RedBagItem) {
            val gift = other as RedBagItem
            // TextUtils.equals treats two nulls as equal, so nicknames of null and null match, but
            // changes to avatar, counts or icon never affect the result.
            ret = TextUtils.equals(gift.tPlayerNick, tPlayerNick)
            ret = ret and TextUtils.equals(gift.tSenderNick, tSenderNick)
        }
        return ret
    }
}
