/*
 * Creates view holders for fragment pages that RecyclerView never recycles, each wrapped in a
 * full-size FrameLayout container with its own generated id.
 */
package com.dallevex.huyaui.viewpager2.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

/**
 * 需要单独定制 不回收复用的 ViewHolder
 */
class NonRecyclableFragmentViewHolder(container: FrameLayout) :
    FragmentViewHolder(container) {
    companion object {
        fun create(parent: ViewGroup): NonRecyclableFragmentViewHolder {
            val container = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                id = ViewCompat.generateViewId()
                // The container skips saving its own view state, and its id is newly generated on
                // every creation.
                isSaveEnabled = false
            }
            return NonRecyclableFragmentViewHolder(container).apply {
                // With recycling turned off, each holder keeps its own container and is never
                // reused for another position.
                setIsRecyclable(false)
            }
        }
    }
}
