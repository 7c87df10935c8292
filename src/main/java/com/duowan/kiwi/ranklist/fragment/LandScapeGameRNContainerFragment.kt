/*
 * Shows the game-room rank page in landscape as a channel-page node, with the container forced to
 * a fixed width. Visibility changes go through `NodeVisible`, using alpha fades when shown and
 * hidden.
 */
package com.duowan.kiwi.ranklist.fragment

import android.animation.Animator
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import app.core.NodeVisibleHelper
import com.duowan.kiwi.ui.channelpage.unity.INode
import com.duowan.kiwi.ui.channelpage.unity.NodeType
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible

/**
 * 橫屏游戏房排行榜屏，强制宽度
 */
class LandScapeGameRNContainerFragment : GameRNContainerFragment(), INode {

    private val mAnimator = INode.NodeAnimator()

    override fun getType(): NodeType {
        return NodeType.Attach
    }

    fun isNodeHidden(): Boolean {
        return isHidden
    }

    override fun isNodeVisible(): Boolean {
        return NodeVisibleHelper.isVisible(this)
    }

    /**
     * This override does not call the parent's `onViewCreated`; it only resizes the container.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val container = requireView().findViewById<View>(R.id.container)
        val lp = container.layoutParams
        val metrics = Resources.getSystem().displayMetrics
        // The width is 375 dp converted with the system display density; for example, at density 3
        // it is 1125 px.
        lp.width = (375 * metrics.density).toInt()
        container.layoutParams = lp
    }

    override fun visibleAnimator(target: View?, visible: Boolean): Animator {
        // Showing fades in and hiding fades out; the target view is not passed to the animator.
        return if (visible) {
            NodeVisible.createAlphaAnimator(true, null)
        } else {
            NodeVisible.createAlphaAnimator(false, null)
        }
    }

    /**
     * This only toggles the node animator's enabled flag.
     */
    override fun setAnimatorEnable(enable: Boolean) {
        mAnimator.setEnabled(enable)
    }

    override fun setNodeVisible(visible: Boolean, animation: Boolean) {
        NodeVisible.setFragmentVisible(visible, animation, this, this)
    }

    override fun isDynamicallyRecyclable(): Boolean {
        return true
    }

    override fun isNodeFree(): Boolean {
        return false
    }
}
