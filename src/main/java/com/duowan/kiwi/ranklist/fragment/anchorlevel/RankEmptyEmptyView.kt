/*
 * Inflates a layout that holds a loading view, an empty container and a retry button, and
 * showEmptyView switches between the first two. Clicks on retry go to whichever listener
 * setFreshListener stored last.
 */
package com.duowan.kiwi.ranklist.fragment.anchorlevel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.duowan.kiwi.ranklist.impl.R

class RankEmptyEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mFreshListener: OnClickListener? = null
    private val mLoading: View
    private val mEmpty: View
    fun setFreshListener(freshListener: OnClickListener?) {
        mFreshListener = freshListener
    }

    /**
     * true shows only the loading view and false shows only the empty container, so exactly one of
     * them is visible after each call.
     */
    fun showEmptyView(isLoading: Boolean) {
        if (isLoading) {
            mLoading.visibility = View.VISIBLE
            mEmpty.visibility = View.GONE
        } else {
            mLoading.visibility = View.GONE
            mEmpty.visibility = View.VISIBLE
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pk_anchor_rank_empty, this)
        mLoading = findViewById(R.id.rank_native_empty_loading_view)
        mEmpty = findViewById(R.id.rank_native_empty_container)
        // The listener is read at click time, so it can be set or replaced after construction.
        // With none set, a click does nothing.
        findViewById<View>(R.id.retry).setOnClickListener { v ->
            if (mFreshListener != null) {
                mFreshListener!!.onClick(v)
            }
        }
    }
}
