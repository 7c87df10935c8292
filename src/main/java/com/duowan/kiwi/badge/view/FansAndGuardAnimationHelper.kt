/*
 * Runs the show and hide effects for the fan and guard entries. The fan entry is an animation view
 * that is made visible and played, or hidden and cancelled. The guard entry gets a 300 ms pulse
 * that scales both axes from 1 to 1.1 and back. Because this is an object, the latest guard show
 * and hide animator sets sit in shared fields, so a clear or show call from one caller also stops
 * animations started by another.
 */
package com.duowan.kiwi.badge.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.duowan.kiwi.ui.widget.KiwiAnimationView

object FansAndGuardAnimationHelper {
    private var mShowAnimatorSet: AnimatorSet? = null
    private var mHideAnimatorSet: AnimatorSet? = null

    interface SubscribeAnimationCallback {
        fun onAnimationEnd()
    }

    /**
     * Listeners are removed before end(), so a pending hide jumps to its end without setting the
     * guard GONE or firing its callback.
     */
    fun clear() {
        mShowAnimatorSet?.run {
            removeAllListeners()
            end()
        }
        mHideAnimatorSet?.run {
            removeAllListeners()
            end()
        }
        mShowAnimatorSet = null
        mHideAnimatorSet = null
    }

    fun showAnimationFan(fanAnimationView: KiwiAnimationView) {
        fanAnimationView.visibility = View.VISIBLE
        fanAnimationView.playAnimation()
    }

    /**
     * If the view is already GONE, the callback runs at once, unless containerCallback is true,
     * which forces the hide-and-cancel path anyway. In both paths the callback is called
     * synchronously.
     */
    fun hideAnimationFan(fanAnimationView: KiwiAnimationView, callback: SubscribeAnimationCallback?, containerCallback: Boolean = false) {
        if(fanAnimationView.visibility == View.GONE && !containerCallback) {
            callback?.onAnimationEnd()
            return
        }
        fanAnimationView.visibility = View.GONE
        fanAnimationView.cancelAnimation()
        callback?.onAnimationEnd()
    }

    /**
     * Removing the hide set's listeners before cancel() keeps its end listener from hiding the
     * guard that is about to be shown.
     */
    fun showAnimationGuard(guardView: View) {
        mHideAnimatorSet?.run {
            removeAllListeners()
            cancel()
        }
        mHideAnimatorSet = null
        guardView.visibility = View.VISIBLE
        val animX = ObjectAnimator.ofFloat(guardView, "scaleX", 1f, 1.1f, 1f)
        val animY = ObjectAnimator.ofFloat(guardView, "scaleY", 1f, 1.1f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animX, animY)
        animatorSet.duration = 300L
        animatorSet.start()
        mShowAnimatorSet = animatorSet
    }

    /**
     * The pulse plays while the view is still visible. Only its end listener sets GONE and runs
     * the callback, so clear() or a later showAnimationGuard suppresses both.
     */
    fun hideAnimationGuard(guardView: View, callback: SubscribeAnimationCallback?, containerCallback: Boolean = false) {
        if(guardView.visibility == View.GONE && !containerCallback) {
            callback?.onAnimationEnd()
            return
        }
        val animX = ObjectAnimator.ofFloat(guardView, "scaleX", 1f, 1.1f, 1f)
        val animY = ObjectAnimator.ofFloat(guardView, "scaleY", 1f, 1.1f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animX, animY)
        animatorSet.duration = 300
        animatorSet.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                guardView.visibility = View.GONE
                callback?.onAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        animatorSet.start()
        mHideAnimatorSet = animatorSet
    }

}
