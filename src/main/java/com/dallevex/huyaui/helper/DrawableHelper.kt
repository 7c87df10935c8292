package com.dallevex.huyaui.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object DrawableHelper {

    /**
     * 创建形状drawable
     * @param radius 四个角的半径
     * @param color 颜色
     * @param strokeColor 描边颜色
     * @param strokeWidth 描边宽度
     */
    @JvmStatic
    fun createShapeDrawable(
        radius: Float,
        color: Int,
        strokeWidth: Int = 0,
        strokeColor: Int = 0
    ): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(color)
        // A zero width adds no stroke, so strokeColor is ignored unless strokeWidth is non-zero.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        drawable.cornerRadius = radius
        return drawable
    }


    /**
     * 创建样式图文件
     * @param normalDrawable 未选中的图片
     * @param pressedDrawable 选中的图片
     */
    @JvmStatic
    fun createStatePressedDrawable(normalDrawable: Drawable, pressedDrawable: Drawable): Drawable {
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
        // The empty state set matches every state, so it must be added last; StateListDrawable
        // picks the first match, and adding it earlier would hide the pressed state.
        drawable.addState(intArrayOf(), normalDrawable)
        return drawable
    }
    /**
     * 创建样式图文件
     * @param normalDrawable 未选中的图片
     * @param otherDrawable 选中的图片，状态为按下、勾选、选中和获取焦点
     */
    @JvmStatic
    fun createStateAllDrawable(normalDrawable: Drawable, otherDrawable: Drawable): Drawable {
        val drawable = StateListDrawable()
        // All four states share one drawable; any of them matching shows otherDrawable before the
        // empty-state fallback.
        drawable.addState(intArrayOf(android.R.attr.state_pressed), otherDrawable)
        drawable.addState(intArrayOf(android.R.attr.state_checked), otherDrawable)
        drawable.addState(intArrayOf(android.R.attr.state_selected), otherDrawable)
        drawable.addState(intArrayOf(android.R.attr.state_focused), otherDrawable)
        drawable.addState(intArrayOf(), normalDrawable)
        return drawable
    }

    /**
     * 创建样式图文件
     * @param normalDrawable 未选中的图片
     * @param selectedDrawable 选中的图片
     */
    @JvmStatic
    fun createStateSelectedDrawable(normalDrawable: Drawable, selectedDrawable: Drawable): Drawable {
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        drawable.addState(intArrayOf(), normalDrawable)
        return drawable
    }

    /**
     * 创建样式图文件
     * @param normalDrawable 未选中的图片
     * @param checkedDrawable 选中的图片
     */
    @JvmStatic
    fun createStateCheckedDrawable(normalDrawable: Drawable, checkedDrawable: Drawable): Drawable {
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
        drawable.addState(intArrayOf(), normalDrawable)
        return drawable
    }


    /**
     * 创建样式图文件
     * @param normalDrawable 未选中的图片
     * @param selectedDrawable 选中的图片
     * @param checkedDrawable 选中的图片
     */
    @JvmStatic
    fun createStateSelectedCheckedDrawable(
        normalDrawable: Drawable,
        selectedDrawable: Drawable,
        checkedDrawable: Drawable
    ): Drawable {
        val drawable = StateListDrawable()
        // Selected is added before checked, so a view that is both selected and checked shows
        // selectedDrawable.
        drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        drawable.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
        drawable.addState(intArrayOf(), normalDrawable)
        return drawable
    }

    private fun tintAction(drawable: Drawable?, color: Int): Drawable? {
        // A null input returns null, so the non-null overloads can safely apply !! to the result.
        drawable ?: return null
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        val tintDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(tintDrawable, color)
        return tintDrawable
    }
    /**
     * 设置drawable的颜色通过color id
     * @param drawableId drawable id
     * @param colorId color id
     * @param context  context
     */
    @JvmStatic
    fun tint(
        @DrawableRes drawableId: Int,
        @ColorRes colorId: Int,
        context: Context = HuyaUIConstant.app
    ): Drawable?{
        val drawable = ContextCompat.getDrawable(context, drawableId)
        val color = ContextCompat.getColor(context, colorId)
        return tintAction(drawable, color)
    }

    /**
     * 设置drawable的颜色通过color int
     * @param drawableId drawable id
     * @param color drawable 颜色
     * @param context context
     */
    @JvmStatic
    fun tintInt(
        @DrawableRes drawableId: Int,
        color: Int,
        context: Context = HuyaUIConstant.app
    ): Drawable? {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        return tintAction(drawable, color)
    }
    /**
     * 设置drawable的颜色通过color int
     * @param drawable 设置的的drawable
     * @param color drawable 颜色
     */
    @JvmStatic
    fun tintInt(
        drawable: Drawable,
        color: Int
    ): Drawable = tintAction(drawable, color)!!

    /**
     * 设置drawable的颜色通过color int
     * @param imageView 设置的的imageView
     * @param color drawable 颜色
     */
    @JvmStatic
    fun tintInt(
        imageView: ImageView,
        color: Int
    ): Drawable? {
        // When the ImageView has no drawable, nothing is set and null is returned.
        val drawable = tintAction(imageView.drawable, color)
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        }
        return drawable
    }

    /**
     * 设置drawable的颜色通过color id
     * @param drawable drawable
     * @param colorId color id
     * @param context  context
     */
    @JvmStatic
    fun tint(
        drawable: Drawable,
        @ColorRes colorId: Int,
        context: Context = HuyaUIConstant.app
    ): Drawable{
        val color = ContextCompat.getColor(context, colorId)
        return tintAction(drawable, color)!!
    }

    /**
     * 设置drawable的颜色通过color int
     * @param view 设置view
     * @param color drawable 颜色
     */
    @JvmStatic
    fun tintInt(
        view: View,
        color: Int
    ): Drawable? {
        // When the view has no background, it is left unchanged and null is returned.
        val drawable = tintAction(view.background, color)
        if (drawable != null) {
            view.background = drawable
        }
        return drawable
    }

    /**
     * 设置drawable的颜色通过color id
     * @param imageView 设置的的imageView
     * @param colorId color id
     */
    @JvmStatic
    fun tint(
        imageView: ImageView,
        @ColorRes colorId: Int,
        context: Context = HuyaUIConstant.app
    ): Drawable? {
        val color = ContextCompat.getColor(context, colorId)
        return tintInt(imageView, color)
    }

    /**
     * 设置drawable的颜色通过color id
     * @param imageView 设置的的imageView
     * @param colorId color id
     */
    @JvmStatic
    fun tint(
        imageView: ImageView,
        @ColorRes colorId: Int
    ): Drawable? {
        // Resolves the color from the view's own context, which can differ from the application
        // context used by the defaulted overloads.
        return tintInt(imageView, ContextCompat.getColor(imageView.context, colorId))
    }

    /**
     * 设置drawable的颜色通过color id
     * @param view 设置view
     * @param colorId color id
     */
    @JvmStatic
    fun tint(
        view: View,
        @ColorRes colorId: Int
    ): Drawable? {
        return tintInt(view, ContextCompat.getColor(view.context, colorId))
    }

    /**
     * 设置drawable的颜色通过color id
     * @param view 设置view
     * @param colorId color id
     * @param context context
     */
    @JvmStatic
    fun tint(
        view: View,
        @ColorRes colorId: Int,
        context: Context = HuyaUIConstant.app
    ): Drawable? {
        return tintInt(view, ContextCompat.getColor(context, colorId))
    }

    /**
     * 创建形状drawable
     * @param radius 四个角的半径
     * @param colors 颜色数组
     * @param orientation Orientation类型
     * @param strokeWidth 描边宽度
     * @param strokeColor 描边颜色
     */
    @JvmStatic
    fun createShapeDrawable(
        radius: Float,
        colors: IntArray,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        strokeWidth: Int = 0,
        strokeColor: Int = 0
    ): Drawable {
        // The colors array is passed to GradientDrawable as given, and orientation sets the
        // direction of the gradient.
        val drawable = GradientDrawable(orientation, colors)
        drawable.cornerRadius = radius
        // As in the solid version, a zero strokeWidth skips the stroke.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }
}
