/*
 * Pairs a node with the title-and-node group it belongs to, and passes reads of the node's fields
 * straight through; it is parcelable through @Parcelize.
 */
package com.dallevex.pitaya.biz.mutex.node

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IndexNode(
            val actualNode: Node,
            val belongGroup: TitleAndNodeGroup) : Parcelable  {
    @Deprecated("Use string id instead", ReplaceWith("actualNode.id"))
    val id get() = actualNode.id

    val sid get() = actualNode.sid
    val text get() = actualNode.text
    val isSelected get() = actualNode.isSelected
    val conflictId get() = actualNode.conflictId
}
