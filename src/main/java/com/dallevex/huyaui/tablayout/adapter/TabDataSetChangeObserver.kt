/*
 * Turns RecyclerView adapter callbacks into one hook: every range change, insert, move, remove or
 * payload change calls onChangeHappened, while onChanged, fired for a full reload, stays abstract
 * so subclasses handle it separately; the ViewPager adapters here forward only onChanged.
 */
package com.dallevex.huyaui.tablayout.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 封装了[RecyclerView.AdapterDataObserver],用来监听数据集变动的时机，避免相关控件代码监听数据集变动的变动，
 * 减少Observer多重处理的代码量.
 */
abstract class TabDataSetChangeObserver : RecyclerView.AdapterDataObserver() {

    /**
     * 数据集变动时会回调该方法.
     */
    abstract fun onChangeHappened()

    abstract override fun onChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onChangeHappened()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChangeHappened()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        onChangeHappened()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onChangeHappened()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        onChangeHappened()
    }

}
