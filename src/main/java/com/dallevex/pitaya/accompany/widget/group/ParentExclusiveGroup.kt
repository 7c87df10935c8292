/*
 * Keeps a parent node exclusive with its children: selecting the parent clears every child, and
 * selecting a child clears the parent and hands the id to a MultiMustGroup that holds the
 * children. Selection state is the isSelected flag of each shared Node, which is changed in place.
 */
package com.dallevex.pitaya.accompany.widget.group

import android.os.Parcel
import android.os.Parcelable

class ParentExclusiveGroup(private val parent: Node, private val children: List<Node>)
    : Parcelable, IGroup {

    private var multiGroup = MultiMustGroup(children)

    override fun toggle(id: Int) {
        // An unknown id returns with no change. A selected parent is routed to unSelect, which
        // ignores the parent id, so toggling it leaves it on.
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
        if (parent.id == id) {
            parent.isSelected = true
            multiGroup.unSelectAll()
        } else {
            parent.isSelected = false
            multiGroup.setSelect(id)
        }
    }

    override fun unSelect(id: Int) {
        if (parent.id != id) {
            multiGroup.unSelect(id)
        }
    }

    override fun selectAll() {
        parent.isSelected = true
        multiGroup.getFlatMapList().forEach {
            it.isSelected = false
        }
    }

    override fun unSelectAll() {
        // This leaves the parent selected and every child cleared, the same result as selectAll.
        selectAll()
    }

    override fun getFlatMapList(): List<Node> {
        return mutableListOf(parent).apply {
            addAll(multiGroup.getFlatMapList())
        }
    }

    override fun clone(): IGroup {
        val clonedParent = parent.clone()
        // The children are taken from multiGroup rather than the constructor list, so the copy
        // follows the child group's current nodes.
        val clonedChildren = multiGroup.getFlatMapList().map { it.clone() }
        return ParentExclusiveGroup(clonedParent, clonedChildren)
    }

    constructor(source: Parcel) : this(
        source.readParcelable(Node::class.java.classLoader)!!,
        source.createTypedArrayList(Node.CREATOR)!!
    ) {
        // This replaces the child group built from the children list with the parcelled one. It
        // must be read after the parent and list, matching the order in writeToParcel.
        multiGroup = source.readParcelable(MultiMustGroup::class.java.classLoader)!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(parent, 0)
            writeTypedList(children)
            writeParcelable(multiGroup, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentExclusiveGroup> = object : Parcelable.Creator<ParentExclusiveGroup> {
            override fun createFromParcel(source: Parcel): ParentExclusiveGroup = ParentExclusiveGroup(source)
            override fun newArray(size: Int) = arrayOfNulls<ParentExclusiveGroup>(size)
        }
    }
}
