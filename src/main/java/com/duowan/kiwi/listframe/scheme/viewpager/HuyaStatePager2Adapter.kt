/*
 * ViewPager2 adapter whose page count is the size of dataSource. setData replaces the list with a
 * full notify, and refreshData sends DiffUtil-based range notifications. getFragmentByPosition
 * reads the parent class's private mFragments map once through reflection. It then keeps that
 * reference for later lookups. DiffUtilItemCallback matches items by identity and contents by
 * equals, and subclasses can override either rule.
 */
package com.duowan.kiwi.listframe.scheme.viewpager

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.core.ListUtils
import com.astuetz.pager2.IHuyaStatePager2Adapter
import com.duowan.ark.ArkUtils
import com.dallevex.huyaui.viewpager2.adapter.FragmentStateAdapter
import java.lang.reflect.Field

abstract class HuyaStatePager2Adapter<DATA> : FragmentStateAdapter, IHuyaStatePager2Adapter {
    companion object {
        const val TAG = "HuyaStatePager2Adapter"
    }

    /**
     * This stays null until getFragmentByPosition first reads the field successfully.
     */
    private var fragments: LongSparseArray<Fragment>? = null
    /**
     * The list is replaced, never mutated, by setData and refreshData, and getItemCount follows
     * its size.
     */
    var dataSource: List<DATA> = emptyList()

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)
    constructor(fragment: Fragment) : super(fragment)

    /**
     * Returns null when the field is missing, is not a LongSparseArray, or holds no fragment under
     * pos as the key. A failed read leaves the cache null, so the next call tries again.
     */
    fun getFragmentByPosition(pos: Int): Fragment? {
        // todo 使用反射 不是好解决方案
        if (fragments == null) {
            var field: Field? = null
            try {
                // getDeclaredField sees only fields declared on FragmentStateAdapter itself, not
                // on its superclasses.
                field = FragmentStateAdapter::class.java.getDeclaredField("mFragments").apply {
                    isAccessible = true
                }
                // The early return of null inside try still runs the finally block.
                fragments = field.get(this) as? LongSparseArray<Fragment> ?: return null
            } catch (e: Exception) {
                ArkUtils.crashIfDebug(TAG, e)
            } finally {
                field?.isAccessible = false
            }
        }
        return fragments?.get(pos.toLong(), null)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * Null input is ignored. Going from empty to non-empty uses one full notify, and every other
     * case, including non-empty to empty, goes through a diff. For example, old [A,B] and new
     * [A,C,B] with the same A and B objects produces notifyItemRangeInserted(1,1).
     */
    fun refreshData(data: List<DATA>?) {
        data?.let {
            val oldData = dataSource
            if (oldData.isEmpty() && it.isNotEmpty()) {
                dataSource = it
                notifyDataSetChanged()
            } else {
                // The diff is computed while dataSource still holds the old list. The list is
                // swapped before dispatch, so the notifications see the new item count.
                val diffResult = DiffUtil.calculateDiff(DiffUtilItemCallback(oldData, data))
                dataSource = it
                diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
                    override fun onChanged(position: Int, count: Int, payload: Any?) {
                        notifyItemRangeChanged(position, count, payload)
                    }

                    override fun onInserted(position: Int, count: Int) {
                        notifyItemRangeInserted(position, count)
                    }

                    override fun onMoved(fromPosition: Int, toPosition: Int) {
                        notifyItemMoved(fromPosition, toPosition)
                    }

                    override fun onRemoved(position: Int, count: Int) {
                        notifyItemRangeRemoved(position, count)
                    }
                })
            }
        }
    }

    /**
     * Null input is ignored. There is no diff, and all pages are notified as changed.
     */
    fun setData(data: List<DATA>?) {
        data ?: return
        dataSource = data
        notifyDataSetChanged()
    }

    /**
     * By default an edited copy of an item counts as a removal plus an insertion, because items
     * match only when they are the same instance. Overriding the two open Any? methods changes
     * this matching.
     */
    open class DiffUtilItemCallback(private val oldData: List<*>, private val newData: List<*>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // ListUtils yields null for an out-of-range index instead of throwing.
            return areItemsTheSame(ListUtils.get(oldData, oldItemPosition, null), ListUtils.get(newData, newItemPosition, null))
        }

        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areContentsTheSame(ListUtils.get(oldData, oldItemPosition, null), ListUtils.get(newData, newItemPosition, null))
        }

        open fun areItemsTheSame(old: Any?, new: Any?): Boolean {
            return old === new
        }

        open fun areContentsTheSame(old: Any?, new: Any?): Boolean {
            return old == new
        }
    }
}
