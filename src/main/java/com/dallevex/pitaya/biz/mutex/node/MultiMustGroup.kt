/*
 * Selection group over a list of nodes in which several may be selected. Unselecting one node at a
 * time never clears the last selected node, but unSelectAll clears them all. Nodes are looked up
 * by their sid.
 */
package com.dallevex.pitaya.biz.mutex.node

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MultiMustGroup(private val mNodeList: List<Node>) : NodeGroup, Parcelable {
    override fun selectAll() = mNodeList.forEach {
        it.isSelected = true
    }

    override fun unSelectAll() = mNodeList.forEach {
        it.isSelected = false
    }

    override fun unSelect(id: String) {
        val selectedNodes = mNodeList.filter { it.isSelected }

        // If one or no node is selected, the call returns without change, so toggling the only
        // selected node leaves it selected.
        if (selectedNodes.size <= 1) return
        mNodeList.firstOrNull { it.sid == id }?.isSelected = false
    }

    override fun setSelect(id: String) {
        mNodeList.firstOrNull { it.sid == id }?.isSelected = true
    }

    override fun toggle(id: String) {
        // An unknown id is ignored.
        val node = mNodeList.firstOrNull { it.sid == id }?: return
        if (!node.isSelected) {
            setSelect(id)
        } else {
            unSelect(id)
        }
    }

    override fun deepClone(): NodeGroup {
        // Each node is cloned with its own deepClone, so selection changes on the copy go to the
        // cloned nodes.
        return copy(mNodeList = mNodeList.map { it.deepClone() })
    }

    override val flatMapList: List<Node>
        get() = mNodeList
}
