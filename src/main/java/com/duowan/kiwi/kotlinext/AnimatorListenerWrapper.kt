/*
 * Collects separate lambdas for an animator's start, end, cancel and repeat events and turns them
 * into one Animator.AnimatorListener. Callers register actions with the on* setters, then call
 * toListener and attach the result.
 */
package com.duowan.kiwi.kotlinext

import android.animation.Animator

class AnimatorListenerWrapper {
    /**
     * Each action defaults to a no-op, so events with no registered action are ignored.
     */
    private var onEndAction: (Animator) -> Unit = {}
    private var onStartAction: (Animator) -> Unit = {}
    private var onCancelAction: (Animator) -> Unit = {}
    private var onRepeatAction: (Animator) -> Unit = {}

    fun onCancel(action: (Animator) -> Unit) {
        onCancelAction = action
    }

    fun onEnd(action: (Animator) -> Unit) {
        onEndAction = action
    }

    fun onRepeat(action: (Animator) -> Unit) {
        onRepeatAction = action
    }

    fun onStart(action: (Animator) -> Unit) {
        onStartAction = action
    }

    /**
     * The returned listener reads the fields at each event, so setters called after this still
     * take effect on that listener.
     */
    fun toListener(): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                onRepeatAction(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                onEndAction(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                onCancelAction(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                onStartAction(animation)
            }
        }
    }
}
