/*
 * Generic RecyclerView adapter in which a subclass fixes only the ViewBinding type. Holders are
 * built by reflectively calling that binding's static inflate, and binding is passed to the
 * constructor callback. setData refreshes the whole list, while refreshData diffs the old and new
 * lists and forwards each change to the matching notify call. Attach and detach events become
 * hooks that receive the binding, the item at the holder's position and that position.
 */
package com.duowan.kiwi.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.core.ArrayUtils2
import app.core.ListUtils
import com.dallevex.huyaui.tablayout.adapter.DiffUtilItemCallback
import com.dallevex.mtp.utils.FP
import java.lang.reflect.ParameterizedType

/**
 * desc 实现基本适配的功能
 * 手动实现DIff比较两个list的不同之处
 * BINDING：每个view的 binding类型，由子类提供具体的BINDING，父类提供所有的功能
 * DATA是集合中每个item的类型
 */
abstract class SimpleBindingAdapter<BINDING : ViewBinding, DATA>(private val onBindView: ((itemBinding: BINDING, bindItemData: DATA?, pos: Int) -> Unit)?) :
    RecyclerView.Adapter<SimpleBindingAdapter.SimpleViewHolder<BINDING>>() {

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    var layoutInflater:LayoutInflater? = null

    /**
     * Replaced as a whole by setData and refreshData; getItemCount and binding read it directly.
     */
    var dataList: List<DATA> = emptyList()

    override fun getItemCount() = dataList.size

    /**
     * 用DiffUtil计算新老数据的差异并局部刷新
     */
    fun refreshData(data: List<DATA>?) {
        if (data == null) return
        val oldDataList = dataList
        // The new list is stored before any notify call, so rebinds caused by those notifications
        // read the new items.
        dataList = data
        //如果我们的老数据和新数据相同则直接返回，不刷新view
        if (FP.eq(oldDataList,data)) {
            return
        }
        //如果旧的数据没有，新的数据有，那么可以直接刷新整个view
        if (oldDataList.isEmpty() && data.isNotEmpty()) {
            notifyDataSetChanged()
            return
        }
        // calculateDiff runs synchronously on the calling thread.
        DiffUtil.calculateDiff(com.dallevex.huyaui.tablayout.adapter.DiffUtilItemCallback(oldDataList, data))
            .dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {
                    notifyItemRangeInserted(position, count)
                }

                override fun onRemoved(position: Int, count: Int) {
                    notifyItemRangeRemoved(position, count)
                }

                override fun onMoved(fromPosition: Int, toPosition: Int) {
                    notifyItemMoved(fromPosition, toPosition)
                }

                override fun onChanged(position: Int, count: Int, payload: Any?) {
                    notifyItemRangeChanged(position, count, payload)
                }
            })
    }

    /**
     * Skips diffing and redraws everything; a null list is ignored, while an empty list clears the
     * adapter.
     */
    fun setData(data: List<DATA>?) {
        if (data == null) return
        dataList = data
        notifyDataSetChanged()
    }

    /**
     * ListUtils.get yields null for an out-of-range position, so the callback must accept null
     * data.
     */
    override fun onBindViewHolder(holder: SimpleViewHolder<BINDING>, position: Int) = onBindView?.invoke(holder.binding, ListUtils.get(dataList, position, null), position) ?: Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<BINDING> {
        try {
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.context)
            }
            // Reads the first type argument of the direct superclass, so a subclass must extend
            // SimpleBindingAdapter directly with a concrete binding class, or a cast here throws.
            val type = javaClass.genericSuperclass as ParameterizedType
            val clazz = ArrayUtils2.get(type.actualTypeArguments, 0, null) as Class<*>
            // Boolean::class.java is the primitive boolean class, which matches the generated
            // static inflate(LayoutInflater, ViewGroup, boolean). attachToParent is false because
            // RecyclerView attaches item views itself.
            val method = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            return SimpleViewHolder(method.invoke(null, layoutInflater, parent, false) as BINDING)
        }catch (e: Throwable) {
            throw e
        }
    }

    override fun onViewAttachedToWindow(holder: SimpleViewHolder<BINDING>) {
        super.onViewAttachedToWindow(holder)
        // NO_POSITION means the holder is no longer tied to an item, so the hook is skipped.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val position = holder.adapterPosition
        onViewAttachedToWindow(holder.binding, ListUtils.get(dataList, position, null), position)
    }

    override fun onViewDetachedFromWindow(holder: SimpleViewHolder<BINDING>) {
        super.onViewDetachedFromWindow(holder)
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        val position = holder.adapterPosition
        onViewDetachedFromWindow(holder.binding, ListUtils.get(dataList, position, null), position)
    }

    /**
     * 等同于holder.adapterPosition，实现为了能方便拿到正确的binding，pos以及item data。
     */
    open fun onViewAttachedToWindow(itemBinding: BINDING, data: DATA?, pos: Int) {}

    /**
     * 等同于holder.adapterPosition，实现为了能方便拿到正确的binding，pos以及item data。
     */
    open fun onViewDetachedFromWindow(itemBinding: BINDING, data: DATA?, pos: Int) {}

    class SimpleViewHolder<BINDING : ViewBinding>(val binding: BINDING) : RecyclerView.ViewHolder(binding.root)
}
