/*
 * Builds Drawables for interaction UI: two rounded gradient rectangles with 6 dp and 15 dp
 * corners, and a triangle made by recoloring a bundled rotated shape, with a plain-rectangle
 * fallback.
 */
package com.dallevex.live.interact.helper

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable

import com.duowan.ark.ArkValue

import kotlin.jvm.JvmStatic

import app.core.DensityUtil5

object InteractShapeHelper {
    @JvmStatic
    fun createActionTipDrawable(colors: IntArray): Drawable {
        val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DensityUtil5.dp2px(6f).toFloat()
            this.colors = colors
        }
        return drawable
    }

    @JvmStatic
    fun createActionDrawable(colors: IntArray): Drawable {
        // With no orientation given, GradientDrawable keeps its default top-to-bottom direction,
        // unlike the left-to-right tip drawable.
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DensityUtil5.dp2px(15f).toFloat()
            this.colors = colors
        }
        return drawable
    }

    /**
     * 画个直角三角
     */
    @JvmStatic
    fun createRightTriangleDrawable(color: Int): Drawable {
        // mutate() keeps setColor from changing the shared state of other drawables loaded from
        // the same resource.
        val drawable = ArkValue.gContext.getDrawable(R.drawable.ic_caicai_tang)?.mutate()
        if (drawable is RotateDrawable) {
            val other = drawable.drawable
            if (other is GradientDrawable) {
                other.setColor(color)
                return drawable

            }
        }
        // The fallback ignores color and uses a fixed resource color instead.
        return  GradientDrawable().apply {
            setColor(ArkValue.gContext.resources.getColor(R.color.base_text_88c))
        }
    }
}
