/*
 * Wraps a hand-drawn props view in an `IWebpView`, so an `EffectInfo` carrying `ItemInfo2` drawing
 * data can be shown with a fixed pop-in, hold and float-out animation. `attach` must run before
 * `start`, because it creates the view, adds it to the parent and builds the `AnimatorSet` for
 * that view; while the view is null, `start` does nothing. `start` loads the item's routes, counts
 * and size into the view and runs the set. `innerListener` passes the set's start, end and cancel
 * events to `onAnimListener` with the current `effectInfo`, and clears the view after end or
 * cancel.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.view.HandDrawnDataWrapper
import com.duowan.kiwi.props.api.view.IPropsHandDrawnView
import com.duowan.kiwi.ui.widget.webp.IWebpView
import com.dallevex.mtp.utils.FP
import app.core.ItemInfo2
import app.core.ServiceCenter2

class GiftHandDrawnViewWrapper : IWebpView<EffectInfo> {
    /**
     * Replaced by each `initAnim` call, so its animators always target the view created by the
     * latest `attach`.
     */
    private var animatorSet: AnimatorSet = AnimatorSet()

    var onAnimListener: IWebpView.WebpAnimListener<EffectInfo>? = null

    /**
     * Last element given to `start`; listener callbacks report this value, not the animator.
     */
    private var effectInfo: EffectInfo? = null

    private var view: IPropsHandDrawnView? = null

    /**
     * Also clears the drawing after end or cancel, so a finished or interrupted effect leaves no
     * strokes behind.
     */
    private val innerListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationCancel(animation: Animator?) {
            onAnimListener?.onAnimationCancel(effectInfo)
            view?.clear()
        }

        override fun onAnimationEnd(animation: Animator?) {
            onAnimListener?.onAnimationEnd(effectInfo)
            view?.clear()
        }

        override fun onAnimationStart(animation: Animator?) {
            onAnimListener?.onAnimationStart(effectInfo)
        }
    }

    /**
     * The old set is cancelled before its listeners are removed, so a running set still reports
     * its cancel before it is dropped. When `view` is null the new set stays empty.
     */
    private fun initAnim() {
        animatorSet.cancel()
        animatorSet.removeAllListeners()
        animatorSet = AnimatorSet()
        view?.let {
            val view = it.getView()

            // Fades in over 100 ms, started together with the 600 ms scale below.
            val animatorCompositeCircle = ObjectAnimator.ofFloat(
                view, View.ALPHA, 0f, 1f
            ).setDuration(DURATION_START_ALPHA)

            // Pops the view from 0.95 to 1.1 and back to 1.0 scale over 600 ms.
            val animatorCompositeAlpha = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.95f, 1.1f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.95f, 1.1f, 1.0f)
            ).setDuration(DURATION_START_SCALE)

            val animatorTranslation = ObjectAnimator.ofFloat(
                view, View.TRANSLATION_Y, 0f, -30f
            ).setDuration(DURATION_END_TRANSLATION)

            val animatorInvisibleAlpha = ObjectAnimator.ofFloat(
                view, View.ALPHA, 1.0f, 0f
            ).setDuration(DURATION_END_ALPHA)

            // Both exit animators follow the 600 ms scale, then wait a further 2000 ms. Exit
            // starts at about 2600 ms and the set ends near 3100 ms.
            animatorTranslation.startDelay = DURATION_STAY
            animatorInvisibleAlpha.startDelay = DURATION_STAY

            // Both `before` calls attach to `animatorCompositeAlpha`, so the 30 px upward move and
            // the fade-out run together.
            animatorSet.play(animatorCompositeAlpha).with(animatorCompositeCircle).before(animatorTranslation)
                .before(animatorInvisibleAlpha)

            animatorSet.addListener(innerListener)
        }
    }

    /**
     * Any previous view is detached first. The new one fills the parent (-1 is `MATCH_PARENT`) at
     * the given child index.
     */
    fun attach(context: Context, viewGroup: ViewGroup, index: Int) {
        view?.detach()
        view = ServiceCenter2.getService(IPropsComponent::class.java).propUI.createPropsHandDrawnView(context)
        view?.also {
            viewGroup.addView(it.getView(), index, ViewGroup.MarginLayoutParams(-1, -1))
        }
        initAnim()
    }

    /**
     * Cancelling before `effectInfo` is reassigned makes the cancel callback report the previous
     * effect, not the new one.
     */
    override fun start(element: EffectInfo) {
        if (animatorSet.isStarted || animatorSet.isRunning) {
            animatorSet.cancel()
        }

        effectInfo = element
        // Items that are not `ItemInfo2`, or a call made before `attach`, are ignored without any
        // listener callback.
        val itemInfo2 = if (element.item != null && element.item is ItemInfo2 && view != null) element else null
        itemInfo2?.let {
            val item = it.item as ItemInfo2
            // Playback needs both counts and routes to be non-empty; otherwise nothing is drawn or
            // started.
            if (!FP.empty(item.itemCounts) && !FP.empty(item.itemRoutes)) {
                view?.clear()
                setVisible(true)
                view?.setHandDrawnData(HandDrawnDataWrapper(item.itemRoutes, item.itemCounts, item.itemSize))
                onAnimListener?.onAnimationStart(element)
                animatorSet.start()
            }
        }
    }

    /**
     * A running set's cancel already clears the view through `innerListener`; the explicit clear
     * also covers an idle set.
     */
    override fun cancel() {
        animatorSet.cancel()
        view?.clear()
    }

    fun setVisible(visible: Boolean) {
        // Hiding uses `GONE`, so the view also gives up its layout space.
        view?.getView()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * All durations are in milliseconds.
     */
    companion object {
        const val DURATION_START_ALPHA = 100L

        const val DURATION_STAY = 2000L

        const val DURATION_START_SCALE = 600L

        const val DURATION_END_TRANSLATION = 500L

        const val DURATION_END_ALPHA = 500L
    }
}
