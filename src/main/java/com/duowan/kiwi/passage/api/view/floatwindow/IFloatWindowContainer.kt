/*
 * Contract for a float-window container tied to a Context and a passage lifecycle. It adds items,
 * removes item views either forever or not, clears data, hides itself, and reports item count,
 * height and visibility.
 */
package com.duowan.kiwi.passage.api.view.floatwindow

import android.content.Context

import com.duowan.kiwi.passage.api.IPassageUI

interface IFloatWindowContainer : IPassageUI.IPassageLifeCycle {

    fun setOutsideVisible(outSizeVisible: Boolean)

    val itemCount: Int

    fun getContext(): Context

    fun addItemView(item: FloatWindowItem)

    fun removeItemView(itemView: IFloatWindowItemView, forever: Boolean)

    fun clearData()

    val isVisible: Boolean

    val height: Int

    fun hideContainer()

    fun isShown(): Boolean

    override fun onPause()

    override fun onResume()
}
