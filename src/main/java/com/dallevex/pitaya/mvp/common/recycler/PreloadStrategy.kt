package com.dallevex.pitaya.mvp.common.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * 决定列表滚动时是否预加载下一页
 */
interface PreloadStrategy {
    fun shouldPreload(view: RecyclerView, lm: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, dx: Int, dy: Int, state: Int): Boolean
}
