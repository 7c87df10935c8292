package com.dallevex.pitaya.accompany.recommendmaster.domain

import com.dallevex.pitaya.biz.mutex.node.Node
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NearByNode(
    private val nodeId: Int,
    override val text: String = "",
    override var isSelected: Boolean = false,
    override var conflictId: Long = 1L,
    override val children: List<Node>? = null
) : Node(nodeId, text, isSelected, conflictId, children) {
    /**
     * Children are cloned, so the clone does not share child nodes with the original.
     */
    override fun deepClone(): NearByNode = copy(children = children?.map { it.deepClone() })
}
