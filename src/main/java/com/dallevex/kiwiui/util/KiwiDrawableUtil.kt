/*
 * Builds state-list drawables from one drawable resource. The resource is used as the normal
 * state, and tinted copies from DrawableHelper.tint are used for the selected, checked or pressed
 * states. Resources are loaded through the application context in HuyaUIConstant.app, so callers
 * pass no Context. When the resource cannot be loaded, each method returns an empty
 * StateListDrawable rather than null.
 */
package com.dallevex.kiwiui.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dallevex.huyaui.helper.DrawableHelper
import com.dallevex.huyaui.helper.HuyaUIConstant
import com.dallevex.kiwiui.R

/**
 * Drawable处理工具类
 *
 */
object KiwiDrawableUtil {

    /**
     * The normal drawable shows when unchecked, and a version tinted with checkedTintColorRes
     * shows when checked.
     */
    @JvmStatic
    fun createStateCheckedDrawable(@DrawableRes normalDrawableRes: Int, @ColorRes checkedTintColorRes: Int): Drawable {
        // An empty StateListDrawable keeps the return type non-null when getDrawable gives null.
        val normalDrawable = ContextCompat.getDrawable(HuyaUIConstant.app, normalDrawableRes) ?: return StateListDrawable()
        return DrawableHelper.createStateCheckedDrawable(
            normalDrawable,
            DrawableHelper.tint(normalDrawable, checkedTintColorRes)
        )
    }

    /**
     * Uses the highlight stroke color for both the selected and the checked state, so either state
     * looks the same.
     */
    @JvmStatic
    fun createStateHighlightDrawable(@DrawableRes normalDrawableRes: Int): Drawable {
        return createStateSelectedCheckedDrawable(
            normalDrawableRes,
            R.color.m_color_common_highlight_stroke,
            R.color.m_color_common_highlight_stroke
        )
    }

    /**
     * Pairs the plain drawable with a version tinted with pressedTintColorRes, shown while
     * pressed.
     */
    @JvmStatic
    fun createStatePressedDrawable(@DrawableRes normalDrawableRes: Int, @ColorRes pressedTintColorRes: Int): Drawable {
        val normalDrawable = ContextCompat.getDrawable(HuyaUIConstant.app, normalDrawableRes) ?: return StateListDrawable()
        return DrawableHelper.createStatePressedDrawable(
            normalDrawable,
            DrawableHelper.tint(normalDrawable, pressedTintColorRes)
        )
    }

    /**
     * Makes two tinted versions, one for selected and one for checked, each from the same loaded
     * drawable.
     */
    @JvmStatic
    fun createStateSelectedCheckedDrawable(@DrawableRes normalDrawableRes: Int, @ColorRes selectedTintColorRes: Int, @ColorRes checkedTintColorRes: Int): Drawable {
        val normalDrawable = ContextCompat.getDrawable(HuyaUIConstant.app, normalDrawableRes) ?: return StateListDrawable()
        return DrawableHelper.createStateSelectedCheckedDrawable(
            normalDrawable,
            DrawableHelper.tint(normalDrawable, selectedTintColorRes),
            DrawableHelper.tint(normalDrawable, checkedTintColorRes)
        )
    }

    /**
     * Selected-only variant: the normal drawable plus one copy tinted with selectedTintColorRes.
     */
    @JvmStatic
    fun createStateSelectedDrawable(@DrawableRes normalDrawableRes: Int, @ColorRes selectedTintColorRes: Int): Drawable {
        val normalDrawable = ContextCompat.getDrawable(HuyaUIConstant.app, normalDrawableRes) ?: return StateListDrawable()
        return DrawableHelper.createStateSelectedDrawable(
            normalDrawable,
            DrawableHelper.tint(normalDrawable, selectedTintColorRes)
        )
    }
}
