/*
 * Holds a list of nodes in which setSelect marks the nodes whose id matches and clears all the
 * others, changing the shared Node flags in place. Toggling an already selected node changes
 * nothing because unSelect is empty. selectAll and unSelectAll both reset the group to its first
 * node.
 */
package com.dallevex.pitaya.accompany.widget.group

import android.os.Parcel
import android.os.Parcelable

class SingleMustGroup(private val nodes: List<Node>) : Parcelable, IGroup {
    override fun toggle(id: Int) {
        val node = getFlatMapList().firstOrNull {
            it.id == id
        } ?: return
        if (!node.isSelected) {
            setSelect(id)
        } else {
            unSelect(id)
        }
    }

    override fun setSelect(id: Int) {
        // An id that matches no node clears every node: with ids 1, 2 and 3, setSelect(9) leaves
        // none selected. Duplicate matching ids would all be marked.
        nodes.forEach {
            it.isSelected = it.id == id
        }
    }

    override fun unSelect(id: Int) {
        // do nothing: one node must always stay selected
    }

    override fun selectAll() {
        selectFirst()
    }

    override fun unSelectAll() {
        selectFirst()
    }

    override fun getFlatMapList(): List<Node> {
        return nodes
    }

    override fun clone(): IGroup {
        val clonedNodes = nodes.map { it.clone() }
        return SingleMustGroup(clonedNodes)
    }

    private fun selectFirst() {
        // Returning early on an empty list keeps first() from throwing.
        if (nodes.isEmpty()) return
        nodes.forEach {
            it.isSelected = false
        }
        nodes.first().isSelected = true
    }

    constructor(source: Parcel) : this(
        source.createTypedArrayList(Node.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(nodes)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleMustGroup> = object : Parcelable.Creator<SingleMustGroup> {
            override fun createFromParcel(source: Parcel): SingleMustGroup = SingleMustGroup(source)
            override fun newArray(size: Int) = arrayOfNulls<SingleMustGroup>(size)
        }
    }
}
