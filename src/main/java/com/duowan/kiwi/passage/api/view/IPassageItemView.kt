/*
 * One carousel item: its Android view, its visibility, creation, and lifecycle hooks.
 */
package com.duowan.kiwi.passage.api.view

import android.view.View
import com.duowan.kiwi.passage.api.IPassageUI

interface IPassageItemView : IPassageUI.IPassageLifeCycle {
    val view: View

    val isVisible: Boolean

    fun onCreate()

    override fun onResume()

    override fun onPause()
}
