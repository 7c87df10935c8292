/*
 * Extends the punch-line strip so it tracks which items of its RecyclerView are visible and can
 * page left or right on demand. checkPosition caches the first and last visible positions after
 * emoji data loads and again whenever scrolling settles. It then tells one listener whether each
 * end of the list is in view. The two scroll methods work from those cached positions, so they
 * reflect the last idle state, not a scroll still in motion.
 */
package com.duowan.kiwi.inputbar.impl.pc

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.GetEmojiListRsp
import com.duowan.kiwi.inputbar.impl.punchline.view.PubPunchLineView

/**
 * for pc
 */
class PubPCPunchLineView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PubPunchLineView(context, attrs, defStyleAttr) {
    
    interface OnBothSidesVisibleListener {
        fun onStartItemVisible(visible: Boolean)
        fun onEndItemVisible(visible: Boolean)
    }

    /**
     * Set by checkPosition. Both positions start at 0 and keep that value until the first check
     * after data loads.
     */
    private var firstVisibleItemPosition = 0
    private var lastVisibleItemPosition = 0

    /**
     * Copied from the adapter on each load. A value of zero makes checkPosition and both scroll
     * methods return at once.
     */
    private var itemCount = 0
    private var listener: OnBothSidesVisibleListener? = null
    /**
     * Example: with 10 items and positions 0 to 5 on screen, the listener gets
     * onStartItemVisible(true) and onEndItemVisible(false). With a layout manager that is not a
     * LinearLayoutManager, the cache stays unchanged.
     */
    private fun checkPosition() {
        if (itemCount <= 0) {
            return
        }
        if (mRecyclerView?.layoutManager is LinearLayoutManager) {
            val layoutManager = mRecyclerView?.layoutManager as LinearLayoutManager
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            listener?.onStartItemVisible(firstVisibleItemPosition == 0)
            listener?.onEndItemVisible(lastVisibleItemPosition == itemCount - 1)
        }
    }

    /**
     * Each call replaces the stored listener but adds one more RecyclerView scroll listener. Every
     * added scroll listener calls checkPosition, which reports to the latest stored listener.
     */
    fun addOnScrollListener(listener: OnBothSidesVisibleListener) {
        this.listener = listener
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checking only at idle keeps the cache and callbacks from updating on every frame
                // of a drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkPosition()
                }
            }
        })
    }

    override fun onEmojiLoadSuccess(emojiList: GetEmojiListRsp?) {
        super.onEmojiLoadSuccess(emojiList)
        itemCount = mAdapter?.itemCount ?: 0
        // Deferred to a later main-thread pass so the visible positions are read after the new
        // items have had a chance to lay out.
        mRecyclerView?.post {
            checkPosition()
        }
    }

    fun scrollToStartDirection() {
        if (itemCount <= 0) {
            return
        }
        if (mRecyclerView != null) {
            // With the first visible item at 3, the target is 2, which brings one more item in
            // from the left. At 0, the target stays 0.
            if (firstVisibleItemPosition == 0) {
                //已经在第一页了，此时移动到第一个
                mRecyclerView!!.smoothScrollToPosition(0)
            } else {
                mRecyclerView!!.smoothScrollToPosition(firstVisibleItemPosition - 1)
            }
        }
    }

    fun scrollToEndDirection() {
        if (itemCount <= 0) {
            return
        }
        if (mRecyclerView != null) {
            // With 10 items and the last visible item at 6, the target is 7. If the last item
            // already counts as visible, the target is one before the last visible position.
            if (lastVisibleItemPosition >= itemCount - 1) {
                //已经在最后一页了，此时移动到最后可见项的前一个
                mRecyclerView!!.smoothScrollToPosition(lastVisibleItemPosition - 1)
            } else {
                mRecyclerView!!.smoothScrollToPosition(lastVisibleItemPosition + 1)
            }
        }
    }
}
