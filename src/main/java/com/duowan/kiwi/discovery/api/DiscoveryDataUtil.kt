package com.duowan.kiwi.discovery.api

import android.text.TextUtils

import com.duowan.HUYA.AutoPushBubble
import com.duowan.HUYA.DiscoverTopicBubble
import com.duowan.HUYA.DiscoverVideoBubble
import com.duowan.HUYA.GameTalkBubble
import com.duowan.HUYA.HuCheDiscussBubble
import com.duowan.HUYA.InteractBubble
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.NearByBubble
import com.duowan.HUYA.OnTvBubble
import com.duowan.HUYA.PrivilegeNoticeBubble
import com.duowan.HUYA.YLBubble
import com.dallevex.mtp.utils.FP

/**
 * 获取类名, 优先级 simpleName -> 类qualifiedName -> 类javaSimpleName -> 类名 -> canonicalName -> hashCode
 */
fun Any.getClassName(): String {
    // Anonymous and local classes have no Kotlin simpleName, so the lookups fall back in this
    // order and end with the hash code.
    val kClass = this::class
    val javaClass = this::class.java
    var className: String? = kClass.simpleName
    if (className == null) {
        className = kClass.qualifiedName
    }
    if (className == null) {
        className = javaClass.simpleName
        if (className == null) {
            className = javaClass.name
            if (className == null) {
                className = javaClass.canonicalName
            }
        }
    }
    // The result is never null; the hash code is the last resort, so two unnamed classes can give
    // different strings.
    return className ?: this.hashCode().toString()
}


/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun MomentInfo?.isValid(): Boolean {
    // A null receiver gives null != 0L, which is true, so a null MomentInfo counts as valid; only
    // an id of 0 fails.
    return this?.lMomId != 0L
}


/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun DiscoverTopicBubble?.isValid(): Boolean {
    // A null or empty vThemeVid fails, as does a null receiver.
    return this != null && !vThemeVid.isNullOrEmpty()
}


/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun DiscoverVideoBubble?.isValid(): Boolean {
    return this != null && !vThemeVid.isNullOrEmpty()
}


/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun HuCheDiscussBubble?.isValid(): Boolean {
    // A null receiver passes the uid test but fails the text test, so the result is false.
    return this?.lUid != 0L && !TextUtils.isEmpty(this?.sText)
}


/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun PrivilegeNoticeBubble?.isValid(): Boolean {
    // A null receiver gives null != 0, so it returns true; only a notice type of 0 fails.
    return this?.iNoticeType != 0
}


/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun GameTalkBubble?.isValid(): Boolean {
    // A null receiver gives a base id of 0, so it fails; negative ids fail too.
    return (this?.iGameBaseId ?: 0) > 0 && !TextUtils.isEmpty(this?.sText)
}


/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun YLBubble?.isValid(): Boolean {
    // A null receiver or a blank icon gives false.
    return !this?.sIcon.isNullOrBlank()
}


/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun AutoPushBubble?.isValid(): Boolean {
    // Unlike the others, a null bubble is valid here; a present bubble needs a non-zero moment id
    // or video id.
    return this == null || this.lMomId != 0L || this.lVid != 0L
}


/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun InteractBubble?.isValid(): Boolean {
    return null != this && !vIcon.isNullOrEmpty()
}

/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun NearByBubble?.isValid(): Boolean {
    return !FP.empty(this?.sText)
}

/**
 * 扩展方法, 用于处理子类对象为null的逻辑, 调用这个扩展方法的前提是, 子类对象有值, 并且子类存在复杂判断逻辑
 */
internal fun OnTvBubble?.isValid(): Boolean {
    // A null receiver or a non-positive id fails.
    return this != null && lOnTvId > 0
}
