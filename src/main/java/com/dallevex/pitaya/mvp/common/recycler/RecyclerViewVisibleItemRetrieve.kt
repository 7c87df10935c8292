/*
 * Picks a visible-position source for a RecyclerView according to its layout manager. The
 * companion get() returns a linear or staggered-grid implementation, and callers use obtainRange
 * for the bounds or obtain to iterate the positions.
 */
package com.dallevex.pitaya.mvp.common.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.ranges.ClosedRange

/**
 * RecyclerView 中特定布局的视图的 position retrieve, 可以用来获取当前屏幕展示的item的 range
 */
internal interface RecyclerViewVisibleItemRetrieve {

    /**
     * 给出视图所见的范围
     */
    fun obtainRange(): ClosedRange<Int>

    /**
     * 迭代器迭代中可视的范围的item
     */
    fun obtain(): Iterable<Int>

    companion object {
        /**
         * @param completelyVisible true 表示item在屏幕中可见要完全可见. false 表示在屏幕中可见则会被是为可见
         */
        @JvmOverloads
        operator fun get(
                recyclerView: RecyclerView?,
                completelyVisible: Boolean = true
        ): RecyclerViewVisibleItemRetrieve {
            // GridLayoutManager extends LinearLayoutManager and so takes the linear branch. A null
            // list, a missing layout manager or any other manager falls to UnImplementRetrieve.
            return when (val layoutManager = recyclerView?.layoutManager) {
                is LinearLayoutManager -> {
                    LinearLayoutRetrieve(recyclerView as RecyclerView, layoutManager as LinearLayoutManager, completelyVisible)
                }
                is StaggeredGridLayoutManager -> {
                    StaggeredGridLayoutRetrieve(recyclerView as RecyclerView, layoutManager as StaggeredGridLayoutManager, completelyVisible)
                }
                else -> {
                    UnImplementRetrieve()
                }
            }
        }

    }
}
