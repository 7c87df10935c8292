/*
 * A ViewSwitcher that cycles through its visible children every two seconds with push-up
 * animations. resetSwitcher collects the indexes of the visible children into mIndexList and shows
 * the first one without animation. When more than one child is visible, it posts a delayed message
 * to AutoSwitcherHandler. Each message calls showNext, which advances mCurrentIndex through
 * mIndexList with wraparound, and then reposts itself. The cycle runs until detach or the next
 * reset removes the pending message, and mIsOnAttachedToWindow gates both building the list and
 * continuing the cycle.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher

import app.core.ListUtils

import java.lang.ref.WeakReference
import java.util.ArrayList

class AutoViewSwitcher @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewSwitcher(context, attributeSet) {

    /**
     * Position within mIndexList, not a child index; showNext maps it to a child through the list.
     */
    private var mCurrentIndex = 0
    private var mIsOnAttachedToWindow = false

    private val mInAnimation: Animation
    private val mOutAnimation: Animation
    private val mSwitcherHandler = AutoSwitcherHandler(this)

    /**
     * Child indexes of the visible children in child order; if children 0 to 3 exist and only 0
     * and 2 are visible, it holds [0, 2].
     */
    private val mIndexList = ArrayList<Int>()

    init {
        mInAnimation = AnimationUtils.loadAnimation(context, R.anim.push_up_in)
        mOutAnimation = AnimationUtils.loadAnimation(context, R.anim.push_up_out)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mIsOnAttachedToWindow = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mIsOnAttachedToWindow = false
        // Dropping the pending tick stops the cycle, and reattaching does not restart it, so
        // resetSwitcher must run again after attach.
        if (mSwitcherHandler.hasMessages(SWITCH_NEXT_VIEW)) {
            mSwitcherHandler.removeMessages(SWITCH_NEXT_VIEW)
        }
    }

    /**
     * Rebuilds the cycle from current child visibility; when not attached it only clears the list
     * and cancels the tick, leaving visibility unchanged.
     */
    fun resetSwitcher() {
        ListUtils.clear(mIndexList)
        // Cancelling first keeps a reset from leaving two ticks queued, which would switch twice
        // per period since each tick reposts itself.
        if (mSwitcherHandler.hasMessages(SWITCH_NEXT_VIEW)) {
            mSwitcherHandler.removeMessages(SWITCH_NEXT_VIEW)
        }
        if (mIsOnAttachedToWindow) {
            val count = childCount
            if (count > 0) {
                for (i in 0 until count) {
                    if (getChildAt(i).visibility == View.VISIBLE) {
                        ListUtils.add(mIndexList, i)
                    }
                }
            }
            // With no visible child the switcher hides itself.
            if (ListUtils.empty(mIndexList)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                val showIndex = ListUtils.get(mIndexList, 0, 0)
                mCurrentIndex = 0
                // Animations are cleared so the first child appears instantly, and showNext
                // restores them for later switches; only a list of two or more schedules the
                // two-second tick.
                if (mIndexList.size > 1) {
                    setInAnimation(null)
                    setOutAnimation(null)
                    displayedChild = showIndex
                    mSwitcherHandler.sendEmptyMessageDelayed(SWITCH_NEXT_VIEW, SWITCH_NEXT_VIEW_DELAY)
                } else {
                    setInAnimation(null)
                    setOutAnimation(null)
                    displayedChild = showIndex
                }
            }
        }
    }

    /**
     * With mIndexList [0, 2] and mCurrentIndex 0, this shows child 2 and sets the index to 1; the
     * next call wraps 2 back to 0 and shows child 0.
     */
    override fun showNext() {
        var nextIndex = mCurrentIndex + 1
        if (nextIndex >= mIndexList.size) {
            nextIndex = 0
        }
        mCurrentIndex = nextIndex
        setInAnimation(mInAnimation)
        setOutAnimation(mOutAnimation)
        displayedChild = ListUtils.get(mIndexList, nextIndex, 0)
    }

    /**
     * Holds the switcher weakly so a queued message does not keep a discarded view alive; a
     * message arriving after detach or collection ends the cycle without reposting.
     */
    class AutoSwitcherHandler(switcher: AutoViewSwitcher) : Handler() {
        private val mWRSwitcher = WeakReference(switcher)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == SWITCH_NEXT_VIEW) {
                val switcher = mWRSwitcher.get()
                if (switcher != null && switcher.mIsOnAttachedToWindow) {
                    switcher.showNext()
                    switcher.mSwitcherHandler.sendEmptyMessageDelayed(SWITCH_NEXT_VIEW, SWITCH_NEXT_VIEW_DELAY)
                }
            }
        }
    }

    companion object {
        private const val SWITCH_NEXT_VIEW = 1
        private const val SWITCH_NEXT_VIEW_DELAY: Long = 2000
    }
}
