/*
 * Inflates an empty-room layout into itself and switches between a loading indicator and an empty
 * state, passing clicks on the refresh view to a listener that can be replaced.
 */
package com.duowan.kiwi.ranklist.rankinteraction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads

class RankInteractionRNBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): FrameLayout(context, attrs, defStyle) {

    /**
     * The lookups are unsynchronized and resolve on first use, which works only after the inflate
     * in init has added these child views.
     */
    private val mLoading by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.v_loading) }
    private val mEmpty by lazy(LazyThreadSafetyMode.NONE) {findViewById<View>(R.id.v_empty)}
    private val mRefresh by lazy(LazyThreadSafetyMode.NONE) {findViewById<View>(R.id.tv_refresh_1)}
    var mFreshListener:OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_empty_room_list, this)
        // The lambda reads mFreshListener at click time, so a listener set later still takes
        // effect, and while it is null a click does nothing.
        mRefresh.setOnClickListener { mFreshListener?.onClick(it) }
    }

    fun setFreshListener(listener: OnClickListener) {
        mFreshListener = listener
    }

    /**
     * Exactly one of the two views is visible after a call; true shows loading and false shows the
     * empty state.
     */
    fun showEmptyView(isLoading: Boolean) {
        if (isLoading) {
            mLoading.setVisibility(View.VISIBLE)
            mEmpty.setVisibility(View.GONE)
        } else {
            mLoading.setVisibility(View.GONE)
            mEmpty.setVisibility(View.VISIBLE)
        }
    }

}
