/*
 * Extension checks on nullable receivers that decide whether server-sent bubble and moment objects
 * hold enough data to use. The topic and video bubbles need a non-empty vThemeVid, and the discuss
 * bubble needs a nonzero lUid and a non-empty sText.
 */
package com.duowan.kiwi.matchcommunity.base

import android.text.TextUtils
import com.duowan.HUYA.DiscoverTopicBubble
import com.duowan.HUYA.DiscoverVideoBubble
import com.duowan.HUYA.HuCheDiscussBubble
import com.duowan.HUYA.MomentInfo

fun MomentInfo?.isValid(): Boolean {
    return this == null || this.lMomId != 0L
}

fun DiscoverTopicBubble?.isValid(): Boolean {
    return this != null && !this.vThemeVid.isNullOrEmpty()
}

fun DiscoverVideoBubble?.isValid(): Boolean {
    return this != null && !this.vThemeVid.isNullOrEmpty()
}

fun HuCheDiscussBubble?.isValid(): Boolean {
    return this != null && this.lUid != 0L && !TextUtils.isEmpty(this.sText)
}
