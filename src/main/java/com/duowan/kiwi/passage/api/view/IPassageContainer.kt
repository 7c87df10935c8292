/*
 * Container that hosts PassageItem views, answers size and visibility queries, and takes
 * visibility reports from its items.
 */
package com.duowan.kiwi.passage.api.view

import android.content.Context
import com.duowan.kiwi.passage.api.IPassageUI

interface IPassageContainer : IPassageUI.IPassageLifeCycle {
    fun getHeight(): Int
    fun isShown(): Boolean
    fun isVisible(): Boolean
    fun getContext(): Context
    fun addItemView(passageItem: PassageItem)
    fun removeItemView(passageItemView: IPassageItemView, forever: Boolean)
    fun setOutsideVisible(outSizeVisible: Boolean)
    fun hideContainer()
    fun onItemViewVisibilityChanged(passageItemView: IPassageItemView, visible: Boolean)
    override fun onResume()
    override fun onPause()
}
