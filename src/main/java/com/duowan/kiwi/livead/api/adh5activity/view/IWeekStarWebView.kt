/*
 * Declares visibility control, reset and web refresh for a web view.
 */
package com.duowan.kiwi.livead.api.adh5activity.view

interface IWeekStarWebView {
    val isViewVisible: Boolean
    fun setViewVisible(visible: Boolean)
    fun reset()
    fun refreshWeb()
}
