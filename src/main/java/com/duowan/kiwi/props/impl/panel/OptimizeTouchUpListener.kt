/*
 * When an animation ends, makes the panel's RN header container visible if it exists, then calls
 * the panel's onOptimizeTouchUp.
 */
package com.duowan.kiwi.props.impl.panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class OptimizeTouchUpListener(private val panel: PropertyPortraitPanelV2) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        panel.mRnHeaderContainer?.visibility = View.VISIBLE
        panel.onOptimizeTouchUp()
    }
}
