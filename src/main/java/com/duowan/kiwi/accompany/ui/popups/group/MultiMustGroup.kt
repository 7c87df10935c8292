/*
 * Holds a flat list of selectable nodes and flips their isSelected flags in place, but will not
 * clear a node when that would leave one or fewer selected. toggle finds a node by id and sends it
 * to setSelect or unSelect. clone copies every node, so the copy's flags change independently. The
 * Parcel constructor reads back the typed list that writeToParcel writes.
 */
package com.duowan.kiwi.accompany.ui.popups.group

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 *  多选分组（至少需要选中一个）
 */
class MultiMustGroup(
        private val mNodeList: List<Node>,
): Parcelable, IGroup {

    constructor(source: Parcel):this(
            source.createTypedArrayList(Node.CREATOR)!!,
    )

    override fun toggle(id: Int) {
        val target = mNodeList.firstOrNull { it.id == id }
        if(target != null) if(!target.isSelected) setSelect(id) else unSelect(id)
    }

    override fun setSelect(id: Int) {
        mNodeList.firstOrNull { it.id == id }?.isSelected = true
    }

    override fun unSelect(id: Int) {
        // The count is taken before clearing. With two nodes selected, the first unSelect clears
        // its node; a second unSelect sees a count of 1 and leaves that node set.
        if(mNodeList.filter { it.isSelected }.size > 1) {
            mNodeList.firstOrNull { it.id == id }?.isSelected = false
        }
    }

    override fun selectAll() {
        mNodeList.forEach { it.isSelected = true }
    }

    override fun unSelectAll() {
        mNodeList.forEach { it.isSelected = false }
    }

    override fun getFlatMapList(): List<Node> {
        return mNodeList
    }

    override fun clone(): IGroup {
        return MultiMustGroup(mNodeList.map { it.clone() })
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(mNodeList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiMustGroup> = object : Parcelable.Creator<MultiMustGroup> {
            override fun createFromParcel(source: Parcel): MultiMustGroup {
                return MultiMustGroup(source)
            }

            override fun newArray(size: Int): Array<MultiMustGroup?> {
                return Array(size) { null }
            }
        }
    }
}
