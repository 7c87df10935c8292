/*
 * Contract for a float-window item that exposes its View and visibility and receives lifecycle
 * calls. Create and destroy default to doing nothing.
 */
package com.duowan.kiwi.passage.api.view.floatwindow

import android.view.View

import com.duowan.kiwi.passage.api.IPassageUI

interface IFloatWindowItemView : IPassageUI.IPassageLifeCycle {

    val view: View

    override fun onPause()

    override fun onResume()

    fun isVisible(): Boolean

    fun onCreate() {}

    override fun onDestroy() {}
}
