/*
 * Supplies one of two shared selectors: a plain toggle, or one that calls the group's unSelectAll
 * when the last selected node is deselected. Both instances are created once per factory and hold
 * no per-group state, so `create` hands out the same object for every group. Each selector calls
 * afterSelect with true once the change is made.
 */
package com.dallevex.pitaya.biz.mutex.node.selector

import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.NodeGroup

open class ToggleNodeSelectorFactory : NodeSelectorFactory {
    open class ToggleSelector : NodeSelector {
        override fun toggleNode(group: NodeGroup, node: Node, afterSelect: (Boolean) -> Unit) {
            group.toggle(node.sid)
            afterSelect.invoke(true)
        }
    }

    open class SelectDefaultIfNoItemSelector : NodeSelector {
        override fun toggleNode(
            group: NodeGroup,
            node: Node,
            afterSelect: (Boolean) -> Unit
        ) {
            fun setSelect(group: NodeGroup, node: Node) {
                group.setSelect(node.sid)
            }

            fun unSelect(group: NodeGroup, node: Node) {
                val selectedListAfterToggle = group.flatMapList.filter { it.isSelected }
                // Deselecting the only selected node calls unSelectAll instead of unSelect. For
                // example, with nodes A and B and only A selected, tapping A goes through
                // unSelectAll, while with both selected it only unselects A.
                if (selectedListAfterToggle.size == 1
                    && selectedListAfterToggle.firstOrNull() == node
                ) {
                    group.unSelectAll()
                } else {
                    group.unSelect(node.sid)
                }
            }

            if (node.isSelected) {
                unSelect(group, node)
            } else {
                setSelect(group, node)
            }
            afterSelect.invoke(true)
        }
    }

    val toggleSelector: NodeSelector = ToggleSelector()
    val selectDefaultSelector: NodeSelector = SelectDefaultIfNoItemSelector()

    override fun create(which: NodeGroup, selectDefaultIfAllUnSelect: Boolean): NodeSelector {
        return if (selectDefaultIfAllUnSelect) selectDefaultSelector else toggleSelector
    }
}
