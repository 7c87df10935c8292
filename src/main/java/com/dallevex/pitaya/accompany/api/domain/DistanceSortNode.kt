/*
 * A Node variant that adds a mutable user location and is Parcelable, so it can be passed through
 * bundles and intents.
 */
package com.dallevex.pitaya.accompany.api.domain

import android.os.Parcelable

import com.duowan.HUYA.UserLocation
import com.dallevex.pitaya.biz.mutex.node.Node

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DistanceSortNode(
    private val nodeId: Int,
    override val text: String = "",
    override var isSelected: Boolean = false,
    override val children: List<Node>? = null,
    var userLocation: UserLocation? = null
) : Node(nodeId, text, isSelected, children = children), Parcelable{
    /**
     * Children are cloned; userLocation is shared with the original, not duplicated.
     */
    override fun deepClone(): DistanceSortNode {
        // copy keeps nodeId, text, isSelected and userLocation as they are, and a null children
        // list stays null.
        return this.copy(children = children?.map { it.deepClone() })
    }
}
