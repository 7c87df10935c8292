/*
 * Changes a node's selection within its group, then reports through the callback.
 */
package com.dallevex.pitaya.biz.mutex.node.selector

import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.NodeGroup

interface NodeSelector {
    fun toggleNode(group: NodeGroup, node: Node, afterSelect: (Boolean) -> Unit)
}
