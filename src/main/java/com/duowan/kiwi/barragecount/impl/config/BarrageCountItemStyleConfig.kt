/*
 * Maps a barrage-count data type to display choices for items. For type 1 the head image is shown
 * and the title, count and progress are hidden; every other type gets the reverse. Public methods
 * pick colours or resources and pass them to the two private helpers, which apply corner radius,
 * stroke and background to a RoundConstraintLayout.
 */
package com.duowan.kiwi.barragecount.impl.config

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.ui.RoundConstraintLayout
import com.dallevex.mtp.utils.DensityUtil

/**
 * 弹幕计数item样式配置
 * 该配置针对dataType
 */
object BarrageCountItemStyleConfig {

    @JvmStatic
    fun needShowHeadImage(type: Int): Boolean {
        // dataType = 1的时候，展示头像样式
        return type == 1
    }

    @JvmStatic
    fun needShowHeadTitle(type: Int): Boolean {
        // dataType = 1的时候，不展示标题
        return type != 1
    }

    @JvmStatic
    fun needShowCount(type: Int): Boolean {
        // dataType = 1的时候，不展示计数
        return type != 1
    }

    @JvmStatic
    fun canShowProgress(type: Int) : Boolean {
        // dataType = 1的时候，不展示进度条
        return type != 1
    }

    @JvmStatic
    fun getHeadTitle(type: Int): String {
        // `type` is ignored, so every type gets the same title string.
        return BaseApp.gContext.getString(R.string.hy_ktv_card_word)
    }

    @JvmStatic
    fun getHeadImageResId(type: Int): Int {
        return when (type) {
            // dataType = 1的时候，展示新头像
            1 -> R.drawable.barrage_count_head_third_account
            else -> R.drawable.barrage_mic
        }
    }

    /**
     * `type` is ignored; normal and immersive progress each use one fixed drawable.
     */
    @JvmStatic
    fun getNormalProgressResId(type: Int): Int {
        return R.drawable.barrage_count_progress_normal
    }

    @JvmStatic
    fun getImmerseProgressResId(type: Int): Int {
        return R.drawable.barrage_count_progress_immerse
    }

    @JvmStatic
    fun initItemBackgroundStyle(type: Int, isImmerse: Boolean, view: RoundConstraintLayout) {
        // Both branches make the same call, so the item background currently depends only on
        // `isImmerse`.
        when (type) {
            1 -> {
                updateBackgroundStyle(view, isImmerse)
            }
            else -> {
                updateBackgroundStyle(view, isImmerse)
            }
        }
    }

    @JvmStatic
    fun initItemTextColorStyle(type: Int, view: TextView) {
        when (type) {
            1 -> {
                view.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.white))
            }
            else -> {
                view.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.FFBF01))
            }
        }
    }

    @JvmStatic
    fun initLandItemBackgroundStyle(type: Int, view: RoundConstraintLayout) {
        when(type) {
            // dataType = 1的时候，展示新样式
            1 -> updateLandBackgroundStyle(view, backgroundColor = ContextCompat.getColor(BaseApp.gContext, R.color.color_333333_32p))
            else -> updateLandBackgroundStyle(
                view,
                startBgColor = ContextCompat.getColor(BaseApp.gContext, R.color.color_FFD76C_20p),
                endBgColor = ContextCompat.getColor(BaseApp.gContext, R.color.color_FFD76C))
        }
    }

    /**
     * The defaults are recomputed on every call through dp conversion. `isImmerse` selects between
     * the immersive and normal stroke colours and between the immersive and normal background
     * colours.
     */
    private fun updateBackgroundStyle(
        view: RoundConstraintLayout,
        isImmerse: Boolean,
        minWidth: Int = DensityUtil.dip2px(BaseApp.gContext, 180),
        cornerRadius: Int = DensityUtil.dip2px(BaseApp.gContext, 8),
        strokeWidth: Int = DensityUtil.dip2px(BaseApp.gContext, 0.5f),
        normalLineColor: Int = ContextCompat.getColor(BaseApp.gContext, R.color.color_FFC125),
        immerseLineColor: Int = ContextCompat.getColor(BaseApp.gContext, R.color.color_FF7D2C),
        normalBgColor: Int = ContextCompat.getColor(BaseApp.gContext, R.color.color_FFC125_14p),
        immerseBgColor: Int = ContextCompat.getColor(BaseApp.gContext, R.color.color_FF7D2C_14p)) {

        view.minWidth = minWidth
        view.cornerRadius = cornerRadius
        view.setStroke(strokeWidth, if (isImmerse) immerseLineColor else normalLineColor)
        view.setLayoutBackgroundColor(if (isImmerse) immerseBgColor else normalBgColor)
    }

    /**
     * By default the stroke is zero-width and transparent and the corner radius is 16dp.
     */
    private fun updateLandBackgroundStyle(
        view: RoundConstraintLayout,
        cornerRadius: Int = DensityUtil.dip2px(BaseApp.gContext, 16),
        strokeWidth: Int = DensityUtil.dip2px(BaseApp.gContext, 0),
        strokeColor: Int = Color.TRANSPARENT,
        backgroundColor: Int = Color.TRANSPARENT,
        startBgColor: Int = Color.TRANSPARENT,
        endBgColor: Int = Color.TRANSPARENT) {
        view.cornerRadius = cornerRadius
        view.setStroke(strokeWidth, strokeColor)
        // A gradient is applied only when both end colours are non-transparent. For example, type
        // 1 passes only `backgroundColor`, so it gets a solid fill, while other types get a
        // gradient from the 20% colour to the full colour.
        if (startBgColor != Color.TRANSPARENT && endBgColor != Color.TRANSPARENT) {
            view.setLayoutBackgroundColor(startBgColor, endBgColor)
        } else {
            view.setLayoutBackgroundColor(backgroundColor)
        }
    }
}
