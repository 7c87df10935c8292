/*
 * Keeps a flat list of Nodes whose selection can grow freely but, through unSelect, never drops
 * from one selected node to none; it also copies itself and travels through a Parcel as a typed
 * Node list.
 */
package com.dallevex.pitaya.accompany.widget.group

import android.os.Parcel
import android.os.Parcelable

class MultiMustGroup(private val mNodeList: List<Node>) : Parcelable, IGroup {
    override fun toggle(id: Int) {
        mNodeList.firstOrNull { it.id == id }?.let {
            if (!it.isSelected) setSelect(id) else unSelect(id)
        }
    }

    override fun setSelect(id: Int) {
        mNodeList.firstOrNull { it.id == id }?.isSelected = true
    }

    override fun unSelect(id: Int) {
        // With nodes A and B selected, unSelect(A) clears A; a later unSelect(B) is ignored
        // because B is the only selection left.
        if (mNodeList.filter { it.isSelected }.size > 1) mNodeList.firstOrNull { it.id == id }?.isSelected = false
    }

    override fun selectAll() {
        mNodeList.forEach { it.isSelected = true }
    }

    override fun unSelectAll() {
        mNodeList.forEach { it.isSelected = false }
    }

    override fun getFlatMapList(): List<Node> = mNodeList

    /**
     * Nodes are copied, so selection changes on the clone leave this group's nodes untouched.
     */
    override fun clone(): IGroup = MultiMustGroup(mNodeList.map { it.clone() })


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiMustGroup> = object : Parcelable.Creator<MultiMustGroup> {
            override fun createFromParcel(source: Parcel): MultiMustGroup = MultiMustGroup(source)
            override fun newArray(size: Int): Array<MultiMustGroup?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
            source.createTypedArrayList(Node.CREATOR)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(mNodeList)
    }
}
