/*
 * Pairs a title node with a node group; clone deep-clones both into a new pair.
 */
package com.dallevex.pitaya.biz.mutex.node

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TitleAndNodeGroup(
    val title: Node,
    val group: NodeGroup
) : Parcelable {

    fun clone(): TitleAndNodeGroup {
        return TitleAndNodeGroup(title.deepClone(), group.deepClone())
    }

}
