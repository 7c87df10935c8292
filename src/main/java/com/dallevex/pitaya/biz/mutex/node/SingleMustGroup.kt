/*
 * Keeps exactly one node of the list selected. Selecting an id clears every other node, and
 * deselecting is ignored. Both bulk select and bulk clear fall back to the first node.
 */
package com.dallevex.pitaya.biz.mutex.node

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 此类代表着一个单选小组，即这个小组内的选项是必定有一个被选中的，且只能有一个选项被选中。
 *
 * 使用 [@Parcelize][Parcelize] 注解，将此类变为一个可序列化的类
 *
 * @param mNodeList 此单选小组内包含的全部选项
 */
@Parcelize
open class SingleMustGroup(
    private val mNodeList: List<Node>,
    open val groupId: Int
) : NodeGroup, Parcelable {

    override val flatMapList: List<Node>
        get() = mNodeList

    override fun toggle(id: String) {
        // Ids not in the list return here, because setSelect with an unknown id would clear every
        // node.
        val filterIsInstance = flatMapList.firstOrNull { it.sid == id }
        if (filterIsInstance == null) return

        if (!filterIsInstance.isSelected) {
            setSelect(id)
        } else {
            unSelect(id)
        }
    }

    @SuppressLint("NewApi")
    override fun setSelect(id: String) {
        mNodeList.forEach { node ->
            node.isSelected = node.sid == id
        }
    }

    override fun unSelect(id: String) {
        // 单选检查器不允许有全部取消的情况存在
        // do nothing
    }

    override fun unSelectAll() {
        selectFirst()
    }

    override fun selectAll() {
        selectFirst()
    }

    @SuppressLint("NewApi")
    private fun selectFirst() {
        if (mNodeList.isEmpty()) return
        mNodeList.forEach {
            it.isSelected = false
        }
        mNodeList.firstOrNull()?.isSelected = true
    }

    /**
     * Returns a plain SingleMustGroup of deep-cloned nodes, even when called on a subclass.
     */
    override fun deepClone(): NodeGroup {
        val list = ArrayList<Node>(mNodeList.size)
        mNodeList.forEach { node ->
            list.add(node.deepClone())
        }
        return SingleMustGroup(list, groupId)
    }

}
