/*
 * A parcelable tree node that carries a UserLocation and a locationFail flag next to the usual
 * Node fields; nodeId is passed up as the Node id, and cloning copies every field except children,
 * which are deep-cloned.
 */
package com.dallevex.pitaya.accompany.api.domain

import com.duowan.HUYA.UserLocation
import com.dallevex.pitaya.biz.mutex.node.Node
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserLocationNode(
    private val nodeId: Int,
    override val text: String = "",
    override var isSelected: Boolean = false,
    override val children: List<Node>? = null,
    var userLocation: UserLocation? = null,
    var locationFail: Boolean = false
) : Node(id = nodeId, text = text, isSelected = isSelected, children = children) {
    override fun deepClone(): UserLocationNode {
        // Children are cloned; the clone shares the same userLocation object.
        return copy(children = children?.map { it.deepClone() })
    }
}
