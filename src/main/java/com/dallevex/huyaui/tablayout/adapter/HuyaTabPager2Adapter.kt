/*
 * Backs a ViewPager2-style pager with the in-house FragmentStateAdapter and feeds the same list to
 * a tab scroller through IScrollerAdapter. dataList is the single source: getItemCount and
 * getCount both read its size, and getData reads it by index. setData replaces the list and
 * reloads everything, while refreshData diffs old against new so only changed ranges are
 * dispatched. Tab observers are registered as ordinary adapter observers, so every notify call and
 * every diff update reaches them.
 */
package com.dallevex.huyaui.tablayout.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil

import com.dallevex.huyaui.tablayout.indicator.IIndicator
import com.dallevex.huyaui.tablayout.indicator.NonIndicator
import com.dallevex.huyaui.viewpager2.adapter.FragmentStateAdapter

/**
 * Huya自定义的[FragmentStateAdapter]，其缓存机制用于[com.dallevex.huyaui.viewpager2.adapter.FragmentStateAdapter].
 */
abstract class HuyaTabPager2Adapter<DATA> : FragmentStateAdapter, IScrollerAdapter {
    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

    val dataList: MutableList<DATA> = mutableListOf()
    var context: Context? = null

    override fun getCount(): Int = itemCount

    override fun onAttachToScroller(context: Context) {
        this.context = context
    }

    override fun onDetachFromScroller() {
    }

    /**
     * 设置数据.
     */
    fun setData(data: List<DATA>?) {
        data ?: return
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 刷新数据.
     */
    fun refreshData(data: List<DATA>?) {
        data ?: return
        // Snapshot taken before clearing; without the copy the diff would compare the new list
        // against itself.
        val oldList = dataList.toList()
        dataList.clear()
        dataList.addAll(data)
        // Growing from empty, e.g. [] to [A, B], gets one full reload; every other case, including
        // a shrink to empty, goes through the diff.
        if (oldList.isNullOrEmpty() && data.isNotEmpty()) {
            //空集合变动时统一赋值处理
            this.notifyDataSetChanged()
            return
        }
        // Items are matched by identity, so old [A, B] and new [A, C] dispatch B's removal and C's
        // insertion, and an equal but new instance also counts as a replacement.
        DiffUtil.calculateDiff(DiffUtilItemCallback(oldList, data)).dispatchUpdatesTo(this)
    }

    /**
     * 获取指定索引位置的数据类型.
     */
    fun getData(pos: Int): DATA? {
        return dataList.getOrNull(pos)
    }

    /**
     * 获取数据源.
     */
    fun getDataSource(): List<DATA> {
        // Returns the live backing list, not a copy, so callers see later setData and refreshData
        // changes.
        return dataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 为Indicator创建使用的DataSetObserver.
     */
    override fun registerDataSetObserver(observer: TabDataSetChangeObserver) {
        this.registerAdapterDataObserver(observer)
    }

    /**
     * 为Indicator创建使用的DataSetObserver.
     */
    override fun unregisterDataSetObserver(observer: TabDataSetChangeObserver) {
        this.unregisterAdapterDataObserver(observer)
    }

    /**
     * 创建Indicator配置类.
     */
    override fun createIndicator(): IIndicator {
        return NonIndicator()
    }

    @Deprecated(level = DeprecationLevel.WARNING,
        message = "正常不需要重写此方法，如果需要重写此方法，务必重写getItemId.",
        replaceWith = ReplaceWith(
            "super.containsItem(itemId)",
            "com.dallevex.huyaui.viewpager2.adapter.FragmentStateAdapter"
        )
    )
    override fun containsItem(itemId: Long): Boolean {
        return super.containsItem(itemId)
    }

    @Deprecated(level = DeprecationLevel.WARNING,
        message = "正常不需要重写此方法，如果需要重写此方法，务必重写containsItem.",
        replaceWith = ReplaceWith(
            "super.getItemId(position)",
            "com.dallevex.huyaui.viewpager2.adapter.FragmentStateAdapter"
        )
    )
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }
}
