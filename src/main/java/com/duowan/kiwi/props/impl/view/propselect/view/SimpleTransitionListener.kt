/*
 * Gives all four MotionLayout.TransitionListener callbacks empty bodies, so an open subclass
 * overrides only the callbacks it needs and the rest do nothing.
 */
package com.duowan.kiwi.props.impl.view.propselect.view

import androidx.constraintlayout.motion.widget.MotionLayout

open class SimpleTransitionListener: MotionLayout.TransitionListener {

    override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {

    }

    override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {

    }

    override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {

    }

    override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {

    }
}
