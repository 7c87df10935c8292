/*
 * Works out which gift-panel tab to open from the open params, using the match style: 1 checks a
 * given tab id, 2 a tab name, and 3 the tab of a prop. Each path returns a tab id taken from the
 * list, or -1 when nothing matches or the style is unknown.
 */
package com.duowan.kiwi.props.impl.utils

import com.duowan.kiwi.props.api.bean.PropOpenParams
import com.duowan.kiwi.props.api.bean.PropTab
import com.duowan.kiwi.props.api.component.IPropsComponent

import app.core.ListUtils
import app.core.ServiceCenter2

object GiftPanelMatchHelper {
    @JvmStatic
    fun getTabId(tabs: List<PropTab>, params: PropOpenParams): Int {
        return when (params.matchStyle) {
            1 -> {
                matchWithTabId(tabs, params.tabId)
            }
            2 -> {
                matchWithTabName(tabs, params.tabName)
            }
            3 -> {
                matchWithPropId(tabs, params.propId)
            }
            else -> {
                -1
            }
        }
    }

    private fun matchWithPropId(tabs: List<PropTab>, propId: Int): Int {
        // A prop that is not found gives -1. Example: tab mask 12 (binary 1100) gives 12 and -12 =
        // 4, so tab 4 is chosen, but only if the list holds it.
        val prop = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getProp(propId)
                ?: return -1
        // lowest set bit of the prop's tab mask
        return (prop.tabId and -prop.tabId).let { lowestOneBitTabId ->
            if (ListUtils.contains(tabs.map { it.id }, lowestOneBitTabId)) {
                lowestOneBitTabId
            } else {
                -1
            }
        }
    }

    private fun matchWithTabId(tabs: List<PropTab>, tabId: Int): Int {
        return if (tabs.map { it.id }.any { it == tabId }) {
            tabId
        } else {
            -1
        }
    }

    /**
     * Returns the first tab whose name equals tabName, so with duplicate names the earlier tab
     * wins.
     */
    private fun matchWithTabName(tabs: List<PropTab>, tabName: String?): Int {
        tabs.forEach {
            if (it.name == tabName) {
                return it.id
            }
        }
        return -1
    }
}
