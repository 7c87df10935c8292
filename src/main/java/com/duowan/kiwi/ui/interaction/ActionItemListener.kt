/*
 * Callbacks for the share, report and block-effect actions.
 */
package com.duowan.kiwi.ui.interaction

interface ActionItemListener {
    fun onShareClick()
    fun onReportClick()
    fun onBlockEffect()
}
