/*
 * When an animation ends, detaches its update listeners (if it is a ValueAnimator) and all of its
 * other listeners, and does nothing else.
 */
package com.duowan.kiwi.immersead.impl

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * desc: 广告详情动画监听结束
 */
class AdDetailEndListener: AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        (animation as? ValueAnimator)?.removeAllUpdateListeners()
        animation?.removeAllListeners()
    }

}
