package com.dallevex.huyaui.tablayout.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 按数据管理页面的 FragmentStatePagerAdapter: 记住每个页面创建时的位置与数据,
 * 数据变动后只保留位置与数据都未变的页面, 其余页面重建.
 */
abstract class FragmentStatePagerAdapterEx<DATA>(fm: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {

    private val pageData = HashMap<Any, Pair<Int, DATA?>>()

    abstract fun getItemData(position: Int): DATA?

    abstract fun getDataPosition(data: DATA): Int

    abstract fun dataEquals(oldData: DATA, newData: DATA): Boolean

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        pageData[item] = position to getItemData(position)
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        pageData.remove(obj)
        super.destroyItem(container, position, obj)
    }

    /**
     * 取当前已创建的指定位置页面, 未创建时为 null.
     */
    fun getFragmentByPosition(position: Int): Fragment? {
        return pageData.entries.firstOrNull { it.value.first == position }?.key as? Fragment
    }

    override fun getItemPosition(obj: Any): Int {
        val (position, data) = pageData[obj] ?: return POSITION_NONE
        data ?: return POSITION_NONE
        val newData = getItemData(position) ?: return POSITION_NONE
        return if (getDataPosition(data) == position && dataEquals(data, newData)) {
            POSITION_UNCHANGED
        } else {
            POSITION_NONE
        }
    }
}
