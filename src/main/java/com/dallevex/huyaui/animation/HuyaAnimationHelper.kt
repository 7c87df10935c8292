/*
 * Drives scale and slide animations on plain Views. An XML attribute or a direct call picks an
 * AnimationType, and setHuyaAnimationType stops whatever runs, then starts the sweep light (on an
 * ISweepLightView), a breathe loop or a heartbeat loop. Each scale loop is one AnimatorSet stored
 * in the view's tag next to a stop flag. Loops restart from their own end listener only while that
 * flag is false, and stopping sets the flag before ending the set. floatNotifyAnimate is separate
 * and touches no tags.
 */
package com.dallevex.huyaui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.core.SweepLightHelper

object HuyaAnimationHelper {

    /**
     * Clearing the tag before end() matters: end() runs the end listeners at once, and because the
     * stop flag is already true, canRepeat fails and neither loop restarts. Listeners are removed
     * afterwards.
     */
    private fun stopAnimatorSet(animationView: View) {
        val set = animationView.getTag(R.id.hy_uicompo_animator_set)
        if (set is AnimatorSet) {
            setAnimationTag(animationView, null)
            set.run {
                end()
                removeAllListeners()
            }
        }
    }

    /**
     * A non-null set is stored with flag false and null with flag true. Since createAnimator calls
     * this, building a new set also clears an earlier stop.
     */
    private fun setAnimationTag(animationView: View, animatorSet: AnimatorSet?) {
        animationView.setTag(R.id.hy_uicompo_animator_set, animatorSet)
        animationView.setTag(R.id.hy_uicompo_animator_stop, animatorSet == null)
    }

    /**
     * One pulse scales from 1 to scale and back, each leg lasting duration, so one run takes twice
     * duration (600 ms legs give 1200 ms). It registers itself on the view, so callers stop any
     * previous set first, as setHuyaAnimationType does.
     */
    private fun createAnimator(animationView: View, duration: Long, scale: Float): AnimatorSet {
        //放大
        val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
            animationView, PropertyValuesHolder.ofFloat("scaleX", 1f, scale),
            PropertyValuesHolder.ofFloat("scaleY", 1f, scale)
        )
        scaleUp.interpolator = AccelerateInterpolator()
        scaleUp.duration = duration

