/*
 * Plays a short fly-out animation of a label for each barrage or gift event received from the
 * event bus while the view is attached. Every event adds a new GoTVShowLabelView at the bottom of
 * this frame, moves it by an offset that depends on orientation, scales it up, and then removes
 * it. The offsets are kept in xDiff and yDiff. updatePositionDiff recomputes them once at
 * construction and again whenever isLandscape is assigned, so startAnim refreshes the orientation
 * before it reads them.
 */
package com.duowan.kiwi.fm.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.OrientationUtil
import com.duowan.HUYA.OnTVBarrage
import com.duowan.HUYA.OnTVItemPackage
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.kiwi.gotv.api.view.GoTVShowLabelView
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.properties.Delegates

private const val TAG = "FMDanmuSendAnimView"

class FMDanmuSendAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Delegates.observable runs its callback on every assignment, even when the value is
     * unchanged, so each startAnim call recomputes the offsets.
     */
    var isLandscape by Delegates.observable(false) { _, _, _ -> updatePositionDiff() }
    private var xDiff = 0f
    private var yDiff = 0f

    private fun startAnim(color: Int, content: String?) {
        isLandscape = OrientationUtil.isLandscape()
        val view = GoTVShowLabelView(context).apply { setText(color, content) }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Gravity must match the start point that updatePositionDiff assumes: bottom-end in
            // landscape, bottom-center in portrait.
            gravity = if (isLandscape) Gravity.BOTTOM or Gravity.END else Gravity.BOTTOM or Gravity.CENTER
            bottomMargin = (context.resources.getDimension(R.dimen.assist_send_danmu_anim_view_bottom_margin) / 2).toInt()
            if (isLandscape) {
                marginEnd = context.resources.getDimension(R.dimen.dimen_20_dip).toInt()
            }
        }
        // Hidden until the animation set starts, so the label never shows at its resting spot
        // before it moves.
        view.visibility = View.GONE
        addView(view, params)
        val labelParams = view.layoutParams
        labelParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        labelParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = labelParams
        val translateX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, xDiff).setDuration(500)
        val translateY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, yDiff).setDuration(500)
        val appearX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f).setDuration(200)
        val appearY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f).setDuration(200)
        // The chain runs translate for 500 ms, then both scales from 1 to 1.3 over 200 ms, about
        // 700 ms in all; starting appear also starts translate because translate is its
        // dependency.
        val translate = AnimatorSet().apply { playTogether(translateX, translateY) }
        val appear = AnimatorSet().apply {
            play(appearY)
                .with(appearX)
                .after(translate)
        }
        appear.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // Removing the label at the end keeps finished labels from piling up, while labels
                // from overlapping events animate independently.
                view.visibility = View.GONE
                removeView(view)
            }

            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                view.visibility = View.VISIBLE
            }
        })
        appear.start()
    }

    /**
     * 弹幕在Layout中初始位置在Parent的[竖屏：正中下方]或[横屏：右下]
     * The view is layout at bottom-end in landscape or center-horizontal in portrait
     */
    internal fun updatePositionDiff() {
        if (isLandscape) {
            // With gShortSide 1080, xDiff is about -1402.6, which moves the label left by more
            // than the short side.
            xDiff = -(ArkValue.gShortSide.toFloat() / 0.77).toFloat()
            yDiff = (context.resources.getDimension(2131166057) / 2 + ArkValue.gShortSide / 4 - ArkValue.gShortSide)
        } else {
            xDiff = 0f
            yDiff = (context.resources.getDimension(2131166057) / 2 + ArkValue.gShortSide / 3.54  - ArkValue.gLongSide).toFloat()
        }
    }

    init {
        updatePositionDiff()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ArkUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        // Unregistering first means no new labels are added while the remaining ones are removed.
        ArkUtils.unregister(this)
        removeAllViews()
        super.onDetachedFromWindow()
    }

    /**
     * Both handlers run on the main thread, where addView and the animators must be called.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGoTVBarrage(pack: OnTVBarrage) {
        startAnim(pack.iTVColor, pack.sContent)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGoTVSendGift(pack: OnTVItemPackage) {
        startAnim(pack.iTVColor, pack.sContent)
    }
}
