/*
 * Holds the fixed tables behind fan-badge colour barrages and maps noble levels to badge icons.
 * mFansBarrageLevel, mFansBarrageBackColors, mFanBarrageFirstRechargeFormatIds and
 * mFansBarrageFormatId are read as parallel arrays, where one index describes one style. An entry
 * added to one of them must be added to all of them at the same position.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils

import android.graphics.drawable.Drawable

import com.duowan.ark.app.BaseApp

import app.core.ArrayUtils2
import app.core.ColorUtils3

object ColorBarrageBarUtil {

    val DEFAULT_COLOR_WHITE = ColorUtils3.getColor(R.color.color_ffffffff)

    /**
     * 无效的弹幕样式formatId
     */
    const val INVALID_FORMAT_ID = -1000L

    /**
     * 弹幕颜色列表
     */
    val mFansBarrageBackColors = intArrayOf(
        0xFFFFFFFF.toInt(),
        0xFF66FF99.toInt(),
        0xFFCCFF66.toInt(),
        0xFF22CECE.toInt(),
        0xFFFF706E.toInt(),
        0xFFFF66FF.toInt(),
        0xFFFFCC00.toInt(),
        0xFFFF6699.toInt(),
    )

    /**
     * 此处注意，新增弹幕颜色时，修改以下变量
     * 切记需要保证顺序以及数量
     */
    const val INVALID_LEVEL = -1

    /**
     * 签约主播的level，几个表示固定
     */
    const val FANS_SIGN_LEVEL = -18
    /**
     * This has the same value as FANS_SIGN_LEVEL, so the two cannot be told apart by value.
     */
    const val V_FANS_LEVEL = -18

    /**
     * 签约彩色
     */
    val mFansSignBarrageBackColor = 0xFF85C4FF.toInt()

    /**
     * 超粉Plus彩色
     */
    val mSuperFansPlusBarrageBackColor = 0xFFAB68FF.toInt()

    /**
     * Index 7 pairs level -18 (FANS_SIGN_LEVEL) with formatId -100 in mFansBarrageFormatId. The
     * array is not sorted, because -18 sits last.
     */
    val mFansBarrageLevel =
        intArrayOf(0, 1, 3, 6, 10, 14, 18, FANS_SIGN_LEVEL)

    /**
     * 首充优先级的StyleId
     */
    val mFanBarrageFirstRechargeFormatIds = intArrayOf(
        0,
        2,
        4,
        6,
        8,
        10,
        12,
        14
    )

    /**
     * NobleBarrageId
     */
    const val NOBLE_FORMAT_ID = -90L

    /**
     * SuperFansBarrageId
     */
    val mSuperFanBarrageFormatId = -100L
    val mFansSignBarrageFormatId = -101L
    val mSuperFansPlusBarrageFormatId = -102L

    val mFansBarrageFormatId =
        longArrayOf(
            NOBLE_FORMAT_ID,
            -91L,
            -94L,
            -95L,
            -96L,
            -97L,
            -98L,
            mSuperFanBarrageFormatId
        )

    /**
     * 勋章类型
     */
    private val mNobelDrawable = intArrayOf(
        R.drawable.icon_count_badge,
        R.drawable.icon_black_gold_badge,
        R.drawable.icon_purple_gold_badge,
        R.drawable.icon_platinum_white_badge,
        R.drawable.icon_yellow_gold_badge,
        R.drawable.icon_violet_badge,
        R.drawable.icon_cyan_badge
    )

    fun getNobelDrawableByNobel(nobelLevel: Int): Drawable? {
        if (nobelLevel <= 0) {
            return null
        }
        // Levels past the table clamp to the last icon, e.g. 9 → rank 6 → icon_cyan_badge. Levels
        // of 0 or less already returned null, so index 0 (icon_count_badge) is never chosen.
        val rank = if (nobelLevel >= mNobelDrawable.size) mNobelDrawable.size - 1 else nobelLevel
        return BaseApp.gContext.resources.getDrawable(ArrayUtils2.getInt(mNobelDrawable, rank, 0))
    }
}
