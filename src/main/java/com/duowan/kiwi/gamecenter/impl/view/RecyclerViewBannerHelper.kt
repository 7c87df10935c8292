/*
 * Makes a RecyclerView behave as a paged banner: a PagerSnapHelper snaps each fling to one item,
 * and a scroll listener reports that item's adapter position to an optional OnPageChangeListener
 * when scrolling goes idle on a new page. attach wires both up and, in a posted task, records the
 * starting page so that settling on it again sends no callback.
 */
package com.duowan.kiwi.gamecenter.impl.view

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog

class RecyclerViewBannerHelper {
    companion object {
        const val TAG = "RecyclerViewBannerHelper"
        const val INVALID_POS = -1
    }

    interface OnPageChangeListener {
        fun onPageChange(recyclerView: RecyclerView, currentIndex: Int)
    }

    private val mSnapHelper by lazy { PagerSnapHelper() }
    private val mOnScrollChangeListener by lazy {
        object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val position = findCurrentIndex(recyclerView)
                // findCurrentIndex gives -1 when nothing is snapped; that case is skipped, so
                // mCurrentIndex keeps its last real page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position >= 0) {
                    if (mCurrentIndex != position) {
                        mOnPageChangeListener?.onPageChange(recyclerView, position)
                        mCurrentIndex = position
                    }
                }
            }
        }
    }

    private var mOnPageChangeListener: OnPageChangeListener? = null

    var mCurrentIndex: Int = 0

    fun attach(recyclerView: RecyclerView) {
        mSnapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(mOnScrollChangeListener)

        recyclerView.post {
            // This can store -1 if no item is snapped yet; then the first idle state on any page
            // reports it.
            mCurrentIndex = findCurrentIndex(recyclerView)
        }
    }

    fun findCurrentIndex(recyclerView: RecyclerView): Int {
        val view = mSnapHelper.findSnapView(recyclerView.layoutManager)
        if (view == null) {
            KLog.info(TAG, "findCurrentIndex, findSnapView return null")
            return INVALID_POS
        }
        return recyclerView.layoutManager!!.getPosition(view)
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        mOnPageChangeListener = listener
    }
}
