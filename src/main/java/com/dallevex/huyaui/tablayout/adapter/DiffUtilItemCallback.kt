/*
 * Adapts two plain lists to DiffUtil: list sizes come straight from them, and each position pair
 * is looked up with getOrNull, so an out-of-range index yields null, then passed to the open Any?
 * checks, which by default match items by identity (===) and contents by equals.
 */
package com.dallevex.huyaui.tablayout.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * 使用DiffUtil计算当前新旧集合的差异，用于提高效率，只在确认数据集改变时才发起.
 */
open class DiffUtilItemCallback(
    val oldData: List<*>,
    val newData: List<*>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldData.getOrNull(oldItemPosition), newData.getOrNull(newItemPosition))
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldData.getOrNull(oldItemPosition), newData.getOrNull(newItemPosition))
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun getOldListSize(): Int {
        return oldData.size
    }

    open fun areContentsTheSame(old: Any?, new: Any?) = old == new

    open fun areItemsTheSame(old: Any?, new: Any?) = old === new
}
