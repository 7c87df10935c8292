/*
 * Base for a tab added to the props tab list. The subclass builds the panel, and this class
 * attaches it hidden, shows or hides it on selection, and detaches it on destroy. ExtraTabs sets
 * actualPosition and calls createPanel and destroyPanel.
 */
package com.duowan.kiwi.props.api.extratab

import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import com.duowan.kiwi.props.api.bean.PropTab

/**
 * 道具维度，额外 Tab
 * 额外 Tab 指由业务方补充到道具页签中的 Tab
 * 具体的业务逻辑由业务实现，道具模块仅负责 Tab 相关的显隐逻辑
 */
@MainThread
abstract class ExtraTab(
    /**
     * 在道具页签中的插入位置
     * 以未补充模块的 Tab 为基准，原始数据位置按先后顺序由 0 开始自增
     * 负数或大于等于 Tab 长度为追加到最后
     */
    val insertPosition: Int,

    id: Int,
    name: String
) : PropTab(id, name) {

    var panel: View? = null

    /**
     * ExtraTabs overwrites this with the final index, or with INVALID_POS when the id clashes with
     * an original tab.
     */
    var actualPosition: Int = insertPosition
        internal set

    internal fun createPanel(lifecycle: LifecycleOwner, parent: ViewGroup) {
        // A tab marked INVALID_POS gets no panel, so selecting or destroying it later changes no
        // view.
        if (actualPosition > INVALID_POS) {
            val panel = onCreatePanel(lifecycle, parent)
            // The panel is only attached if the subclass left it without a parent, because adding
            // a view that already has a parent throws.
            if (panel.parent == null) parent.addView(panel)
            // The panel stays hidden until onTabSelected.
            panel.visibility = View.INVISIBLE
            this.panel = panel
        }
    }

    abstract fun onCreatePanel(lifecycle: LifecycleOwner, parent: ViewGroup): View

    internal fun destroyPanel() {
        val panel = panel
        if (panel != null) {
            onDestroyPanel()
            (panel.parent as? ViewGroup)?.removeView(panel)
        }
    }

    open fun onDestroyPanel() {}

    open fun onTabSelected() {
        panel?.visibility = View.VISIBLE
    }

    open fun onTabUnSelected() {
        panel?.visibility = View.INVISIBLE
    }

    companion object {
        const val INVALID_POS = -1
    }
}
