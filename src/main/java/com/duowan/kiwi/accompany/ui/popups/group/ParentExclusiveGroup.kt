/*
 * Pairs one parent node with child nodes that exclude it: selecting the parent clears every child,
 * and selecting a child clears the parent. Child selection goes through a MultiMustGroup, so
 * unSelect cannot clear the last selected child, and unSelect never clears the parent.
 * getFlatMapList returns the parent first, then the children, and toggle reads a node's current
 * state from that list.
 */
package com.duowan.kiwi.accompany.ui.popups.group

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * 带有多选和排他功能的分组
 */
class ParentExclusiveGroup(
        private val mParent: Node,
        private val mChildren: List<Node>
) : Parcelable, IGroup {

    private var mMultiGroup = MultiMustGroup(mChildren)

    constructor(source: Parcel) : this(
            source.readParcelable<Node>(Node::class.java.classLoader)!!,
            source.createTypedArrayList(Node.CREATOR)!!
    ) {
        // This runs after the primary constructor, so the parceled group replaces the one built
        // from the children list just read. From then on, mMultiGroup and mChildren hold separate
        // Node objects, and every method except writeToParcel works through mMultiGroup.
        mMultiGroup = source.readParcelable<MultiMustGroup>(MultiMustGroup::class.java.classLoader)!!
    }

    override fun toggle(id: Int) {
        val target = getFlatMapList().firstOrNull { it.id == id }
        if(target != null) if(!target.isSelected) setSelect(id) else unSelect(id)
    }

    override fun setSelect(id: Int) {
        when (mParent.id) {
            id -> {
                mParent.isSelected = true
                mMultiGroup.unSelectAll()
            }

            else -> {
                mParent.isSelected = false
                // The parent is cleared even when the id matches no child.
                mMultiGroup.setSelect(id)
            }
        }
    }

    override fun unSelect(id: Int) {
        when (mParent.id) {
            id -> { }
            else -> {
                mMultiGroup.unSelect(id)
            }
        }
    }

    override fun selectAll() {
        mParent.isSelected = true
        mMultiGroup.getFlatMapList().forEach { it.isSelected = false }
    }

    override fun unSelectAll() {
        // As a result, both selectAll and unSelectAll end with only the parent selected.
        selectAll()
    }

    override fun getFlatMapList(): List<Node> {
        val partList = mutableListOf(mParent).apply { addAll(mMultiGroup.getFlatMapList()) }
        return partList
    }

    override fun clone(): IGroup {
        return ParentExclusiveGroup(mParent.clone(), mMultiGroup.getFlatMapList().map { it.clone() })
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mParent, 0)
        // The write order is parent, then children, then the group, and it must match the reads in
        // the Parcel constructor.
        dest.writeTypedList(mChildren)
        dest.writeParcelable(mMultiGroup, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentExclusiveGroup> = object : Parcelable.Creator<ParentExclusiveGroup> {
            override fun createFromParcel(source: Parcel): ParentExclusiveGroup {
                return ParentExclusiveGroup(source)
            }

            override fun newArray(size: Int): Array<ParentExclusiveGroup?> {
                return Array(size) { null }
            }
        }
    }
}
