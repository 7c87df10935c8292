/*
 * Keeps a group of nodes with one selection at most. Selecting a node clears every other node, and
 * trying to clear a selection leaves it in place. selectAll and unSelectAll both fall back to the
 * first node. The node list goes to and from a Parcel as a typed list through Node.CREATOR.
 */
package com.duowan.kiwi.accompany.ui.popups.group

import android.os.Parcel
import android.os.Parcelable

/**
 * 必须选择，且只能单选的分组
 */
class SingleMustGroup : IGroup, Parcelable {
    private val mNodeList: List<Node>

    constructor(mNodeList: List<Node>) {
        this.mNodeList = mNodeList
    }

    /**
     * An unknown id does nothing. With nodes 1, 2, 3, toggle(2) leaves only 2 selected. A second
     * toggle(2) reaches unSelect, and 2 stays selected.
     */
    override fun toggle(id: Int) {
        getFlatMapList().firstOrNull { it.id == id }?.run {
            if (!this.isSelected) {
                setSelect(id)
            } else {
                unSelect(id)
            }
        }
    }

    /**
     * The body is empty, so a selected node can't be cleared through this group.
     */
    override fun unSelect(id: Int) {
    }

    override fun setSelect(id: Int) {
        mNodeList.forEach { node ->
            node.isSelected = node.id == id
        }
    }

    override fun selectAll() {
        selectFirst()
    }

    override fun unSelectAll() {
        selectFirst()
    }

    /**
     * Every node is cleared before the first is marked, so exactly one node ends up selected when
     * the list isn't empty.
     */
    private fun selectFirst() {
        if (mNodeList.isEmpty()) {
            return
        }
        mNodeList.forEach { it.isSelected = false}
        mNodeList.first().let { it.isSelected = true }
    }

    override fun getFlatMapList(): List<Node> {
        return mNodeList
    }

    override fun clone(): IGroup {
        val copy = mNodeList.map { it.clone() }
        return SingleMustGroup(copy)
    }

    constructor(source: Parcel) {
        // This must read back what writeToParcel wrote. The !! throws if the parcel gives null.
        mNodeList = source.createTypedArrayList(Node.CREATOR)!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(mNodeList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleMustGroup> = object : Parcelable.Creator<SingleMustGroup> {
            override fun createFromParcel(source: Parcel): SingleMustGroup {
                return SingleMustGroup(source)
            }

            override fun newArray(size: Int): Array<SingleMustGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
