/*
 * Shows a tappable tip with a text line that collapses into a small bubble and expands back into
 * the full tip. Width changes are animated by an ObjectAnimator that drives the "tipWidth"
 * property, which lands in setTipWidth and rewrites the parent's layout width. updateUI expands
 * the tip if it is folded, sets the text and schedules hideRunnable. hideRunnable later folds the
 * tip again. The mHasFold flag records the current state, and both updateUI and setMHasFold read
 * it to choose what to do.
 */
package com.dallevex.live.anchor.integral.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.ScoreExchangeNoticeRsp
import app.core.ViewInflater
import com.duowan.live.common.framework.AbsPresenter
import com.duowan.live.common.framework.BaseViewContainer
import com.dallevex.live.anchor.integral.IntegralHelper

import app.core.DensityUtil

class IntegralContainer(context: Context?) : BaseViewContainer<AbsPresenter>(context) {

    /**
     * Root of the inflated layout; its layout params are resized by both setTipWidth and fold.
     */
    private var mClParent: View? = null
    private var mIvBg: ImageView? = null
    private var mIvBubble: ImageView? = null
    private var mIvBubbleBg: ImageView? = null
    private var mIvArrow: ImageView? = null
    private var mTvText: TextView? = null
    /**
     * Tracks the width last applied by the animator; it starts at the expanded width of 258dp.
     */
    private var mTipWidth = DensityUtil.dpToPx(258f)
    private var mHasFold = false
    private var mDelayTime = 6000L

    override fun createPresenter(): AbsPresenter? {
        return null
    }

    override fun init() {
        ViewInflater.inflate(context, R.layout.ia_view_integral, this, true)
        mClParent = findViewById(R.id.cl_parent)
        mIvBg = findViewById(R.id.iv_bg)
        mIvBubble = findViewById(R.id.iv_bubble)
        mIvBubbleBg = findViewById(R.id.iv_bubble_bg)
        mIvArrow = findViewById(R.id.iv_arrow)
        mTvText = findViewById(R.id.tv_text)
        // The click handler casts context to FragmentActivity, so this view only works when it is
        // hosted in one.
        mClParent?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                IntegralHelper.openIntegralEntry(context as FragmentActivity, 1)
            }
        })
    }

    // Called through reflection by the "tipWidth" ObjectAnimator
    fun setTipWidth(tipWidth: Int) {
        mTipWidth = tipWidth
        val layoutParams = mClParent?.layoutParams
        if (layoutParams != null) {
            layoutParams.width = mTipWidth
            mClParent?.layoutParams = layoutParams
        }
    }

    /**
     * When the tip is folded, the tip expands first. The removeCallbacks call then clears any
     * pending hide, including the 6-second one just posted by setMHasFold, so each update shows
     * the tip for a full 60 seconds.
     */
    fun updateUI(rsp: ScoreExchangeNoticeRsp?) {
        if (mHasFold) {
            setMHasFold(false)
            fold(mHasFold)
        }
        mTvText?.text = rsp?.sLivingEntryTitle
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, 60 * 1000L)
    }

    /**
     * Stores the state and runs the matching animation; only expanding schedules an automatic fold
     * after mDelayTime (6000ms).
     */
    private fun setMHasFold(hasFold: Boolean) {
        mHasFold = hasFold
        fold(hasFold)
        if (!mHasFold) {
            postDelayed(hideRunnable, mDelayTime)
        }
    }


    /**
     * Folds the tip after the delay posted by updateUI or setMHasFold.
     */
    private val hideRunnable = object : Runnable {
        override fun run() {
            setMHasFold(true)
            fold(mHasFold)
        }
    }

    // true收起，false展开
    private fun fold(hasFold: Boolean) {
        // Arrow and text are hidden before shrinking so they don't get clipped while the width
        // drops from 258dp to 60dp over 500ms.
        if (hasFold) {
            mIvArrow?.visibility = View.GONE
            mTvText?.visibility = View.GONE
            val obi = ObjectAnimator.ofInt(this, "tipWidth", *intArrayOf(DensityUtil.dpToPx(258f), DensityUtil.dpToPx(60f)))
            obi.addListener(object : AnimatorListenerAdapter() {
                // The bubble layout is applied only after the width animation ends: bubble
                // margins, an 80dp parent height and zeroed parent margins. Both casts throw if
                // the layout params are null or not MarginLayoutParams.
                override fun onAnimationEnd(animation: Animator?) {
                    mIvBg?.visibility = View.GONE
                    mIvBubbleBg?.visibility = View.VISIBLE

                    val bubbleParams = mIvBubble?.layoutParams as ViewGroup.MarginLayoutParams
                    bubbleParams.leftMargin = DensityUtil.dpToPx(5f)
                    bubbleParams.topMargin = DensityUtil.dpToPx(3f)
                    bubbleParams.bottomMargin = DensityUtil.dpToPx(22f)
                    mIvBubble?.layoutParams = bubbleParams
                    val lp = mClParent?.layoutParams as ViewGroup.MarginLayoutParams
                    lp.height = DensityUtil.dpToPx(80f)
                    lp.topMargin = 0
                    lp.leftMargin = 0
                    mClParent?.layoutParams = lp

                }
            })
            obi.duration = 500
            obi.start()
        } else {
            // Expanding restores the full background and the 44dp height with its 10dp/12dp
            // margins before the width animation, the reverse order of folding.
            mIvBg?.visibility = View.VISIBLE
            mIvBubbleBg?.visibility = View.GONE

            val lp = mClParent?.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = DensityUtil.dpToPx(44f)
            lp.topMargin = DensityUtil.dpToPx(10f)
            lp.leftMargin = DensityUtil.dpToPx(12f)
            mClParent?.layoutParams = lp

            val bubbleParams = mIvBubble?.layoutParams as ViewGroup.MarginLayoutParams
            bubbleParams.leftMargin = DensityUtil.dpToPx(0f)
            bubbleParams.topMargin = DensityUtil.dpToPx(0f)
            bubbleParams.bottomMargin = DensityUtil.dpToPx(0f)
            mIvBubble?.layoutParams = bubbleParams

            val obi = ObjectAnimator.ofInt(this, "tipWidth", *intArrayOf(DensityUtil.dpToPx(60f), DensityUtil.dpToPx(258f)))
            obi.addListener(object : AnimatorListenerAdapter() {
                // Arrow and text reappear only once the width has reached 258dp.
                override fun onAnimationEnd(animation: Animator?) {
                    mIvArrow?.visibility = View.VISIBLE
                    mTvText?.visibility = View.VISIBLE
                }
            })
            obi.duration = 500
            obi.start()
        }
    }
}
