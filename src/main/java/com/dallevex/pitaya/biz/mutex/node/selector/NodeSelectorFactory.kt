/*
 * Picks the selector to use for a group and selection mode.
 */
package com.dallevex.pitaya.biz.mutex.node.selector

import com.dallevex.pitaya.biz.mutex.node.NodeGroup

interface NodeSelectorFactory {
    fun create(which: NodeGroup, selectDefaultIfAllUnSelect: Boolean): NodeSelector
}
