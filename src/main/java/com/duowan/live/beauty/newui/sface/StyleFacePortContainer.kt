/*
 * Hosts the portrait beauty panel as a single horizontal row of items, with no second-level list.
 * initRecyclerView creates the adapter and a horizontal CenterLayoutManager, then adds a fixed
 * item spacing. Horizontal scrolling reports the middle fully visible position through
 * onTabScrolledPosition.
 */
package com.duowan.live.beauty.newui.sface

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtil5
import com.duowan.live.beauty.common.CenterLayoutManager

class StyleFacePortContainer : StyleFaceBaseContainer {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr)

    override fun getRecyclerViewLayoutManager(): CenterLayoutManager {
        val manager = CenterLayoutManager(getContext())
        // A horizontal orientation makes the items scroll as one row, which is why the scroll
        // listener checks dx.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL)
        return manager
    }

    override fun initRecyclerView() {
        initAdatper()
        layoutManager = getRecyclerViewLayoutManager()
        mRecyclerView.layoutManager = layoutManager

        mRecyclerView.adapter = mAdapter
        // The 16dp spacing is converted to pixels for the current screen density.
        setItemOffset(mRecyclerView, DensityUtil5.dp2px(16f))
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only horizontal movement updates the tab position.
                if (dx == 0) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager.findLastCompletelyVisibleItemPosition()

                // Midpoint of the fully visible range, e.g. first 2 and last 6 give 4. When no
                // item is fully visible, -1 is passed on.
                onTabScrolledPosition(first + (last - first) / 2)

            }
        })

    }

    override fun getIsPort(): Boolean {
        return true
    }
}
