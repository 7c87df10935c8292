package com.duowan.kiwi.fm.view.accompany.guide.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Dims its container and cuts a hole around the first target, with the target's overlay on top.
 */
class Spotlight private constructor(
    private val spotlightView: SpotlightView,
    private val targets: List<Target>,
    private var duration: Long,
    private val container: ViewGroup,
    private val listener: OnSpotlightListener?
) {

    /**
     * Fades the layer in (at once when useAnimation is false), then opens the first target.
     */
    fun start(useAnimation: Boolean) {
        container.addView(spotlightView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        spotlightView.fade(0f, 1f, if (useAnimation) duration else 0) {
            listener?.onStarted()
            targets.firstOrNull()?.let { spotlightView.showTarget(it) }
        }
    }

    /** The duration of the next fade, e.g. 0 to close at once. */
    fun updateAnimationDuration(duration: Long) {
        this.duration = duration
    }

    fun finish() {
        spotlightView.fade(spotlightView.alpha, 0f, duration) {
            container.removeView(spotlightView)
            listener?.onEnded()
        }
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var container: ViewGroup? = null
        @ColorRes
        private var backgroundColorRes = android.R.color.black
        private var duration = 1000L
        private var listener: OnSpotlightListener? = null

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets }

        /** Defaults to the activity's decor view. */
        fun setContainer(container: ViewGroup): Builder = apply { this.container = container }

        fun setBackgroundColorRes(@ColorRes backgroundColorRes: Int): Builder = apply { this.backgroundColorRes = backgroundColorRes }

        fun setDuration(duration: Long): Builder = apply { this.duration = duration }

        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight {
            val view = SpotlightView(activity, ContextCompat.getColor(activity, backgroundColorRes))
            return Spotlight(view, targets, duration, container ?: activity.window.decorView as ViewGroup, listener)
        }
    }

    class SpotlightView(context: Context, private val backgroundColor: Int) : FrameLayout(context) {
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private var target: Target? = null
        private var holeValue = 0f

        init {
            setWillNotDraw(false)
            // CLEAR needs an offscreen layer to punch through the dimmed colour only.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // The dimmed layer swallows touches meant for what lies beneath.
            isClickable = true
            alpha = 0f
        }

        fun fade(from: Float, to: Float, duration: Long, onEnd: () -> Unit) {
            ValueAnimator.ofFloat(from, to).apply {
                this.duration = duration
                addUpdateListener { alpha = it.animatedValue as Float }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                })
            }.start()
        }

        fun showTarget(target: Target) {
            this.target = target
            target.overlay?.let { addView(it) }
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = target.shape.duration
                interpolator = target.shape.interpolator
                addUpdateListener {
                    holeValue = it.animatedValue as Float
                    invalidate()
                }
            }.start()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawColor(backgroundColor)
            target?.let { it.shape.draw(canvas, it.anchor, holeValue, holePaint) }
        }
    }
}
