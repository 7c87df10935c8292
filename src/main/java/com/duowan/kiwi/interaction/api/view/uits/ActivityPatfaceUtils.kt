/*
 * Runs a pop-in animation for a view, and a close animation that swells the view, then shrinks,
 * fades and moves it toward a recorded target before pulsing that target. The companion keeps
 * shared state: setTargetView and setLocationXY have to be called before toCloseAnimator for the
 * fly-to-target path. If either is null, the view instead slides down by one screen side. Each
 * close path calls listener.onFinish once when it completes, and isAnimationing is true from the
 * start of a close until its set ends.
 */
package com.duowan.kiwi.interaction.api.view.uits

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.interaction.api.view.button.ComponentView

class ActivityPatfaceUtils {

    companion object {
        const val TAG = "ActivityPatfaceUtils"
        /**
         * Set to true when toCloseAnimator starts and set back to false in every end callback;
         * nothing in this class reads it.
         */
        var isAnimationing: Boolean = false

        @JvmField
        var targetView: ComponentView? = null
        /**
         * Expected to hold at least two entries, x at index 0 and y at index 1, which
         * toCloseAnimator reads without a size check.
         */
        @JvmField
        var location: IntArray? = null
        /**
         * Clearing either field makes the next toCloseAnimator take the plain slide-down path
         * instead of flying to the target.
         */
        fun removeAllSetting() {
            targetView = null
            location = null
        }

        fun setLocationXY(local: IntArray?) {
            location = local
        }

        fun setTargetView(view: ComponentView?) {
            targetView = view
        }

        /**
         * Grows the view from 0 to 1.05 and fades it in over 300 ms, then settles it to 1.0 over
         * 150 ms, for 450 ms in all.
         */
        fun toShowAnimator(view: View) {
            val objectAnimatorLarger = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.05f)
            objectAnimatorLarger.duration = PATPACE_APPEAR_LARGE
            val objectAnimator1Larger = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.05f)
            objectAnimator1Larger.duration = PATPACE_APPEAR_LARGE

            val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            alpha.duration = PATPACE_APPEAR_LARGE

