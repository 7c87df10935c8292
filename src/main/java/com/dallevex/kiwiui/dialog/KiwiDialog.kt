/*
 * Gives HuyaDialog the Kiwi button text styles, close icons and outside-close background, and adds
 * shorthand setters for rounded button backgrounds. Each background setter resolves colours if
 * needed and passes KiwiButton.RADIUS to the base setNegativeBtnBackground or
 * setPositiveBtnBackground, with a fill, an outline of KiwiButton.STOKE_WIDTH, or both.
 * withButtonStyle keeps the text styles in step with the chosen button layout.
 */
package com.dallevex.kiwiui.dialog

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.huyaui.helper.HuyaUIConstant
import com.dallevex.kiwiui.R
import com.dallevex.kiwiui.widget.KiwiButton

/**
 * The context defaults to the application and is only read in init, for the outside-close
 * background colour.
 */
open class KiwiDialog(context: Context = HuyaUIConstant.app) : HuyaDialog() {

    /**
     * Runs setDefaultStyle first, so a new dialog has the Kiwi button text styles before any
     * withButtonStyle call.
     */
    init {
        setDefaultStyle()
        withCloseRes(
                R.drawable.common_close,
                com.dallevex.huyaui.resources.R.color.kiwi
        )

        withOutsideCloseRes(
                R.drawable.common_close_outside
        )

        withOutSideCloseBgColor(
                ContextCompat.getColor(context, com.dallevex.huyaui.resources.R.color.jet)
        )
    }

    /**
     * Called from init and from withButtonStyle for every style but VERTICAL_SECOND, so leaving
     * that style restores these text styles.
     */
    private fun setDefaultStyle() {
        setPositiveBtnStyle(R.style.HuyaUI_TextView_SubheadRegular)
        setPositiveBtnTextColor(com.dallevex.kiwiui.resources.R.color.kiwi)
        setNegativeBtnStyle(R.style.HuyaUI_TextView_SubhearRegular_NeutralTintColor)
        setNegativeBtnTextColor(com.draviria.drawable.R.color.royal)
    }

    /**
     * Colour resource ids are resolved against the application's resources, not the dialog's
     * context; the button gets both a fill and an outline.
     */
    fun setNegativeBtnBackgroundColor(
            @ColorRes filledColorId: Int,
            @ColorRes lineColorId: Int
    ) {
        setNegativeBtnBackground(
                KiwiButton.RADIUS,
                HuyaUIConstant.app.resources.getColor(filledColorId),
                KiwiButton.STOKE_WIDTH,
                HuyaUIConstant.app.resources.getColor(lineColorId)
        )
    }

    /**
     * Takes colours already resolved to ARGB ints, so no resource lookup happens.
     */
    fun setNegativeBtnBackgroundColorInt(
            filledColor: Int,
            lineColor: Int
    ) {
        setNegativeBtnBackground(
                KiwiButton.RADIUS,
                filledColor,
                KiwiButton.STOKE_WIDTH,
                lineColor
        )
    }

    /**
     * Passing 0 as stroke width and line colour leaves only the fill.
     */
    fun setNegativeBtnBackgroundFilledStyleColor(
            @ColorRes colorId: Int
    ) {
        setNegativeBtnBackground(
                KiwiButton.RADIUS,
                HuyaUIConstant.app.resources.getColor(colorId),
                0,
                0
        )
    }

    fun setNegativeBtnBackgroundFilledStyleColorInt(
            color: Int
    ) {
        setNegativeBtnBackground(
                KiwiButton.RADIUS,
                color,
                0,
                0
        )
    }

    /**
     * Passing 0 as fill colour leaves only the outline.
     */
    fun setNegativeBtnBackgroundLineStyleColor(
            @ColorRes colorId: Int
    ) {
        setNegativeBtnBackground(
                KiwiButton.RADIUS,
                0,
                KiwiButton.STOKE_WIDTH,
                HuyaUIConstant.app.resources.getColor(colorId)
        )
    }

    fun setNegativeBtnBackgroundLineStyleColorInt(
            color: Int
    ) {
        setNegativeBtnBackground(
                KiwiButton.RADIUS,
                0,
                KiwiButton.STOKE_WIDTH,
                color
        )
    }

    /**
     * Same as setNegativeBtnBackgroundColor, but for the positive button.
     */
    fun setPositiveBtnBackgroundColor(
            @ColorRes filledColorId: Int,
            @ColorRes lineColorId: Int
    ) {
        setPositiveBtnBackground(
                KiwiButton.RADIUS,
                HuyaUIConstant.app.resources.getColor(filledColorId),
                KiwiButton.STOKE_WIDTH,
                HuyaUIConstant.app.resources.getColor(lineColorId)
        )
    }

    fun setPositiveBtnBackgroundColorInt(
            filledColor: Int,
            lineColor: Int
    ) {
        setPositiveBtnBackground(
                KiwiButton.RADIUS,
                filledColor,
                KiwiButton.STOKE_WIDTH,
                lineColor
        )
    }

    fun setPositiveBtnBackgroundFilledStyleColor(
            @ColorRes colorId: Int
    ) {
        setPositiveBtnBackground(
                KiwiButton.RADIUS,
                HuyaUIConstant.app.resources.getColor(colorId),
                0,
                0
        )
    }

    fun setPositiveBtnBackgroundFilledStyleColorInt(
            color: Int
    ) {
        setPositiveBtnBackground(
                KiwiButton.RADIUS,
                color,
                0,
                0
        )
    }

    fun setPositiveBtnBackgroundLineStyleColor(
            @ColorRes colorId: Int
    ) {
        setPositiveBtnBackground(
                KiwiButton.RADIUS,
                0,
                KiwiButton.STOKE_WIDTH,
                HuyaUIConstant.app.resources.getColor(colorId)
        )
    }

    fun setPositiveBtnBackgroundLineStyleColorInt(
            color: Int
    ) {
        setPositiveBtnBackground(
                KiwiButton.RADIUS,
                0,
                KiwiButton.STOKE_WIDTH,
                color
        )
    }

    /**
     * VERTICAL_SECOND gives the negative button a primary text style and the smoothie colour. Any
     * other style resets both buttons to the defaults before the base class applies the style.
     */
    override fun withButtonStyle(style: ButtonStyle): HuyaDialog {
        if (style == ButtonStyle.VERTICAL_SECOND) {
            setNegativeBtnStyle(R.style.HuyaUI_TextView_SubheadRegular_PrimaryTextColor)
            setNegativeBtnTextColor(com.dallevex.kiwiui.resources.R.color.smoothie)
        } else {
            setDefaultStyle()
        }
        return super.withButtonStyle(style)
    }
}
