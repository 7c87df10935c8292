/*
 * Defines a notice item that builds its own view inside a FrameLayout and gets optional lifecycle
 * callbacks. By default its entry animation slides the view from the right screen edge until it is
 * fully off the left edge, over itemDuration milliseconds, at constant speed.
 */
package com.duowan.kiwi.channel.effect.api.notice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.duowan.ark.ArkValue

interface INoticeItem {

    val priority: Int get() = 5

    fun createView(context: Context, parent: FrameLayout): View?

    fun onAdded(view: View) {}

    fun onShow(view: View) {}

    fun onHide() {}

    fun updateNotice() {}

    fun removeFromParentWhenAnimationEnd(): Boolean = true

    /**
     * 入场动画
     * @param view View 动画主体view对象
     * @return Animator 从屏幕右侧平移到左侧移出的动画
     */
    fun animShow(view: View): Animator {
        // Measuring with UNSPECIFIED specs gives the view's unconstrained width before layout, so
        // the end point of the slide can be known in advance.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val height = view.measuredWidth
        val drawWidth = height
        view.translationX = ArkValue.gScreenWidth.toFloat()
        // For example, a 1080 px screen and a 400 px view animate translationX from 1080 to -400.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, ArkValue.gScreenWidth.toFloat(), -drawWidth.toFloat()).apply {
            interpolator = LinearInterpolator()
            duration = itemDuration
        }
    }

    val itemDuration: Long

    fun createLayoutParam(view: View): FrameLayout.LayoutParams
}