            val objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1.0f)
            objectAnimator2.duration = PATPACE_APPEAR_NORMAL
            val objectAnimator3 = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1.0f)
            objectAnimator3.duration = PATPACE_APPEAR_NORMAL
            val set = AnimatorSet()
            set.playTogether(objectAnimatorLarger, objectAnimator1Larger, alpha)
            // The chained after() calls make the settle step wait until all three first-phase
            // animators have finished.
            set.play(objectAnimator2).with(objectAnimator3).after(objectAnimatorLarger).after(objectAnimator1Larger).after(alpha)
            set!!.start()
        }

        /**
         * Computes translation offsets toward location from screen size, orientation and isInGame,
         * then animates the view in two phases and hands off to toScaleTarget when targetView is
         * still set.
         */
        fun toCloseAnimator(
            isInGame: Boolean,
            view: View,
            isLand: Boolean,
            listener: AnimationEndListener
        ) {
            isAnimationing = true
            if (targetView != null && location != null) {
                val moveToX1 = location!![0]
                val moveToY1 = location!![1]
                KLog.info(TAG, "-animation before --moveToX=${location!![0]}--moveToY= ${location!![1]}")

                // In-game offsets are negative distances from the far screen edge with a 25 px
                // margin. For example, in portrait with gShortSide 1080 and x 900, moveToX =
                // -(1080 - 900 - 25) = -155.
                val moveToX = if (isInGame) {
                    if (!isLand) {//竖
                        -(ArkValue.gShortSide - moveToX1 - 25).toFloat()
                    } else {//横
                        -(ArkValue.gLongSide - moveToX1 - 25).toFloat()
                    }
                } else {
                    // Outside a game, the offset is measured from screen centre, less half a box
                    // width scaled by gShortSide/375. For example, in landscape with sides 1920
                    // and 1080 and x 1700: 1700 - 960 - 2.88*196/2 = 457.76.
                    if (isLand) {//横
                        moveToX1 - ArkValue.gLongSide / 2 - ArkValue.gShortSide / 375f * 196f / 2
                    } else {//竖
                        moveToX1 - ArkValue.gShortSide / 2 - ArkValue.gShortSide / 375f * 280f / 2
                    }
                }
                val moveToY = if (isInGame) {
                    if (!isLand) {//竖
                        -(ArkValue.gLongSide - moveToY1 - 25).toFloat()
                    } else {//横
                        (moveToY1 + 25).toFloat()
                    }
                } else {
                    // In landscape, the vertical offset subtracts the target's current height, so
                    // a target that has not been laid out yet adds nothing.
                    if (isLand) {//横
                        (moveToY1 - targetView!!.height).toFloat()
                    } else {//竖
                        moveToY1 - ArkValue.gLongSide / 2 - ArkValue.gShortSide / 375f * 400f / 2
                    }
                }
                val scaleLargerAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.05f)
                scaleLargerAnimator.duration = PATFACE_TURN_LARGE
                val scaleLargerAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.05f)
                scaleLargerAnimator2.duration = PATFACE_TURN_LARGE

                val objectAnimator2 = ObjectAnimator.ofFloat(view, "translationX", 0f, moveToX)
                objectAnimator2.duration = PATFACE_SCALE_TRAN

                val objectAnimator3 = ObjectAnimator.ofFloat(view, "translationY", 0f, moveToY)
                objectAnimator3.duration = PATFACE_SCALE_TRAN

                // Both orientations anchor the shrink at the right edge. Landscape scales from the
                // top-right corner and portrait from the bottom-right corner.
                if (isLand) {
                    view.pivotX = view.width.toFloat()
                    view.pivotY = 0f
                } else {
                    view.pivotX = view.width.toFloat()
                    view.pivotY = view.height.toFloat()
                }

                val objectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f)
                objectAnimator.duration = PATFACE_SCALE_TRAN
                val objectAnimator1 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f)
                objectAnimator1.duration = PATFACE_SCALE_TRAN

                val alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
                alpha.duration = PATFACE_SCALE_TRAN

                val set = AnimatorSet()
                set.playTogether(scaleLargerAnimator, scaleLargerAnimator2)
                KLog.info(TAG, "-close--moveToX=$moveToX--moveToY=$moveToY")
                // The 100 ms swell to 1.05 runs first. Then translation, shrink to zero and fade
                // play together for 300 ms.
                set.play(objectAnimator2).with(objectAnimator3).with(objectAnimator).with(objectAnimator1).with(alpha).after(scaleLargerAnimator).after(scaleLargerAnimator2)
                set!!.start()
                set.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        isAnimationing = false
                        // targetView is read again when the set ends, so clearing it meanwhile
                        // skips the target pulse and listener.onFinish() is called directly.
                        if (targetView != null) {
                            toScaleTarget(targetView, listener)
                        } else {
                            listener.onFinish()
                        }
                    }
                })
            } else {
                // With no target, the view is pushed down by a whole screen side, which is the
                // short side in landscape and the long side in portrait. No duration is set, so
                // the animator's default applies.
                val translationDistance = if (isLand) {
                    ArkValue.gShortSide.toFloat()
                } else {
                    ArkValue.gLongSide.toFloat()
                }

                val objectAnimator2 = ObjectAnimator.ofFloat(view, "translationY", 0f, translationDistance)
                val set = AnimatorSet()
                set.play(objectAnimator2)
                set!!.start()
                set.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        isAnimationing = false
                        listener.onFinish()
                    }
                })
            }
        }

        /**
         * Pulses the view to j/1000 = 1.15 over 300 ms and back to 1.0 over 150 ms, and starts the
         * view's blink at the same moment.
         */
        fun toScaleTarget(view: ComponentView?, listener: AnimationEndListener) {
            var j = 1150 //设置最大值

            val objectAnimatorLarger = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, j.toFloat() / 1000f)
            objectAnimatorLarger!!.duration = PATPACE_APPEAR_LARGE
            val objectAnimator1 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, j.toFloat() / 1000f)
            objectAnimator1!!.duration = PATPACE_APPEAR_LARGE

            val objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleX", j.toFloat() / 1000f, 1.0f)
            objectAnimator2!!.duration = PATPACE_APPEAR_NORMAL
            val objectAnimator3 = ObjectAnimator.ofFloat(view, "scaleY", j.toFloat() / 1000f, 1.0f)
            objectAnimator3!!.duration = PATPACE_APPEAR_NORMAL
            //先放大，再缩小回原大小
            val set: AnimatorSet = AnimatorSet()
            set.playTogether(objectAnimatorLarger, objectAnimator1)
            set.play(objectAnimator2).with(objectAnimator3).after(objectAnimatorLarger).after(objectAnimator1)
            set.start()
            view?.setToShowBlink()
            set.addListener(object : AnimatorListenerAdapter() {
                // targetView is cleared after onFinish, so a later close needs setTargetView again
                // to reach the target.
                override fun onAnimationEnd(animation: Animator?) {
                    ActivityPatfaceUtils.Companion.isAnimationing = false
                    listener.onFinish()
                    targetView = null
                }

            })
        }

    }

    /**
     * Callback that receives onFinish when a close sequence, including any target pulse, has
     * ended.
     */
    interface AnimationEndListener {
        fun onFinish()
    }
}
