package com.duowan.kiwi.accompany.ui.popups.group

import android.os.Parcelable

/**
 * A group of filter nodes; each kind of group keeps its own selection rule when a node is toggled.
 */
interface IGroup : Parcelable {
    fun toggle(id: Int)
    fun setSelect(id: Int)
    fun unSelect(id: Int)
    fun selectAll()
    fun unSelectAll()
    /** The group's nodes, parents before their children. */
    fun getFlatMapList(): List<Node>
    fun clone(): IGroup
}
