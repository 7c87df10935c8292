/*
 * Wraps DrawableHelper.tint with two fixed colors, gray300 and the highlight stroke color. Each
 * color has an overload for a resource id, an ImageView and a Drawable.
 */
package com.dallevex.kiwiui.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dallevex.huyaui.helper.DrawableHelper
import com.dallevex.kiwiui.R

object KiwiTintUtil {

    /**
     * Returns null when DrawableHelper.tint gives null for the resource. The Drawable overloads
     * below return a non-null result instead.
     */
    @JvmStatic
    fun tintGrayDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return DrawableHelper.tint(drawableRes, R.color.m_color_common_gray300)
    }

    @JvmStatic
    fun tintHighlightDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return DrawableHelper.tint(drawableRes, R.color.m_color_common_highlight_stroke)
    }

    /**
     * Works from the ImageView passed in rather than a resource id, and may also return null.
     */
    @JvmStatic
    fun tintGrayDrawable(imageView: ImageView): Drawable? {
        return DrawableHelper.tint(imageView, R.color.m_color_common_gray300)
    }

    @JvmStatic
    fun tintHighlightDrawable(imageView: ImageView): Drawable? {
        return DrawableHelper.tint(imageView, R.color.m_color_common_highlight_stroke)
    }

    /**
     * Takes a Drawable the caller already has, and always returns a Drawable, never null.
     */
    @JvmStatic
    fun tintGrayDrawable(drawable: Drawable): Drawable {
        return DrawableHelper.tint(drawable, R.color.m_color_common_gray300)
    }

    @JvmStatic
    fun tintHighlightDrawable(drawable: Drawable): Drawable {
        return DrawableHelper.tint(drawable, R.color.m_color_common_highlight_stroke)
    }
}
