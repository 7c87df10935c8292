/*
 * Merges ExtraTab objects into the original props tab list and tracks the selected one. createTabs
 * must run first with a lifecycle: it places the tabs, records each final index and builds panels.
 * The show methods then swap visibility from the old selection to the new one, and destroyTabs
 * hides and removes the panels.
 */
package com.duowan.kiwi.props.api.extratab

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.props.api.bean.PropTab

/**
 * 道具维度，额外 Tab 组
 */
open class ExtraTabs(val tabs: List<ExtraTab>) {

    /**
     * Id of the shown tab. It is kept even when no tab has that id.
     */
    var selectedTabId: Int? = null

    open fun contains(position: Int) = tabs.any { it.actualPosition == position }

    open fun createTabs(
        originTabs: List<PropTab>,
        lifecycle: LifecycleOwner?,
        parent: ViewGroup
    ): List<PropTab> {
        // Without a lifecycle, this crashes in debug builds. Otherwise it returns a copy of the
        // original tabs, with no extras added and no panels built.
        lifecycle ?: let {
            ArkUtils.crashIfDebug(
                "LintAutoFix",
                NullPointerException("Call 'setLifecycle' at first if 'extraTabs' is required!")
            )
            return ArrayList(originTabs)
        }
        val newTabs = ArrayList(originTabs)
        // Tabs are inserted in ascending insertPosition, so each index applies to the list as
        // already grown. Example: originals [A,B,C], Y at -1 and X at 1 give [A,B,C,Y] and then
        // [A,X,B,C,Y].
        val sortedTabs = tabs.sortedBy { it.insertPosition }.toMutableList()
        sortedTabs.iterator().let {
            while (it.hasNext()) {
                val tab = it.next()
                if (originTabs.any { originTab -> originTab.id == tab.id }) {
                    tab.actualPosition = ExtraTab.INVALID_POS
                    // The tab is removed from sortedTabs so the index pass below cannot overwrite
                    // INVALID_POS with the original tab's index.
                    it.remove()
                } else {
                    val pos = tab.insertPosition
                    if (pos in newTabs.indices) {
                        newTabs.add(pos, tab)
                    } else {
                        newTabs.add(tab)
                    }
                }
            }
        }
        // 记录 Tab 的实际位置
        newTabs.forEachIndexed { index, newTab ->
            sortedTabs.find { it.id == newTab.id }?.actualPosition = index
        }
        // 创建面板
        tabs.forEach { it.createPanel(lifecycle, parent) }
        return newTabs
    }

    open fun destroyTabs() {
        selectedTabId?.let { id -> tabs.find { it.id == id } }?.onTabUnSelected()
        tabs.forEach { it.destroyPanel() }
        selectedTabId = null
    }

    /**
     * 显示指定位置的 Tab
     *
     * @param position 目标位置
     * @return 指定位置存在 Tab
     */
    open fun showTab(position: Int) =
        showTabById(tabs.find { it.actualPosition == position }?.id)

    /**
     * 显示指定 ID 的 Tab
     *
     * @param tabId 目标 Tab ID
     * @return 指定 ID 存在 Tab
     */
    open fun showTabById(tabId: Int?) =
        if (tabId != null && tabId == selectedTabId) {
            true
        } else {
            selectedTabId?.let { id -> tabs.find { it.id == id } }?.onTabUnSelected()
            selectedTabId = tabId
            // Returns true only when a tab with this id exists.
            tabId != null && tabs.find { it.id == tabId }?.onTabSelected() != null
        }
}
