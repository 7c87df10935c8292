/*
 * Adds shortcuts to HuyaButton that paint a rounded background through setBackgroundShapeDrawable,
 * each using the shared corner radius RADIUS. Each shortcut first resolves its colours, looking up
 * @ColorRes ids through the view's resources when it is given ids. It then picks a stroke:
 * STOKE_WIDTH with a line colour for outlined looks, or width 0 and colour 0 for filled ones. The
 * gradient overload passes the caller's own stroke values instead.
 */
package com.dallevex.kiwiui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable.Orientation
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension

import com.dallevex.huyaui.helper.HuyaUIConstant
import com.dallevex.huyaui.widget.HuyaButton

/**
 * KiwiUI Button 组件
 */
class KiwiButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                           defStyleAttr: Int = android.R.attr.textViewStyle) : HuyaButton(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Both values are read from the application's resources once, when the companion is first
         * used, and stay fixed after that.
         */
        internal val STOKE_WIDTH =
            HuyaUIConstant.app.resources.getDimensionPixelOffset(com.dallevex.huyaui.R.dimen.KiwiSpace1)
        internal val RADIUS =
            HuyaUIConstant.app.resources.getDimensionPixelOffset(com.dallevex.huyaui.R.dimen.KiwiRadius3)
    }

    /**
     * 快速设置按钮背景色
     * @param filledColorId 填充颜色
     * @param lineColorId 边框颜色
     */
    fun setBackgroundColor(@ColorRes filledColorId: Int, @ColorRes lineColorId: Int) {
        // An unknown id makes getColor throw Resources.NotFoundException before any background is
        // set.
        setBackgroundShapeDrawable(RADIUS,
                context.resources.getColor(filledColorId), STOKE_WIDTH,
                context.resources.getColor(lineColorId))
    }

    /**
     * 快速设置按钮背景色
     * @param filledColor 填充颜色
     * @param lineColor 边框颜色
     */
    fun setBackgroundColorInt(@ColorInt filledColor: Int, @ColorInt lineColor: Int) {
        setBackgroundShapeDrawable(RADIUS, filledColor, STOKE_WIDTH, lineColor)
    }

    /**
     * 快速设置实心按钮背景色
     */
    fun setBackgroundFilledStyleColor(@ColorRes colorId: Int) {
        // Width 0 and colour 0 ask for no border, so only the resolved fill colour is passed on.
        setBackgroundShapeDrawable(RADIUS,
                context.resources.getColor(colorId), 0, 0)
    }

    /**
     * 快速设置实心按钮背景色
     */
    fun setBackgroundFilledStyleColorInt(@ColorInt color: Int) {
        setBackgroundShapeDrawable(RADIUS, color, 0, 0)
    }

    /**
     * 快速设置线型按钮边框色
     */
    fun setBackgroundLineStyleColor(@ColorRes colorId: Int) {
        // The fill is Color.TRANSPARENT, so only the STOKE_WIDTH border in the resolved colour
        // shows.
        setBackgroundShapeDrawable(RADIUS,
                Color.TRANSPARENT, STOKE_WIDTH, context.resources.getColor(colorId))
    }

    /**
     * 快速设置线型按钮边框色
     */
    fun setBackgroundLineStyleColorInt(@ColorInt color: Int) {
        // 0 has the same value as Color.TRANSPARENT, so this matches setBackgroundLineStyleColor
        // but takes an already resolved colour.
        setBackgroundShapeDrawable(RADIUS, 0, STOKE_WIDTH, color)

    }

    /**
     * 设置渐变色的的背景
     * @param colors 渐变色
     * @param orientation 渐变方向
     * @param strokeWidth 边框宽度
     * @param strokeColor 边框颜色
     */
    fun setBackgroundColor(@ColorInt colors: IntArray,
                           orientation: Orientation = Orientation.TOP_BOTTOM,
                           @Dimension strokeWidth: Int = 0, @ColorInt strokeColor: Int = 0) {
        // The defaults give a top-to-bottom gradient with no border, and colors is handed on
        // unchanged together with the orientation.
        setBackgroundShapeDrawable(RADIUS, colors, orientation, strokeWidth, strokeColor)
    }
}
