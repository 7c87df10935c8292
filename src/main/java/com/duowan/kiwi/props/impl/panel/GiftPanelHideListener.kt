/*
 * When an animation ends, tells the given PropertyContainerViewV2 that the gift panel is hidden by
 * calling its onGiftPanelHide.
 */
package com.duowan.kiwi.props.impl.panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.duowan.kiwi.props.impl.view.PropertyContainerViewV2

class GiftPanelHideListener(private val propertyFrame: PropertyContainerViewV2) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        propertyFrame.onGiftPanelHide()
    }
}
