/*
 * Plays a reward fly-in: a view travels along a curved path from a start point to an end point
 * while it shrinks, then it is hidden and a gift animation plays. startAwardAnimator builds a
 * translation animator and a scale animator and runs them together as one set. When a set starts,
 * it ends the previous set and takes its place, so only the latest run drives the views. destroy
 * ends the stored set and clears it.
 */
package com.duowan.kiwi.treasurebox.impl.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.duowan.kiwi.ui.widget.KiwiAnimationView

/**
 * 宝箱动效播放
 */
object TreasureAwardAnimHelper {
    const val DURATION = 1000L
    const val DELAY_DURATION = 500L

    private var mOldAnimator: AnimatorSet? = null

    /**
     * The control point is the horizontal midpoint, with its y pushed away from the start by the
     * vertical distance. For start (0,100) and end (200,300), x is 100 and y is 100-200 = -100.
     * The floor of -start.y also gives -100, so the control point is (100,-100), above the start.
     * AnimationEvaluator receives this point along with the two ends.
     */
    private fun buildTranslationAnimator(imageView: View, startPointF: PointF, endPointF: PointF): ValueAnimator {
        val middlePoint: Float = (endPointF.x + startPointF.x) / 2
        val xChange = endPointF.y - startPointF.y
        val pointF = PointF()
        pointF.x = middlePoint
        pointF.y = (startPointF.y - xChange).coerceAtLeast(-startPointF.y)
        val animator = ValueAnimator.ofObject(AnimationEvaluator(pointF), startPointF, endPointF)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val pointF1 = animation.animatedValue as PointF
            imageView.x = pointF1.x
            imageView.y = pointF1.y
        }
        animator.duration = DURATION
        return animator
    }

    private fun buildScaleAnimator(imageView: View, start: Float, end: Float): Animator {
        val animator = ObjectAnimator.ofPropertyValuesHolder(imageView, PropertyValuesHolder.ofFloat("scaleX", start, end), PropertyValuesHolder.ofFloat("scaleY", start, end))
        animator.duration = DELAY_DURATION
        return animator
    }

    fun startAwardAnimator(imageView: View, startPointF: PointF, endPointF: PointF, giftIv: KiwiAnimationView) {
        val pointAnimator = buildTranslationAnimator(imageView, startPointF, endPointF)
        val scaleAnimator = buildScaleAnimator(imageView, 1f, 0f)
        val set = AnimatorSet()
        // The 500 ms delay plus the 500 ms scale ends together with the 1000 ms translation.
        scaleAnimator.startDelay = DELAY_DURATION
        set.play(pointAnimator).with(scaleAnimator)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // Listeners are removed before end(), so the old set's onAnimationEnd does not
                // hide its view or play its gift.
                mOldAnimator?.removeAllListeners()
                mOldAnimator?.end()
                mOldAnimator = set
                // The view is reset because an earlier run may have left it at scale 0 or GONE.
                imageView.x = startPointF.x
                imageView.y = startPointF.y
                imageView.scaleX = 1f
                imageView.scaleY = 1f
                imageView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
                // The gift plays only after a run ends normally; a superseded or destroyed set has
                // lost this listener.
                imageView.visibility = View.GONE
                giftIv.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        set.start()
    }

    fun destroy() {
        // Because listeners are cleared first, ending here leaves the view as it is and plays no
        // gift.
        mOldAnimator?.removeAllListeners()
        mOldAnimator?.end()
        mOldAnimator = null
    }

}
