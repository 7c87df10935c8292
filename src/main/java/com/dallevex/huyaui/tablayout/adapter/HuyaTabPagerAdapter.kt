/*
 * Keeps a pager's pages and its tab scroller on one list: dataList sets the page count, and
 * getItemData, getDataPosition and dataEquals let the FragmentStatePagerAdapterEx base look pages
 * up by their data. Tab observers, which are RecyclerView-style, are bridged by wrapping each in a
 * platform DataSetObserver kept in observersMap, so unregistering can find the exact wrapper that
 * was registered.
 */
package com.dallevex.huyaui.tablayout.adapter

import android.content.Context
import android.database.DataSetObserver

import androidx.fragment.app.FragmentManager

import com.dallevex.huyaui.tablayout.indicator.IIndicator
import com.dallevex.huyaui.tablayout.indicator.NonIndicator

/**
 * Huya自定义的PagerAdapter，基于[FragmentStatePagerAdapterEx].
 */
abstract class HuyaTabPagerAdapter<DATA> @JvmOverloads constructor(
    fm: FragmentManager,
    behavior: Int = 1
) : FragmentStatePagerAdapterEx<DATA>(fm, behavior), IScrollerAdapter {
    val dataList: MutableList<DATA> = mutableListOf()
    private val observersMap: MutableMap<TabDataSetChangeObserver, DataSetObserver> =
        mutableMapOf()
    var context: Context? = null

    override fun getCount(): Int = dataList.size

    override fun getItemData(position: Int): DATA? {
        return dataList.getOrNull(position)
    }

    override fun getDataPosition(data: DATA): Int {
        // Returns -1 when the item is no longer in the list.
        return dataList.indexOf(data)
    }

    override fun onAttachToScroller(context: Context) {
        this.context = context
    }

    override fun onDetachFromScroller() {
    }

    /**
     * 设置数据，请务必用setData去更新数据，不要使用notifyDataSetChanged来更新!
     */
    fun setData(data: List<DATA>?) {
        // Null leaves the current data in place; any list, even an empty one, replaces it and
        // notifies.
        data ?: return
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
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
        return dataList
    }

    override fun dataEquals(oldData: DATA, newData: DATA): Boolean {
        return oldData == newData
    }

    override fun registerDataSetObserver(observer: TabDataSetChangeObserver) {
        val dataSetObserver = object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                // Only onChanged is forwarded, so a tab observer sees each notifyDataSetChanged as
                // onChanged and never gets onChangeHappened from this path.
                observer.onChanged()
            }
        }
        observersMap[observer] = dataSetObserver
        super<FragmentStatePagerAdapterEx>.registerDataSetObserver(dataSetObserver)
    }

    override fun unregisterDataSetObserver(observer: TabDataSetChangeObserver) {
        // An observer that was never registered, or was already removed, is ignored.
        val dataSetChildObserver = observersMap.remove(observer) ?: return
        super<FragmentStatePagerAdapterEx>.unregisterDataSetObserver(dataSetChildObserver)
    }

    /**
     * 创建Indicator配置类.
     */
    override fun createIndicator(): IIndicator {
        return NonIndicator()
    }
}
