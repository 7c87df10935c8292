/*
 * Animator listener for the ad detail transition. When the animation starts, it hides the progress
 * view's progress, gives the ad view's progress text a translucent background, switches the ad tag
 * drawable and re-renders the subtitle. When the animation ends, it detaches all of the animator's
 * listeners and fixes the progress view at targetHeight.
 */
package com.duowan.kiwi.immersead.impl

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color

import com.duowan.kiwi.ui.widget.ProgressTextView

/**
 * desc: 动画监听器
 * @param progressView 进度按钮
 * @param adView 视图容器
 * @param targetHeight 目标高度
 */
class AdDetailAnimatorListener(private val progressView: ProgressTextView, private val adView: ImmerseAdView, private val targetHeight: Int) :
    AnimatorListenerAdapter() {


    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        // 修改样式
        progressView.setProgressAlpha(0f)
        adView.binding.progressText.setProgressBgColor(Color.parseColor("#1AFFFFFF"))
        adView.mAdTagResId = R.drawable.bg_hy_video_gravity_tag_detail
        adView.renderSubTitle()
    }

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        (animation as? ValueAnimator)?.removeAllUpdateListeners()
        animation?.removeAllListeners()
        // Assigning layoutParams back to the view is what makes it lay out at the new height.
        val layoutParams = progressView.layoutParams
        layoutParams.height = targetHeight
        progressView.layoutParams = layoutParams

    }


}
