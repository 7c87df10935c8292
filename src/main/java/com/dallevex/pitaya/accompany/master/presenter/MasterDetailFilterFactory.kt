/*
 * Builds the standard toggle selector for a filter group and wraps it with a location-aware
 * selector when the group holds location nodes.
 */
package com.dallevex.pitaya.accompany.master.presenter

import androidx.fragment.app.Fragment
import com.dallevex.pitaya.accompany.api.domain.DistanceSortNode
import com.dallevex.pitaya.accompany.api.domain.UserLocationNode
import com.dallevex.pitaya.biz.mutex.node.NodeGroup
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelector
import com.dallevex.pitaya.biz.mutex.node.selector.ToggleNodeSelectorFactory

class MasterDetailFilterFactory(val fragment: Fragment) : ToggleNodeSelectorFactory() {
    override fun create(which: NodeGroup, selectDefaultIfAllUnSelect: Boolean): NodeSelector {
        var selector = super.create(which, selectDefaultIfAllUnSelect)
        // UserLocationNode is checked first, so a group containing both kinds gets
        // MasterLocationSelector only; a group with neither keeps the plain selector.
        if (which.flatMapList.any { it is UserLocationNode }) {
            selector = MasterLocationSelector(fragment, selector)
        } else if (which.flatMapList.any { it is DistanceSortNode }) {
            selector = DistanceSortSelector(fragment, selector)
        }
        return selector
    }
}