        //缩小
        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
            animationView, PropertyValuesHolder.ofFloat("scaleX", scale, 1f),
            PropertyValuesHolder.ofFloat("scaleY", scale, 1f)
        )
        scaleDown.interpolator = DecelerateInterpolator()
        scaleDown.duration = duration

        //大小闪烁动画
        val set = AnimatorSet()
        set.play(scaleUp).before(scaleDown)
        setAnimationTag(animationView, set)
        return set
    }

    /**
     * Slides target vertically over 300 ms. When visible, it moves from off the edge to
     * translation 0; otherwise it moves from 0 to off the edge. With top the offsets are negative
     * (upper edge), and without it they are positive (lower edge).
     */
    fun floatNotifyAnimate(
        target: View,
        visible: Boolean,
        top: Boolean,
        animatorListener: Animator.AnimatorListener?
    ) {
        val height: Int
        //尚未测量时强制测量一次
        height = if (target.measuredHeight <= 0) {
            // Both specs of 0 mean UNSPECIFIED, so the view takes its wanted size. In this branch
            // no margin is added.
            target.measure(0, 0)
            target.measuredHeight
        } else {
            //高度为0时取测量高度，再加上对应方向的外边距
            (if (target.height == 0) target.measuredHeight else target.height) + if (top) {
                if (target.layoutParams is FrameLayout.LayoutParams) {
                    (target.layoutParams as FrameLayout.LayoutParams).topMargin
                } else {
                    0
                }
            } else {
                if (target.layoutParams is FrameLayout.LayoutParams) {
                    (target.layoutParams as FrameLayout.LayoutParams).bottomMargin
                } else {
                    0
                }
            }
        }

        val animator =
            if (top) {
                ObjectAnimator.ofFloat(
                    target,
                    View.TRANSLATION_Y,
                    if (visible) -height.toFloat() else 0F,
                    if (visible) 0F else -height.toFloat()
                )
            } else {
                ObjectAnimator.ofFloat(
                    target,
                    View.TRANSLATION_Y,
                    if (visible) height.toFloat() else 0F,
                    if (visible) 0F else height.toFloat()
                )
            }
        animator.duration = 300
        animator.interpolator = AccelerateDecelerateInterpolator()
        animatorListener?.apply {
            animator.addListener(this)
        }
        animator.start()
    }

    /**
     * A view with no flag tag gives null here, so it counts as repeatable. Only an explicit true
     * stops the loops.
     */
    internal fun canRepeat(animationView: View): Boolean {
        return animationView.getTag(R.id.hy_uicompo_animator_stop) as? Boolean != true
    }

    /**
     * Attribute ints are matched against enum ordinals, so the XML values must follow
     * AnimationType's order (NONE 0 to SWEEP_LIGHT_HEARTBEAT 5). When hy_animation_type is absent,
     * nothing is set.
     */
    fun checkHuyaAnimationType(
        animationView: IHuyaAnimation,
        context: Context,
        attrs: AttributeSet?
    ) {
        // Indices 0 and 1 follow this array's order. The zeros mean no default style attribute and
        // no default style resource.
        val arrays = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.hy_animation_type,
                R.attr.hy_uicompo_sweep_light_color
            ),
            0,
            0
        )
        if (arrays.hasValue(0)) {
            val huyaAnimationType =
                arrays.getInt(0, IHuyaAnimation.AnimationType.NONE.ordinal)
            when (huyaAnimationType) {
                IHuyaAnimation.AnimationType.NONE.ordinal -> {
                    animationView.setHuyaAnimationType(IHuyaAnimation.AnimationType.NONE)
                }
                IHuyaAnimation.AnimationType.SWEEP_LIGHT.ordinal -> {
                    checkSweepLightColor(animationView, arrays)
                    animationView.setHuyaAnimationType(IHuyaAnimation.AnimationType.SWEEP_LIGHT)
                }
                IHuyaAnimation.AnimationType.BREATHE.ordinal -> {
                    animationView.setHuyaAnimationType(IHuyaAnimation.AnimationType.BREATHE)
                }
                IHuyaAnimation.AnimationType.HEARTBEAT.ordinal -> {
                    animationView.setHuyaAnimationType(IHuyaAnimation.AnimationType.HEARTBEAT)
                }
                IHuyaAnimation.AnimationType.SWEEP_LIGHT_BREATHE.ordinal -> {
                    checkSweepLightColor(animationView, arrays)
                    animationView.setHuyaAnimationType(IHuyaAnimation.AnimationType.SWEEP_LIGHT_BREATHE)
                }
                else -> {
                    // Every remaining value lands here, so ordinal 5 and any value outside 0 to 5
                    // select SWEEP_LIGHT_HEARTBEAT, after the sweep color is applied.
                    checkSweepLightColor(animationView, arrays)
                    animationView.setHuyaAnimationType(IHuyaAnimation.AnimationType.SWEEP_LIGHT_HEARTBEAT)
                }
            }
        }
        arrays.recycle()
    }

    private fun checkSweepLightColor(
        animationView: IHuyaAnimation,
        arrays: TypedArray
    ) {
        if (animationView is ISweepLightView && arrays.hasValue(1)) {
            // Ordinals 0, 2 and 3 map to Alpha30, Alpha40 and Alpha50. Ordinal 1 and any other
            // value fall to Alpha35. Nothing happens unless the view is an ISweepLightView with
            // index 1 present.
            when (arrays.getInt(1, IHuyaAnimation.SweepLightColor.Alpha35.ordinal)) {
                IHuyaAnimation.SweepLightColor.Alpha30.ordinal -> {
                    animationView.setSweepLightColor(IHuyaAnimation.SweepLightColor.Alpha30)
                }
                IHuyaAnimation.SweepLightColor.Alpha40.ordinal -> {
                    animationView.setSweepLightColor(IHuyaAnimation.SweepLightColor.Alpha40)
                }
                IHuyaAnimation.SweepLightColor.Alpha50.ordinal -> {
                    animationView.setSweepLightColor(IHuyaAnimation.SweepLightColor.Alpha50)
                }
                else -> {//Alpha35.ordinal
                    animationView.setSweepLightColor(IHuyaAnimation.SweepLightColor.Alpha35)
                }
            }
        }
    }

    /**
     * Returns a fresh helper for the three types containing SWEEP_LIGHT, and null for NONE,
     * BREATHE and HEARTBEAT.
     */
    fun initSweepHelperIfNeed(
        animationView: ISweepLightView,
        type: IHuyaAnimation.AnimationType,
    ): SweepLightHelper? {
        if (type == IHuyaAnimation.AnimationType.SWEEP_LIGHT
            || type == IHuyaAnimation.AnimationType.SWEEP_LIGHT_BREATHE
            || type == IHuyaAnimation.AnimationType.SWEEP_LIGHT_HEARTBEAT
        ) {
            return SweepLightHelper(animationView)
        }
        return null
    }

    /**
     * Each branch first calls stopAllHuyaAnimation, so a type change ends the old sweep light and
     * scale set before starting new ones. config defaults to the shared companion instance, whose
     * var fields are read at call time.
     */
    fun setHuyaAnimationType(
        animationView: View,
        type: IHuyaAnimation.AnimationType,
        config: HuyaAnimationConfig = IHuyaAnimation.huyaAnimationConfig
    ) {
        when (type) {
            IHuyaAnimation.AnimationType.NONE -> {
                stopAllHuyaAnimation(animationView)
            }

            IHuyaAnimation.AnimationType.SWEEP_LIGHT -> {
                stopAllHuyaAnimation(animationView)
                // A view that is not an ISweepLightView gets no sweep light, but the combined
                // types still run its scale loop.
                if (animationView is ISweepLightView) {
                    animationView.startSweepLight()
                }
            }

            IHuyaAnimation.AnimationType.BREATHE -> {
                stopAllHuyaAnimation(animationView)
                startBreatheAnimation(
                    animationView,
                    config.breatheAnimDuration,
                    config.breatheAnimScaleTo
                )
            }

            IHuyaAnimation.AnimationType.HEARTBEAT -> {
                stopAllHuyaAnimation(animationView)
                startHeartBeatAnimation(
                    animationView,
                    config.heartBeatAnimDuration,
                    config.heartBeatAnimScaleTo,
                    config.heartBeatAnimRepeatDelay
                )
            }

            IHuyaAnimation.AnimationType.SWEEP_LIGHT_BREATHE -> {
                stopAllHuyaAnimation(animationView)
                if (animationView is ISweepLightView) {
                    animationView.startSweepLight()
                }
                startBreatheAnimation(
                    animationView,
                    config.breatheAnimDuration,
                    config.breatheAnimScaleTo
                )
            }

            IHuyaAnimation.AnimationType.SWEEP_LIGHT_HEARTBEAT -> {
                stopAllHuyaAnimation(animationView)
                if (animationView is ISweepLightView) {
                    animationView.startSweepLight()
                }
                startHeartBeatAnimation(
                    animationView,
                    config.heartBeatAnimDuration,
                    config.heartBeatAnimScaleTo,
                    config.heartBeatAnimRepeatDelay
                )
            }
        }
    }

    /**
     * 启动呼吸动画
     */
    fun startBreatheAnimation(
        animationView: View,
        duration: Long = IHuyaAnimation.huyaAnimationConfig.breatheAnimDuration,
        scaleTo: Float = IHuyaAnimation.huyaAnimationConfig.breatheAnimScaleTo
    ) {
        // Each end restarts the same set at once while canRepeat holds. With default 600 ms legs,
        // the view pulses every 1200 ms until stopped.
        val set = createAnimator(animationView, duration, scaleTo)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (canRepeat(animationView))
                    set.start()
            }
        })
        set.start()
    }

    /**
     * 停止呼吸动画
     */
    fun stopBreatheAnimation(animationView: View) {
        stopAnimatorSet(animationView)
    }

    /**
     * 启动心跳动画
     */
    fun startHeartBeatAnimation(
        animationView: View,
        duration: Long = IHuyaAnimation.huyaAnimationConfig.heartBeatAnimDuration,
        scaleTo: Float = IHuyaAnimation.huyaAnimationConfig.heartBeatAnimScaleTo,
        repeatDelay: Long = IHuyaAnimation.huyaAnimationConfig.heartBeatAnimRepeatDelay
    ) {
        val set = createAnimator(animationView, duration, scaleTo)

        // Counts finished runs: two pulses play back to back, then the loop waits repeatDelay.
        // With the defaults, one cycle is 800 + 800 + 1000 = 2600 ms.
        var index = 0
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (canRepeat(animationView)) {
                    // Resetting on every second end keeps index at 0 or 1. Odd counts restart
                    // immediately.
                    if (++index % 2 == 0) {
                        index = 0
                        // After the delay the set starts only if it is still the view's current
                        // set, so a stop or type switch during the delay ends the loop.
                        animationView.postDelayed({
                            if (animationView.getTag(R.id.hy_uicompo_animator_set) === set)
                                set.start()
                        }, repeatDelay)
                    } else {
                        set.start()
                    }
                }
            }
        })
        set.start()
    }

    /**
     * 停止心跳动画
     */
    fun stopHeartBeatAnimation(animationView: View) {
        // Both stop calls end the single tagged set, so either one ends whichever scale loop runs.
        // The sweep light keeps going.
        stopAnimatorSet(animationView)
    }

    /**
     * 停止全部动画
     */
    fun stopAllHuyaAnimation(animationView: View) {
        //扫光动画
        if (animationView is ISweepLightView) {
            // The sweep light is stopped on its own because it is not part of the tagged
            // AnimatorSet.
            animationView.stopSweepLight()
        }
        //动画集合
        stopAnimatorSet(animationView)
    }

}
