/*
 * Base scroll listener that forwards scroll events to trigger, along with the latest scroll state
 * and whether that state changed since the last onScrolled.
 */
package com.dallevex.pitaya.mvp.common.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewScrollTrigger : RecyclerView.OnScrollListener() {

    var dxChange: Int = 0
    var dyChange: Int = 0
    var stateChange = false
    var lastState: Int = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        dxChange = dx
        dyChange = dy
        // The flag is consumed here, so only the first onScrolled after a state change sees true.
        val stateChange = stateChange
        this.stateChange = false
        trigger(recyclerView, lastState, stateChange, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        stateChange = true
        lastState = newState

        // stateChange stays true here and is cleared only by the next onScrolled.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // 这里多加一次trigger，解决最后一项在底部且完全可见的时候，scroll不会执行，无法触发加载更多
            trigger(recyclerView, lastState, stateChange, dxChange, dyChange)
        }
    }

    abstract fun trigger(recyclerView: RecyclerView, lastState: Int, stateChange: Boolean, dx: Int, dy: Int)

}
