/*
 * Hosts an AutoViewFlipper fed by an IntegralFlipperAdapter, which shows one entry at a time.
 * Entries slide in from below and slide out upward. init inflates the layout, defers building the
 * slide animators until the flipper's height is known after layout, and attaches the adapter.
 * updateData stops any flipping in progress and pushes items into the adapter, and startSlide
 * starts the cycling again only if it has not started. doAnimator fades the whole container in or
 * out.
 */
package com.dallevex.live.anchor.integral.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

import app.core.ViewInflater
import com.duowan.live.common.framework.AbsPresenter
import com.duowan.live.common.framework.BaseViewContainer
import com.dallevex.live.anchor.integral.adapter.IntegralFlipperAdapter
import com.dallevex.live.anchor.integral.data.IntegralInfo
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo

import java.util.ArrayList

class IntegralFlipperContainer : BaseViewContainer<AbsPresenter> {

    private var mFlipper: AutoViewFlipper? = null
    private var mAdapter: IntegralFlipperAdapter? = null

    override fun createPresenter(): AbsPresenter? {
        return null
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun init() {
        ViewInflater.inflate(context, R.layout.ia_view_integral_flipper, this, true)
        mFlipper = findViewById(R.id.auto_flipper)
        if (mFlipper?.viewTreeObserver != null) {
            // The flipper's height is 0 before layout, so the slide distances are read in a
            // one-shot global layout listener that removes itself after the first pass.
            val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mFlipper?.run {
                        inAnimation = mFlipper?.run {
                            // Incoming view moves from one flipper height below to 0. For example,
                            // with a 40px flipper it goes from 40 to 0, and the outgoing view goes
                            // from 0 to -40. The target is left null here.
                            ObjectAnimator.ofFloat(null, View.TRANSLATION_Y, *floatArrayOf(mFlipper?.height?.toFloat()
                                ?: 0f, 0f))
                        }
                        outAnimation = mFlipper?.run {
                            ObjectAnimator.ofFloat(null, View.TRANSLATION_Y, *floatArrayOf(0f, -(mFlipper?.height?.toFloat()
                                ?: 0f)))
                        }
                    }
                    mFlipper?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
            mFlipper?.viewTreeObserver?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
        initAdapter()
    }

    private fun initAdapter() {
        // The adapter is created once and reused if init runs again.
        if (mAdapter == null) {
            mAdapter = IntegralFlipperAdapter(context)
        }
        mFlipper?.run {
            adapter = mAdapter
        }
    }


    fun updateData(score: ArrayList<IntegralInfo>?, needSort: Boolean) {
        // A null or empty list leaves the flipper and adapter untouched, flipping included.
        if (score == null || score.isEmpty()) {
            return
        }

        if (mFlipper?.isFlipping == true) {
            mFlipper?.stopFlipping()
        }
        // Items are added one by one, and needSort is passed through on each addData call.
        score.forEach {
            mAdapter?.addData(it, needSort)
        }
    }

    fun startSlide() {
        // Guarded by the flipper's mStarted flag so repeated calls don't restart a slide that is
        // already running.
        if (mFlipper?.mStarted == false) {
            mFlipper?.startSlide()
        }
    }

    fun realseFlipper() {
        mFlipper?.onDestroy()
    }

    fun setComponentInfoList(listScore: ArrayList<BaseComponentInfo>?) {
        mAdapter?.setComponentInfoList(listScore)
    }

    /**
     * Fades this container's alpha 0→1 or 1→0 over 500ms without changing its visibility.
     */
    fun doAnimator(isShow: Boolean) {
        if (isShow) {
            val imageTextAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
            imageTextAnimator.duration = 500
            imageTextAnimator.start()
        } else {
            val imageTextAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
            imageTextAnimator.duration = 500
            imageTextAnimator.start()
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
