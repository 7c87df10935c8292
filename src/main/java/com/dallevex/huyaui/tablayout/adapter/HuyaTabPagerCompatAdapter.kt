/*
 * Same list-backed pager and tab adapter built on the androidx FragmentStatePagerAdapter: dataList
 * sets getCount, setData replaces it and calls notifyDataSetChanged, and tab observers are bridged
 * through DataSetObserver wrappers stored per observer so they can be unregistered later. No
 * diffing is done here, so every update is a full reload.
 */
package com.dallevex.huyaui.tablayout.adapter

import android.content.Context
import android.database.DataSetObserver

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dallevex.huyaui.tablayout.indicator.IIndicator
import com.dallevex.huyaui.tablayout.indicator.NonIndicator

/**
 * Huya自定义的PagerAdapter，基于[FragmentStatePagerAdapter].
 */
abstract class HuyaTabPagerCompatAdapter<DATA>(fm: FragmentManager) : FragmentStatePagerAdapter(fm), IScrollerAdapter {
    val dataList: MutableList<DATA> = mutableListOf()
    private val observersMap: MutableMap<TabDataSetChangeObserver, DataSetObserver> =
        mutableMapOf()
    var context: Context? = null

    override fun getCount(): Int = dataList.size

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
        // Every change, however small, is a full reload here; tab observers receive it through the
        // wrapper's onChanged.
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

    override fun registerDataSetObserver(observer: TabDataSetChangeObserver) {
        val dataSetObserver = object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                observer.onChanged()
            }
        }
        // Kept in the map because the platform only unregisters the same DataSetObserver instance
        // it was given.
        observersMap[observer] = dataSetObserver
        super<FragmentStatePagerAdapter>.registerDataSetObserver(dataSetObserver)
    }

    override fun unregisterDataSetObserver(observer: TabDataSetChangeObserver) {
        // Does nothing for an observer that is not in the map.
        val dataSetChildObserver = observersMap.remove(observer) ?: return
        super<FragmentStatePagerAdapter>.unregisterDataSetObserver(dataSetChildObserver)
    }

    /**
     * 创建Indicator配置类.
     */
    override fun createIndicator(): IIndicator {
        return NonIndicator()
    }
}
