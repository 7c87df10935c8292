/*
 * Looks up badge and border drawable ids by level: keys 1 to 6 are the plain levels and
 * NobleLevel_CHAOSHEN is a separate key.
 */
package com.duowan.kiwi.ui.utils

import android.graphics.Bitmap

import androidx.core.content.ContextCompat

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.kotlinext.so
import com.dallevex.mtp.utils.BitmapUtils

/**
 *  头像相关icon资源获取工具
 *  通过贵族等级返回 对应头像挂件资源Id和头像框挂件资源Id
 **/
object NobleAvatarResources {

    private val nobleBadgeMap = mapOf(
        Pair(1, 2131235123),
        Pair(2, 2131235126),
        Pair(3, 2131235125),
        Pair(4, 2131235122),
        Pair(5, 2131235124),
        Pair(6, 2131235121),
        Pair(NobleLevel_CHAOSHEN, 2131235120)
    )

    private val nobleBoarderMap = mapOf(
        Pair(1, 2131231617),
        Pair(2, 2131231620),
        Pair(3, 2131231619),
        Pair(4, 2131231616),
        Pair(5, 2131231618),
        Pair(6, 2131231615),
        Pair(NobleLevel_CHAOSHEN, 2131231614)
    )

    /**
     * Any exception from loading or converting the drawable yields null.
     */
    fun getNobleBadgeBitmap(level: Int, levelAttrType: Int): Bitmap? =
        runCatching {
            BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(BaseApp.gContext, getNobleBadgeResource(level, levelAttrType)))
        }.getOrNull()

    /**
     * A key with no entry in the map gives resource id 0.
     */
    fun getNobleBadgeResource(level: Int, levelAttrType: Int) = nobleBadgeMap[nobleLevel(level, levelAttrType)] ?: 0

    fun getNobleBoarderResource(level: Int, levelAttrType: Int) = nobleBoarderMap[nobleLevel(level, levelAttrType)] ?: 0

    fun nobleLevel(level: Int, levelAttrType: Int) =
        superGod(level, levelAttrType).so(NobleLevel_CHAOSHEN) ?: level

    /**
     * This checks the plain range only, so NobleLevel_CHAOSHEN (7) is not valid here.
     */
    fun Int.nobleLevelValid() = this in 1..6

    /**
     * True only when level is 6 and levelAttrType is 66; for example, (6, 65) gives false.
     */
    fun superGod(level: Int, levelAttrType: Int): Boolean {
        return level == 6 && levelAttrType == 66
    }
}
