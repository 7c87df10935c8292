/*
 * Declares the presenter calls for a message style bar.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.vp

interface BaseMessageStyleBarPresenter {
    fun bindValue()
    fun unbindValue()
    fun loadData(needRefreshSelection:Boolean)
    fun onVisibleToUser()
}
